/*
 * Shows a dismiss-only, security-priority notification when an SSL certificate error is reported,
 * with its message built from string resources and the application name; the single instance is
 * created lazily on the first Instance() call.
 */
package com.garderix.m5f.Common;

import android.content.Context;

public class CCertificateLogic
{
	private static CCertificateLogic ms_instance = null;
	
	public static CCertificateLogic Instance()
	{
		if (ms_instance == null)
		{
			ms_instance = new CCertificateLogic();
		}
		return ms_instance;
	}

	public void EvSslCertificateError()
	{
		Context ctx = CSysMgr.Instance().GetAppContext();
		CNotificationDialog.Instance().ShowNotification(
				CNotificationDialog.ms_nPRIORITY_SECURITY, CNotificationDialog.EDialogType.eDISMISS,
				ctx.getString(R.string.HttpSslErrorTitle),
				ctx.getString(R.string.HttpSslErrorMsg,
						ctx.getString(R.string.appApplicationName)),
				null);
	}

}
