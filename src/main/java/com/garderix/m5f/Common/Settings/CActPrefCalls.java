/*
 * Drives the calls settings screen. After creation it hides the call mode, anonymous call and
 * forward list entries when the active account or the device does not support them, wires call
 * waiting to an unlockable-feature listener, and gives the forward list entry a click listener
 * that opens its own page. LoadPreferencesFromTempAccount fills the checkboxes from the global
 * CSFoneSettings, and SavePreferencesToTempAccount writes them back. onPause saves the checkboxes,
 * commits the settings and refreshes the media configuration; it re-registers only when the saved
 * call mode changed, which it learns through m_bRefreshRegistration. The call mode checkbox is a
 * boolean view of the settings enum, computed by GetCallModeType, where checked means VoIP.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

/**
 * Supplies this page's resources, titles and load/save pair to the settings base, reading and
 * writing CSFoneClientManager settings directly rather than the CSettingsSession account.
 */
public class CActPrefCalls extends CActSettingsBase
{
    // Set when the call mode type has changed and a new registration is required
	private boolean m_bRefreshRegistration = false;

    @Override
    public void OnPostCreate()
    {
        super.OnPostCreate();
        // A null active account hides all three account-dependent entries, because each condition
        // tests it first. The call mode entry also needs the account to allow user selection and
        // the device to have hardware for native calls. Anonymous call also needs the GUI flag
        // from CDefinesList and account privacy.
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

        // =================================================================================================================================================================
        //                                                                            Call Mode Type
        // =================================================================================================================================================================
        if (account == null
                || !account.IsUserSelectOutgoingCallModeTypeEnabled()
                || !CNativeCallHandler.HasHardwareToMakeCall())
            HidePreference(R.string.keyCactPrefSettingsCallModeType);

        // =================================================================================================================================================================
        //                                                                            Anonymous call
        // =================================================================================================================================================================
        if (!CDefinesList.Instance().GetGuiSettingsAnonymousCallEnabled()
        		|| account == null
                || !account.IsPrivacyEnabled())
            HidePreference(R.string.keyCActPrefSettingsAnonymousCall);

        // The forward list entry is shown only when the account allows call forwarding and the
        // build is the RCS edition.
        if (account == null
                || !account.IsCallForwardEnabled()
                || !CDefinesList.Instance().IsRcsEdition())
            HidePreference(R.string.keyCActPrefSettingsForwardList);
    }

    @Override
    protected void onPause()
    {
        // Copies the checkbox states into CSFoneSettings before SaveSettings, so the commit below
        // includes what the user changed here; the reverse order would commit the old values.
        SavePreferencesToTempAccount();

        // Commit the changes
        CSFoneClientManager.Instance().GetSettings().SaveSettings();
        // Called on every pause, whether or not any value changed. Re-registration below depends
        // on m_bRefreshRegistration, which only SavePreferencesToTempAccount sets, and only when
        // the call mode changed.
        CSFoneClientManager.Instance().UpdateMediaConfigurationA();

        //We need to re-register to apply the changes if the call mode type has changed
        if (m_bRefreshRegistration)
            CRegistration.Instance().Register();

        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
    	// Back always leads to the main settings page through GotoSettingsPage; the Activity
    	// default is not called.
    	GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
    }

    @Override
    protected int GetContentViewRes()
    {
        return R.layout.cactpref_standardlayout;
    }

    @Override
    protected int GetPreferencesXmlRes()
    {
        return R.xml.cactprefcalls;
    }

    @Override
    protected boolean UseDoneButton()
    {
        // No Done button on this page; values are saved from onPause.
        return false;
    }

    @Override
    protected String GetTitle()
    {
        return getString(R.string.TabBarItemSettingsLabel);
    }

    @Override
    protected String GetSubTitle()
    {
        return getString(R.string.SettingsCalls);
    }

    /**
     * Replaces the default change handling for call waiting with an unlockable-feature listener
     * and gives the forward list entry a click handler.
     */
    @Override
    protected void OverrideDefaultOnPreferenceChangeListener()
    {
    	// =================================================================================================================================================================
        //                                                                            Call Waiting
        // =================================================================================================================================================================
        findPreference(getString(R.string.keyCActPrefSettingsCallWaiting)).setOnPreferenceChangeListener(new COnPreferenceChangeListenerUnlockableFeatureCheckbox()
                                                                                            {
                                                                                                // Call waiting counts as locked while the settings
                                                                                                // cannot handle multiple SIP calls.
                                                                                                boolean IsLocked()
                                                                                                {
                                                                                                    return !CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls();
                                                                                                }

                                                                                                // The purchase tied to unlocking call waiting is the
                                                                                                // telephony pack.
                                                                                                CPurchaseFeature GetFeature()
                                                                                                {
                                                                                                    return CPurchaseFeature.ms_TELEPHONY_PACK;
                                                                                                }
                                                                                            });

        // The forward list entry has no value of its own; only clicks are handled.
        findPreference(getString(R.string.keyCActPrefSettingsForwardList)).setOnPreferenceClickListener(m_editForwardListListener);
    }

