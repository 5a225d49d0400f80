/*
 * Central table of per-build choices for the app: which activity each screen opens, which
 * interface features are on, and which URLs and credentials are used for provisioning, help pages
 * and web views. One instance is kept by CFactory under eDEFINESLIST and fetched through
 * Instance(); the factory hands it a Context through FactoryInitialize, and most intent and string
 * methods read that Context. Nearly every method is a plain overridable getter returning a fixed
 * default, so a subclass registered with the factory can change behaviour one method at a time.
 * The few methods with logic read live settings from CSFoneClientManager, and the URL builders
 * pass their base strings through AddEncodedUrlParameters.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.InAppPurchase.CActStorePurchase;
import com.garderix.m5f.Common.InAppPurchase.CActStorePurchaseFeature;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Settings.CActNewAccountWizard;
import com.garderix.m5f.Common.Settings.CActPreconfIpPbxSelection;
import com.garderix.m5f.Common.Settings.CActPreconfItspSelection;
import com.garderix.m5f.Common.Settings.CActPrefAccount;
import com.garderix.m5f.Common.Settings.CActPrefAccountList;
import com.garderix.m5f.Common.Settings.CActPrefAdHocConference;
import com.garderix.m5f.Common.Settings.CActPrefAdvanced;
import com.garderix.m5f.Common.Settings.CActPrefAdvancedFileTransfer;
import com.garderix.m5f.Common.Settings.CActPrefAdvancedIM;
import com.garderix.m5f.Common.Settings.CActPrefAppUpdateNotification;
import com.garderix.m5f.Common.Settings.CActPrefBandwidthModifier;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumber;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumbers;
import com.garderix.m5f.Common.Settings.CActPrefCalls;
import com.garderix.m5f.Common.Settings.CActPrefCapabilityDiscovery;
import com.garderix.m5f.Common.Settings.CActPrefCodecs;
import com.garderix.m5f.Common.Settings.CActPrefFileTransfer;
import com.garderix.m5f.Common.Settings.CActPrefHoldAndResume;
import com.garderix.m5f.Common.Settings.CActPrefIM;
import com.garderix.m5f.Common.Settings.CActPrefImageSharing;
import com.garderix.m5f.Common.Settings.CActPrefKeepAlive;
import com.garderix.m5f.Common.Settings.CActPrefPresence;
import com.garderix.m5f.Common.Settings.CActPrefPresenceAndXcap;
import com.garderix.m5f.Common.Settings.CActPrefPresenceAndXcapPresence;
import com.garderix.m5f.Common.Settings.CActPrefPresenceAuthList;
import com.garderix.m5f.Common.Settings.CActPrefServers;
import com.garderix.m5f.Common.Settings.CActPrefSettings;
import com.garderix.m5f.Common.Settings.CActPrefTelUri;
import com.garderix.m5f.Common.Settings.CActPrefTraceNodes;
import com.garderix.m5f.Common.Settings.CActPrefVideo;
import com.garderix.m5f.Common.Settings.CActPrefVideoSharing;
import com.garderix.m5f.Common.Settings.CActPrefXcap;
import com.garderix.m5f.Common.Utils.CMailToSupportHelper;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CWebClient;

import java.util.ArrayList;

/**
 * Implements the factory initialization interface so that CFactory can give the shared instance
 * its Context after construction and take it away again at shutdown.
 */
public class CDefinesList implements CFactory.IFactoryInitialization {
    /**
     * Set only by FactoryInitialize and cleared by FactoryFinalize; every method that builds an
     * Intent, reads a resource or checks orientation dereferences it, so calling those before
     * initialization or after finalization throws a NullPointerException.
     */
    protected Context m_context;

    public CDefinesList() {
        super();
        m_context = null;
    }

    /**
     * Returns whatever object the factory holds for eDEFINESLIST, cast to this type, so callers
     * get a subclass's overrides when the factory registered one; the result can be null, which
     * CanExecuteAppUpdateNotificationRequest guards against.
     */
    public static CDefinesList Instance() {
        return (CDefinesList)CFactory.Get(CFactory.EClass.eDEFINESLIST);
    }

    public boolean GetNotificationBarShowNewMwiMessages() {
        return true;
    }

    public boolean GetNotificationBarShowMissedCalls() {
        return true;
    }

    public CMailToSupportHelper GetSupportMailSender() {
        return new CMailToSupportHelper(m_context);
    }

