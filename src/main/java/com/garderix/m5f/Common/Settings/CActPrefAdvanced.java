/*
 * Backs the advanced account settings screen: it copies values from the account held by
 * CSettingsSession into preference widgets, lets the user edit them, and writes the widget values
 * back to that same account object. LoadPreferencesFromTempAccount and
 * SavePreferencesToTempAccount are the two directions of this copy and must stay in step, since
 * special values such as 0 meaning none or disabled are encoded on load and decoded on save.
 * OverrideDefaultOnPreferenceChangeListener wires click listeners that open sub-pages and change
 * listeners that validate or reformat what the user types. OnPostCreate hides entries ruled out by
 * build flags or codec support, and load disables or forces off entries whose codec is not
 * unlocked.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.ActBase.CSfonePreferenceActivity;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CSupportedCodecHelper;
import com.garderix.m5f.Common.Library.Swig.EEventTransport;
import com.garderix.m5f.Common.Library.Swig.IEndpointAudioConfig;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

/**
 * The settings base class supplies the helpers used throughout (SetPrefEditText, SetPrefCheckBox,
 * SetPrefList, EnablePreference, GotoSettingsPage); this class only decides which keys map to
 * which account fields.
 */
public class CActPrefAdvanced extends CActSettingsBase
{
    /**
     * Shared by every entry that opens another settings page; the clicked key is compared against
     * each key resource in turn and the first match picks the ESettingsPage to open.
     */
    Preference.OnPreferenceClickListener m_nextActivityListener = new Preference.OnPreferenceClickListener()
    {
        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Each branch looks up the key string again with getString, so a key added to the XML
            // also needs a branch here and a registration in
            // OverrideDefaultOnPreferenceChangeListener.
            if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedCodecsWifi)))
            {
                GotoSettingsPage( ESettingsPage.eCODECSWIFI);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedCodecs3G)))
            {
                GotoSettingsPage( ESettingsPage.eCODECS3G);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedKeepAlive)))
            {
                GotoSettingsPage( ESettingsPage.eKEEPALIVE);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedHoldAndResume)))
            {
                GotoSettingsPage( ESettingsPage.eHOLD_AND_RESUME);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedBandwidthModifier)))
            {
                GotoSettingsPage( ESettingsPage.eBANDWIDTH_MODIFIER);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsServiceVideo)))
            {
                // The video page is gated on the purchase state: when the client settings say
                // video calls cannot be made, the purchase flow for the video feature is shown
                // instead of the video codec list.
                if(!CSFoneClientManager.Instance().GetSettings().CanMakeVideoCalls())
                    ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_VIDEO_CALLS);
                else
                    GotoSettingsPage( ESettingsPage.eVIDEO_CODECS_LIST);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsServiceGSMAVideoSharing)))
            {
                GotoSettingsPage( ESettingsPage.eIMS_SERVICE_VIDEO_SHARING);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsServiceGSMAImageSharing)))
            {
                GotoSettingsPage( ESettingsPage.eIMS_SERVICE_IMAGE_SHARING);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsServiceFileTransfer)))
            {
                GotoSettingsPage( ESettingsPage.eIMS_SERVICE_FILE_TRANSFER_ADVANCED);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsServiceIM)))
            {
                GotoSettingsPage( ESettingsPage.eIMS_SERVICE_IM_ADVANCED);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedAdHocConference)))
            {
                GotoSettingsPage( ESettingsPage.eADHOC_CONFERENCE);
                
            }else if (preference.getKey().equals( getString(R.string.keyCActPrefTelUri)))
            {
                GotoSettingsPage( ESettingsPage.eTEL_URI);
            }
            else if (preference.getKey().equals( getString(R.string.keyCActPrefAdvancedImsCapabilityDiscovery)))
            {
                GotoSettingsPage( ESettingsPage.eCAPABILITY_DISCOVERY);
            }
            
            // Returns true for every key, matched or not, so an unmatched key is consumed silently
            // with no navigation.
            return true;
        }
    };

    //keyCActPrefAdvancedDtmfMethod
    Preference.OnPreferenceChangeListener m_dtmfMethodListener = new Preference.OnPreferenceChangeListener()
    {
        // Returning false stops the framework from storing newValue itself;
        // SetDtmfMethodPreference writes the value and also toggles the NTE payload entry in one
        // place.
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            SetDtmfMethodPreference( (String)newValue);
            return false;
        }
    };


    //keyCActPrefAdvancedMaxPayloadTypes
    Preference.OnPreferenceChangeListener m_maxPayloadTypesListener = new Preference.OnPreferenceChangeListener()
    {
        // The typed text is parsed and stored as a number, so input such as "05" is written back
        // as 5. Returning false keeps the framework from also storing the raw string.
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            String i_szValue = (String) newValue;
            int nNewValue = CIntegerHelper.StringToInt(i_szValue);
            SetPrefEditText( R.string.keyCActPrefAdvancedMaxPayloadTypes, nNewValue);
            // Zero means every payload type is negotiated, so the summary shows the none text
            // instead of "0", matching how LoadPreferencesFromTempAccount shows a stored 0.
            if(nNewValue == 0)
                UpdateSummaryEditText(R.string.keyCActPrefAdvancedMaxPayloadTypes, getString(R.string.GeneralNone) );
            return false;
        }
    };

    /**
     * Bounds handed to the ranged listener for the session timer; 65535 is the largest 16-bit
     * unsigned value.
     */
    final int nLOWSESSIONTIMER = 90;
    final int nHIGHSESSIONTIMER = 65535;

    /**
     * Built on the ranged listener with the bounds above and the invalid-session-timer message,
     * but 0 is caught before the range check so it can mean disabled.
     */
    Preference.OnPreferenceChangeListener m_sessionTimerListener = new CSfonePreferenceActivity.CRangedEditTextPreferenceListener( nLOWSESSIONTIMER, nHIGHSESSIONTIMER, R.string.SettingsInvalidSessionTimer) {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            String i_szValue = (String) newValue;
            int nNewValue = CIntegerHelper.StringToInt(i_szValue);
            // Zero is let through even though it lies below the lower bound of 90. Example:
            // entering "0" stores 0 with the disabled summary, while "30" or "120" are passed to
            // the base listener with its 90 to 65535 bounds.
            if(nNewValue == 0)
            {
                SetPrefEditText( R.string.keyCActPrefAdvancedSessionTimer, 0);
                UpdateSummaryEditText(R.string.keyCActPrefAdvancedSessionTimer, getString(R.string.GeneralDisabled) );
            }
            else 
                super.onPreferenceChange(preference, newValue);
            // False for every input, so the value is stored only by the explicit SetPrefEditText
            // call here or by whatever the base listener does.
            return false;
        }
    };

    @Override
    public void OnPostCreate()
    {
        // The base class runs first so the preference tree exists before entries are hidden from
        // it.
        super.OnPostCreate();

        // The whole IMS service category goes only when both video and the RCS edition are off; if
        // either is on, the category stays and only the entries for the missing feature are
        // removed below.
        if(!CDefinesList.Instance().GetGuiVideoSupportEnabled() && !CDefinesList.Instance().IsRcsEdition() )
            HidePreference(R.string.keyCActPrefAdvancedImsServiceCategory);
        if(!CDefinesList.Instance().GetGuiVideoSupportEnabled())
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedImsServiceCategory, R.string.keyCActPrefAdvancedImsServiceVideo);
        // These four entries are RCS services, so a non-RCS build removes them. Example: video on
        // and RCS off leaves the category with just the video entry.
        if(!CDefinesList.Instance().IsRcsEdition())
        {
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedImsServiceCategory, R.string.keyCActPrefAdvancedImsServiceGSMAVideoSharing);
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedImsServiceCategory, R.string.keyCActPrefAdvancedImsServiceGSMAImageSharing);
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedImsServiceCategory, R.string.keyCActPrefAdvancedImsServiceFileTransfer);
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedImsServiceCategory, R.string.keyCActPrefAdvancedImsServiceIM);
        }

        if(!CDefinesList.Instance().GetGuiAdHocConferenceEnabled())
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedUserAccountCategory, R.string.keyCActPrefAdvancedAdHocConference);

        // AMR-WB voice activity detection and packing mode only matter when the codec helper
        // reports that codec as supported, so both options are removed otherwise.
        if(!CSupportedCodecHelper.Instance().IsCodecSupported( CSFoneAccountSettings.ECodec.eAMR_WB))
        {
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedMediaOptionCategory, R.string.keyCActPrefAdvancedAmrWbVad);
            HidePreferenceFromCategory(R.string.keyCActPrefAdvancedMediaOptionCategory, R.string.keyCActPrefAdvancedAmrWbMode);
        }


    }

    @Override
    public void onBackPressed()
    {
        // Back does not pop the activity stack; it always goes to the account settings page.
        GotoSettingsPage( ESettingsPage.eACCOUNT);
    }

    @Override
    protected int GetContentViewRes()
    {
        return R.layout.cactpref_standardlayout;
    }

    @Override
    protected int GetPreferencesXmlRes()
    {
        return  R.xml.cactprefadvanced;
    }

    @Override
    protected String GetSubTitle()
    {
        return getString(R.string.SettingsAdvanced);
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
        // All reads come from the temporary account held by the settings session, which
        // SavePreferencesToTempAccount writes back into.
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        SetPrefEditText( R.string.keyCActPrefAdvancedDisplayName, account.GetDisplayName().CStr() );
        // The false argument is passed through to the account getter unchanged; its meaning lies
        // with the account settings class.
        SetPrefEditText( R.string.keyCActPrefAdvancedAuthName,  account.GetAuthenticationUsername(false).CStr() );
        SetPrefEditText( R.string.keyCActPrefAdvancedEmptyAuthHeaderName,  account.GetEmptyAuthorizationHeaderName().CStr() );
        SetPrefEditText( R.string.keyCActPrefAdvancedNumber, account.GetVoicemailNumber().CStr() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedSubscribeMwi, account.IsMwiEnabled() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedPAssociatedProcessing, account.IsPAssociatedProcessingEnabled() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedSipInstance, account.IsSipInstanceEnabled() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedCompleteCapsInOffers, account.GetUseCompleteCapsInOffers() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedForceUpdateMaxPayloadTypes, account.GetUpdateSessionWithMaxNegotiatedPayloadTypes() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedAllowSecondCallHold, account.IsSecondCallHoldEnabled() );
        SetPrefCheckBox( R.string.keyCActPrefAdvancedUnattendedTransfer, account.IsUnattendedTransferEnabled() );
        SetPrefList( R.string.keyCActPrefAdvancedTransferMethod, R.array.astrSipTransferMethod, account.GetSipTransferMethod() );

        // Redial method is kept in a separate helper so that load and save of that list use the
        // same pair of resource strings.
        LoadRedialMethod();

        // Each known DTMF transport maps to the display string the list uses as its value; any
        // other transport leaves the list as the XML set it. Going through SetDtmfMethodPreference
        // also enables the NTE payload entry only for the NTE case.
        switch (account.GetDtmfTransportMethod())
        {
        case eET_RTP_INBAND:
            SetDtmfMethodPreference(  getString(R.string.SettingsRtpInBand));
            break;
        case eET_RTP_NTE:
            SetDtmfMethodPreference(  getString(R.string.SettingsNte));
            break;
        case eET_SIP_INFO:
            SetDtmfMethodPreference(  getString(R.string.SettingsSipInfo));
            break;
        default:
            break;
        }

        SetPrefEditText(R.string.keyCActPrefAdvancedNtePayload, (int)account.GetDtmfNtePayloadNumber() );


        //Check for none.  None is 0 payload types (all are negotiated if the list of payload types is 0)
        //We use 0 as a special code for all payload types were negotiated
        if(account.GetMaxNegotiatedPayloadTypes() == 0)
        {
            // Stored 0 is written as 0 with the none summary so the field does not read as a
            // literal zero limit.
            SetPrefEditText(R.string.keyCActPrefAdvancedMaxPayloadTypes, 0);
            UpdateSummaryEditText(R.string.keyCActPrefAdvancedMaxPayloadTypes, getString(R.string.GeneralNone) );
        }
        else
            SetPrefEditText(R.string.keyCActPrefAdvancedMaxPayloadTypes, (int)account.GetMaxNegotiatedPayloadTypes() );


        //Check for disabled
        if(account.GetCallSessionExpirationTimerSec() == 0)
        {
            // A session expiration of 0 is shown as disabled, mirroring the special case in
            // m_sessionTimerListener.
            SetPrefEditText(R.string.keyCActPrefAdvancedSessionTimer, 0);
            UpdateSummaryEditText(R.string.keyCActPrefAdvancedSessionTimer, getString(R.string.GeneralDisabled) );
        }
        else
            SetPrefEditText(R.string.keyCActPrefAdvancedSessionTimer, account.GetCallSessionExpirationTimerSec() );

        // The list is filled from the session refresh mode through the string array that
        // SavePreferencesToTempAccount uses to read it back.
        SetPrefList( R.string.keyCActPrefAdvancedSessionRefreshMode, R.array.astrSettingsSessionRefreshMode, account.GetCallSessionRefreshMode() );


        //Code for "Force Complete Capabilities"
        if(account.GetUseCompleteCapsInOffers() || account.GetMaxNegotiatedPayloadTypes() == 0)
        {
            // Forcing session updates with the maximum payload types makes no sense when complete
            // capabilities are always offered or every payload type is negotiated, so the checkbox
            // is greyed out. It is only ever disabled here and never re-enabled on this screen.
            EnablePreference(R.string.keyCActPrefAdvancedForceUpdateMaxPayloadTypes, false);
        }

        

        CSFoneSettings Settings = CSFoneClientManager.Instance().GetSettings();

        // Codec-specific options are read from the account only when the client settings report
        // the codec as unlocked.
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eILBC))
            SetPrefCheckBox( R.string.keyCActPrefAdvancedIlbcMode20, account.GetIlbcPreferredMode().equals( IEndpointAudioConfig.EIlbcMode.eILBC_MODE_20));
        else
        {
            // A locked iLBC codec shows mode 20 unchecked and disabled; save skips iLBC in that
            // case, so the account keeps its stored mode.
            SetPrefCheckBox( R.string.keyCActPrefAdvancedIlbcMode20, false);
            EnablePreference(R.string.keyCActPrefAdvancedIlbcMode20, false);
        }
        
        // A locked G.729 shows VAD unchecked but still enabled, so the unlock listener set in
        // OverrideDefaultOnPreferenceChangeListener can offer the purchase when the user taps it.
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eG729))
            SetPrefCheckBox( R.string.keyCActPrefAdvancedG729Vad, account.IsG729CodecVadEnabled() );
        else
            SetPrefCheckBox( R.string.keyCActPrefAdvancedG729Vad, false );
        
        // A locked AMR-WB shows VAD unchecked; save skips AMR-WB fields while locked, so the
        // stored values are not overwritten by this false.
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eAMR_WB))
            SetPrefCheckBox( R.string.keyCActPrefAdvancedAmrWbVad, account.IsAmrWbCodecVadEnabled() );
        else
            SetPrefCheckBox( R.string.keyCActPrefAdvancedAmrWbVad, false );
        
        // Only octet-aligned is checked for explicitly; any other mode is shown as
        // bandwidth-efficient.
        if(account.GetAmrWbCodecMode() == CSFoneAccountSettings.EAmrWbCodecMode.eAMRWB_CODEC_MODE_OCTET_ALIGN)
            SetPrefList( R.string.keyCActPrefAdvancedAmrWbMode, R.string.SettingsAmrWbModeOctetAligned );
        else
            SetPrefList( R.string.keyCActPrefAdvancedAmrWbMode, R.string.SettingsAmrWbModeBandwidthEfficient );

        // Single-element arrays act as out parameters for the two range getters below; each stays
        // 0 if a getter leaves it unset.
        int[] nStartLocalSipPort = {0};
        int[] nEndLocalSipPort = {0};
        int[] nStartLocalRtpPort = {0};
        int[] nEndLocalRtpPort = {0};

        account.GetLocalSipPortRange(nStartLocalSipPort, nEndLocalSipPort);
        account.GetRtpPorts(nStartLocalRtpPort, nEndLocalRtpPort);

        SetPrefEditText( R.string.keyCActPrefAdvancedDialPlusAs, account.GetDialPlusAs().CStr() );
        SetPrefEditText( R.string.keyCActPrefAdvancedPrefixToRemove, account.GetDialPrefixToRemove().CStr() );
        SetPrefEditText( R.string.keyCActPrefAdvancedPrefixToAdd, account.GetDialPrefixToAppend().CStr() );
        SetPrefEditText( R.string.keyCActPrefAdvancedLocalSipPortStart,  nStartLocalSipPort[0] );
        SetPrefEditText( R.string.keyCActPrefAdvancedLocalSipPortEnd, nEndLocalSipPort[0] );
        SetPrefEditText( R.string.keyCActPrefAdvancedRtpPortStart, nStartLocalRtpPort[0] );
        SetPrefEditText( R.string.keyCActPrefAdvancedRtpPortEnd, nEndLocalRtpPort[0] );

        // The keep-alive is written as a string, the same form its change listener stores after
        // clamping.
        SetPrefEditText( R.string.keyCActPrefAdvancedRtpKeepAlive, String.valueOf(account.GetRtpKeepAliveS()) );

        SetPrefCheckBox( R.string.keyCActPrefAdvancedFeatureTagMMTel, account.IsMMTelSupported() );
        //Don't enable a preference if the parent preference is not enabled
        SetPrefSummary( R.string.keyCActPrefAdvancedImsServiceVideo, account.IsVideoEnabled() );
        // With video off, video sharing is greyed out and its summary is left untouched; with
        // video on, the summary reflects the sharing setting.
        if(!account.IsVideoEnabled() )
            EnablePreference(R.string.keyCActPrefAdvancedImsServiceGSMAVideoSharing, false);
        else
            SetPrefSummary( R.string.keyCActPrefAdvancedImsServiceGSMAVideoSharing, account.IsGSMAVideoSharingSupported() );
        SetPrefSummary( R.string.keyCActPrefAdvancedImsServiceGSMAImageSharing, account.IsGSMAImageSharingSupported() );
        SetPrefSummary( R.string.keyCActPrefAdvancedImsServiceFileTransfer, account.IsFileTransferSupported() );
        SetPrefSummary( R.string.keyCActPrefAdvancedImsServiceIM, account.IsSipIMSupported() );
        SetPrefSummary( R.string.keyCActPrefAdvancedImsCapabilityDiscovery, account.IsCapabilityDiscoveryEnabled());

        

    }

    @Override
    protected void OverrideDefaultOnPreferenceChangeListener()
    {
        //All preferences needing to launch another preference page are assigned to m_nextActivityListener
        findPreference( getString(R.string.keyCActPrefAdvancedCodecsWifi)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedCodecs3G)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedKeepAlive)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedHoldAndResume)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedBandwidthModifier)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsServiceVideo)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsServiceGSMAImageSharing)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsServiceGSMAVideoSharing)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsServiceFileTransfer)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsServiceIM)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedAdHocConference)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefTelUri)).setOnPreferenceClickListener(m_nextActivityListener);
        findPreference( getString(R.string.keyCActPrefAdvancedImsCapabilityDiscovery)).setOnPreferenceClickListener(m_nextActivityListener);
        

        findPreference( getString(R.string.keyCActPrefAdvancedDtmfMethod)).setOnPreferenceChangeListener(m_dtmfMethodListener);
        // The NTE payload number is limited to 96 through 125 by a ranged listener with its own
        // error message.
        findPreference( getString(R.string.keyCActPrefAdvancedNtePayload)).setOnPreferenceChangeListener(new CSfonePreferenceActivity.CRangedEditTextPreferenceListener( 96, 125, R.string.SettingsInvalidNTEPayload));
        findPreference( getString(R.string.keyCActPrefAdvancedMaxPayloadTypes)).setOnPreferenceChangeListener(m_maxPayloadTypesListener);
        findPreference( getString(R.string.keyCActPrefAdvancedSessionTimer)).setOnPreferenceChangeListener(m_sessionTimerListener);

        // One port listener instance serves all four port fields, so it must not keep per-field
        // state.
        CSfonePreferenceActivity.CPortEditTextPreferenceListener AdvancedPortsListener = new CSfonePreferenceActivity.CPortEditTextPreferenceListener();
        findPreference( getString(R.string.keyCActPrefAdvancedLocalSipPortEnd)).setOnPreferenceChangeListener(AdvancedPortsListener);
        findPreference( getString(R.string.keyCActPrefAdvancedLocalSipPortStart)).setOnPreferenceChangeListener(AdvancedPortsListener);
        findPreference( getString(R.string.keyCActPrefAdvancedRtpPortEnd)).setOnPreferenceChangeListener(AdvancedPortsListener);
        findPreference( getString(R.string.keyCActPrefAdvancedRtpPortStart)).setOnPreferenceChangeListener(AdvancedPortsListener);

        // The G.729 VAD checkbox uses the unlockable-feature listener; IsLocked reads the current
        // unlock state each time and GetFeature names what to buy.
        findPreference( getString(R.string.keyCActPrefAdvancedG729Vad) ).setOnPreferenceChangeListener( new COnPreferenceChangeListenerUnlockableFeatureCheckbox()
        {  
            @Override boolean IsLocked(){
                return !CSFoneClientManager.Instance().GetSettings().IsCodecUnlocked(CSFoneAccountSettings.ECodec.eG729);
            }
            
            @Override CPurchaseFeature GetFeature(){
                return CPurchaseFeature.ms_G729_CODEC;
            }
        });
        
        
        findPreference( getString(R.string.keyCActPrefAdvancedRtpKeepAlive)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {

                // Values above 0xFFFF are clamped to 65535 and stored as that string. Example:
                // "70000" becomes "65535", while "300" is stored exactly as typed.
                int nTemp = CIntegerHelper.StringToInt((String)newValue);
                Object OValueToSave = newValue; 
                if(nTemp > (int)0xFFFF)
                {
                    nTemp = (int)0xFFFF;
                    OValueToSave = String.valueOf(nTemp);
                }
                
                SetPrefEditText(preference.getKey(), (String)OValueToSave);
                // False prevents the framework from storing the unclamped text on its own.
                return false;
            }
        });
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
        // Writes back to the same session account object that LoadPreferencesFromTempAccount read,
        // field by field, mostly in the same order.
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        account.SetDisplayName( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedDisplayName))).getText() );
        account.SetAuthenticationUsername(( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedAuthName))).getText()) );
        // Unlike the other text fields, this value is wrapped in a CString before being passed to
        // the setter.
        account.SetEmptyAuthorizationHeaderName( new CString( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedEmptyAuthHeaderName))).getText()) );
        account.SetVoicemailNumber( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedNumber))).getText() );
        account.EnableMwi( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedSubscribeMwi))).isChecked() );
        account.EnablePAssociatedProcessing( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedPAssociatedProcessing))).isChecked() );
        account.SetSipInstance( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedSipInstance))).isChecked() );
        account.SetUseCompleteCapsInOffers( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedCompleteCapsInOffers))).isChecked()  );
        account.SetUpdateSessionWithMaxNegotiatedPayloadTypes( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedForceUpdateMaxPayloadTypes))).isChecked() );
        account.EnableSecondCallHold( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedAllowSecondCallHold))).isChecked() );
        account.EnableUnattendedTransfer( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedUnattendedTransfer))).isChecked() );
        // The enum is looked up by the list value's position in the string array, with
        // hold-then-REFER as the fallback value passed in.
        account.SetSipTransferMethod( GetPrefListEnum( R.string.keyCActPrefAdvancedTransferMethod, R.array.astrSipTransferMethod, CSFoneAccountSettings.ESipTransferMethod.eSIP_TRANSFER_METHOD_HOLD_REFER) );
        SaveRedialMethod();        

        // In-band and NTE are matched by display string; any other value, including SIP INFO,
        // falls through to SIP INFO.
        if( ((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedDtmfMethod))).getValue().equals(getString(R.string.SettingsRtpInBand)) )
            account.SetDtmfTransportMethod( EEventTransport.eET_RTP_INBAND);
        else if( ((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedDtmfMethod))).getValue().equals(getString(R.string.SettingsNte)) )
            account.SetDtmfTransportMethod( EEventTransport.eET_RTP_NTE);
        else
            account.SetDtmfTransportMethod( EEventTransport.eET_SIP_INFO);

        // The text stored by the max payload listener is parsed back, so 0, shown as none, is
        // saved as 0.
        String strMaxPayloadTypes = ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedMaxPayloadTypes))).getText();
        int nNewValue = CIntegerHelper.StringToInt(strMaxPayloadTypes);
        account.SetMaxNegotiatedPayloadTypes(nNewValue );

        // A session timer shown as disabled was stored as 0 and is saved as 0.
        String strSessionTimer = ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedSessionTimer))).getText();
        nNewValue = CIntegerHelper.StringToInt(strSessionTimer);
        account.SetCallSessionExpirationTimerSec( nNewValue);
        // Falls back to reusing the previous SDP when the list value is not found in the refresh
        // mode array.
        account.SetCallSessionRefreshMode(GetPrefListEnum(R.string.keyCActPrefAdvancedSessionRefreshMode, R.array.astrSettingsSessionRefreshMode, CSFoneAccountSettings.ECallSessionRefreshMode.eCSRM_TRY_TO_REUSE_PREVIOUS_SDP ));


        

        // The NTE payload is written only when the field has text, and Integer.valueOf requires
        // that text to be a decimal integer.
        if(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedNtePayload))).getText() != null)
            account.SetDtmfNtePayloadNumber( Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedNtePayload))).getText()) );
        
        CSFoneSettings Settings = CSFoneClientManager.Instance().GetSettings();
        
        // iLBC mode is saved only while unlocked; an unchecked box means mode 30, so the checkbox
        // is a two-way choice between 20 and 30.
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eILBC))
        {
            if( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedIlbcMode20))).isChecked() )
                account.SetIlbcPreferredMode(IEndpointAudioConfig.EIlbcMode.eILBC_MODE_20);
            else
                account.SetIlbcPreferredMode(IEndpointAudioConfig.EIlbcMode.eILBC_MODE_30);
        }
        
        // Skipped when G.729 is locked, so the forced-false checkbox from load never overwrites
        // the stored VAD flag.
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eG729))
            account.EnableG729CodecVad( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedG729Vad))).isChecked() );
        
        if (Settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eAMR_WB))
        {
            account.EnableAmrWbCodecVad( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedAmrWbVad))).isChecked() );

            // Octet-aligned is matched by its display string; every other value saves as
            // bandwidth-efficient.
            if( ((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedAmrWbMode))).getValue().equals(getString(R.string.SettingsAmrWbModeOctetAligned)) )
                account.SetAmrWbCodecMode(CSFoneAccountSettings.EAmrWbCodecMode.eAMRWB_CODEC_MODE_OCTET_ALIGN);
            else
                account.SetAmrWbCodecMode( CSFoneAccountSettings.EAmrWbCodecMode.eAMRWB_CODEC_MODE_BANDWITDH_EFFICIENT);
        }
        
        
        account.SetDialPlusAs( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedDialPlusAs))).getText() );
        account.SetDialPrefixToRemove( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedPrefixToRemove))).getText() );
        account.SetDialPrefixToAppend( ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedPrefixToAdd))).getText() );
        // Both ends of the SIP port range must have text before either is written, so a
        // half-filled range changes neither end.
        if(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedLocalSipPortStart))).getText() != null && ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedLocalSipPortEnd))).getText() != null )
        {
            account.SetLocalSipPortRangeStart( Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedLocalSipPortStart))).getText()) );
            account.SetLocalSipPortRangeEnd( Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedLocalSipPortEnd))).getText()) );
        }
        // The RTP range is set by one call with both ends, again only when both fields have text.
        if(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedRtpPortStart))).getText() != null && ((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedRtpPortEnd))).getText() != null )
            account.SetRtpPorts( Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedRtpPortStart))).getText()), Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedRtpPortEnd))).getText()) );

        // The keep-alive text was already clamped to at most 65535 by its change listener.
        int nValue = CIntegerHelper.StringToInt(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedRtpKeepAlive))).getText());
        account.SetRtpKeepAliveS( nValue );

        account.SetMMTelSupported( ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefAdvancedFeatureTagMMTel))).isChecked() ) ;
    }

    /**
     * Called from both the DTMF change listener and load, so the NTE payload entry is enabled
     * exactly when the chosen method string equals the NTE string.
     */
    private void SetDtmfMethodPreference(String strValue)
    {
        EnablePreference(R.string.keyCActPrefAdvancedNtePayload, strValue.equals(getString(R.string.SettingsNte)));

        SetPrefList(R.string.keyCActPrefAdvancedDtmfMethod, strValue);
    }

    /**
     * Maps the redial list back to the account flag: the SIP URI choice keeps host and port in the
     * peer URI, and any other choice removes them. Nothing is written if the list or the account
     * is missing.
     */
    protected void SaveRedialMethod()
    {
        ListPreference RedialMethod = (ListPreference)findPreference( getString(R.string.keyCActPrefAdvancedRedialMethod) );
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        if(RedialMethod != null && account != null)
        {
            if( RedialMethod.getValue().equals(getString(R.string.SettingsSipUri)) )
                account.SetRemoveHostPortFromPeerSipUriEnabled(false);
            else
                account.SetRemoveHostPortFromPeerSipUriEnabled(true);
        }        
    }

    /**
     * Inverse of SaveRedialMethod; with no account, or with the flag off, the list shows the SIP
     * URI choice.
     */
    protected void LoadRedialMethod()
    {
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        if(account != null && account.IsRemoveHostPortFromPeerSipUriEnabled())
            SetPrefList( R.string.keyCActPrefAdvancedRedialMethod, R.string.SettingsSelectRedialMethodSipUsername );
        else
            SetPrefList( R.string.keyCActPrefAdvancedRedialMethod, R.string.SettingsSipUri );
    }
}
