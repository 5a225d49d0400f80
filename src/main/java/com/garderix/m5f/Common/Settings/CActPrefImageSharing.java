/*
 * One checkbox mirrors the session account's GSMA image sharing flag. Load copies the flag into
 * the checkbox and save writes the checked state back; each step is skipped when no account
 * settings exist. Unlike the IM screen, it only updates the shared session account object and
 * calls no SaveSettings in onPause. Back returns to the advanced settings page.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

public class CActPrefImageSharing extends CActSettingsBase
{
	@Override
	public void onBackPressed()
	{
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
		return R.xml.cactprefimagesharing;
	}
	
	@Override
	protected String GetSubTitle()
	{
		return getString(R.string.SettingsImageSharingConfiguration);
	}

	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		// Get the current account settings
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if(accountSwig!=null)
		{
			// GSMA image sharing
			SetPrefCheckBox(R.string.keyCActPrefAdvancedImageSharingEnable, accountSwig.IsGSMAImageSharingSupported());
		}
	}
	
	@Override
	protected void SavePreferencesToTempAccount()
	{
		// Get the current account settings
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		// A null account leaves the checkbox value unsaved.
		if(accountSwig!=null)
		{
			// GSMA image sharing
			accountSwig.SetGSMAImageSharingSupported(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedImageSharingEnable))).isChecked());
		}
	}
}
