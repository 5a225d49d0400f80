/*
 * Edits the account's XCAP presence settings: server address, port, URL root, credentials and
 * scheme. Load fills every field and then greys out username and password when VoIP credentials
 * are used. Save reads each field back and turns the HTTPS checkbox into the scheme "https" or
 * "http". The listener on the credentials checkbox keeps username and password enabled or disabled
 * to match while the user edits.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

public class CActPrefXcap extends CActSettingsBase
{
	@Override
	public void onBackPressed()
	{
		GotoSettingsPage(ESettingsPage.ePRESENCE_AND_XCAP);
	}

	@Override
	protected int GetContentViewRes() { return R.layout.cactpref_standardlayout; }

	@Override
	protected int GetPreferencesXmlRes() { return R.xml.cactprefxcap; }

	@Override
	protected String GetSubTitle() { return getString(R.string.SettingsXCAP); }

	@Override
	protected void OverrideDefaultOnPreferenceChangeListener()
	{
		// Only this checkbox gets a custom listener, because its value controls whether other
		// fields are enabled.
		findPreference(getString(R.string.keyCActPrefXcapUseVoipCreds)).setOnPreferenceChangeListener(m_useVoipListener);
	}

	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		
		SetPrefEditText(R.string.keyCActPrefXcapServerAddress, accountSwig.GetPresenceXcapServerAddress().CStr());
		SetPrefEditText(R.string.keyCActPrefXcapServerPort, accountSwig.GetPresenceXcapServerPort());
		SetPrefEditText(R.string.keyCActPrefXcapRoot, accountSwig.GetPresenceXcapUrlRoot().CStr());
		SetPrefCheckBox(R.string.keyCActPrefXcapUseVoipCreds, accountSwig.IsPresenceXcapUsingVoipCredentials());
		
		SetPrefEditText(R.string.keyCActPrefXcapUsername, accountSwig.GetPresenceXcapUsername().CStr());
		SetPrefEditText(R.string.keyCActPrefXcapPassword, accountSwig.GetPresenceXcapPassword().CStr());
		
		String strScheme = accountSwig.GetPresenceXcapScheme().CStr();
		// Only the exact lowercase "https" checks the box; any other stored scheme shows as
		// unchecked, and a later save writes "http".
		SetPrefCheckBox(R.string.keyCActPrefXcapUseHttps, strScheme.compareTo("https") == 0);
		
		// Applied once on load so the credential fields match the stored flag when the screen
		// opens.
		UseVoipCredentialsChanged(accountSwig.IsPresenceXcapUsingVoipCredentials());
	}

	@Override
	protected void SavePreferencesToTempAccount()
	{
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		
		accountSwig.SetPresenceXcapServerAddress(((EditTextPreference) findPreference(getString(R.string.keyCActPrefXcapServerAddress))).getText());
		// The port is kept as text in the preference and converted by CIntegerHelper.StringToInt
		// on save.
		accountSwig.SetPresenceXcapServerPort(CIntegerHelper.StringToInt(((EditTextPreference) findPreference(getString(R.string.keyCActPrefXcapServerPort))).getText()));
		accountSwig.SetPresenceXcapUrlRoot(((EditTextPreference) findPreference(getString(R.string.keyCActPrefXcapRoot))).getText());
		accountSwig.PresenceXcapUseVoipCredentials(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefXcapUseVoipCreds))).isChecked());
		
		accountSwig.SetPresenceXcapUsername(((EditTextPreference) findPreference(getString(R.string.keyCActPrefXcapUsername))).getText());
		accountSwig.SetPresenceXcapPassword(((EditTextPreference) findPreference(getString(R.string.keyCActPrefXcapPassword))).getText());
		
		boolean bUseHttps = ((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefXcapUseHttps))).isChecked();
		accountSwig.SetPresenceXcapScheme(bUseHttps ? "https" : "http");
	}

	private Preference.OnPreferenceChangeListener m_useVoipListener = new Preference.OnPreferenceChangeListener()
	{
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue)
		{
			UseVoipCredentialsChanged((Boolean) newValue);
			// The summary is refreshed here by hand, since this listener replaces the default one
			// on the checkbox.
			UpdateSummaryCheckBox((CheckBoxPreference) preference, (Boolean) newValue);// This one's a checkbox
			return true;
		}
	};

	/**
	 * Disables username and password while VoIP credentials are used; they keep their text, and
	 * save still writes them to the account.
	 */
	private void UseVoipCredentialsChanged(boolean bNewValue)
	{
		EnablePreference(R.string.keyCActPrefXcapUsername, !bNewValue);
		EnablePreference(R.string.keyCActPrefXcapPassword, !bNewValue);
	}
}
