package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

/**
 * Settings page for the three tel URI options, copied between the session's temporary account and
 * the checkboxes.
 */
public class CActPrefTelUri extends CActSettingsBase {

	CheckBoxPreference					m_cbDefaultToSipUri = null;

	@Override
	public void OnPostCreate() {
		super.OnPostCreate();

		// Kept so UpdateSummaryCheckBox can match this checkbox by identity. While still null,
		// every checkbox gets the default summary.
		m_cbDefaultToSipUri = (CheckBoxPreference) findPreference(getString(R.string.keyCActPrefTelUriDefaultToSipUri));
	}

	/**
	 * Back button behavior: goes back to the advanced settings page
	 */
	@Override
	public void onBackPressed() {
		GotoSettingsPage(ESettingsPage.eADVANCED);
	}

	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}

	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefteluri;
	}

	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsTelUri);
	}

	/**
	 * Custom action based on what preferences is being toggled on/off
	 * @param cb Preference checkbox to change on/off
	 * @param bValue Value of the preference
	 *
	 */
	@Override
	protected void UpdateSummaryCheckBox(CheckBoxPreference cb, boolean bValue) {
		// The default to SIP URI checkbox keeps its summary unchanged
		if (m_cbDefaultToSipUri != cb)
			super.UpdateSummaryCheckBox(cb, bValue);
	}

	@Override
	protected void LoadPreferencesFromTempAccount() {
		// Uses the same three preference keys as SavePreferencesToTempAccount. A new option has to
		// be added to both.
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

		SetPrefCheckBox(R.string.keyCActPrefTelUriConvertTelUriToSipUri, account.IsConvertTelUriToSipUriEnabled());

		SetPrefCheckBox(R.string.keyCActPrefTelUriDefaultToSipUri, account.IsDefaultToSipUriEnabled());

		SetPrefCheckBox(R.string.keyCActPrefTelUriPhoneContext, account.IsPhoneContextEnabled());
	}

	@Override
	protected void SavePreferencesToTempAccount() {
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

		// Each cast assumes cactprefteluri declares the key as a CheckBoxPreference.
		account.SetConvertTelUriToSipUriEnabled( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefTelUriConvertTelUriToSipUri))).isChecked() );

		account.SetDefaultToSipUriEnabled( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefTelUriDefaultToSipUri))).isChecked() );

		account.SetPhoneContextEnabled( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefTelUriPhoneContext))).isChecked() );
	}
}