    /**
     * Builds "<application name>/<version name> Android/<OS release>" from two string resources
     * and Build.VERSION.RELEASE, so it needs an initialized context.
     */
    public String GetUserAgent() {
        return String.format("%s/%s Android/%s", m_context.getString(R.string.appApplicationName), m_context.getString(R.string.VersionName), Build.VERSION.RELEASE);
    }

    public boolean IsScreenLarge() {
        return false;
    }

    public boolean IsSamsungDevice() {
        // Compares the manufacturer name reported by CDeviceInfo with one fixed string, ignoring
        // case; HideFileExplorer relies on this result.
        return (CDeviceInfo.GetManufacturerName().equalsIgnoreCase("samsung"));
    }

    public boolean IsLandscapeMode() {
        // Reads the current resource configuration on every call, so the answer follows rotation
        // rather than being cached.
        return m_context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean ShouldAlwaysOpenOngoingCall() {
        return true;
    }

    public CSFoneClientManager.EWhiteLabel GetEngineWhiteLabel() {
        return CSFoneClientManager.EWhiteLabel.eWHITE_LABEL_DEFAULT;
    }

    public Intent GetServiceIntent() {
        return new Intent(m_context, CSvcSfone.class);
    }

    public Intent GetIntentAbout() {
        return new Intent(m_context, CActAbout.class);
    }

    public Intent GetIntentNetworkDiagnostic() {
        return new Intent(m_context, CActNetworkDiagnostic.class);
    }

    public Intent GetIntentCall(int nCallActivityId) {
        return new Intent(m_context, CActInCall.class);
    }

    /**
     * Unlike most intent getters here, it does not use m_context itself and delegates entirely to
     * a static helper on CActMain that targets the chat with the given id.
     */
    public Intent GetIntentSms(int nChatActivityId) {
        Intent intent;

        intent = CActMain.GetIntentGotoChat(nChatActivityId);

        return intent;
    }

    public Intent GetIntentContacts() {
        return new Intent(m_context, CActContacts.class);
    }

    /**
     * Delegates to CActMain, so the contact details screen is reached through the main activity
     * instead of a dedicated activity class.
     */
    public Intent GetIntentContactDetails(CContactId contactId) {
        return CActMain.GetIntentGotoContactDetails(contactId);
    }

    public Intent GetIntentDial() {
        return new Intent(m_context, CActDial.class);
    }

    public Intent GetIntentFavorites() {
        return new Intent(m_context, CActFavorites.class);
    }

    public Intent GetIntentHelp() {
        return new Intent(m_context, CActHelp.class);
    }

    public Intent GetIntentInCallDialer() {
        return new Intent(m_context, CActInCallDialer.class);
    }

    public Intent GetIntentMain() {
        return new Intent(m_context, CActMain.class);
    }

    public Intent GetIntentMore() {
        return new Intent(m_context, CActMore.class);
    }

    public Intent GetIntentSettings() {
        return new Intent(m_context, CActPrefSettings.class);
    }

    public Intent GetIntentInviteFriends() {
        return new Intent(m_context, CActInviteFriends.class);
    }

    /**
     * The sign-in tag and user id are passed straight to CActSignIn's own intent builder, which
     * decides how they are stored in the Intent.
     */
    public Intent GetIntentSignIn(String strHttpSignInTag, String strUserId) {
        return CActSignIn.GetIntentSignIn(m_context, strHttpSignInTag, strUserId);
    }

    /**
     * Returns null by default, as do GetIntentSplashSelector, GetIntentSsoShowDialog and
     * GetIntentSsoLogout; callers have to check for null before starting the activity.
     */
    public Intent GetIntentSignInPassword(String strDefaultUserId, String strDefaultMnc, String strDefaultMcc) {
        return null;
    }

    public Intent GetIntentSignOut() {
        return new Intent(m_context, CActSignOut.class);
    }

    public Intent GetIntentWebView() {
        return new Intent(m_context, CActWebView.class);
    }

    public Intent GetIntentPrefAccountList() {
        return new Intent(m_context, CActPrefAccountList.class);
    }

    public Intent GetIntentPrefAccount(CActPrefAccount.EAccountMode eMode) {
        return CActPrefAccount.GetIntentPrefAccount(m_context, eMode);
    }

    public Intent GetIntentPrefBlockedNumber(Object option) {
        return new Intent(m_context, CActPrefBlockedNumber.class);
    }

    public Intent GetIntentPrefBlockedNumbers() {
        return new Intent(m_context, CActPrefBlockedNumbers.class);
    }

    public Intent GetIntentPrefServers() {
        return new Intent(m_context, CActPrefServers.class);
    }

    public Intent GetIntentPrefAdvanced() {
        return new Intent(m_context, CActPrefAdvanced.class);
    }

    public Intent GetIntentPrefCodecs3G() {
        return CActPrefCodecs.GetIntentPrefCodecs3G(m_context);
    }

    public Intent GetIntentPrefCodecsWifi() {
        return CActPrefCodecs.GetIntentPrefCodecsWifi(m_context);
    }

    public Intent GetIntentPrefKeepAlive() {
        return new Intent(m_context, CActPrefKeepAlive.class);
    }

    public Intent GetIntentRecent() {
        return new Intent(m_context, CActRecent.class);
    }

    public Intent GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory eKind, boolean bFromCheatCode) {
        return CActNetworkTraces.GetIntentSipTraces(m_context, eKind, bFromCheatCode);
    }

