package com.garderix.m5f.Common.Settings;

import android.graphics.Bitmap;
import android.os.Handler;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Utils.CBitmapCache;
import com.garderix.m5f.Common.Utils.CHttpClient;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This class is an image cache for the SIP provider images, backed by the files directory and
 * downloads.
 * 
 */
public class CSipProviderImageDatabase
{
	private static final String ms_strSIPPROVIDER_IMAGE_SUBDIR = "/SipProvider";
	/**
	 * 60000 ms is 60 s. Each cache hit or disk load restarts this delay.
	 */
	private static final int ms_nCLEAN_UP_TIMEOUT_MS = 60000; // Clean up the cache after 60seconds of inactivity
	private final ArrayList<IImageDownloadListener> m_lstListener = new ArrayList<IImageDownloadListener>();
	/**
	 * 2097152 = 2 * 1024 * 1024, in whatever unit CBitmapCache measures.
	 */
	private final CBitmapCache m_cache = new CBitmapCache(2097152);
	private final CDownloadHelper m_httpClientPool = new CDownloadHelper();
	private final CCacheCleanUpTimeout m_cacheCleanUpTimeout = new CCacheCleanUpTimeout();
	private String m_strProvidersImagesFilePath;

	/**
	 * Constructor
	 * 
	 * @param strHttpUrl - the Images base URL
	 */
	public CSipProviderImageDatabase(String strHttpUrl)
	{
		// The filename is appended with no separator, so this base must end with '/'.
		m_strProvidersImagesFilePath = strHttpUrl;

		// Create the subfolder that will contains the sip provider images.

		File f = new File(CSysMgr.Instance().GetAppContext().getFilesDir().getPath() + ms_strSIPPROVIDER_IMAGE_SUBDIR);
		// Only the last folder level is created. The result is ignored, so an existing folder is
		// fine.
		f.mkdir();
	}

	/**
	 * Add a listener to be notified when an image has been downloaded.
	 * 
	 * @param listener - the listener to add
	 */
	public void AddListener(IImageDownloadListener listener)
	{
		m_lstListener.add(listener);
	}
	
	/**
	 * Remove a listener.
	 * 
	 * @param listener - the listener to remove
	 */
	public void RemoveListener(IImageDownloadListener listener)
	{
		m_lstListener.remove(listener);
	}
	
	/**
	 * Stop all downloads, clear all listener and empty the image cache
	 */
	public void Stop()
	{
		m_cache.evictAll();
		m_lstListener.clear();
		m_cacheCleanUpTimeout.Stop();
		m_httpClientPool.Cancel();
	}

	/**
	 * Return the specified image if available in the cache, otherwise download it from the
	 * database.
	 * 
	 * @param strFilename - the filename of the image we want to query
	 * @param bPrioritize - true if the download must be prioritized
	 * @return the image if available
	 */
	public Bitmap GetImage(String strFilename, boolean bPrioritize)
	{
		Bitmap bitmap = null;

		// A null or empty filename returns null and starts no download.
		if (strFilename != null && strFilename.length() > 0)
		{
			// We check if we already have the image in our memory cache.
			if ((bitmap = m_cache.get(strFilename)) == null)
			{
				try
				{
					// If the image is not in memory, we retrieve it from disk if possible.
					if ((bitmap = CImageHelper.DecodeFile(GetFilePath(strFilename))) != null)
					{
						// if we retrieved it from disk, we save it in the cache.
						m_cache.put(strFilename, bitmap);
						// Only lookups push the clean-up back; a download added at completion does
						// not restart it.
						m_cacheCleanUpTimeout.Start();
					}
					else
					{
						// If we do not have it on disk, we start a download
						m_httpClientPool.DownloadFileA(strFilename, bPrioritize);
					}
				}
				catch (OutOfMemoryError e)
				{
					// No bitmap for you
					CTrace.L4("Out of memory - skipping download of "+strFilename);
				}
			} else
				m_cacheCleanUpTimeout.Start();
		}
		return bitmap;
	}

	/**
	 * Set the base URL to retrieve images from.
	 * 
	 * @param strBaseImagesUrl - the base URL of the images
	 */
	public void SetBaseUrl(String strBaseImagesUrl)
	{
		m_strProvidersImagesFilePath = strBaseImagesUrl;
	}

	/**
	 * Return the absolute path of the image file from its filename
	 * 
	 * @param strFilename - the image filename
	 * @return The absolute path of the image in the filesystem
	 */
	private String GetFilePath(String strFilename)
	{
		return CSysMgr.Instance().GetAppContext().getFilesDir().getPath() + ms_strSIPPROVIDER_IMAGE_SUBDIR + "/"
				+ strFilename;
	}

	/**
	 * Return the full url of the specified file
	 * 
	 * @param strFilename - the image filename
	 * @return The full url of the image
	 */
	private String GetFileUrl(String strFilename)
	{
		return m_strProvidersImagesFilePath + strFilename;
	}
	
	/**
	 * Extract the filename from its HTTP url. If there is no '/', we assume the input is already a filename
	 * @param strUrl - HTTP url
	 * @return image filename
	 */
	private String GetFilename(String strUrl)
	{
		String strFilename = strUrl;
		// A '/' only at index 0 leaves the string as is. Example: "a/b/c.png" gives "c.png".
		if(strUrl.lastIndexOf('/') > 0)
		{
			strFilename = strUrl.substring(strUrl.lastIndexOf('/') + 1);
		}
		return strFilename;
	}

	/**
	 * This class manages the automatic clean up of the image cache
	 *
	 */
	private class CCacheCleanUpTimeout implements Runnable
	{
		/**
		 * Handler() binds to the looper of the creating thread, so this class must be created on a
		 * looper thread. The clean-up then runs on that thread.
		 */
		private Handler m_handlerTimer = new Handler();
		
