/*
 * Edits the ad-hoc conference factory username and address for voice, video and IM on the account
 * held by the current settings session. LoadPreferencesFromTempAccount copies the six values from
 * that account into matching text preferences, and SavePreferencesToTempAccount writes the text of
 * the same six preferences back. Pressing back goes to the advanced settings page.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.EditTextPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

/*
 * Settings page that holds the Ad-Hoc conference options.
 * 
 */
public class CActPrefAdHocConference extends CActSettingsBase {
	@Override
	public void onBackPressed() {
		// Back leads to the advanced page rather than to the previous activity.
		GotoSettingsPage(ESettingsPage.eADVANCED);
	}

	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}

	// ====[ Implementation of the abstract base class methods ]===============
	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefadhocconference;
	}

	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsAdHocConference);
	}

	@Override
	protected void SavePreferencesToTempAccount() {
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		// Each setter takes the current text of the EditTextPreference found by its resource key;
		// keys and setters must stay paired the same way as in LoadPreferencesFromTempAccount, or
		// values would land in the wrong field.
		accountSwig.SetAdHocConferenceFactoryUsername(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceVoiceUsername))).getText());
		accountSwig.SetAdHocConferenceFactoryAddress(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceVoiceAddress))).getText());
		accountSwig.SetAdHocVideoConferenceFactoryUsername(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceVideoUsername))).getText());
		accountSwig.SetAdHocVideoConferenceFactoryAddress(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceVideoAddress))).getText());
		accountSwig.SetAdHocImConferenceFactoryUsername(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceImUsername))).getText());
		accountSwig.SetAdHocImConferenceFactoryAddress(((EditTextPreference) findPreference(getString(R.string.keyCActPrefAdHocConferenceImAddress))).getText());
	}

	@Override
	protected void LoadPreferencesFromTempAccount() {
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		// CStr turns each library string into a Java String for the text preference.
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceVoiceUsername, accountSwig.GetAdHocConferenceFactoryUsername().CStr());
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceVoiceAddress, accountSwig.GetAdHocConferenceFactoryAddress().CStr());
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceVideoUsername, accountSwig.GetAdHocVideoConferenceFactoryUsername().CStr());
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceVideoAddress, accountSwig.GetAdHocVideoConferenceFactoryAddress().CStr());
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceImUsername, accountSwig.GetAdHocImConferenceFactoryUsername().CStr());
		SetPrefEditText(R.string.keyCActPrefAdHocConferenceImAddress, accountSwig.GetAdHocImConferenceFactoryAddress().CStr());
	}
}
