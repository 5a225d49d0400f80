package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.Library.Swig.CVListSSFoneTimStorePackage;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * This class manages the in-app-purchase objects needed during the Internal In App Purchase process.
 */
public class CInAppPurchaseManager implements CFactory.IFactoryInitialization
{
	private Context m_context = null;
	private CObserverManager<IAvailablePackagesListener> m_lstListeners = new CObserverManager<IAvailablePackagesListener>();
	private CVListSSFoneTimStorePackage m_pvlstAvailablePackages = null;

	/**
	 * Get the CInAppPurchaseManager instance
	 * 
	 * @return the CInAppPurchaseManager instance
	 */
	public static CInAppPurchaseManager Instance()
	{
		return (CInAppPurchaseManager) CFactory.Get(CFactory.EClass.eIN_APP_PURCHASE_MANAGER);
	}
	
	/**
	 * Add an IAvailablePackagesListener as a listener
	 * 
	 * @param listener The IAvailablePackagesListener
	 */
	public void AddListener(IAvailablePackagesListener listener)
	{
		m_lstListeners.Add(listener);
	}
	
	/**
	 * Removes an IAvailablePackagesListener as a listener
	 * 
	 * @param listener The IAvailablePackagesListener
	 */
	public void RemoveListener(IAvailablePackagesListener listener)
	{
		m_lstListeners.Remove(listener);
	}
	
	/**
	 * Initialize the CInAppPurchaseManager
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// A repeated call keeps the first context.
		if (null == m_context)
		{
			m_context = context;
		}
		else
		{
			CTrace.L2(this, "Initialize-Already initialized");
		}
	}
	
	/**
	 * Finalize the CInAppPurchaseManager
	 */
	@Override
	public void FactoryFinalize()
	{
		// Only the context is cleared; the stored packages and the listeners are kept.
		m_context = null;
	}
	
	/**
	 * Get the list of voice quality packages available for purchase
	 */
	public CVListSSFoneTimStorePackage GetAvailablePackages()
	{
		// Null until SetAvailablePackages is first called, and null again whenever it is given
		// null.
		return m_pvlstAvailablePackages;
	}
	
	/**
	 * Set the list of voice quality packages available for purchase
	 */
	public void SetAvailablePackages(CVListSSFoneTimStorePackage pvlstAvailablePackages)
	{
		// The list is stored as given, and listeners receive this same reference; null is
		// accepted.
		m_pvlstAvailablePackages = pvlstAvailablePackages;
		
		// Listeners are notified on every call, even when the same list is set again.
		Notify(m_pvlstAvailablePackages);
	}
	
	/**
	 * notify the IAvailablePackagesListeners
	 */
	private void Notify(CVListSSFoneTimStorePackage pvlstAvailablePackages)
	{
		for (IAvailablePackagesListener listener : m_lstListeners)
		{
			listener.EvAvailablePackagesChanged(pvlstAvailablePackages);
		}
	}

//==============================================================================================================================================================
	/**
	 * This interface notifies of changes regarding the Available Packages used in the Internal In App Purchase process.
	 */
	public interface IAvailablePackagesListener
	{
		/**
		 * Notify the CInAppPurchaseManager has new available packages
		 * 
		 * @param pvlstAvailablePackages The Available Packages list to be used when the user buys a voice quality package
		 */
		public void EvAvailablePackagesChanged(CVListSSFoneTimStorePackage pvlstAvailablePackages);
	}

}
