package com.garderix.m5f.Common.Settings;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredCountry;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredSipProvider;
import com.garderix.m5f.Common.Settings.Providers.CProvidersConfiguration;
import com.garderix.m5f.Common.Utils.CConfigFileDownloadManagerBase;

import java.util.ArrayList;

/**
 * This is the API to obtain the list of preconfigured SIP providers.
 * 
 */
public class CSipProviderManager
{
	private CProvidersConfiguration m_providersConfiguration = null;
	private CDownloadManager m_downloadManager = null;
	private ArrayList<ISipProviderListener> m_lstListener = new ArrayList<ISipProviderListener> ();
	private CSipProviderImageDatabase m_imageDatabase = null;
	
	private final static long ms_nDOWNLOAD_TTL_MS = 0;
	
	public interface ISipProviderListener
	{
		void EventSipProviderRefreshStarted();
		void EventSipProviderRefreshCompleted();
	}


	/**
	 * Constructor
	 * 
	 * @param strProvidersDownloadUrl - the URL where the provider file can 
	 * be downloaded.
	 * @param strLocalFilename - 
	 *            The local filename containing the initial data for 
	 *            providers.
	 */
	public CSipProviderManager(String strProvidersDownloadUrl, String strLocalFilename)
	{
		m_downloadManager = new CDownloadManager(strProvidersDownloadUrl);
		
		m_providersConfiguration = new CProvidersConfiguration(strLocalFilename);

		// The images base URL comes from the local providers file, passed through
		// AddProvidersCredentials.
		m_imageDatabase = new CSipProviderImageDatabase(CDefinesList.Instance().AddProvidersCredentials(m_providersConfiguration.GetBaseImagesUrl()));
	}

	/**
	 * Add an event listener. This is a listener that implement ISipProviderListener interface.
	 * 
	 * @param listener - the listener to add
	 */
	public void AddListener(ISipProviderListener listener)
	{
		m_lstListener.add(listener);
	}

	/**
	 * Remove an event listener.
	 * 
	 * @param listener - The listener to remove
	 */
	public void RemoveListener(ISipProviderListener listener)
	{
		m_lstListener.remove(listener);
	}
	
	/**
	 * Start downloading the providers file based on the last refresh time.
	 * 
	 * @return true if the refresh has been launch.
	 */
	public boolean Refresh()
	{
		// A null URL keeps the current download URL and its last refresh time.
		return Refresh(null);
	}

	/**
	 * Start downloading the providers file from the provided URL.
	 * 
	 * @param strProviderUrl - the specific URL where to download from.
	 * @return true if the refresh has been launch.
	 */
	public boolean Refresh(String strProviderUrl)
	{
		long nLastIterationTime = CSfoneAndroidSettings.Instance().GetSipProviderLastIterationTime();

		
		// If the user sets a new URL for the providers file.
		if(strProviderUrl != null && !strProviderUrl.equals(m_downloadManager.GetDownloadFileUrl()))
		{
			m_downloadManager.SetDownloadFileUrl(strProviderUrl);
			nLastIterationTime = 0;
		}
		
		return m_downloadManager.Refresh(nLastIterationTime);
	}

	/** 
	 * Return whether a refresh is currently in progress or not
	 * 
	 * @return true if a refresh is already in progress
	 */	
	public boolean IsRefreshing()
	{
		return m_downloadManager.IsDownloadInProgress();
	}
	
	/**
	 * Get the list of countries that offers SIP accounts.
	 * 
	 * @return the list of countries
	 */
	public ArrayList<CPreconfiguredCountry> GetCountryList()
	{
		return m_providersConfiguration.GetCountryList();
	}
	
