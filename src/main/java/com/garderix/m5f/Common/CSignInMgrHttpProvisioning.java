/*
 * Drives sign-in through HTTP provisioning. It stores the entered credentials and carrier codes,
 * sends a terms-and-conditions or settings request through CSFoneClientManager, and reacts to the
 * asynchronous response, failure, force, OTP and token-reset callbacks. A new or never-accepted
 * terms document is shown for acceptance, and accepting it triggers the settings request. A
 * settings document updates the stored ETag, version and token, then completes sign-in directly,
 * after a notification dialog, or after an app-update check. State shared between calls lives in
 * CAppSharedPreferences and in the instance fields that remember the last attempt, and every
 * request URL passes through CreateMpsServerUrl so stored alternate-server preferences can
 * redirect it.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.garderix.m5f.Common.CNotificationDialog.INotificationDialogResult;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EProvisioningDocumentType;
import com.garderix.m5f.Common.Library.Swig.EProvisioningError;
import com.garderix.m5f.Common.Library.Swig.SProvisioningFailureParams;
import com.garderix.m5f.Common.Library.Swig.SProvisioningRequestParams;
import com.garderix.m5f.Common.Library.Swig.SProvisioningResponseParams;
import com.garderix.m5f.Common.Utils.CTrace;

import java.net.URI;
import java.util.Locale;

/**
 * Implements the dialog-result interface so that the notification shown for a settings document
 * can finish sign-in when the user closes it.
 */
public class CSignInMgrHttpProvisioning extends CSignInMgr implements CNotificationDialog.INotificationDialogResult
{
    /**
     * Values from the last HttpSignInButtonPressedHelper call; they stay null until then, so the
     * sign-in and password screens launched before any attempt get no pre-filled username or
     * carrier codes.
     */
    protected String m_strUsername;
    protected String m_strPassword;
    protected String m_strMnc;
    protected String m_strMcc;
    /**
     * Set once a terms document has been shown; while true, HandleHttpProvisioningFailure sends
     * every failure to SignInError instead of falling back to the next provisioning step.
     */
    protected boolean m_bNewTAndC;

///////////////////////////////////////////////////////////////////////////////////////////
// Singleton
///////////////////////////////////////////////////////////////////////////////////////////

    public static CSignInMgrHttpProvisioning Instance()
    {
        // The factory must hold an instance of this class or a subclass under eSIGN_IN_MANAGER,
        // otherwise the cast throws ClassCastException; the static request builders below reach
        // stored credentials through this accessor.
        return (CSignInMgrHttpProvisioning)CFactory.Get(CFactory.EClass.eSIGN_IN_MANAGER);
    }

///////////////////////////////////////////////////////////////////////////////////////////
// Constructor
///////////////////////////////////////////////////////////////////////////////////////////

    public CSignInMgrHttpProvisioning()
    {
        super();
        m_strUsername = null;
        m_strPassword = null;
        m_strMnc = null;
        m_strMcc = null;
        m_bNewTAndC = false;
    }

///////////////////////////////////////////////////////////////////////////////////////////
// Public
///////////////////////////////////////////////////////////////////////////////////////////

    public void Start()
    {
        String strUsername = LoadUsername();
        String strPassword = LoadPassword();
        String strMnc = CAppSharedPreferences.GetProvisionMnc();
        String strMcc = CAppSharedPreferences.GetProvisionMcc();
        // Signs in silently only when this is not the first boot and both stored username and
        // password are non-empty; a first boot with saved credentials still shows the sign-in
        // screen, without a pre-filled password.
        if (! m_bFirstBoot && strUsername != null && strUsername.length() != 0 && strPassword != null && strPassword.length() != 0) {
            SignInButtonPressed(strUsername, strPassword, strMnc, strMcc);
        }
        else {
            LaunchSignInActivity(false);
        }
    }

    @Override
    protected void SignInButtonPressed(String strUsername, String strPassword, String strMnc, String strMcc)
    {
        HttpSignInButtonPressedHelper(strUsername, strPassword, strMnc, strMcc);
    }

