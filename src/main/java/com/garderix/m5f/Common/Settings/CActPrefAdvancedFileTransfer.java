/*
 * Sets whether file transfer and HTTP file transfer are on for the account held by the current
 * settings session. Load and save copy the two checkbox states from and to that account, and both
 * skip all work when the session has no account. The HTTP checkbox is disabled while file transfer
 * is off, both when the page loads and whenever the main checkbox changes through the listener
 * that replaces the default one.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

/*
 * Settings page that holds the Advanced file transfer options.
 * 
 */
public class CActPrefAdvancedFileTransfer extends CActSettingsBase {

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
        return R.xml.cactprefadvancedfiletransfer;
    }

    @Override
    protected String GetSubTitle() {
        return getString(R.string.SettingsFileTransferConfiguration);
    }

    @Override
    protected void SavePreferencesToTempAccount() {
        CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        if (accountSwig != null) {
            accountSwig.SetFileTransfer(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedFileTransferEnable))).isChecked());
            accountSwig.EnableFileTransferHttp(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefFileTransferHttpEnable))).isChecked());
        }
    }

    @Override
    protected void LoadPreferencesFromTempAccount() {
        CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        if (accountSwig != null) {
            SetPrefCheckBox(R.string.keyCActPrefAdvancedFileTransferEnable, accountSwig.IsFileTransferSupported());
            SetPrefCheckBox(R.string.keyCActPrefFileTransferHttpEnable, accountSwig.IsFileTransferHttpEnabled());
            // This reads the stored account value, not the checkbox, to decide whether the HTTP
            // option starts disabled.
            if (!accountSwig.IsFileTransferSupported()) {
                EnablePreference(R.string.keyCActPrefFileTransferHttpEnable, false);
            }
        }
    }

    /**
     * Sets the main checkbox to the new value and enables the HTTP checkbox only when file
     * transfer is turned on; returning true lets the change be stored.
     */
    Preference.OnPreferenceChangeListener m_fileTransferEnableListener = new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            SetPrefCheckBox(R.string.keyCActPrefAdvancedFileTransferEnable, (Boolean) newValue);

            CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
            if (accountSwig != null) {
                EnablePreference(R.string.keyCActPrefFileTransferHttpEnable, (Boolean) newValue);
            }
            return true;
        }
    };

    @Override
    protected void OverrideDefaultOnPreferenceChangeListener() {
        // The cast needs the preference under this key in the XML to be a CheckBoxPreference.
        CheckBoxPreference fileTransferEnableCheckBoxPref = (CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedFileTransferEnable));
        fileTransferEnableCheckBoxPref.setOnPreferenceChangeListener(m_fileTransferEnableListener);
    }

}
