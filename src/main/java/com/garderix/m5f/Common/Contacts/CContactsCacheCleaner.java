package com.garderix.m5f.Common.Contacts;

import android.content.Context;

import com.garderix.m5f.Common.Utils.CSimpleTimer;

/**
 * Raises EventClearCache through a timer of 60000 ms (60 s) that CacheUsed starts.
 */
public class CContactsCacheCleaner
{
	/**
	 * Definition
	 */

	/**
	 * The timeout in ms, if no contact has been asked during this period of time the related cache in the database is cleaned.
	 */
	private static final int ms_nCLEAN_UP_TIMEOUT_MS = 60000;

	/**
	 * Interfaces of the listener for cache cleaner events.
	 */
	public interface IEventContactCacheCleaner
	{
		/**
		 * Called when the cache has not been used during the timeout and should be cleared
		 */
		void EventClearCache();
	}

	/**
	 * Methods
	 */

	public CContactsCacheCleaner(Context context, IEventContactCacheCleaner eventContactCacheCleaner)
	{
		m_eventContactCacheCleaner = eventContactCacheCleaner;

		// The listener field is read when the timer fires, not when the timer is created.
		m_cleanUpTimeout = new CSimpleTimer(ms_nCLEAN_UP_TIMEOUT_MS)
		{
			/**
			 * Call to clear cache
			 */
			@Override
			public void run()
			{
				// Notify listener
				if(m_eventContactCacheCleaner != null)
				{
					m_eventContactCacheCleaner.EventClearCache();
				}
			}
		};
	}

	/**
	 * Call when dispose the cache cleaner
	 */
	public void Finalize()
	{
		// Stop and delete the clean up timeout
		m_cleanUpTimeout.Stop();
		// Once the timer is nulled, any later CacheUsed call throws a NullPointerException.
		m_cleanUpTimeout = null;
	}

	/**
	 * Indicate the contact cache has been used
	 */
	public void CacheUsed()
	{
		m_cleanUpTimeout.Start();
	}

	/**
	 * Properties
	 */

	/**
	 * Timer used to cleanup cache if not used for a certain amount of time
	 */
	private CSimpleTimer m_cleanUpTimeout = null;

	/**
	 * Listener for cache cleaner events. 
	 */
	private IEventContactCacheCleaner m_eventContactCacheCleaner = null;
}