    @Override
    protected void SignInPasswordButtonPressed(String strPassword, String strMnc, String strMcc)
    {
        // The one-time password and carrier codes go straight to the client manager; unlike the
        // username path, nothing is stored in preferences here.
        CSFoneClientManager.Instance().SendRcsOTPRequestA(new CString(strPassword), new CString(strMnc), new CString(strMcc));
    }

    public void SignOut()
    {
        // Unregisters before wiping the provisioning preferences, then lets the parent finish its
        // own sign-out.
        CRegistration.Instance().Unregister();
        ResetMpsApplicationSettings();

        super.SignOut();
    }

    public void HandleHttpProvisioningResponse(boolean bApplySettings, SProvisioningResponseParams stResponseParams)
    {
        CTrace.Entry(this, "HandleHttpProvisioningResponse", bApplySettings, stResponseParams);

        // The provisioning session is ended first, whether or not the response holds usable
        // parameters.
        CSFoneClientManager.Instance().TerminateMpsProvisioningA();

        if (stResponseParams != null) {
            CTrace.L4(this, "HandleHttpProvisioningResponse-DocumentType="+stResponseParams.getDocumentType());
            if (stResponseParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_TERMS_AND_CONDITIONS && stResponseParams.getTAndCParams() != null) {
                final String strETag = stResponseParams.getETag().CStr();
                final String strTAndC = stResponseParams.getTAndCParams().getMessage().CStr();
                // Terms are shown only when their text is non-empty and either the ETag differs
                // from the accepted one or no terms text was ever stored; for example, a matching
                // ETag with stored text skips straight to the settings request.
                if (strTAndC.length() > 0 && (! stResponseParams.getETag().CStr().equals(CAppSharedPreferences.GetTAndCETag()) || CAppSharedPreferences.GetTAndC().length() < 1)) {
                    CActTermsAndConditions.SetListener(new CActTermsAndConditions.IListener()
                    {
                        public void EvRejected()
                        {
                            // Rejection leaves the stored ETag and text unchanged, so the same
                            // terms are shown again on the next attempt.
                            LaunchSignInActivity(false);
                        }

                        public void EvClosed()
                        {
                        }

                        public void EvAccepted()
                        {
                            // The ETag and text are persisted only on acceptance, before
                            // requesting settings, so the next response with the same ETag is not
                            // shown again.
                            CAppSharedPreferences.StoreTAndCETag(strETag);
                            CAppSharedPreferences.StoreTAndC(strTAndC);
                            RequestProvisioningSettings();
                        }
                    });
                    Intent intent = CDefinesList.Instance().GetIntentTermsAndConditions(strTAndC, CActTermsAndConditions.EMode.eMODE_ASK);
                    CSysMgr.Instance().StartActivity(intent);
                    m_bNewTAndC = true;
                }
                else {
                    RequestProvisioningSettings();
                }
            }
            else if (stResponseParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_SETTINGS) {
                // With bApplySettings false the stored ETag, version and token are left as they
                // are, but the sign-in still proceeds below.
                if (bApplySettings) {
                    if (! stResponseParams.getETag().CStr().equals(CAppSharedPreferences.GetProvisioningETag())) {
                        CAppSharedPreferences.StoreProvisioningETag(stResponseParams.getETag().CStr());
                    }
                    if (stResponseParams.getRcsSettingParams() != null) {
                        if (stResponseParams.getRcsSettingParams().getVersion() != CAppSharedPreferences.GetProvisionVersion()) {
                            CAppSharedPreferences.StoreProvisionVersion(stResponseParams.getRcsSettingParams().getVersion());
                        }
                        if (! stResponseParams.getRcsSettingParams().getToken().CStr().equals(CAppSharedPreferences.GetProvisionToken())) {
                            CAppSharedPreferences.StoreProvisionToken(stResponseParams.getRcsSettingParams().getToken().CStr());
                        }
                    }
                }

                if (m_bFirstBoot) {
                    CSfoneAndroidSettings.Instance().SetFirstAccountCreated(true);
                }

                // A non-empty title and message defer completion to EventNotificationDialogResult;
                // otherwise an app-update request is sent when available and allowed, and only if
                // neither applies is sign-in completed here.
                if (stResponseParams.getRcsSettingParams() != null && stResponseParams.getRcsSettingParams().getTitle().CStr().length() != 0 && stResponseParams.getRcsSettingParams().getMessage().CStr().length() != 0) {
                    CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eOK_DISMISS, stResponseParams.getRcsSettingParams().getTitle().CStr(), stResponseParams.getRcsSettingParams().getMessage().CStr(), this);
                }
                else if (CAppUpdateNotificationManager.Instance() != null && CDefinesList.CanExecuteAppUpdateNotificationRequest()) {
                    CAppUpdateNotificationManager.Instance().ExecuteAppUpdateNotificationRequest();
                }
                else {
                    SignInCompleted();
                }

                // Marked active for every settings document, whichever of the three branches above
                // ran.
                CAppSharedPreferences.SetSignInActive(true);
            }
            else if (stResponseParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION) {
                CAppUpdateNotificationManager.Instance().EvAppUpdateNotificationResponseReceived(null, stResponseParams.getAppUpdateNotifParams());
                // Sign-in is completed here only while the application is not yet initialized and
                // the update is not mandatory; a mandatory update leaves sign-in pending.
                if (! CSysMgr.Instance().IsApplicationInitialized() && ! CAppUpdateNotificationManager.Instance().IsMandatory()) {
                    SignInCompleted();
                }
            }
            else {
                CTrace.L2(this, "HandleHttpProvisioningResponse-Unsupported document type " + stResponseParams.getDocumentType());
            }
        }
        else {
            CTrace.L2(this, "HandleHttpProvisioningResponse-Response params is null");
        }

