/*
 * Asks for a call-back to a peer by fetching a URL that the engine builds for that peer over HTTP,
 * and turns a failed fetch into a call-error notification. The static CallbackNumber entry goes
 * through a lazily created single instance. That instance owns one HTTP client, which reports each
 * result back through EvDownloadResult.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;

import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.R;

public class CHttpCallbackManager implements CHttpClient.IDownloadFileCallback
{
	private CHttpCallbackManager()
	{
		m_httpClient = new CHttpClient(this);
		m_httpClient.SetAuthentificationMode(CHttpClient.EAuthentificationMode.eAUTO);
	}
	
	public static boolean CallbackNumber(String strPeer)
	{
		return Instance().CallbackNumberHelper(strPeer);
	}


	@Override
	public void EvDownloadResult(CDownloadResult downloadResult)
	{
		// Any HTTP status of 300 or above counts as a failure and is shown as "reason (code)", for
		// example "Not Found (404)". The exception is only checked when the status is below 300.
		if (downloadResult.m_nHttpCode >= 300)
		{
			final Context context = CSysMgr.Instance().GetAppContext();
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_ERROR, CNotificationDialog.EDialogType.eDISMISS, context.getString(R.string.CallFailedGenericTitle), String.format("%s (%d)", downloadResult.m_strHttpReason, downloadResult.m_nHttpCode), null);
		}
		else if (downloadResult.m_exception != null)
		{
			final Context context = CSysMgr.Instance().GetAppContext();
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_ERROR, CNotificationDialog.EDialogType.eDISMISS, context.getString(R.string.CallFailedGenericTitle), downloadResult.m_exception.getLocalizedMessage(), null);
		}
	}

	//--- Control
	private static CHttpCallbackManager ms_instance = null;
	private CHttpClient m_httpClient = null;
	
	private static CHttpCallbackManager Instance()
	{
		if (ms_instance == null)
		{
			ms_instance = new CHttpCallbackManager();
		}
		
		return ms_instance;
	}
	
	/**
	 * Returns true when the engine gives a non-empty URL, which means a request was started, not
	 * that it succeeded; the outcome arrives later in EvDownloadResult.
	 */
	private boolean CallbackNumberHelper(String strPeer)
	{
		boolean bRes = false;
		
		//--- Get the URL
		String strUrl = CSFoneUiHelper.GetHttpCallbackUrl(strPeer).CStr();
		if (strUrl.length() > 0)
		{
			//--- I cancel any previous call to the callback mechanism and I create one for this purpose
			bRes = true;
			m_httpClient.Cancel();

			//--- Get credential for callback if provided.
			String strUsername = null;
			String strPassword = null;
			CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
			// With no active account both credentials stay null. Otherwise they come from the VoIP
			// login or from the separate callback settings, and if either one is empty both are
			// cleared.
			if (account != null)
			{
				if (account.GetCallbackHttpUseVoipCredentials())
				{
					strUsername = account.GetUsername().CStr();
					strPassword = account.GetPassword().CStr();
				}
				else
				{
					strUsername = account.GetCallbackHttpUsername().CStr();
					strPassword = account.GetCallbackHttpPassword().CStr();
				}

				//--- Clear credentials if an empty string is provided.
				if (strUsername.length() == 0 || strPassword.length() == 0)
				{
					strUsername = null;
					strPassword = null;
				}
			}

			//--- Apply
			m_httpClient.DownloadFileA(strUrl, strUsername, strPassword);
		}
		return bRes;
	}
}
