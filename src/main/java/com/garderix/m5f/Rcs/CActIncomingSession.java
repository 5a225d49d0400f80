/*
 * Presents incoming calls, chats, file transfers and data-collaboration links as modal dialogs,
 * one at a time, from a queue. Each launching intent carries an activity id and a type ordinal.
 * HandleIntent wraps them in a CNewActivity subclass, appends it to m_lstActivities and uses
 * GetDisplayPriority to decide whether the newcomer or the entries already queued are cancelled.
 * Only the head of the list has its dialog shown. Accepting, rejecting or cancelling an entry goes
 * through Terminated, which removes it and calls ShowNext; when the list empties, the last
 * accepted entry (m_activityToShow) opens its own screen and the activity finishes. Library
 * observers cancel queued entries whose activity is deleted or whose chat ends, and refresh the
 * caller row when the contact changes.
 */
package com.garderix.m5f.Rcs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.CAudioRoutingManager;
import com.garderix.m5f.Common.CContactNumberPicker;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CEventLogManager;
import com.garderix.m5f.Common.CRingerManager;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseForwardListContacts;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason;
import com.garderix.m5f.Common.Utils.CActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to show the action to be taken on new incoming activity. This class is handling a list of incoming
 * activities and shows a dialog for the first one in the list.
 */
public class CActIncomingSession extends CSfoneFragmentActivity
{
    /**
     * Kinds of queued entry. The ordinal travels in the launching intent and HandleIntent maps it
     * back with values(), so the constant order is the wire format between GetIntentForActivityId
     * and HandleIntent. eUNKNOWN is ordinal 0 and the decode default, and it creates no entry.
     */
    private enum EType
    {
        eUNKNOWN,
        eCALL,
        eFILE,
        eCHAT,
        eDATA_COLLABORATION
    }

    /**
     * Result of GetDisplayPriority when a new entry is compared with the head of the queue: eMORE
     * cancels every entry ahead of the new one, eLESS cancels the new one, and eSAME leaves both
     * queued.
     */
    private enum EDisplayPriority
    {
        eLESS,
        eSAME,
        eMORE
    }

    /// The observation will trigger cancellation on deleted calls/files.
    private List<CNewActivity> m_lstActivities = new ArrayList<CNewActivity>();

    /// This one is used to track the activity to show to the user after the dialog is dismissed
    private CNewActivity m_activityToShow;

    /**
     * One queued incoming item. Subclasses supply the library lookup, texts, extra views and the
     * accept/reject actions. This base builds the dialog, keeps the caller row in step with
     * contact changes and removes itself from the queue. The dialog is built lazily, the first
     * time the entry reaches the head of the list.
     */
    private abstract class CNewActivity implements IContact.IContactObserver
    {
        /**
         * Opaque id of the library activity. Every subclass lookup goes through it again on each
         * use rather than keeping a reference, so an activity that is gone simply yields null.
         */
        protected final int m_nId;
        /**
         * Null until BuildDialog succeeds; ShowDialog uses this to build and show the dialog only
         * once.
         */
        protected AlertDialog m_dialog;
        /**
         * Contact of the remote party, fetched lazily by RefreshContactView with this entry
         * registered as its observer; ClearContact unregisters it and resets it to null.
         */
        protected IContact m_contact;
        protected final EType m_eType;
        /**
         * Inflated caller row that RefreshContactView repopulates on each contact event.
         */
        protected View m_contactView;

        protected CNewActivity(int nId, EType eType)
        {
            m_nId = nId;
            m_eType = eType;
        }

        /**
         * Hooks each kind fills in; GetActivity returns null when the library no longer knows the
         * id, and BuildDialog relies on that to skip building.
         */
        protected abstract String GetTitle(CActivity activity);
        protected abstract CActivity GetActivity();
        protected abstract void ShowActivity();
        protected abstract int GetAcceptText();
        protected abstract int GetRejectText();
        protected abstract void AddViews(LinearLayout dialogLayout);
        protected abstract void Reject();
        protected abstract void Accept();

        /**
         * Widened to long so it compares directly with the library activity ids the observers
         * receive.
         */
        public final long GetId()
        {
            return m_nId;
        }

        public final EType GetType()
        {
            return m_eType;
        }

        /**
         * Builds and shows the dialog only on the first call; later calls leave an existing dialog
         * as it is. If building yields no dialog, for example because the library activity is
         * already gone, the entry terminates itself, which removes it and moves on to the next
         * one.
         */
        public final void ShowDialog()
        {
            if(m_dialog == null)
            {
                BuildDialog();
                //defensive
                if(null != m_dialog)
                    m_dialog.show();
            }
            //buildDialog might fail!
            if(null == m_dialog)
                Terminated();
        }

        /**
         * Used for entries dropped by priority or by the observers. With bReject true the library
         * activity is rejected as well; the observers pass false because the activity is already
         * deleted or ended, so only the local entry and its dialog go away.
         */
        public final void Cancel(boolean bReject)
        {
            if(bReject)
                Reject();
            Terminated();
        }

        /**
         * Drops the held contact and its observer, so RefreshContactView fetches the contact anew
         * from the activity's contact info.
         */
        public final void ContactChanged()
        {
            ClearContact();
            RefreshContactView();
        }

        /**
         * Attribute, capability, presence and photo changes each repopulate the caller row.
         */
        @Override
        public void EvAttributeChanged(IContact contact, IContact.EAttributeType eAttribute)
        {
            RefreshContactView();
        }

        @Override
        public void EvCapabilitiesChanged(IContact contact)
        {
            RefreshContactView();
        }

        @Override
        public void EvPresenceStateChanged(IContact contact)
        {
            RefreshContactView();
        }