        CTrace.Exit(this, "HandleHttpProvisioningResponse");
    }

    public void HandleHttpProvisioningFailure(SProvisioningFailureParams stFailureParams)
    {
        CTrace.Entry(this, "HandleHttpProvisioningFailure", stFailureParams);

        CSFoneClientManager.Instance().TerminateMpsProvisioningA();

        if (stFailureParams != null) {
            CTrace.L2(this, "HandleHttpProvisioningFailure-ErrorType="+stFailureParams.getErrorType()+" ErrorCode="+stFailureParams.getErrorCode()+" Title="+stFailureParams.getTitle().CStr()+" Message="+stFailureParams.getMessage().CStr());
            // Falls back to the next step only when this is not the first boot, no terms were
            // shown, and the code is not 402, 403 or 404; any of these conditions failing sends
            // the failure to SignInError, which reopens the sign-in screen.
            if (! m_bFirstBoot && ! m_bNewTAndC && stFailureParams.getErrorCode() != 402 && stFailureParams.getErrorCode() != 403 && stFailureParams.getErrorCode() != 404) {
                if (stFailureParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_TERMS_AND_CONDITIONS) {
                    // A terms failure does not stop sign-in; the settings request is sent as if
                    // the terms had been skipped.
                    RequestProvisioningSettings();
                }
                else if (stFailureParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_SETTINGS) {
                    // A settings failure completes sign-in with whatever settings were stored
                    // before.
                    SignInCompleted();
                }
                else if (stFailureParams.getDocumentType() == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION) {
                    CAppUpdateNotificationManager.Instance().EvAppUpdateNotificationResponseReceived(stFailureParams, null);
                    if (! CSysMgr.Instance().IsApplicationInitialized()) {
                        SignInCompleted();
                    }
                }
                else {
                    CTrace.L2(this, "HandleHttpProvisioningFailure-Unsupported document type " + stFailureParams.getDocumentType());
                }
            }
            else {
                SignInError(stFailureParams.getDocumentType(), stFailureParams.getErrorType(), stFailureParams.getErrorCode(), stFailureParams.getTitle().CStr(), stFailureParams.getMessage().CStr());
            }
        }
        else {
            CTrace.L2(this, "HandleHttpProvisioningFailure-Failure param is null");
        }

        CTrace.Exit(this, "HandleHttpProvisioningFailure");
    }

    public void HandleHttpForceProvisioning()
    {
        CTrace.Entry(this, "HandleHttpForceProvisioning");

        // Only the ETag is cleared, so the next settings request carries an empty ETag while
        // version and token keep their stored values.
        CAppSharedPreferences.StoreProvisioningETag("");

        CTrace.Exit(this, "HandleHttpForceProvisioning");
    }

    public void HandleHttpProvisioningSeizeOTP()
    {
        // Opens the password screen pre-filled with the username and carrier codes of the last
        // attempt.
        LaunchSignInPasswordActivity();
    }

    public void HandleHttpProvisioningResetToken()
    {
        CTrace.Entry(this, "HandleHttpProvisioningResetToken");

        // The next settings or app-update request will carry an empty token.
        CAppSharedPreferences.StoreProvisionToken("");

        CTrace.Exit(this, "HandleHttpProvisioningResetToken");
    }

