/*
 * Edits three bandwidth modifier switches (AS, TIAS, MaxPRate) of the settings session's account.
 * Loading copies each account flag into its checkbox, and saving copies each checkbox back into
 * the account.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.R;

public class CActPrefBandwidthModifier extends CActSettingsBase
{
    /**
     * Back returns to the advanced settings page rather than the previous screen.
     */
    @Override
    public void onBackPressed()
    {   GotoSettingsPage(ESettingsPage.eADVANCED);
    }

    @Override
    protected int GetContentViewRes()
    {   return R.layout.cactpref_standardlayout;
    }

    @Override
    protected int GetPreferencesXmlRes()
    {   return R.xml.cactprefbandwidthmodifier;
    }

    @Override
    protected String GetSubTitle()
    {   return getString(R.string.SettingsBandwidthModifier);
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
        // Each key string resource names one checkbox declared in cactprefbandwidthmodifier.
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        SetPrefCheckBox(R.string.keyCActPrefBandwidthModifierAS, account.IsBandwidthModifierASEnabled());
        SetPrefCheckBox(R.string.keyCActPrefBandwidthModifierTIAS, account.IsBandwidthModifierTIASEnabled());
        SetPrefCheckBox(R.string.keyCActPrefBandwidthModifierMaxPRate, account.IsBandwidthModifierMaxPRateEnabled());
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
        // All three flags are written on every save, whether or not the user changed them.
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

        // The casts rely on the XML declaring each key as a CheckBoxPreference; a missing key
        // yields null and fails at isChecked().
        CheckBoxPreference cbAS = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefBandwidthModifierAS));
        account.SetBandwidthModifierASEnabled(cbAS.isChecked());

        CheckBoxPreference cbTIAS = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefBandwidthModifierTIAS));
        account.SetBandwidthModifierTIASEnabled(cbTIAS.isChecked());

        CheckBoxPreference cbMaxPRate = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefBandwidthModifierMaxPRate));
        account.SetBandwidthModifierMaxPRateEnabled(cbMaxPRate.isChecked());
    }
}
