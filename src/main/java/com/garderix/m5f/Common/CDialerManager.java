/*
 * Routes outgoing calls, call transfers and SMS chats from the UI either to the VoIP engine or to
 * the native phone dialer, showing confirmation dialogs along the way. The Dial overloads pick a
 * call type and then decide between transfer, emergency handling, native fallback or a VoIP call.
 * A VoIP call goes through MakeCallValidateOptions, the anonymous-call helper, the MSN helper and
 * finally MakeCallAndStartActivity and MakeCall, which creates the call and opens its screen.
 * Native calls follow a parallel chain of helpers ending in MakeNativeCallWithNumber. Each helper
 * can stop to show a dialog and resumes the chain from its click or selection callback, so one
 * step may finish long after Dial has returned.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceView;

import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CHttpCallbackManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Singleton-like manager reached through CFactory; its only per-instance state is the last dialed
 * destination, shared by DialSms and MakeCall and read back through GetLastDestination.
 */
public class CDialerManager implements CFactory.IFactoryInitialization
{
    /**
     * Fetches the instance that the factory keeps under eDIALER_MANAGER; the cast assumes the
     * factory stores a CDialerManager under that key.
     */
    static public CDialerManager Instance()
    {    	
        return (CDialerManager)CFactory.Get(CFactory.EClass.eDIALER_MANAGER);
    }

    /**
     * Chooses the call type from settings and forwards to the full Dial with no log event. A video
     * call is chosen only when all three hold: the default outgoing mode is video, an active
     * account exists, and that account has video enabled; otherwise voice is used.
     */
    public void Dial(
        Activity activity,
        String   strNumber,
        CContactId contactId,
        String   strDisplayName,
        boolean  bBypassRegCheck)
    {
        CSFoneSettings setting           = CSFoneClientManager.Instance().GetSettings();
        // The null check on the active account comes before IsVideoEnabled, so a missing account
        // yields a voice call instead of an exception.
        boolean   isVideoCallSupported   = (setting.GetDefaultOutgoingCallMode() == CSFoneSettings.EOutgoingCallMode.eOCM_VIDEO_CALL) &&
                                             setting.GetActiveAccount()!=null && setting.GetActiveAccount().IsVideoEnabled();

        ECallActivityType eCallActivityType = isVideoCallSupported ? ECallActivityType.eCAT_VIDEO_CALL : ECallActivityType.eCAT_VOICE_CALL;
        Dial(activity, strNumber, contactId, strDisplayName, bBypassRegCheck, eCallActivityType, null);
    }

    /**
     * Same call-type selection as the first Dial overload, but the contact is identified by a
     * native contact id string, which the six-argument overload turns into a CContactId.
     */
    public void DialNativeContact(Activity activity,
							        String   			strNumber,
							        String   			strNativeContactId,
							        String   			strDisplayName,
							        boolean  			bBypassRegCheck)
    {
	    CSFoneSettings setting           = CSFoneClientManager.Instance().GetSettings();
	    boolean   isVideoCallSupported   = (setting.GetDefaultOutgoingCallMode() == CSFoneSettings.EOutgoingCallMode.eOCM_VIDEO_CALL) &&
	                                         setting.GetActiveAccount()!=null && setting.GetActiveAccount().IsVideoEnabled();
	
	    ECallActivityType eCallActivityType = isVideoCallSupported ? ECallActivityType.eCAT_VIDEO_CALL : ECallActivityType.eCAT_VOICE_CALL;
	    DialNativeContact(activity, strNumber, strNativeContactId, strDisplayName, bBypassRegCheck, eCallActivityType);
    }

    /**
     * Converts the native contact id string to a CContactId of type eNATIVE and dials; a null id
     * string gives a null contact and the call goes ahead without a contact link.
     */
    public void DialNativeContact(Activity activity,
						        String   			strNumber,
						        String   			strNativeContactId,
						        String   			strDisplayName,
						        boolean  			bBypassRegCheck,
						        ECallActivityType 	eCallActivityType)
	{
		CContactId contactId = null;
		if (strNativeContactId != null){
			// Long.decode accepts decimal and hex or octal prefixes, so "42" becomes 42 and "0x1F"
			// becomes 31; a string it cannot parse throws NumberFormatException out of this method
			// before any dialing starts.
			Long idLong = Long.decode(strNativeContactId);
			contactId = new CContactId(idLong,CContactId.EContactType.eNATIVE);
		}
		
		Dial(activity, strNumber, contactId, strDisplayName, bBypassRegCheck, eCallActivityType, null);
	}

    /**
     * Convenience overload with an explicit call type and no activity log event.
     */
    public void Dial(Activity activity, String strNumber, CContactId contactId, String strDisplayName, boolean bBypassRegCheck, ECallActivityType eCallActivityType)
    {
        Dial(activity, strNumber, contactId, strDisplayName, bBypassRegCheck, eCallActivityType, null);
    }

