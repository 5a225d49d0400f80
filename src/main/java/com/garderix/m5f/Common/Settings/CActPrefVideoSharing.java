/*
 * Shows a single checkbox for GSMA video sharing. Load copies the account flag into the checkbox,
 * and save writes the checkbox state back. Both steps do nothing when CSettingsSession has no
 * account settings.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

public class CActPrefVideoSharing extends CActSettingsBase
{
	@Override
	public void onBackPressed()
	{
		// Back returns to the advanced settings page.
		GotoSettingsPage(ESettingsPage.eADVANCED);
	}

	@Override
	protected int GetContentViewRes() { return R.layout.cactpref_standardlayout; }

	@Override
	protected int GetPreferencesXmlRes() { return R.xml.cactprefvideosharing; }

	@Override
	protected String GetSubTitle() { return getString(R.string.SettingsVideoSharingConfiguration); }

	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if (accountSwig != null)
			SetPrefCheckBox(R.string.keyCActPrefAdvancedVideoSharingEnable, accountSwig.IsGSMAVideoSharingSupported());
	}

	@Override
	protected void SavePreferencesToTempAccount()
	{
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if (accountSwig != null)
		{
			CheckBoxPreference checkbox = (CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedVideoSharingEnable));
			accountSwig.SetGSMAVideoSharingSupported(checkbox.isChecked());
		}
	}
}
