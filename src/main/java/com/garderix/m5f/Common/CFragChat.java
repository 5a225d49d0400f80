/*
 * Shows one chat conversation or a read-only chat log in a list fragment, with a composing bar for
 * sending text and emoticons and for sending typing notifications. SetChatActivity binds a live
 * chat: it copies the chat's records into m_vlstImRecords and starts the chat and file-transfer
 * observers. Those observers append or replace records and call UpdateMessageList, which refreshes
 * CChatListAdapter. SetChatLogMode instead loads a past conversation by contribution id or by peer
 * and keeps the composing bar hidden. The host activity must implement IFragChatListener, which
 * onAttach checks, and onAttach also creates the adapter and typing timer that onActivityCreated
 * wires into the views; onResume and onPause register and unregister listeners and save or restore
 * the draft and scroll position.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNativeContacts;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.Utils.CActCommonHelper;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;
import com.garderix.m5f.Common.Utils.CClipboardHelper;
import com.garderix.m5f.Common.Utils.CDateHelper;
import com.garderix.m5f.Common.Utils.CEmoticonPickerDialog;
import com.garderix.m5f.Common.Utils.CFileTransferActivityObserver;
import com.garderix.m5f.Common.Utils.CFileTransferHelper;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTimerManager;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;
import com.garderix.m5f.Common.Utils.EmoticonsParser;

import java.util.ArrayList;

/**
 * Serves as the click, long-click and touch handler for views built by CChatListAdapter and for
 * the composing bar, and as the listener for emoticon picks, group-chat participant picks,
 * registration changes and timer ticks. All of these callbacks read and write the same chat-state
 * fields declared below, so changing one path can affect what the others see.
 */
public class CFragChat extends SherlockListFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, CEmoticonPickerDialog.IEmoticonsPickerListener, CGroupActivityContactPicker.IGroupActivityContactPickerListener, CRegistration.IRegistrationListener, CTimerManager.ITimerListener
{
    /**
     * Settings object fetched in RefreshShowChatComposingBar whenever the view exists; the
     * adapter's bubble rows read its emoticon flag, so rows depend on that method having run at
     * least once after the view was created.
     */
    private CSFoneSettings m_settings;
    /**
     * Basic mode shows a contact-based title and the clear-chat menu item, and it hides the
     * composing bar unless registered. RCS mode, the default, hides the title and shows the
     * end-chat item instead.
     */
    public enum EMode
    {
        eMODE_BASIC, eMODE_RCS;
    }
    
    /**
     * Host callbacks, implemented by the activity that onAttach casts; contact changes, the end of
     * a chat and taps on file previews are handed up through it.
     */
    public interface IFragChatListener
    {
        public void EvChatContactChanged(CActivity activity);
        public void EvChatFinished();
        public void EvChatImageClicked(String path, String text);
    }
    
    /**
     * Set in onAttach and used without null checks by observer callbacks, so those callbacks must
     * not run before the fragment is attached.
     */
    protected IFragChatListener m_listener = null;
    
    /**
     * Null while a log is shown or before a chat exists; GetChatActivityId maps null to 0, and
     * every observer callback compares event ids against that value.
     */
    private CChatActivity m_chatActivity = null;
    private TextView m_textViewTitle = null;
    private EditText m_txtComposingText = null;
    private Button m_btnSend = null;
    private CChatListAdapter m_adapter = null;
    /**
     * Backing store for the adapter: getCount and getView read this field on each call, so
     * replacing the instance in SetChatLogMode is picked up on the next refresh without rebinding
     * the adapter.
     */
    private CVListSImRecord m_vlstImRecords = new CVListSImRecord();
    /**
     * Created in onAttach and cleared in onDetach; it is also registered as the composing field's
     * TextWatcher in onActivityCreated.
     */
    private CTypingTimer m_typingTimer = null;
    /**
     * True while a past conversation from SetChatLogMode is shown; it hides the composing bar and
     * causes the subject to be dropped on the next chat switch.
     */
    private boolean m_bIsLog = false;
    private CDateHelper m_dateHelper = new CDateHelper();
    private boolean m_bIsGroupChat = false;
    /**
     * Refreshed from the active account in SetChatActivity; when false,
     * RefreshShowChatComposingBar shows the composing bar even without a chat, so that the send
     * path can create one.
     */
    private boolean m_bIsAutoAccept = true;
    /**
     * Set in log mode when termination records exist for the contribution id, and read by
     * ShowReconnectGroupChatMenuOption to decide whether to offer reconnecting.
     */
    private boolean m_bIsSessionTerminatedForContributionId = false;
    private String m_strSubject = null;
    /**
     * Group contribution id of the logged conversation; ShowGroupChatReconnectSession falls back
     * to the live chat's id when this is null or empty.
     */
    private String m_strContributionId = null;
    private SActivityLogEvent m_chatLogEvent = null;
    /**
     * Fragment-manager tag under which the emoticon picker dialog is shown.
     */
    private String m_strEmoticonTag = "AddEmoticon";
    private IContact m_contact = null;
    /**
     * Last visible list row saved in onPause or RefreshScrollPosition; -1 means nothing is saved,
     * and a chat switch resets it so the saved scroll is not applied to another chat.
     */
    private int m_nlvLastVisiblePosition = -1;
    /**
     * List state saved together with m_nlvLastVisiblePosition and restored in onResume.
     */
    private Parcelable m_state;
    /**
     * Set by the observers when a record arrives or changes, and cleared inside the runnable that
     * UpdateMessageList posts to scroll to the last row.
     */
    private boolean m_bNewMessage = false;
    /**
     * Delay in milliseconds before onResume corrects the scroll position when restoring the saved
     * list state did not reach the saved row.
     */
    private final static int ms_nDELAY_VALUE = 200;

    private EMode m_eMode = EMode.eMODE_RCS;
    private CLocalAvatarHelper m_localAvatarHelper = new CLocalAvatarHelper();
    /**
     * Null until onResume first reads it; the basic-mode composing-bar check and the reconnect
     * action both compare it against the two registered states.
     */
    private CRegistration.EState m_eState = null;
    /**
     * Kept from the last onCreateOptionsMenu so that observer callbacks can change its visibility
     * without having a Menu object.
     */
    private MenuItem m_menuItemReconnect = null;


    
    /**
     * Switches the fragment to chatAct, or to no chat when it is null. The order matters: the
     * draft is first saved into the outgoing chat, that chat's session is marked hidden unless the
     * same chat is reselected, the typing timer is flushed, and only then is m_chatActivity
     * replaced. After the swap, records are reloaded and both observers are started or stopped.
     * Passing the current chat again still reloads its messages and resets the scroll position.
     */
    public void SetChatActivity(CChatActivity chatAct)
    {
        // Menu items depend on the chat, its group flag and the mode, so the menu is rebuilt; this
        // is skipped while detached.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();

        // Keeps the unsent draft with the chat being left, so that the draft is shown again when
        // that chat is reselected.
        if ((m_chatActivity != null) && (m_txtComposingText != null))
            m_chatActivity.SetComposingTxt(new CString(m_txtComposingText.getText().toString()));

        if ((m_chatActivity != null) && (m_chatActivity.IsChatSessionVisible()))
        {
            // Compares ids rather than references, so reselecting the same chat through another
            // wrapper keeps its session visible.
            if ((chatAct == null) || (chatAct.GetId() != m_chatActivity.GetId()))
                m_chatActivity.SetChatSessionVisible(false);
        }

        // Stopped before the new activity is assigned, and a pending typing-ended is sent to the
        // chat being left, so run() cannot send it to the chat that was just selected.
        if (m_typingTimer != null)
        {
            m_typingTimer.Stop();
            if (m_typingTimer.m_bShouldNotifyTypingEnded)
                m_typingTimer.SetShouldNotifyTypingEnded();
        }

        // Per-chat state from a previous chat or log is reset, so that nothing carries over to the
        // new selection.
        m_nlvLastVisiblePosition = -1;
        m_bIsSessionTerminatedForContributionId = false;
        m_strContributionId = null;
        // Only a log's subject is dropped; in basic mode RefreshTitle sets it from the contact.
        if (m_bIsLog)
            m_strSubject = null;
        m_bIsLog = false;
        // Read here on each switch, so a change to the account's auto-accept setting takes effect
        // the next time a chat is set.
        m_bIsAutoAccept = IsImAutoAcceptEnabled();
        m_chatActivity = chatAct;

        // With a null chat the old records stay in the list; SetChatLogMode, which calls this with
        // null, replaces the list instance right afterwards.
        if (m_chatActivity != null)
            m_vlstImRecords.EraseAll();

        if (m_chatActivity != null)
        {
            if (m_txtComposingText != null)
            {
                // Restores the draft that was stored in the chat the last time it was left.
                String composingField = m_chatActivity.GetComposingTxt().toString();
                if (composingField != null)
                    m_txtComposingText.setText(composingField);
                else
                    m_txtComposingText.setText("");
            }
            // Observers are started only while a chat is bound, because every callback filters on
            // GetChatActivityId.
            m_chatObserver.Start();
            m_fileTransferObserver.Start();

            // Fills the cleared list with the chat's stored records before the adapter is next
            // refreshed.
            m_chatActivity.GetMessages(m_vlstImRecords);
            m_bIsGroupChat = m_chatActivity.IsGroupChat();
        }
        else
        {
            m_chatObserver.Stop();
            m_fileTransferObserver.Stop();
            m_bIsGroupChat = false;
        }
        
        // Not animated, because switching chats should show or hide the bar at once.
        RefreshShowChatComposingBar(false);
        setHasOptionsMenu(true);
    }