    /**
     * Main entry for dialing. Nothing happens when the number is null or empty. Otherwise the
     * parent activity decides whether this is a transfer of the current call; if not, emergency
     * and native-call rules run, then registration and call-limit checks, and only if all pass
     * does the VoIP path start through MakeCallValidateOptions. An in-call dialer parent, if
     * found, is finished at the end whichever path was taken.
     */
    public void Dial(
            Activity activity,
            String strNumber,
            CContactId contactId,
            String strDisplayName,
            boolean bBypassRegCheck,
            ECallActivityType eCallActivityType,
            SActivityLogEvent stActiveLogEvent)
    {
        // bAttemptVoIP starts true and is cleared by each branch that hands the call to the native
        // dialer or refuses it, so the VoIP block further down runs only when no such branch
        // fired.
        boolean bIsEmergencyCall = false;
        boolean bAttemptVoIP = true;
        boolean bIsTransfer = false;
        CActInCallDialer pDialerParent = null;

        // When no display name is given, the free text of the log event is used as the name, so
        // calls redialed from the log keep their label.
        if (( strDisplayName == null || strDisplayName.isEmpty()) && stActiveLogEvent != null)
        {
            strDisplayName = stActiveLogEvent.getFreeText().CStr();
        }

        if (strNumber != null && strNumber.length() > 0)
        {
            // The parent activity tells whether this dialer is embedded in an in-call dialer,
            // either directly or through a contacts screen; only such a parent can turn the dial
            // into a transfer.
            if( activity.getParent() == null )
            {
                bIsTransfer = false;
            }
            else if (activity.getParent() instanceof CActInCallDialer)
            {
                pDialerParent = (CActInCallDialer) activity.getParent();
                // An action type of 2 on the in-call dialer selects transfer mode; any other value
                // makes this a new call, but the parent is still kept so it gets finished below.
                bIsTransfer = ( pDialerParent.GetActionType() == 2 );
            }
            else if( CDefinesList.Instance() != null &&
            		 CDefinesList.Instance().IsRcsEdition() == false &&
                     activity.getParent() instanceof CActContacts &&
                     activity.getParent().getParent() instanceof CActInCallDialer )
            {
                pDialerParent = (CActInCallDialer)((CActContacts)activity.getParent()).getParent();
                bIsTransfer = ( pDialerParent.GetActionType() == 2 );
            }

            // If from transfer, we make a transfer from parent
            if( bIsTransfer )
            {
                // Make a transfer to remote
                CCallActivity  callActivity = CCallActivityWrapper.GetCurrentCall();
                // The current call may be absent, for example if it ended while the dialer was
                // open, so the transfer is skipped rather than failing.
                if( callActivity != null )
                {
                    callActivity.Transfer(new CString(strNumber));
                }

                // In a local conference the other leg is transferred to the same number as well.
                if (CCallServices.IsInLocalConference())
                {
                    long nCallCurrentIndex = CActivityList.Instance().GetCurrentCallIndex();
                    // Picks the index of the other call in a two-call list: current index 0 gives
                    // 1, and any other current index gives 0.
                    long nNotCurrentIndex =	nCallCurrentIndex==0?1:0;

                    CCallActivity pCall = CActivityList.Instance().GetCall(nNotCurrentIndex);

                    if( pCall != null )
                    {
                    	pCall.Transfer(new CString(strNumber));
                    }
                }
            }
            else
            {
                // Emergency numbers are tested before the native-fallback rule, so an emergency
                // call never reaches the unregistered-fallback dialog from this branch.
                if (IsEmergencyCall(strNumber))
                {
                    CTrace.L2(CDialerManager.class, "Dial()-Emergency Call Number dialed-" + strNumber);
                    bIsEmergencyCall = true;

                    // If the cellular network can place the emergency call, the user is asked to
                    // confirm redirection to it and VoIP is abandoned. If it cannot, VoIP is
                    // attempted only when the account allows emergency calls on any available
                    // network; otherwise an error notification is shown.
                    if (CNativeCallHandler.CanMakeCall(true))
                    {
                        CEmergencyNativeCallRedirectionConfirmHelper.HandleMakeEmergencyNativeCall(activity, strNumber);
                        bAttemptVoIP = false;
                    }
                    else if (!IsEmergencyCallOnVoIPAllowed())
                    {
                        CNotificationDialog.Instance().ShowNotification(
                        CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                        CNotificationDialog.EDialogType.eDISMISS,
                        activity.getResources().getString(R.string.EmergencyCallTitle),
                        activity.getResources().getString(R.string.EmergencyCallDialNotAllowed),
                        null);
                        bAttemptVoIP = false;
                    }
                }
                else if( eCallActivityType != ECallActivityType.eCAT_LIVE_VIDEO_STREAM  && CNativeCallHandler.ShouldUseNativeCall() )
                {
                    // bIsEmergencyCall is still false in this branch, because the emergency case
                    // was handled by the if above.
                    CNativeCallFallbackModeConfirmHelper.HandleMakeNativeCallOnUnregisteredFallback(activity, strNumber, bIsEmergencyCall);
                    bAttemptVoIP = false;
                }

                // Make a call
                if (bAttemptVoIP)
                {
                    // The registration check is skipped when the caller asks for it through
                    // bBypassRegCheck or when the defines list says the main dialer ignores
                    // registration status; otherwise the account must be in the registered,
                    // call-allowed state.
                    if( !bBypassRegCheck && !CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) && !CDefinesList.Instance().GetGuiMainDialerIgnoreRegistrationStatus())
                    {
                    	CNotificationDialog.Instance().ShowNotification(
                                CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                                CNotificationDialog.EDialogType.eDISMISS,
                                activity.getResources().getString(R.string.CallFailedCallCannotBeEstablishedTitle),
                                activity.getResources().getString(R.string.RegistrationErrorServerUnreachable),
                    			null);
                    }
                    else if (CCallServices.IsMaxCallReached())
                    {
                        CNotificationDialog.Instance().ShowNotification(
                                CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                                CNotificationDialog.EDialogType.eDISMISS,
                                activity.getResources().getString(R.string.CallFailedCallCannotBeEstablishedTitle),
                                activity.getResources().getString(R.string.CallFailedMaxCallReached),
                    			null);
                    }
                    else if (CCallServices.IsCallNotEstablished())
                    {
                        CNotificationDialog.Instance().ShowNotification(
                                CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                                CNotificationDialog.EDialogType.eDISMISS,
                                activity.getResources().getString(R.string.CallFailedCallCannotBeEstablishedTitle),
                                activity.getResources().getString(R.string.CallFailedCurrentCallNotEstablished),
                    			null);
                    }
                    else
                    {
                        // A new SActivityLogEvent is built from the given one, so the helper chain
                        // and the native ownership release in MakeCall act on their own object and
                        // not on the caller's.
                        MakeCallValidateOptions( activity, strNumber, strDisplayName, contactId, eCallActivityType, bIsEmergencyCall, stActiveLogEvent!=null ? new SActivityLogEvent(stActiveLogEvent) : null);
                    }
                }
            }

            // Close the in-call dialer parent, if any
            if( pDialerParent != null )
            {
                // The in-call dialer closes after a transfer or a new call, including when the
                // attempt was refused by one of the checks above.
                pDialerParent.finish();
            }
        }
    }

    /**
     * Opens the chat screen for a number and contact, creating the chat if needed, and records the
     * number as the last destination even if the chat cannot be created.
     */
    public void DialSms(
        Activity activity,
        String   strNumber,
        CContactId contactId,
        String   strName)
    {
        CTrace.Entry(this, "DialSms", activity, strNumber, contactId, strName);
        m_strLastDestination = strNumber;

        CActivityContact activityContact = new CActivityContact(strNumber,contactId, strName);
        // The true argument lets the activity list create a chat when none exists for this
        // contact; a null result is only traced, and no screen opens.
        CChatActivity chatActivity = CActivityList.Instance().GetChatFromActivityContact( activityContact, true );

        if( chatActivity != null )
        {
            // The intent for the SMS screen is built from the chat id, so the screen opens on this
            // exact chat.
            CSysMgr.Instance().StartActivity( CDefinesList.Instance().GetIntentSms(chatActivity.GetId()) );
        }
        else
        {
            CTrace.L2(this, "DialSms-Unable to create chat");
        }

        CTrace.Exit(this, "DialSms");
    }

    /**
     * Returns the number recorded by the last DialSms or the last VoIP call creation in MakeCall;
     * it is an empty string until one of them runs, and HTTP callback calls do not update it.
     */
    public String GetLastDestination()
    {
        return  m_strLastDestination;
    }

    /**
     * A number counts as an emergency number only when an active account exists and has the
     * emergency call service enabled; with no account the result is always false, whatever the
     * number.
     */
    public static boolean IsEmergencyCall(String strDestination)
    {
        boolean bEmergencyCall = false;

        CSFoneSettings         setting        = CSFoneClientManager.Instance().GetSettings();
        CSFoneAccountSettings accountSetting = setting.GetActiveAccount();

        if ((accountSetting != null) && accountSetting.IsEmergencyCallServiceEnabled())
        {
            bEmergencyCall = accountSetting.IsEmergencyCallNumber(strDestination);
        }

        return bEmergencyCall;
    }

    /**
     * True only when the active account exists, has the emergency service enabled and its
     * emergency mode is eEMERGENCY_CALL_ON_AVAILABLE_NETWORK; Dial uses this to decide whether an
     * emergency number may go over VoIP when the cellular network cannot take it.
     */
    public static boolean IsEmergencyCallOnVoIPAllowed()
    {
        boolean bEmergencyCallAllowed = false;

        CSFoneSettings         setting        = CSFoneClientManager.Instance().GetSettings();
        CSFoneAccountSettings accountSetting = setting.GetActiveAccount();

        if ((accountSetting != null) && accountSetting.IsEmergencyCallServiceEnabled() &&
                accountSetting.GetEmergencyCallMode() == CSFoneAccountSettings.EEmergencyCallMode.eEMERGENCY_CALL_ON_AVAILABLE_NETWORK)
        {
            bEmergencyCallAllowed = true;
        }

        return bEmergencyCallAllowed;
    }


    /**
     * Dials a call-pull number with the localized call-pull label as its name. It follows the
     * native fallback when required, otherwise requires the registered, call-allowed state; unlike
     * Dial it has no bypass flag and runs no emergency, call-limit or transfer checks.
     */
    static public void DialCallPull(Activity pActivity, String strNumber)
    {
        if (strNumber.length() > 0)
        {
            String strName = pActivity.getResources().getString(R.string.GeneralCallPull);
            
            if( CNativeCallHandler.ShouldUseNativeCall() )
            {
            	CNativeCallFallbackModeConfirmHelper.HandleMakeNativeCallOnUnregisteredFallback(pActivity, strNumber, false);
            }
            else if( CRegistration.Instance().GetState().equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) )
            {
            	// Static method, so it goes through the factory instance to reach the protected
            	// VoIP chain; the call is always voice with no contact and no log event.
            	CDialerManager.Instance().MakeCallValidateOptions( pActivity, strNumber,  strName, null, ECallActivityType.eCAT_VOICE_CALL, false, null );
            }
            else
            {
            	CNotificationDialog.Instance().ShowNotification(
                        CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                        CNotificationDialog.EDialogType.eDISMISS,
                        pActivity.getResources().getString(R.string.CallFailedCallCannotBeEstablishedTitle),
                        pActivity.getResources().getString(R.string.RegistrationErrorServerUnreachable),
            			null);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // IFactoryInitialization Class implementation and Interface
    ////////////////////////////////////////////////////////////////////////////
    public void FactoryInitialize(Context ctx)
    {

    }

    public void FactoryFinalize()
    {

    }

    /**
     * Final step of every native path: dials through the native call handler when it reports that
     * a call can be made now, with the emergency flag passed on; otherwise it shows a notification
     * that a cellular call cannot be established.
     */
    protected void MakeNativeCallWithNumber(final Activity activity, final String strNumber, final boolean bEmergencyCall)
    {
    	if( CNativeCallHandler.CanMakeCall(bEmergencyCall) )
    	{
    		CNativeCallHandler.Dial(activity, strNumber, bEmergencyCall);
    	}
    	else
    	{
	        CNotificationDialog.Instance().ShowNotification(
	                CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
	                CNotificationDialog.EDialogType.eDISMISS,
	                activity.getResources().getString(R.string.CallFailedCallCannotBeEstablishedTitle),
	                activity.getResources().getString(R.string.CallFailedCellularCallCannotBeEstablishedNow),
	    			null);
    	}
    }

    /**
     * Entry into the native helper chain: the anonymous-call step runs first and, as needed, hands
     * on to the MSN step before MakeNativeCallWithNumber.
     */
    protected void MakeNativeCallValidateOptions(final Activity activity, final String strNumber, final boolean bEmergencyCall)
    {
    	CNativeCallOptionsConfirmHelperAnonymous.HandleMakeNativeCall(activity, strNumber, bEmergencyCall);
    }

    /**
     * Wraps the number, contact and name in a CActivityContact and starts the VoIP helper chain
     * with the anonymous-call step; the result may arrive later through a dialog callback.
     */
    protected void MakeCallValidateOptions(final Activity 			activity,
                                           final String 				strTo,
                                           final String 				strName,
                                           final CContactId			contactId,
                                           final ECallActivityType 	eCallType,
                                           final boolean 				bEmergency,
                                           final SActivityLogEvent     stActiveLogEvent )
    {
        CActivityContact activityContact = new CActivityContact(strTo,contactId, strName);
        CCallOptionsConfirmHelperAnonymous.HandleMakeCall(activity, strTo, strName, activityContact, eCallType, bEmergency, stActiveLogEvent);
    }

    /**
     * Creates the call through MakeCall and, on success, opens the call screen for it. Nothing
     * happens on failure, because MakeCall has already reported the error or handled a callback
     * request.
     */
    protected void MakeCallAndStartActivity(
                            final Context 				pContext,
                            final String 				strTo,
                            final String 				strName,
                            final CActivityContact      activityContact,
                            final ECallActivityType 	eCallType,
                            final String 				strMsnId,
                            final boolean 				bAnonymous,
                            final SActivityLogEvent     stActiveLogEvent,
                            final long 					nMaxDurationS)
    {
        // One-element array used as an out parameter: MakeCall writes the opaque id of the new
        // call into slot 0, which is then used to look the call up.
        int[] ropqCallId = {0};

        // Start activity.
        if( MakeCall(pContext, strTo, strName, activityContact, eCallType, strMsnId, bAnonymous, stActiveLogEvent, nMaxDurationS,ropqCallId) == true )
        {
            CCallActivity pCall = CActivityList.Instance().GetCallFromOpaque(ropqCallId[0]);
            Intent  intent = CDefinesList.Instance().GetIntentCall(pCall.GetId());

            // FLAG_ACTIVITY_NEW_TASK is needed because pContext may be a plain Context rather than
            // an Activity, and starting an activity from outside an activity requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the destination equals the active account's voicemail number, a "showkeypad"
            // extra set to 0 is added to the call screen intent.
            if( strTo.equals( CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr() ) )
            {
                intent.putExtra("showkeypad", 0);
            }
            pContext.startActivity(intent);
        }
    }

	 /**
	  * Creates an outgoing call in the activity list and returns true only if it was created. It
	  * refuses when a GSM call is active (except for live video streams) or the call limit is
	  * reached, and it returns false without creating a call when an HTTP callback was requested
	  * instead. On success ropqCallId[0] holds the new call's opaque id.
	  */
	 protected boolean MakeCall(
	    Context 				pContext,
	    String 					strTo,
	    String 					strName,
	    CActivityContact 		activityContact,
	    ECallActivityType       eCallType,
	    String 					strMsnId,
	    boolean 				bAnonymous,
	    SActivityLogEvent       stActiveLogEvent,
	    long 					nMaxDurationS,
	    int[] 					ropqCallId)
    {
		boolean bRetValue = false;
        // The count is read before any checks so the limit test uses the number of calls present
        // when this call was requested.
        long nCallCount = CActivityList.Instance().GetCallCount();
        CSFoneSettings setting = CSFoneClientManager.Instance().GetSettings();

        if( CGsmCallManager.Instance().IsGsmCallPresent() && eCallType != ECallActivityType.eCAT_LIVE_VIDEO_STREAM )
        {
            CTrace.L4(this, "MakeCall-GSM call present.");

            CNotificationDialog.Instance().ShowNotification(
				    CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
				    CNotificationDialog.EDialogType.eDISMISS,
				    pContext.getString(R.string.GsmCallActiveTitle),
				    pContext.getString(R.string.GsmCallActiveText),
				    null);
        }
        else if ( nCallCount > 2 || ((nCallCount == 1) && (!CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls())) )
        {
            CTrace.L4(this, "MakeCall-Maximum number of call limit reach.");
        }
        else
        {
            // do http request if call back mode is set
            if (setting.GetDefaultOutgoingCallMode() == CSFoneSettings.EOutgoingCallMode.eOCM_CALLBACK_CALL &&
                setting.GetActiveAccount().IsCallbackHttpEnabled() &&
                CHttpCallbackManager.CallbackNumber(strTo))
            {
                CTrace.L4(this, "MakeCall-HTTP Callback");
            }
            else
            {
                // Create call.
                m_strLastDestination = strTo;

                // SWIG ownership of the contact and log event is released so their Java wrappers
                // no longer free the native objects; the native call created below receives both,
                // so their lifetime is tied to the native side from here on.
                activityContact.swigReleaseOwnership();
                if( stActiveLogEvent != null )
                {
                    stActiveLogEvent.swigReleaseOwnership();
                }

                // A remote render view is made for every type except voice, before the call
                // exists, and is bound to the call only after MakeCall has provided the call id.
                SurfaceView videoTarget = null;

                // Create a SurfaceView remote render for the call.
                // We need the call id to do the binding
                if( eCallType != ECallActivityType.eCAT_VOICE_CALL )
                {
                    videoTarget = CVideoRendererManager.Instance().CreateRemoteRendererView();
                }

                if( CActivityList.Instance().MakeCall(
                        eCallType,
                        new CString(strTo),
                        strName != null ? new CString(strName) : activityContact.GetCallerId(),
                        CCallActivity.ECallType.eOUTGOING_CALL,
                        activityContact,
                        eCallType != ECallActivityType.eCAT_LIVE_VIDEO_STREAM, // TODO: Check if video stream should be enabled in call setup or not.
                        videoTarget,
                        null,
                        null,
                        new CString(strMsnId),
                        bAnonymous,
                        stActiveLogEvent,
                        nMaxDurationS,
                        ropqCallId))
                {
                    // Binding happens only on success; on failure the render view is simply left
                    // unbound.
                    if( videoTarget != null )
                    {
                        CVideoRendererManager.Instance().BindRemoteRendererView( videoTarget, ropqCallId[0] );
                    }

                    bRetValue = true;
                }
                else
                {
                    CNotificationDialog.Instance().ShowNotification(
                            CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                            CNotificationDialog.EDialogType.eDISMISS,
                            pContext.getResources().getString(R.string.CallFailedGenericTitle),
                            pContext.getResources().getString(R.string.CallFailedError0),
				    			null);
                }

                // Traces the call id even on failure, when slot 0 may still hold its initial 0.
                CTrace.L4(this, "MakeCall-Create call:"+ropqCallId[0]);
            }
        }

        return(bRetValue);
	}

    /**
     * Base of the native-call confirmation dialogs. Subclasses build m_dialog and call Show; the
     * observer then watches for a new activity and closes the dialog, so a confirmation left open
     * cannot stay on screen alongside a newer call. Terminated is the single cleanup point for
     * clicks, cancels and new activities.
     */
    private static class CNativeCallOptionsConfirmHelperBase implements DialogInterface.OnCancelListener
    {
        /**
         * Set by a subclass's Show before super.Show runs; null after Terminated.
         */
        AlertDialog m_dialog;

        /**
         * Any new activity (call or chat) reported to the observer dismisses the pending dialog
         * through Terminated.
         */
        private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
        {
            @Override
            public void EvNewActivity(CActivity pActivity)
            {
                Terminated();
            }
        };

        final Activity m_activity;
		final String m_strTo;
		final boolean m_bEmergencyCall;

        public CNativeCallOptionsConfirmHelperBase(Activity activity, String strTo, boolean bEmergencyCall)
        {
        	m_activity 		 = activity;
        	m_strTo 		 = strTo;
        	m_bEmergencyCall = bEmergencyCall;
        }

        /**
         * Requires m_dialog to have been created by the subclass; the observer starts only after
         * the dialog is shown.
         */
        protected void Show()
        {
            m_dialog.show();
            m_callActivityObserver.Start(); // Prevent to have two dialog displayed at the same time.
        }

        /**
         * The null check and reset make repeated calls harmless for the dialog, since a click, a
         * cancel and a new activity can each lead here; the observer is stopped each time.
         */
        protected void Terminated()
        {
            if(m_dialog != null)
            {
                m_dialog.cancel();
                m_dialog = null;
            }

            m_callActivityObserver.Stop();
        }

        /**
         * Back-button or outside-touch cancels end the helper without dialing.
         */
        @Override
        public void onCancel(DialogInterface dialog)
        {
        	Terminated();
        }
    }

    /**
     * Native-call step that asks whether to hide the caller's identity. A positive answer dials
     * the privacy-transformed number directly, skipping the MSN step; a negative answer continues
     * to the MSN step with the plain number.
     */
    private static class CNativeCallOptionsConfirmHelperAnonymous extends CNativeCallOptionsConfirmHelperBase implements DialogInterface.OnClickListener
    {
        private CNativeCallOptionsConfirmHelperAnonymous(Activity activity, String strTo, boolean bEmergencyCall)
        {
            super(activity, strTo, bEmergencyCall);
        }

        //--

        static void HandleMakeNativeCall(Activity activity, String strTo, boolean bEmergencyCall)
        {
            CSFoneSettings         setting        = CSFoneClientManager.Instance().GetSettings();
            CSFoneAccountSettings accountSetting = setting.GetActiveAccount();

            // Do anonymous if anonymous is on and
            // the current account supports anonymity
            // and this isn't an emergency call
            if( setting.IsAnonymousCall() && accountSetting != null && accountSetting.IsPrivacyEnabled() && !bEmergencyCall)
            {
                 CNativeCallOptionsConfirmHelperAnonymous pDlg = new CNativeCallOptionsConfirmHelperAnonymous(activity, strTo, bEmergencyCall);
                 pDlg.Show();
            }
            else
            {
                CNativeCallOptionsConfirmHelperMsnService.HandleMakeNativeCall(activity, strTo, bEmergencyCall);
            }
        }

        //--

        @Override
        public void Show()
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
            // The title shows the caller id derived from the number alone, since an empty name is
            // passed.
            String strCallerId = CEventLogManager.GetCallerIdFromNumberAndName(m_strTo, "");
            String strTitle = String.format(m_activity.getString(R.string.AnonymousCallTitle), strCallerId);

            builder.setTitle(strTitle);
            builder.setMessage(R.string.AnonymousCallMessage);
            builder.setPositiveButton(R.string.AnonymousCallHide, this);
            builder.setNegativeButton(R.string.AnonymousCallDoNotHide, this);
            builder.setOnCancelListener(this);
            m_dialog = builder.create();

            super.Show();
        }

        //--

        @Override
        public void onClick(DialogInterface dialog, int nWhich)
        {
            // Any button other than positive, i.e. the negative "do not hide" button, goes on to
            // the MSN step with the number unchanged.
            if (nWhich == DialogInterface.BUTTON_POSITIVE)
            {
            	String strFormatedNumber = CSFoneUiHelper.TransformPrivacyNumber(new CString(m_strTo)).CStr();
            	CDialerManager.Instance().MakeNativeCallWithNumber(m_activity, strFormatedNumber, m_bEmergencyCall);
            }
            else
            {
            	CNativeCallOptionsConfirmHelperMsnService.HandleMakeNativeCall(m_activity, m_strTo, m_bEmergencyCall);
            }

            Terminated();
        }
    }

    /**
     * Native-call step that applies an MSN id to the number before dialing, either from
     * configuration or from the user's choice in a dialog.
     */
    private static class CNativeCallOptionsConfirmHelperMsnService extends CNativeCallOptionsConfirmHelperBase implements  CMsnServiceManager.ISelectCallConfigResult
    {
        private CNativeCallOptionsConfirmHelperMsnService(Activity activity, String strTo, boolean bEmergencyCall)
        {
            super(activity, strTo, bEmergencyCall);
        }

        //--

        static void HandleMakeNativeCall(Activity activity, String strTo, boolean bEmergencyCall)
        {
            boolean bMsnEnabledAndOn = CMsnServiceManager.IsMsnServiceEnabled() &&
                                CSfoneAndroidSettings.Instance().IsMsnServiceUserEnabled() &&
                                !bEmergencyCall ;

            // When the service is off the id stays null, which sends the flow to the plain-call
            // branch below.
            String strMsnId = bMsnEnabledAndOn ? CMsnServiceManager.GetMsnServiceConfigMsnId() : null;

            if(bMsnEnabledAndOn && (strMsnId == null || strMsnId.length() == 0))
            {
                // Ask to user the MSN id to use.
            	CNativeCallOptionsConfirmHelperMsnService pDlg = new CNativeCallOptionsConfirmHelperMsnService(activity, strTo, bEmergencyCall);
                pDlg.Show();
            }
            else if( strMsnId != null && strMsnId.length() > 0)
            {
                // Transform number.
                CString callee = new CString(strTo);
                CString msn    = new CString(strMsnId);
                String pszTransformedNumber = CSFoneUiHelper.TransformMsnNumber(callee,msn).CStr();

                // Make Call
                CDialerManager.Instance().MakeNativeCallWithNumber(activity, pszTransformedNumber, bEmergencyCall);
            }
            else // make simple call
            {
                CDialerManager.Instance().MakeNativeCallWithNumber(activity, strTo, bEmergencyCall);
            }
        }

        //--

        @Override
        public void Show()
        {
            // The dialog comes from CMsnServiceManager with this helper as the result listener, so
            // EvSelectCallConfigResult receives the chosen id.
            m_dialog = CMsnServiceManager.CreateCallDialog(m_activity, this);
            m_dialog.setOnCancelListener(this);
            super.Show();
        }

        //--

        @Override
        public void EvSelectCallConfigResult(String strMsnId)
        {
            // Transform number.
            CString callee = new CString(m_strTo);
            CString msn    = new CString(strMsnId);
            String pszTransformedNumber = CSFoneUiHelper.TransformMsnNumber(callee,msn).CStr();

            // Make Call
            CDialerManager.Instance().MakeNativeCallWithNumber(m_activity, pszTransformedNumber, m_bEmergencyCall);
            Terminated();
        }
    }

    /**
     * Confirmation shown when the VoIP path must fall back to a native call; OK continues into the
     * native helper chain, Cancel or a back press just closes the dialog.
     */
    private static class CNativeCallFallbackModeConfirmHelper extends CNativeCallOptionsConfirmHelperBase implements  DialogInterface.OnClickListener
    {
        private CNativeCallFallbackModeConfirmHelper(final Activity activity, final String strTo, boolean bEmergencyCall)
        {
            super(activity, strTo, bEmergencyCall);
        }

        //--

        static void HandleMakeNativeCallOnUnregisteredFallback(final Activity activity, final String strTo, boolean bEmergencyCall)
        {
            CNativeCallFallbackModeConfirmHelper pDlg = new CNativeCallFallbackModeConfirmHelper(activity, strTo, bEmergencyCall);
            pDlg.Show();
        }

        //--

        @Override
        public void Show()
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);

            builder.setTitle(R.string.NativeCallWhenUnregisteredTitle);
            builder.setMessage(R.string.NativeCallWhenUnregisteredConfirmation);
            builder.setPositiveButton(R.string.GeneralOk, this);
            builder.setNegativeButton(R.string.GeneralCancel, this);
            builder.setOnCancelListener(this);
            m_dialog = builder.create();

            super.Show();
        }

        //--

        @Override
        public void onClick(DialogInterface dialog, int nWhich)
        {
            if (nWhich == DialogInterface.BUTTON_POSITIVE)
            {
            	CDialerManager.Instance().MakeNativeCallValidateOptions(m_activity, m_strTo, m_bEmergencyCall);
            }
            Terminated();
        }

    }

    /**
     * Confirmation for sending an emergency number to the cellular network; the emergency flag is
     * always true for this helper.
     */
    private static class CEmergencyNativeCallRedirectionConfirmHelper extends CNativeCallOptionsConfirmHelperBase implements DialogInterface.OnClickListener
    {
        /**
         * Passes true for the emergency flag, which makes the later anonymous and MSN steps skip
         * their dialogs for this call.
         */
        private CEmergencyNativeCallRedirectionConfirmHelper(final Activity activity, final String strTo)
        {
            super(activity, strTo, true);
        }

        //--

        static void HandleMakeEmergencyNativeCall(Activity activity, String strTo)
        {
        	CEmergencyNativeCallRedirectionConfirmHelper pDlg = new CEmergencyNativeCallRedirectionConfirmHelper(activity, strTo);
            pDlg.Show();
        }

        //--

        @Override
        public void Show()
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);

            builder.setTitle(R.string.EmergencyCallTitle);
            builder.setMessage(R.string.EmergencyCallInitiationOnCellularNetwork);
            builder.setPositiveButton(R.string.GeneralOk, this);
            builder.setNegativeButton(R.string.GeneralCancel, this);
            builder.setOnCancelListener(this);
            m_dialog = builder.create();

            super.Show();
        }

        //--

        @Override
        public void onClick(DialogInterface dialog, int nWhich)
        {
            if (nWhich == DialogInterface.BUTTON_POSITIVE)
            {
            	CDialerManager.Instance().MakeNativeCallValidateOptions(m_activity, m_strTo, m_bEmergencyCall);
            }
            Terminated();
        }
    }

    /**
     * Base of the VoIP confirmation dialogs; it holds every argument MakeCallAndStartActivity
     * needs so the call can be made from a dialog callback long after Dial has returned. The
     * lifecycle matches the native base: Show starts the new-activity observer, and Terminated
     * cancels the dialog and stops it.
     */
    protected static class CCallOptionsConfirmHelperBase implements DialogInterface.OnCancelListener
    {
        /**
         * Built by a subclass's Show before super.Show is called, and set to null in Terminated.
         */
        protected AlertDialog m_dialog;

        private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
        {
            @Override
            public void EvNewActivity(CActivity pActivity)
            {
                Terminated();
            }
        };

        protected final Activity 			m_activity;
        protected final String 				m_strTo;
        protected final String 				m_strName;
        protected final CActivityContact 	m_activityContact;
        protected final ECallActivityType 	m_eCallType;
        protected final boolean 			m_bAnonymous;
        protected final boolean 			m_bEmergencyCall;
        /**
         * Log event already separated from the caller's object in Dial; it is passed on unchanged
         * to MakeCall, which releases its native ownership.
         */
        protected final SActivityLogEvent 	m_stActiveLogEvent;

        public CCallOptionsConfirmHelperBase(
                final Activity 				activity,
                final String 				strTo,
                final String 				strName,
                final CActivityContact      activityContact,
                final ECallActivityType 	eCallType,
                final boolean 				bAnonymous,
                final boolean 				bEmergencyCall,
                final SActivityLogEvent     stActiveLogEvent )
        {
            m_activity 		 	 = activity;
            m_strTo 		 	 = strTo;
            m_strName		 	 = strName;
            m_activityContact	 = activityContact;
            m_eCallType			 = eCallType;
            m_bAnonymous 		 = bAnonymous;
            m_bEmergencyCall	 = bEmergencyCall;
            m_stActiveLogEvent	 = stActiveLogEvent;
        }

        /**
         * m_dialog must be set by the subclass first; the observer then closes this dialog if
         * another activity appears.
         */
        protected void Show()
        {
            m_dialog.show();
            m_callActivityObserver.Start(); // Prevent to have two dialog displayed at the same time.
        }

        /**
         * Safe to reach more than once: the dialog is cancelled only while still referenced, and
         * the observer is stopped each time.
         */
        protected void Terminated()
        {
            if (m_dialog != null)
            {
                m_dialog.cancel();
                m_dialog = null;
            }

            m_callActivityObserver.Stop();
        }

        //--

        @Override
        public void onCancel(DialogInterface dialog)
        {
            Terminated();
        }
    }

    /**
     * First VoIP step, asking whether to hide the caller's identity. Its answer is passed to the
     * MSN step as the anonymous flag instead of changing the number here.
     */
    private static class CCallOptionsConfirmHelperAnonymous extends CCallOptionsConfirmHelperBase implements DialogInterface.OnClickListener
    {
        private CCallOptionsConfirmHelperAnonymous(
                final Activity 				activity,
                final String 				strTo,
                final String 				strName,
                final CActivityContact      activityContact,
                final ECallActivityType 	eCallType,
                final boolean 				bEmergencyCall,
                final SActivityLogEvent     stActiveLogEvent )
        {
            // The anonymous flag starts as false; the user's choice is handed to the next step
            // directly in onClick, not stored in this helper.
            super(activity, strTo, strName, activityContact, eCallType, false, bEmergencyCall, stActiveLogEvent);
        }

        //--

        static void HandleMakeCall(
                final Activity 				activity,
                final String 				strTo,
                final String 				strName,
                final CActivityContact      activityContact,
                final ECallActivityType 	eCallType,
                final boolean 				bEmergencyCall,
                final SActivityLogEvent     stActiveLogEvent)
        {
            CSFoneSettings         setting        		= CSFoneClientManager.Instance().GetSettings();
            CSFoneAccountSettings 	accountSetting 		= setting.GetActiveAccount();

            // Do anonymous if anonymous is on and
            // the current account supports anonymity
            // and this isn't an emergency call
            if( setting.IsAnonymousCall() && accountSetting != null && accountSetting.IsPrivacyEnabled() && !bEmergencyCall)
            {
                CCallOptionsConfirmHelperAnonymous pDlg = new CCallOptionsConfirmHelperAnonymous(activity, strTo, strName, activityContact, eCallType, bEmergencyCall, stActiveLogEvent);
                pDlg.Show();
            }
            else
            {
                CCallOptionsConfirmHelperMsnService.HandleMakeCall(activity, strTo, strName, activityContact, eCallType, false, bEmergencyCall, stActiveLogEvent);
            }
        }

        //--

        @Override
        public void Show()
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);

            // The title uses the contact's caller id, unlike the native helper, which derives it
            // from the number.
            String strTitle = String.format( m_activity.getString(R.string.AnonymousCallTitle), m_activityContact.GetCallerId().CStr() );

            builder.setTitle(strTitle);
            builder.setMessage(R.string.AnonymousCallMessage);
            builder.setPositiveButton(R.string.AnonymousCallHide, this);
            builder.setNegativeButton(R.string.AnonymousCallDoNotHide, this);
            builder.setOnCancelListener(this);
            m_dialog = builder.create();

            super.Show();
        }

        //--

        @Override
        public void onClick(DialogInterface dialog, int nWhich)
        {
            CCallOptionsConfirmHelperMsnService.HandleMakeCall(m_activity, m_strTo, m_strName, m_activityContact, m_eCallType, nWhich == DialogInterface.BUTTON_POSITIVE, m_bEmergencyCall, m_stActiveLogEvent );
            Terminated();
        }
    }

    /**
     * Second VoIP step, choosing the MSN id used for the call and then making the call through
     * MakeCallAndStartActivity.
     */
    private static class CCallOptionsConfirmHelperMsnService extends CCallOptionsConfirmHelperBase implements  CMsnServiceManager.ISelectCallConfigResult
    {
        private CCallOptionsConfirmHelperMsnService(
                final Activity 				activity,
                final String 				strTo,
                final String 				strName,
                final CActivityContact      activityContact,
                final ECallActivityType 	eCallType,
                final boolean 				bAnonymous,
                final boolean 				bEmergencyCall,
                final SActivityLogEvent     stActiveLogEvent)
        {
            super(activity, strTo, strName, activityContact, eCallType, bAnonymous, bEmergencyCall, stActiveLogEvent);
        }

        //--

        static void HandleMakeCall(
                final Activity 				activity,
                final String 				strTo,
                final String 				strName,
                final CActivityContact      activityContact,
                final ECallActivityType 	eCallType,
                final boolean 				bAnonymous,
                final boolean 				bEmergencyCall,
                final SActivityLogEvent     stActiveLogEvent)
        {
            boolean bMsnEnabledAndOn = CMsnServiceManager.IsMsnServiceEnabled() &&
                                CSfoneAndroidSettings.Instance().IsMsnServiceUserEnabled() &&
                                !bAnonymous && !bEmergencyCall;

            String strMsnId = bMsnEnabledAndOn ? CMsnServiceManager.GetMsnServiceConfigMsnId() : null;

            if(bMsnEnabledAndOn && strMsnId == null)
            {
                // Ask to user the MSN id to use.
                CCallOptionsConfirmHelperMsnService pDlg = new CCallOptionsConfirmHelperMsnService(activity, strTo, strName, activityContact, eCallType, bAnonymous, bEmergencyCall, stActiveLogEvent);
                pDlg.Show();
            }
            else
            {
                // Make call. (could go with or without MSN ID transparently ;) )
                CDialerManager.Instance().MakeCallAndStartActivity(activity, strTo, strName, activityContact, eCallType, strMsnId, bAnonymous, stActiveLogEvent, 0);
            }
        }

        //--

        @Override
        public void Show()
        {
            // The dialog comes from CMsnServiceManager with this helper as the result listener, so
            // the chosen id arrives in EvSelectCallConfigResult.
            m_dialog = CMsnServiceManager.CreateCallDialog(m_activity, this);
            m_dialog.setOnCancelListener(this);
            super.Show();
        }

        //--

        @Override
        public void EvSelectCallConfigResult(String strMsnId)
        {
            CDialerManager.Instance().MakeCallAndStartActivity(m_activity, m_strTo, m_strName, m_activityContact, m_eCallType, strMsnId, m_bAnonymous, m_stActiveLogEvent, 0);
            Terminated();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Attributes
    ///////////////////////////////////////////////////////////////////////////
    private String 					m_strLastDestination = new String();
}
