/*
 * Sends one HTTP monitoring request after the first successful registration, but only when a
 * monitoring URL base is configured. FactoryInitialize subscribes to registration events only in
 * that case. The REGISTERED status triggers a download of the monitoring URL and unsubscribes, and
 * EvDownloadResult only traces whether the server answered 200.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Utils.CHttpClient;
import com.garderix.m5f.Common.Utils.CTrace;

public class CMonitoringManager implements CFactory.IFactoryInitialization, CRegistration.IRegistrationListener, CHttpClient.IDownloadFileCallback
{
	public static CMonitoringManager Instance()
	{
		return (CMonitoringManager)CFactory.Get(CFactory.EClass.eMONITORING_MANAGER);
	}
	
	public CMonitoringManager()
	{
	}
	
	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryInitialize(android.content.Context)
	 */
	@Override
	public void FactoryInitialize(Context q_context)
	{
		// Without a base URL the manager never listens, so no request is ever made.
		if (CDefinesList.Instance().GetMonitoringUrlBase() != null)
		{
			CRegistration.Instance().AddListener(this);
		}
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryFinalize()
	 */
	@Override
	public void FactoryFinalize()
	{
		if (CDefinesList.Instance().GetMonitoringUrlBase() != null)
		{
			CRegistration.Instance().RemoveListener(this);
		}
	}

	@Override
	public void EventRegistrationStateChanged(CRegistration.EState eState)
	{
	}
	
	@Override
	public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
	{
		if (eStatus == ERegistrationStatus.eRS_REGISTERED)
		{
			ExecuteHttpMonitoringRequest(CDefinesList.Instance().GetMonitoringUrl("5"));

			// Remove the listener since we only want to get the first REGISTERED event
			CRegistration.Instance().RemoveListener(this);
		}
	}
	
	@Override
	public void EvDownloadResult(CDownloadResult downloadResult)
	{
		CTrace.Entry(this, "EvDownloadResult");
		
		// Any code other than 200, other 2xx codes included, is traced as an error; nothing is
		// retried.
		if (downloadResult.m_nHttpCode == 200)
		{
			CTrace.L4(this, "EvDownloadResult()-ExecuteHttpMonitoringRequest successfully.");
		}
		else
		{
			CTrace.L2(this, "EvDownloadResult()-ExecuteHttpMonitoringRequest error.");
		}
	}
	
	private void ExecuteHttpMonitoringRequest(String strMonitoringUrl)
	{
		CTrace.Entry(this, "ExecuteHttpMonitoringRequest");
		
		// A new client per request, with this object as the callback that receives
		// EvDownloadResult.
		CHttpClient httpClient = new CHttpClient(this);

		// Set the authentification mode
		httpClient.SetAuthentificationMode(CHttpClient.EAuthentificationMode.eAUTO);

		// The outcome is delivered to EvDownloadResult through the callback passed to the client
		// above.
		httpClient.DownloadFileA(strMonitoringUrl);
	}
}
