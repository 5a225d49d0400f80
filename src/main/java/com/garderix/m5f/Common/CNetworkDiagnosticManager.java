/*
 * Keeps one network-diagnostic failure flag and tells registered listeners each time it is set.
 * FactoryInitialize creates the listener set, so adding, removing and setting the flag must come
 * after it and before FactoryFinalize, which empties and drops that set.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.Utils.CObserverManager;

public class CNetworkDiagnosticManager implements CFactory.IFactoryInitialization
{
	// Singleton
    public static CNetworkDiagnosticManager Instance() { return (CNetworkDiagnosticManager) CFactory.Get(CFactory.EClass.eNETWORK_DIAGNOSTIC_MANAGER); }

    private CObserverManager<INetworkDiagnosticListener> m_listeners;
    /**
     * Starts false and changes only through SetNetworkDiagnosticFailure.
     */
    boolean m_bFailure = false;

    public void AddListener(INetworkDiagnosticListener listener)
    {
    	m_listeners.Add(listener);
    }

    public void RemoveListener(INetworkDiagnosticListener listener)
    {
    	m_listeners.Remove(listener);
    }  
	
	public boolean IsNetworkDiagnosticFailure()
	{
		return m_bFailure;
	}
	
	public void SetNetworkDiagnosticFailure(boolean bFailure)
	{
		// Listeners hear every call, even when the new value equals the old one.
		m_bFailure = bFailure;
		
    	// Inform the listeners
    	for(INetworkDiagnosticListener listener : m_listeners)
    	{
    		if(listener!=null)
    			listener.EvNetworkDiagnosticFailureChanged(m_bFailure);
    	}    	
	}
    
	public String GetBadgeText()
    {
		// Same text whether or not a failure is set.
		return "!";
    }
	
	// CFactory.IFactoryInitialization interface
    @Override
    public void FactoryInitialize(Context context)
    {
    	m_listeners = new CObserverManager<INetworkDiagnosticListener>();
    }

    @Override
    public void FactoryFinalize()
    {
        // The guard lets finalize run before initialize, or twice, without failing.
        if (m_listeners != null)
        {
        	m_listeners.Clear();
            m_listeners = null;
        }
    }

    public interface INetworkDiagnosticListener
    {
    	void EvNetworkDiagnosticFailureChanged(boolean bIsNetworkDiagnosticFailure);
    }

}