    /**
     * Shows a past conversation read-only. It first unbinds any live chat through
     * SetChatActivity(null), which also stops both observers, and then sets m_bIsLog so that
     * RefreshShowChatComposingBar keeps the bar hidden. A non-empty extra on the event is treated
     * as a group contribution id: the group conversation is loaded and checked for termination
     * records. Otherwise the conversation is loaded by peer as a one-to-one chat.
     */
    public void SetChatLogMode(SActivityLogEvent chatLogEvent)
    {
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();

        SetChatActivity(null);
        m_nlvLastVisiblePosition = -1;
        m_bIsLog = true;
        // A fresh list replaces the one SetChatActivity(null) left filled; the adapter reads the
        // field itself, so it follows the new instance.
        m_vlstImRecords =  new CVListSImRecord();
        m_chatLogEvent = chatLogEvent;

        // A non-empty extra selects the group path, for example a log event carrying a
        // contribution id; an empty extra selects the peer path.
        if(m_chatLogEvent.getExtra().CStr().length() > 0)
        {
           CSFoneClientManager.Instance().GetImSessionConversationFromContributionId(m_chatLogEvent.getExtra(), m_vlstImRecords);
           CVListSImRecord vlstImTerminatedRecords = new CVListSImRecord();
           
           CSFoneClientManager.Instance().GetImSessionTerminatedFromContributionId(m_chatLogEvent.getExtra(), vlstImTerminatedRecords);
           
           // A single termination record is enough to mark the session terminated, which lets
           // ShowReconnectGroupChatMenuOption offer the reconnect item.
           if(vlstImTerminatedRecords.GetSize() > 0)
               m_bIsSessionTerminatedForContributionId = true;
           
           m_strContributionId = m_chatLogEvent.getExtra().CStr();
           m_bIsGroupChat = true;
        }
        else
        {
           CSFoneClientManager.Instance().GetImSessionConversationFromPeer(m_chatLogEvent.getPeer(), m_vlstImRecords);
           m_bIsGroupChat = false;
           m_bIsSessionTerminatedForContributionId = false;
           m_strContributionId = null;
        }
        
        // The subject is taken from the event's free text and later passed to
        // StartGroupChatSession when reconnecting; an empty text leaves it null, and the reconnect
        // call then sends an empty subject.
        if(!m_chatLogEvent.getFreeText().IsEmpty())
           m_strSubject = m_chatLogEvent.getFreeText().CStr();
        else
           m_strSubject = null;

        RefreshShowChatComposingBar(false);
        setHasOptionsMenu(true);
    }

    public int GetChatActivityId()
    {
        // Returns 0 when no chat is bound; observer callbacks compare event ids against this
        // value.
        return ((m_chatActivity != null) ? m_chatActivity.GetId() : 0);
    }
    
    public CChatActivity GetChatActivity()
    {
        return m_chatActivity;
    }
    
    public boolean IsLog()
    {
        return m_bIsLog;
    }

    public IContact GetContact()
    {
        return m_contact;
    }
    
    /**
     * Replaces the contact, asks the new one to refresh its capabilities, and refreshes the title.
     * In basic mode, RefreshTitle also overwrites m_strSubject with the contact's display name.
     * Passing null, as onDetach does, clears the title.
     */
    public void SetContact(IContact contact)
    {
        if (m_contact != null)
            m_contact = null;

        m_contact = contact;
        if (m_contact != null)
            m_contact.RefreshCapabilities();

        RefreshTitle();
    }
    