///////////////////////////////////////////////////////////////////////////////
//INotificationDialogResult
///////////////////////////////////////////////////////////////////////////////

    public void EventNotificationDialogResult(INotificationDialogResult.EResult eResult)
    {
        // Both OK and dismiss complete sign-in; any other result leaves it pending.
        if (eResult.equals(INotificationDialogResult.EResult.eOK)) {
            SignInCompleted();
        }
        else if (eResult.equals(INotificationDialogResult.EResult.eDISMISS)) {
            SignInCompleted();
        }
    }

///////////////////////////////////////////////////////////////////////////////////////////
// Public Static
///////////////////////////////////////////////////////////////////////////////////////////

    public void ResetMpsApplicationSettings()
    {
        // Clears stored credentials, carrier codes, provisioning ETag, version, token and accepted
        // terms; the alternate-server preferences are not touched.
        CAppSharedPreferences.StoreProvisioningETag("");
        CAppSharedPreferences.StoreUrlParameterUsername("");
        CAppSharedPreferences.StoreUrlParameterPassword("");
        CAppSharedPreferences.StoreProvisionMnc("");
        CAppSharedPreferences.StoreProvisionMcc("");
        CAppSharedPreferences.StoreProvisionVersion(0);
        CAppSharedPreferences.StoreProvisionToken("");
        CAppSharedPreferences.StoreTAndC("");
        CAppSharedPreferences.StoreTAndCETag("");
    }

    public static void SetMpsAlternateServerUrl(String strMpsAlternateServerUrl)
    {
        // Setting an explicit host clears the alternate flag, because CreateMpsServerUrl checks
        // the flag first and would otherwise ignore the host.
        CAppSharedPreferences.StoreMpsAlternateServerHost(strMpsAlternateServerUrl);
        CAppSharedPreferences.StoreIsUseMedia5AlternateServer(false);
    }

    public static void SetMedia5MpsAlternateServer(Boolean bUseAlternate)
    {
        // Clears any explicit host so that only the flag decides which URL CreateMpsServerUrl
        // returns.
        CAppSharedPreferences.StoreMpsAlternateServerHost("");
        CAppSharedPreferences.StoreIsUseMedia5AlternateServer(bUseAlternate);
    }

    public static void ResetMpsAlternateServer()
    {
        // With both cleared, CreateMpsServerUrl returns the default URL unchanged.
        CAppSharedPreferences.StoreMpsAlternateServerHost("");
        CAppSharedPreferences.StoreIsUseMedia5AlternateServer(false);
    }