	/**
	 * Return the selected country
	 * 
	 * @param nCountryIndex - the index of the current country
	 * @return the requested country, or null
	 */
	public CPreconfiguredCountry GetCountry(int nCountryIndex)
	{
		ArrayList<CPreconfiguredCountry> lstCountries = GetCountryList();
		CPreconfiguredCountry country = null;
		
		// Returns null when there is no list or the index is past its end.
		if(lstCountries != null && nCountryIndex < lstCountries.size())
		{
			country = lstCountries.get(nCountryIndex);
		}
		
		return country;
	}

	/**
	 * Return the selected provider
	 * 
	 * @param nCountryIndex - the index of the current country
	 * @param nProviderIndex - the index of the current provider
	 * @return the requested provider, or null
	 */
	public CPreconfiguredSipProvider GetSipProvider(int nCountryIndex, int nProviderIndex)
	{
		CPreconfiguredCountry country = GetCountry(nCountryIndex);
		CPreconfiguredSipProvider sipProvider = null;
		
		// Returns null when the country, its provider list or the index is missing.
		if(country != null && country.GetProviders() != null && nProviderIndex < country.GetProviders().size())
		{
			sipProvider = country.GetProviders().get(nProviderIndex);
		}
		
		return sipProvider;
	}
	
	/**
	 * Return the image database associated with this data manager.
	 * 
	 * @return the image database
	 */
	public CSipProviderImageDatabase GetImageDatabase()
	{
		return m_imageDatabase;
	}
	
	/**
	 * Stop (cancel) any ongoing refresh of the SIP provider and clean up the resources.
	 */
	public void Stop()
	{
		// Stops the providers file download first, then clears images, listeners and pending image
		// downloads.
		m_downloadManager.Stop();
		m_imageDatabase.Stop();
	}
	
	/**
	 * Download again the images from the image file
	 */
	private void ReloadImages()
	{
		// We read the list of countries
		ArrayList<CPreconfiguredCountry> lstCountry = GetCountryList();
		
		// Images already in memory or on disk under the same filename are not fetched again. The
		// others are queued with no priority, behind on-screen requests.
		for(CPreconfiguredCountry country:lstCountry)
		{
			m_imageDatabase.GetImage(country.GetFlag(), false);
			
			// And the list of providers
			ArrayList<CPreconfiguredSipProvider> lstProvider = country.GetProviders();
			
			for(CPreconfiguredSipProvider provider:lstProvider)
			{
				m_imageDatabase.GetImage(provider.GetIcon(), false);
			}
		}
	}
	
	/*****************************************************************
	 * This class offers derived functions from CConfigFileDownloadManagerBase to handle update of
	 * the providers file.  
	 *****************************************************************/
	public class CDownloadManager extends CConfigFileDownloadManagerBase
	{
		CDownloadManager(String strProvidersFileUrl)
		{
			super(strProvidersFileUrl, ms_nDOWNLOAD_TTL_MS);
		}

		@Override
		protected void EvRefreshStarted()
		{
			for (ISipProviderListener listener : m_lstListener)
			{
				listener.EventSipProviderRefreshStarted();
			}
			
		}

		/**
		 * This is the event function that is called when the providers
		 * file has been downloaded.
		 */
		@Override
		protected void EvRefreshFileBufferReady(byte[] aFileBuffer)
		{
			// When the event is received, we update the content of the database.
			m_providersConfiguration.UpdateProvidersDocument(aFileBuffer);
			// The base URL is updated before ReloadImages, so new downloads use the base from the
			// new file.
			m_imageDatabase.SetBaseUrl(CDefinesList.Instance().AddProvidersCredentials(m_providersConfiguration.GetBaseImagesUrl()));
			
			// We reload the images.
			ReloadImages();
		
			// Remember the time of this refresh
			CSfoneAndroidSettings.Instance().SetSipProviderLastIterationTime(System.currentTimeMillis());
		}
		
		@Override
		protected void EvRefreshCompleted()
		{
			// Send an event saying that we completed the parsing.
			for(ISipProviderListener listener : m_lstListener)
			{
				listener.EventSipProviderRefreshCompleted();
			}			
		}
	}
}
