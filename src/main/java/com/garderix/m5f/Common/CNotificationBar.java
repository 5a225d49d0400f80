/*
 * Shows the app's Android status-bar notifications: an ongoing registration/call status entry,
 * plus dismissible alerts for voicemail (MWI), missed calls, diverted calls, incoming chat
 * messages, background limitation and app updates. Start subscribes it as a listener to the
 * registration, MWI, event log, sleep and diversion managers, to the call and chat observers, and
 * as the native notification UI; each callback re-reads the relevant manager and posts or cancels
 * one notification. Alerts carry click and delete PendingIntents whose broadcasts come back to the
 * inner CEventBroadcastReceiver, which updates shared state such as m_bMwiNotificationShown or
 * launches the app. FactoryInitialize must run before Start, because Start and every show method
 * use the context, notification manager and receiver it creates.
 */
package com.garderix.m5f.Common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Library.Swig.INotificationBarUi;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

/**
* @class CNotificationBar
*
* This will be used like a singleton.
* Use the factory to use the singleton
*/
public class CNotificationBar extends INotificationBarUi implements  CFactory.IFactoryInitialization, 
                                        CRegistration.IRegistrationListener,
                                        CMwiManager.IMwiListener,
                                        CEventLogManager.IEventLogListener,
                                        CSleepManager.ISleepListener,
                                        CDiversionManager.IDiversionListener
{   
    //*********************** Members ***********************
    public static CNotificationBar Instance()
    {
        // Returns the object the factory holds for eNOTIFICATION_BAR; the factory, not this class,
        // decides when it is created and initialized.
        return (CNotificationBar)CFactory.Get(CFactory.EClass.eNOTIFICATION_BAR);
    }
    
    /**
     * Subscribes to every event source, then forces a first refresh so notifications match the
     * current state without waiting for an event.
     */
    public void Start()
    {
        CRegistration.Instance().AddListener(this);
        m_callActivityObserver.Start();
        
        CMwiManager.Instance().AddListener(this);
        
        CEventLogManager.Instance().AddListener(this);
        
        CSleepManager.Instance().AddListener(this, false);
        
        CDiversionManager.Instance().AddListener(this);
        
        m_chatActivityObserver.Start();
        
        // Hands this object to the native notification bar so it can deliver the
        // INotificationBarUi callbacks; done after the observers are running.
        com.garderix.m5f.Common.Library.Swig.CNotificationBar.Instance().SetNotificationBarUi(this);
        
        // Must come last, after all listeners are attached, so no state change is missed between
        // the initial read and the subscriptions.
        RefreshAllNotifications();
    }
    
    /**
     * Re-evaluates the status, missed-call and MWI notifications from current manager state;
     * called on start, on leaving sleep and on a locale change, so the texts are rebuilt in the
     * new language.
     */
    public void RefreshAllNotifications()
	{
		ShowApplicationStatusNotification();
    	EventLogNewMissedCount();
    	// Passing false means the MWI alert is only re-posted if m_bMwiNotificationShown is still
    	// set, so an alert the user swiped away does not come back on a mere refresh.
    	EventMwiChanged(false);
	}
    
    /**
     * Undoes Start in roughly the reverse order, detaching from the native side first so no
     * callback arrives while the listeners are being removed.
     */
    public void Stop()
    {
        // Passing null detaches this UI from the native notification bar.
        com.garderix.m5f.Common.Library.Swig.CNotificationBar.Instance().SetNotificationBarUi(null);
        m_chatActivityObserver.Stop();
        
        CRegistration.Instance().RemoveListener(this);
        
        m_callActivityObserver.Stop();
        
        CMwiManager.Instance().RemoveListener(this);
        
        CEventLogManager.Instance().RemoveListener(this);

        CSleepManager.Instance().RemoveListener(this);
        
        CDiversionManager.Instance().RemoveListener(this);
        
        // Removes every notification this manager posted, both the general and the chat tags.
        m_notificationManager.cancelAll();
        // Resetting to 0 makes the next status check see the icon as changed, because 0 is never a
        // valid drawable resource id, so the status entry is posted again.
        m_nLastApplicationStatusIconId = 0;
        
        // Cleared together with cancelAll so a later refresh with unchanged MWI state does not
        // re-post the alert.
        m_bMwiNotificationShown = false;
    }
    
    public void ClearMwiNotification()
    {
        // Uses the general tag with the MWI id; the same id under the chat tag would be a
        // different notification.
        m_notificationManager.cancel(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_MWI);
        
        m_bMwiNotificationShown = false;
    }
    
    public void ClearNotification(CChatActivity chatActivity)
    {
    	// Chat notifications are posted under the chat tag with the chat activity id as their id,
    	// so the same pair is needed to cancel one.
    	m_notificationManager.cancel(ms_strNOTIFICATION_TAG_CHAT, chatActivity.GetId());
    	// Releases the usage mark ShowIncomingChatNotification set with true for this activity,
    	// keyed by this class's name.
    	CSessionManager.Instance().SetChatActivityUsed(chatActivity.GetId(), CNotificationBar.class.getName(), false);
    }
    
    public void ShowBackgroundLimitationNotification()
    {
    	// While sleeping no alert is posted; the alert plays a sound (last argument true).
    	if (!CSleepManager.Instance().IsSleeping())
        {
    		ShowAlertNotification(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_BACKGROUND_LIMITATION, android.R.drawable.ic_dialog_alert, m_context.getResources().getString(R.string.BackgroundLimitationNotification), m_eventBroadcastReceiver.GetClickBackgroundLimitationIntent(), m_eventBroadcastReceiver.GetClearBackgroundLimitationIntent(), true);
        }        
    }
    
    public void ShowNotificationForAppUpdateNotification()
    {
    	ShowAlertNotification(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_APP_UPDATE_NOTIFICATION, android.R.drawable.ic_dialog_alert, m_context.getResources().getString(R.string.NotificationNewVersionMessage), m_eventBroadcastReceiver.GetClickAppUpdateNotificationIntent(), m_eventBroadcastReceiver.GetClearAppUpdateNotificationIntent(), true);
    }
    
    //*********************** CFactory.IFactoryInitialization ************************
    //
    public void FactoryInitialize(Context context)
    {
        // A second call with a context already set only logs, so the receiver is never registered
        // twice.
        if(m_context == null)
        {
            m_context = context;
            m_notificationManager = (NotificationManager) m_context.getSystemService(Context.NOTIFICATION_SERVICE);
            
            m_eventBroadcastReceiver = CreateBroadcastReceiver();
            // The receiver only listens to the actions its own filter lists, which are the same
            // actions its Get…Intent methods put into PendingIntents.
            m_context.registerReceiver(m_eventBroadcastReceiver, m_eventBroadcastReceiver.GetIntentFilter());
        }
        else
        {
            CTrace.L2(this, "FactoryInitialize-Already initialized");
        }   
    }
    
    public void FactoryFinalize()
    {
        // Stop runs first because it still uses m_notificationManager (cancelAll) and the
        // observers that are nulled below.
        Stop();
        m_notificationManager = null;
        
        // Unregistered before the context reference is dropped, since the same context registered
        // it.
        m_context.unregisterReceiver(m_eventBroadcastReceiver);
        m_eventBroadcastReceiver = null;
        m_context = null;
        m_chatActivityObserver = null;
    }
    
    //*********************** CRegistration.IRegistrationListener ************************
    //
    public void EventRegistrationStateChanged(CRegistration.EState eState)
    {
    	// Both registration callbacks take the same path; the state or status passed in is not
    	// used, HandleRegistrationNotification re-reads the state itself.
    	HandleRegistrationNotification();
    }
    
    public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
    {
    	HandleRegistrationNotification();
    }
    
    //*********************** IMwiListener Callbacks ************************
    //
    public void EventMwiChanged(boolean bNewMessageIncrease)
    {   
        // Clear the MWI notification
        if (CMwiManager.Instance().GetNewMessages() == 0)
        {
            // No unread messages: the alert is removed whatever the increase flag says.
            ClearMwiNotification();
        }
        else if( bNewMessageIncrease || m_bMwiNotificationShown)
        {
            // Shown on a real increase, or re-posted with the new count while it is still visible;
            // a decrease after the user dismissed it leaves it dismissed.
            ShowMwiNotification();
        }
    }
    
    //*********************** IEventLogListener Callback ************************
    //
    public void EventLogNewMissedCount()
    {
        // A zero count removes the missed-call alert; any other count posts or updates it with the
        // count in its text.
        if (CEventLogManager.Instance().GetNewMissedCount()== 0)
        {
            m_notificationManager.cancel(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_MISSED_CALLS);
        }
        else
        {
            ShowMissedCallsNotification();
        }
    }
    
    //*********************** CSleepManager.ISleepListener Callbacks ************************
    //
    public void EventSleepOff()
    {
        RefreshAllNotifications();
    }

    public void EventSleepOn(CSleepManager.ESleepType eType)
    {
        // Partial sleep keeps notifications; any other sleep type removes all of them, and
        // EventSleepOff restores them through RefreshAllNotifications.
        if(eType != CSleepManager.ESleepType.eSLEEP_TYPE_PARTIAL){
            m_notificationManager.cancelAll();
            // Forces the status entry to be re-posted after sleep ends, since its icon would
            // otherwise compare equal and be skipped.
            m_nLastApplicationStatusIconId = 0;
        }
    }
    
    //*********************** IDiversionListener Callback ****************************
    //
	public void EventDivertedCallMessageReceived()
	{
		ShowDivertedCallNotification();
	}
	
	//*********************** INotificationBarUi Callbacks ****************************
    //
	public void EvFileTransferStarted(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{
	}
	
	public void EvFileTransferProgress(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming, int nPercentCompleted)
	{		
	}
	
	public void EvFileTransferCompleted(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{
	}
	
	public void EvFileTransferError(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{
	}

	public void EvFileTransferIncomingDeclined(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact)
	{
	}

	public void EvFileTransferDeleted(CString rstrNotificationType, CString rstrNotificationId, CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact)
	{
	}
	
	//*********************** Utilities ************************
    //
    protected int GetApplicationStatusIconRes()
    {
        // Picks the status icon by priority: an active call wins over registration; otherwise only
        // the two registered states give the ready icon, so eSTATE_CONNECTED still yields
        // not_ready here.
        int nIconRes = R.drawable.ic_stat_notify_not_ready;

        if(CCallActivityWrapper.GetCurrentCall() != null){
            nIconRes = R.drawable.ic_stat_notify_call;
        }
        else if (CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) ||
        		CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED)) {
            nIconRes = R.drawable.ic_stat_notify_ready;
        }        
        return nIconRes;
    }
    
    private String GetMissedCallsStatusMessage()
    {
        return m_context.getResources().getString(R.string.NotificationBarMissedCalls, CEventLogManager.Instance().GetNewMissedCount());
    }
    
    private String GetMwiStatusMessage()
    {
    	String strMessage;
    	
    	// A count of -1 is handled as a special case: the text says a message is available without
    	// giving a number; any other value is formatted into the string.
    	if(CMwiManager.Instance().GetNewMessages() == -1)
    	{
    		strMessage = m_context.getResources().getString(R.string.NotificationBarNewMessageAvailable);
    	}
    	else
    	{
    		strMessage = m_context.getResources().getString(R.string.NotificationBarNewMessage, CMwiManager.Instance().GetNewMessages());
    	}	
        
    	return strMessage;
    }
    
    private String GetDivertedCallStatusMessage()
    {
    	String strMessage = CDiversionManager.Instance().GetDivertedCallMessage();
    	// Uses the message text from the diversion manager when there is one, otherwise the
    	// generic string resource.
    	if( strMessage == null)
    	{
    		strMessage = m_context.getResources().getString(R.string.NotificationBarDivertedCall);
    	}           
        
        return strMessage;
    }
    
    //*********************** Notification Show ************************
    //
    protected void ShowApplicationStatusNotification()
    {
        // Posts nothing while sleeping, before the first account exists, or when the defines turn
        // off registration display; the cached icon and flags are left untouched in those cases.
        if (
            !CSleepManager.Instance().IsSleeping()
            && CSfoneAndroidSettings.Instance().GetFirstAccountCreated()
            && CDefinesList.Instance().GetGuiDisplayRegistrationStatus())  
        {
            boolean bUpdateSatusBar = false;
            boolean bRegisteringState = false;
            CRegistration.EState eConnectionState = CRegistration.Instance().GetState();
            
            // Three cases: registering always reposts; any state outside the registered/connected
            // set reposts and marks the last shown entry as unregistered; a registered or
            // connected state reposts only on the transition from unregistered, tracked by
            // m_bIsLastNotificationRegistered.
            if (eConnectionState.equals(CRegistration.EState.eSTATE_REGISTERING))
            {
                bRegisteringState  = true;
            }
            else if  (!eConnectionState.equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) && 
                     !eConnectionState.equals(CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED) &&
                     !eConnectionState.equals(CRegistration.EState.eSTATE_CONNECTED))
            {
                // Example: registered then network lost, state becomes unregistered, so
                // bUpdateSatusBar is true and the flag drops to false; the next registered state
                // will see the flag false and repost.
                bUpdateSatusBar = true;
                m_bIsLastNotificationRegistered = false;
            }
            else if(!m_bIsLastNotificationRegistered) // last state is unregistered
            {
                // Without this flag check, every registration event while registered would post
                // again and refresh the timestamp.
                bUpdateSatusBar = true;
                m_bIsLastNotificationRegistered = true;
            }
            
            // Reposts if any case above asked for it or the icon changed; for instance a call
            // starting while registered switches the icon from ready to call and forces an update
            // even with both flags false.
            int nIconId = GetApplicationStatusIconRes();
            
            // updated only if the icon or the registration state changed
            if((nIconId != m_nLastApplicationStatusIconId) || bUpdateSatusBar || bRegisteringState)
            {
                String strNotificationStatusTicker;
                String strNotificationCenterContent;
                
                if(bRegisteringState)
                {
                    strNotificationCenterContent = CRegistration.EState.eSTATE_REGISTERING.GetDescription();
                    // While registering, the ticker keeps the text last posted instead of
                    // announcing the transient state; only the expanded content shows the
                    // registering description.
                    strNotificationStatusTicker  = m_strLastRegistrationNotificationStatus;
                }
                else
                {
                    if(m_bIsLastNotificationRegistered)
                    {
                        strNotificationCenterContent = CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED.GetDescription();
                        strNotificationStatusTicker  = CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED.GetDescription();
                    }
                    else
                    {
                        strNotificationCenterContent = CRegistration.EState.eSTATE_UNREGISTERED.GetDescription();
                        strNotificationStatusTicker  = CRegistration.EState.eSTATE_UNREGISTERED.GetDescription();
                    }    
                }
                
                // With registration notifications turned off in settings, the ticker shows only
                // the app name while the expanded text still gives the state.
                if(!(CSFoneClientManager.Instance().GetSettings().GetNotificationRegistrationEnable()))
                {
                	strNotificationStatusTicker = m_context.getResources().getString(R.string.appApplicationName);
                }
                
                // Uses the current time as the notification timestamp, then caches icon and ticker
                // so the next call can compare against them.
                ShowApplicationStatusNotification(ms_nNOTIFICATION_ID_SERVICE, nIconId, strNotificationStatusTicker, strNotificationCenterContent, System.currentTimeMillis());
                m_nLastApplicationStatusIconId = nIconId;
                m_strLastRegistrationNotificationStatus = strNotificationStatusTicker;
            }
        }
    }
    
    private void HandleRegistrationNotification()
    {
    	// eSTATE_CONNECTED counts as registered here, so it updates immediately and cancels any
    	// pending delayed update.
    	CRegistration.EState eConnectionState = CRegistration.Instance().GetState();
    	
    	boolean bRegistered = false;
    	
    	bRegistered = (eConnectionState == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED
    	                    || eConnectionState == CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED
    	                    || eConnectionState == CRegistration.EState.eSTATE_CONNECTED);
    	
    	// A pending delayed update is kept, not restarted, while the state stays unregistered, so
    	// repeated unregistered events within the filter window still update once, when the first
    	// timer fires.
    	if (null != m_timer)
        {
    		if (!bRegistered)
    		{
    			// don't notify now
    			return;
    		}
    		
    		// Becoming registered cancels the pending unregistered update; example with a 5 s
    		// filter: unregistered at 0 s, registered again at 3 s, so the unregistered status is
    		// never shown.
    		m_timer.Stop();
    		m_timer = null;
        }
    	
    	
    	if (bRegistered)
    	{
    		ShowApplicationStatusNotification();
    	}
    	else
    	{
    		// The delay comes from the active account's registration notification filter; with no
    		// active account the filter stays 0.
    		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
    		
    		long nFilterS = 0;
    		
    		if (account != null)
			{
    			nFilterS = account.GetRegistrationNotificationFilter();
			}
    		
    		// A positive filter delays the update; the filter is in seconds, so a filter of 5 waits
    		// 5 * 1000 = 5000 ms. With no filter (or no active account) the update is at once.
    		if (nFilterS > 0)
    		{
	    		m_timer = new CSimpleTimer(nFilterS * 1000) 
		    	{
		            public void run()
		            {
		            	// Cleared first so HandleRegistrationNotification sees no pending timer
		            	// once this one has fired.
		            	CNotificationBar.this.m_timer = null;
		            	
		            	// Re-checks the state when the delay ends and only posts if it is still
		            	// not one of the two registered states.
		            	if (!CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) &&
		                    !CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED))
		    	    	{
		            		CNotificationBar.this.ShowApplicationStatusNotification();
		    	    	}		                
		            }
		        };
		        
		        m_timer.Start();
    		}
    		else
    		{
    			ShowApplicationStatusNotification();
    		}
    	}
    }
    
    protected void ShowApplicationStatusNotification(int nNotificationId, int nIconId, String strNotificationStatusTicker, String strNotificationCenterContent, long nWhen)
    {
        // Builds the persistent status entry with the platform Notification class; clicking it
        // starts the activity from the defines' startup intent rather than sending a broadcast to
        // the receiver.
        Notification notification = new Notification(nIconId, strNotificationStatusTicker, nWhen);
        // Ongoing and no-clear, so the user cannot swipe it away and cancelAll on the clear button
        // does not remove it; only Stop, sleep or cancel by id does.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        
        //add a flag to tell notification what to do with click
        PendingIntent contentIntent = PendingIntent.getActivity(m_context, 0, CDefinesList.Instance().GetIntentStartUp(), 0);
        notification.setLatestEventInfo(m_context, m_context.getResources().getString(R.string.appApplicationName),  strNotificationCenterContent, contentIntent);
        // Posted under the general tag with the given id, ms_nNOTIFICATION_ID_SERVICE in this
        // class.
        m_notificationManager.notify(ms_strNOTIFICATION_TAG_GENERAL, nNotificationId, notification);        
    }
    
    private void ShowMissedCallsNotification()
    {
        // Requires the defines flag, not sleeping and the user's missed-call setting; posts
        // silently (lights only) since bPlaySound is false.
        if (CDefinesList.Instance().GetNotificationBarShowMissedCalls() && !CSleepManager.Instance().IsSleeping() && CSFoneClientManager.Instance().GetSettings().GetNotificationMissedCallEnable())
        {
            ShowAlertNotification(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_MISSED_CALLS, android.R.drawable.stat_notify_missed_call, GetMissedCallsStatusMessage(), m_eventBroadcastReceiver.GetClickMissedCallIntent(), m_eventBroadcastReceiver.GetClearMissedCallIntent(), false);
        }
    }
    
    private void ShowMwiNotification()
    {
        if (CDefinesList.Instance().GetNotificationBarShowNewMwiMessages() && !CSleepManager.Instance().IsSleeping() && CSFoneClientManager.Instance().GetSettings().GetNotificationVoicemailEnable())
        {
            // Reposting under the same tag and id replaces the visible alert, so an updated count
            // shows in place.
            ShowAlertNotification(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_MWI, R.drawable.ic_stat_notify_new_message, GetMwiStatusMessage(), m_eventBroadcastReceiver.GetClickMwiIntent(), m_eventBroadcastReceiver.GetClearMwiIntent(), true);
           
            // Set only when the alert is actually posted; the receiver clears it when the user
            // swipes the alert away.
            m_bMwiNotificationShown = true;
        }
    }
    
    private void ShowDivertedCallNotification()
    {
    	// The setting check decides whether diverted calls are notified at all; the message may
    	// come from the diversion manager.
    	if( !CSleepManager.Instance().IsSleeping() && CSFoneClientManager.Instance().GetSettings().CanDoNotificationDivertedCall() )
        {
    		ShowAlertNotification(ms_strNOTIFICATION_TAG_GENERAL, ms_nNOTIFICATION_ID_DIVERTED_CALL, android.R.drawable.stat_sys_phone_call_forward, GetDivertedCallStatusMessage(), m_eventBroadcastReceiver.GetClickDivertedCallIntent(), m_eventBroadcastReceiver.GetClearDivertedCallIntent(), true); 
        }
    }
    
    protected void ShowAlertNotification(String strNotificationTag, int nNotificationId, int nIconRes, String strMessage, Intent clickIntent, Intent clearIntent, boolean bPlaySound)
    {
    	// Shared path for the fixed-id alerts: builds with request code 0 and posts under the
    	// given tag and id.
    	NotificationCompat.Builder nb = MakeBaseNotification(nIconRes, strMessage, clickIntent, clearIntent, bPlaySound);
    	m_notificationManager.notify(strNotificationTag, nNotificationId, nb.build());
    }
    
    protected NotificationCompat.Builder MakeBaseNotification(int nIconRes, String strMessage, Intent clickIntent, Intent clearIntent, boolean bPlaySound)
    {
    	// Request code 0 suffices for the fixed-id alerts because each of them uses its own action
    	// string, which already keeps their PendingIntents apart.
    	return MakeBaseNotification(nIconRes, strMessage, clickIntent, clearIntent, bPlaySound, 0);
    }
    
    protected NotificationCompat.Builder MakeBaseNotification(int nIconRes, String strMessage, Intent clickIntent, Intent clearIntent, boolean bPlaySound, int nRequestCode)
    {
    	// Builds a dismissible alert whose click and swipe both come back as broadcasts to the
    	// receiver.
    	NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(m_context);
    	
    	notifBuilder.setSmallIcon(nIconRes);
    	notifBuilder.setTicker(strMessage);
    	// Auto-cancel removes the alert when it is clicked, so a click needs no separate cancel.
    	notifBuilder.setAutoCancel(true);
    	// Alert-once keeps a repost under the same tag and id, such as a new MWI count, from
    	// replaying sound and lights.
    	notifBuilder.setOnlyAlertOnce(true);
    	// Lights are always requested; sound only when the caller asks, which missed calls do not.
    	if (bPlaySound)
    	{
    		notifBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
    	}
    	else
    	{
    		notifBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
    	}
    	
    	// The delete intent fires when the user swipes the alert away; FLAG_CANCEL_CURRENT
    	// replaces any earlier PendingIntent with the same action and request code so its extras
    	// are fresh.
    	notifBuilder.setDeleteIntent(PendingIntent.getBroadcast(m_context, nRequestCode, clearIntent, PendingIntent.FLAG_CANCEL_CURRENT));
    	
    	notifBuilder.setContentTitle(m_context.getResources().getString(R.string.appApplicationName));    	
    	notifBuilder.setContentText(strMessage);
    	// The same request code is used as for the delete intent; for chats it is the activity id,
    	// so two chats' intents with the same action do not cancel each other, because extras are
    	// not part of PendingIntent matching.
    	notifBuilder.setContentIntent(PendingIntent.getBroadcast(m_context, nRequestCode, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT));
    	
    	return notifBuilder;
    }
    
    //**********************************************************************
    //************************* CEventBroadcastReceiver *************************
    //**********************************************************************
    protected class CEventBroadcastReceiver extends BroadcastReceiver
    {       
        /**
         * Each action ends with this receiver instance's hash code, making the strings specific to
         * the instance, so a PendingIntent from another receiver instance does not match this
         * filter.
         */
        private final String m_strClearMwiAction = CEventBroadcastReceiver.class.getName() + ".CLEAR_MWI_" + hashCode();
        private final String m_strClearMissedCallAction = CEventBroadcastReceiver.class.getName() + ".CLEAR_MISSED_CALL_" + hashCode();
        private final String m_strClearDivertedCallAction = CEventBroadcastReceiver.class.getName() + ".CLEAR_DIVERTED_CALL_" + hashCode();
        
        private final String m_strClickMwiAction = CEventBroadcastReceiver.class.getName() + ".CLICK_MWI_" + hashCode();
        private final String m_strClickMissedCallAction = CEventBroadcastReceiver.class.getName() + ".CLICK_MISSED_CALL_" + hashCode();
        private final String m_strClickDivertedCallAction = CEventBroadcastReceiver.class.getName() + ".CLICK_DIVERTED_CALL_" + hashCode();
        
        /**
         * Protected, unlike the others, so subclasses can build chat intents through GetChatIntent
         * with these actions.
         */
        protected final String m_strClearChatAction = CEventBroadcastReceiver.class.getName() + ".CLEAR_CHAT_" + hashCode();
        protected final String m_strClickChatAction = CEventBroadcastReceiver.class.getName() + ".CLICK_CHAT_" + hashCode();

        
        private final String m_strClickBackgroundLimitation = CEventBroadcastReceiver.class.getName() + ".CLICK_BACKGROUND_LIMITATION_" + hashCode();
        private final String m_strClearBackgroundLimitation = CEventBroadcastReceiver.class.getName() + ".CLEAR_BACKGROUND_LIMITATION_" + hashCode();
        
        private final String m_strClickAppUpdateNotification = CEventBroadcastReceiver.class.getName() + ".CLICK_APP_UPDATE_NOTIFICATION_" + hashCode();
        private final String m_strClearAppUpdateNotification = CEventBroadcastReceiver.class.getName() + ".CLEAR_APP_UPDATE_NOTIFICATION_" + hashCode();
                      
        // Filter all the intent we want to receive
        public IntentFilter GetIntentFilter()
        {
            // Lists every action the Get…Intent methods produce, plus the system locale change; an
            // action missing here would never reach onReceive.
            IntentFilter intentFilter = new IntentFilter();
            
            intentFilter.addAction(m_strClearMwiAction);
            intentFilter.addAction(m_strClearMissedCallAction);
            intentFilter.addAction(m_strClearDivertedCallAction);
            intentFilter.addAction(m_strClearAppUpdateNotification);
            intentFilter.addAction(m_strClearBackgroundLimitation);
            intentFilter.addAction(m_strClearChatAction);
            intentFilter.addAction(m_strClickMwiAction);
            intentFilter.addAction(m_strClickMissedCallAction);
            intentFilter.addAction(m_strClickDivertedCallAction);
            intentFilter.addAction(m_strClickAppUpdateNotification);
            intentFilter.addAction(m_strClickBackgroundLimitation);
            intentFilter.addAction(m_strClickChatAction);
            // Locale changes arrive here so the notification texts can be rebuilt in the new
            // language.
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
            return intentFilter;
        }
        
        public Intent GetClearMwiIntent()
        {
            return new Intent(m_strClearMwiAction);
        }
        
        public Intent GetClearMissedCallIntent()
        {
            return new Intent(m_strClearMissedCallAction);
        }
        
        public Intent GetClearDivertedCallIntent()
        {
            return new Intent(m_strClearDivertedCallAction);
        }
        
        public Intent GetClearBackgroundLimitationIntent()
        {
            return new Intent(m_strClearBackgroundLimitation);
        }
        
        public Intent GetClearAppUpdateNotificationIntent()
        {
            return new Intent(m_strClearAppUpdateNotification);
        }
        
        public Intent GetClickMwiIntent()
        {
            return new Intent(m_strClickMwiAction);
        }
        
        public Intent GetClickMissedCallIntent()
        {
            return new Intent(m_strClickMissedCallAction);
        }
        
        public Intent GetClickDivertedCallIntent()
        {
            return new Intent(m_strClickDivertedCallAction);
        }
        
        public Intent GetClickBackgroundLimitationIntent()
        {
            return new Intent(m_strClickBackgroundLimitation);
        }
        
        public Intent GetClickAppUpdateNotificationIntent()
        {
            return new Intent(m_strClickAppUpdateNotification);
        }
        
        public Intent GetClearChatIntent(int nActId)
        {
        	return GetChatIntent(m_strClearChatAction, nActId);
        }
        
        public Intent GetClickChatIntent(int nActId)
        {
        	return GetChatIntent(m_strClickChatAction, nActId);
        }
        
        protected Intent GetChatIntent( String strAction, int nActId)
        {
        	// The chat activity id travels as an int extra; the receiver reads it back with 0 as
        	// the default.
        	Intent intent = new Intent(strAction);
        	intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_ACTIVITY_ID, nActId);
        	return intent;
        }
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String strAction = intent.getAction();
            
            // An intent with a null or empty action is logged and dropped.
            if(strAction != null && strAction.length() > 0){
            	NotificationActionReceived(context, intent, strAction);
            } else {
                CTrace.L2(this, "onReceive-Intent doesn't contain action.");
            }
        }     
        
        protected void NotificationActionReceived(Context context, Intent intent, String strAction)
        {
        	if(strAction.equals(m_strClearMwiAction))
        	{
        		CTrace.L4(this, "onReceive-User clear the voicemail notification.");
        		// The user removed the MWI alert, so EventMwiChanged will only bring it back on a
        		// new increase.
        		CNotificationBar.this.m_bMwiNotificationShown = false;
        	}
        	else if(strAction.equals(m_strClearMissedCallAction))
        	{
        		CTrace.L4(this, "onReceive-User clear the missed call notification.");
        		// Swiping the missed-call alert asks the event log manager to clear its new-missed
        		// state.
        		CEventLogManager.Instance().ClearNewMissed();
        	}
        	else if(strAction.equals(m_strClearDivertedCallAction))
        	{
        		CTrace.L4(this, "onReceive-User clear the diverted call notification.");
        	}
        	else if(strAction.equals(m_strClearBackgroundLimitation))  
        	{
        		CTrace.L4(this, "onReceive-User clear the Background Limitation notification.");
        	}
        	else if(strAction.equals(m_strClearAppUpdateNotification))  
        	{
        		CTrace.L4(this, "onReceive-User clear the App Update Notification notification.");
        	}        	
        	else if(strAction.equals(m_strClickMwiAction))
        	{
        		CTrace.L4(this, "onReceive-User clicked the voicemail notification.");
        		CSysMgr.Instance().LaunchAppFromNotificationBarForMwi();
        	}
        	else if(strAction.equals(m_strClickMissedCallAction))
        	{
        		CTrace.L4(this, "onReceive-User clicked the missed call notification.");
        		CSysMgr.Instance().LaunchAppFromNotificationBarForMissedCall();
        	}
        	else if(strAction.equals(m_strClickDivertedCallAction))
        	{
        		CTrace.L4(this, "onReceive-User clicked the diverted call notification.");
        	}
        	else if(strAction.equals(m_strClickBackgroundLimitation))
        	{
        		CTrace.L4(this, "onReceive-User clicked the Background Limitation notification.");
        		CSysMgr.Instance().LaunchAppFromNotificationBarForBackgroundLimitation();
        	}
        	else if(strAction.equals(m_strClickAppUpdateNotification))
        	{
        		CTrace.L4(this, "onReceive-User clicked the App Update Notification notification.");
        		CSysMgr.Instance().LaunchAppFromNotificationBarForAppUpdateNotification();
        	}        	
        	else if(strAction.equals(Intent.ACTION_LOCALE_CHANGED)){
        		CTrace.L4(this, "onReceive-Locale changed.");
                RefreshAllNotifications();
            }
        	
        	// Chat actions are matched in a second chain because they carry the activity id extra
        	// and touch the session manager.
        	if(strAction.equals(m_strClearChatAction))
        	{
        		// A missing extra reads as 0 and is logged, but the session manager is not called.
        		int nActId = intent.getIntExtra(ms_strINTENT_EXTRA_TAGNAME_ACTIVITY_ID, 0);
        		CTrace.L4(this, "onReceive-User cleared the chat notification for activityId " + nActId);
        		// Activity id 0 is treated as absent, so no session is changed.
        		if(nActId != 0)
        		{
        			CSessionManager.Instance().ClearNewChatMessageFlag(nActId);
        			CSessionManager.Instance().SetChatActivityUsed(nActId, CNotificationBar.class.getName(), false);
        		}
        	}
        	else if(strAction.equals(m_strClickChatAction))
        	{
        		int nActId = intent.getIntExtra(ms_strINTENT_EXTRA_TAGNAME_ACTIVITY_ID, 0);
        		CTrace.L4(this, "onReceive-User clicked the chat notification for activityId " + nActId);
        		if(nActId != 0)
        		{
        			// Clicking reopens the chat session, then releases the usage mark set when the
        			// alert was posted.
        			CSessionManager.Instance().ResumeChatSession(nActId);
        			CSessionManager.Instance().SetChatActivityUsed(nActId, CNotificationBar.class.getName(), false);
        		}
        	}
        	else
        	{
        		CTrace.L2(this, "onReceive-Unsupported action.");
        	}
        }       
    }
    
    //*********************** Notification Callback ************************
    //
    protected CEventBroadcastReceiver CreateBroadcastReceiver()
    {
        // Factory method used by FactoryInitialize; subclasses can override it to supply a
        // receiver with more actions.
        return new CEventBroadcastReceiver();
    }
    
    private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
    {
        // A call activity being created or deleted re-evaluates the status entry, which switches
        // its icon to or from the call icon.
        public void EvNewActivity(CActivity pActivity)
        {
            ShowApplicationStatusNotification();
        }

        
        public void EvDeleteActivity(CActivity pActivity)
        {
            ShowApplicationStatusNotification();
        }
    };
    
    private CChatActivityObserver m_chatActivityObserver = new CChatActivityObserver()
    {
		public void EvNewMessage( CChatActivity pActivity, SImRecord rstMessage) 
		{
			// Alerts only when the app is not in the foreground or this chat is not on screen, so
			// a message the user is already viewing does not notify.
			if(!CSysMgr.Instance().IsApplicationShowing() || !pActivity.IsChatSessionVisible())
			{
				// Only incoming text records notify; outgoing records and other record types are
				// ignored.
				if (rstMessage.getType() == EImRecordType.eIM_TYPE_TEXT && rstMessage.getDirection() == EImRecordDirection.eIM_DIRECTION_INCOMING)
				{
					ShowIncomingChatNotification(pActivity, rstMessage.getText().CStr());
				}
			}
			
		}
		
		private void ShowIncomingChatNotification(CChatActivity act, String strMessage)
		{
			if( !CSleepManager.Instance().IsSleeping() && CSFoneClientManager.Instance().GetSettings().GetNotificationNewMessageEnable() )
	        {
				// The alert text is the caller id followed by two spaces and the message.
				String strName = act.GetContactInfo().GetCallerId().CStr();
				strMessage = strName + "  " + strMessage;
				// Marks the chat activity as used by this class before posting; the receiver or
				// ClearNotification resets it with false.
				CSessionManager.Instance().SetChatActivityUsed(act.GetId(), CNotificationBar.class.getName(), true);
            	// The activity id is passed as the request code so each chat keeps its own click
            	// and delete PendingIntents.
            	NotificationCompat.Builder nb = MakeBaseNotification(R.drawable.ic_stat_notify_new_message, strMessage, m_eventBroadcastReceiver.GetClickChatIntent(act.GetId()), m_eventBroadcastReceiver.GetClearChatIntent(act.GetId()), true, act.GetId());
            	// Posted under the chat tag with the activity id, so each chat has one alert that
            	// new messages replace.
            	m_notificationManager.notify(ms_strNOTIFICATION_TAG_CHAT, act.GetId(), nb.build());
	        }
		}
    };

    //*********************** Members ***********************
    //
    protected NotificationManager       m_notificationManager = null;
    /**
     * Created in FactoryInitialize and nulled in FactoryFinalize; every show method dereferences
     * it, so they must run in between.
     */
    protected CEventBroadcastReceiver   m_eventBroadcastReceiver = null;
    protected Context                   m_context = null;

    /**
     * True while the MWI alert is believed visible; set when posted, cleared by swipe,
     * ClearMwiNotification or Stop, and not by sleep's cancelAll, so refresh after sleep re-posts
     * the alert.
     */
    private boolean m_bMwiNotificationShown = false;
    /**
     * Icon of the last posted status entry; 0 means none, which forces the next post.
     */
    private int m_nLastApplicationStatusIconId = 0;
    /**
     * Ticker of the last posted status entry, reused as ticker while registering.
     */
    private String m_strLastRegistrationNotificationStatus = "";
    
    // Unique identification number for this notification.
    //
    private final static int ms_nNOTIFICATION_ID_SERVICE = 1;
    /**
     * Ids are unique only within the general tag; chat alerts use activity ids under the chat tag.
     */
    private final static int ms_nNOTIFICATION_ID_MWI = 2;
    private final static int ms_nNOTIFICATION_ID_MISSED_CALLS = 3;
    private final static int ms_nNOTIFICATION_ID_DIVERTED_CALL = 4;
    private final static int ms_nNOTIFICATION_ID_NATIVE_BATTERY_OPTIMIZATION = 5;
    private final static int ms_nNOTIFICATION_ID_APP_UPDATE_NOTIFICATION = 6;
    private final static int ms_nNOTIFICATION_ID_BACKGROUND_LIMITATION = 7;
    /**
     * Extra key carrying the chat activity id in chat intents.
     */
    protected final static String ms_strINTENT_EXTRA_TAGNAME_ACTIVITY_ID = "ACTIVITY_ID";
	/**
	 * Whether the last status entry showed registered; drives the transition checks in
	 * ShowApplicationStatusNotification.
	 */
	private boolean m_bIsLastNotificationRegistered = false;
	
	/**
	 * The two tags keep fixed alert ids and chat activity ids apart, so chat id 2 and the MWI id 2
	 * do not replace each other.
	 */
	private final static String ms_strNOTIFICATION_TAG_GENERAL = "general";
	private final static String ms_strNOTIFICATION_TAG_CHAT = "chat";
	
	/**
	 * Non-null only while an unregistered status update is waiting out the account's filter delay.
	 */
	private CSimpleTimer m_timer = null;
}