    /**
     * Despite the name, the values are read from the global CSFoneSettings, not from a
     * CSettingsSession account.
     */
    @Override
    protected void LoadPreferencesFromTempAccount()
    {
        // =================================================================================================================================================================
        //                                                                            Call Waiting
        // =================================================================================================================================================================
        if (!CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls())
        {
            // Without multiple SIP call support the checkbox is forced off, regardless of the
            // stored call waiting flag.
            SetPrefCheckBox(R.string.keyCActPrefSettingsCallWaiting, false);
            
            // The checkbox stays enabled when store purchases are on, so the user can still tap it
            // and reach the telephony pack listener; without a store it is greyed out.
            if (!CDefinesList.Instance().GetGuiStorePurchaseEnabled())
	            EnablePreference(R.string.keyCActPrefSettingsCallWaiting, false);
        }
        else
        {
            // In the supported case the checkbox mirrors the saved call waiting flag.
            SetPrefCheckBox(R.string.keyCActPrefSettingsCallWaiting, CSFoneClientManager.Instance().GetSettings().IsCallWaitingEnabled());
        }

        // =================================================================================================================================================================
        //                                                                            Anonymous Call
        // =================================================================================================================================================================
        SetPrefCheckBox(R.string.keyCActPrefSettingsAnonymousCall, CSFoneClientManager.Instance().GetSettings().IsAnonymousCall());

        // =================================================================================================================================================================
        //                                                                            Call Mode Type
        // =================================================================================================================================================================
        boolean bValue = GetCallModeType();
        // Checked means the effective call mode is VoIP, as computed by GetCallModeType.
        SetPrefCheckBox(R.string.keyCactPrefSettingsCallModeType, bValue);
    }

    /**
     * Writes the checkboxes into the global CSFoneSettings; the commit happens later, in onPause,
     * through SaveSettings.
     */
    @Override
    protected void SavePreferencesToTempAccount()
    {
        // =================================================================================================================================================================
        //                                                                            Call Waiting
        // =================================================================================================================================================================
        if (CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls())
        {
            // Call waiting is written only when multiple SIP calls are supported, so the
            // forced-off checkbox from loading never overwrites the stored flag.
            CheckBoxPreference checkboxPref = (CheckBoxPreference) findPreference(getString(R.string.keyCActPrefSettingsCallWaiting));
            CSFoneClientManager.Instance().GetSettings().EnableCallWaiting(checkboxPref.isChecked());
        }

        // =================================================================================================================================================================
        //                                                                            Anonymous Call
        // =================================================================================================================================================================
        CheckBoxPreference checkboxPref = (CheckBoxPreference) findPreference(getString(R.string.keyCActPrefSettingsAnonymousCall));
        // If the anonymous call entry is not found, the stored value is left untouched.
        if (checkboxPref != null)
            CSFoneClientManager.Instance().GetSettings().SetAnonymousCall(checkboxPref.isChecked());

        // =================================================================================================================================================================
        //                                                                            Call Mode Type
        // =================================================================================================================================================================
        boolean bPreviousMode = GetCallModeType();
        CheckBoxPreference checkboxCallMode = (CheckBoxPreference) findPreference(getString(R.string.keyCactPrefSettingsCallModeType));
        // Nothing is written and no re-registration is requested when the entry is missing or the
        // checkbox equals the current effective mode. Example: mode DEFAULT with an account
        // default of VoIP gives bPreviousMode true; unchecking then stores NATIVE and sets
        // m_bRefreshRegistration.
        if (checkboxCallMode != null
                && checkboxCallMode.isChecked() != bPreviousMode)
        {
        	m_bRefreshRegistration = true;
            // Checked stores an explicit VoIP mode and unchecked an explicit native mode; DEFAULT
            // is never written back from this page.
            if (checkboxCallMode.isChecked())
                CSFoneClientManager.Instance().GetSettings().SetCallModeType(CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_VOIP);
            else
                CSFoneClientManager.Instance().GetSettings().SetCallModeType(CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_NATIVE);
        }
    }

    /**
     * Maps the stored call mode to the checkbox state. NATIVE gives false. DEFAULT follows the
     * active account's default, giving false when there is no active account or its default is not
     * VoIP. Any other value, such as VOIP, gives true.
     */
    private boolean GetCallModeType()
    {
        boolean bValue = false;
        switch(CSFoneClientManager.Instance().GetSettings().GetCallModeType())
        {
            case eCALL_MODE_TYPE_NATIVE:
                bValue = false;
                break;

            case eCALL_MODE_TYPE_DEFAULT:
                CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                if (accountSettings != null
                    && accountSettings.GetCallModeTypeDefault() == CSFoneAccountSettings.ECallModeTypeDefault.eCALL_MODE_TYPE_VOIP)
                    bValue = true;
                break;

            default:
                bValue = true;
                break;
        }

        return bValue;
    }

    // =================================================================================================================================================================
    // =================================================================================================================================================================
    // ====================================================                  EVENTS                 ====================================================================
    // =================================================================================================================================================================
    // =================================================================================================================================================================
    Preference.OnPreferenceClickListener m_editForwardListListener = new Preference.OnPreferenceClickListener()
    {
        // Opens the forward list page and returns true to mark the click as handled.
        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            GotoSettingsPage(ESettingsPage.eCALLS_FORWARD_LIST);
            return true;
        }
    };
}
