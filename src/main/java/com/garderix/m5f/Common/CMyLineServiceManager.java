/*
 * Static helpers that report whether the active account has the CDG flag enabled and, if so,
 * return the SettingsAdvanced resource string as its label, otherwise an empty string.
 */
package com.garderix.m5f.Common;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

public class CMyLineServiceManager
{
	public static boolean IsMyLineServiceEnabled()
	{
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		
		// A missing active account counts as disabled.
		return accountSettings != null && accountSettings.IsCdgEnabled();
	}

	public static String GetMyLineDisplayString()
	{
		String strValue = "";

		if (CMyLineServiceManager.IsMyLineServiceEnabled() == true)
		{
			strValue = CSysMgr.Instance().GetResString(R.string.SettingsAdvanced);
		}
		return strValue;
	}
}