    public Intent GetIntentSplashSelector() {
        return null;
    }

    public Intent GetIntentStartUp() {
        return new Intent(m_context, CActStartUp.class);
    }

    public Intent GetIntentTraces() {
        return new Intent(m_context, CActTraces.class);
    }

    public Intent GetIntentTracePreferences() {
        return new Intent(m_context, CActPrefTraceNodes.class);
    }

    public Intent GetIntentVoicemail() {
        return new Intent(m_context, CActVoicemail.class);
    }

    public Intent GetIntentWelcome() {
        return new Intent(m_context, CActWelcome.class);
    }

    public Intent GetIntentNewAccountWizard(boolean bIsWelcomeSession) {
        return CActNewAccountWizard.GetIntentWizard(m_context, bIsWelcomeSession);
    }

    public Intent GetIntentPreconfIpPbxSelection() {
        return new Intent(m_context, CActPreconfIpPbxSelection.class);
    }

    public Intent GetIntentPreconfItspSelection() {
        return new Intent(m_context, CActPreconfItspSelection.class);
    }

    public Intent GetIntentStorePurchase() {
        return new Intent(m_context, CActStorePurchase.class);
    }

    public Intent GetIntentStorePurchaseFeature(CPurchaseFeature e) {
        return CActStorePurchaseFeature.GetIntentStorePurchaseFeature(m_context, e);
    }

    public Intent GetIntentPrefHoldAndResume() {
        return new Intent(m_context, CActPrefHoldAndResume.class);
    }

    public Intent GetIntentPrefBandwidthModifier() {
        return new Intent(m_context, CActPrefBandwidthModifier.class);
    }

    public Intent GetIntentPrefVideo() {
        return new Intent(m_context, CActPrefVideo.class);
    }

    public Intent GetIntentPrefCalls() {
        return new Intent(m_context, CActPrefCalls.class);
    }

    public Intent GetIntentPrefForwardList() {
        return new Intent(m_context, null);
    }

    public Intent GetIntentPrefForwardListAdd() {
        return new Intent(m_context, null);
    }

    public Intent GetIntentPrefImsServiceVideoSharing() {
        return new Intent(m_context, CActPrefVideoSharing.class);
    }

    public Intent GetIntentPrefImsServiceImageSharing() {
        return new Intent(m_context, CActPrefImageSharing.class);
    }

    public Intent GetIntentPrefImsServiceFileTransfer() {
        return new Intent(m_context, CActPrefFileTransfer.class);
    }

    public Intent GetIntentPrefAdvancedImsServiceFileTransfer() {
        return new Intent(m_context, CActPrefAdvancedFileTransfer.class);
    }

    public Intent GetIntentPrefImsServiceIM() {
        return new Intent(m_context, CActPrefIM.class);
    }

    public Intent GetIntentPrefAdvancedImsServiceIM() {
        return new Intent(m_context, CActPrefAdvancedIM.class);
    }

    public Intent GetIntentPrefAdHocConference() {
        return new Intent(m_context, CActPrefAdHocConference.class);
    }

    public Intent GetIntentPrefPresence() {
        return new Intent(m_context, CActPrefPresence.class);
    }

