/*
 * Edits the Wi-Fi and 3G keep-alive switches and four interval fields (UDP and TCP/TLS for each
 * network) on the session account. One shared change listener is attached to all four interval
 * fields. It clamps typed values to 15..65535 seconds, warns when a value is too short, writes the
 * clamped text itself and rejects the original change. Load copies the account values into the
 * widgets, and save parses the field text back into the account.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

public class CActPrefKeepAlive extends CActSettingsBase
{

	private static final int ms_nMINIMUM_INTERVAL_S	= 15;
	/**
	 * 0xFFFF is 65535 seconds, the largest interval the listener lets through.
	 */
	private static final int ms_nMAX_INTERVAL_S		= 0xFFFF;
	
	Preference.OnPreferenceChangeListener m_keepAliveValidationListener = new Preference.OnPreferenceChangeListener() {
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// Enforce the minimum and maximum values
			int nTemp = CIntegerHelper.StringToInt((String)newValue);
			String strPreferenceName = preference.getKey();
			if (nTemp < ms_nMINIMUM_INTERVAL_S) {
				// Display alert
				boolean bUdpInterval = (strPreferenceName.equals(getString(R.string.keyCActPrefKeepAliveWifiIntervalUdp)) || strPreferenceName.equals(getString(R.string.keyCActPrefKeepAlive3GIntervalUdp)));
				ShowAlert(R.string.SettingsKeepAliveIntervalTooShortTitle, 
						bUdpInterval? R.string.SettingsKeepAliveIntervalTooShortUdpMessage: R.string.SettingsKeepAliveIntervalTooShortTcpTlsMessage);
				
				// Set to minimum value
				newValue = String.valueOf(ms_nMINIMUM_INTERVAL_S);
			} else if (nTemp > ms_nMAX_INTERVAL_S) {
				newValue = String.valueOf(ms_nMAX_INTERVAL_S);
			}
			
			// Every accepted edit, even an in-range one, is written here. Returning false stops
			// the framework from storing the raw input over this value.
			SetPrefEditText(preference.getKey(),(String)newValue );

			// Disregard the user's keypress, since we've done
			// a preference update for him
			return false;
		}
	};
	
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
		return R.xml.cactprefkeepalive;
	}
	
	@Override
	protected String GetSubTitle()
	{
		return getString(R.string.SettingsKeepAlive);
	}

	/**
	 * All four interval fields share the one listener, so the same clamp and alert rules apply to
	 * each.
	 */
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener() {
		((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAliveWifiIntervalUdp))).setOnPreferenceChangeListener(m_keepAliveValidationListener);
		((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAlive3GIntervalUdp))).setOnPreferenceChangeListener(m_keepAliveValidationListener);
		((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAliveWifiIntervalTcp))).setOnPreferenceChangeListener(m_keepAliveValidationListener);
		((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAlive3GIntervalTcp))).setOnPreferenceChangeListener(m_keepAliveValidationListener);
	}
	
	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		// Get the current account settings
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
		
		// This reads the account without a null check, so the session must already hold account
		// settings when this runs.
		SetPrefCheckBox(R.string.keyCActPrefKeepAliveWifiKeepAlive, account.IsWiFiKeepAliveEnabled());
		SetPrefCheckBox(R.string.keyCActPrefKeepAlive3GKeepAlive, account.Is3GKeepAliveEnabled());
		
		// The interval getters' values are narrowed to int before they are shown as text.
		SetPrefEditText(R.string.keyCActPrefKeepAliveWifiIntervalUdp, (int)account.GetUdpWiFiKeepAliveIntervalS()); 
		SetPrefEditText(R.string.keyCActPrefKeepAlive3GIntervalUdp, (int)account.GetUdp3GKeepAliveIntervalS());
		SetPrefEditText(R.string.keyCActPrefKeepAliveWifiIntervalTcp, (int)account.GetTcpTlsWiFiKeepAliveIntervalS());
		SetPrefEditText(R.string.keyCActPrefKeepAlive3GIntervalTcp, (int)account.GetTcpTls3GKeepAliveIntervalS());
	}
	   
	@Override
	protected void SavePreferencesToTempAccount()
	{
		
		// Get the current account settings
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
				
		account.EnableWiFiKeepAlive(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefKeepAliveWifiKeepAlive))).isChecked());
		account.Enable3GKeepAlive(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefKeepAlive3GKeepAlive))).isChecked());

		// Fields edited through the listener already hold values within 15..65535. The setter
		// order differs from load but writes the same four intervals.
		account.SetUdpWiFiKeepAliveInterval(CIntegerHelper.StringToInt(((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAliveWifiIntervalUdp))).getText()));
		account.SetTcpTlsWiFiKeepAliveInterval(CIntegerHelper.StringToInt(((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAliveWifiIntervalTcp))).getText()));
		account.SetUdp3GKeepAliveInterval(CIntegerHelper.StringToInt(((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAlive3GIntervalUdp))).getText()));
		account.SetTcpTls3GKeepAliveInterval(CIntegerHelper.StringToInt(((EditTextPreference) findPreference(getString(R.string.keyCActPrefKeepAlive3GIntervalTcp))).getText()));
	}
}