        @Override
        public void EvPhotoChanged(IContact contact)
        {
            RefreshContactView();
        }

        /**
         * Typing status and contact deletion do not change the caller row, so they are ignored.
         */
        @Override
        public void EvIsTypingStatusChanged(IContact contact)
        {
        }

        @Override
        public void EvDeleted(IContact contact)
        {
        }

        /**
         * Default dialog: the caller row plus the subclass views as content, with accept and
         * reject buttons. It is not cancelable, so back or an outside touch cannot close it
         * without a choice. m_dialog stays null when the activity can no longer be found.
         */
        @SuppressLint("NewApi")
        protected void BuildDialog()
        {
            CActivity activity = GetActivity();
            if(activity != null)
            {
                AlertDialog.Builder builder;
                if (CDefinesListSphere.Instance().GetGuiUseRoundAvatar())
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
                else
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
    
                builder.setTitle(GetTitle(activity));
                LinearLayout dialogLayout = new LinearLayout(CActIncomingSession.this);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                
                dialogLayout.addView(CreateContactView());
                AddViews(dialogLayout);
                builder.setView(dialogLayout);
                // Both buttons route through OnAccept and OnReject, so the entry leaves the queue
                // after the library action.
                builder.setPositiveButton(GetAcceptText(), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        OnAccept();
                    }
                });
                builder.setNegativeButton(GetRejectText(), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        OnReject();
                    }
                });
                builder.setCancelable(false);

                m_dialog = builder.create();
            }
        }

        /**
         * Common exit path: unregister from the contact, dismiss the dialog, drop this entry from
         * the queue and let ShowNext show the next head or finish. Overrides must call this
         * version so the queue keeps advancing.
         */
        protected void Terminated()
        {
            ClearContact();

            if(null != m_dialog)
                m_dialog.dismiss();

            CActIncomingSession.this.m_lstActivities.remove(this);
            CActIncomingSession.this.ShowNext();
        }

        /**
         * m_activityToShow is set before Terminated because ShowNext, when this was the last
         * entry, opens it immediately and finishes. If entries remain, it is opened once the queue
         * drains, unless a later accept replaces it or the delete observer clears it.
         */
        protected void OnAccept()
        {
            Accept();
            CActIncomingSession.this.m_activityToShow = this;
            Terminated();
        }

        protected void OnReject()
        {
            Reject();
            Terminated();
        }

        /**
         * Inflated without a parent because the caller adds the view to the dialog layout.
         */
        protected View CreateContactView()
        {
            m_contactView = CActIncomingSession.this.getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact, null);
            RefreshContactView();
            return m_contactView;
        }

        /**
         * The contact is fetched only while none is held, so the observer is registered once per
         * contact. When the activity or its contact info is missing, it only traces, and an
         * existing view keeps its old content.
         */
        protected void RefreshContactView()
        {
            if(null == m_contact)
            {
                CActivity activity = GetActivity();
                if((activity != null) && (null != activity.GetContactInfo()))
                {
                    m_contact = activity.GetContactInfo().GetContact();
                    m_contact.AddObserver(this);
                }
                else
                    CTrace.L2(this, "RefreshContactView-Activity is null");
            }
            
            // Either can still be null: ContactChanged reaches every queued entry, including those
            // whose dialog, and so whose view, has not been built yet.
            if(null != m_contactView && null != m_contact)
                CContactsAdapterManager.PopulateContactView(m_contactView, m_contact);
        }

        protected void ClearContact()
        {
            if(null != m_contact)
            {
                m_contact.RemoveObserver(this);
                m_contact = null;
            }
        }
    }

    /**
     * Incoming call entry. Unlike the other kinds it shows a list of actions (accept with or
     * without video, forward, add to conference, decline) instead of buttons. It also handles
     * volume keys, to silence the ringer or change the call volume.
     */
    private class CNewCall extends CNewActivity implements CContactNumberPicker.IContactNumberPickerListener, DialogInterface.OnKeyListener
    {
        /**
         * Set by the chosen list item just before OnAccept; the voice-only and plain accept items
         * set it to false.
         */
        private boolean m_bAcceptWithVideo = true;

        /// Handle call transfer with contact number selection
        private static final int m_nCONTACT_PICKER_TRANSFER = 1;
        /**
         * Picker used for forwarding; Terminated cancels it before the entry leaves the queue.
         */
        private CContactNumberPickerSphere m_contactNumberPicker;
        
        public CNewCall(int nId)
        {
            super(nId, EType.eCALL);
            m_contactNumberPicker =  new CContactNumberPickerSphere();
        }

        /**
         * The title follows the call's activity type; any other type returns null.
         */
        protected String GetTitle(CActivity activity)
        {
            String strTitle = null;
            switch(activity.GetActivityType())
            {
            case eAT_CALL:
                strTitle = getResources().getString(R.string.SphereNewCallIncomingCallLabel);
                break;
            case eAT_LIVE_VIDEO_STREAM:
                strTitle = getResources().getString(R.string.SphereNewCallIncomingLiveVideoLabel);
                break;
            case eAT_VIDEO_CALL:
                strTitle = getResources().getString(R.string.SphereNewCallIncomingVideoCallLabel);
                break;
            default:
                break;
            }
            return strTitle;
        }

        /**
         * Re-queried on each use; null once the call is gone.
         */
        protected CActivity GetActivity()
        {
            return CActivityList.Instance().GetCallFromOpaque(m_nId);
        }

        /**
         * Runs from ShowNext after the queue drains when this call was accepted, and directly
         * after the call is added to a conference.
         */
        protected void ShowActivity()
        {
            CActIncomingSession.this.startActivity(CDefinesList.Instance().GetIntentCall(m_nId));
        }

        protected int GetAcceptText()
        {
            return R.string.CallWindowAcceptLabel;
        }

        protected int GetRejectText()
        {
            return R.string.CallWindowDeclineButtonLabel;
        }

        /**
         * Adds a forwarded-via line only when the call has forward history and the active account
         * enables forwarders' identity presentation. Caller ids from basic forwarding entries are
         * joined through the VisibilitySeparator format, which takes the text so far and the next
         * id: for ids A and B, strVia becomes A and then String.format(sep, A, B). Entries whose
         * caller id is empty are skipped.
         */
        protected void AddViews(LinearLayout dialogLayout)
        {
            CCallActivity call = CActivityList.Instance().GetCallFromOpaque(m_nId);
            if (null != call)
            {
                if (call.GetForwardHistoryCount() > 0)
                {
                    CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
                    CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
                    if(accountSettings.IsForwardersIdentityPresentationEnabled())
                    {
                                                
                        String strSeparatorFormat = CActIncomingSession.this.getString(R.string.VisibilitySeparator);
                        String strVia = new String(); 
    
                        long nCount = call.GetForwardHistoryCount();
                        for(long nIndex = 0; nIndex < nCount; ++nIndex)
                        {
                            //Only basic forwarding entries are listed
                            if(call.IsBasicForwardingAtForwardHistoryIndex(nIndex))
                            {
                                String strNumber = call.GetForwardHistoryPeer(nIndex);
                                String strName = call.GetForwardHistoryName(nIndex);
    
                                String strCallerId = CEventLogManager.GetCallerIdFromNumberAndName(strNumber, strName);
                                if (strCallerId.length() > 0)
                                {
                                    if (strVia.length() > 0)
                                        strVia = String.format(strSeparatorFormat, strVia, strCallerId);
                                    else
                                        strVia = strCallerId;
                                }
                            }
                        }
                        // No line is added when no basic entry produced a caller id.
                        if (strVia.length() > 0)
                        {
                            TextView textView = (TextView) CActIncomingSession.this.getLayoutInflater().inflate(R.layout.cactnewsessiondialog_forwarders_identity, null);
                            textView.setText(CActIncomingSession.this.getString(R.string.SphereNewIncomingForwardersIdentity, strVia));
                            dialogLayout.addView(textView);
                        }
                    }
                }
            }
        }

        /**
         * Builds a list dialog. A video call gets two accept variants, while a live video stream
         * or a voice call gets one. Forward follows when the account allows call forwarding, then
         * Add to conference when an ad hoc conference can take this call, and Decline comes last.
         * The caller row and forward line become the list header instead of the dialog content.
         */
        @SuppressLint("NewApi")
        protected void BuildDialog()
        {
            CActivity activity = GetActivity();
            if (null != activity)
            {
                CCallActivity callActivity = (CCallActivity)activity;

                boolean bAddToConferenceEnabled = CCallServices.IsAdHocConferenceAddWithIncomingCallAvailable(callActivity);

                CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

                AlertDialog.Builder builder;                
                if(CDefinesListSphere.Instance().GetGuiUseRoundAvatar())
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
                else
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
                builder.setTitle(GetTitle(activity));
    
                LinearLayout dialogLayout = new LinearLayout(CActIncomingSession.this);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);

                dialogLayout.addView(CreateContactView());
                AddViews(dialogLayout);

                // Final so the click listener can map a position back to its label. The handler
                // compares labels, not positions, so the order here can change without touching
                // it.
                final ArrayList<String> items = new ArrayList<String>();

                if (activity.GetActivityType() == EActivityType.eAT_VIDEO_CALL)
                {
                    items.add(getString(R.string.CallWindowAcceptVoiceVideoLabel));
                    items.add(getString(R.string.CallWindowAcceptVoiceOnlyLabel));
                }
                else if (activity.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM)
                    items.add(getString(R.string.CallWindowAcceptLiveVideoLabel));
                else// EActivityType.eAT_CALL
                    items.add(getString(GetAcceptText()));

                if ((account != null) && account.IsCallForwardEnabled())
                    items.add(getString(R.string.CallWindowForwardLabel));

                if(bAddToConferenceEnabled)
                    items.add(CActIncomingSession.this.getString(R.string.CallWindowAdHocAddTitle));
                items.add(getString(GetRejectText()));

                builder.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener()
                {
                    
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The header view added below takes list position 0, so item positions run
                        // from 1 to items.size() and which - 1 indexes items. Example: a voice
                        // call with forwarding enabled has Accept, Forward and Decline; tapping
                        // Forward gives which 2 and items.get(1).
                        if ((which > 0) && (which <= items.size()))
                        {
                            String selectedButton = items.get(which - 1);
    
                            if (selectedButton.equals(getString(R.string.CallWindowAcceptVoiceVideoLabel)) || selectedButton.equals(getString(R.string.CallWindowAcceptLiveVideoLabel)))
                            {
                                m_bAcceptWithVideo = true;
                                OnAccept();
                            }
                            else if (selectedButton.equals(getString(R.string.CallWindowAcceptVoiceOnlyLabel)) || selectedButton.equals(getString(GetAcceptText())))
                            {
                                m_bAcceptWithVideo = false;
                                OnAccept();
                            }
                            else if (selectedButton.equals(getString(R.string.CallWindowForwardLabel)))
                                Forward();
                            else if (selectedButton.equals(CActIncomingSession.this.getString(R.string.CallWindowAdHocAddTitle)))
                            {
                                // The call count is read before the call joins the conference.
                                // When it is 1, this incoming call is the only call, so its call
                                // screen is opened directly after the entry terminates;
                                // m_activityToShow is not set on this path.
                                long nCount = CActivityList.Instance().GetCallCount();

                                CCallServices.AddIncomingCallToConference(callActivity);

                                Terminated();

                                if (nCount == 1)
                                    ShowActivity();
                            }
                            else if (selectedButton.equals(getString(GetRejectText())))
                                OnReject();
                        }
                        else
                            CTrace.L2(this, "Parameter 'which' value out of bounds");
                    }
                });

                builder.setCancelable(false);
                // Routes key presses to onKey so the volume keys still act while the
                // non-cancelable dialog is up.
                builder.setOnKeyListener(this);
                m_dialog = builder.create();
                //The dialog shows a list, so the views are added as the list header.
                m_dialog.getListView().addHeaderView(dialogLayout, null, false);
            }
        }

        /**
         * Closes any forward picker still open before the common cleanup runs.
         */
        protected void Terminated()
        {
            if (m_contactNumberPicker != null)
                m_contactNumberPicker.Cancel();
            
            super.Terminated();
        }

        protected void Accept()
        {
            Accept(m_bAcceptWithVideo);
        }

        protected void Reject()
        {
            CCallActivity callActivity = CActivityList.Instance().GetCallFromOpaque(m_nId);
            if (null != callActivity)
                callActivity.Terminate(ECallTerminatedReason.eCALL_TERMINATED_DECLINED);
        }

        /**
         * The remote video view is created and bound to the call before answering, then passed to
         * Answer together with the video choice. This happens for voice-only answers too.
         */
        private void Accept(boolean bWithVideo)
        {
            CCallActivity callActivity = CActivityList.Instance().GetCallFromOpaque(m_nId);
            if (null != callActivity)
            {
                // Create and bind the remote renderer view before answering
                SurfaceView remoteRendererView = CVideoRendererManager.Instance().CreateRemoteRendererView();
                CVideoRendererManager.Instance().BindRemoteRendererView(remoteRendererView, callActivity.GetId());
                
                CCallServices.Answer(callActivity, bWithVideo, true, remoteRendererView);
            }
        }

        /**
         * Refreshes the forward-list contact types before showing the picker. A picked number
         * arrives in EvContactNumberPicked, and a dismissal in EvCancel.
         */
        private void Forward()
        {
            CDatabaseForwardListContacts.Instance().RefreshContactTypes();
            // Refreshes the capabilities of the forward list's volatile contacts.
            CDatabaseForwardListContacts.Instance().RefreshVolatileContactsCapabilities();

            m_contactNumberPicker.Show(CActIncomingSession.this, R.string.SphereForwardToControllerTitle, m_nCONTACT_PICKER_TRANSFER, this, CContactId.EContactType.eFORWARD_LIST);
        }

        // CContactNumberPicker.IContactNumberPickerListener
        public void EvContactNumberPicked(int nId, CContactId contactId, String strNumber)
        {
            // Forwards only when a number came back for the transfer request and the call still
            // exists; the library helper cleans the number first.
            CCallActivity callActivity = CActivityList.Instance().GetCallFromOpaque(m_nId);
            if ((strNumber != null) && (null != callActivity))
            {
                if (nId == m_nCONTACT_PICKER_TRANSFER)
                {
                    //clean up phone number
                    CString strCleanPhoneNumber = CSFoneUiHelper.GetCleanPhoneNumber(strNumber, false, true);
                    callActivity.Forward(strCleanPhoneNumber);
                }
            }
        }
        
        // user hit back or no number specified in the edit box
        public void EvCancel()
        {
            // Picking a list item dismisses the AlertDialog, so it is shown again when the picker
            // closes without a number.
            m_dialog.show();
        }

        /**
         * Handles only the volume keys; every other key returns false so default handling applies.
         * Events of those keys other than ACTION_DOWN are consumed without action. On a press, the
         * ringer is stopped if it is ringing and the settings mute the ringtone on volume change.
         * Otherwise, with a queued entry, the audio routing manager raises or lowers the volume.
         */
        public boolean onKey(DialogInterface dialog, int nKeyCode, KeyEvent event)
        {
            boolean bHandled = false;

            switch (nKeyCode)
            {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            {
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                {
                    bHandled = true;
                    break;
                }
                if ((CRingerManager.Instance() != null) && CRingerManager.Instance().IsRinging()
                        && CSFoneClientManager.Instance().GetSettings().GetMuteRingtoneOnVolumeChange())
                {
                    CRingerManager.Instance().Stop();
                    bHandled = true;
                }
                else if (CActIncomingSession.this.m_lstActivities != null )
                {
                    if (CActIncomingSession.this.m_lstActivities.get(0) != null)
                    {
                        if (CAudioRoutingManager.Instance() != null)
                        {
                            CAudioRoutingManager.Instance().AdjustVolume((KeyEvent.KEYCODE_VOLUME_UP == nKeyCode));
                        }
                        bHandled = true;
                    }
                }
                break;
            }
            }
            return bHandled;
        }
    }

    /**
     * Incoming chat entry. With IM auto-accept enabled, Accept and Reject leave the chat untouched
     * and only close the dialog, and the reject button reads Dismiss.
     */
    private class CNewChat extends CNewActivity
    {
        public CNewChat(int nId)
        {
            super(nId, EType.eCHAT);
        }

        protected String GetTitle(CActivity activity)
        {
            // Group chats and one-to-one chats get different titles; the activity comes from a
            // chat lookup, which the cast relies on.
            return getString((((CChatActivity)activity).IsGroupChat() ? R.string.SphereNewIncomingGroupChatSessionLabel : R.string.SphereNewIncomingChatSessionLabel));
        }

        protected CActivity GetActivity()
        {
            return CActivityList.Instance().GetChatFromOpaque(m_nId);
        }

        protected void ShowActivity()
        {
            CActIncomingSession.this.startActivity(CSphereCommons.GetIntentGotoActiveChatTab(m_nId));
        }

        protected int GetAcceptText()
        {
            return R.string.SphereNewChatAcceptButtonText;
        }

        protected int GetRejectText()
        {
            return CActIncomingSession.IsImAutoAcceptEnabled() ? R.string.SphereNewChatDismissButtonText : R.string.SphereNewChatDeclineButtonText;
        }

        protected void AddViews(LinearLayout dialogLayout)
        {
        }

        /**
         * The exact class match guards the cast and re-wrap that follow. The new CChatActivity
         * wraps the same native pointer from getCPtr without taking ownership (false). The chat is
         * accepted only once its session is ready.
         */
        protected void Accept()
        {
            CActivity chatActivity = GetActivity();
         
            if(null == chatActivity)
                CTrace.L2(this, "Accept-Activity is null!");
            else if(false == chatActivity.getClass().equals(CChatActivity.class))
                CTrace.L2(this, "Accept-Activity class("+String.valueOf(chatActivity.getClass())+") is not chat");
            else
            {
                chatActivity = new CChatActivity(CActivity.getCPtr(chatActivity), false);
                if(((CChatActivity)chatActivity).IsChatSessionReady())
                {
                    if(!CActIncomingSession.IsImAutoAcceptEnabled())
                        ((CChatActivity)chatActivity).AcceptIncomingChat();
                    // Nothing to do if auto accept is enabled
                }
            }
        }

        /**
         * With auto-accept off, a chat found by id is terminated; a missing or differently typed
         * activity is only traced.
         */
        protected void Reject()
        {
            if(false == CActIncomingSession.IsImAutoAcceptEnabled())
            {
                CActivity chatActivity = GetActivity();

                if(null == chatActivity)
                    CTrace.L2(this, "Reject-Activity is null!");
                else if(false == chatActivity.getClass().equals(CChatActivity.class))
                    CTrace.L2(this, "Reject-Activity class("+String.valueOf(chatActivity.getClass())+") is not chat");
                else
                    ((CChatActivity)chatActivity).TerminateChatSession();
            }
        }
    }

    /**
     * Incoming file transfer entry. Its dialog shows the name, type and size, warns about missing
     * storage, roaming or large files, and can offer to always accept.
     */
    private class CNewFile extends CNewActivity
    {
        public CNewFile(int nId)
        {
            super(nId, EType.eFILE);
        }

        protected String GetTitle(CActivity activity)
        {
            return CActIncomingSession.this.getString(R.string.SphereNewIncomingImageShareLabel);
        }

        protected CActivity GetActivity()
        {
            return CActivityList.Instance().GetFileTransferFromOpaque(m_nId);
        }

        protected void ShowActivity()
        {
            CActIncomingSession.this.startActivity(CSphereCommons.GetIntentGotoActiveFileTransferTab(m_nId));
        }

        protected int GetAcceptText()
        {
            return R.string.CallWindowAcceptLabel;
        }

        protected int GetRejectText()
        {
            return R.string.CallWindowDeclineButtonLabel;
        }

        protected void AddViews(LinearLayout dialogLayout)
        {
            // The transfer is fetched again without a null check; BuildDialog calls this only
            // after GetActivity has found it.
            View fileView = CActIncomingSession.this.getLayoutInflater().inflate(R.layout.cactnewsessiondialog_file_details, null);
            dialogLayout.addView(fileView);
            
            CFileTransferActivity fileTransferActivity = CActivityList.Instance().GetFileTransferFromOpaque(m_nId);

            TextView txtFileName = (TextView) fileView.findViewById(R.id.cactnewsessiondialog_file_name_txt);
            TextView txtFileType = (TextView) fileView.findViewById(R.id.cactnewsessiondialog_file_type_txt);
            TextView txtFileSize = (TextView) fileView.findViewById(R.id.cactnewsessiondialog_file_size_txt);
            
            TextView txtRoaming  = (TextView) fileView.findViewById(R.id.cactnewsessiondialog_msg_roaming);
            TextView txtWarnsize = (TextView) fileView.findViewById(R.id.cactnewsessiondialog_msg_warnsize);

            txtFileName.setText(fileTransferActivity.GetCaption().CStr());
            txtFileType.setText(fileTransferActivity.GetMimeType().CStr());
            // The size is passed in bytes and turned into display text by the helper.
            txtFileSize.setText(CStringHelper.ConvertBytesToString(CActIncomingSession.this, fileTransferActivity.GetSize()));

            // Missing storage takes precedence: when the file does not fit, only the storage
            // message is set and the roaming and size checks are skipped.
            if (!HasEnoughStorageSpace(fileTransferActivity))
            {
                txtWarnsize.setText(R.string.FileTransferStorageExceeded);
                txtWarnsize.setVisibility(View.VISIBLE);
            }
            else
            {
                if (IsRoaming(CActIncomingSession.this))
                {
                    txtRoaming.setText(R.string.SphereNewIncomingImageRoaming);
                    txtRoaming.setVisibility(View.VISIBLE);
                }
                else
                    txtRoaming.setVisibility(View.GONE);

                // The warning quotes the account limit in kilobytes, narrowed to int before
                // formatting.
                if (IsWarnSizeReached(fileTransferActivity))
                {
                    CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

                    CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
                    txtWarnsize.setText(getString(R.string.SphereNewIncomingImageWarnSize, CStringHelper.ConvertKilobytesToString(CActIncomingSession.this, (int) accountSettings.GetFileTransferWarnSizeKb())));
                    txtWarnsize.setVisibility(View.VISIBLE);
                }
                else
                    txtWarnsize.setVisibility(View.GONE);

            }
        }

        @SuppressLint("NewApi")
        protected void BuildDialog()
        {
            CActivity activity = GetActivity();
            if(activity != null)
            {
                AlertDialog.Builder builder;
                if(CDefinesListSphere.Instance().GetGuiUseRoundAvatar())
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
                else
                    builder = new AlertDialog.Builder(CActIncomingSession.this);
                builder.setTitle(GetTitle(activity));
                LinearLayout dialogLayout = new LinearLayout(CActIncomingSession.this);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
    
                dialogLayout.addView(CreateContactView());
                AddViews(dialogLayout);
                builder.setView(dialogLayout);

                // Without enough free storage the dialog gets no accept button, leaving only
                // decline.
                if (HasEnoughStorageSpace(activity))
                {
                    builder.setPositiveButton(GetAcceptText(), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            OnAccept();
                        }
                    });

                    CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

                    CSFoneAccountSettings accountSettings = settings.GetActiveAccount();

                    // The always-accept button appears only when the account enables
                    // auto-acceptance and the file is under the warn size, so a file over the
                    // limit never offers it.
                    if (accountSettings.IsFileTransferAutoAcceptanceEnabled() && !IsWarnSizeReached(activity))
                    {
                        builder.setNeutralButton(CActIncomingSession.this.getString(R.string.SphereNewIncomingImageAlwaysAccept), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The choice is stored for the current network: roaming enables
                                // auto-accept while roaming, otherwise at home. Settings are saved
                                // before this transfer is accepted.
                                if (IsRoaming(CActIncomingSession.this))
                                    settings.SetFileTransferAutoAcceptRoaming(true);
                                else
                                    settings.SetFileTransferAutoAcceptHome(true);
                                settings.SaveSettings();

                                OnAccept();
                            }
                        });
                    }
                }

                builder.setNegativeButton(GetRejectText(), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        OnReject();
                    }
                });

                builder.setCancelable(false);

                m_dialog = builder.create();
            }
        }

        /**
         * Nothing happens when the transfer is already gone; the entry still terminates through
         * OnAccept.
         */
        protected void Accept()
        {
            CFileTransferActivity act = CActivityList.Instance().GetFileTransferFromOpaque(m_nId);
            if(null != act)
                act.AcceptIncomingTransfer();
        }

        /**
         * Rejects the transfer and then ends its session; nothing happens when the transfer is
         * already gone.
         */
        protected void Reject()
        {
            CFileTransferActivity act = CActivityList.Instance().GetFileTransferFromOpaque(m_nId);
            if(null != act)
            {
                act.RejectIncomingTransfer();
                act.TerminateSession();
            }
        }
    }

    /**
     * Allows to popup a message box asking if the collaboration link should be opened in a browser.
     */
    private class CNewDataCollaboration extends CNewActivity
    {
        /**
         * URI from the launching intent; it is null when the extra was missing, and Accept then
         * only traces.
         */
        final String m_strUri;

        public CNewDataCollaboration(int nId, String strUri)
        {
            super(nId, EType.eDATA_COLLABORATION);
            m_strUri = strUri;
        }

        protected String GetTitle(CActivity activity)
        {
            return CActIncomingSession.this.getString(R.string.SphereNewIncomingDataCollaborationSessionLabel);
        }

        /**
         * Looked up as a chat activity, so the dialog is built only while that chat exists.
         */
        protected CActivity GetActivity()
        {
            return CActivityList.Instance().GetChatFromOpaque(m_nId);
        }

        protected int GetAcceptText()
        {
            return R.string.SphereNewDataCollaborationAcceptButtonText;
        }

        protected int GetRejectText()
        {
            return R.string.GeneralDismissButtonLabel;
        }

        /**
         * Accepting opens the browser at once, so nothing remains to open when the queue drains;
         * rejecting needs no library action.
         */
        protected void ShowActivity() { }

        protected void AddViews(LinearLayout dialogLayout) { }

        protected void Reject() { }

        protected void Accept()
        {
            // A false result from OpenInBrowser is only traced; the entry still terminates through
            // OnAccept.
            if (null != m_strUri)
            {
                if (!CUriHelper.OpenInBrowser(CActIncomingSession.this, m_strUri))
                    CTrace.L2(this, "Accept-Fail to open the URI");
            }
            else
                CTrace.L2(this, "Accept-URI is null");
        }
    }

    /**
     * Runs when the library deletes an activity. The first queued entry with that id is cancelled
     * without a reject. A pending m_activityToShow with that id is cleared so ShowNext does not
     * open a deleted activity.
     */
    private CActivityObserver m_activityObserver = new CActivityObserver()
    {
        @Override
        public void EvDeleteActivity(CActivity pActivity)
        {
            if(null != pActivity)
            {
                long nId = pActivity.GetId();
                //If one of the pending activities is deleted, has no control on him anymore so act as if the user
                //rejected the activity without the network roundtrip!
                for(CNewActivity info : CActIncomingSession.this.m_lstActivities)
                    if(info.GetId() == nId)
                    {
                        // Cancel removes the entry from m_lstActivities through Terminated, so the
                        // iteration must stop right after it.
                        info.Cancel(false);
                        break;
                    }
                //Also make sure the deleted activity is not shown afterwards
                if(null != m_activityToShow && m_activityToShow.GetId() == nId)
                    CActIncomingSession.this.m_activityToShow = null;
            }
        }
    };

    /**
     * Passes a call's contact change to the queued entry with that id, which re-fetches the
     * contact and repopulates its caller row once built.
     */
    private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
    {
        @Override
        public void EvContactChange(CActivity pActivity)
        {
            if(null != pActivity)
            {
                long nId = pActivity.GetId();
                //If the contact changed, mark the contact dirty
                for(CNewActivity info : CActIncomingSession.this.m_lstActivities)
                    if(info.GetId() == nId)
                    {
                        info.ContactChanged();
                        break;
                    }
            }
        }
    };

    /**
     * Started only when IM auto-accept is off. A chat that ends or whose readiness is cancelled
     * cancels its queued entry without a reject, because the session is already over.
     */
    private CChatActivityObserver m_chatObserver = new CChatActivityObserver()
    {
        @Override
        public void EvChatReadyCancelled(CChatActivity pActivity)
        {
            //Handle as a termination
            EvChatTerminated(pActivity);
        }

        @Override
        public void EvChatTerminated(CChatActivity pActivity)
        {
            // The setting is read again on each event, so an auto-accept switched on later stops
            // these cancellations.
            if(false == CActIncomingSession.IsImAutoAcceptEnabled())
            {
                long nId = pActivity.GetId();
                //If one of the pending activities is closed remotely or cancelled, do the same as cancelling the intent, without
                //checking against the reason of delete
                for(CNewActivity info : CActIncomingSession.this.m_lstActivities)
                    if(info.GetId() == nId)
                    {
                        // Cancel removes the entry from the list being iterated, so the loop must
                        // stop here.
                        info.Cancel(false);
                        break;
                    }
            }
        }
    };

    /**
     * Extra keys shared by the intent builders and HandleIntent.
     */
    protected static final String ms_strINTENT_EXTRA_ACTIVITY_ID = "activityid";
    protected static final String ms_strINTENT_EXTRA_ACTIVITY_TYPE = "activitytype";
    protected static final String ms_strINTENT_EXTRA_DATA_COLLABORATION_URI = "datacollaborationuri";

    public static Intent GetIntentForCallActivityId(int nId)
    {
        return GetIntentForActivityId(nId, EType.eCALL);
    }

    public static Intent GetIntentForChatActivityId(int nId)
    {
        return GetIntentForActivityId(nId, EType.eCHAT);
    }

    /**
     * The URI extra is read back only for data-collaboration entries.
     */
    public static Intent GetIntentForDataCollaborationUri(int nId, String strUri)
    {
        Intent intent = GetIntentForActivityId(nId, EType.eDATA_COLLABORATION);
        intent.putExtra(ms_strINTENT_EXTRA_DATA_COLLABORATION_URI, strUri);

        return intent;
    }

    public static Intent GetIntentForFileTransferActivityId(int nId)
    {
        return GetIntentForActivityId(nId, EType.eFILE);
    }

    /**
     * False when no telephony service is available.
     */
    public static boolean IsRoaming(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return (telephonyManager != null && telephonyManager.isNetworkRoaming());
    }

    /**
     * Compares the size in whole kilobytes with the account warn size, where 0 means no limit and
     * becomes Integer.MAX_VALUE. Example: 3,145,728 bytes is 3072 KB and exceeds a 2048 KB limit,
     * while 2,097,152 bytes is exactly 2048 KB and does not. Any activity is wrapped as a file
     * transfer over the same native pointer, without ownership.
     */
    public static boolean IsWarnSizeReached(CActivity activity)
    {
        boolean bWarnSizeReached = false;

        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        CSFoneAccountSettings accountSettings = settings.GetActiveAccount();

        CFileTransferActivity fileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(activity),false);

        long nWarnSizeKb = accountSettings.GetFileTransferWarnSizeKb();
        if (0 == nWarnSizeKb)
            nWarnSizeKb = Integer.MAX_VALUE;

        if ((fileTransferActivity.GetSize() / 1024) > nWarnSizeKb)
            bWarnSizeReached = true;

        return bWarnSizeReached;
    }

    /**
     * False when there is no active account.
     */
    public static boolean IsImAutoAcceptEnabled()
    {
        CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        return (accountSettings != null) && (accountSettings.IsIMAutoAcceptEnabled());
    }

    @Override
    public void OnPostCreate()
    {
        super.OnPostCreate();

        setContentView(R.layout.cactnewsessiondialog);

        //When the intent created the observers are not yet registered so the
        //dialog will possibly contains invalid objectId!
        HandleIntent(getIntent());

        m_activityObserver.Start();
        m_callActivityObserver.Start();
        // The chat observer starts only with auto-accept off, which matches how CNewChat treats
        // auto-accepted chats.
        if(IsImAutoAcceptEnabled() == false)
            m_chatObserver.Start();
    }

    @Override
    public void OnPreDestroy()
    {
        // All three observers are stopped, including the chat observer, which may not have been
        // started.
        m_activityObserver.Stop();
        m_chatObserver.Stop();
        m_callActivityObserver.Stop();
        super.OnPreDestroy();
    }

    /**
     * An intent arriving while the activity is up adds another entry to the same queue.
     */
    @Override
    public void OnNewIntent(Intent intent)
    {
        super.OnNewIntent(intent);
        HandleIntent(intent);
    }

    private static Intent GetIntentForActivityId(int nId, EType eType)
    {
        // NEW_TASK lets the intent be started from a non-activity context such as the application
        // context used to build it. The type is stored as its ordinal.
        Intent intent = new Intent(CSysMgr.Instance().GetAppContext(), CActIncomingSession.class);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(ms_strINTENT_EXTRA_ACTIVITY_ID, nId);
        intent.putExtra(ms_strINTENT_EXTRA_ACTIVITY_TYPE, eType.ordinal());

        return intent;
    }

    private void HandleIntent(Intent intent)
    {
        // Defaults are id 0 and type eUNKNOWN. An unknown type creates no entry but still reaches
        // ShowNext, so an empty queue finishes the activity.
        int nId = intent.getIntExtra(ms_strINTENT_EXTRA_ACTIVITY_ID, 0);
        EType eNewType = EType.values()[intent.getIntExtra(ms_strINTENT_EXTRA_ACTIVITY_TYPE, EType.eUNKNOWN.ordinal())];

        CNewActivity newActivity = null;
        //A chat already pending with the same activity ID is not added again.
        boolean bActivityPresent = false;
        // Only chats are deduplicated. A repeated intent for a queued chat with the same id is
        // ignored, while calls, files and collaborations with a repeated id are queued again.
        for(CNewActivity currentActivity : m_lstActivities)
            if((currentActivity.GetId() == nId) && (currentActivity.GetType() == eNewType)
            && (currentActivity.GetType() == EType.eCHAT))
                bActivityPresent = true;

        if(false == bActivityPresent)
        {
            switch(eNewType)
            {
            case eCALL:
                newActivity = new CNewCall(nId);
                break;
            case eFILE:
                newActivity = new CNewFile(nId);
                break;
            case eCHAT:
                newActivity = new CNewChat(nId);
                break;
            case eDATA_COLLABORATION:
                newActivity = new CNewDataCollaboration(nId, intent.getStringExtra(ms_strINTENT_EXTRA_DATA_COLLABORATION_URI));
                break;
            default:
                break;
            }
        }

        if(null != newActivity)
            m_lstActivities.add(newActivity);

        /* Depending on the priority between the new activity and the one there is already one shown it must be cancelled
           The logic to tell which one has more priority will be in GetDisplayPriority() function
           */
        if((null != newActivity) && (m_lstActivities.size() > 1))
        {
            switch(GetDisplayPriority(eNewType, m_lstActivities.get(0).GetType()))
            {
            case eMORE:
                // Each Cancel removes the current head through Terminated, which also calls
                // ShowNext, so the loop ends when the new entry reaches the head. Every older
                // entry is rejected, not only the one shown.
                while((m_lstActivities.size() > 0) && (m_lstActivities.get(0) != newActivity))
                    m_lstActivities.get(0).Cancel(true);
                break;
            case eLESS:
                newActivity.Cancel(true);
                break;
            case eSAME:
                break;
            default:
                CTrace.L2(this, "HandleIntent-Unsupported display priority");
                newActivity.Cancel(true);
                break;
            }
        }
        
        ShowNext();
    }

    /**
     * Called after each change to the queue. With entries left it shows the head, which does
     * nothing when that dialog already exists; with none left it opens the accepted entry, if any,
     * and finishes.
     */
    private void ShowNext()
    {
        if(m_lstActivities.size() > 0)
        {
            //Show the first one in the list
            m_lstActivities.get(0).ShowDialog();
        }
        //no more objects and there is an occurrence to show, do so.
        else
        {
            if(null != m_activityToShow)
            {
                m_activityToShow.ShowActivity();
                m_activityToShow = null;
            }
            finish();
        }
    }
    
    private boolean HasEnoughStorageSpace(CActivity activity)
    {
        // Integer division rounds the size down: a 5,000 byte file counts as 4 KB against the free
        // space in kilobytes.
        long lStorageSpaceKB = CFileHelper.GetStorageFreeMemoryKB();

        CFileTransferActivity fileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(activity),false);

        return ((fileTransferActivity.GetSize() / 1024) <= lStorageSpaceKB);
    }
    
    /**
     * A new call gives eMORE, even over a call already shown; otherwise an old call gives eLESS.
     * With IM auto-accept on, a file, collaboration or chat beats a chat, a chat loses to a file
     * or collaboration, and files and collaborations are equal. With it off, any mix of file, chat
     * and collaboration is eSAME. Unmatched pairs, such as one involving eUNKNOWN, fall back to
     * eLESS with a trace.
     */
    private EDisplayPriority GetDisplayPriority(EType eNewType, EType eOldType)
    {
        EDisplayPriority ePriority = null;
        
        if(eNewType == EType.eCALL)
            ePriority = EDisplayPriority.eMORE;
        else if(eOldType == EType.eCALL)
            ePriority = EDisplayPriority.eLESS;
        else if (IsImAutoAcceptEnabled())
        {
            if((eNewType == EType.eFILE && eOldType == EType.eCHAT)
            || (eNewType == EType.eDATA_COLLABORATION && eOldType == EType.eCHAT)
            || (eNewType == EType.eCHAT && eOldType == EType.eCHAT))
                ePriority = EDisplayPriority.eMORE;
            else if((eNewType == EType.eCHAT && eOldType == EType.eFILE)
            || (eNewType == EType.eCHAT && eOldType == EType.eDATA_COLLABORATION))
                ePriority = EDisplayPriority.eLESS;
            else if((eNewType == EType.eFILE || eNewType == EType.eDATA_COLLABORATION) && (eOldType == EType.eFILE || eOldType == EType.eDATA_COLLABORATION))
                ePriority = EDisplayPriority.eSAME;
        }
        else // To handle the case where a received file transfer shows a dialog box but an IM comes before the user took any action
        {
            if((eNewType == EType.eFILE || eNewType == EType.eCHAT || eNewType == EType.eDATA_COLLABORATION) && (eOldType == EType.eFILE || eOldType == EType.eCHAT || eOldType == EType.eDATA_COLLABORATION))
                ePriority = EDisplayPriority.eSAME;
        }
        
        if(null == ePriority)
        {
            ePriority = EDisplayPriority.eLESS;
            CTrace.L2(this, "GetDisplayPriority-Unhandled combined type new=" + eNewType + " old=" + eOldType);
        }

        return ePriority;
    }
}