    public Intent GetIntentPrefAppUpdateNotification() {
        return new Intent(m_context, CActPrefAppUpdateNotification.class);
    }

    public Intent GetIntentPrefPresenceAndXcap() {
        return new Intent(m_context, CActPrefPresenceAndXcap.class);
    }

    public Intent GetIntentPrefPresenceAuthList() {
        return new Intent(m_context, CActPrefPresenceAuthList.class);
    }

    public Intent GetIntentPrefPresenceAndXcapPresence() {
        return new Intent(m_context, CActPrefPresenceAndXcapPresence.class);
    }

    public Intent GetIntentPrefXcap() {
        return new Intent(m_context, CActPrefXcap.class);
    }

    public Intent GetIntentPrefTelUri() {
        return new Intent(m_context, CActPrefTelUri.class);
    }

    public Intent GetIntentPrefCapabilityDiscovery() {
        return new Intent(m_context, CActPrefCapabilityDiscovery.class);
    }

    public Intent GetIntentAlternateServer() {
        return new Intent(m_context, CActAlternateServer.class);
    }

    /**
     * Both URLs are ignored in this default, which returns no intent at all.
     */
    public Intent GetIntentSsoShowDialog(String strServiceUrl, String strFallbackUrl) {
        return null;
    }

    public Intent GetIntentSsoLogout() {
        return null;
    }

    /**
     * The receiving activity must read the same two extra keys, "mode" and "TermsAndConditions";
     * renaming either key on one side only loses the value.
     */
    public Intent GetIntentTermsAndConditions(String strTermsAndConditions, CActTermsAndConditions.EMode mode) {
        final Intent intent = new Intent(m_context, CActTermsAndConditions.class);
        // EMode is a Java enum and therefore Serializable, so this resolves to the Serializable
        // overload of putExtra.
        intent.putExtra("mode", mode);
        intent.putExtra("TermsAndConditions", strTermsAndConditions);
        return intent;
    }

    public boolean GetShowAddAccountButton() {
        return true;
    }

    /**
     * Null by default, meaning no extra SIP schemes are declared; callers must treat null as an
     * empty list.
     */
    public ArrayList<String> GetProprietarySipSchemes() {
        return null;
    }

    public boolean UseSdCardForDebugging() {
        return false;
    }

    public String OverrideCallingContactName()
    {
        return null;
    }

    public Bitmap OverrideCallingContactPhoto()
    {
        return null;
    }

    public boolean GetGuiStartScreenProgressLabelEnabled()
    {
        return true;
    }

    public boolean GetMainDialerDisplaysName()
    {
        return true;
    }

    public boolean GetMainDialerDisplaysUsernameInsteadOfProvider()
    {
        return false;
    }

    public boolean GetMainDialerDisplaysProviderName()
    {
        return false;
    }

    public boolean IsMainDialerActionButtonFavorite()
    {
        return false;
    }

    public boolean GetGuiCallBadNetworkIndicator()
    {
        return true;
    }

    public boolean GetGuiCallCodecLabel()
    {
        return true;
    }

    public boolean GetGuiCallHdIndicator()
    {
        return true;
    }

    public boolean GetHistoryUseCategorySegmentedControl()
    {
        return true;
    }

    public boolean GetHelpContactSupportButtonEnabled()
    {
        return true;
    }

    /**
     * The help URL comes from a string resource and then goes through AddEncodedUrlParameters,
     * which here returns it unchanged, so subclasses can add query parameters in one place for
     * both languages.
     */
    public String GetHelpEnUrl()
    {
        return AddEncodedUrlParameters(m_context.getString(R.string.appUrlHelpEn));
    }

    public String GetHelpFrUrl()
    {
        return AddEncodedUrlParameters(m_context.getString(R.string.appUrlHelpFr));
    }

    public boolean GetGuiVoicemailOnDialpad()
    {
        return true;
    }

    public boolean GetGuiVoicemailNotificationEnabled()
    {
        return true;
    }

    public boolean GetGuiVoicemailDetailTextEnabled()
    {
        return true;
    }

    public boolean GetGuiCheatCodeRequireDialButtonPress()
    {
        return false;
    }

    public boolean GetGuiMainDialerIgnoreRegistrationStatus()
    {
        return false;
    }

    public boolean GetGuiResetRegistrationOnDialWhenNotRegistered()
    {
        return true;
    }

