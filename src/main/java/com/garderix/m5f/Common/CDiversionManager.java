package com.garderix.m5f.Common;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps the last diverted call message and notifies listeners. The listener list exists only
 * between FactoryInitialize and FactoryFinalize; adding a listener or setting messages outside
 * that window throws NullPointerException.
 */
public class CDiversionManager implements CFactory.IFactoryInitialization
{
	private String m_strDivertedCallMessage = null;
	private ArrayList<IDiversionListener>		 m_lstListener = null;
	
	
	/**
	 * Accessor.
	 *  
	 * @return CDiversionManager
	 */
	public static CDiversionManager Instance()
	{
		return((CDiversionManager) CFactory.Get(CFactory.EClass.eDIVERSION_MANAGER));
	}
	
	
	/**
	 * Adds a diversion listener.
	 * 
	 * @param listener A listener to be added. 
	 */
	public void AddListener(IDiversionListener listener)
	{
		// Duplicates are kept, so a listener added twice is notified twice and needs two removals.
		m_lstListener.add(listener);
	}


	/**
	 * Removes a diversion listener.
	 * 
	 * @param listener A listener to be removed. 
	 */
	public void RemoveListener(IDiversionListener listener)
	{
		m_lstListener.remove(listener);
	}
	
	
	/**
	 * Returns the message.
	 */
	public String GetDivertedCallMessage()
	{
		return m_strDivertedCallMessage;	
	}

	/**
	 * Stores the diverted call message and notifies the listeners.
	 * 
	 * @param strDivertedCallMessage		The diverted call message.
	 */
	public void SetMessages(String strDivertedCallMessage)
	{
		// Stored before notifying so listeners can read the new value through
		// GetDivertedCallMessage inside the callback.
		m_strDivertedCallMessage = strDivertedCallMessage;

		for (int i = 0; i < m_lstListener.size(); i++)
		{
			m_lstListener.get(i).EventDivertedCallMessageReceived();
		}
	}


	/**
	 * Initializes the singleton
	 * 
	 * @param context The Context
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		m_lstListener = new ArrayList<IDiversionListener>();
	}
	
	
	/**
	 * Finalizes the singleton instance
	 */
	@Override
	public void FactoryFinalize()
	{
		if (m_lstListener != null)
		{
			m_lstListener.clear();
			m_lstListener = null;
		}
	}


	public interface IDiversionListener 
	{
		public void EventDivertedCallMessageReceived();
	}
}
