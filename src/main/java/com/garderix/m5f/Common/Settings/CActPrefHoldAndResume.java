/*
 * Maps the account's hold and resume signalling options to four list preferences and back. Loading
 * reads each enum from the session's account settings through four private loaders and selects the
 * matching localized entry with SetPrefList. Saving reads each ListPreference value and compares
 * it against the same string resources to choose the enum to store, so the load and save sides
 * must use identical strings. Writes go to the account object shared through CSettingsSession, and
 * this screen calls no SaveSettings itself.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.ListPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings.EHoldMethod;
import com.garderix.m5f.Common.Library.Swig.IMspUserConfig.EHoldConnectionAddressMode;
import com.garderix.m5f.Common.Library.Swig.IMspUserConfig.EHoldDirectionMode;
import com.garderix.m5f.Common.Library.Swig.IMspUserConfig.EResumeDirectionMode;
import com.garderix.m5f.Common.R;

public class CActPrefHoldAndResume extends CActSettingsBase
{
	@Override
	public void onBackPressed()
	{
		// Back leads to the advanced settings page, not the main settings page.
		GotoSettingsPage(ESettingsPage.eADVANCED);
	}
	
	@Override
	protected int GetContentViewRes()
	{
		return R.layout.cactpref_standardlayout;
	}
	
	@Override
	protected int GetPreferencesXmlRes()
	{
		return R.xml.cactprefholdandresume;
	}
	
	@Override
	protected String GetSubTitle()
	{
		return getString(R.string.SettingsHoldAndResume);
	}

	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		// Each loader sets one list independently, so their order does not matter.
		LoadHoldMethod();
		LoadHoldDirectionMode();
		LoadHoldAddressMode();
		LoadResumeDirectionMode();	
	}
	
	@Override
	protected void SavePreferencesToTempAccount()
	{
		// The list values are compared with localized strings, so each comparison only matches if
		// the loaders set that same string resource as the list value.
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
		
		// Hold method
		ListPreference list = (ListPreference)findPreference (getString(R.string.keyCActPrefHoldResumeHoldMethod));
		String strHoldMethod = list.getValue();
		// Only the invite entry selects INVITE. Any other value, including the update entry, falls
		// through to UPDATE.
		if(strHoldMethod.equals(getString(R.string.SettingsHoldResumeInvite)))
		{
			account.SetHoldMethod(EHoldMethod.eHOLD_METHOD_INVITE);
		}
		else
		{
			account.SetHoldMethod(EHoldMethod.eHOLD_METHOD_UPDATE);
		}
		
		// Hold Direction Mode
		list = (ListPreference)findPreference (getString(R.string.keyCActPrefHoldResumeHoldDirectionMode));
		String strHoldDirection = list.getValue();
		// Checked in order: no-change, RFC3264, inactive. Anything else, such as the
		// remote-hold-status entry set by LoadHoldDirectionMode, stores
		// eHOLD_DIRECTION_WITH_REMOTE_HOLD_STATUS.
		if(strHoldDirection.equals(getString(R.string.SettingsHoldResumeNoChange)))
		{
			account.SetHoldDirectionMode(EHoldDirectionMode.eHOLD_DIRECTION_NO_CHANGE);
		}
		else if(strHoldDirection.equals(getString(R.string.SettingsHoldResumeRFC3264)))
		{
			account.SetHoldDirectionMode(EHoldDirectionMode.eHOLD_DIRECTION_RFC3264);
		}
		else if(strHoldDirection.equals(getString(R.string.SettingsHoldResumeInactive)))
		{
			account.SetHoldDirectionMode(EHoldDirectionMode.eHOLD_DIRECTION_INACTIVE);
		}
		else
		{
			account.SetHoldDirectionMode(EHoldDirectionMode.eHOLD_DIRECTION_WITH_REMOTE_HOLD_STATUS);
		}

		// Hold Address Mode
		list = (ListPreference)findPreference (getString(R.string.keyCActPrefHoldResumeHoldAddressMode));
		String strHoldAddressMode = list.getValue();		
		// This is a two-way choice. The no-change entry keeps the address, and every other value,
		// such as the empty-IP entry, stores the RFC2543 mode.
		if(strHoldAddressMode.equals(getString(R.string.SettingsHoldResumeNoChange)))
		{
			account.SetHoldConnectionAddressMode(EHoldConnectionAddressMode.eHOLD_CONNECTION_ADDRESS_NO_CHANGE);
		}
		else
		{
			account.SetHoldConnectionAddressMode(EHoldConnectionAddressMode.eHOLD_CONNECTION_ADDRESS_RFC2543);
		}

		// Resume Direction Mode
		list = (ListPreference)findPreference (getString(R.string.keyCActPrefHoldResumeResumeDirectionMode));
		String strResumeDirection = list.getValue();
		// This follows the same fall-through as the hold direction, but has no inactive option. An
		// unmatched value stores the remote-hold-status mode.
		if(strResumeDirection.equals(getString(R.string.SettingsHoldResumeNoChange)))
		{
			account.SetResumeDirectionMode(EResumeDirectionMode.eRESUME_DIRECTION_NO_CHANGE);
		}
		else if (strResumeDirection.equals(getString(R.string.SettingsHoldResumeRFC3264)))
		{
			account.SetResumeDirectionMode(EResumeDirectionMode.eRESUME_DIRECTION_RFC3264);
		}
		else
		{
			account.SetResumeDirectionMode(EResumeDirectionMode.eRESUME_DIRECTION_WITH_REMOTE_HOLD_STATUS);
		}
	}	
	
	private void LoadHoldMethod()
	{
		// An INVITE method shows the invite entry, and any other method shows the update entry.
		EHoldMethod eHoldMethod = CSettingsSession.Instance().GetAccountSettings().GetHoldMethod();
		if(eHoldMethod.equals(EHoldMethod.eHOLD_METHOD_INVITE))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldMethod, R.string.SettingsHoldResumeInvite);
		}
		else
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldMethod, R.string.SettingsHoldResumeUpdate);
		}
	}
	
	private void LoadHoldDirectionMode()
	{
		// This mirrors the save chain: NO_CHANGE, RFC3264 and INACTIVE get their own entries, and
		// any other mode shows the remote-hold-status entry.
		EHoldDirectionMode eHoldDirection = CSettingsSession.Instance().GetAccountSettings().GetHoldDirectionMode();
		if(eHoldDirection.equals(EHoldDirectionMode.eHOLD_DIRECTION_NO_CHANGE))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldDirectionMode, R.string.SettingsHoldResumeNoChange);
		}
		else if(eHoldDirection.equals(EHoldDirectionMode.eHOLD_DIRECTION_RFC3264))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldDirectionMode, R.string.SettingsHoldResumeRFC3264);
		}
		else if(eHoldDirection.equals(EHoldDirectionMode.eHOLD_DIRECTION_INACTIVE))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldDirectionMode, R.string.SettingsHoldResumeInactive);
		}
		else
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldDirectionMode, R.string.SettingsHoldResumeRemoteHoldStatus);
		}
	}
	
	private void LoadHoldAddressMode()
	{
		// Any mode other than NO_CHANGE, for example RFC2543, is shown as the empty-IP entry.
		EHoldConnectionAddressMode eHoldConnectionAddressMode = CSettingsSession.Instance().GetAccountSettings().GetHoldConnectionAddressMode();
		if (eHoldConnectionAddressMode.equals(EHoldConnectionAddressMode.eHOLD_CONNECTION_ADDRESS_NO_CHANGE))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldAddressMode, R.string.SettingsHoldResumeNoChange);
		}
		else
		{
			SetPrefList(R.string.keyCActPrefHoldResumeHoldAddressMode, R.string.SettingsHoldResumeEmptyIp);
		}		
	}

	private void LoadResumeDirectionMode()
	{
		// NO_CHANGE and RFC3264 map to their own entries. Every other resume mode is shown as
		// remote-hold-status.
		EResumeDirectionMode eResumeDirection = CSettingsSession.Instance().GetAccountSettings().GetResumeDirectionMode();
		if(eResumeDirection.equals(EResumeDirectionMode.eRESUME_DIRECTION_NO_CHANGE))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeResumeDirectionMode, R.string.SettingsHoldResumeNoChange);
		}
		else if(eResumeDirection.equals(EResumeDirectionMode.eRESUME_DIRECTION_RFC3264))
		{
			SetPrefList(R.string.keyCActPrefHoldResumeResumeDirectionMode, R.string.SettingsHoldResumeRFC3264);
		}
		else
		{
			SetPrefList(R.string.keyCActPrefHoldResumeResumeDirectionMode, R.string.SettingsHoldResumeRemoteHoldStatus);
		}		
	}
}