    public boolean GetGuiDisplayPoweredByMedia5()
    {
        return true;
    }

    public boolean GetGuiDialButtonToggleOutgoingCallModeVideo()
    {
        return true;
    }

    public boolean GetGuiDialButtonToggleOutgoingCallModeCallback()
    {
        return false;
    }

    /**
     * Falls back to allowing background operation when the client manager has no settings object
     * yet, so early callers during start-up get true.
     */
    public boolean IsBackgroundAllowed()
    {
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

        // When settings exist, their stored background flag decides.
        return (settings == null) ? true : settings.GetBackgroundAllowed();
    }

    /**
     * Only the contacts startup choice changes the result; any other stored value, including ones
     * added later to EStartupScreen, maps to the dial panel.
     */
    public EPanel GetGuiSettingValueStartingScreen()
    {
        EPanel eStartingScreenTab = EPanel.eCOMMON_DIAL;

        // Calls GetSettings() without a null check, unlike IsBackgroundAllowed, so this getter
        // should only be used once the client manager has loaded its settings.
        if (CSFoneClientManager.Instance().GetSettings().GetStartupScreen() == CSFoneSettings.EStartupScreen.eCONTACTS)
        {
            eStartingScreenTab = EPanel.eCOMMON_CONTACTS;
        }

        return eStartingScreenTab;
    }

    public boolean ApplicationIsFullyUnlocked()
    {
        return false;
    }

    public boolean ShowAccountListAccess()
    {
        return true;
    }

    public boolean ShowDialingRulesInApplicationSettings()
    {
        return false;
    }

    public boolean ShowVoIPOver3GConfig()
    {
        return true;
    }

    public boolean ShowContactCapabilityDiscoveryConfig()
    {
        return false;
    }

    public boolean HideConfusingUserSettings()
    {
        return false;
    }

    /**
     * The file explorer stays visible only when all three conditions hold: the manufacturer check
     * passes, an active account exists, and that account supports file transfer.
     */
    public boolean HideFileExplorer()
    {
        boolean bShouldHide = false;

        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

        // Goes through Instance() for the manufacturer check, so an override of IsSamsungDevice in
        // the registered subclass is the one used; a null active account short-circuits before
        // IsFileTransferSupported is called.
        if (!Instance().IsSamsungDevice() || account == null || !account.IsFileTransferSupported())
        {
            bShouldHide = true;
        }

        return bShouldHide;
    }

    public boolean GetGuiSettingAboutButtonEnabled()
    {
        return true;
    }

    public boolean GetGuiSettingsAnonymousCallEnabled()
    {
        return true;
    }

    public boolean GetGuiSettingsNotificationDivertedCallEnabled()
    {
        return false;
    }

    public boolean GetGuiSipTracesCheatCodeEnabled()
    {
        return false;
    }

    public boolean GetGuiSettingsCheatCodeEnabled()
    {
        return false;
    }

    public boolean GetGuiSplashScreenCheatCodeEnabled()
    {
        return false;
    }

    public boolean GetShowInteroperabilityText()
    {
        return false;
    }

    public boolean GetGuiHttpTracesCheatCodeEnabled()
    {
        return false;
    }

    public boolean GetGuiConfigurationWizardEnabled()
    {
        return true;
    }

    public boolean GetGuiActivateNewAccountEnabled()
    {
        return false;
    }

    public boolean GetGuiDisableSipUriDisplay()
    {
        return false;
    }

    public boolean GetGuiContactsDirectoryGroupEnabled()
    {
        return false;
    }

    public boolean GetGuiStartScreenAppVersionNumberEnabled()
    {
        return false;
    }

    public boolean GetGuiIceSupportEnabled()
    {
        return false;
    }

    public boolean GetGuiVideoSupportEnabled() 
    {
    	return false;
    }

    public boolean GetBluetoothEnabled()
    {
        return true;
    }

    public boolean GetGuiInviteFriendsEnabled()
    {
        return true;
    }

    public boolean GetGuiComeOnLineEnabled()
    {
        return true;
    }

    public boolean GetGuiStorePurchaseEnabled()
    {
        return false;
    }

    public String GetBillingPackageName()
    {
        return null;
    }

    public String GetGoogleStoreLicensePublicKey()
    {
        return null;
    }

    public boolean GetValidateHttpsCertificates()
    {
        return false;
    }

