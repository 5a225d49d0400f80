/*
 * Shows one checkbox for IMS capability discovery on the account held by CSettingsSession, and
 * returns to the advanced settings page on back. LoadPreferencesFromTempAccount copies the account
 * flag into the checkbox, and SavePreferencesToTempAccount writes the checkbox back to the same
 * account object. When the session has no account, both do nothing. A custom change listener
 * replaces the default handling for the checkbox.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

public class CActPrefCapabilityDiscovery extends CActSettingsBase
{
    @Override
    public void onBackPressed()
    {
    	// Back goes to the advanced page; the Activity default is not called.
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
        return R.xml.cactprefcapabilitydiscovery;
    }

    @Override
    protected String GetSubTitle()
    {
        return getString(R.string.SettingsImsServiceCapabilityDiscovery);
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
    	CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        // Without an account the checkbox is not set here.
        if (accountSwig != null)
            SetPrefCheckBox(R.string.keyCActPrefAdvancedImsCapabilityDiscovery, accountSwig.IsCapabilityDiscoveryEnabled());
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
    	// The account is fetched again rather than cached, so the value goes to whatever account
    	// the session holds at save time.
    	CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
        if (accountSwig != null)
        {
            // Writes only to the session's account object; nothing in this class commits it to
            // storage.
            accountSwig.SetCapabilityDiscoveryEnabled(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedImsCapabilityDiscovery))).isChecked());
        }
    }

    @Override
    protected void OverrideDefaultOnPreferenceChangeListener()
    {
    	findPreference(getString(R.string.keyCActPrefAdvancedImsCapabilityDiscovery)).setOnPreferenceChangeListener(m_capDiscoveryListener);
    }

    // =================================================================================================================================================================
    // =================================================================================================================================================================
    // ====================================================                  EVENTS                 ====================================================================
    // =================================================================================================================================================================
    // =================================================================================================================================================================

    // =================================================================================================================================================================
    // =================================================  Capability Discovery                    ====================================================
    // =================================================================================================================================================================
    private Preference.OnPreferenceChangeListener m_capDiscoveryListener = new Preference.OnPreferenceChangeListener()
                                                                        {
                                                                            // Sets the checkbox to the inverse of its current
                                                                            // state, ignoring newValue, then returns true so the
                                                                            // change is accepted. For a checkbox click that
                                                                            // inverse equals the value being applied, so the
                                                                            // final state is the toggled one.
                                                                            @Override
                                                                            public boolean onPreferenceChange(Preference preference, Object newValue)
                                                                            {
                                                                                SetPrefCheckBox(R.string.keyCActPrefAdvancedImsCapabilityDiscovery,
                                                                                        !((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedImsCapabilityDiscovery))).isChecked());
                                                                                return true;
                                                                            }
                                                                        };
}