    /**
     * Refreshes the list only when the fragment has a view. For a live chat it first marks new
     * messages as seen. If an observer set m_bNewMessage, it then posts a scroll to the last row.
     * The scroll is posted so that it runs after the list has processed the data change, which
     * makes getCount include the appended record.
     */
    public void UpdateMessageList()
    {
        final ListView lv = ((getView() != null) ? (ListView) getView().findViewById(android.R.id.list) : null);
        if (lv != null)
        {
            if (m_chatActivity != null)
                m_chatActivity.NewMessagesSeen();

            // m_adapter is created in onAttach, before any view exists, so it is set whenever the
            // list view was found above.
            m_adapter.Refresh();

            if (m_bNewMessage)
            {
                lv.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        lv.setSelection(m_adapter.getCount() - 1);
                        // Cleared only after the scroll has run, so that a later refresh without
                        // new messages does not jump to the bottom.
                        m_bNewMessage = false;
                    }
                });
            }
        }
    }
    
    /**
     * Unlike getListView, this returns null when the fragment has no view and logs the case, so
     * callers must check the result.
     */
    public ListView GetListView()
    {
        ListView listView = null;

        if(getView() != null)
            listView = (ListView) getView().findViewById(android.R.id.list);
        else
            CTrace.L2(this, "GetListView-View is null.");

        return listView;
    }
    
    public void SetMode(EMode eMode)
    {
        // Only stores the mode; the title, menu and composing bar use it the next time they are
        // refreshed, so set it before the view is created or refresh those parts afterwards.
        m_eMode = eMode;
    }

    /**
     * Casts the host to IFragChatListener and throws a ClassCastException naming the host if the
     * cast fails. The adapter and typing timer are created anew on every attach, before
     * onActivityCreated binds them to the list and the composing field. If a chat was set before
     * attaching, its observers are restarted here because onDetach stopped them.
     */
    @Override
    public void onAttach(Activity activity)
    {
        try
        {
            m_listener = (IFragChatListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement IFragChatListener");
        }        

        m_typingTimer = new CTypingTimer();
        m_adapter = new CChatListAdapter();

        if (m_chatActivity != null)
        {
            m_chatObserver.Start();
            m_fileTransferObserver.Start();
        }

        super.onAttach(activity);
    }

    /**
     * Undoes onAttach: stops both observers, drops the adapter and timer, and clears the records
     * and the contact, so a later attach starts from an empty list unless a chat is set again.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();

        m_chatObserver.Stop();
        m_fileTransferObserver.Stop();
        m_adapter = null;
        m_vlstImRecords.EraseAll();
        m_typingTimer = null;
        SetContact(null);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout must provide android.R.id.list, which is required for a list fragment, plus
        // the composing bar, send and emoticon buttons, the touch layer, the typing label and the
        // title view used below.
        return inflater.inflate(R.layout.cfragchat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Runs after onAttach, so m_adapter and m_typingTimer already exist when they are bound
        // here.
        super.onActivityCreated(savedInstanceState);

        // Removes the divider drawable but keeps a 10 pixel gap between rows as spacing between
        // bubbles.
        getListView().setDivider(null);
        getListView().setDividerHeight(10);
        // Normal transcript mode together with stacking from the bottom makes new rows appear at
        // the bottom, and the list follows them only when the last row was already visible.
        getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        getListView().setStackFromBottom(true);           
        setListAdapter(m_adapter);

        View rootView = getView();

        m_btnSend = (Button) rootView.findViewById(R.id.btnFragChatSend);
        m_btnSend.setOnClickListener(this);
        // Stays disabled until the typing timer sees non-empty text in the composing field.
        m_btnSend.setEnabled(false);
        
        // Touching the area outside the composing field removes focus from it, through onTouch
        // below.
        rootView.findViewById(R.id.layoutTouch).setOnTouchListener(this);
        
        m_txtComposingText = (EditText) rootView.findViewById(R.id.txtFragChatComposing);
        // The typing timer acts as the TextWatcher: it enables the send button and sends typing
        // notifications as the text changes.
        m_txtComposingText.addTextChangedListener(m_typingTimer);
        
        // Touching the composing field scrolls the conversation to its last row. The scroll is
        // posted so that it runs after the touch has been handled, and the listener returns false
        // so the EditText still gets its normal touch handling.
        m_txtComposingText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                GetListView().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        GetListView().setSelection(m_adapter.getCount()- 1);
                    }
                });
                
                return false;
            }
        });

        m_textViewTitle = (TextView) rootView.findViewById(R.id.TextView_Title);
        // Called here because SetContact may have run before the title view existed.
        RefreshTitle();
    }

    /**
     * Reads the registration state first, because RefreshShowChatComposingBar checks m_eState in
     * basic mode. For a live chat it clears the chat's notification, restores the draft with
     * emoticons shown as images, marks the session visible, reloads messages, shows who is typing
     * and tells the host if the chat's contact differs from m_contact. It then refreshes the list
     * and may restore the scroll position saved in onPause.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        m_eState = CRegistration.Instance().GetState();
        CRegistration.Instance().AddListener(this);
        
        if (m_chatActivity != null)
        {
            CNotificationBar.Instance().ClearNotification(m_chatActivity);
            String composingField = m_chatActivity.GetComposingTxt().toString();
            if (composingField != null)
            {
                Spannable spannableMessage = EmoticonsParser.ConvertCharactersToImages(getActivity(), composingField);
                m_txtComposingText.setText(spannableMessage);
            }
            else
                m_txtComposingText.setText("");

            m_chatActivity.SetChatSessionVisible(true);
            // Reloads the chat's records into the list the adapter reads, before UpdateMessageList
            // refreshes it below.
            m_chatActivity.GetMessages(m_vlstImRecords);
            // Called here because TypingParticipantsChanged does nothing unless the fragment is
            // resumed, so updates that arrived while paused are caught up now.
            TypingParticipantsChanged(m_chatActivity.GetTypingParticipants());
            
            CDatabaseContacts.ValidateContactFromActivity(m_chatActivity);
            
            // This is a reference comparison: the host is told whenever the chat's contact is a
            // different object from m_contact.
            if ((m_contact != null) && (m_contact != m_chatActivity.GetContactInfo().GetContact()))
                m_listener.EvChatContactChanged(m_chatActivity);
        }

        // Registers for EvDateChanged so that date labels in the bubbles are redrawn when the date
        // changes.
        CTimerManager.Instance().AddListener(this);

        UpdateMessageList();
        RefreshShowChatComposingBar(false);
            
        // The restore runs only when a position was saved and it was not the last row; a saved
        // last row is already shown by stacking from the bottom. Example: with 20 rows, a saved
        // position of 12 is restored, while 19 is skipped.
        if(m_nlvLastVisiblePosition > -1 && m_nlvLastVisiblePosition < m_adapter.getCount() - 1 && m_state != null)
        {
            getListView().onRestoreInstanceState(m_state);
            
            // If restoring the list state did not bring the saved row to the bottom edge, a
            // delayed fallback selects a row computed from the current visible span.
            if (getListView().getLastVisiblePosition() != m_nlvLastVisiblePosition)
            {
                getListView().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ListView lv = GetListView();
                        if(lv != null)
                        {
                            int nFirst = lv.getFirstVisiblePosition();
                            int nLast  = lv.getLastVisiblePosition();
                            
                            // Example: saved row 12 while rows 5 to 11 are visible gives 12 - 6 =
                            // 6, so row 6 becomes the first row and the window ends near row 12. A
                            // saved row of 3 gives -3, which is clamped to 0.
                            int nSelection = m_nlvLastVisiblePosition - (nLast - nFirst);
                            if(nSelection < 0)
                                nSelection = 0;
                            lv.setSelection(nSelection);
                        }
                    }
                }, ms_nDELAY_VALUE);
            }
        }        
    }
    
    /**
     * Removes the timer and registration listeners first, so no callbacks arrive while paused. It
     * then stores the draft in the chat, marks the session hidden, saves the scroll position and
     * list state for onResume, drops the cached avatar and hides the keyboard.
     */
    @Override
    public void onPause()
    {
        CTimerManager.Instance().RemoveListener(this);

        CRegistration.Instance().RemoveListener(this);

        if (m_chatActivity != null)
        {
            m_chatActivity.SetComposingTxt(new CString(m_txtComposingText.getText().toString()));
            m_chatActivity.SetChatSessionVisible(false);
        }

        // onResume uses these two values to return to the same place in the conversation.
        m_nlvLastVisiblePosition = getListView().getLastVisiblePosition();
        m_state = getListView().onSaveInstanceState();
        
        // Drops the cached own photo and its database observer; the photo is read again the next
        // time a bubble needs it.
        m_localAvatarHelper.OnPause();

        CActCommonHelper.HideKeyboard(getListView());

        super.onPause();
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
    {
        // The base menu is inflated first, and the items from it are then updated. The
        // add-participant and reconnect menus are inflated into it only when their conditions
        // hold.
        inflater.inflate(R.menu.cfragchat, menu);
        
        UpdateCloseChatMenuOption(menu);
        UpdateClearChatMenuOption(menu);
        ShowAddParticipantsMenuOption(menu, inflater);
        ShowReconnectGroupChatMenuOption(menu, inflater);
    }
     
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Stays true for the items handled here; other items fall through to the superclass.
        boolean bRes = true;
        int nItemId = item.getItemId();

        if (nItemId == R.id.menEndChat)
        {
            EndChat();
        }
        else if (nItemId == R.id.menu_item_add_participant)
        {
            ShowGroupChatContactPicker();
        }
        else if(nItemId == R.id.menu_item_reconnect_groupchat)
        {
            // Reconnecting needs registration in either the call-allowed or the call-not-allowed
            // state; in any other state a dismissable server-unreachable notification is shown
            // instead.
            if(m_eState == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED || m_eState == CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED)
                ShowGroupChatReconnectSession();
            else
            {
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_CALL_ERROR, CNotificationDialog.EDialogType.eDISMISS,
                        getActivity().getResources().getString(R.string.RegistrationErrorServerUnreachableTitle), 
                        getActivity().getResources().getString(R.string.RegistrationErrorServerUnreachable), null);
            }
        }
        else if(nItemId == R.id.menClearChat)
        {
            // Clearing asks for confirmation first; on OK, the stored conversation and the local
            // list are both erased and the list is refreshed.
            if(m_chatActivity != null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.GeneralClear)).setCancelable(true)
                .setPositiveButton(getString(R.string.GeneralOk), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Checked again because the chat may have been unbound while the dialog
                        // was open.
                        if (m_chatActivity != null)
                        {
                            m_chatActivity.EraseConversation();
                            m_vlstImRecords.EraseAll();
                            UpdateMessageList();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.GeneralCancel), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
        else
        {
            bRes = super.onOptionsItemSelected(item);
        }

        return bRes;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stores only the chat id and not the chat; the keys here are read back by the host and by
        // RefreshScrollPosition.
        if(m_chatActivity != null)
            outState.putSerializable("chatActivity", m_chatActivity.GetId());
        
        outState.putInt("chatListViewLastVisiblePosition", GetListView().getLastVisiblePosition());
        outState.putParcelable("chatListInstanceState", GetListView().onSaveInstanceState());
        
        // A log is restored from its event, which is stored only in log mode.
        if(m_bIsLog)
            outState.putSerializable("logEvent", m_chatLogEvent);

        if (m_txtComposingText != null)
            outState.putString("composingText", m_txtComposingText.getText().toString());
        outState.putBoolean("composingFocus", m_txtComposingText.hasFocus());
        
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Called with the saved bundle to seed the scroll restore in onResume; missing keys give -1,
     * which disables the restore.
     */
    public void RefreshScrollPosition(Bundle savedInstanceState)
    {
        if(savedInstanceState != null)
        {
            m_nlvLastVisiblePosition = savedInstanceState.getInt("chatListViewLastVisiblePosition", -1);
            m_state = savedInstanceState.getParcelable("chatListInstanceState");
        }
    }

    @Override
    public void onClick(View v)
    {
        // A view carrying an SImRecord tag is an element of a message row, such as a file preview,
        // a file caption or a data-collaboration bubble. Views without a tag are dispatched by id
        // to the emoticon or send button.
        if (v.getTag() != null)
        {
            if (v.getTag() instanceof SImRecord)
            {
                SImRecord imRecord = (SImRecord) v.getTag();                
                // File records are handed to the host with their path and text, so that the host
                // can show the file.
                if (imRecord.getType() == EImRecordType.eIM_TYPE_FILE)
                {
                    m_listener.EvChatImageClicked(imRecord.getPath().CStr(), imRecord.getText().CStr());
                }
                else if (imRecord.getType() == EImRecordType.eIM_TYPE_DATA_COLLABORATION)
                {
                    // A data-collaboration link is built from the logged-in contact and the
                    // record; each failure step is only traced, and the user sees nothing.
                    if (CPresenceManager.Instance().GetLoggedInContact() != null)
                    {
                        CString cstrUri = new CString("");
                        if (CSFoneUiHelper.CreateDataCollaborationUri(CPresenceManager.Instance().GetLoggedInContact().GetBuddy(), imRecord, cstrUri))
                        {
                            if(!CUriHelper.OpenInBrowser(getActivity(), cstrUri.CStr()))
                                CTrace.L2(this, "onClick-Fail to open the URI");
                        }
                        else
                            CTrace.L2(this, "onClick-Fail to create data collaboration URI.");
                    }
                    else
                        CTrace.L2(this, "onClick-Loggedin contact is null.");
                }
            }
            else 
                CTrace.L2(this, "onClick-Tag is not a SImRecord");
        }
        else if (v.getId() == R.id.btnFragChatEmoticon)
        {
            // The picker is shown under m_strEmoticonTag, and picks arrive through
            // EventEmoticonSelected.
            CEmoticonPickerDialog emoticonDialog = new CEmoticonPickerDialog();
            emoticonDialog.show(getFragmentManager(), m_strEmoticonTag);
            emoticonDialog.SetListener(this);            
        }
        else if (v.getId() == R.id.btnFragChatSend)
        {
            // Empty text is ignored, although the typing timer already keeps the send button
            // disabled in that case.
            String strText = m_txtComposingText.getText().toString();
            if (strText.length() > 0)
            {
                // Sends typing-ended and stops the timer before the message goes out, so that no
                // typing notice follows the sent text.
                m_typingTimer.SetShouldNotifyTypingEnded();
                m_typingTimer.Stop();
                
                if (m_chatActivity != null)
                {
                    m_chatActivity.SendMessage(new CString(strText));
                }
                else
                {
                    // Reached when the bar is shown without a chat, which
                    // RefreshShowChatComposingBar allows only when auto-accept is off. The chat is
                    // obtained from CActivityList for m_contact, so a contact must have been set.
                    // SetChatActivity overwrites the field with the new chat's draft, which is why
                    // the field is cleared only after sending.
                    CChatActivity chatActivity = CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(null, m_contact), true);
                    SetChatActivity(chatActivity);
                    m_chatActivity.SetChatSessionVisible(true);
                    m_chatActivity.SendMessage(new CString(strText));
                }

                m_txtComposingText.setText("");

                // The warning toast is shown only for one-to-one chats, when IsWarnSF reports that
                // the account asks for it and the contact is offline.
                if (!m_bIsGroupChat && IsWarnSF())
                    Toast.makeText(getActivity(), getActivity().getString(R.string.SphereChatControllerNavControllerWarnSF), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onLongClick(View viewBubble)
    {
        boolean bHandled = false;
        // The tag was set by the adapter to the row's record; a null tag leaves the long click
        // unhandled.
        SImRecord imRecord = (SImRecord) viewBubble.getTag();
        if (imRecord != null)
        {
            // Files that are not in error get the image copy menu; every other record, including a
            // failed file, gets the copy and resend menu from ShowMenu.
            if (imRecord.getType() == EImRecordType.eIM_TYPE_FILE && imRecord.getStatus() != EImRecordStatus.eIM_STATUS_ERROR)
            {
                CFileTransferHelper.ShowImageCopyMenu(getActivity(), imRecord.getPath().CStr(), imRecord.getText().CStr());
            }
            else
            {
                ShowMenu(imRecord);
            }
            bHandled = true;
        }

        return bHandled;
    }

    /**
     * Removes focus from the composing field when the user touches outside it. performClick keeps
     * click handling on the view consistent with the touch, and returning false lets the touch
     * continue to the views below.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        m_txtComposingText.clearFocus();
        v.performClick();
        return false;
    }

    @Override
    public void EventEmoticonSelected(ArrayList<Integer> lstEmoticonResourceId)
    {
        for (int nEmoticonResourceId : lstEmoticonResourceId)
        {
            // The selection start is read again for each emoticon, so several picks are each
            // inserted at the position the cursor has after the previous insertion.
            int nCursor = m_txtComposingText.getSelectionStart();
            Spannable spannableMessage = EmoticonsParser.ConvertCharactersToImages(getActivity(), EmoticonsParser.GetStringForEmoticon(nEmoticonResourceId));
            m_txtComposingText.getEditableText().insert(nCursor, spannableMessage);
        }
    }

    @Override
    public void EvGroupActivitySelectedParticipants(ArrayList<CContactId> contacts, CGroupActivityContactPicker.EGroupActivityType groupActivity, String strSubject)
    {
        // Only chat picks start a session; a new group chat gets the picked contacts and subject,
        // with no group peer and no contribution id.
        if(groupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT)
            CSessionManager.Instance().StartGroupChatSession(contacts, strSubject, null, null);
    } 

    /**
     * Stores the new registration state, which the reconnect action and the basic-mode
     * composing-bar check compare against; in basic mode the bar is also refreshed with the fade
     * animation.
     */
    @Override
    public void EventRegistrationStateChanged(CRegistration.EState eState)
    {
        if (m_eMode == EMode.eMODE_BASIC)
            RefreshShowChatComposingBar(true);
        m_eState = eState;
    }

    @Override
    public void EventRegistrationStatusReceived(ERegistrationStatus eStatus) {}

    /**
     * The refresh is posted with runOnUiThread, so the list and its date labels are updated on the
     * UI thread.
     */
    @Override
    public void EvDateChanged()
    {
        getActivity().runOnUiThread(new Runnable()
        {
            public void run()
            {
                UpdateMessageList();
            }
        });
    }
    
    /**
     * Every callback first checks that the event is about the bound chat by comparing ids with
     * GetChatActivityId, so events for other chats are ignored.
     */
    private CChatActivityObserver m_chatObserver = new CChatActivityObserver()
    {
        @Override
        public void EvContactChange(CActivity act)
        {
            if(act.GetId() == GetChatActivityId())
            {
                m_listener.EvChatContactChanged(act);
                m_adapter.Refresh();
            }
        }
    
        @Override
        public void EvDeleteActivity(CActivity act)
        {
            if(act.GetId() == GetChatActivityId())
                SetChatActivity(null);
        }
    
        @Override
        public void EvNewMessage(CChatActivity chatAct, SImRecord rstMessage)
        {
            // A record is appended only if the list is empty or its id is higher than the last
            // record's id. This skips records that GetMessages already loaded: if the list ends
            // with id 41, an event for 41 is ignored and one for 42 is appended.
            if(chatAct.GetId() == GetChatActivityId() && (m_vlstImRecords.GetSize() == 0 || rstMessage.getId() > m_vlstImRecords.GetAt(m_vlstImRecords.GetSize() - 1).getId()))
            {
                m_vlstImRecords.Append(rstMessage);
                m_bNewMessage = true;
                UpdateMessageList();
            }
        }
        
        @Override
        public void EvUpdateMessage(CChatActivity chatAct, SImRecord rstMessage)
        {
            if(chatAct.GetId() == GetChatActivityId())
            {
                // Scans from the last record backwards, checking indexes size-1 down to 0. The
                // first match is erased and the new record is inserted at the same index, so the
                // order is kept. An update with no matching id is ignored.
                long nIndex = m_vlstImRecords.GetSize();
                while (nIndex-- > 0)
                {
                    if (rstMessage.getId() == m_vlstImRecords.GetAt(nIndex).getId())
                    {
                        m_vlstImRecords.Erase(nIndex);
                        m_vlstImRecords.Insert(nIndex, 1, rstMessage);
                        // An update also sets the scroll flag, so the list jumps to the last row
                        // after a status change.
                        m_bNewMessage = true;
                        UpdateMessageList();
                        break;
                    }
                }
            }
        }
    
        @Override
        public void EvRefreshChatNeeded(CChatActivity chatAct) {}
        
        // A terminated chat hides the composing bar with a fade when it is a group chat, and the
        // reconnect item is recomputed.
        @Override
        public void EvChatTerminated(CChatActivity chatAct)
        {
            if(chatAct.GetId() == GetChatActivityId())
            {
                RefreshShowChatComposingBar(true);
                // Null arguments make ShowReconnectGroupChatMenuOption only recompute visibility
                // on the item remembered from the last menu build.
                ShowReconnectGroupChatMenuOption(null, null);
            }
        }
        
        @Override
        public void EvTypingParticipantsUpdated(CChatActivity chatActivity, CVectorCString pvecTypingParticipants)
        {
            if(chatActivity != null && chatActivity.GetId() == GetChatActivityId())
                TypingParticipantsChanged(pvecTypingParticipants);
        }
    
        @Override
        public void EvChatResumed(CChatActivity chatActivity)
        {
            if(chatActivity != null && chatActivity.GetId() == GetChatActivityId())
            {
                RefreshShowChatComposingBar(true);
                ShowReconnectGroupChatMenuOption(null, null);
            }
        }
    };

    
    /**
     * Only new file-transfer activities that belong to the bound chat cause a refresh, and they
     * also scroll to the bottom.
     */
    private CFileTransferActivityObserver m_fileTransferObserver = new CFileTransferActivityObserver()
    {
        @Override
        public void EvNewActivity(CActivity activity)
        {
            if (activity.GetActivityType() == EActivityType.eAT_FILE_TRANSFER)
            {
                // Builds a file-transfer wrapper over the same native object through the SWIG
                // pointer constructor; the false ownership flag means this wrapper does not free
                // that object.
                CFileTransferActivity fileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(activity), false);
                CChatActivity chatActivity = fileTransferActivity.GetChatActivity();

                if ((chatActivity != null) && (chatActivity.GetId() == GetChatActivityId()))
                {
                    m_bNewMessage = true;
                    UpdateMessageList();
                }
            }
        }
    };
    
    /**
     * Terminates the session of a bound chat and then tells the host the chat is finished; the
     * host is told even when no chat is bound.
     */
    private void EndChat()
    {
        if (m_chatActivity != null)
        {
            m_chatActivity.TerminateChatSession();
        }
        m_listener.EvChatFinished();
    }
    
    /*
     * Get the first name of the typing participant at the given index,
     * or its phone number when no contact matches.
     */
    private String GetContactName(CVectorCString pvecstrTypingParticipants, int nIndex)
    {
        // Cleans the participant's number before the lookup, so that different formats of the same
        // number can match a contact entry.
        String strPhone = CSFoneUiHelper.GetCleanPhoneNumber(pvecstrTypingParticipants.GetAt(nIndex).CStr(), true, true).CStr();
        CDatabaseContacts.CEntry entry = CDatabaseContacts.LookUpAll(strPhone, null);
        if (entry != null)
        {
            strPhone = entry.GetContactId().GetIContact().GetAttribute(IContact.EAttributeType.eNAME_FIRST);
        }
        return strPhone;
    }
    
    /**
     * Shows or hides the "is typing" label, but only while resumed; onResume calls this again, so
     * updates that arrive while paused are caught up. Group chats name one or two typers, or name
     * the last typer plus a count of the others. One-to-one chats show m_contact's first name,
     * whatever string the participant list holds.
     */
    private void TypingParticipantsChanged(CVectorCString pvecstrTypingParticipants)
    {
        if (isResumed())
        {
            TextView txtTyping = (TextView) getView().findViewById(R.id.textViewFragChatParticipantsTyping);
            
            if ((pvecstrTypingParticipants != null) && (pvecstrTypingParticipants.GetSize() > 0))
            {
                // Group handling reads the bound chat, so a non-empty list is expected only while
                // a chat is bound.
                if(m_chatActivity.IsGroupChat())
                {
                    txtTyping.setVisibility(View.VISIBLE);
                    if (pvecstrTypingParticipants.GetSize() == 1)
                    {
                        String strName = GetContactName(pvecstrTypingParticipants, 0);
                        txtTyping.setText(getActivity().getApplicationContext().getString(R.string.ChatIsTypingOneParticipant, strName));
                    }
                    else if (pvecstrTypingParticipants.GetSize() == 2)
                    {
                        String strNameFirst = GetContactName(pvecstrTypingParticipants, 0);
                        String strNameSecond = GetContactName(pvecstrTypingParticipants, 1);
                        txtTyping.setText(getActivity().getApplicationContext().getString(R.string.ChatIsTypingTwoParticipants, strNameFirst, strNameSecond));
                    }
                    else if (pvecstrTypingParticipants.GetSize() > 2)
                    {
                        // Example: 4 typers give nOthers = 3, so the last name is read from index
                        // 3 and the text reads that name plus 3 others.
                        int nOthers = (int) (pvecstrTypingParticipants.GetSize() - 1);
                        String strNameLast = GetContactName(pvecstrTypingParticipants, nOthers);
                        txtTyping.setText(getActivity().getApplicationContext().getString(R.string.ChatIsTypingMoreTwoParticipants, strNameLast, nOthers));
                    }
                }
                else
                {
                    txtTyping.setVisibility(View.VISIBLE);
                    txtTyping.setText(getActivity().getApplicationContext().getString(R.string.ChatIsTypingOneParticipant, m_contact.GetAttribute(IContact.EAttributeType.eNAME_FIRST)));
                }
            }
            else
            {
                // An empty or null list hides the label completely.
                txtTyping.setVisibility(View.GONE);
            }
        }
    }

    private void ShowGroupChatContactPicker()
    {
        ArrayList<CContactId> lstContacts = new ArrayList<CContactId>();
        
        // Pre-selects the current chat's contact in the picker; the menu item that leads here is
        // added only when a chat is bound.
        lstContacts.add(m_chatActivity.GetContactInfo().GetContact().GetId());
        CGroupActivityContactPicker.Show(getActivity(), R.string.ContactsGroupChatTitle, CFragChat.this, null, lstContacts, CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT);
    }

    /**
     * Starts a new group chat with the participants who were added to the earlier session. It
     * passes the subject (empty if none), the group peer taken from the first peer record, and the
     * contribution id. Added peers with no contact entry are dropped, and if none can be resolved,
     * nothing is started.
     */
    private void ShowGroupChatReconnectSession()
    {
        CTrace.Entry(this, "ShowGroupChatReconnectSession");

        String strSubject = "";
        if(m_strSubject != null && !m_strSubject.isEmpty())
            strSubject = m_strSubject;

        CVListSImRecord vlstImRecords = new CVListSImRecord();
        String           strContributionId = m_strContributionId;
        // The log's contribution id is preferred; when it is null or empty, the bound chat's id is
        // used instead.
        if(m_chatActivity != null && (strContributionId == null || strContributionId.length() == 0))
            strContributionId = m_chatActivity.GetGroupContributionId().CStr();
        
        String strGroupSessionPeer = "";

        // Only the first returned record's peer is used as the group session peer; an empty result
        // leaves the peer as an empty string.
        CSFoneClientManager.Instance().GetImGroupSessionPeerFromContributionId(new CString(strContributionId), vlstImRecords);
        if(vlstImRecords.GetSize() > 0 && vlstImRecords.GetAt(0).getPeer() != null)
            strGroupSessionPeer = vlstImRecords.GetAt(0).getPeer().CStr();

        // The same list is cleared and reused for the second query.
        vlstImRecords.EraseAll();

        CSFoneClientManager.Instance().GetImSessionPeerAddedFromContributionId(new CString(strContributionId), vlstImRecords);

        ArrayList<CContactId> contacts = new ArrayList<CContactId>();
        // Each added peer is resolved to the first matching contact entry; peers without an entry
        // or contact id are skipped.
        for(int uIndex = 0; uIndex < vlstImRecords.GetSize(); uIndex++)
        {
            ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(vlstImRecords.GetAt(uIndex).getPeer().CStr());
            if(lstEntries != null && lstEntries.size() > 0)
            {
                CDatabaseContacts.CEntry entry = lstEntries.get(0);
                CContactId contactId = entry.GetContactId();
                
                if(contactId != null)
                    contacts.add(contactId);
            }
        }

        // With no resolved contacts, nothing is started and the user is not told.
        if(contacts.size() > 0)
            CSessionManager.Instance().StartGroupChatSession(contacts, strSubject, strGroupSessionPeer, strContributionId);

        CTrace.Exit(this, "ShowGroupChatReconnectSession");
    }
    
    /**
     * Basic mode hides the end-chat item. RCS mode shows it with a quit title for group chats and
     * a terminate title otherwise, including when no chat is bound.
     */
    private void UpdateCloseChatMenuOption(Menu menu)
    {
        MenuItem closeChatMenuItem = menu.findItem(R.id.menEndChat);
        if (closeChatMenuItem != null)
        {
            if (m_eMode == EMode.eMODE_BASIC)
            {
                closeChatMenuItem.setVisible(false);
            }
            else
            {
                closeChatMenuItem.setVisible(true);
                if ((m_chatActivity != null) && (m_chatActivity.IsGroupChat()))
                    closeChatMenuItem.setTitle(R.string.SphereChatControllerActionSheetButtonQuit);
                else
                    closeChatMenuItem.setTitle(R.string.SphereChatControllerActionSheetButtonTerminate);
            }
        }
    }

    private void UpdateClearChatMenuOption(Menu menu)
    {
        // Clearing is offered only in basic mode while a chat is bound.
        MenuItem clearChatMenuItem = menu.findItem(R.id.menClearChat);
        if(clearChatMenuItem != null)
            clearChatMenuItem.setVisible(m_eMode == EMode.eMODE_BASIC && m_chatActivity != null);
    }
    
    /**
     * The add-participant menu is inflated only for a bound one-to-one chat whose active account
     * has a non-empty ad hoc conference factory username.
     */
    private void ShowAddParticipantsMenuOption(Menu menu, MenuInflater inflater)
    {
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        if(settings != null && m_chatActivity != null)
        {
            CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
            if(accountSettings != null)
            {
                String strImUsername = accountSettings.GetAdHocImConferenceFactoryUsername().CStr();
                if(strImUsername != null && strImUsername.length() != 0)
                    if(!m_bIsGroupChat)
                        inflater.inflate(R.menu.cfraggroupchatparticipant_menu, menu);
            }
        }
    }
    
    /**
     * Plays two roles. From onCreateOptionsMenu it inflates the reconnect item hidden and
     * remembers it. From observers, called with nulls, it only recomputes the visibility of the
     * remembered item. The item is shown for a terminated group session that has added-peer
     * records, when the account has a conference factory username.
     */
    private void ShowReconnectGroupChatMenuOption(Menu menu, MenuInflater inflater)
    {
        if(menu != null && inflater != null)
        {
            inflater.inflate(R.menu.cfraggroupchatreconnect_menu, menu);
            m_menuItemReconnect = menu.findItem(R.id.menu_item_reconnect_groupchat);
            if(m_menuItemReconnect != null)
                m_menuItemReconnect.setVisible(false);
        }
        
        boolean bShowReconnect = false;
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        // The session counts as terminated either by the log's termination flag or, when that flag
        // is false, by a bound chat reporting IsTerminated.
        if (settings != null && m_bIsGroupChat && (m_bIsSessionTerminatedForContributionId || 
                !m_bIsSessionTerminatedForContributionId && m_chatActivity != null && m_chatActivity.IsTerminated()))
        {
            CVListSImRecord vlstImRecords = new CVListSImRecord(); 
            // The contribution id for the lookup comes from the log when no chat is bound, and
            // from the chat otherwise.
            if(m_chatActivity == null)
                CSFoneClientManager.Instance().GetImSessionPeerAddedFromContributionId(new CString(m_strContributionId), vlstImRecords);
            else
                CSFoneClientManager.Instance().GetImSessionPeerAddedFromContributionId(m_chatActivity.GetGroupContributionId(), vlstImRecords);

            // Without any added-peer record there is nobody to reconnect with, so the item stays
            // hidden.
            if(vlstImRecords.GetSize() > 0)
            {
                CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
                if(accountSettings != null)
                {
                    String strImUsername = accountSettings.GetAdHocImConferenceFactoryUsername().CStr();
                    if(strImUsername != null && strImUsername.length() != 0)
                        bShowReconnect = true;
                }
            }
        }

        if(m_menuItemReconnect != null)
            m_menuItemReconnect.setVisible(bShowReconnect);
    }

    /**
     * Decides whether the composing bar shows: not in a log, a chat is bound or auto-accept is
     * off, and the chat is not a terminated group chat. Basic mode also requires a registered
     * state. Example: a one-to-one chat in basic mode while unregistered hides the bar. The method
     * also refreshes m_settings and the emoticon button. Showing is instant, while hiding may fade
     * out over 500 ms when bAnimate is set.
     */
    private void RefreshShowChatComposingBar(boolean bAnimate)
    {
        boolean bShow = (!m_bIsLog && (m_chatActivity != null || !m_bIsAutoAccept)
                && !(m_chatActivity != null && m_chatActivity.IsGroupChat() && m_chatActivity.IsTerminated()));

        if (bShow && m_eMode == EMode.eMODE_BASIC &&
            m_eState != CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED && m_eState != CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED)
        {
            bShow = false;
        }

        CTrace.L4(this, "RefreshShowChatComposingBar-Show=" + bShow);

        View rootView = getView();
        if(rootView != null)
        {
            ImageButton emoticonBtn = (ImageButton) rootView.findViewById(R.id.btnFragChatEmoticon);

            // Refreshed here because the adapter's bubble rows read the emoticon flag from this
            // field.
            m_settings = CSFoneClientManager.Instance().GetSettings();

            // With emoticons disabled, the button is hidden and its listener is removed, so
            // onClick cannot receive it.
            if(m_settings.IsIMEmoticonsEnabled())
            {
                emoticonBtn.setVisibility(View.VISIBLE);
                emoticonBtn.setOnClickListener(this);        
            }
            else
            {
                emoticonBtn.setVisibility(View.GONE);
                emoticonBtn.setOnClickListener(null);            
            }
        
            final View v = rootView.findViewById(R.id.llFragChatComposingBar);
            if (v != null)
            {
                // Clears any running fade before deciding visibility, so the new decision starts
                // from the view's current state.
                v.clearAnimation();
                
                // Visibility is changed only when it differs from the decision; hiding an already
                // hidden bar does nothing.
                if (bShow && (v.getVisibility() != View.VISIBLE))
                    v.setVisibility(View.VISIBLE);
                else if (!bShow && (v.getVisibility() == View.VISIBLE))
                {
                    // With animation, the bar stays visible until the fade ends and onAnimationEnd
                    // sets it to GONE.
                    if (bAnimate)
                    {
                        Animation fadeOut = new AlphaAnimation(1, 0);
                        fadeOut.setDuration(500);
                        fadeOut.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public void onAnimationStart(Animation animation) {}
                            @Override
                            public void onAnimationRepeat(Animation animation) {}
                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                                v.setVisibility(View.GONE);
                            }
                        });    
                        v.startAnimation(fadeOut);
                    }
                    else
                        v.setVisibility(View.GONE);
                }
            }
        }
    }
    
    private void RefreshTitle()
    {
        // Does nothing before onActivityCreated has found the title view; onActivityCreated calls
        // this again at that point.
        if (m_textViewTitle != null)
        {
            if (m_eMode == EMode.eMODE_BASIC)
            {
                if (m_contact != null)
                {
                    // In basic mode the subject follows the contact's display name, and the
                    // reconnect action later uses that subject.
                    m_strSubject = m_contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY);
                    m_textViewTitle.setText(m_strSubject);
                }
                else
                    m_textViewTitle.setText("");

                m_textViewTitle.setVisibility(View.VISIBLE);
            }
            else
                m_textViewTitle.setVisibility(View.GONE);
        }
    }
    
    //------------------------LongClick menu---------------------------------//
    protected void ShowMenu(final SImRecord imRecord)
    {
        // Builds a long-click menu with copy, resend and cancel entries; resend is added only for
        // outgoing records while a chat is bound. Entries are matched by their label text, so
        // cancel matches neither branch and only closes the dialog. A file record, or a record
        // with no bound chat, is resent as a new file transfer to m_contact; other records are
        // resent as text in the bound chat.
        final ArrayList<String> lstItems = new ArrayList<String>();

        lstItems.add(getString(R.string.SphereActionDetailsMessageCopyText));
        if (m_chatActivity != null && imRecord.getDirection() == EImRecordDirection.eIM_DIRECTION_OUTGOING)
            lstItems.add(getString(R.string.SphereActionDetailsMessageResend));

        lstItems.add(getString(R.string.GeneralCancel));
        // The array is final so that the click listener can map the index of the tapped entry back
        // to its label.
        final CharSequence[] items = (CharSequence[]) lstItems.toArray(new CharSequence[lstItems.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int nItem)
            {
                if(items[nItem].toString().compareTo(getString(R.string.SphereActionDetailsMessageCopyText)) == 0)
                {
                    CClipboardHelper.SetClipboardText(imRecord.getText().CStr(), getActivity());
                }
                else if (items[nItem].toString().compareTo(getString(R.string.SphereActionDetailsMessageResend)) == 0)
                {
                    if (imRecord.getType() == EImRecordType.eIM_TYPE_FILE || m_chatActivity == null)
                    {
                        // Create a new file transfer session
                        ArrayList<CContactId> lstContacts = new ArrayList<CContactId>();
                        // The file resend targets m_contact and needs it to be set; the path and
                        // the text come from the record.
                        lstContacts.add(m_contact.GetId());
                        
                        ArrayList<String> lstImagePath = new ArrayList<String>();
                        lstImagePath.add(imRecord.getPath().CStr());
                                
                        CSessionManager.Instance().StartNewFilesTransferSession(lstContacts, lstImagePath, imRecord.getText().CStr(), true, null);
                    }
                    else
                    {
                        // Sends the record's original text again as a new message in the bound
                        // chat.
                        m_chatActivity.SendMessage(imRecord.getText());
                    }
                }
            }
        });
        
        builder.create().show();
    }
    
    /**
     * True only when the active account has both the capability-always-on and the warning flags,
     * and the chat's contact is offline. It reads m_chatActivity, so it is called only after the
     * send path has a chat.
     */
    private boolean IsWarnSF()
    {
        boolean bIsWarnSFEnabled = false, bIsCapAlwaysOnEnabled = false;
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

        if (account != null)
        {
            bIsCapAlwaysOnEnabled = account.IsIMCapAlwaysOnEnabled();
            bIsWarnSFEnabled = account.IsIMWarnSFEnabled();
        }
        
        return bIsCapAlwaysOnEnabled && bIsWarnSFEnabled &&  m_chatActivity.GetContactInfo() != null &&  m_chatActivity.GetContactInfo().GetContact().GetPresenceState() == EPresenceState.eOFFLINE;
    }
    
    /**
     * Returns false when there are no settings or no active account, so a missing account counts
     * as auto-accept off.
     */
    private boolean IsImAutoAcceptEnabled()
    {
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        CSFoneAccountSettings accountSettings = ((settings != null) ? settings.GetActiveAccount() : null);

        return ((accountSettings != null) && (accountSettings.IsIMAutoAcceptEnabled()));
    }
    
    //--------------------Class for Progress Bar File Transfer-------------//
    class CFileTransferProgressUpdater implements CFileTransferBar.IFileTransferBarMgr
    {
        /**
         * Drives the progress row for one in-progress file record: the row keeps one updater in
         * its tag, and the updater owns a CFileTransferBar and a private observer. This field is
         * the tracked transfer; it is cleared when progress reaches 1.0, when the transfer
         * terminates or when it is deleted, and recycled rows replace it through SetActivity.
         */
        private CFileTransferActivity m_fileTransferActivity;
        private CFileTransferBar m_imageTransferBar = null;
        /**
         * Each callback first checks that the event is about the tracked transfer, so events for
         * other transfers are ignored.
         */
        private CFileTransferActivityObserver m_fileTransferObserverUpdater = new CFileTransferActivityObserver()
        {

            @Override
            public void EvTransferProgressed(CFileTransferActivity pFileTransfer, float fProgress)
            {
                if (m_fileTransferActivity != null && m_fileTransferActivity.GetId() == pFileTransfer.GetId())
                {
                    m_imageTransferBar.Update(m_fileTransferActivity);
                    // Full progress means no further updates are needed, so the observer is
                    // stopped and the transfer is dropped.
                    if (fProgress == 1.0f)
                    {
                        m_fileTransferObserverUpdater.Stop();
                        m_fileTransferActivity = null;
                    }
                }
            }

            @Override
            public void EvTransferTerminated(CFileTransferActivity pFileTransfer)
            {
                if (m_fileTransferActivity != null && m_fileTransferActivity.GetId() == pFileTransfer.GetId())
                {
                    // The bar is updated one last time so that it shows the final state before
                    // tracking stops.
                    m_imageTransferBar.Update(m_fileTransferActivity);
                    m_fileTransferObserverUpdater.Stop();
                    m_fileTransferActivity = null;
                }
            }

            @Override
            public void EvDeleteActivity(CActivity activity)
            {
                if (m_fileTransferActivity != null && m_fileTransferActivity.GetId() == activity.GetId())
                {
                    m_fileTransferObserverUpdater.Stop();
                    m_fileTransferActivity = null;

                    // A deleted transfer changes what the chat should show, so the whole list is
                    // refreshed.
                    UpdateMessageList();
                }

            }

            @Override
            public void EvContactChange(CActivity activity)
            {
                if (m_fileTransferActivity != null && m_fileTransferActivity.GetId() == activity.GetId())
                { 
                    // The host hears about contact changes on the transfer just as it does for
                    // chat contact changes.
                    m_listener.EvChatContactChanged(m_fileTransferActivity);
                    UpdateMessageList();
                }
            }
        };
        
        /**
         * Needs getActivity(), so it is built only from getView while attached; the bar stays
         * hidden until SetActivity gives it a transfer.
         */
        public CFileTransferProgressUpdater()
        {
            m_imageTransferBar = new CFileTransferBar(getActivity());
            m_imageTransferBar.SetManager(this);
            m_imageTransferBar.setVisibility(View.GONE);
        }
        
        public View GetView()
        {
            return m_imageTransferBar;
        }

        /**
         * A non-null transfer shows the bar, updates it at once and starts the observer only if
         * the transfer is not yet completed. A null transfer hides the bar and stops the observer.
         */
        public void SetActivity(CFileTransferActivity activity)
        {
            m_fileTransferActivity = activity;
            
            if(m_fileTransferActivity != null)
            {
                m_imageTransferBar.setVisibility(View.VISIBLE);
                m_imageTransferBar.Update(m_fileTransferActivity);
                
                if(!m_fileTransferActivity.IsCompleted())
                    m_fileTransferObserverUpdater.Start();
            }
            else
            {
                m_imageTransferBar.setVisibility(View.GONE);
                m_fileTransferObserverUpdater.Stop();
            }
        }
        
        @Override
        public void EvFileTransferCancelClicked()
        {
            UpdateMessageList();
            if (m_fileTransferActivity != null)
                m_fileTransferActivity.CancelTransfer();
        }
    }

    /**
     * Maps each position directly to the record at the same index in m_vlstImRecords. No item
     * objects or ids are exposed, so getItem and getItemId return placeholders.
     */
    private class CChatListAdapter extends BaseAdapter
    {
        /**
         * Values 0 to 4 are returned by getItemViewType; getViewTypeCount must be larger than the
         * highest value, which 5 is.
         */
        static final int ms_nVIEW_TYPE_TEXT = 2;
        static final int ms_nVIEW_TYPE_BUBBLE = 1;
        static final int ms_nVIEW_TYPE_PROGRESS = 3;
        static final int ms_nVIEW_TYPE_UNKNOWN = 0;
        static final int ms_nVIEW_TYPE_EMPTY = 4;
        static final int ms_nVIEW_TYPE_COUNT = 5;
        
        public void Refresh()
        {
            this.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public int getCount()
        {
            return (int) m_vlstImRecords.GetSize();
        }

        @Override
        public boolean areAllItemsEnabled()
        {
            // Indicate that not all items are enabled.
            return false;
        }

        /**
         * Rows are not clickable as list items; clicks and long clicks reach CFragChat through
         * listeners that getView sets on child views.
         */
        @Override
        public boolean isEnabled(int nPosition)
        {
            // Indicate that nothing in here is clickable.
            return false;
        }

        /**
         * File records that are NOT_SENT or SENT are shown as progress rows, and other files,
         * texts and data-collaboration records as bubbles. Peer added or removed, chat terminated
         * and chat failed records become one-line text rows, and other types become hidden empty
         * rows. A null record gives the unknown type, which getView turns into a hidden view.
         */
        @Override
        public int getItemViewType(int position)
        {
            int nType = ms_nVIEW_TYPE_UNKNOWN;
            
            SImRecord msg = m_vlstImRecords.GetAt(position);
            if (msg != null)
            {
                switch (msg.getType())
                {
                    // File
                    case eIM_TYPE_FILE:
                        if(msg.getStatus() == EImRecordStatus.eIM_STATUS_NOT_SENT || msg.getStatus() == EImRecordStatus.eIM_STATUS_SENT)
                            nType = ms_nVIEW_TYPE_PROGRESS;
                        else
                            nType = ms_nVIEW_TYPE_BUBBLE;
                        break;
                        
                    // Incoming / Outgoing message
                    case eIM_TYPE_TEXT:
                        nType = ms_nVIEW_TYPE_BUBBLE;
                        break;
                        
                    // Incoming / Outgoing Data Collaboration
                    case eIM_TYPE_DATA_COLLABORATION:
                        nType = ms_nVIEW_TYPE_BUBBLE;
                        break;

                    // Peer added / removed / Chat terminated / Chat failed
                    case eIM_TYPE_PEER_ADDED:
                    case eIM_TYPE_PEER_REMOVED:
                    case eIM_TYPE_CHAT_TERMINATED:
                    case eIM_TYPE_CHAT_FAILED:
                        nType = ms_nVIEW_TYPE_TEXT;
                        break;
                    default:
                        nType = ms_nVIEW_TYPE_EMPTY;
                        break;
                }
            }

            return nType;

        }

        @Override
        public int getViewTypeCount()
        {
            return ms_nVIEW_TYPE_COUNT;
        }
    
        @Override
        public View getView(int nPosition, View convertView, ViewGroup parent)
        {
            // convertView is reused only for the same view type, because getItemViewType separates
            // the layouts; a bubble row is never handed a text row.
            final int nPos = nPosition;
            final ViewGroup screenParent = parent;
            View row = convertView;
            final SImRecord msg = m_vlstImRecords.GetAt(nPos);

            switch (getItemViewType(nPosition))
            {
                case ms_nVIEW_TYPE_BUBBLE:
                {
                    // Bubble rows are inflated only when there is no recycled row; everything
                    // below then rebinds the row to this record.
                    if (row == null)
                    {
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.cfragchat_listitem, screenParent, false);
                    }

                    LinearLayout layoutCell = (LinearLayout) row.findViewById(R.id.layoutCell);
                    LinearLayout layoutBubble = (LinearLayout) row.findViewById(R.id.layoutBubble);
                    TextView txtMessage = (TextView) row.findViewById(R.id.txtMessage);
                    TextView txtDetails = (TextView) row.findViewById(R.id.txtDetails);
                    ImageView imgAvatar = (ImageView) row.findViewById(R.id.imgAvatar);
                    ImageView imgFileShare = (ImageView) row.findViewById(R.id.imgFileShare);
                    ImageView imgImdn = (ImageView) row.findViewById(R.id.imgStatusIcon);

                    // Listeners, tags and autolinking are reset because a recycled row may still
                    // carry those of the record it showed before.
                    layoutBubble.setOnClickListener(null);
                    layoutBubble.setOnLongClickListener(null);
                    layoutBubble.setTag(null);

                    imgFileShare.setOnClickListener(null);
                    imgFileShare.setOnLongClickListener(null);
                    imgFileShare.setTag(null);
                    
                    txtMessage.setAutoLinkMask(Linkify.ALL);
                    txtMessage.setOnClickListener(null);
                    txtMessage.setTag(null);
                    
                    // For outgoing files that were declined or ended in error, the bubble carries
                    // the record; for all other files the preview image does, so that onClick can
                    // open the file.
                    if (msg.getType() == EImRecordType.eIM_TYPE_FILE)
                    {
                        if ((msg.getDirection() == EImRecordDirection.eIM_DIRECTION_OUTGOING) &&  
                            (msg.getStatus() == EImRecordStatus.eIM_STATUS_DECLINE || msg.getStatus() == EImRecordStatus.eIM_STATUS_ERROR))
                        {
                            // Outgoing file declined or failed: long click on the bubble opens the menu
                            layoutBubble.setOnLongClickListener(CFragChat.this);
                            layoutBubble.setTag(msg);
                        }
                        else
                        {
                            // Otherwise the file preview handles clicks and long clicks
                            imgFileShare.setOnClickListener(CFragChat.this);
                            imgFileShare.setOnLongClickListener(CFragChat.this);
                            imgFileShare.setTag(msg);
                        }
                    }
                    // Data-collaboration bubbles open on a tap. All other bubbles, file ones
                    // included, get the long-click menu from the bubble.
                    if (msg.getType() == EImRecordType.eIM_TYPE_DATA_COLLABORATION)
                    {
                        layoutBubble.setOnClickListener(CFragChat.this);
                        layoutBubble.setTag(msg);
                    }
                    else
                    {
                        layoutBubble.setOnLongClickListener(CFragChat.this);
                        layoutBubble.setTag(msg);
                    }
                    
                    // The details line shows the sender name and the record's start time, joined
                    // by a comma.
                    txtDetails.setText(GetPeerName(msg) + ", " + m_dateHelper.GetDateTime(msg.getStartTime(), true));
               
                    imgAvatar.setVisibility(View.VISIBLE);
                    imgAvatar.setImageBitmap(GetPeerAvatar(msg));
                    
                    // Set the row to align the bubble to the left or to the
                    // right depending on the direction of the SImRecord.
                    if (msg.getDirection() == EImRecordDirection.eIM_DIRECTION_INCOMING)
                    {
                        layoutBubble.setBackgroundResource(R.drawable.chat_bubbleremote);
                        ((LinearLayout) row).setGravity(Gravity.LEFT);
                        layoutCell.setGravity(Gravity.LEFT);
                    }
                    else
                    {
                        layoutBubble.setBackgroundResource(R.drawable.chat_bubblelocal);
                        ((LinearLayout) row).setGravity(Gravity.RIGHT);
                        layoutCell.setGravity(Gravity.RIGHT);
                    }
                    
                    // Previews exist only for delivered or read files. Images are decoded resized
                    // to 300 by 300; other files, and images that fail to decode, fall back to the
                    // app icon for the path and then for the text parsed as a URI. If neither
                    // gives an icon, the preview is hidden.
                    if (msg.getType() == EImRecordType.eIM_TYPE_FILE && (msg.getStatus() == EImRecordStatus.eIM_STATUS_DELIVERED || msg.getStatus() == EImRecordStatus.eIM_STATUS_READ))
                    {
                        String strFilePath = msg.getPath().CStr();
                        Bitmap bitmap = null;
                        if (CImageHelper.IsImage(strFilePath))
                            bitmap = CImageHelper.GetImageResized(strFilePath, 300, 300, CImageHelper.EResizeOption.eQUICK);
                        if(bitmap != null)
                        {
                            imgFileShare.setImageBitmap(bitmap);
                            imgFileShare.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                           Drawable icon = CImageHelper.GetDefaultAppIcon(Uri.parse(strFilePath), getActivity());
                           if(icon == null)
                               icon = CImageHelper.GetDefaultAppIcon(Uri.parse(msg.getText().CStr()), getActivity());
                           if(icon != null)
                           {
                               imgFileShare.setImageDrawable(icon);
                               imgFileShare.setVisibility(View.VISIBLE);
                           }
                           else
                               imgFileShare.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        imgFileShare.setVisibility(View.GONE);
                        imgFileShare.setImageBitmap(null);
                    }

                    // File captions depend on status: delivered or read files show their text as
                    // is, while other statuses show the text in quotes followed by a status label.
                    // Statuses with no case of their own use the not-transmitted label.
                    if(msg.getType() == EImRecordType.eIM_TYPE_FILE)
                    {
                        String strText;
                        switch(msg.getStatus())
                        {
                            case eIM_STATUS_DELIVERED:
                            case eIM_STATUS_READ:
                                strText = msg.getText().CStr();
                                break;
                            
                            case eIM_STATUS_NOT_SENT:
                            case eIM_STATUS_SENT:
                                strText = "\"" + msg.getText().CStr() + "\" " + getString(R.string.SphereChatRoomCellsBuilderNotTransmitted);
                                break;
                            case eIM_STATUS_CANCEL:
                                strText = "\"" + msg.getText().CStr() + "\" " + getString(R.string.SphereActionDetailsTransferCancelled);
                                break;
                            case eIM_STATUS_DECLINE:
                                strText = "\"" + msg.getText().CStr() + "\" " + getString(R.string.SphereActionDetailsTransferDeclined);
                                break;
                            default:
                                strText = "\"" + msg.getText().CStr() + "\" " + getString(R.string.SphereChatRoomCellsBuilderNotTransmitted);
                                break;
                        }
                        
                        // Autolinking is turned off for file captions, and a tap on the caption
                        // goes to onClick through its tag instead.
                        txtMessage.setAutoLinkMask(0);
                        txtMessage.setText(strText);
                        txtMessage.setTag(msg);
                        txtMessage.setOnClickListener(CFragChat.this);
                        txtMessage.setTextColor(getResources().getColor(R.color.CFRAGCHAT_MESSAGE));
                    }
                    else
                    {
                        if(msg.getType() == EImRecordType.eIM_TYPE_DATA_COLLABORATION)
                        {
                            // Display info about data collaboration
                            txtMessage.setText(R.string.SphereChatRoomCellsBuilderDataCollaboration);
                            txtMessage.setTextColor(getResources().getColor(R.color.CFRAGCHAT_MESSAGE_DATA_COLLABORATION));
                        }
                        else
                        {
                            // Reads m_settings, which RefreshShowChatComposingBar sets once the
                            // view exists.
                            if (m_settings.IsIMEmoticonsEnabled())
                            {
                                Spannable spannableMessage = EmoticonsParser.ConvertCharactersToImages(getActivity(), msg.getText().CStr());
                                txtMessage.setText(spannableMessage);
                            }
                            else
                                txtMessage.setText(msg.getText().CStr());
                            
                            txtMessage.setTextColor(getResources().getColor(R.color.CFRAGCHAT_MESSAGE));
                        }
                    }

                    // Delivery icons are shown only for outgoing text: red for decline, error or
                    // blocked, gray for delivered, and a read icon for read. Other statuses keep
                    // the space with INVISIBLE, while non-outgoing or non-text records remove the
                    // icon with GONE.
                    if (msg.getType() == EImRecordType.eIM_TYPE_TEXT && msg.getDirection() == EImRecordDirection.eIM_DIRECTION_OUTGOING)
                    {
                        int nStatusResId = 0;
                        switch(msg.getStatus())
                        {
                            case eIM_STATUS_DECLINE:
                            case eIM_STATUS_ERROR:
                            case eIM_STATUS_BLOCKED:
                                nStatusResId = R.drawable.mail_red;
                                break;
                            
                            case eIM_STATUS_DELIVERED:
                                nStatusResId = R.drawable.mail_normal_gray;
                                break;
                                
                            case eIM_STATUS_READ:
                                nStatusResId = R.drawable.mail_read_gray;
                                break;
                                
                            default:
                                break;
                        }

                        if(nStatusResId != 0)
                        {
                            imgImdn.setVisibility(View.VISIBLE);
                            imgImdn.setImageResource(nStatusResId);
                        }
                        else
                            imgImdn.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        imgImdn.setVisibility(View.GONE);
                    }

                    break;
                }
                
                case ms_nVIEW_TYPE_TEXT:
                {
                    // Text rows are plain TextViews created in code; their color is set only when
                    // they are created, and recycled rows keep it.
                    TextView textView = (TextView) convertView;
                    if (convertView == null)
                    {
                        textView = new TextView(getActivity());
                        textView.setTextColor(getResources().getColor(R.color.CACTCONTACTS_NONSPHERE));
                        row = textView;
                    }
               
                    // The row's text is built from the record type: peer names for added or
                    // removed peers, the event time for a terminated chat, and the record's text
                    // for a failed chat.
                    switch (msg.getType())
                    {
                        case eIM_TYPE_PEER_ADDED:
                            textView.setText(getString(R.string.SphereChatRoomCellsBuilderPeerAdded, GetPeerName(msg)));
                            break;
    
                        case eIM_TYPE_PEER_REMOVED:
                            textView.setText(getString(R.string.SphereChatRoomCellsBuilderPeerRemoved, GetPeerName(msg)));
                            break;
    
                        case eIM_TYPE_CHAT_TERMINATED:
                            String strEventTime = m_dateHelper.GetDateTime(msg.getStartTime(), true);
                            textView.setText(getString(R.string.SphereChatRoomCellsBuilderChatTerminated, strEventTime));
                            break;
    
                        case eIM_TYPE_CHAT_FAILED:
                            textView.setText(getString(R.string.SphereChatRoomCellsBuilderChatFailed, msg.getText().CStr()));
                            break;
                        default:
                            textView.setText("");
                            break;
                    }
                    break;
                }
                // A progress row keeps its updater in its tag. Each bind, new or recycled, points
                // the updater at the transfer found for this record, and a null result hides the
                // bar.
                case ms_nVIEW_TYPE_PROGRESS:
                    if (convertView == null)
                    {
                        CFileTransferProgressUpdater fileTransferProgressUpdater = new CFileTransferProgressUpdater();
                        row = fileTransferProgressUpdater.GetView();
                        row.setTag(fileTransferProgressUpdater);
                    }
                    ((CFileTransferProgressUpdater) row.getTag()).SetActivity(CActivityList.Instance().GetFileTransferFromImRecord(msg));
                    break;
                
                // Empty rows are hidden plain views that can be recycled; unknown rows get a new
                // hidden view on every call.
                case ms_nVIEW_TYPE_EMPTY:
                    if(row == null)
                    {
                        row = new View(getActivity());
                        row.setVisibility(View.GONE);
                    }
                    break;
                    
                default:
                    row = new View(getActivity());
                    row.setVisibility(View.GONE);
                    break;
            }
            
            return row;
        }

        /**
         * Outgoing records use the "me" label. Incoming records use the first matching contact
         * entry's name, or the raw peer string when none matches. A record with neither
         * direction's data, such as an incoming record with a null peer, gives an empty string.
         */
        String GetPeerName(SImRecord msg)
        {
            String strName = "";

            if (msg.getDirection() == EImRecordDirection.eIM_DIRECTION_OUTGOING)
                strName = getActivity().getString(R.string.SphereChatControllerNavControllerMeLabel);
            else if (msg.getPeer() != null) 
            {
                strName = msg.getPeer().CStr();
                ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(msg.getPeer().CStr());
                if (lstEntries != null && lstEntries.size() > 0)
                {
                    CDatabaseContacts.CEntry entry = lstEntries.get(0);
                    strName = entry.GetName();
                }
            }

            return strName;
        }

        /**
         * Incoming records use the first matching contact entry's photo, and outgoing records use
         * the local avatar helper. When either gives null, the default photo is used, so a photo
         * is returned whenever the default exists.
         */
        Bitmap GetPeerAvatar(SImRecord msg)
        {
            Bitmap photo = null;

            if (msg.getDirection() == EImRecordDirection.eIM_DIRECTION_INCOMING)
            {
                if (msg.getPeer() != null)
                {
                    ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(msg.getPeer().CStr());
                    if (lstEntries != null && lstEntries.size() > 0)
                    {
                        CDatabaseContacts.CEntry entry = lstEntries.get(0);
                        photo = entry.GetPhotos();
                    }
                }
            }
            else
            {
                photo = m_localAvatarHelper.GetPhoto();
            }

            if (photo == null)
            {
                photo = CContactPhotoDatabase.Instance().GetDefaultPhoto();
            }

            return photo;
        }
    }
    
    /**
     * Enables the send button while text is present and sends typing notifications. The first
     * keystroke of a burst sends typing-true and starts the timer; later keystrokes send nothing
     * while the flag is set. When the timer fires it sends typing-false and clears the flag.
     * Example: typing at 0 s sends true, and at 6 s false is sent even if typing went on, so the
     * next keystroke starts a new burst.
     */
    private class CTypingTimer extends CSimpleTimer implements TextWatcher
    {
        /**
         * In seconds: passed as is to SendNotificationIsTyping and multiplied by 1000 for the
         * timer, giving 6000 ms.
         */
        final static int nTYPING_TIMER_S = 6;
        /**
         * True between sending typing-true and sending typing-false; SetChatActivity reads it
         * directly to decide whether a typing-ended notice is still owed.
         */
        boolean m_bShouldNotifyTypingEnded = false;

        CTypingTimer()
        {
            super(nTYPING_TIMER_S * 1000);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // An empty field disables send and sends no notification; a non-empty field enables
            // send on every change.
            if(s.length() > 0)
            {
                m_btnSend.setEnabled(true);
                
                if (!m_bShouldNotifyTypingEnded)
                {
                    if (m_chatActivity != null)
                    {
                        // With no chat bound, no notice is sent but the flag and timer still run,
                        // so the burst is tracked anyway.
                        m_chatActivity.SendNotificationIsTyping(true, nTYPING_TIMER_S);
                    }
                    m_bShouldNotifyTypingEnded = true;
                    Start();
                }
            }
            else
                m_btnSend.setEnabled(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
        
        @Override
        public void run()
        {
            // Runs when the timer fires; clearing the flag lets the next keystroke start a new
            // burst.
            m_bShouldNotifyTypingEnded = false;
            if (m_chatActivity != null)
            {
                m_chatActivity.SendNotificationIsTyping(false, nTYPING_TIMER_S);
            }
        }

        @Override
        public void Stop()
        {
            super.Stop();
        }

        /**
         * Despite its name, this clears the flag and sends typing-false to the bound chat right
         * away; callers also stop the timer so that run does not send a second notice.
         */
        public void SetShouldNotifyTypingEnded()
        {
            m_bShouldNotifyTypingEnded = false;
            
            if (m_chatActivity != null)
            {
                m_chatActivity.SendNotificationIsTyping(false, nTYPING_TIMER_S);
            }
        }
    }
    
    /**
     * Supplies the user's own photo for outgoing bubbles. In basic mode the photo is cached from
     * the contact entry that matches the account username, falls back to the default photo, and is
     * dropped when the contacts database changes. In RCS mode the logged-in contact's photo is
     * read on every call without caching.
     */
    private class CLocalAvatarHelper implements CDatabaseContacts.IDatabaseObserver
    {
        Bitmap m_cachedPhoto = null;
        
        public Bitmap GetPhoto()
        {
            Bitmap photo;
            if (m_eMode == EMode.eMODE_BASIC)
            {
                // The lookup and the observer registration happen only while the cache is empty
                // and an account exists; OnPause empties the cache, so the next call after a pause
                // looks the photo up again.
                if (m_cachedPhoto == null)
                {
                    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                    if (account != null)
                    {
                        ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(account.GetUsername().CStr());
                        if (lstEntries != null && lstEntries.size() > 0)
                        {
                            CDatabaseContacts.CEntry entry = lstEntries.get(0);
                            m_cachedPhoto = entry.GetPhotos();
                        }

                        if (m_cachedPhoto == null)
                            m_cachedPhoto = CContactPhotoDatabase.Instance().GetDefaultPhoto();

                        // Registered whenever the cache is filled, so that EvDatabaseChanged can
                        // drop it; OnPause removes the registration.
                        CDatabaseNativeContacts.Instance().AddObserver(this);
                    }
                }
                photo = m_cachedPhoto;
            }
            else
            {
                photo = CPresenceManager.Instance().GetLoggedInContact().GetPhoto();
            }
            return photo;
        }
        
        public void OnPause()
        {
            m_cachedPhoto = null;
            CDatabaseNativeContacts.Instance().RemoveObserver(this);
        }

        @Override
        public void EvDatabaseChanged(CDatabaseContacts database)
        {
            // Only a cached photo is dropped; the adapter refresh then makes bubbles ask GetPhoto
            // again, which looks the photo up anew.
            if (m_cachedPhoto != null)
            {
                m_cachedPhoto = null;
                m_adapter.Refresh();
            }
        }

        @Override
        public void EvContactChanged(CContactId contactId)
        {
        }
    }
}