    public boolean GetGuiDisplayRegistrationStatus()
    {
        return true;
    }

    public boolean IsRegistrationEnabled()
    {
        return true;
    }

    public boolean AuthenticateProvisioningServer()
    {
        return false;
    }

    public String GetProvisioningServerPemTrustedCertificates()
    {
        return "";
    }

    public String GetDefaultProviderListLocalFilename()
    {
        return "Providers.xml";
    }

    public boolean IsAccountBalanceEnabled()
    {
        return false;
    }

    /**
     * Final so subclasses change only the base URL or the parameter step, never the way they are
     * combined; with the default null base the result is null, because AddEncodedUrlParameters
     * returns its input.
     */
    public final String GetAccountBalanceUrl()
    {
        return AddEncodedUrlParameters(GetAccountBalanceUrlBase());
    }

    public String GetAccountBalanceUrlBase()
    {
        return null;
    }

    /**
     * The single hook every URL builder in this class uses to append encoded parameters; this
     * default is the identity, so callers must not assume anything was added, and it returns null
     * for a null input.
     */
    public String AddEncodedUrlParameters(String strUrl)
    {
        return strUrl;
    }

    /**
     * Produces the web view address for the active account, or null when there is no account, the
     * configured URL is empty, or anything throws.
     */
    public String GetWebViewUrl()
    {
        String strUrl = null;

        // Any exception from the settings layer is logged and swallowed, so callers never see a
        // failure, only a null result.
        try {
            CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

            // With no active account, strUrl keeps its initial null.
            if (accountSettings != null) {
                CString strWebViewUrl = accountSettings.GetWebViewUrl();

                // An empty configured URL is treated the same as no URL, so the method returns
                // null instead of an empty string.
                if (strWebViewUrl.CStr().length() > 0) {
                    // Only the authenticated mode changes the URL; every other web view mode
                    // returns the configured address as is, without passing it through
                    // AddEncodedUrlParameters.
                    switch (accountSettings.GetWebViewMode()) {
                        case eWEBVIEW_WITH_AUTHENTICATION:
                            strUrl = AddEncodedUrlParameters(strWebViewUrl.CStr());
                            // Chooses the separator from whether a query already exists: "page"
                            // becomes "page?sipusername=u&sippassword=p", while "page?a=1" becomes
                            // "page?a=1&sipusername=u&sippassword=p".
                            strUrl += (strUrl.contains("?") ? "&" : "?") + "sipusername=" + Uri.encode(accountSettings.GetUsername().CStr());
                            // Always uses "&" here, because the username parameter appended on the
                            // line above guarantees a query string already exists; Uri.encode
                            // percent-escapes reserved characters so a password containing "&" or
                            // "=" cannot split into extra parameters.
                            strUrl += "&sippassword=" + Uri.encode(accountSettings.GetPassword().CStr());
                            break;
                        default:
                            strUrl = strWebViewUrl.CStr();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // The trace records the failure against this object; strUrl may already hold a partly
            // built value if the exception came after its first assignment.
            CTrace.Exception(this, "GetWebViewUrl", e);
        }

        return strUrl;
    }

    /**
     * Same composition as GetAccountBalanceUrl but not final, so a subclass may replace the whole
     * method; with the default null base it returns null.
     */
    public String GetProvisioningUrl()
    {
        return AddEncodedUrlParameters(GetProvisioningUrlBase());
    }

    public String GetAltMpsAuthUser()
    {
        return "MPS_AUTH_USER_PLACEHOLDER";
    }

    public String GetAltMpsAuthPass()
    {
        return "MPS_AUTH_PASSWORD_PLACEHOLDER";
    }

    public String GetAltProvisioningUrl()
    {
        return "https://mps.vendor.example:443/GetProvisioning.php";
    }

    public String GetAltTAndCUrl()
    {
        return "https://mps.vendor.example:443/GetTermsAndConditions.php";
    }

    public String GetMpsAuthUser()
    {
        return null;
    }

    public String GetMpsAuthPass()
    {
        return null;
    }

    public String GetProvisioningUrlBase()
    {
        return null;
    }

    public String GetAppUpdateNotificationUrlBase() {
        return null;
    }

    public String GetAltAppUpdateNotificationUrlBase() {
        return null;
    }

    public String GetMonitoringUrl(String strEventId)
    {
        return null;
    }

    public String GetMonitoringUrlBase()
    {
        return null;
    }

    public boolean GetGuiHttpSignInMustProvideTag()
    {
        return false;
    }

    public String GetCustomerHttpSignInPrefix()
    {
        return null;
    }

    public String GetCustomerHttpSignInTag()
    {
        return null;
    }

    public String GetProvisioningTAndCUrlBase()
    {
        return null;
    }

    public String GetDefaultValueProvidersItspListUrl()
    {
        return "https://provisioning.vendor.example/SipProviders/Providers.xml";
    }

    public String GetDefaultValueProvidersItspListImageBaseUrl()
    {
        return "https://provisioning.vendor.example/SipProviders/Images/";
    }

    public String GetDefaultValueProvidersIpPbxListUrl()
    {
        return "https://provisioning.vendor.example/SipProviders/IpPbxProviders.xml";
    }

    public String GetDefaultValueProvidersHttpUsername()
    {
        return null;
    }

    public String GetDefaultValueProvidersHttpPassword()
    {
        return null;
    }

    public String GetDefaultSsoUsername()
    {
        return null;
    }

    /**
     * Combines the default providers username and password with the given URL; since both default
     * to null here, AddHttpCredentials returns the URL unchanged unless a subclass supplies both.
     */
    public String AddProvidersCredentials(String strUrl)
    {
        return AddHttpCredentials(strUrl, GetDefaultValueProvidersHttpUsername(), GetDefaultValueProvidersHttpPassword());
    }

    /**
     * Rewrites the URL so that its authority carries the given credentials; if any of the three
     * arguments is null it returns strUrl untouched, including a null URL.
     */
    public String AddHttpCredentials(String strUrl, String strUsername, String strPassword)
    {
        String strUpdateUrl = strUrl;

        // Add the credentials in the Uri
        if ((strPassword != null) && (strUsername != null) && (strUrl != null)) {
            strUpdateUrl = strUrl.replaceFirst("//(.*):(.*)@", "//").replaceFirst("//", "//" + Uri.encode(strUsername) + ":" + Uri.encode(strPassword) + "@");
        }

        return strUpdateUrl;
    }

    public boolean DownloadSplashScreen()
    {
        return false;
    }

    public String GetDownloadSplashScreenUrlBase()
    {
        return null;
    }

    public String GetDownloadSplashScreenUrl()
    {
        return null;
    }

    public boolean GetGuiAdHocConferenceEnabled()
    {
        return false;
    }

    public boolean IsRcsEdition()
    {
        return false;
    }

    public boolean GetGuiUseRoundAvatar()
    {
        return false;
    }

    public boolean IsLocationSupported() {
        return false;
    }

    public boolean IsTimezoneSupported() {
        return false;
    }

    public long GetMinTimeIntervals() {
        return 300000L;
    }

    public long GetMinDistanceChangeForUpdate() {
        return 500L;
    }

    /**
     * Returns a new CWebClient on every call rather than a shared one, so any state a caller sets
     * on it stays with that caller.
     */
    public CWebClient GetWebClient() {
        return new CWebClient();
    }

    // IFactoryInitialization Implementations
    @Override
    public void FactoryInitialize(Context context) {
        // The first context supplied wins; later calls keep it and only leave a level-2 trace
        // line, so reinitializing with a different context requires FactoryFinalize first.
        if (m_context == null) {
            m_context = context;
        } else {
            CTrace.L2(this, "FactoryInitialize-Already initialized");
        }
    }

    @Override
    public void FactoryFinalize() {
        // Drops the context reference; after this, any method that uses m_context fails until
        // FactoryInitialize runs again.
        m_context = null;
    }

    /**
     * Static so callers can ask before holding an instance; it answers through whatever object the
     * factory currently has registered.
     */
    public static boolean CanExecuteAppUpdateNotificationRequest() {
        boolean res = false;

        final CDefinesList list = Instance();
        // A null instance, for example before the factory has created one, yields false instead of
        // throwing.
        if (list != null) {
            // True only when the registered instance returns a non-null, non-empty base URL; with
            // this class's null default it is always false, so only a subclass that overrides
            // GetAppUpdateNotificationUrlBase enables the request.
            if (list.GetAppUpdateNotificationUrlBase() != null && !list.GetAppUpdateNotificationUrlBase().isEmpty()) {
                res = true;
            }
        }

        return res;
    }
}
