/*
 * Acts as the application-wide coordinator that the factory hands out as a singleton: it runs the
 * startup sequence, routes engine signals to the feature managers, picks the screen to open after
 * a launch, and drives service start, stop and process shutdown. Startup is a chain of
 * EInitializationStep values held in m_eInitializationStep. Each step reports completion by
 * posting a message to m_handlerInitialization, which moves to the next ordinal and runs that
 * step, so steps never run nested inside each other. Engine events arrive through
 * EventM5foneLibrary as a signal id plus a Bundle, while presence, directory, forward-list, CDG
 * and RCS events arrive through handler objects registered with CSFoneUiStateManager in the
 * framework step. FactoryInitialize must run before anything that uses m_ctx, and LaunchApp before
 * the navigation methods that read m_launchIntent; termination is one-way and ends in Shutdown,
 * which kills the process.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Cdg.CSFoneCdgGuiManager;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseVolatileNetworkContacts;
import com.garderix.m5f.Common.Contacts.CDirectorySearchContactManager;
import com.garderix.m5f.Common.Contacts.CForwardListContactManager;
import com.garderix.m5f.Common.Contacts.CGroupActivityContact;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.InAppPurchase.CInAppBillingServiceMgr;
import com.garderix.m5f.Common.InAppPurchase.CStorePurchaseHelper;
import com.garderix.m5f.Common.Library.CSfoneLibrary;
import com.garderix.m5f.Common.Library.ISfoneLibraryEvent;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiStateManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVListSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorCNameAddr;
import com.garderix.m5f.Common.Library.Swig.CVectorEBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorSPersonDevicePresence;
import com.garderix.m5f.Common.Library.Swig.CVectorSSFoneCdgGroupEntry;
import com.garderix.m5f.Common.Library.Swig.CVectorUint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason;
import com.garderix.m5f.Common.Library.Swig.ECallType;
import com.garderix.m5f.Common.Library.Swig.EPresenceBuddyType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.EPublicationStatus;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState;
import com.garderix.m5f.Common.Library.Swig.ESubscriptionStatus;
import com.garderix.m5f.Common.Library.Swig.ETerminationReason;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Library.Swig.IActivityLogEntryHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiBceLookupHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiCdgEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiDirectorySearchEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiForwardListEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiMmtelSipMessageEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceActiveBuddyEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceAuthorizationListEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceBuddyGroupEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiPresenceBuddyListEventHandler;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiRcsSipOptionsEventHandler;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Library.Swig.SProvisioningFailureParams;
import com.garderix.m5f.Common.Library.Swig.SProvisioningResponseParams;
import com.garderix.m5f.Common.Library.Swig.SRcsContactCaps;
import com.garderix.m5f.Common.Library.Swig.SRegistrationCapabilities;
import com.garderix.m5f.Common.Library.Swig.SSFoneBuddyGroupInfoResult;
import com.garderix.m5f.Common.Library.Swig.SSFoneBuddyGroupInformations;
import com.garderix.m5f.Common.Library.Swig.SSFoneCdgOperationResult;
import com.garderix.m5f.Common.Library.Swig.SSessionInfos;
import com.garderix.m5f.Common.Settings.CSipProviderManager;
import com.garderix.m5f.Common.Utils.CBackgroundLimitationManager;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CSplashDownloader;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the library, activity, factory, sleep, notification-dialog and location callback
 * interfaces so one instance can serve as listener for each: the framework step passes it to
 * CSfoneLibrary.SetManager, TerminateApplication and LaunchApplicationCompleted add it to
 * CActivityManager, the manager step adds it to CSleepManager, notification dialogs are shown with
 * it as result receiver, and EvGetActiveBuddy registers it for network location updates.
 */
