/*
 * Maps a single checkbox to the SIP IM support flag of the account held by the current settings
 * session. Load and save copy the flag to and from the checkbox, skipping work when the session
 * has no account, and a replacing change listener sets the checkbox as it changes.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

/*
 * Settings page that holds the Advanced IM options.
 * 
 */
public class CActPrefAdvancedIM extends CActSettingsBase {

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
        return R.xml.cactprefadvancedim;
    }

    @Override
    protected String GetSubTitle() {
        return getString(R.string.SettingsIMConfiguration);
    }

    @Override
    protected void SavePreferencesToTempAccount() {
        CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        if (accountSwig != null) {
            accountSwig.SetSipIMSupported(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedIMEnable))).isChecked());
        }
    }

    @Override
    protected void LoadPreferencesFromTempAccount() {
        CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        if (accountSwig != null) {
            SetPrefCheckBox(R.string.keyCActPrefAdvancedIMEnable, accountSwig.IsSipIMSupported());
        }
    }

    private Preference.OnPreferenceChangeListener m_imListener = new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // A change listener runs before the preference stores its new value, so inverting the
            // current checked state gives the new value; if it was checked, it becomes unchecked.
            SetPrefCheckBox(R.string.keyCActPrefAdvancedIMEnable, !((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedIMEnable))).isChecked());
            return true;
        }
    };

    @Override
    protected void OverrideDefaultOnPreferenceChangeListener() {
        // Replaces the default change listener for this checkbox only.
        findPreference(getString(R.string.keyCActPrefAdvancedIMEnable)).setOnPreferenceChangeListener(m_imListener);
    }
}
