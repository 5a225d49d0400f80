package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.CAppSharedPreferences;
import com.garderix.m5f.Common.CSysMgr;

/**
 * Helps to manage the download of the splash screen file
 */
public class CSplashDownloader implements CHttpClient.IDownloadFileCallback
{
	// Members variables
	/// To manage the HTTP interface
	private CHttpClient m_httpClient = null;
	
	/**
	 * Tries to fetch the Splash screen file
	 * 
	 * @param strSplashScreenUrl URL of the splash screen file
	 */
	public void Start (String strSplashScreenUrl)
	{
		m_httpClient = new CHttpClient(this);
		m_httpClient.SetAuthentificationMode(CHttpClient.EAuthentificationMode.eAUTO);
		m_httpClient.DownloadFileA(strSplashScreenUrl);
	}
	
	/**
	 * Called when a call to DownloadFile(), DownloadFileA is completed.
	 * 
	 * @param downloadResult Information and result from the download
	 */
	@Override
	public void EvDownloadResult(CHttpClient.IDownloadFileCallback.CDownloadResult downloadResult)
	{
		if ((downloadResult.m_aFileBuffer != null) &&
			(downloadResult.m_aFileBuffer.length) > 0  &&
			(downloadResult.m_exception == null) && 
			(downloadResult.m_nHttpCode == 200))
		{
			CSysMgr.Instance().WriteSplashFile(downloadResult.m_aFileBuffer);
			// Store ETag from the HTTP response
			CAppSharedPreferences.StoreSplashETag(downloadResult.m_strETag);
		}
		// Delete cached file when the server no longer has it
		else if (downloadResult.m_nHttpCode == 404)
		{
		    CSysMgr.Instance().DeleteSplashFile();
		}
			
		// Clean up async callback
		m_httpClient = null;
	}

}