		public void Start()
		{
			// Cancelling first keeps at most one clean-up pending.
			Stop();
			m_handlerTimer.postDelayed(this, ms_nCLEAN_UP_TIMEOUT_MS);
		}
		
		public void Stop()
		{
			m_handlerTimer.removeCallbacks(this);
		}
		
		@Override
		public void run()
		{
			m_cache.evictAll();
		}
	}
	
	/**
	 * Helper class that manage the download of one or more files
	 */
	private class CDownloadHelper
	{
		private static final int ms_nMAX_POOL_SIZE = 5;
		private ArrayList<CHttpClient> m_lstHttpClient = new ArrayList<CHttpClient>();
		private ArrayList<String> m_lstPendingDownload = new ArrayList<String>();
		
		/**
		 * Download the specified file
		 * 
		 * @param strFilename - the filename to download
		 * @param bPrioritize - true if the download is prioritized
		 */
		public void DownloadFileA(String strFilename, boolean bPrioritize)
		{
			// Up to five clients download at once. Further requests wait in the pending list, each
			// filename at most once.
			if(m_lstHttpClient.size() < ms_nMAX_POOL_SIZE)
			{
				CCallBackHandler callBackHandler = new CCallBackHandler();
				CHttpClient httpClient = new CHttpClient(callBackHandler);
				callBackHandler.m_httpClient = httpClient;
				httpClient.DownloadFileA(GetFileUrl(strFilename));
				m_lstHttpClient.add(httpClient);
			}
			else if(!m_lstPendingDownload.contains(strFilename))
			{
				if(bPrioritize)
				{
					// Added the request at the beginning of the list
					m_lstPendingDownload.add(0, strFilename);
				}
				else
				{
					// Added the request at the end of the list
					m_lstPendingDownload.add(strFilename);
				}
			}
			else if(bPrioritize)
			{
				// We are asking for a prioritary download. This download is already in the queue, so
				// we move it in front of the queue.
				m_lstPendingDownload.remove(strFilename);
				// An already queued prioritized request moves to the front instead of being added
				// twice.
				m_lstPendingDownload.add(0, strFilename);
			}
		}
		
		/**
		 * Stop all download and erase all download requests.
		 */
		public void Cancel()
		{
			for(CHttpClient httpClient : m_lstHttpClient)
			{
				httpClient.Cancel();
			}
			// Cancelled clients are dropped, so later requests create new ones.
			m_lstHttpClient.clear();
			m_lstPendingDownload.clear();
		}
		
		/**
		 * Callback class that executes when a file downloaded is completed.
		 */
		private class CCallBackHandler implements CHttpClient.IDownloadFileCallback
		{
			public CHttpClient m_httpClient = null;

			/**
			 * This is the callback executed when the download completed.
			 * If the request was properly handled (content not null), 
			 * the file is saved in the files directory and if the decoding was successful, it
			 * is saved in the images cache.
			 * 
			 * @param downloadResult -
			 *            This object contains the downloaded file
			 */
			@Override
			public void EvDownloadResult(CHttpClient.IDownloadFileCallback.CDownloadResult downloadResult)
			{
				// A null buffer means failure, and m_exception holds the cause.
				if(downloadResult.m_aFileBuffer != null)
				{
					// We keep the filename only.
					String strFilename = GetFilename(downloadResult.m_strUrl);
					
					// The file was downloaded successfully, we create the file and save it in the file folder
					File file = new File(GetFilePath(strFilename));				
					try
					{
						// createNewFile returns false if the file exists. FileOutputStream then
						// overwrites it anyway.
						file.createNewFile();
						FileOutputStream fileStream = new FileOutputStream(file);
						try
						{
							fileStream.write(downloadResult.m_aFileBuffer);
						}
						finally
						{
							fileStream.close();
						}
					}
					catch(IOException e)
					{
						CTrace.L2(this, "EvDownloadResult-Cannot create/write file ("+e.getMessage()+")");
					}
	
					Bitmap bitmap = null;
					try
					{
						// Decoding reads back the saved file. If the write failed, decoding
						// usually fails too.
						bitmap = CImageHelper.DecodeFile(GetFilePath(strFilename));	
					}
					catch (OutOfMemoryError e)
					{
						CTrace.L2("Not enough memory to decode downloaded file "+strFilename);
					}
					// If the decoding was successful, we save the image in the cache and notify the listeners
					if(bitmap != null)
					{
						m_cache.put(strFilename, bitmap);
						
						for(IImageDownloadListener listener:m_lstListener)
						{
							// Listeners get no filename, so they must query again for the images
							// they need.
							listener.EventImageDownloadCompleted();
						}
					}
					else
					{
						CTrace.L2(this, "EvDownloadResult-The image cannot be decoded");
					}
				}
				else
				{
					CTrace.L2(this, "EvDownloadResult-Error while receiving file ("+downloadResult.m_exception.getMessage()+")");
				}
				
				// in any successful and failed scenario, we want to start the next image download immediately
				if(m_lstPendingDownload.size() > 0)
				{
					m_httpClient.DownloadFileA(GetFileUrl(m_lstPendingDownload.get(0)));
					// Read then removed, so the front entry, including prioritized ones, is served
					// first.
					m_lstPendingDownload.remove(0);
				}
				else
				{
					m_lstHttpClient.remove(m_httpClient);
				}
			}
		}
	}
	
	/**
	 * This is the interface that listeners must implement to receive the download completion notification
	 *
	 */
	public interface IImageDownloadListener
	{
		/**
		 * This is the notification for when an image finishes downloading.
		 */
		void EventImageDownloadCompleted();
	}
}
