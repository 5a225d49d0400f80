/*
 * Edits the presence part of the account settings held by CSettingsSession.
 * LoadPreferencesFromTempAccount fills the server, port, credential, timer and authorization
 * preferences. SavePreferencesToTempAccount reads them back, converting the port and timer text to
 * integers through CIntegerHelper.StringToInt. A "use VoIP credentials" checkbox disables the
 * username and password rows. That enabled state is set once when loading and again each time the
 * checkbox changes.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

/**
 * 
 * Page that enables editing the Presence settings. 
 *
 */
public class CActPrefPresenceAndXcapPresence 
	extends CActSettingsBase 
{
	/*
	 * Overridden from CActSettingsBase
	 */
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener() {
		// Only the VoIP credentials checkbox gets its own change listener, because its value
		// controls the enabled state of other rows.
		findPreference(getString(R.string.keyCActPrefPresenceUseVoipCreds)).setOnPreferenceChangeListener(m_useVoipListener);
	}
	
	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}
	
	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefpresenceandxcappresence;
	}
	
	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsPresence);
	}
	
	@Override
	protected void LoadPreferencesFromTempAccount() {
		CSFoneAccountSettings	accountSwig = CSettingsSession.Instance().GetAccountSettings();
		
		SetPrefEditText(R.string.keyCActPrefPresenceServerAddress, accountSwig.GetPresenceServerAddress().CStr());
		SetPrefEditText(R.string.keyCActPrefPresenceServerPort, accountSwig.GetPresenceServerPort());
		SetPrefCheckBox(R.string.keyCActPrefPresenceUseVoipCreds, accountSwig.IsPresenceUsingVoipCredentials());
		SetPrefEditText(R.string.keyCActPrefPresenceUsername, accountSwig.GetPresenceUsername().CStr());
		SetPrefEditText(R.string.keyCActPrefPresencePassword, accountSwig.GetPresencePassword().CStr());
		// The publication timer is cast to int before it is shown as text.
		SetPrefEditText(R.string.keyCActPrefPresencePublicationTimer, (int)accountSwig.GetPresencePublicationTimerS());
		
		CSFoneAccountSettings.EPresenceAuthorizationMode	eAuthMode = accountSwig.GetPresenceAuthorizationMode();
		// Any authorization mode other than accept-all is shown as "always ask".
		if (eAuthMode.equals(CSFoneAccountSettings.EPresenceAuthorizationMode.ePRESENCE_AUTHORIZATION_ACCEPT_ALL))
			SetPrefList(R.string.keyCActPrefPresenceAuthAskOrAccept, R.string.SettingsAuthSubscribeMyStateAcceptAll);
		else
			SetPrefList(R.string.keyCActPrefPresenceAuthAskOrAccept, R.string.SettingsAuthSubscribeMyStateAlwaysAsk);
		
		// Applies the stored flag so the credential rows start out enabled or disabled to match
		// it.
		UseVoipCredentialsChanged(accountSwig.IsPresenceUsingVoipCredentials());
	}
	
	@Override
	protected void SavePreferencesToTempAccount() {
		CSFoneAccountSettings	accountSwig = CSettingsSession.Instance().GetAccountSettings();
		
		accountSwig.SetPresenceServerAddress(((EditTextPreference)findPreference(getString(R.string.keyCActPrefPresenceServerAddress))).getText());
		// The port is typed as text and converted back to an integer here.
		accountSwig.SetPresenceServerPort(CIntegerHelper.StringToInt(((EditTextPreference)(findPreference(getString(R.string.keyCActPrefPresenceServerPort)))).getText()));
		accountSwig.PresenceUseVoipCredentials(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefPresenceUseVoipCreds))).isChecked());
		accountSwig.SetPresenceUsername(((EditTextPreference)(findPreference(getString(R.string.keyCActPrefPresenceUsername)))).getText());
		// Username and password are saved even while the rows are disabled, so the typed values
		// remain stored.
		accountSwig.SetPresencePassword(((EditTextPreference)(findPreference(getString(R.string.keyCActPrefPresencePassword)))).getText());
		accountSwig.SetPresencePublicationTimer(CIntegerHelper.StringToInt(((EditTextPreference)(findPreference(getString(R.string.keyCActPrefPresencePublicationTimer)))).getText()));
		
		String strAuthMode = ((ListPreference)(findPreference(getString(R.string.keyCActPrefPresenceAuthAskOrAccept)))).getValue();
		// Only the accept-all string maps to ACCEPT_ALL. Every other list value, including "always
		// ask", saves as PROMPT.
		if (strAuthMode.equals(getString(R.string.SettingsAuthSubscribeMyStateAcceptAll)))
			accountSwig.SetPresenceAuthorizationMode(CSFoneAccountSettings.EPresenceAuthorizationMode.ePRESENCE_AUTHORIZATION_ACCEPT_ALL);
		else
			accountSwig.SetPresenceAuthorizationMode(CSFoneAccountSettings.EPresenceAuthorizationMode.ePRESENCE_AUTHORIZATION_PROMPT);
	}
	
	private Preference.OnPreferenceChangeListener m_useVoipListener = new Preference.OnPreferenceChangeListener() {
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// A CheckBoxPreference passes its new state as a Boolean, before the preference itself
			// is updated.
			UseVoipCredentialsChanged((Boolean)newValue);
			UpdateSummaryCheckBox((CheckBoxPreference)preference, (Boolean)newValue);
			// Returning true lets the checkbox keep the new value.
			return true;
		}
	};
	
	@Override
    public void onBackPressed() {
		GotoSettingsPage(ESettingsPage.ePRESENCE_AND_XCAP);
	}
	
	/*
	 * Private functions
	 */
	private void UseVoipCredentialsChanged(boolean bNewValue) {
		// Checked means the VoIP credentials are used, so the separate username and password rows
		// are disabled. Unchecked enables them.
		EnablePreference(R.string.keyCActPrefPresenceUsername, !bNewValue);
		EnablePreference(R.string.keyCActPrefPresencePassword, !bNewValue);
	}
	
}