public class CSysMgr
    implements
        ISfoneLibraryEvent, CActivityManager.IActivityListener, CFactory.IFactoryInitialization, CSleepManager.ISleepListener, CNotificationDialog.INotificationDialogResult, LocationListener
{
    /**
     * Local reason code used when a call ends with eCALL_TERMINATED_WIFI_LOST; GetFailureTitle and
     * GetFailureMessage both check for it and pick their network-lost strings instead of the
     * generic ones.
     */
    private static final int nCALL_TERMINATED_NETWORK_LOST = 1005;
    // ---------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ---------------------------------------------------------------------------------------------------------------

    protected CActStartUp m_actStartup = null;
    /**
     * Application context stored by FactoryInitialize; resource reads, startActivity and the
     * service calls all go through it, so none of them can work before the factory has initialized
     * this object.
     */
    protected Context m_ctx = null;
    /**
     * Set by TerminateApplication and never cleared; once true, ActivityStateChanged and
     * EventSleepOff stop starting the service and ReevaluateTerminate begins to act.
     */
    private boolean m_bTerminate = false;
    /**
     * Intent of the latest LaunchApp call; GoToNextActivity, the HandleStartupIntent methods and
     * HandleTelUri read it without a null check, so LaunchApp must have run before any of them.
     */
    protected Intent m_launchIntent = null;

    /**
     * Service instance reported through SetService; null means no running service, which makes
     * LaunchApp and ActivityStateChanged start one, and makes Shutdown skip stopSelf.
     */
    private CSvcSfone m_service = null;
    /**
     * Fallback timer created at most once by ReevaluateTerminate while activities are still
     * closing; Shutdown stops and clears it.
     */
    private CShutdownTimer m_shutdownTimer = null;
    /**
     * Set by the first LaunchApp call and never reset.
     */
    private boolean m_bApplicationLaunched = false;

    /**
     * Non-null only between the start of the welcome wizard in LaunchApplicationStepWelcome and
     * StepWelcomeCompleted.
     */
    private CSipProviderManager m_providerManager = null; // Provider manager while user choose its provider.
    /**
     * Cached image paths, each built on first use from the application data directory.
     */
    private String m_strSplashscreenFilePath = null;
    private String m_strSignOutFilePath = null;

    // ---------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // ---------------------------------------------------------------------------------------------------------------

    public Context GetAppContext()
    {
        return (m_ctx);
    }

    public String GetResString(int nResId)
    {
        return (m_ctx.getString(nResId));
    }

    // Return the unique instance of the singleton.
    public static CSysMgr Instance()
    {
        // Casts whatever CFactory stores under eSYSMGR, so that factory entry must be a CSysMgr or
        // a subclass of it, otherwise the cast throws ClassCastException.
        return ((CSysMgr)CFactory.Get(CFactory.EClass.eSYSMGR));
    }

    // returns true if activity visible.
    public boolean IsApplicationShowing()
    {
        // Answers only whether CActivityManager currently tracks an active activity; it says
        // nothing about whether the service is running.
        return (CActivityManager.Instance().GetActive() != null);
    }

    // Start new activity given its class.
    public void StartActivity(Class<?> actCls)
    {
        // Builds an explicit intent on the application context and defers to
        // StartActivity(Intent), which adds the new-task flag.
        StartActivity(new Intent(m_ctx, actCls));
    }

    public void SetActStartup(CActStartUp actStartup)
    {
        m_actStartup = actStartup;
    }

    public void SetService(CSvcSfone svc)
    {
        // A null argument signals that the service has gone away; storing null lets LaunchApp and
        // ActivityStateChanged start it again later.
        if (null == svc)
        {
            CTrace.L4(this, "SetService-Service has been stopped by the user.");
        }
        else
        {
            CTrace.L4(this, "SetService-New service created.");
        }
        m_service = svc;
    }

    public static String GetUniqueId()
    {
        // Use the Wi-Fi MAC address.
        return (CAccessPointManager.GetWifiMacAddress());
    }

    public static String GetAndroidId()
    {
        String strId = null;
        // Use the Android id when available.
        String strAndroidId = Settings.Secure.getString(CAppSfone.Instance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID and an empty one are both turned into null, so callers need only a
        // null test to know that no id is available.
        if ((strAndroidId != null) && (strAndroidId.length() > 0))
        {
            strId = strAndroidId;
        }
        return(strId);
    }

    public static String GetPseudoUniqueIdNullSafe()
    {
        String str = GetAndroidId();
        // When the Android id is unavailable, falls back to the MAC address reported by the engine
        // client manager, so this variant is non-null whenever CStr() returns a value.
        if (str == null)
        {
            str =  CSFoneClientManager.Instance().GetMacAddress().CStr();
        }
        return(str);
    }

    public static String GetPseudoUniqueId()
    {
        // Unlike GetPseudoUniqueIdNullSafe there is no fallback here, so the result can be null.
        return(GetAndroidId());
    }

    public boolean IsEngineInitialized()
    {
        // True once the handler has moved past eINIT_ENGINE, that is from eAPPLY_UPDATE_PATCHES
        // on; while the engine step itself runs, m_eInitializationStep equals eINIT_ENGINE and
        // this is still false.
        return(IsInitializationStepCompleted(EInitializationStep.eINIT_ENGINE));
    }

    public boolean IsStartingUp()
    {
        // Only eNONE counts as starting up; StartInitialization leaves the state at eNONE until
        // the handler processes its first message, so this also stays true during the CStartupWait
        // delay.
        return(m_eInitializationStep == EInitializationStep.eNONE);
    }

    public boolean IsInitializing()
    {
        // True from eFRAMEWORK through eFINAL_STEPS inclusive, the window in which LaunchApp only
        // offers the intent to HandleStartupIntentDuringInit and leaves navigation to the
        // completion step.
        return((IsStartingUp() == false) && (m_eInitializationStep != EInitializationStep.eCOMPLETED));
    }

    public boolean IsApplicationInitialized()
    {
        return(m_eInitializationStep == EInitializationStep.eCOMPLETED);
    }

    public boolean IsApplicationLaunched()
    {
        return(m_bApplicationLaunched);
    }

    public boolean IsDebugEnabled()
    {
        boolean bDebug = false;

        try
        {
            PackageInfo packageInfo = m_ctx.getPackageManager().getPackageInfo(m_ctx.getPackageName(), 0);
            // Reads the FLAG_DEBUGGABLE bit from this package's own ApplicationInfo; if the
            // package lookup fails the error is traced and the method reports false.
            if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            {
                bDebug = true;
            }
        }
        catch(PackageManager.NameNotFoundException e)
        {
            CTrace.L2(this, "IsDebugEnabled()-Error:" + e);
        }

        return(bDebug);
    }

    public void TerminateApplication()
    {
        // Sets the service wake mode to eDEEP_SLEEP_NOT_ALLOWED before termination begins; the
        // mode holds through the shutdown wait unless ApplyUsePartialWakeLockSetting changes it
        // again.
        CWakeManager.Instance().SetMode(CWakeManager.EType.eTYPE_SERVICE, CWakeManager.EMode.eDEEP_SLEEP_NOT_ALLOWED);

        // Registering as activity listener makes every later activity event call
        // ReevaluateTerminate through ActivityStateChanged, which is how termination notices when
        // the last activity is destroyed.
        CActivityManager.Instance().AddListener(this);
        // The flag must be set before ReevaluateTerminate, which does nothing while it is false;
        // nothing clears it afterwards, so termination cannot be cancelled.
        m_bTerminate = true;
        ReevaluateTerminate();
    }

    public void LaunchApp(Intent intent, CActStartUp actStartup)
    {
        // Entry point for each launch through the startup screen. It records the intent and
        // startup activity, makes sure a service is running, and then branches on the startup
        // state: not started yet schedules initialization, mid-initialization only offers the URI
        // to the non-default hook, and fully initialized navigates at once.
        m_bApplicationLaunched = true;

        // Replacing the stored intent on every launch means the completion step and
        // GoToNextActivity act on the most recent intent, not the one that first started
        // initialization.
        m_launchIntent = intent;

        m_actStartup = actStartup;

        // Only a missing service is started; m_service is filled later by SetService, so a second
        // LaunchApp before that callback calls StartService again.
        if(m_service == null)
        {
            StartService();
        }

        if(IsStartingUp())
        {
            // Delay the initialization to let the starting activity redraw itself.
            if(HandleStartupIntentBeforeInit() == false)
            {
                // The 100 ms CStartupWait timer then calls StartInitialization. In this class
                // HandleNonDefaultUri always returns false, so the wait is always created here; an
                // override returning true skips it and this call does not start initialization.
                new CStartupWait();
            }
        }
        else if(IsInitializing() == true)
        {
            // Its return value is ignored; a URI it does not handle is dealt with later by
            // HandleStartupIntentAfterInit when GoToNextActivity runs at completion.
            HandleStartupIntentDuringInit();
        }
        else
        {
            // Already initialized: choose the next screen from the new intent and close the
            // startup activity right away, since there is no splash progress left to show.
            GoToNextActivity();
            FinishActStartup();
        }
    }

    public void LaunchAppFromNotificationBarForMwi()
    {
        // LaunchAppFromNotificationBarHelper returns false when the screen choice is left to the
        // caller, which is the no-call case or a call without the always-open setting; only then
        // is the voicemail panel opened.
        if(LaunchAppFromNotificationBarHelper() == false)
        {
            // Application not on call, start on the MWI tab.
            StartActivity(CActMain.GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_VOICEMAIL));
        }
    }

    public void LaunchAppFromNotificationBarForBackgroundLimitation()
    {
        if(LaunchAppFromNotificationBarHelper() == false)
        {
            // Application not on call, start on the Dial tab.
            StartActivity(CActMain.GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_DIAL));
        }
        
        // These two calls run whatever the helper decided, so a tap on this notification always
        // re-runs the background limitation check with every test request set.
        CBackgroundLimitationManager.Instance().SetAllBackgroundLimitationTestRequests();
        CBackgroundLimitationManager.Instance().LaunchCheckBackgroundLimitation();
    }

    public void LaunchAppFromNotificationBarForAppUpdateNotification()
    {
        if(LaunchAppFromNotificationBarHelper() == false)
        {
            // Application not on call, start on the app update notification preferences.
            StartActivity(CDefinesList.Instance().GetIntentPrefAppUpdateNotification());
        }
    }

    public void LaunchAppFromNotificationBarForMissedCall()
    {
        if(LaunchAppFromNotificationBarHelper() == false)
        {
            // Application not on call, start on the recent tab.
            StartActivity(CActMain.GetIntentGotoMissedCallPanel());
        }
    }

    public void LaunchAppFromNotificationBarForChatActivity(int opqChatActivityId)
    {
        if(LaunchAppFromNotificationBarHelper() == false)
        {
            // Application not on call, start on the Chat tab.
            StartActivity(CActMain.GetIntentGotoChat(opqChatActivityId));
        }
    }

    public void DeleteSplashFile()
    {
        CFileHelper.Delete(GetSplashScreenPath());
    }

    public void WriteSplashFile(byte[] aFileBuffer)
    {
        CFileHelper.Write(aFileBuffer, GetSplashScreenPath());
    }

    public boolean WriteSplashFile(String strSrcFilePath)
    {
        return(CFileHelper.Copy(strSrcFilePath, GetSplashScreenPath()));
    }
    
    public Drawable GetSplashScreen()
    {
        // A splash image stored in the data directory wins; when CImageHelper cannot produce a
        // drawable from it, the bundled startup drawable is used instead.
        Drawable d = CImageHelper.GetBitmapDrawable(m_ctx, GetSplashScreenPath());
        if (d == null)
        {
            d = m_ctx.getResources().getDrawable(R.drawable.startup);
        }
        return(d);
    }
    
    public Drawable GetSignInScreen()
    {
        // Reads the same splash.png path as GetSplashScreen and differs only in falling back to
        // the bundled signin drawable.
        Drawable d = CImageHelper.GetBitmapDrawable(m_ctx, GetSplashScreenPath());
        if (d == null)
        {
            d = m_ctx.getResources().getDrawable(R.drawable.signin);
        }
        
        return(d);
    }
    
    public Drawable GetSignOutScreen()
    {
    	// Uses signout.png from the data directory; when it cannot be loaded it also falls back to
    	// the signin drawable rather than a separate sign-out resource.
    	Drawable d = CImageHelper.GetBitmapDrawable(m_ctx, GetSignOutScreenPath());
        if (d == null)
        {
        	d = m_ctx.getResources().getDrawable(R.drawable.signin);
        }
        
        return(d);
    }
    
    public String GetApplicationVersion()
    {
        String versionName = m_ctx.getString(R.string.VersionName);

        // Debuggable builds get a trailing asterisk, so a version name V is shown as V*.
        if(IsDebugEnabled())
        {
            versionName += "*";
        }

        return(versionName);
    }

    public String GetApplicationName()
    {
        return(m_ctx.getString(R.string.appApplicationName));
    }

    // Called when users changes the setting.
    public void ApplyUsePartialWakeLockSetting()
    {
        // Does nothing before completion. LaunchApplicationCompleted calls it after the handler
        // has set eCOMPLETED, so the setting is first applied there and again whenever the user
        // changes it; a true GetUsePartialWakeLock maps to eDEEP_SLEEP_NOT_ALLOWED, false to
        // eDEEP_SLEEP_ALLOWED.
        if(IsApplicationInitialized() == true)
        {
            CWakeManager.Instance().SetMode(CWakeManager.EType.eTYPE_SERVICE, CSFoneClientManager.Instance().GetSettings().GetUsePartialWakeLock() ? CWakeManager.EMode.eDEEP_SLEEP_NOT_ALLOWED : CWakeManager.EMode.eDEEP_SLEEP_ALLOWED);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // IFactoryInitialization
    // ---------------------------------------------------------------------------------------------------------------

    public void FactoryFinalize()
    {
    }

    public void FactoryInitialize(Context context)
    {
        // Keeps the application context rather than the one passed in, so this long-lived
        // singleton never holds on to an activity; all later resource reads, startActivity and
        // startService calls go through it.
        m_ctx = context.getApplicationContext();
    }

    // The log id of a contact is its main phone number.
    public String GetLogIdForContact(CContactId contactId)
    {
        // Returns null when the id no longer resolves to a contact, because the IContact overload
        // maps a null contact to null.
        return(GetLogIdForContact(CDatabaseContacts.GetContactFromId(contactId)));
    }

    public String GetLogIdForContact(IContact contact)
    {
        String strNumber = null;

        if(contact != null)
        {
            strNumber = contact.GetMainPhoneNumber();
        }

        return(strNumber);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // ISfoneLibraryEvent
    // ---------------------------------------------------------------------------------------------------------------

    @Override
    public void EventM5foneLibrary(CSFoneClientManager.ESignalID eMsg, Bundle bundle)
    {
        // Central dispatcher for engine signals. Each case reads its parameters from the Bundle
        // under fixed keys; enum values travel as ordinals and native structures as long pointers
        // where 0 means absent. Cases with an empty body are accepted on purpose so they skip the
        // unknown-event trace in the default branch.
        CTrace.Entry(this, "EventM5foneLibrary", eMsg);

        switch(eMsg)
        {
            // The engine start in LaunchApplicationStepStartEngine does not post its own
            // completion; this signal closes the eSTART_ENGINE step and lets the handler move on
            // to eFINAL_STEPS.
            case eSOFTFONE_ENGINE_INITIALIZED:
                InitializationStepCompleted(EInitializationStep.eSTART_ENGINE);
                break;

            case eRINGTONE_START:
                {
                    // The ringtone stays silent if either the logged-in presence is
                    // eDO_NOT_DISTURB or the DND mode is reject: DND presence with a non-reject
                    // mode is silent, and reject mode with any other presence is silent too.
                    CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

                    // Play ringtone only if not in DND and not in reject mode.
                    if((CPresenceManager.Instance().GetLoggedInContact().GetPresenceState() != EPresenceState.eDO_NOT_DISTURB) &&
                       (settings.GetDndMode() != CSFoneSettings.EDndMode.eDND_MODE_REJECT))
                    {
                        CRingerManager.Instance().Start();
                    }
                }
                break;

            case eRINGTONE_STOP:
                CRingerManager.Instance().Stop();
                break;

            // Call-waiting tone start and stop go straight to CCallWaitingToneManager without the
            // DND checks applied to the ringtone.
            case eCALLWAITINGTONE_START:
                CCallWaitingToneManager.Instance().Start();
                break;

            case eCALLWAITINGTONE_STOP:
                CCallWaitingToneManager.Instance().Stop();
                break;

            case eAP_CONNECTED:
                {
                    // CRegistration.Instance() may return null, so both access-point cases check
                    // it before forwarding the event.
                    CRegistration registration = CRegistration.Instance();
                    if(registration != null)
                    {
                        registration.EventAccessPointConnected();
                    }
                    break;
                }

            case eAP_DISCONNECTED:
                {
                    // The reason arrives as an ordinal; a missing key falls back to
                    // eDISCONNECT_NONE, and any value outside 0 to length-1 of
                    // ETerminationReason.values() would throw ArrayIndexOutOfBoundsException.
                    ETerminationReason eDisconnectReason = ETerminationReason.values()[bundle.getInt("eDisconnectReason", ETerminationReason.eDISCONNECT_NONE.ordinal())];

                    CTrace.L4(this, "handleMessage-Disconnected reason is " + eDisconnectReason);

                    CRegistration registration = CRegistration.Instance();
                    if(registration != null)
                    {
                        registration.EventAccessPointDisconnected();
                    }

                    // Update network state if not a user requested disconnect or registration failed. Update network state will restart the AP. Not good in a user request context.
                    if ((eDisconnectReason != ETerminationReason.eDISCONNECT_REGISTER_FAILED) &&
                        (eDisconnectReason != ETerminationReason.eDISCONNECT_NO_GATEWAY_FOUND) &&
                        (eDisconnectReason != ETerminationReason.eDISCONNECT_CANNOT_ESTABLISH_CONNECTION_WITH_SERVER) &&
                        (eDisconnectReason != ETerminationReason.eDISCONNECT_USER_REQUESTED))
                    {
                        // With the default reason eDISCONNECT_NONE the network state is refreshed;
                        // with eDISCONNECT_USER_REQUESTED or any of the three connection-failure
                        // reasons it is left alone.
                        CAccessPointManager.Instance().UpdateNetworkState();
                    }
                    break;
                }

            case eREGISTRATION_STATUS:
                {
                	SRegistrationCapabilities regCaps = null;
                	// A non-zero pointer is wrapped with ownership true, so the Java proxy owns
                	// that native structure; with 0 the registration event is delivered with null
                	// capabilities.
                	long cPtrSessionInfos = bundle.getLong("pstRegCaps");
                    if (cPtrSessionInfos != 0)
                    {
                    	regCaps = new SRegistrationCapabilities(cPtrSessionInfos, true);
                    }
                    
                    CRegistration registration = CRegistration.Instance();
                    if(registration != null)
                    {
                    	// A missing status defaults to eRS_UNREGISTERED, and the status is decoded
                    	// only when a CRegistration instance exists to receive it.
                    	ERegistrationStatus eNewRegistrationStatus = ERegistrationStatus.values()[bundle.getInt("eStatus", ERegistrationStatus.eRS_UNREGISTERED.ordinal())];
                        registration.EventRegistrationStatus(eNewRegistrationStatus, regCaps);
                    }
                    break;
                }

            case eREMOTE_PARTY_UPDATE:
                {
                    // Only the name from strName is used to build the remote-party contact; the
                    // other two contact fields are left null.
                    int nOpaqueCallId = bundle.getInt("opqCallId");

                    String strFromUserName = bundle.getString("strName");
                    String strName = strFromUserName;

                    CActivityContact activityContact = new CActivityContact(strName, null, null);
                    // swigReleaseOwnership hands the native contact over to the activity list, so
                    // Java garbage collection does not free it while the engine still refers to
                    // it; each contact built in this switch goes through the same step before
                    // being passed on.
                    activityContact.swigReleaseOwnership();

                    CActivityList.Instance().HandleCallRemotePartyUpdateEvent(nOpaqueCallId, activityContact);
                    break;
                }

            // Transfer and conference-progress results need no work here and are consumed
            // silently.
            case eTRANSFEREE_TRANSFER_RESULT:
            case eTRANSFEROR_TRANSFER_RESULT:
            case eADHOC_CONFERENCE_ADD_RESULT:
            case eADHOC_CONFERENCE_STATUS_CHANGED:
                break;

            case eADHOC_CONFERENCE_ESTABLISHED:
                {
                    int nOpaqueCallId = bundle.getInt("opqCallId");

                    CCallActivity call = CActivityList.Instance().GetCallFromOpaque(nOpaqueCallId);

                    // Voice is the default: it is kept when the call cannot be found and for any
                    // activity type other than video call or live video stream; a call reported as
                    // eAT_VIDEO_CALL, for example, yields a video conference contact.
                    CGroupVolatileContact.EGroupType eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
                    
                    if(call != null)
                    {
                        switch(call.GetActivityType())
                        {
                            case eAT_LIVE_VIDEO_STREAM:
                            case eAT_VIDEO_CALL:
                                eGroupType = CGroupVolatileContact.EGroupType.eVIDEO;
                                break;

                            case eAT_CALL:
                            default:
                                eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
                                break;
                        }
                    }

                    // The conference contact starts with an empty name.
                    CActivityContact activityContact = new CGroupActivityContact("", eGroupType);
                    activityContact.swigReleaseOwnership();

                    CActivityList.Instance().HandleAdHocConferenceEstablishedEvent(nOpaqueCallId, activityContact);
                    break;
                }

            // File transfer, chat and group-member signals are not handled in this dispatcher and
            // are dropped here.
            case eFILE_TRANSFER_PROGRESS:
            case eFILE_TRANSFER_TERMINATED:
            case eNEW_IM_MESSAGE:
            case eIM_SESSION_TERMINATED:
            case eIM_SESSION_TERMINATED_LOCALLY:
            case eIM_SESSION_RESUMED:
            case eUPDATE_IM_MESSAGE:
            case eREFRESH_IM_NEEDED:
            case eIS_COMPOSING_UPDATE:
            case eADD_PARTICIPANTS_RESULT:
            case eGROUP_CHAT_SHOULD_RECREATE:
            case eGROUP_MEMBER_ADDED:
            case eGROUP_MEMBER_REMOVED:
            case eGROUP_MEMBER_UPDATED:
                break;

            case eNETWORK_DIAGNOSTIC_FAILURE_CHANGE:
                // Mirrors the engine's failure flag into CNetworkDiagnosticManager; a missing key
                // reads as false, which clears the failure.
                CNetworkDiagnosticManager.Instance().SetNetworkDiagnosticFailure(bundle.getBoolean("bFailure"));
                break;

            case eNEW_INCOMING_FILE_TRANSFER:
                {
                    int nOpaqueActId = bundle.getInt("opqNewSession");
                    String strPeerUri = bundle.getString("strPeerUri");
                    String strPeerName = bundle.getString("strPeerName");
                    String strFileName = bundle.getString("strFileName");
                    String strCaption = bundle.getString("strCaption");
                    String strMimeType = bundle.getString("strMimeType");
                    int nSize = bundle.getInt("nSize");

                    // The peer URI goes through GetCleanPhoneNumber and the cleaned form becomes
                    // the contact number, with strPeerName as display name; file name, caption and
                    // MIME type are wrapped as CString for the activity list.
                    String strCleanDestination = CSFoneUiHelper.GetCleanPhoneNumber(strPeerUri, true, true).CStr();
                    CActivityContact activityContact = new CActivityContact(strCleanDestination, null, strPeerName);
                    activityContact.swigReleaseOwnership();

                    CActivityList.Instance().HandleNewIncomingFileTransfer(nOpaqueActId, activityContact, new CString(strFileName), new CString(strCaption), new CString(strMimeType), nSize);
                    break;
                }

            case eNEW_IM_SESSION:
                {
                    int opqImSession = bundle.getInt("opqImSession");
                    String strFrom = bundle.getString("strFrom");
                    String strName = bundle.getString("strName");
                    boolean bGroupChat = bundle.getBoolean("bGroupChat");
                    String strContributionId = bundle.getString("strContributionId");

                    CActivityContact activityContact;
                    // A group chat becomes a group contact named after the session with chat type;
                    // a one-to-one chat uses the cleaned sender number plus the sender name.
                    if (bGroupChat)
                    {
                        activityContact = new CGroupActivityContact(strName, CGroupVolatileContact.EGroupType.eCHAT);
                    }
                    else
                    {
                        String strCleanDestination = CSFoneUiHelper.GetCleanPhoneNumber(strFrom, true, true).CStr();
                        activityContact = new CActivityContact(strCleanDestination, null, strName);
                    }
                    activityContact.swigReleaseOwnership();

                    CActivityList.Instance().HandleIncomingChatSessionEvent(opqImSession, activityContact, bGroupChat, new CString(strContributionId));
                    break;
                }

            case eNEW_ENTERPRISE_CALL:
                {
                    int opqCallId = bundle.getInt("opqCallId");
                    // Enum parameters default to eUNKNOWN_CALL and eCAT_VOICE_CALL when missing; a
                    // missing call type therefore counts as not secure in the warning check below.
                    ECallType eCallType = ECallType.values()[bundle.getInt("eCallType", ECallType.eUNKNOWN_CALL.ordinal())];

                    ECallActivityType eCallActivityType = ECallActivityType.values()[bundle.getInt("eCallActivityType", ECallActivityType.eCAT_VOICE_CALL.ordinal())];
                    String strFromUserName = bundle.getString("strFromUserName");
                    String strName = bundle.getString("strName");
                    
                    SSessionInfos sessionInfos = null;
                    CActivityContact activityContact;
                    
                    // Session information is optional; when present it is wrapped with ownership,
                    // and that ownership is released again before it is handed to
                    // HandleIncomingCallEvent.
                    long cPtrSessionInfos = bundle.getLong("pstSessionInfos");
                    if(cPtrSessionInfos != 0)
                    {
                    	sessionInfos = new SSessionInfos(cPtrSessionInfos,true);
                    }

                    // Reject call if DND on reject call.
                    CSFoneSettings settings   = CSFoneClientManager.Instance().GetSettings();
                    CLoggedInContact loggedUser= CPresenceManager.Instance().GetLoggedInContact();
                    boolean bIsBusy          = false;
                    
                    // bIsBusy marks calls to decline because of DND reject mode; only the three
                    // media call types are affected and any other call activity type passes
                    // through.
                    if ((loggedUser.GetPresenceState() == EPresenceState.eDO_NOT_DISTURB) &&
                        (settings.GetDndMode() == CSFoneSettings.EDndMode.eDND_MODE_REJECT))
                    {
                        if (eCallActivityType == ECallActivityType.eCAT_LIVE_VIDEO_STREAM ||
                           eCallActivityType == ECallActivityType.eCAT_VIDEO_CALL ||
                           eCallActivityType == ECallActivityType.eCAT_VOICE_CALL)
                        {
                            bIsBusy = true;
                        }
                    }
                    
                    // A group session takes the group subject as contact name; video call and live
                    // video stream become a video group, anything else a voice group.
                    if (sessionInfos != null && sessionInfos.getGroup())
                    {
                    	CGroupVolatileContact.EGroupType eGroupType;
                        switch(eCallActivityType)
                        {
                            case eCAT_VIDEO_CALL:
                            case eCAT_LIVE_VIDEO_STREAM:
                                eGroupType = CGroupVolatileContact.EGroupType.eVIDEO;
                                break;

                            case eCAT_VOICE_CALL:
                                eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
                                break;

                            default:
                                eGroupType = CGroupVolatileContact.EGroupType.eVOICE;
                                break;
                        }
                        activityContact = new CGroupActivityContact(sessionInfos.getGroupSubject().CStr(), eGroupType);
                    }
                    else
                    {
                        activityContact = new CActivityContact(strFromUserName, null, strName);
                    }
                    activityContact.swigReleaseOwnership();

                    if (sessionInfos != null)
                    {
                    	sessionInfos.swigReleaseOwnership();
                    }

                    // The call is registered with the activity list first so that
                    // GetCallFromOpaque can find it right after; the rejection paths below
                    // terminate that registered activity and do nothing if the lookup returns
                    // null.
                    CActivityList.Instance().HandleIncomingCallEvent(opqCallId, activityContact, eCallActivityType, sessionInfos);

                    CCallActivity callActivity = CActivityList.Instance().GetCallFromOpaque(opqCallId);
                    // Order of outcomes: an existing GSM call rejects with user busy for every
                    // type except live video stream, and only if that does not apply does DND
                    // reject decline the call. Example: DND reject mode, a voice call and a GSM
                    // call in progress give eCALL_TERMINATED_USER_BUSY, not
                    // eCALL_TERMINATED_DECLINED.
                    if (CGsmCallManager.Instance().IsGsmCallPresent() && (eCallActivityType != ECallActivityType.eCAT_LIVE_VIDEO_STREAM))
                    {
                        CTrace.L4(this, "EventReceiveNewCall-GSM call present. Reject call " + opqCallId + " " + strFromUserName);
                        if (callActivity != null)
                        {
                            callActivity.Terminate(ECallTerminatedReason.eCALL_TERMINATED_USER_BUSY);
                        }
                    }
                    else if (bIsBusy)
                    {
                        if (callActivity != null)
                        {
                            callActivity.Terminate(ECallTerminatedReason.eCALL_TERMINATED_DECLINED);
                        }
                    }
                    else
                    {
                        // Only calls that pass both rejection checks reach this branch, which
                        // clears notification dialogs and may then warn about an unsecured call.
                        CNotificationDialog.Instance().ClearNotification(-1);

                        // No secure call warning.
                        if(eCallType != ECallType.eSIP_CALL_WITH_SECURE_MEDIA)
                        {
                            // The warning is raised only when the call lacks secure media, the
                            // active account is set to SRTP with SDES, and the warning is still
                            // enabled; choosing dismiss-forever comes back to
                            // EventNotificationDialogResult, which switches the warning off.
                            if((CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetSrtpMode() == CSFoneAccountSettings.ESrtpMode.eSRTP_ENABLED_WITH_SDES) &&
                               (CSFoneClientManager.Instance().GetSettings().IsUnsecureIncomingCallWarningEnabled() == true))
                            {
                                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_WARNING,
                                                                                CNotificationDialog.EDialogType.eDISMISS_FOREVER,
                                                                                m_ctx.getString(R.string.CallWindowUnsecureCallTitle),
                                                                                m_ctx.getString(R.string.CallWindowUnsecureCallText),
                                                                                this);
                            }
                        }
                    }
                }
                break;

            case eCALL_ANSWERED:
            case eCALL_ESTABLISHED:
            {
                // User on call; update buddy occupation of the logged in user.
                CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
                // Occupation changes only when the settings allow the activity visibility
                // behaviour; answered and established both set the same on-the-phone value.
                if((loggedUser != null) &&
                   CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior())
                {
                    loggedUser.SetBuddyOccupation(EBuddyOccupation.eBO_ON_THE_PHONE);
                }
                break;
            }

            case eCALL_PROGRESS:
            {
                // A missing payload flag counts as false, telling the tone manager there is no
                // in-band media.
                boolean bPayloadPresent = bundle.getBoolean("bPayloadPresent", false);
                CToneManager.Instance().SetInBandMedia(bPayloadPresent);
                break;
            }
            
            case eCALL_TERMINATED:
                {
                    ECallTerminatedReason eReason = ECallTerminatedReason.values()[bundle.getInt("eReason", ECallTerminatedReason.eCALL_TERMINATED_NORMALLY.ordinal())];
                    // For a Wi-Fi loss the local code 1005 selects the network-lost title and
                    // message; the empty reason string is not used by that case of
                    // GetFailureMessage.
                    if (eReason == ECallTerminatedReason.eCALL_TERMINATED_WIFI_LOST)
                    {
                        CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                                                                        CNotificationDialog.EDialogType.eDISMISS,
                                                                        GetFailureTitle(nCALL_TERMINATED_NETWORK_LOST),
                                                                        GetFailureMessage(nCALL_TERMINATED_NETWORK_LOST,""),
                                                                        null);
                    }
                    // User ended its last call, update buddy occupation of the logged in user.
                    CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
                    // Occupation is reset only after the last call is gone (GetCallCount is 0) and
                    // the logged-in contact has a buddy; it becomes in-meeting when CEventManager
                    // reports a calendar event, otherwise null clears it.
                    if((CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior()) &&
                       (CActivityList.Instance().GetCallCount() == 0L) &&
                       (loggedUser != null) &&
                       (loggedUser.GetBuddy() != null))
                    {
                        if (CEventManager.IsInCalendarEvents(m_ctx) == true)
                        {
                            loggedUser.SetBuddyOccupation(EBuddyOccupation.eBO_IN_MEETING);
                        }
                        else
                        {
                            loggedUser.SetBuddyOccupation(null);
                        }
                    }
                }
                break;

            case eCALL_FAILED:
                // Assert the call failed popup
                {
                    // A missing reason code defaults to 0, which GetFailureMessage maps to
                    // CallFailedError0; the server text is shown only for codes without their own
                    // string, and for 402 when its resource is empty.
                    int nReason = bundle.getInt("nReason", 0);
                    String strReason = bundle.getString("strReason");

                    // This object is passed as result receiver, but EventNotificationDialogResult
                    // acts only on dismiss-forever, so for this dialog the result has no effect.
                    CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                                                                    CNotificationDialog.EDialogType.eDISMISS,
                                                                    GetFailureTitle(nReason),
                                                                    GetFailureMessage(nReason, strReason),
                                                                    this);
                }
                break;

            case eNEW_LOG_ENTRY:
                {
                    // Get access to the contact attributes
                    long cPtr = bundle.getLong("pIActivityLogEntryHandler");

                    // The handler pointer is wrapped with ownership false, so the native handler
                    // stays owned by the engine; a zero pointer is only traced.
                    if (cPtr != 0)
                    {
                        IActivityLogEntryHandler pIActivityLogEntryHandler = new IActivityLogEntryHandler(cPtr, false);

                        SActivityLogEvent logEntry = pIActivityLogEntryHandler.GetLogEntry();
                        if (logEntry != null)
                        {
                            CString strCleanPeer;
                            // Voice and video call log entries keep the peer as given; other
                            // entries go through GetCleanPhoneNumber before the contact lookup.
                            if ((logEntry.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG())) ||
                               (logEntry.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG())))
                            {
                                strCleanPeer = logEntry.getPeer(); 
                            }
                            else
                            {
                                strCleanPeer = CSFoneUiHelper.GetCleanPhoneNumber(logEntry.getPeer().CStr(), false, true);
                            }

                            ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(strCleanPeer.CStr());
                            if (lstEntries != null)
                            {
                                // Entries are tried in list order and the loop stops at the first
                                // id that resolves to a contact, even if that contact has no
                                // display name or number; later matches for the same peer are
                                // ignored.
                                for(CDatabaseContacts.CEntry entry : lstEntries) 
                                {
                                    CContactId contactId = entry.GetContactId();

                                    if (contactId != null)
                                    {
                                        // Need contact to get the display name for the call log.
                                        IContact iContact= CDatabaseContacts.GetContactFromId(contactId);

                                        if (iContact != null)
                                        {
                                            // Store display name in the free text of the event so access does not need to be made while displaying the list.
                                            String strDisplayName = iContact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY);
                                            if(strDisplayName != null)
                                            {
                                                logEntry.setFreeText(new CString(strDisplayName));
                                            }
                                            String strLogContactId = GetLogIdForContact(iContact);
                                            if (strLogContactId != null)
                                            {
                                                logEntry.setContactId(new CString(strLogContactId));
                                            }

                                            // Found so do not look for another contact which may log the same caller log
                                            break;
                                        }
                                    }
                                }
                            }
                            // The entry reaches the event log whether or not a contact was
                            // matched; without a match it keeps its original free text and contact
                            // id.
                            CEventLogManager.Instance().NewLogEntry(logEntry);
                        }

                        // Completion is reported to the handler for every non-zero pointer,
                        // including when GetLogEntry returned null.
                        pIActivityLogEntryHandler.UpdateCompleteA();
                    }
                    else
                    {
                        CTrace.L2(this, "EventM5foneLibrary-" + eMsg + ": pIActivityLogEntryHandler=0");
                    }
                }
                break;

            case eLOG_ENTRIES_UPDATED:
                CEventLogManager.Instance().LogEntriesUpdated();
                break;

            // New and old message counts each default to 0 when their key is missing.
            case eMWI_NOTIFY_RECEIVED:
                // Get the number of new messages
                CMwiManager.Instance().SetMessages(bundle.getInt("nNewMessages"), bundle.getInt("nOldMessages"));
                break;

            case eVIDEO_NEON_LIMITATION_DETECTED:
                CTrace.L4(this, "handleMessage()-eVIDEO_NEON_LIMITATION_DETECTED");
                // The warning is shown only when video is enabled in the GUI; otherwise this
                // signal is just traced.
                if  (CDefinesList.Instance().GetGuiVideoSupportEnabled())
                {
                    CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_SYSTEM_WARNING,
                                                                    CNotificationDialog.EDialogType.eOK,
                                                                    m_ctx.getString(R.string.GeneralNeonLimitationTitle),
                                                                    m_ctx.getString(R.string.GeneralNeonLimitation),
                                                                    null);
                }
                break;

            case eHTTP_FORCE_PROVISIONING:
                CTrace.L4(this, "handleMessage()-eHTTP_FORCE_PROVISIONING");
                CSignInMgr.Instance().HandleHttpForceProvisioning();
                break;

            case eHTTP_PROVISIONING_RESPONSE:
                {
                    boolean bApplySettings = bundle.getBoolean("bApplySettings");

                    // Provisioning results carry native structures wrapped with ownership true; a
                    // zero pointer drops the event without a trace and without calling CSignInMgr.
                    long cPtr = bundle.getLong("pstResponseParams");
                    if (cPtr != 0)
                    {
                        CTrace.L4(this, "handleMessage()-eHTTP_PROVISIONING_RESPONSE");
                        CSignInMgr.Instance().HandleHttpProvisioningResponse(bApplySettings, new SProvisioningResponseParams(cPtr, true));
                    }
                }
                break;

            case eHTTP_PROVISIONING_FAILURE:
                {
                    // Same rule as the response case: only a non-zero failure pointer reaches
                    // CSignInMgr.
                    long cPtr = bundle.getLong("pstFailureParams");
                    if (cPtr != 0)
                    {
                        CTrace.L4(this, "handleMessage()-eHTTP_PROVISIONING_FAILURE");
                        CSignInMgr.Instance().HandleHttpProvisioningFailure(new SProvisioningFailureParams(cPtr,true));
                    }
                }
                break;
            case eHTTP_PROVISIONING_RESET_TOKEN:
                CTrace.L4(this, "handleMessage()-eHTTP_PROVISIONING_RESET_TOKEN");
                CSignInMgr.Instance().HandleHttpProvisioningResetToken();
                break;
            case eHTTP_PROVISIONING_SEIZE_OTP:
                CTrace.L4(this, "handleMessage()-eHTTP_PROVISIONING_SEIZE_OTP");
                CSignInMgr.Instance().HandleHttpProvisioningSeizeOTP();
                break;

            // The refresh is skipped when the update notification manager does not exist or
            // CDefinesList does not allow the request.
            case eHTTP_APP_UPDATE_NOTIFICATION_REFRESH:
                // Update app update notification configuration.
                if ((CAppUpdateNotificationManager.Instance() != null) &&
                    CDefinesList.CanExecuteAppUpdateNotificationRequest())
                {
                    CAppUpdateNotificationManager.Instance().ExecuteAppUpdateNotificationRequest();
                }
                break;
                
            case eAUDIO_NO_INPUT_DEVICE_DETECTED:
                CTrace.L4(this, "handleMessage()-eAUDIO_NO_INPUT_DEVICE_DETECTED");
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR,
                                                                CNotificationDialog.EDialogType.eOK,
                                                                m_ctx.getString(R.string.DeviceErrorNoAudioInputDeviceTitle),
                                                                m_ctx.getString(R.string.DeviceErrorNoAudioInputDevice),
                                                                null);
                break;

            case eRCS_SIP_SUBSCRIBE_CAPABILITIES_UPDATED:
            {
                // Capability updates from presence subscriptions go to the RCS presence manager
                // together with the instigator id; a zero caps pointer is traced and ignored.
                long cPtr = bundle.getLong("pstCaps");
                long nInstigatorId = bundle.getLong("opqInstigatorId");
                if(cPtr != 0)
                {
                    CPresenceManager.Instance().GetRcsPresenceManager().HandleCapsUpdatedUsingPresence(new SRcsContactCaps(cPtr, true), nInstigatorId);
                }
                else
                {
                    CTrace.L2(this, "EventM5foneLibrary-" + eMsg + ": pstCaps=0");
                }
                break;
            }
            
            case eRCS_SIP_OPTIONS_CAPABILITIES_UPDATED_WITH_NUMBER:
            {
                // The number-based capability update goes to the manager returned by
                // GetJoynPresenceManager, not to the one from GetRcsPresenceManager used just
                // above.
                long cPtr = bundle.getLong("pstCaps");
                if(cPtr != 0)
                {
                    CPresenceManager.Instance().GetJoynPresenceManager().HandleCapsUpdatedForNumber(new SRcsContactCaps(cPtr, true));
                }
                else
                {
                    CTrace.L2(this, "EventM5foneLibrary-" + eMsg + ": pstCaps=0");
                }
                break;
            }

            // Presence events are delivered through the UI state manager handlers.
            case eSUBSCRIBED_PRESENCE_STATE_UPDATE:
            case eSUBSCRIBED_PRESENCE_MESSAGE_UPDATE:
            case eSUBSCRIBED_PRESENCE_CAPABILITIES_UPDATE:
            case eADD_BUDDY_RESULT:
            case eREMOVE_BUDDY_RESULT:
            case eUPDATE_BUDDY_RESULT:
            case eUPDATE_STATIC_BUDDY_RESULT:
            case eGET_LOCAL_BUDDY_LIST:
            case eBUDDY_PROFILE_PICTURE_CHANGED:
            case eBUDDY_OCCUPATIONS_UPDATED:
            case eRCS_SIP_OPTIONS_CAPABILITIES_UPDATED:
            case eRCS_SIP_OPTIONS_PERIODIC_DISCOVERY_GET_NEXT_CONTACT:
            case eAUTHORIZATION_REQUIRED:
            case eADD_TO_WHITE_LIST_RESULT:
            case eREMOVE_FROM_WHITE_LIST_RESULT:
            case eADD_TO_BLACK_LIST_RESULT:
            case eREMOVE_FROM_BLACK_LIST_RESULT:
            case eBUDDY_CHANGED_GROUP_MEMBERSHIP:
            case eGET_BUDDY_GROUP_LIST_RESULT:
            case eGET_BUDDY_GROUP_MEMBERS_RESULT:
            case eGET_BUDDY_GROUP_INFORMATIONS_RESULT:
            case eUPDATE_PRESENCE_STATEA_STATUS:
            case eUNHANDLED_PRESENCE_ERROR:
            case eGET_ACTIVE_BUDDY:
            case eUPDATE_ACTIVE_BUDDY_RESULT:
            case ePUBLIC_USER_IDENTITY_LIST_UPDATE:
            // The TIM request results are accepted and dropped too, which keeps them out of the
            // default branch's unknown-event trace.
            case eTIM_CHECK_TOTEM_SUCCESS_RESULT:
            case eTIM_CHECK_TOTEM_FAILURE_RESULT:
            case eTIM_PREPARE_CALL_SUCCESS_RESULT:
            case eTIM_PREPARE_CALL_FAILURE_RESULT:
            case eTIM_GET_PACKAGE_LIST_SUCCESS_RESULT:
            case eTIM_GET_PACKAGE_LIST_FAILURE_RESULT:
            case eTIM_VALIDATE_PURCHASED_CODE_SUCCESS_RESULT:
            case eTIM_VALIDATE_PURCHASED_CODE_FAILURE_RESULT:
            case eTIM_GET_CODE_BALANCE_SUCCESS_RESULT:
            case eTIM_GET_CODE_BALANCE_FAILURE_RESULT:
            case eTIM_ACTIVATE_CODE_SUCCESS_RESULT:
            case eTIM_ACTIVATE_CODE_FAILURE_RESULT:
                break;

            // Anything not listed is traced as unknown and otherwise ignored.
            default:
                CTrace.L2(this, "handleMessage-Unknown event " + eMsg.name());
                break;
        }

        CTrace.Exit(this, "EventM5foneLibrary");
    }

    // ---------------------------------------------------------------------------------------------------------------
    // PROTECTED METHODS
    // ---------------------------------------------------------------------------------------------------------------

    protected enum EInitializationStep
    {
        /**
         * Declaration order is the startup order: the handler moves from one value to the next by
         * ordinal + 1 and messages carry ordinals, so a new step must be placed where it should
         * run and given a case in the handler switch.
         */
        eNONE, eFRAMEWORK, eMANAGER, eINIT_ENGINE, eAPPLY_UPDATE_PATCHES, eSIGNIN, eWELCOME, eSTART_ENGINE, eFINAL_STEPS, eCOMPLETED
    };

    /**
     * Holds the step currently running, not the last one finished; only StartInitialization and
     * m_handlerInitialization write it.
     */
    protected EInitializationStep m_eInitializationStep = EInitializationStep.eNONE;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this object; every step transition and the step method it triggers run on that
     * thread, one message at a time.
     */
    @SuppressLint("HandlerLeak")
    private Handler m_handlerInitialization = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            CTrace.Entry(this, "CSysMgr::handleMessage", msg);

            // msg.what is the ordinal of the step reporting completion.
            EInitializationStep eStep = EInitializationStep.values()[msg.what];

            // A completion that does not match the running step is traced and dropped, for example
            // an engine-initialized signal arriving when the state is already eCOMPLETED; a late
            // or duplicate callback therefore cannot skip a step.
            if(eStep != m_eInitializationStep)
            {
                CTrace.L2(this, "InitializationStepCompleted-Completed step " + eStep.toString() + " don't match the current step " + m_eInitializationStep.toString() + ".");
            }
            else if(eStep == EInitializationStep.eCOMPLETED)
            {
                CTrace.L2(this, "InitializationStepCompletedThe completed state cannot be " + eStep.toString() + ".");
            }
            else
            {
                // Worked example: the message for eNONE (ordinal 0) sets the state to eFRAMEWORK
                // (ordinal 1), and the switch below runs LaunchApplicationStepFramework.
                m_eInitializationStep = EInitializationStep.values()[m_eInitializationStep.ordinal() + 1];
                CTrace.L4(this, "CSysMgr::handleMessage-InitializationStep=" + m_eInitializationStep.toString());

                // Framework, manager, init engine, patches and final steps post their own
                // completion before returning; sign-in waits for SignInCompleted, welcome ends in
                // StepWelcomeCompleted (at once or after the wizard), and start engine ends with
                // the engine-initialized signal or a direct post when sign-in is inactive. Since
                // completion is a posted message, the next step always runs in a later pass of the
                // handler.
                switch(m_eInitializationStep)
                {
                    case eFRAMEWORK:
                        UpdateSplashText(R.string.StartUpScreenFrameworkInit);
                        UpdateVersionText(R.string.StartUpScreenVersion);
                        LaunchApplicationStepFramework();
                        break;

                    case eMANAGER:
                        UpdateSplashText(R.string.StartUpScreenManagerInit);
                        LaunchApplicationStepManager();
                        break;

                    case eINIT_ENGINE:
                        UpdateSplashText(R.string.StartUpScreenEngineInit);
                        LaunchApplicationStepInitEngine();
                        break;

                    case eAPPLY_UPDATE_PATCHES:
                        UpdateSplashText(R.string.StartUpScreenPatchUpdatesInit);
                        LaunchApplicationStepApplyUpdatePatches();
                        break;

                    case eSIGNIN:
                        UpdateSplashText(R.string.StartUpScreenSignInInit);
                        LaunchApplicationStepSignIn();
                        break;

                    case eWELCOME:
                        UpdateSplashText(R.string.StartUpScreenWelcome);
                        LaunchApplicationStepWelcome();
                        break;

                    case eSTART_ENGINE:
                        UpdateSplashText(R.string.StartUpScreenStartEngineInit);
                        LaunchApplicationStepStartEngine();
                        break;

                    // The final step shows no splash text of its own.
                    case eFINAL_STEPS:
                        LaunchApplicationStepFinalSteps();
                        break;

                    case eCOMPLETED:
                        LaunchApplicationCompleted();
                        break;

                    default:
                        break;
                }
            }

            CTrace.Exit(this, "CSysMgr::handleMessage");
        }
    };

    protected void StartInitialization()
    {
        CTrace.Entry(this, "StartInitialization");

        // Resetting to eNONE and then posting the eNONE completion makes the handler's match check
        // succeed, so the chain starts at eFRAMEWORK.
        m_eInitializationStep = EInitializationStep.eNONE;
        InitializationStepCompleted(EInitializationStep.eNONE);

        CTrace.Exit(this, "StartInitialization");
    }

    protected boolean IsInitializationStepCompleted(EInitializationStep eInitStep)
    {
        // Strictly greater: the step held in m_eInitializationStep is still running and does not
        // yet count as completed.
        return(m_eInitializationStep.ordinal() > eInitStep.ordinal());
    }

    protected void InitializationStepCompleted(EInitializationStep eStep)
    {
        CTrace.Entry(this, "InitializationStepCompleted", eStep);

        // Avoid race condition between this method which can be called from outside of the handler thread and the handler thread.
        Message m = Message.obtain(m_handlerInitialization, eStep.ordinal());
        // sendToTarget only queues the message, so the caller returns before the next step starts
        // and a completion posted from inside a step never nests step methods.
        m.sendToTarget();

        CTrace.Exit(this, "InitializationStepCompleted");
    }

    protected void UpdateVersionText(int nRessIdText)
    {
        // Nothing is shown when the startup activity or its version view is absent, for instance
        // after FinishActStartup has cleared m_actStartup; the version is also hidden unless
        // CDefinesList enables it.
        if((m_actStartup != null) && (m_actStartup.GetVersionTextView() != null))
        {
            if(CDefinesList.Instance().GetGuiStartScreenAppVersionNumberEnabled() == true)
            {
                // The resource string is a format pattern that receives the version name as its
                // only argument.
                String strVersion = String.format(m_ctx.getString(nRessIdText), m_ctx.getString(R.string.VersionName));
                m_actStartup.GetVersionTextView().setText(strVersion);
            }
        }
    }

    protected void LaunchApplicationStepFramework()
    {
        CTrace.Entry(this, "LaunchApplicationStepFramework");

        // This object is registered for engine signals before the library is initialized on the
        // application data path.
        CSfoneLibrary.SetManager(this);

        CSfoneLibrary.Initialize(CFileHelper.GetApplicationDataPath());

        // The handler fields are set when this object is constructed, so they are non-null here;
        // installing them in the first step puts them in place ahead of the engine initialization
        // and start steps.
        CSFoneUiStateManager.Instance().SetDirectorySearchEventHandler(m_directorySearchEventHandler);
        CSFoneUiStateManager.Instance().SetForwardListEventHandler(m_forwardListEventHandler);
        CSFoneUiStateManager.Instance().SetBceLookupHandler(m_bceLookupHandler);
        CSFoneUiStateManager.Instance().SetMmtelSipMessageHandler(m_mmtelSipMessageEventHandler);
        
        CSFoneUiStateManager.Instance().SetPresenceBuddyListHandler(m_presenceBuddyListEventHandler);
        
        // CDGs
        CSFoneUiStateManager.Instance().SetCdgEventHandler(m_cdgEventHandler);
        
        // presence
        CSFoneUiStateManager.Instance().SetPresenceActiveBuddyHandler(m_presenceActiveBuddyEventHandler);
        CSFoneUiStateManager.Instance().SetPresenceAuthorizationListHandler(m_presenceAuthorizationListEventHandler);
        CSFoneUiStateManager.Instance().SetPresenceBuddyGroupHandler(m_presenceBuddyGroupEventHandler);
        
        // RCS
        CSFoneUiStateManager.Instance().SetRcsSipOptionsHandler(m_rcsSipOptionsEventHandler);
        
        // The framework step completes synchronously.
        InitializationStepCompleted(EInitializationStep.eFRAMEWORK);

        CTrace.Exit(this, "LaunchApplicationStepFramework");
    }

    protected void LaunchApplicationStepManager()
    {
        CTrace.Entry(this, "LaunchApplicationStepManager");

        // Factory initialization comes first in this step, ahead of the CWakeManager and
        // CSleepManager calls that follow.
        InitializeFactory();

        CWakeManager.Instance().Start(CWakeManager.EType.eTYPE_SERVICE);

        CSleepManager.Instance().AddListener(this, false);

        InitializationStepCompleted(EInitializationStep.eMANAGER);

        CTrace.Exit(this, "LaunchApplicationStepManager");
    }

    protected void LaunchApplicationStepInitEngine()
    {
        // The voice engine is set up before the library engine, which receives the user agent, the
        // language code of the current locale and the white label as an ordinal.
        CAppSfone.Instance().InitVoiceEngine();

        CSfoneLibrary.InitEngine(CDefinesList.Instance().GetUserAgent(),
                                 m_ctx.getResources().getConfiguration().locale.getLanguage(),
                                 CDefinesList.Instance().GetEngineWhiteLabel().ordinal());

        CTrace.Entry(this, "LaunchApplicationStepInitEngine");

        ConfigureDefaultAccountSettings();
        // Store application & device info to make reading traces easier.
        CTrace.L2("Application: " + m_ctx.getString(R.string.appApplicationName) + " (" + m_ctx.getString(R.string.VersionName) + ")");
        CTrace.L2("Device: " + CDeviceInfo.GetDeviceModelName() + " (" + CDeviceInfo.GetDeviceCodeName() + ")");
        CTrace.L2("OS: Android " + CDeviceInfo.GetAndroidVersionAndApi());
        CTrace.L2("Current date/time: " + CTrace.GetCurrentTime());
        InitializationStepCompleted(EInitializationStep.eINIT_ENGINE);

        CTrace.Exit(this, "LaunchApplicationStepInitEngine");
    }

    protected void LaunchApplicationStepApplyUpdatePatches()
    {
        CTrace.Entry(this, "LaunchApplicationStepApplyUpdatePatches");

        // No patches are applied in this class; the step completes immediately.
        InitializationStepCompleted(EInitializationStep.eAPPLY_UPDATE_PATCHES);
        CTrace.Exit(this, "LaunchApplicationStepApplyUpdatePatches");
    }

    protected void LaunchApplicationStepSignIn()
    {
        CTrace.Entry(this, "LaunchApplicationStepSignIn");

        // With no account at all, one enabled account with an empty name is created, made active
        // and saved, then defaults are configured; if accounts exist but the first-account flag is
        // still false, only the defaults are configured.
        if(CSFoneClientManager.Instance().GetSettings().GetAccountsCount() < 1)
        {
            CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
            CSFoneAccountSettings account =  settings.AddAndCommitAccount();
            if (account != null)
            {
                account.SetAccountName("");
                account.Enable(true);
                settings.UpdateActiveAccount();
                settings.SaveSettings();
            }
            ConfigureDefaultSettings();
        }
        else if(CSfoneAndroidSettings.Instance().GetFirstAccountCreated() == false)
        {
            // An account already exists but no first account was created yet. Set the defaults requirements.
            ConfigureDefaultSettings();
        }

        // Completion is not posted in this step: until SignInCompleted posts eSIGNIN, the state
        // stays at eSIGNIN and the startup sequence waits.
        CSignInMgr.Instance().Start();

        CTrace.Exit(this, "LaunchApplicationStepSignIn");
    }

    public void UpdateSplashText(int nRessIdText)
    {
        // Silently skipped once the startup activity has been finished or when it has no text
        // view.
        if((m_actStartup != null) && (m_actStartup.GetTextView() != null))
        {
            m_actStartup.GetTextView().setText(m_ctx.getString(nRessIdText));
        }
    }

    public void SignInCompleted()
    {
        CTrace.Entry(this, "SignInCompleted");

        // The splash download starts only when the feature is enabled and a download URL is
        // configured.
        if ((CDefinesList.Instance().DownloadSplashScreen()) &&
            (CDefinesList.Instance().GetDownloadSplashScreenUrl() != null))
        {
            CSplashDownloader sd = new CSplashDownloader();
            sd.Start(CDefinesList.Instance().GetDownloadSplashScreenUrl());
        }

        if(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsVideoEnabled() == true)
        {
            if(CDefinesList.Instance().GetGuiVideoSupportEnabled() == false)
            {
                // Video support not available in GUI: disable video for the account.
                CSFoneClientManager.Instance().GetSettings().GetActiveAccount().EnableVideo(false);
            }
        }

        // Posting eSIGNIN moves the sequence on to the welcome step.
        InitializationStepCompleted(EInitializationStep.eSIGNIN);

        CTrace.Exit(this, "SignInCompleted");
    }

    protected void LaunchApplicationStepWelcome()
    {
        CTrace.Entry(this, "LaunchApplicationStepWelcome");

        // The wizard path runs only while the first-account flag is false and the wizard is
        // enabled; in every other case the welcome step completes immediately through
        // StepWelcomeCompleted.
        if(CSfoneAndroidSettings.Instance().GetFirstAccountCreated() == false)
        {
            if(CDefinesList.Instance().GetGuiConfigurationWizardEnabled() == true)
            {
                CTrace.L4(this, "LaunchApplicationStepWelcome-Start welcome.");

                // Retrieve the list of providers as the user may browse these providers
                CString cstrListFileUrl = new CString("");
                // The provider list URL is read into a CString out-parameter, combined with
                // provider credentials by CDefinesList, and handed with the local fallback file
                // name to a provider manager that stays alive until StepWelcomeCompleted.
                CSFoneClientManager.Instance().GetSettings().GetProviderListFileUrl(cstrListFileUrl);
                m_providerManager = new CSipProviderManager(CDefinesList.Instance().AddProvidersCredentials((cstrListFileUrl.CStr())), CDefinesList.Instance().GetDefaultProviderListLocalFilename());
                m_providerManager.Refresh();

                // Remove all but the first account.
                CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
                // Removes accounts from the highest index down to index 2: with 3 accounts,
                // indexes 3 and 2 are passed to RemoveAccount and the loop stops at i = 1.
                for(int i = (int)settings.GetAccountsCount(); i > 1; i--)
                {
                    settings.RemoveAccount(settings.GetAccountByIndex(i));
                }
                settings.SaveSettings();

                // The welcome activity starts and the step stays open; the sequence continues only
                // when StepWelcomeCompleted is called.
                StartActivity(CDefinesList.Instance().GetIntentWelcome());
            }
            else
            {
                StepWelcomeCompleted();
            }
        }
        else
        {
            StepWelcomeCompleted();
        }

        CTrace.Exit(this, "LaunchApplicationStepWelcome");
    }

    protected void ConfigureDefaultSettings()
    {
        // Called only from the sign-in step, either for a freshly created account or while the
        // first-account flag is still false, and ends by running the account-defaults hook.
        CTrace.Entry(this, "ConfigureDefaultSettings");

        // Unlock all features when the application is fully unlocked.
        if(CDefinesList.Instance().ApplicationIsFullyUnlocked() == true)
        {
            CStorePurchaseHelper.UnlockAll();
        }

        // Setup 3rdparty info url.
        CSFoneClientManager.Instance().GetSettings().SetThirdPartyInfoUrl(m_ctx.getString(R.string.appUrlAboutThirdparty));
        // Set privacy policy url.
        CSFoneClientManager.Instance().GetSettings().SetPrivacyPolicyUrl(m_ctx.getString(R.string.appUrlAboutPrivacyPolicy));

        ConfigureDefaultAccountSettings();

        CTrace.Exit(this, "ConfigureDefaultSettings");
    }

    /**
     * Empty in this class; it runs from LaunchApplicationStepInitEngine on every start and again
     * from ConfigureDefaultSettings, so an override can be called twice during one startup.
     */
    protected void ConfigureDefaultAccountSettings()
    {
    }

    public void StepWelcomeCompleted()
    {
        // Stops and drops the provider manager created by the welcome step; when the wizard was
        // skipped it is already null.
        if(m_providerManager != null)
        {
            m_providerManager.Stop();
            m_providerManager = null;
        }

        InitializationStepCompleted(EInitializationStep.eWELCOME);
    }

    protected void LaunchApplicationStepStartEngine()
    {
        CTrace.Entry(this, "LaunchApplicationStepStartEngine");

        // When sign-in is active the engine is started with the configured registration flag, and
        // the step completes later through the eSOFTFONE_ENGINE_INITIALIZED signal handled in
        // EventM5foneLibrary.
        if (CAppSharedPreferences.IsSignInActive())
        {	
          CSFoneClientManager.Instance().StartEngine(CDefinesList.Instance().IsRegistrationEnabled());

            // Set current network type now (at startup) to begin good network related decision.
            CTelephonyNetworkManager.Instance().UpdateTelephonyNetworkType(m_ctx);
        }
        else
        {
            // Fake the startup engine completed so that the initialization continues without the engine.
            InitializationStepCompleted(EInitializationStep.eSTART_ENGINE);
        }

        CTrace.Exit(this, "LaunchApplicationStepStartEngine");
    }

    protected void LaunchApplicationStepFinalSteps()
    {
        CTrace.Entry(this, "LaunchApplicationStepFinalSteps");

        // The final step completes at once, leading to eCOMPLETED and LaunchApplicationCompleted.
        InitializationStepCompleted(EInitializationStep.eFINAL_STEPS);

        CTrace.Exit(this, "LaunchApplicationStepFinalSteps");
    }

    protected void LaunchApplicationCompleted()
    {
        CTrace.Entry(this, "LaunchApplicationCompleted");

        // Runs once the state is eCOMPLETED. The network state is refreshed first and the activity
        // listener and call observer are attached, so later activity and call events can reach
        // ReevaluateTerminate.
        CAccessPointManager.Instance().UpdateNetworkState();

        //-- Observe activity-ended to shutdown when all activity terminated
        CActivityManager.Instance().AddListener(this);

        // Starting the observer here means call deletions are watched only after initialization
        // has finished.
        m_callActivityObserver.Start();

        CVideoRendererManager.Instance().Initialize();

        CPresenceManager.Instance().GetJoynPresenceManager().RefreshCaps();
        CNotificationBar.Instance().Start();

        // Navigation happens in the middle of completion; the setup below runs whatever screen was
        // chosen.
        GoToNextActivity();

        CTimeZoneManager.Instance().SetSystemTimeZone(Calendar.getInstance().getTimeZone());

        if (CSFoneClientManager.Instance().GetSettings().CanUseActivityVisibilityFeature())
        {
            // The repeating alarm has a first trigger time of 0, which lies in the past, so
            // AlarmManager fires it as soon as possible and then inexactly about every
            // GetMinTimeIntervals milliseconds; a PendingIntent flag value of 0 is passed.
            alarmMgr = (AlarmManager) m_ctx.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(m_ctx, CEventBroadcastReceiver.class);
            alarmIntent = PendingIntent.getBroadcast(m_ctx, 0, intent, 0);

            // This alarm will update user activity visibility.
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP , 0, CDefinesList.Instance().GetMinTimeIntervals(), alarmIntent);
        }

        // Stop the service if the device is sleeping.
        if(CSleepManager.Instance().IsSleeping() == true)
        {
            // If initialization finishes while the device sleeps, the service is stopped at once;
            // EventSleepOff starts it again later.
            StopService();
        }

        if (CDefinesList.Instance().GetGuiStorePurchaseEnabled())
        {
            CInAppBillingServiceMgr.Instance().Initialize();
        }

        // Without a network at the end of startup, the server-unreachable dialog is shown.
        if ((CAccessPointManager.Instance().IsNetworkAvailable() == false) && (m_ctx != null))
        {
            CRegistration.Instance().ShowServerUnreachableDialog();
        }

        if (CDefinesList.Instance().IsRcsEdition() == true)
        {
            // RCS editions request the active buddy, the local buddy list and the buddy group id
            // list; the handler fields below have callbacks named after these results, such as
            // EvGetActiveBuddy, EvGetLocalBuddyList and EvGetBuddyGroupListResult.
            CSFoneClientManager.Instance().GetActiveBuddyA(0);
            CSFoneClientManager.Instance().GetLocalBuddyListA(0);
            CSFoneClientManager.Instance().GetBuddyGroupIdListA(1);
        }
        
        // The CDG list is requested only when an active account exists and has CDG enabled;
        // m_cdgEventHandler forwards EvGetCdgListResult to the same CSFoneCdgGuiManager.
        if((CSFoneClientManager.Instance().GetSettings().GetActiveAccount() != null ) &&
           CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsCdgEnabled())
        {
            CSFoneCdgGuiManager.Instance().RequestGetCdgList();
        }

        CGsmCallManager.Instance().ResetPhoneLookupService();
        
        // The state is eCOMPLETED at this point, so the wake-lock setting is really applied now.
        ApplyUsePartialWakeLockSetting();
        
        // OnLaunchResumeOngoingCall and OnLaunchStartDefaultActivity already finish the startup
        // activity; this call covers the boot, unanswered-call and URI paths, which do not.
        FinishActStartup();
        // Test background limitation
        CBackgroundLimitationManager.Instance().SetAllBackgroundLimitationTestRequests();
        // The background limitation check starts last, after the startup activity has been closed.
        CBackgroundLimitationManager.Instance().LaunchCheckBackgroundLimitation();
        CTrace.Exit(this, "LaunchApplicationCompleted");
    }

    private void GoToNextActivity()
    {
        // Decision order: a boot-completed launch opens nothing; otherwise an ongoing call takes
        // priority and its screen opens when answered or when the always-open setting is on, while
        // an unanswered call leaves the current screen; with no call, a URI in the intent may pick
        // the screen, else the default main activity opens.
        if((m_launchIntent.getAction() != null) &&
            m_launchIntent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) == true)
        {
            // We are launched by the service so do not launch main screen or a call screen.
             CTrace.L4(this, "GoToNextActivity-Application launch by service. Don't go to any activity.");
        }
        else if(NoCalls() == false)
        {
            // Show call activity if the call is answered or if the setting says to.
            if (CDefinesList.Instance().ShouldAlwaysOpenOngoingCall() || (CCallActivityWrapper.GetCurrentCall().IsUnanswered() == false))
            {
                CTrace.L4(this, "GoToNextActivity-Start call activity.");

                OnLaunchResumeOngoingCall();
            }
            else
            {
                CTrace.L4(this, "GoToNextActivity-Show previous activity.");
            }
        }
        else if(HandleStartupIntentAfterInit() == false)
        {
            CTrace.L4(this, "GoToNextActivity-Start default activity.");
            OnLaunchStartDefaultActivity();
        }
    }

    protected void OnLaunchResumeOngoingCall()
    {
        // Opens the call screen from CDefinesList's call intent and then closes the startup
        // activity.
        StartActivity(CDefinesList.Instance().GetIntentCall(0));
        
        FinishActStartup();
    }

    protected void OnLaunchStartDefaultActivity()
    {
        StartActivity(CDefinesList.Instance().GetIntentMain());
        
        FinishActStartup();
    }

    // May be called before the end of the engine initialisation.
    protected boolean HandleStartupIntentBeforeInit()
    {
        boolean bReturn = false;

        // Before initialization only the HandleNonDefaultUri hook is consulted, and only when the
        // intent has data; SIP and tel URIs wait for HandleStartupIntentAfterInit. A true result
        // tells LaunchApp not to start initialization.
        if(m_launchIntent.getData() != null)
        {
            bReturn = HandleNonDefaultUri(m_launchIntent.getData());
        }

        return(bReturn);
    }

    protected boolean HandleStartupIntentDuringInit()
    {
        // Same check during initialization; LaunchApp ignores the result.
        boolean bReturn = false;

        if(m_launchIntent.getData() != null)
        {
            bReturn = HandleNonDefaultUri(m_launchIntent.getData());
        }

        return(bReturn);
    }

    // Handled only when the application is fully initialized.
    protected boolean HandleStartupIntentAfterInit()
    {
       // A launch intent without data makes HandleUri return false, which sends GoToNextActivity
       // to the default activity.
       return(HandleUri(m_launchIntent.getData()));
    }

    public final boolean HandleUrl(String strUrl)
    {
        // Lets other code run a URL string through the same SIP, tel and non-default chain used
        // for launch intents.
        return(HandleUri(Uri.parse(strUrl)));
    }

    protected final boolean HandleUri(Uri uriData)
    {
        boolean bHandled = false;

        // URIs without a scheme are never handled. Handlers are tried in a fixed order and the
        // first true result stops the chain, so a scheme accepted by HandleSipUri is never offered
        // to HandleTelUri or HandleNonDefaultUri.
        if((uriData != null) && (uriData.getScheme() != null))
        {
            if(bHandled == false)
            {
                bHandled = HandleSipUri(uriData);
            }

            if(bHandled == false)
            {
                bHandled = HandleTelUri(uriData);
            }

            if(bHandled == false)
            {
                bHandled = HandleNonDefaultUri(uriData);
            }
        }

        return(bHandled);
    }

    private boolean HandleSipUri(Uri uriData)
    {
        boolean bHandled = false;

        String strScheme = uriData.getScheme();
        // The scheme comparison is case-sensitive: exactly sip, or an exact match with one of the
        // configured proprietary schemes.
        if(uriData.getScheme().equals("sip") == true)
        {
            bHandled = true;
        }
        else
        {
            // Check the proprietary SIP schemes.
            ArrayList<String> astrCallSchemes = CDefinesList.Instance().GetProprietarySipSchemes();
            if(astrCallSchemes != null)
            {
                int nSize = astrCallSchemes.size();
                for(int nIndex = 0; nIndex < nSize; nIndex++)
                {
                    if(strScheme.equals(astrCallSchemes.get(nIndex)) == true)
                    {
                        bHandled = true;
                        break;
                    }
                }
            }
        }

        if(bHandled == true)
        {
            CTrace.L4(this, "HandleSipUri-SIP URI.");
            // Only the scheme-specific part goes to the dial tab and the call is not placed; for
            // example sip:1234 puts 1234 in the dialer.
            StartActivity(CActMain.GetIntentGotoDialTab(uriData.getSchemeSpecificPart(), false));
        }

        return(bHandled);
    }

    private boolean IsNativeDialerCallAction(String strAction)
    {
        // True only for ACTION_CALL or the privileged call action; a null action gives false.
        return((strAction !=null) &&
                (strAction.equals(Intent.ACTION_CALL) == true ||
                 strAction.equals(m_strACTION_CALL_PRIVILEGED)) == true);
    }

    private boolean HandleTelUri(Uri uriData)
    {
        boolean bHandled = false;

        if(uriData.getScheme().equals("tel") == true)
        {
            String strNumber = uriData.toString();
            // The decoded scheme-specific part becomes the number, so tel:%2B1234 yields +1234
            // rather than a space in place of the plus.
            if(strNumber != null && strNumber.length() > 0)
            {
                // Uri.decode used to avoid the "+" to be considered as a space.
                strNumber = Uri.decode(uriData.getSchemeSpecificPart());
                // Place the call directly when triggered by a native dialer call action.
                boolean bCall = IsNativeDialerCallAction(m_launchIntent.getAction());
                // The call is placed directly only when m_launchIntent carries a native dialer
                // call action; this reads m_launchIntent even when reached through HandleUrl, so
                // that field must already be set.
                StartActivity(CActMain.GetIntentGotoDialTab(strNumber, bCall));
                bHandled = true;
            }
        }

        return(bHandled);
    }

    protected boolean HandleNonDefaultUri(Uri uriData)
    {
        // Returns false in this class; it is the only URI handler consulted before and during
        // initialization.
        return(false);
    }

    protected boolean LaunchAppFromNotificationBarHelper()
    {
        // Generic handling of the notification bar call using the LaunchApp* entry point.
        boolean bHandled = true;

        // Returns true when no further screen is needed: a call in eAS_CALLING status leaves the
        // UI untouched, and calls with the always-open setting open the call screen. Returns false
        // with no calls, or with calls and the setting off, so the caller opens its own panel.
        CCallActivity callActivity = CActivityList.Instance().GetCurrentCall();
        if((callActivity == null) || (callActivity.GetStatus() != EActivityStatus.eAS_CALLING))
        {
            if(NoCalls() == false)
            {
            	if (CDefinesList.Instance().ShouldAlwaysOpenOngoingCall())
            	{
            		StartActivity(CDefinesList.Instance().GetIntentCall(0));
            	}
            	else
            	{
            		bHandled = false;
            	}
            }
            else
            {
                bHandled = false;
            }
        }

        return(bHandled);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // IActivityListener
    // ---------------------------------------------------------------------------------------------------------------

    public void ActivityStateChanged(Activity activity, CActivityManager.EEvent event)
    {
        // The service is restarted on a resume only when it is absent, termination has not begun,
        // and the device is not sleeping or no sleep manager exists.
        if((m_bTerminate == false) &&
            (m_service == null) &&
            (event == CActivityManager.EEvent.eRESUME) &&
            ((CSleepManager.Instance() == null) ||
             (CSleepManager.Instance().IsSleeping() == false)))
        {
            StartService();
        }

        // Called for every activity event; it acts only after TerminateApplication, when each
        // event re-checks whether all activities are gone.
        ReevaluateTerminate();
    }

    // ---------------------------------------------------------------------------------------------------------------
    // ISleepListener
    // ---------------------------------------------------------------------------------------------------------------

    public void EventSleepOff()
    {
        // Waking restarts the service unless termination has begun.
        if(m_bTerminate == false)
        {
            StartService();
        }
    }

    public void EventSleepOn(CSleepManager.ESleepType eType)
    {
        // Stop the service unless the sleep is partial.
        if(eType != CSleepManager.ESleepType.eSLEEP_TYPE_PARTIAL)
        {
            StopService();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // INotificationDialogResult
    // ---------------------------------------------------------------------------------------------------------------

    public void EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult)
    {
        // Only dismiss-forever is acted on: it turns off the unsecure incoming call warning and
        // saves settings. Every dialog shown with this object as receiver lands here, including
        // call-failed dialogs, and all other results are ignored.
        if(eResult.equals(CNotificationDialog.INotificationDialogResult.EResult.eDISMISS_FOREVER) == true)
        {
            CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
            settings.EnableUnsecureIncomingCallWarning(false);
            settings.SaveSettings();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // PRIVATE CLASSES
    // ---------------------------------------------------------------------------------------------------------------

    private class CShutdownTimer extends CSimpleTimer
    {
        /**
         * Fallback delay in milliseconds before Shutdown is forced while activities are still
         * closing.
         */
        private final static int m_nShutdownTimerMs = 2000;

        /**
         * The timer starts as soon as it is constructed; when it fires, run calls Shutdown.
         */
        public CShutdownTimer()
        {
            super(m_nShutdownTimerMs);

            Start();
        }

        @Override
        public void run()
        {
            Shutdown();
        }
    }

    private class CStartupWait extends CSimpleTimer
    {
        /**
         * Delay in milliseconds; the timer starts in its constructor and run calls
         * StartInitialization.
         */
        private final static int m_nWaitTimerMs = 100;

        public CStartupWait()
        {
            super(m_nWaitTimerMs);

            Start();
        }

        @Override
        public void run()
        {
            StartInitialization();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // PROTECTED METHODS
    // ---------------------------------------------------------------------------------------------------------------

    protected void ReevaluateTerminate()
    {
        if(m_bTerminate == true)
        {
            // If every activity is already destroyed, shutdown happens now. Otherwise a single
            // 2000 ms timer is created, later calls reuse it, and all activities are asked to
            // finish; Shutdown then comes from whichever is first, an activity event that finds
            // all destroyed or the timer.
            if(CActivityManager.Instance().AreAllActivitiesDestroyed() == true)
            {
                CTrace.L4(this, "ReevaluateTerminate-All activity destroyed. Terminate service.");
                Shutdown();
            }
            else
            {
                if(m_shutdownTimer == null)
                {
                    m_shutdownTimer = new CShutdownTimer();
                }

                // All activities may be destroyed, but not acknowledged, so we ensure they are all finished.
                CActivityManager.Instance().Finish();
            }
        }
    }

    protected boolean NoCalls()
    {
        // Reads the current call through CCallActivityWrapper, while
        // LaunchAppFromNotificationBarHelper checks the call status through CActivityList.
        return(CCallActivityWrapper.GetCurrentCall() == null);
    }

    protected void FinishActStartup()
    {
        // Clearing the field after finish makes repeated calls do nothing and also stops later
        // splash and version text updates.
        if(m_actStartup != null)
        {
            m_actStartup.finish();
            m_actStartup = null;
        }
    }

    public void FinishCActMain(Activity activity)
    {
    }

    public void StartActivity(Intent intent)
    {
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK, so it
        // is added to every intent passed here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m_ctx.startActivity(intent);
    }

    public void Shutdown()
    {
        // The fallback timer is stopped first so it cannot call Shutdown a second time.
        if(m_shutdownTimer != null)
        {
            m_shutdownTimer.Stop();
            m_shutdownTimer = null;
        }

        if (CDefinesList.Instance().GetGuiStorePurchaseEnabled())
        {
            CInAppBillingServiceMgr.Instance().Finalize();
        }  
        CTrace.L4(this, "Removed from activity Manager");
        // Removing this listener before finishing activities keeps the resulting activity events
        // from re-entering ReevaluateTerminate during shutdown.
        CActivityManager.Instance().RemoveListener(this);

        // Finish any running activity
        CActivityManager.Instance().Finish();

        if(CNotificationBar.Instance() != null)
        {
            CNotificationBar.Instance().Stop();
        }

        if(CWakeManager.Instance() != null)
        {
            CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_SERVICE);
        }

        // Unregisters before the engine is stopped and finalized; the factory is finalized only
        // after all the Instance() uses above.
        if (CRegistration.Instance() != null)
        {
            CRegistration.Instance().Unregister();
        }
        CSFoneClientManager.Instance().StopEngine();
        CSFoneClientManager.Instance().Finalize();

        if(CSleepManager.Instance() != null)
        {
            CSleepManager.Instance().RemoveListener(this);
        }

        FinalizeFactory();

        if(m_service != null)
        {
            m_service.stopSelf();
            m_service = null;
        }
        // The process is killed after the service stops itself, so callers never continue past
        // Shutdown and any state must be saved before calling it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    protected void InitializeFactory()
    {
        // InitializeFactory runs in the manager step and FinalizeFactory near the end of Shutdown.
        CFactory.Initialize(m_ctx);
    }

    protected void FinalizeFactory()
    {
        CFactory.Finalize();
    }

    protected void StartService()
    {
        // Start and stop both use the same service intent from CDefinesList, so a stop reaches the
        // service a start created.
        m_ctx.startService(CDefinesList.Instance().GetServiceIntent());
    }

    protected void StopService()
    {
        m_ctx.stopService(CDefinesList.Instance().GetServiceIntent());
    }

    protected String GetFailureMessage(int nReason, String strReason)
    {
        String strMessage;

        // Maps a numeric reason to a user message: some codes share strings (401 with 407; 404
        // with 484 and 503), 1005 gives the network-lost text, and any unlisted code shows the
        // server reason followed by the code.
        switch(nReason)
        {
            case 0:
                strMessage = m_ctx.getString(R.string.CallFailedError0);
                break;
                
            case 400:
                strMessage = m_ctx.getString(R.string.CallFailedError400);
                break;

            case 401:
            case 407:
                strMessage = m_ctx.getString(R.string.CallFailedError401);
                break;
                
            case 402:
                // Use the resource text; fall back to the server reason when it is empty.
                strMessage = m_ctx.getString(R.string.CallFailedError402);
                // When the 402 resource is empty, the message falls back to the same
                // reason-and-code format as the default branch.
                if (strMessage.isEmpty())
                {
                    strMessage = String.format("%s (%d)", strReason, nReason);
                }
                break;
                
            case 403:
                strMessage = m_ctx.getString(R.string.CallFailedError403);
                break;

            case 404:
            case 484:
            case 503:
                strMessage = m_ctx.getString(R.string.CallFailedError404);
                break;

            case 1002:
                strMessage = m_ctx.getString(R.string.CallFailedError1002);
                break;

            case 1007:
                strMessage = m_ctx.getString(R.string.CallFailedError1007);
                break;
                
            case 480:
                strMessage = m_ctx.getString(R.string.CallFailedError480);
                break;
                
            case 486:
                strMessage = m_ctx.getString(R.string.CallFailedError486);
                break;
                
            case 603:
                strMessage = m_ctx.getString(R.string.CallFailedError603);
                break;

            case 1004:
                strMessage = m_ctx.getString(R.string.CallFailedError1004);
                break;

            case nCALL_TERMINATED_NETWORK_LOST:
                strMessage = m_ctx.getString(R.string.CallTerminatedNetworkLost);
                break;
                
            default:
                // For example strReason Timeout with nReason 408 gives Timeout (408); a null
                // strReason prints as null (408).
                strMessage = String.format("%s (%d)", strReason, nReason);
                break;
        }

        return(strMessage);
    }

    private String GetFailureTitle(int nReason)
    {
        // Only 1005 gets its own title; every other code uses the generic call-failed title.
        return(m_ctx.getString(nReason==nCALL_TERMINATED_NETWORK_LOST 
        		? R.string.CallFailedError1005 
        		: R.string.CallFailedGenericTitle));
    }
    
    private String GetSplashScreenPath()
    {
        // The path is built once from the data directory and then reused.
        if(m_strSplashscreenFilePath == null)
        {
            m_strSplashscreenFilePath = CFileHelper.GetApplicationDataPath() + "/splash.png";
        }
        return(m_strSplashscreenFilePath);
    }
    
    private String GetSignOutScreenPath()
    {
        if(m_strSignOutFilePath == null)
        {
            m_strSignOutFilePath = CFileHelper.GetApplicationDataPath() + "/signout.png";
        }
        return(m_strSignOutFilePath);
    }
    
    // ///////////////////////
    // Variables:

    private AlarmManager alarmMgr;
	/**
	 * Set only in LaunchApplicationCompleted when the activity visibility feature may be used;
	 * otherwise both stay null.
	 */
	private PendingIntent alarmIntent;

    /**
     * Compared with the launch intent action in IsNativeDialerCallAction, alongside
     * Intent.ACTION_CALL.
     */
    private static final String m_strACTION_CALL_PRIVILEGED = "android.intent.action.CALL_PRIVILEGED";

	@Override
	public void onLocationChanged(Location location) 
	{
		// Updates arrive after EvGetActiveBuddy registers this object with LocationManager.
		SetLocationLoggedInContact(location);	
	}

	/**
	 * Provider and status changes need no action.
	 */
	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	private void SetLocationLoggedInContact(Location location)
	{
		// A null location, which getLastKnownLocation can return, is ignored.
		if (location != null)
		{
			SPidfLocation slocation = new SPidfLocation();
			// Coordinates are narrowed from double to float for SPidfLocation.
			slocation.setLatitude((float)location.getLatitude());
			slocation.setLongitude((float)location.getLongitude());
			slocation.setAltitude((float)location.getAltitude());
			String city = null;
			String region = null;
			String country = null;
			
			// Reverse geocoding asks for one address and uses its locality, admin area and country
			// name; getFromLocation blocks the calling thread, and any exception only skips the
			// descriptions, so the coordinates are still published.
			Geocoder geocoder = new Geocoder(m_ctx);
			try
			{
				List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if(addresses != null && addresses.size() > 0)
				{				
					city = addresses.get(0).getLocality();
					region = addresses.get(0).getAdminArea();
					country = addresses.get(0).getCountryName();
					
					slocation.setDescriptionCity(new CString(city));
					slocation.setDescriptionRegion(new CString(region));
					slocation.setDescriptionCountry(new CString(country));
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// Without a logged-in contact nothing is stored or published.
			CLoggedInContact loggedUser= CPresenceManager.Instance().GetLoggedInContact();
			if(loggedUser != null)
			{
				// The timezone offset is taken in minutes and sent in the same publication as the
				// location.
				int nOffset = CTimeZoneManager.Instance().GetTimezoneOffset(TimeUnit.MINUTES);
		
				loggedUser.setLocation(slocation);
				loggedUser.setTimezoneOffsetMin(nOffset);				  
				CSFoneClientManager.Instance().PublishActiveBuddyLocationAndTimezoneA(slocation, nOffset);
			}
		}
	}
	
	/**
	 * Started in LaunchApplicationCompleted. When an activity is deleted and no calls remain,
	 * ReevaluateTerminate runs, so a pending termination can proceed once the last call ends.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
    {
        @Override
        public void EvDeleteActivity(CActivity pActivity)
        {
            if (NoCalls())
            {
                ReevaluateTerminate();
            }
        }
    };

    ISFoneUiPresenceAuthorizationListEventHandler m_presenceAuthorizationListEventHandler = new ISFoneUiPresenceAuthorizationListEventHandler()
    {
        // The local authorization lists event is ignored; each list result passes its signal id so
        // the RCS presence manager can tell which list operation finished.
        @Override
        public void EvGetLocalPresenceAuthorizationLists(CVectorPtrSFoneBuddyId pvecWhiteBuddyList,
                                                         CVectorPtrSFoneBuddyId pvecBlackBuddyList)
        {
        }

        @Override
        public void EvAuthorizationRequired(CVectorPtrSFoneBuddyId pvecBuddyList)
        {
            CPresenceManager.Instance().GetRcsPresenceManager().HandleAuthorizationRequired(pvecBuddyList);
        }

        @Override
        public void EvAddToWhiteListResult(CSFoneBuddyId pBuddyId)
        {
            CPresenceManager.Instance().GetRcsPresenceManager().HandleListManagementResult(CSFoneClientManager.ESignalID.eADD_TO_WHITE_LIST_RESULT ,pBuddyId);
        }

        @Override
        public void EvRemoveFromWhiteListResult(CSFoneBuddyId pBuddyId)
        {
            CPresenceManager.Instance().GetRcsPresenceManager().HandleListManagementResult(CSFoneClientManager.ESignalID.eREMOVE_FROM_WHITE_LIST_RESULT, pBuddyId);
        }

        @Override
        public void EvAddToBlackListResult(CSFoneBuddyId pBuddyId)
        {
            CPresenceManager.Instance().GetRcsPresenceManager().HandleListManagementResult(CSFoneClientManager.ESignalID.eADD_TO_BLACK_LIST_RESULT, pBuddyId);
        }

        @Override
        public void EvRemoveFromBlackListResult(CSFoneBuddyId pBuddyId)
        {
            CPresenceManager.Instance().GetRcsPresenceManager().HandleListManagementResult(CSFoneClientManager.ESignalID.eREMOVE_FROM_BLACK_LIST_RESULT, pBuddyId);
        }
    };
    
    ISFoneUiPresenceBuddyGroupEventHandler m_presenceBuddyGroupEventHandler = new ISFoneUiPresenceBuddyGroupEventHandler()
    {
        @Override
        public void EvBuddyChangedGroupMembership(int opqId,
                                                  CSFoneBuddyId pBuddyId,
                                                  CVectorUint pvecAffectedBuddyGroupIds)
        {
            // Each group callback forwards to CGroupsManager only when its native arguments are
            // non-null, and otherwise traces which argument was missing.
            if(pBuddyId != null
                && pvecAffectedBuddyGroupIds != null)
            {
                CGroupsManager.Instance().EvBuddyChangedGroupMembership(opqId,
                    pBuddyId,
                    pvecAffectedBuddyGroupIds);
            }
            else
            {
                if(pBuddyId == null)
                {
                    CTrace.L2(this, "EvBuddyChangedGroupMembership-pBuddyId=null");
                }
                if(pvecAffectedBuddyGroupIds == null)
                {
                    CTrace.L2(this, "EvBuddyChangedGroupMembership-pvecAffectedBuddyGroupIds=null");
                }
            }
        }

        @Override
        public void EvGetBuddyGroupListResult(int opqId,
                                              CVectorUint pvecBuddyGroupIds,
                                              SSFoneBuddyGroupInfoResult pstBuddyGroupInfoResult)
        {
            if(pvecBuddyGroupIds != null
                && pstBuddyGroupInfoResult != null)
            {
                CGroupsManager.Instance().EvGetBuddyGroupListResult(opqId,
                    pvecBuddyGroupIds,
                    pstBuddyGroupInfoResult);
            }
            else
            {
                CTrace.L2(this, "EvGetBuddyGroupListResult-pvecBuddyGroupIds nor pstBuddyGroupInfoResult=null");
            }
        }

        @Override
        public void EvGetBuddyGroupMembersResult(int opqId,
                                                 long nBuddyGroupId,
                                                 CVListSFoneBuddyId pvlstGroupMembers)
        {
            if(pvlstGroupMembers != null)
            {
                CGroupsManager.Instance().EvHandleGetBuddyGroupMembersResult(opqId,
                    nBuddyGroupId,
                    pvlstGroupMembers);
            }
            else
            {
                CTrace.L2(this, "EvGetBuddyGroupMembersResult-pvecBuddyGroupIds=null");
            }
        }

        @Override
        public void EvGetBuddyGroupInformationsResult(int opqId,
                                                      long nBuddyGroupId,
                                                      SSFoneBuddyGroupInformations pstBuddyGroupInformations)
        {
            if(pstBuddyGroupInformations != null)
            {
                CGroupsManager.Instance().EvHandleGetBuddyGroupInformationsResult(opqId,
                    nBuddyGroupId,
                    pstBuddyGroupInformations);
            }
            else
            {
                CTrace.L2(this, "EvGetBuddyGroupInformationsResult-pstBuddyGroupInformations=null");
            }
        }
    };
    
    ISFoneUiPresenceBuddyListEventHandler m_presenceBuddyListEventHandler = new ISFoneUiPresenceBuddyListEventHandler()
    {
        @Override
        public void EvActiveBuddyPresenceStateUpdate(EPresenceState ePresenceState, boolean bWaitingConfirmation)
        {
           // Presence and mood changes of the logged-in user update CLoggedInContact; when there
           // is none they are only traced.
           CLoggedInContact contact = CPresenceManager.Instance().GetLoggedInContact();
           
           if (contact == null)
           {
               CTrace.L2(this, "EvActiveBuddyPresenceStateUpdate-LoggedInContact is null!");
           }
           else
           {
              contact.UpdatePresenceState(ePresenceState, bWaitingConfirmation);
           }
        }
        
        @Override
        public void EvSubscribedPresenceStateUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, EPresenceState ePresenceState)
        {
            CContactId contactId = null;
            
            // The buddy id is resolved in the network contact database for NAB buddies or the
            // volatile one for volatile buddies; any other type, or an unknown buddy, leaves
            // contactId null and nothing is updated.
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {
                contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
            }
            else if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE)
            {
                contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
            }
            
            if (contactId != null)
            {
                CPresenceManager.Instance().GetRcsPresenceManager().UpdatePresenceState(contactId, ePresenceState);
            }
        }
        
        @Override
        public void EvActiveBuddyPresenceMessageUpdate(CString rstrPublicMessage,
                                                       CString rstrPrivateMessage,
                                                       boolean bPublicWaitingConfirmation,
                                                       boolean bPrivateWaitingConfirmation)
        {
           CLoggedInContact contact = CPresenceManager.Instance().GetLoggedInContact();
           
           if (contact == null)
           {
               CTrace.L2(this, "EvActiveBuddyPresenceMessageUpdate-LoggedInContact is null!");
           }
           else
           {
            contact.UpdateMoods(rstrPublicMessage, rstrPrivateMessage, bPublicWaitingConfirmation, bPrivateWaitingConfirmation);
           }
        }
        
        @Override
        public void EvSubscribedPresenceMessageUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, CString rstrPresenceMessage)
        {
            // Moods go straight to the database matching the buddy type; other types are ignored.
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {
                CDatabaseNetworkContacts.Instance().SetMoodA(pBuddyId, rstrPresenceMessage.CStr());
            }
            else if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE)
            {
                CDatabaseVolatileNetworkContacts.Instance().SetMood(pBuddyId, rstrPresenceMessage.CStr());
            }
        }
        
        @Override
        public void EvSubscribedPresenceCapabilitiesUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, long nCapabilities)
        {
            // The capability bit set is narrowed from long to int before forwarding.
            CPresenceManager.Instance().GetRcsPresenceManager().HandleBuddyCapsUpdated(pBuddyId, (int)nCapabilities, eBuddyType);
        }
        
        @Override
        public void EvAddBuddyResult(CSFoneBuddyId pBuddyId)
        {
            // An unknown buddy is inserted; a known one is updated with whitelisted authorization.
            CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);

            if (contactId == null)
            {
                CDatabaseNetworkContacts.Instance().InsertBuddyA(pBuddyId);
            }
            else
            {
                CDatabaseNetworkContacts.Instance().UpdateBuddyA(CDatabaseNetworkContacts.Instance().GetBuddyFromContactId(contactId), CDatabaseNetworkContacts.EAuthorizationState.eAUTH_WHITELISTED);
            }
        }
        
        @Override
        public void EvRemoveBuddyResult(CSFoneBuddyId pBuddyId)
        {
            CDatabaseNetworkContacts.Instance().RemoveBuddyA(pBuddyId);
        }
        
        @Override
        public void EvUpdateBuddyResult(CSFoneBuddy pBuddyId, EPresenceBuddyType eBuddyType)
        {
            if(pBuddyId != null)
            {
                // NAB buddies are inserted if missing and then updated in every case; volatile
                // buddies are updated only when already present; other types are ignored.
                if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
                {
                    // Insert/Update the buddy in the Address book.
                    CContactId contact = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId.GetKey());

                    if (contact == null)
                    {
                        CDatabaseNetworkContacts.Instance().InsertBuddyA(pBuddyId.GetKey());
                    }                        
                    CDatabaseNetworkContacts.Instance().UpdateBuddyA(pBuddyId);
                }
                else if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE)
                {
                    // Update the volatile buddy if already in the Address book.
                    CContactId contact = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId.GetKey());
                
                    if (contact != null)
                    {
                        CDatabaseVolatileNetworkContacts.Instance().UpdateBuddy(pBuddyId);
                    }
                }
            }
            else
            {
                CTrace.L2(this,"EvUpdateBuddyResult-pBuddyId is null!");
            }
        }
        
        @Override
        public void EvUpdateStaticBuddyResult(int opqId, CSFoneBuddy pStaticBuddy)
        {
            CDatabaseNetworkContacts.Instance().UpdateStaticBuddyA(opqId, pStaticBuddy);
        }
        
        @Override
        public void EvGetLocalBuddyList(CVectorPtrSFoneBuddy pvecBuddyList)
        {
            CDatabaseNetworkContacts.Instance().UpdateBuddyListA(pvecBuddyList);
        }
        
        @Override
        public void EvBuddyProfilePictureChanged(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType)
        {
            CContactId contactId = null;
            
            // Same lookup as for presence state, after which the contact photo is refreshed.
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {
                contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
            }
            else if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE)
            {
                contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
            }
            
            if (contactId != null)
            {
                CContactPhotoDatabase.Instance().UpdatePhotoForContactA(contactId);
            }
        }
        
        @Override
        public void EvBuddyOccupationsUpdated(CVectorEBuddyOccupation pvecOccupations, 
                                            CSFoneBuddyId pBuddyId,
                                            EPresenceBuddyType eBuddyType)
        {
            // Occupation, location and device-presence updates are applied only for NAB buddies
            // that resolve to a contact.
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {  
                CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
                if( contactId != null)
                {
                    CPresenceManager.Instance().GetRcsPresenceManager().UpdateOccupationsState(contactId, pvecOccupations);
                }
            }
        }
        
        @Override
        public void EvBuddyLocationChanged(SPidfLocation pstLocation,
                                           int nTimezoneOffsetM,
                                           CSFoneBuddyId pBuddyId,
                                           EPresenceBuddyType eBuddyType)
        {
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {  
                CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
                if( contactId != null)
                {
                    CPresenceManager.Instance().GetRcsPresenceManager().UpdateLocation(contactId, pstLocation, nTimezoneOffsetM);
                }
            }
        }
     
        @Override
        public void EvBuddyDevicePresenceChanged(CVectorSPersonDevicePresence pvecStDevicePresence,
                                                 CSFoneBuddyId pBuddyId,
                                                 EPresenceBuddyType eBuddyType)
        {
            if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
            {   
                CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(pBuddyId);
                if( contactId != null)
                {
                    CPresenceManager.Instance().GetRcsPresenceManager().UpdateDevicePresence(contactId, pvecStDevicePresence, eBuddyType);
                }
            }
        }
        
        @Override
        public void EvSubscriptionStatus(ESubscriptionStatus eStatus)
        {
            // Both subscription callbacks reduce the status to active or not before passing it to
            // CRegistration.
            CRegistration.Instance().SetSubscriptionActive(eStatus == ESubscriptionStatus.eSUBSCRIPTION_ACTIVE);
        }

        @Override
        public void EvWinfoSubscriptionStatus(ESubscriptionStatus eStatus)
        {
            CRegistration.Instance().SetWinfoSubscriptionActive(eStatus == ESubscriptionStatus.eSUBSCRIPTION_ACTIVE);
        }
    };
    
    ISFoneUiRcsSipOptionsEventHandler m_rcsSipOptionsEventHandler = new ISFoneUiRcsSipOptionsEventHandler()
    {
    
        @Override
        public void EvRcsSipOptionsCapabilitiesUpdated(final SRcsContactCaps pstCaps)
        {
            // Capability results without a structure are dropped.
            if(pstCaps != null)
            {
                CPresenceManager.Instance().GetJoynPresenceManager().HandleCapsUpdated(pstCaps);
            }
        }

        @Override
        public void EvRcsSipOptionsPeriodicDiscoveryGetNextContact()
        {
            CPresenceManager.Instance().GetJoynPresenceManager().HandleRcsPeriodicDiscoveryGetNextContact();
        }
    };

    ISFoneUiMmtelSipMessageEventHandler m_mmtelSipMessageEventHandler = new ISFoneUiMmtelSipMessageEventHandler()
    {
        @Override
        public void EvNewMmtelSipMessage(CString rstrMessage)
        {
            // The message text reaches CDiversionManager only when it exists; otherwise it is
            // dropped.
            if (CDiversionManager.Instance() != null)
            {
                CDiversionManager.Instance().SetMessages(rstrMessage.CStr());
            }
        }
    };

    ISFoneUiPresenceActiveBuddyEventHandler m_presenceActiveBuddyEventHandler = new ISFoneUiPresenceActiveBuddyEventHandler()
    {
        @Override
        public void EvUpdatePresenceStateStatus(EPublicationStatus eStatus)
        {
            CTrace.L4(this, "handleMessage()-eUPDATE_PRESENCE_STATEA_STATUS = " + eStatus);
        }
        
        @Override
        public void EvUnhandledPresenceError(CString rstrComponentName,
                                             CString rstrErrorMessage)
        {
            // The toast appears only when the active account enables it, with the error message
            // appended in parentheses only when non-empty; the error is traced in either case.
            CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
            if ((account != null) && (account.IsPresenceUnhandledPopupErrorEnabled()))
            {
                String strText = "Error response from server - component " + rstrComponentName;
                if ((rstrErrorMessage != null) && (rstrErrorMessage.toString().length() > 0))
                {
                    strText = strText + " ("+ rstrErrorMessage + ")";
                }
                Toast.makeText(m_ctx, strText, Toast.LENGTH_LONG).show();
            }
            CTrace.L2(this,"handleMessage()-eUNHANDLED_PRESENCE_ERROR from " + rstrComponentName + ". " + rstrErrorMessage);
        }
        
        @Override
        public void EvGetActiveBuddy(CSFoneBuddy pBuddy)
        {
            // A null buddy is ignored. Otherwise the buddy is stored on the logged-in contact and,
            // when both the account and the build allow location, network location updates are
            // requested with this object as listener and the last known fix is published right
            // away.
            if(pBuddy != null)
            {
                CPresenceManager.Instance().GetLoggedInContact().PrivateSetBuddy(pBuddy);
                
                if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsUserLocationEnabled() && CDefinesList.Instance().IsLocationSupported())
                {
                    LocationManager locationManager = (LocationManager)m_ctx.getSystemService(Context.LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, CDefinesList.Instance().GetMinTimeIntervals(),CDefinesList.Instance().GetMinDistanceChangeForUpdate(), CSysMgr.this);
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                
                    SetLocationLoggedInContact(location);
                }
            }
        }
        
        @Override
        public void EvUpdateActiveBuddyResult(CSFoneBuddy pBuddy)
        {
            // An update result is handled exactly like a fresh get, including the location
            // request.
            EvGetActiveBuddy(pBuddy); 

            CTrace.L4(this, "handleMessage()-eUPDATE_ACTIVE_BUDDY_RESULT");
        }
        
        @Override
        public void EvPublicUserIdentityListUpdate(CVectorCNameAddr pvecUserIdentity)
        {
            CTrace.L4(this, "handleMessage()-ePUBLIC_USER_IDENTITY_LIST_UPDATE = " + (pvecUserIdentity != null ? pvecUserIdentity.GetSize() : "NULL"));
        }
    };    
    
    ISFoneUiDirectorySearchEventHandler m_directorySearchEventHandler = new ISFoneUiDirectorySearchEventHandler()
    {
        @Override
        public void EvDirectorySearchCompleted(int opqSearchId,
                                               CVectorPtrSFoneBuddy pvecpBuddy,
                                               long uTotalNumberOfMatches,
                                               long uStatusCode,
                                               CString rstrReason,
                                               long uNbOfPartialReportLeft) 
        {
            if ((CDirectorySearchContactManager.Instance() != null))
            {
                CDirectorySearchContactManager.Instance().EvDirectorySearchCompleted(opqSearchId, pvecpBuddy, uTotalNumberOfMatches, uStatusCode, rstrReason, uNbOfPartialReportLeft);
            }
            else
            {
                // With no search manager the result vector is deleted here so its native memory is
                // released.
                pvecpBuddy.delete();
            }
        }

        @Override
        public void EvDirectorySearchCancelled(int opqSearchId)
        {
            if ((CDirectorySearchContactManager.Instance() != null))
            {
                CDirectorySearchContactManager.Instance().EvDirectorySearchCancelled(opqSearchId);
            }
        }
    };
    
    ISFoneUiBceLookupHandler m_bceLookupHandler = new ISFoneUiBceLookupHandler()
    {
        @Override
        public boolean EvIsLookupRequired(CActivity pActivity) 
        {
            return (CDirectorySearchContactManager.Instance().IsLookupRequired(pActivity));
        }
        
        @Override
        public IActivityContact EvGetActivityContactFromBuddy(CActivity pActivity, CSFoneBuddy pBuddy)
        {
            // Ownership of the returned contact is released so the native caller keeps it after
            // this method returns; a null result is returned as is.
            IActivityContact activityContact = CDirectorySearchContactManager.Instance().GetActivityContactFromBuddy(pActivity, pBuddy); 

            if (activityContact != null)
            {
                activityContact.swigReleaseOwnership();
            }
            
            return (activityContact);
        }
    };

    ISFoneUiForwardListEventHandler m_forwardListEventHandler = new ISFoneUiForwardListEventHandler()
    {
        @Override
        public void EvGetForwardList(CVectorPtrSFoneBuddyId pvecpBuddyId)
        {
            if (CForwardListContactManager.Instance() != null)
            {
                CForwardListContactManager.Instance().EvGetForwardList(pvecpBuddyId);
            }
            else
            {
                // Same pattern as the directory search: without CForwardListContactManager the
                // native argument is deleted here.
                pvecpBuddyId.delete();
            }
        }

        @Override
        public void EvAddToForwardListResult(CSFoneBuddyId pBuddyId)
        {
            if (CForwardListContactManager.Instance() != null)
            {
                CForwardListContactManager.Instance().EvAddToForwardListResult(pBuddyId);
            }
            else
            {
                pBuddyId.delete();
            }
        }

        @Override
        public void EvRemoveFromForwardListResult(CSFoneBuddyId pBuddyId)
        {
            if (CForwardListContactManager.Instance() != null)
            {
                CForwardListContactManager.Instance().EvRemoveFromForwardListResult(pBuddyId);
            }
            else
            {
                pBuddyId.delete();
            }
        }
    };

    /**
     * CDG results are forwarded unchanged to CSFoneCdgGuiManager.
     */
    ISFoneUiCdgEventHandler m_cdgEventHandler = new ISFoneUiCdgEventHandler()
    {
        @Override
        public void EvGetCdgListResult(int opq,
                                        SSFoneCdgOperationResult pstResult,
                                        CVectorSSFoneCdgGroupEntry pvecstCdgGroupEntries)
        {
              CSFoneCdgGuiManager.Instance().EvGetCdgListResult(opq, pstResult, pvecstCdgGroupEntries);
        }

        @Override
        public void EvGetCdgGlobalUserStateResult(int opq, 
                                                   SSFoneCdgOperationResult pstResult,
                                                   ESFoneCdgUserState eCdgGlobalUserState)
        {
            CSFoneCdgGuiManager.Instance().EvGetCdgGlobalUserStateResult(opq, pstResult, eCdgGlobalUserState);
        }

        @Override
        public void EvSetCdgUserStateResult(int opq, 
                                             SSFoneCdgOperationResult pstResult)
        {
            CSFoneCdgGuiManager.Instance().EvSetCdgUserStateResult(opq, pstResult);
        }
    };
    
}
