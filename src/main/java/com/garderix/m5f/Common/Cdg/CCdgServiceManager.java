/*
 * Static helpers that report whether the CDG feature is on for the active account and map the
 * global user state to a drawable. They read the state from the CSFoneCdgGuiManager singleton only
 * while the feature is enabled. Otherwise they fall back to OFFLINE for the state and 0 for the
 * image id.
 */
package com.garderix.m5f.Common.Cdg;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState;
import com.garderix.m5f.Common.R;

public class CCdgServiceManager
{

    public static boolean IsCdgServiceEnabled()
	{
		return CSFoneCdgGuiManager.IsCdgEnabled();
	}
	
	public static boolean IsCdgGlobalUserStateEnabled()
	{
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// A null active account counts as disabled, and both the CDG flag and the
		// show-global-state flag must be set.
		return (accountSettings != null && accountSettings.IsCdgEnabled() && accountSettings.IsCdgShowGlobalStateEnabled());
	}

	public static ESFoneCdgUserState GetCurrentGlobalUserState()
	{
        ESFoneCdgUserState eGlobalUserState = ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE;
		if (IsCdgServiceEnabled())
		{
			eGlobalUserState = CSFoneCdgGuiManager.Instance().GetCurrentGlobalUserState();
		}
		return eGlobalUserState;
	}

    public static int GetCdgUserStateImageId(ESFoneCdgUserState eUserState)
	{
		int nStateImageId;
		
		// Only ONLINE maps to the active icon; OFFLINE, UNKNOWN and any other state get the
		// inactive one.
		switch (eUserState)
        {
		case eCDG_USER_STATE_ONLINE:
			nStateImageId = R.drawable.cdg_active;
			break;
			
		default:
			nStateImageId = R.drawable.cdg_inactive;
			break;
		}
		
		return nStateImageId;
	}

	public static int GetCdgGlobalStateDisplayImageId()
	{
		// Stays 0 when CDG is off, so callers get 0 as the image id rather than the inactive icon.
		int nStateImageId = 0;
		if (IsCdgServiceEnabled())
		{
			nStateImageId = GetCdgUserStateImageId(GetCurrentGlobalUserState());
		}
		
		return nStateImageId;
	}
}