///////////////////////////////////////////////////////////////////////////////////////////
// Helpers
///////////////////////////////////////////////////////////////////////////////////////////

    protected void SignInError(EProvisioningDocumentType eDocumentType, EProvisioningError eErrorType, int nErrorCode, String strTitle, String strMsg)
    {
        CTrace.Entry(this, "SignInError", eDocumentType, eErrorType, nErrorCode, strTitle, strMsg);

        // The defaults are used only when the title or the message is missing. In that case both
        // are rebuilt.
        if (strTitle.length() == 0 || strMsg.length() == 0) {
            // Example: a settings failure with an empty message and HOST_UNREACHABLE gets the
            // title GeneralErrorTitle followed by " : " and GeneralSignIn, and the
            // HttpSignInErrorServerUnreachable message.
            Context ctx = CSysMgr.Instance().GetAppContext();
            if (eDocumentType == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION) {
                // The title shows the HTTP code for app update notifications.
                strTitle = ctx.getString(R.string.HttpSignInErrorHttp, nErrorCode);
            }
            else if (eDocumentType == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_TERMS_AND_CONDITIONS) {
                strTitle = ctx.getString(R.string.GeneralErrorTitle) + " : " + ctx.getString(R.string.TAndCAskTitle);
            }
            else if (eDocumentType == EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_SETTINGS) {
                strTitle = ctx.getString(R.string.GeneralErrorTitle) + " : " + ctx.getString(R.string.GeneralSignIn);
            }
            else {
                strTitle = ctx.getString(R.string.GeneralErrorTitle);
            }

            if (eErrorType == EProvisioningError.ePROVISIONING_ERROR_XML_INVALID) {
                strMsg = ctx.getString(R.string.HttpSignInErrorInvalidInformation);
            }
            else if (eErrorType == EProvisioningError.ePROVISIONING_ERROR_HOST_UNREACHABLE) {
                strMsg = ctx.getString(R.string.HttpSignInErrorServerUnreachable);
            }
            else if (eErrorType == EProvisioningError.ePROVISIONING_ERROR_USER_INACTIVE) {
                strMsg = ctx.getString(R.string.HttpSignInAccountInactiveTitle);
            }
            else {
                // Any other error type falls back to the HTTP-code message formatted with
                // nErrorCode.
                strMsg = ctx.getString(R.string.HttpSignInErrorHttp, nErrorCode);
            }
        }

        SignInError(strTitle, strMsg);

        CTrace.Exit(this, "SignInError");
    }

    protected void SignInError(String strTitle, String strMessage)
    {
        CTrace.Entry(this, "SignInError", strTitle, strMessage);

        // Shown with no result listener, so closing this dialog does not complete sign-in; the
        // user is sent back to the sign-in screen instead, without a pre-filled password.
        CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_SIGN_IN_ERROR, CNotificationDialog.EDialogType.eDISMISS, strTitle, strMessage, null);
        LaunchSignInActivity(false);

        CTrace.Exit(this, "SignInError");
    }

    protected void SignInCompleted()
    {
        CTrace.Entry(this, "SignInCompleted");

        // After start-up the device registers and jumps to the dial panel; before it, CSysMgr is
        // told to continue its own start-up sequence.
        if (CSysMgr.Instance().IsApplicationInitialized()) {
            CRegistration.Instance().Register();
            CSysMgr.Instance().StartActivity(CActMain.GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_DIAL));
        }
        else {
            CSysMgr.Instance().SignInCompleted();
        }

        CTrace.Exit(this, "SignInCompleted");
    }

    protected void HttpSignInButtonPressedHelper(String strUsername, String strPassword, String strMnc, String strMcc)
    {
        CTrace.Entry(this, "HttpSignInButtonPressedHelper", strUsername, strMnc, strMcc);

        // Credentials must be persisted before any request, because CreateCommonRequestParams
        // reads username and password back from preferences rather than from these fields.
        StoreUsernamePassword(strUsername, strPassword);
        CAppSharedPreferences.StoreProvisionMnc(strMnc);
        CAppSharedPreferences.StoreProvisionMcc(strMcc);

        m_strUsername = strUsername;
        m_strPassword = strPassword;
        m_strMnc = strMnc;
        m_strMcc = strMcc;

        // The terms step runs only when the alternate flag is off and a terms URL base is
        // configured; otherwise the settings request is sent directly.
        if (! CAppSharedPreferences.IsUseMedia5AlternateServer()) {
            if (CDefinesList.Instance().GetProvisioningTAndCUrlBase() != null) {
                RequestProvisioningTAndC();
            }
            else {
                RequestProvisioningSettings();
            }
        }
        else {
            RequestProvisioningSettings();
        }

        CTrace.Exit(this, "HttpSignInButtonPressedHelper");
    }

    protected void LaunchSignInActivity(boolean bWithPassword)
    {
        // Every return to the sign-in screen clears the provisioning ETag, so the following
        // settings request sends an empty ETag.
        CAppSharedPreferences.StoreProvisioningETag("");
        // The password is pre-filled only when bWithPassword is true; every call in this class
        // passes false.
        CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentSignIn(m_strUsername, bWithPassword ? m_strPassword : null));
    }

    protected void LaunchSignInPasswordActivity()
    {
        CTrace.Entry(this, "LaunchSignInPasswordActivity");
        CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentSignInPassword(m_strUsername, m_strMnc, m_strMcc));
        CTrace.Exit(this, "LaunchSignInPasswordActivity");
    }

    public static void RequestAppUpdateNotification()
    {
        CTrace.Entry(CSignInMgrHttpProvisioning.class, "RequestAppUpdateNotification");

        // Primary and alternate URLs each get their own inline credentials; CreateMpsServerUrl
        // then chooses one, and this static method still depends on Instance() through
        // CreateCommonRequestParams.
        CString strUrl = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetMpsAuthUser()), new CString(CDefinesList.Instance().GetMpsAuthPass()), new CString(CDefinesList.Instance().GetAppUpdateNotificationUrlBase()));
        CString strUrlAlt = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetAltMpsAuthUser()), new CString(CDefinesList.Instance().GetAltMpsAuthPass()), new CString(CDefinesList.Instance().GetAltAppUpdateNotificationUrlBase()));
        CSFoneClientManager.Instance().SendMpsProvisioningRequestA(CreateAppUpdateNotificationSettingsRequestParams(), new CString(CreateMpsServerUrl(strUrl.CStr(), strUrlAlt.CStr())));

        CTrace.Exit(CSignInMgrHttpProvisioning.class, "RequestAppUpdateNotification");
    }

    protected void RequestProvisioningTAndC()
    {
        CTrace.Entry(this, "RequestProvisioningTAndC");

        // Same URL pattern as the app-update request, using the terms URL bases and the terms
        // request parameters.
        CString strUrl = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetMpsAuthUser()), new CString(CDefinesList.Instance().GetMpsAuthPass()), new CString(CDefinesList.Instance().GetProvisioningTAndCUrlBase()));
        CString strUrlAlt = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetAltMpsAuthUser()), new CString(CDefinesList.Instance().GetAltMpsAuthPass()), new CString(CDefinesList.Instance().GetAltTAndCUrl()));
        CSFoneClientManager.Instance().SendMpsProvisioningRequestA(CreateProvisioningTAndCRequestParams(), new CString(CreateMpsServerUrl(strUrl.CStr(), strUrlAlt.CStr())));

        CTrace.Exit(this, "RequestProvisioningTAndC");
    }

    protected void RequestProvisioningSettings()
    {
        CTrace.Entry(this, "RequestProvisioningSettings");

        // Same URL pattern, using the settings URL bases and the settings request parameters.
        CString strUrl = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetMpsAuthUser()), new CString(CDefinesList.Instance().GetMpsAuthPass()), new CString(CDefinesList.Instance().GetProvisioningUrlBase()));
        CString strUrlAlt = CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CDefinesList.Instance().GetAltMpsAuthUser()), new CString(CDefinesList.Instance().GetAltMpsAuthPass()), new CString(CDefinesList.Instance().GetAltProvisioningUrl()));
        CSFoneClientManager.Instance().SendMpsProvisioningRequestA(CreateProvisioningSettingsRequestParams(), new CString(CreateMpsServerUrl(strUrl.CStr(), strUrlAlt.CStr())));

        CTrace.Exit(this, "RequestProvisioningSettings");
    }

    /**
     * Chooses the request URL in three cases: with the alternate flag set it returns the second
     * URL; with a stored alternate host it rebuilds the base URL around that host; otherwise it
     * returns the base URL. Each case parses a URL and returns an empty string if parsing throws,
     * and callers still send that result to SendMpsProvisioningRequestA.
     */
    protected static String CreateMpsServerUrl(String strMpsServerUrlBase, String strMpsServerUrlMedia5)
    {
        CTrace.Entry(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl", strMpsServerUrlBase, strMpsServerUrlMedia5);

        String strMpsServerUrl = strMpsServerUrlBase;
        String strMpsServerHostForTrace;

        if (CAppSharedPreferences.IsUseMedia5AlternateServer())
        {
            // Parsing here only validates the second URL and extracts its host for the trace; the
            // string itself is returned unchanged.
            strMpsServerUrl = strMpsServerUrlMedia5;
            try
            {
                URI uri = new URI(strMpsServerUrlMedia5);
                strMpsServerHostForTrace = uri.getHost();
            }
            catch (Exception e)
            {
                strMpsServerUrl = "";
                strMpsServerHostForTrace = "AlternateMedia5HostException";
                CTrace.L2(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl-Mps Media5 Alternate Url- wrong format: " + strMpsServerUrlMedia5);
            }
        }
        else
        {
            String strAlternateMpsHost = CAppSharedPreferences.GetMpsAlternateServerHost();
            if (strAlternateMpsHost.length() > 0)
            {
                try
                {
                    URI uri = new URI(strMpsServerUrlBase);
                    strMpsServerUrl = String.format("%s://%s@%s%s", uri.getScheme(), uri.getRawUserInfo(), strAlternateMpsHost, uri.getPath());
                    strMpsServerHostForTrace = strAlternateMpsHost;
                }
                catch (Exception e)
                {
                    strMpsServerUrl = "";
                    strMpsServerHostForTrace = "AlternateHostException";
                    CTrace.L2(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl-Mps Alternate Host- wrong format: " + strAlternateMpsHost);
                }
            }
            else
            {
                try
                {
                    URI uri = new URI(strMpsServerUrlBase);
                    strMpsServerHostForTrace = uri.getHost();
                }
                catch (Exception e)
                {
                    strMpsServerUrl = "";
                    strMpsServerHostForTrace = "HostException";
                    CTrace.L2(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl-Mps Default Url- wrong format: " + strMpsServerUrlBase);
                }
            }
        }
        // Logs only the host or an error marker, never the full URL with its inline credentials.
        CTrace.L4(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl-MpsServerHost="+strMpsServerHostForTrace);

        CTrace.Exit(CSignInMgrHttpProvisioning.class, "CreateMpsServerUrl");
        return strMpsServerUrl;
    }

    protected void StoreUsernamePassword(String strUsername, String strPassword)
    {
        // Credentials are kept in the URL-parameter preferences; LoadUsername and LoadPassword
        // read back exactly these entries.
        CAppSharedPreferences.StoreUrlParameterUsername(strUsername);
        CAppSharedPreferences.StoreUrlParameterPassword(strPassword);
    }

    protected String LoadUsername()
    {
        return CAppSharedPreferences.GetUrlParameterUsername();
    }

    protected String LoadPassword()
    {
        return CAppSharedPreferences.GetUrlParameterPassword();
    }

///////////////////////////////////////////////////////////////////////////////////////////
// MPS Request Parameters
///////////////////////////////////////////////////////////////////////////////////////////

    private SProvisioningRequestParams CreateProvisioningSettingsRequestParams()
    {
        final SProvisioningRequestParams stParams = CreateCommonRequestParams();
        // Version, token and ETag come from the values stored by the last applied settings
        // document, URL-encoded like the common fields.
        stParams.setVersion(CAppSharedPreferences.GetProvisionVersion());
        stParams.setToken(new CString(Uri.encode(CAppSharedPreferences.GetProvisionToken())));
        stParams.setETag(new CString(Uri.encode(CAppSharedPreferences.GetProvisioningETag())));
        stParams.setDocumentType(EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_SETTINGS);

        return stParams;
    }

    private SProvisioningRequestParams CreateProvisioningTAndCRequestParams()
    {
        final SProvisioningRequestParams stParams = CreateCommonRequestParams();
        // Only the ETag of the accepted terms is sent; no version or token are set for this
        // document type.
        stParams.setETag(new CString(Uri.encode(CAppSharedPreferences.GetTAndCETag())));
        stParams.setDocumentType(EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_TERMS_AND_CONDITIONS);

        return stParams;
    }

    protected static SProvisioningRequestParams CreateAppUpdateNotificationSettingsRequestParams()
    {
        // Identical to the settings parameters except for the document type.
        final SProvisioningRequestParams stParams = CreateCommonRequestParams();
        stParams.setVersion(CAppSharedPreferences.GetProvisionVersion());
        stParams.setToken(new CString(Uri.encode(CAppSharedPreferences.GetProvisionToken())));
        stParams.setETag(new CString(Uri.encode(CAppSharedPreferences.GetProvisioningETag())));
        stParams.setDocumentType(EProvisioningDocumentType.ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION);

        return stParams;
    }

    protected static SProvisioningRequestParams CreateCommonRequestParams()
    {
        final SProvisioningRequestParams stParams = new SProvisioningRequestParams();

        // Every text field except the fixed OS name is URL-encoded with Uri.encode before being
        // wrapped in CString.
        stParams.setClientAppName(new CString(Uri.encode(CSysMgr.Instance().GetApplicationName())));
        stParams.setClientAppVersion(new CString(Uri.encode(CSysMgr.Instance().GetApplicationVersion())));
        stParams.setTerminalSwVersion(new CString(Uri.encode(Build.VERSION.RELEASE)));
        stParams.setTerminalOS(new CString("Android"));
        stParams.setTerminalModel(new CString(Uri.encode(CDeviceInfo.GetDeviceModelName())));
        stParams.setTerminalId(new CString(Uri.encode(CSysMgr.GetPseudoUniqueIdNullSafe())));
        stParams.setLocale(new CString(Uri.encode(Locale.getDefault().toString())));
        // The password is read from preferences through the singleton, so it reflects the last
        // StoreUsernamePassword call.
        stParams.setPassword(new CString(Uri.encode(Instance().LoadPassword())));

        if (CDefinesList.Instance().AuthenticateProvisioningServer()) {
            stParams.setAuthenticateServer(true);
            // Trusted PEM certificates are attached only when server authentication is enabled.
            stParams.setPemTrustedCerts(new CString(CDefinesList.Instance().GetProvisioningServerPemTrustedCertificates()));
        }
        else {
            stParams.setAuthenticateServer(false);
        }

        String strMsIsdn;
        String strCustomerHttpSignInPrefix = CDefinesList.Instance().GetCustomerHttpSignInPrefix();
        // A missing prefix is treated as empty so the concatenation below never inserts the text
        // "null".
        if (strCustomerHttpSignInPrefix == null)
        {
            strCustomerHttpSignInPrefix = "";
        }

        // The MSISDN is prefix plus username, with "@" and the tag appended only when a tag is
        // configured and the alternate flag is off; for example, prefix "p", username "u" and tag
        // "t" give "pu@t", which Uri.encode turns into "pu%40t".
        if (CDefinesList.Instance().GetCustomerHttpSignInTag() != null)
        {
            if (CAppSharedPreferences.IsUseMedia5AlternateServer())
            {
                strMsIsdn = strCustomerHttpSignInPrefix + Instance().LoadUsername();
            }
            else
            {
                strMsIsdn = strCustomerHttpSignInPrefix + Instance().LoadUsername() + "@" + CDefinesList.Instance().GetCustomerHttpSignInTag();
            }
        }
        else
        {
            strMsIsdn = strCustomerHttpSignInPrefix + Instance().LoadUsername();
        }
        stParams.setMsIsdn(new CString(Uri.encode(strMsIsdn)));

        return stParams;
    }
}
