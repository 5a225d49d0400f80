/*
 * Hosts one "current" fragment in a container and swaps it between the activity list, logs,
 * contacts, dial, chat, call, file transfer, profile, participants and web view screens. Each
 * navigation request first loads the target fragment with its data and puts the related contact
 * into the contact bar and quick access bar. It then calls SwitchToFragment, which chooses bar
 * visibility, quick access selection, animation and title, and passes them to the subclass's
 * ShowFragment. A switch asked for while the activity is not resumed is stored and replayed in
 * onResume. Listeners on singleton managers are added and removed in matching start/stop and
 * resume/pause pairs, and the options menu hides entries that the active account settings do not
 * support.
 */
package com.garderix.m5f.Rcs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.CActAddContact;
import com.garderix.m5f.Common.CAddContactGroup;
import com.garderix.m5f.Common.CAddNetworkContact;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDialerManager;
import com.garderix.m5f.Common.CEventLogManager;
import com.garderix.m5f.Common.CFragChat;
import com.garderix.m5f.Common.CFragDial;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.CFragWebView;
import com.garderix.m5f.Common.CNetworkDiagnosticManager;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactCursorWrapper;
import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactInviteFriendsPicker;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNativeContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CEmail;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.CSelectContactGroupsDialog;
import com.garderix.m5f.Common.Contacts.CVolatileContact;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.EPanel;
import com.garderix.m5f.Common.IFragLogsMgr;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SConfMember;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;
import com.garderix.m5f.Rcs.Visibility.CVisibilityEditorModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply the actual fragment display (ShowFragment), the root fragment and the network
 * badge view; everything else routes through SwitchToFragment.
 */
@SuppressLint("ValidFragment")
public abstract class CActMainSphereBase extends CSfoneFragmentActivity  implements CFragInCallBase.IFragInCallListener,
		CFragInCallSphere.IFragInCallListenerSphere, CFragActive.IFragActiveListener, CFragChat.IFragChatListener, CFragFileTransfer.IFragFileTransferListener,
		CFragQuickAccessBar.IFragQuickAccessBarMgr, IFragLogsMgr, CFragContactListSphere.IFragContactListMgr, CSelectContactGroupsDialog.ISelectContactGroupsDialogMgr, CGroupActivityContactPicker.IGroupActivityContactPickerListener, CRegistration.IRegistrationListener, IContact.IContactObserver, CFragContactDetailsSphere.IContactEditionListener, CEventLogManager.IEventLogListener,
		CDatabaseContacts.IDatabaseObserver, CVideoRendererManager.IVideoRendererManagerObserver, CNetworkDiagnosticManager.INetworkDiagnosticListener {

	/**
	 * Constant names are stored as back stack entry names (ReplaceFragment) and decoded with
	 * valueOf (PopBackStack), and ordinals arrive in the "ActiveFragment" intent extra
	 * (LaunchedByRcsActivityIntent). Renaming or reordering constants changes both.
	 */
	public enum EActiveFragment {
		eROOT_ACTIVE,
		eROOT_CONTACTS,
		eROOT_LOGS,
		eROOT_COMMON,
		eROOT_DIAL,
		eCHAT,
		eCONTACT_DETAILS,
		eFILE_TRANSFER,
		eFILE_TRANSFER_INIT,
		eINCALL,
		eRECEIVED_IMAGE_VIEW,
		ePROFILE,
		eGROUP_CHAT_PARTICIPANTS,
		eWEB_VIEW,
		eGROUP_INCALL_PARTICIPANTS }

	/**
	 * Only read in this class. EventRegistrationStateChanged and EventLogNewMissedCount check it
	 * for null; UpdateBadges and UpdatePendingContacts dereference it directly.
	 */
	protected ActionBar m_actionBar = null;

	/**
	 * The contact bar's contact is the one SwitchToFragment reads for the call and chat cases, so
	 * every Show/SwitchTo path sets it before switching.
	 */
	protected CFragContactBar m_fragContactBar = null;
	protected CFragQuickAccessBar m_fragQuickAccessBar = null;

	/**
	 * Fragments are created lazily on first use and then reused, so their state carries over
	 * between switches.
	 */
	private CFragActive m_fragActive = null;
	protected CFragInCallSphere m_fragInCall = null;
	protected CFragChatSphere m_fragChat = null;
	protected CFragDial m_fragDial = null;
	protected CFragFileTransferPreview m_fragImgShareInit = null;
	protected CFragFileTransfer m_fragFileTransfer = null;
	protected CFragLogs m_fragLogs = null;
	protected CFragContactListSphere m_fragContacts = null;
	protected CFragContactDetailsSphere m_fragContactDetails = null;
	protected CFragGroupChatParticipants m_fragGroupChatParticipants = null;
	protected CFragGroupInCallParticipants m_fragGroupInCallParticipants = null;
	private CFragCommon m_fragCommon = null;
	protected CFragProfile m_fragProfile = null;
	protected CFragWebView m_fragWebView = null;
	
	/**
	 * Changed only through SetShowFragment. It decides routing in onActivityResult, skipping the
	 * animation when returning from participant lists, and the back stack name used by
	 * ReplaceFragment.
	 */
	protected EActiveFragment m_eShownFragment = null;
	/**
	 * Pending target while paused. onResume consumes it and resets it to null, and PopBackStack
	 * sets it to the fragment it restored.
	 */
	protected EActiveFragment m_eFragmentToShowOnResume;
	/**
	 * True between onResume and onPause; SwitchToFragment only shows a fragment while this is true
	 * and otherwise defers it.
	 */
	private boolean m_bResumed = false;
	/**
	 * Remembers the last state reported by CheckRootHeight, so OnRootHeightChanged fires once per
	 * crossing of the threshold, not on every layout pass.
	 */
	private boolean m_bRootShrinked = false;
	protected FragmentManager m_fragMgr = null;
	// ID of the log event opened from the log list
	protected long m_nLogEventId;
	// Phone number of the long clicked log item, used
	// when editing a contact
	private String m_strLongClickContactPhoneNumber = null;
	public static String ms_strDialNumber = null;
	
	//this indicates that at least one of the group activities is not supported
	private boolean m_bIsGroupActivitiesHidden = false;
	/**
	 * This and the group and presence flags are set to true by the Hide* methods when menus are
	 * built. onOptionsItemSelected adds a native contact from the plain "add" item only when all
	 * three are true.
	 */
	private boolean m_bIsInviteActivitiesHidden = false;
	private boolean m_bIsPresenceActivitiesHidden = false;
	/**
	 * Submenu popup currently shown, if any; onCreateOptionsMenu dismisses it so a stale popup
	 * does not outlive a rebuilt menu.
	 */
	private PopupMenu m_popup = null;
	
	public abstract void SwitchToRootFragment();

	public abstract void EvCallFinished(boolean bFinished);

	public abstract void EvChatFinished();

	public abstract void EvFileTransferClosed();

	/**
	 * The flags are those computed in SwitchToFragment; fragmentTransactionToUse is null unless
	 * the caller passes its own transaction.
	 */
	protected abstract void ShowFragment(Fragment frag, EActiveFragment eFragment, boolean bShowBars, boolean bClearQABSelection, boolean bShowQab, boolean bAnimateTransition, FragmentTransaction fragmentTransactionToUse);
	
	/**
	 * Requires m_fragInCall to exist already, because the participant list is fed from its current
	 * call activity.
	 */
	public void ShowGroupInCallParticipants(CContactId contactId)
	{
		if(m_fragGroupInCallParticipants == null)
		    m_fragGroupInCallParticipants = new CFragGroupInCallParticipants();

		m_fragGroupInCallParticipants.SetInfo(contactId, m_fragInCall.GetCallActivityWrapper().Get());
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);
		m_fragContactBar.SetContact(contact);
		m_fragQuickAccessBar.SetContact(contact);

		SwitchToFragment(EActiveFragment.eGROUP_INCALL_PARTICIPANTS);

	}

	
	/**
	 * Requires m_fragChat to exist already, because the participant list is fed from its chat
	 * activity.
	 */
	public void ShowGroupChatParticipants(CContactId contactId)
	{
		if(m_fragGroupChatParticipants == null)
			m_fragGroupChatParticipants = new CFragGroupChatParticipants();

		m_fragGroupChatParticipants.SetInfo(contactId, m_fragChat.GetChatActivity());
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);
		m_fragContactBar.SetContact(contact);
		m_fragQuickAccessBar.SetContact(contact);

		SwitchToFragment(EActiveFragment.eGROUP_CHAT_PARTICIPANTS);

	}
	
	/**
	 * A null activity type selects the info button on the quick access bar. Either way the details
	 * fragment gets the type unchanged.
	 */
	public void ShowContactDetails(CContactId contactId, EContactActivities eActivityType)
	{
		CreateFragContactDetails();

		m_fragContactDetails.SetInfo(contactId, eActivityType);
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);

		m_fragContactBar.SetContact(contact);
		m_fragQuickAccessBar.SetContact(contact);
		m_fragQuickAccessBar.SelectButton(eActivityType == null ? EContactActivities.eACTIVITY_INFO : eActivityType);
		SwitchToFragment(EActiveFragment.eCONTACT_DETAILS);
	}

	/**
	 * A null uri produces an empty list instead of a list holding null. The caption is passed as
	 * null, so the camera flag decides the configuration.
	 */
	public void ShowFileTransferInit(CContactId contactId, Uri uri, boolean bFromCamera)
	{
		ArrayList<Uri> listUris = new ArrayList<Uri>();
		if(uri != null)
			listUris.add(uri);

		ShowFileTransferInit(contactId,listUris,null,bFromCamera);
	}
	
	public void ShowFileTransferInit(CContactId contactId, ArrayList<Uri> listUris, String strCaption, boolean bFromCamera)
	{
		// A new preview fragment replaces any earlier one, so an image view and a share init never
		// share state; SwitchToFragment then finds it already set.
		m_fragImgShareInit = new CFragFileTransferPreview();

		// The bars are only updated when a contact is given, so a share without a recipient keeps
		// whatever contact the bars already show.
		if (contactId != null)
		{
			IContact contact = CDatabaseContacts.GetContactFromId(contactId);
			m_fragContactBar.SetContact(contact);
			if(m_fragQuickAccessBar != null)
				m_fragQuickAccessBar.SetContact(contact);
		}
		// The caption and camera configurations are exclusive: when a caption is present,
		// bFromCamera is ignored.
		if (strCaption != null)
		{
			m_fragImgShareInit.ConfigureAsShareMode(contactId, listUris, strCaption);
		}
		else
		{
			m_fragImgShareInit.ConfigureAsShareMode(contactId, listUris, bFromCamera);
		}
		SwitchToFragment(EActiveFragment.eFILE_TRANSFER_INIT);		
	}
	
	public void ShowReceivedImageView(String strFilePath, String strCaption)
	{
		ShowReceivedImageView(strFilePath, strCaption, null);
	}
	
	public void ShowReceivedImageView(String strFilePath, String strCaption, SActivityLogEvent sessionLogEvent)
	{
		// The eRECEIVED_IMAGE_VIEW case in SwitchToFragment does not create a fragment; it shows
		// this one, so the assignment must come before the switch.
		m_fragImgShareInit = new CFragFileTransferPreview();
		
		int nChatId = 0;
		boolean bShouldShowAsLog = false;
		CContactId contactId = null;
		
		if(m_fragChat != null)
		{
			 nChatId = m_fragChat.GetChatActivityId();
		}
		
		// An outbound log event wins over an open chat. Its contact comes from a phone lookup of
		// the event. Otherwise a chat with a non-zero id marks the view as a log and takes that
		// chat's contact. With neither, the image is shown with no contact and not as a log.
		if(sessionLogEvent != null && sessionLogEvent.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()))
		{
			bShouldShowAsLog = true;
			CDatabaseContacts.CEntry entry = CEventLogManager.PhoneLookup(sessionLogEvent);
			if(entry != null)
				contactId = entry.GetContactId();
		}
		else if(nChatId != 0)  
		{
			bShouldShowAsLog = true;
			
			if(m_fragChat.GetContact() != null)
				contactId = m_fragChat.GetContact().GetId();
			
		}
		
		m_fragImgShareInit.ConfigureAsViewMode(contactId, strFilePath, strCaption, nChatId, bShouldShowAsLog);

		SwitchToFragment(EActiveFragment.eRECEIVED_IMAGE_VIEW);
	}

	public void ShowImageSharing(int nActivityId) 
	{
		// Only transfers that belong to a chat open anything, and they open the chat; an unknown
		// id or a standalone transfer does nothing.
		CFileTransferActivity fileTransferAct = CActivityList.Instance().GetFileTransferFromOpaque(nActivityId);
		if (fileTransferAct != null)
		{				
			if (fileTransferAct.GetChatActivity() != null)
			{
				ShowChatActivity(fileTransferAct.GetChatActivity().GetId());
			}
		}
	}
	
	public void ShowChatActivity(int nChatActivityId)
	{
		// An id that no longer matches a chat leaves the screen unchanged.
		CChatActivity chatActivity = CActivityList.Instance().GetChatFromOpaque(nChatActivityId);
		if (chatActivity != null)
		{
			if(m_fragChat == null)
				m_fragChat = new CFragChatSphere();

			// The contact must be in the contact bar before switching, because the eCHAT case
			// reads it to decide group mode and hands it to the chat fragment.
			SetContactId(chatActivity);
			m_fragChat.SetChatActivity(chatActivity);
			SwitchToFragment(EActiveFragment.eCHAT);
		}
	}
	
	public void ShowChatLog(SActivityLogEvent chatLogEvent)
	{
		if(m_fragChat == null)
			m_fragChat = new CFragChatSphere();

		//sets the chat to get data from the log event
		m_fragChat.SetChatLogMode(chatLogEvent);
			
		if(chatLogEvent.getExtra().CStr().length() > 0)
		{	
			// A group log gets a volatile group contact named from the free text, which
			// SwitchToFragment recognises as a group chat by its type.
			SetContact(new CGroupVolatileContact(chatLogEvent.getFreeText().CStr(), CGroupVolatileContact.EGroupType.eCHAT));
		}
		else
		{	
			// A one-to-one log builds the contact from the peer address and the free-text name.
			// The contact it resolves to, which may be null, goes into the bars.
			CActivityContact actContact = new CActivityContact(chatLogEvent.getPeer().CStr(), null, chatLogEvent.getFreeText().CStr());
			SetContact(actContact.GetContact());
		}

		SwitchToFragment(EActiveFragment.eCHAT);		
	}

	public void ShowInCallFragment(int nCallActivityId)
	{
		// Same pattern as ShowChatActivity: an unknown id is ignored, and the contact is set
		// before the switch because eINCALL reads it.
		CCallActivity callActivity = CActivityList.Instance().GetCallFromOpaque(nCallActivityId);
		if (callActivity != null)
		{
			if(m_fragInCall == null)
				m_fragInCall = new CFragInCallSphere();

			SetContactId(callActivity);
			m_fragInCall.SetCallActivity(callActivity);
			SwitchToFragment(EActiveFragment.eINCALL);
		}
	}		
	
	/**
	 * These wrappers switch to a root fragment, which also clears the back stack in
	 * ReplaceFragment.
	 */
	public void SwitchToActiveFragment()
	{
		SwitchToFragment(EActiveFragment.eROOT_ACTIVE);
	}
	
	public void SwitchToLogsFragment()
	{
		SwitchToFragment(EActiveFragment.eROOT_LOGS);
	}
	
	public void SwitchToContactsFragment()
	{
		SwitchToFragment(EActiveFragment.eROOT_CONTACTS);
	}
	
	public void SwitchToCommonFragment()
	{
		SwitchToFragment(EActiveFragment.eROOT_COMMON);
	}
	
	public void SwitchToDialFragment()
	{
		SwitchToFragment(EActiveFragment.eROOT_DIAL);
	}
	
	public void PopBackStack()
	{
		// An empty back stack leaves everything unchanged.
		int nCount = m_fragMgr.getBackStackEntryCount();

		if (nCount >= 1)
		{
			// Each entry is named after the fragment that was visible when it was pushed, so the
			// top name is the fragment being returned to. For example, chat opened from logs
			// leaves an "eROOT_LOGS" entry, and popping it restores eROOT_LOGS.
			String strStackName = m_fragMgr.getBackStackEntryAt(nCount-1).getName();
			EActiveFragment eNewFrag = EActiveFragment.valueOf(strStackName);
			m_fragMgr.popBackStackImmediate();

			// Manually check if we have popped back to the root common fragment
			if(eNewFrag == EActiveFragment.eROOT_COMMON)
			{
				SwitchToRootFragment();
			}
			// The popped fragment is recorded both as shown and as the resume target, so the next
			// onResume re-shows it with full SwitchToFragment configuration.
			SetShowFragment(eNewFrag);
			m_eFragmentToShowOnResume = m_eShownFragment;
		}
	}

	public void CallbackFromActivityLogEvent(SActivityLogEvent sessionLogEvent, boolean bFromOptions)
	{
		// The order of tests matters. Chat logs are handed to EvLogItemClicked before the group
		// test, so group chat logs still open. Other group logs are refused.
		if (sessionLogEvent == null)
		{
			CTrace.L2(this, "CallbackFromActivityLogEvent-sessionLogEvent is null.");
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
		{
			EvLogItemClicked(sessionLogEvent);
		}
		else if (sessionLogEvent.getIsGroup())
		{
			CTrace.L4(this, "CallbackFromActivityLogEvent-Cannot callback group.");
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) ||
				sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()) ||
				sessionLogEvent.IsEventType(SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG()))
		{
			// Voice is the default. Video and live video override it, and live video is dialled
			// back only for outbound logs: a received live stream log does nothing.
			boolean bMakeCall = true;
			ECallActivityType eCallType = ECallActivityType.eCAT_VOICE_CALL;
			
			if (sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
			{
				eCallType = ECallActivityType.eCAT_VIDEO_CALL;
			}
			else if (sessionLogEvent.IsEventType(SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG()))
			{
				eCallType = ECallActivityType.eCAT_LIVE_VIDEO_STREAM;
				if (!sessionLogEvent.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()))
				{
					bMakeCall = false;
				}
			}
			
			if (bMakeCall)
			{
				String strName = null;
				if (sessionLogEvent.getFreeText() != null)
				{
					strName = sessionLogEvent.getFreeText().CStr();
				}
				// When called from an options dialog the log event is not passed to the dialer; a
				// direct log click passes it along.
				CDialerManager.Instance().Dial(
					this,
					sessionLogEvent.getPeer().CStr(),
					null,
					strName, 
					false,
					eCallType,
					bFromOptions? null:sessionLogEvent);
			}
		}
		else
		{
			// Any other event type is only traced, with the raw type in hex.
			CTrace.L2(this, "CallbackFromActivityLogEvent-Unsupported call type 0x" + Long.toHexString(sessionLogEvent.getEventType()));
		}
	}

	@Override
	protected void onStart()
	{
		// The video observer is paired with the removal in onStop, and only exists when GUI video
		// support is enabled at start.
		if ( CDefinesList.Instance().GetGuiVideoSupportEnabled() )
		{
			CVideoRendererManager.Instance().AddObserver(this);
		}
		super.onStart();
		// Paired with the removal in onStop; OnPreDestroy removes it again.
		CEventLogManager.Instance().AddListener(this);
	}

	@Override
	public void onResume()
	{
		// Set before any switch below, so the missed-call redirect and the pending fragment are
		// shown now instead of being deferred again.
		this.m_bResumed = true;
		OnResumeSwitchToRecentPanel();
		
		// This runs after OnResumeSwitchToRecentPanel, so a pending fragment replaces the logs
		// redirect when both apply.
		if (m_eFragmentToShowOnResume != null)
		{
			SwitchToFragment(m_eFragmentToShowOnResume);
			m_eFragmentToShowOnResume = null;
		}
		
    	// After registering, the current state is pushed through the handler at once, so the
    	// status text is correct without waiting for the next change. Presence is handled the same
    	// way below.
    	CRegistration.Instance().AddListener(this);
		EventRegistrationStateChanged(CRegistration.Instance().GetState());
        
        CPresenceManager.Instance().GetLoggedInContact().AddObserver(this);
        EvPresenceStateChanged(CPresenceManager.Instance().GetLoggedInContact());
        
        CNetworkDiagnosticManager.Instance().AddListener(this);
    	// Badges are recomputed on each resume because counts may have changed while paused with
    	// the listeners removed.
    	UpdateBadges();
	    UpdateNetworkDiagnosticBadge();
	    
    	if ( CDefinesList.Instance().GetGuiVideoSupportEnabled() )
		{
			CVideoRendererManager.UpdateHiddenLocalRendererInActionBar(this, m_actionBar);
	    }
    	
    	super.onResume();
	}
	
	@Override
	public void onPause()
	{
		// Undoes exactly the three registrations made in onResume. Clearing m_bResumed makes later
		// SwitchToFragment calls wait for the next resume.
		CRegistration.Instance().RemoveListener(this);
    	CPresenceManager.Instance().GetLoggedInContact().RemoveObserver(this);
    	CNetworkDiagnosticManager.Instance().RemoveListener(this);
    	m_bResumed = false;
    	super.onPause();
	}
	
	@Override
	protected void onStop() 
	{
		CEventLogManager.Instance().RemoveListener(this);
		
		if ( CDefinesList.Instance().GetGuiVideoSupportEnabled() )
		{
			// Besides the observer added in onStart, the local renderer view held for this
			// activity is released here.
			CVideoRendererManager.Instance().RemoveObserver(this);
			CVideoRendererManager.Instance().ReleaseLocalRendererView(this);
		}
		
		super.onStop();
	}
	
	@Override
	public void OnPreDestroy()
	{
		// The contact bar is detached from the details fragment before both references are
		// dropped, so the fragment stops notifying a bar that is going away.
		if(m_fragContactDetails != null)
			m_fragContactDetails.RemoveEditionListener(m_fragContactBar);

		CEventLogManager.Instance().RemoveListener(this);
		
		// Release the fragment references
		m_fragActive = null;
		m_fragInCall = null;
		m_fragChat = null;
		m_fragImgShareInit = null;
		m_fragFileTransfer = null;
		m_fragLogs = null;
		m_fragContacts = null;
		m_fragContactDetails = null;
		m_fragContactBar = null;
		m_fragQuickAccessBar = null;
		m_fragMgr = null;
		
		super.OnPreDestroy();
	}
	
	@Override
	public void OnNewIntent(Intent intentNew)
	{
		CTrace.Entry(this, "OnNewIntent", intentNew);

		// The base class handles the intent first. An existing in-call fragment then gets it, and
		// a "ReCreateGroupChat" extra reopens the group picker with the intent's extras, with this
		// activity as the listener.
		super.OnNewIntent(intentNew);

		if (m_fragInCall != null)
		{
			m_fragInCall.OnNewIntent(intentNew);
		}

		if ( intentNew.hasExtra("ReCreateGroupChat") )
		{
			CGroupActivityContactPicker.Resume(this, intentNew.getExtras(), this);
		}

		CTrace.Exit(this, "OnNewIntent");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bHandled = false;

		// The in-call fragment gets the key whenever it exists, even if it is not shown. The dial
		// fragment is only tried when there is no in-call fragment.
		if( m_fragInCall != null )
		{
			bHandled = m_fragInCall.onKeyDown(keyCode, event);
		}
		else if( m_fragDial != null)
		{
			bHandled = m_fragDial.onKeyDown(keyCode, event);
		}

		// super.onKeyDown is skipped when a fragment already handled the key.
		return (bHandled || super.onKeyDown(keyCode, event));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		// setup the popup to close if it's still displayed
		if (m_popup != null)
        {
			m_popup.dismiss();
			m_popup = null;
		}
		
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.cactmainspherebase, menu);
		
		// The hide rules run before the action views are wired. They also set the flags that
		// onOptionsItemSelected checks for the "add" item.
		HideGroupActivities(menu);
		HideAddContactGroup(menu);
		HideInviteFriendsActivities(menu);
		HidePresenceActivities(menu);
		
		// Clicking these items opens their submenu in a popup
		AddActionToItemWithSubMenu(menu, R.menu.cactmaingroup, R.id.menu_item_start_group);
		AddActionToItemWithSubMenu(menu, R.menu.cactmainaddcontact, R.id.menu_item_add);
		return true;
	}
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean bHandled = true;

		int itemId = item.getItemId();

		if (itemId == R.id.menu_item_quit)
		{
			CSysMgr.Instance().TerminateApplication();
		}
		else if (itemId == R.id.menu_item_add && m_bIsGroupActivitiesHidden && m_bIsInviteActivitiesHidden && m_bIsPresenceActivitiesHidden)
		{
			//only add native contact if the other activities are hidden
			CContactHelper.AddContact(this);
		}
		else if (itemId == R.id.menu_item_add_network)
		{
			if(CRcsPresenceManager.IsStaticPccEnabled())
			{
				// With static PCC enabled a dedicated screen collects the contact. Request code 1
				// brings its "phoneNumber" result back to onActivityResult.
				Intent intentAddContact = new Intent(getApplicationContext(),
						CActAddContact.class);
				startActivityForResult(intentAddContact, 1);
			}
			else
			{
				CAddNetworkContact.Prompt(this);
			}
		}
		else if (itemId == R.id.menu_item_add_native)
		{
			CContactHelper.AddContact(this);
		}
		else if (itemId == R.id.menu_item_add_group && CGroupsManager.Instance().CanAddCompanyUserGroups())
		{
			CAddContactGroup.Prompt(this);
		}
		else if (itemId == R.id.menu_item_invite_by_email)
		{
			// Get the list of native contacts that have at least one email address
			List<CContactId> lstContacts = new ArrayList<CContactId>();
			CContactCursorWrapper cursor = CDatabaseNativeContacts.Instance().QueryContacts("");

			// Every row of the native contact query is checked one by one, so the cost grows with
			// the size of the address book. The cursor is closed after the loop.
			while (cursor.moveToNext())
			{
				CContactId contactId = new CContactId(Long.valueOf(cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))), CContactId.EContactType.eNATIVE);
				ArrayList<CEmail> lstEmail = CDatabaseNativeContacts.Instance().GetContactEmail(contactId);

				if (lstEmail.size() > 0)
				{
					lstContacts.add(contactId);
				}
			}

			cursor.close();
			
			CContactInviteFriendsPicker.Show(this, R.string.ActionBarInviteByEmail, lstContacts);
		}
		else if (itemId == R.id.menu_item_invite_by_sms)
		{
			// Get the list of native contacts that have a mobile phone number
			List<CContactId> lstContacts = new ArrayList<CContactId>();
			CContactCursorWrapper cursor = CDatabaseNativeContacts.Instance().QueryContacts("");

			while (cursor.moveToNext())
			{
				CContactId contactId = new CContactId(Long.valueOf(cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))), CContactId.EContactType.eNATIVE);
				// Only the mobile attribute counts: contacts with other phone types but no mobile
				// are left out of the SMS picker.
				String strMobile = contactId.GetIContact().GetAttribute(IContact.EAttributeType.ePHONE_MOBILE);

				if (strMobile != null && strMobile.length() > 0)
				{
					lstContacts.add(contactId);
				}
			}

			cursor.close();
			
			CContactInviteFriendsPicker.ShowForInviteFriendsBySMS(this, R.string.ActionBarInviteBySMS, lstContacts);
		}
		else if (itemId == R.id.menu_item_start_group_chat)
		{
			StartGroupActivity(CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT);
		}
		else if (itemId == R.id.menu_item_start_group_voice_call)
		{
			StartGroupActivity(CGroupActivityContactPicker.EGroupActivityType.eGAT_VOICE_CALL);
		}
		else if (itemId == R.id.menu_item_start_group_video_call)
		{
			StartGroupActivity(CGroupActivityContactPicker.EGroupActivityType.eGAT_VIDEO_CALL);
		}
		else if (itemId == R.id.menu_item_settings)
		{
			startActivity(CDefinesListSphere.Instance().GetIntentSettings());
		}
		else
		{
			bHandled = super.onOptionsItemSelected(item);
		}
		return bHandled;
	}

	@Override
	protected void onActivityResult(int nRequestCode, int nResultCode, Intent data)
	{
		switch (nRequestCode)
		{
			case 1:
				// Result of the add network contact screen started with request code 1. The group
				// selection dialog opens only when the result is OK and the account enables
				// network groups.
				if (nResultCode == RESULT_OK && IsNetworkGroupEnabled())
				{
					String phoneNumber = data.getExtras()
					        .getString("phoneNumber");
					CSelectContactGroupsDialog.ShowAddNetworkContact(this, phoneNumber);
				}
				break;
			case 0:
				// Request code 0 results are routed by the visible fragment: the dial fragment
				// gets the raw result, and on the logs tab the returned contact URI's last segment
				// is edited together with the number saved on long click.
				if (nResultCode == RESULT_OK)
				{
					if (m_eShownFragment ==  EActiveFragment.eROOT_DIAL && m_fragDial != null)
					{
						m_fragDial.onActivityResult(nRequestCode, nResultCode, data);
					}
					else if (m_eShownFragment ==  EActiveFragment.eROOT_LOGS
							&& m_strLongClickContactPhoneNumber != null
							&& m_strLongClickContactPhoneNumber.length() > 0
							&& data != null
							&& data.getData() != null
							&& data.getData().getLastPathSegment() != null)
					{
						
						CContactHelper.EditContact(this, data.getData().getLastPathSegment(), m_strLongClickContactPhoneNumber);
					}
				}
				break;

			default:
				super.onActivityResult(nRequestCode, nResultCode, data);
				break;
		}
	}
	
	private boolean IsNetworkGroupEnabled()
	{
		// With no active account, network groups count as disabled.
		CSFoneAccountSettings stAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		boolean isNetworkGroupEnabled = false;
		
		if (stAccount != null)
		{
			isNetworkGroupEnabled = stAccount.IsNetworkGroupEnabled();
		}

		return isNetworkGroupEnabled;
	}

	@Override
	public void EvChatImageClicked(String strFilePath, String strCaption) 
	{
		// Images open in the in-app viewer. Other files open externally only when some application
		// can view them; otherwise a toast reports it.
		if (CImageHelper.IsImage(strFilePath))
		{
			ShowReceivedImageView(strFilePath, strCaption);
		}
		else
		{		
			if (CFileHelper.IsFileViewableInExternalApplication(new File(strFilePath)))
			{
				CFileHelper.SafeOpenInExternalApplication(strFilePath, this);
			}
			else
			{
				Toast.makeText(this, R.string.SphereActionDetailsNoSupportedInstalledApplicationForFile, Toast.LENGTH_LONG).show();
			}
		}		
	}

	@Override
	public void EvChatContactChanged(CActivity pActivity)
	{
		// Ignored unless the chat is on screen. Switching to eCHAT again re-evaluates group mode,
		// bars and title for the new contact.
		if (m_eShownFragment == EActiveFragment.eCHAT && pActivity != null && pActivity.GetContactInfo() != null)
		{
			SetContact(pActivity.GetContactInfo().GetContact());
			SwitchToFragment(EActiveFragment.eCHAT);
		}
	}

	@Override
	public void EvCallShowFullModeVideo(boolean bShow)
	{
		boolean bStatusChanged = false;

		// Changes are collected into one transaction, and it is committed only if a bar actually
		// changed visibility, so repeated calls with the same bShow add no empty animated
		// transaction.
		FragmentTransaction fragmentTransaction = m_fragMgr.beginTransaction();

		final IContact contact = m_fragContactBar.GetContact();
		if (bShow)
		{
			if ( m_fragContactBar.isHidden() )
			{
				findViewById(R.id.cactactivitylistbase_blackbar1).setVisibility(View.VISIBLE);

				fragmentTransaction.show(m_fragContactBar);
				bStatusChanged = true;
			}

			// The quick access bar is restored only when there is a contact to show in it. The
			// black separator views follow the visibility of their bars.
			if ( m_fragQuickAccessBar.isHidden() && contact != null )
			{
				findViewById(R.id.cactactivitylistbase_blackbar2).setVisibility(View.VISIBLE);

				fragmentTransaction.show(m_fragQuickAccessBar);
				bStatusChanged = true;
			}

			// The in-call panels are toggled whenever the call is shown, even when the bars did
			// not change.
			if ( m_eShownFragment == EActiveFragment.eINCALL )
			{
				m_fragInCall.ShowCallStatusPanel(true);
				m_fragInCall.ShowMainCallInfoPanel(true);
				m_fragInCall.ShowVideoPanelBlankView(true);
			}
		}
		else
		{
			// Hiding is decided by the contact bar alone, and both bars and both separators are
			// hidden together.
			if ( !m_fragContactBar.isHidden() )
			{
				findViewById(R.id.cactactivitylistbase_blackbar1).setVisibility(View.GONE);
				findViewById(R.id.cactactivitylistbase_blackbar2).setVisibility(View.GONE);
				fragmentTransaction.hide(m_fragContactBar);
				fragmentTransaction.hide(m_fragQuickAccessBar);

				bStatusChanged = true;
			}

			if ( m_eShownFragment == EActiveFragment.eINCALL )
			{
				m_fragInCall.ShowCallStatusPanel(false);
				m_fragInCall.ShowMainCallInfoPanel(false);
				m_fragInCall.ShowVideoPanelBlankView(false);
			}
		}

		if ( bStatusChanged )
		{
			fragmentTransaction.setCustomAnimations(R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_in_left, R.anim.slide_out_right);
			fragmentTransaction.commit();
		}
	}

	@Override
	public void EvCallContactChanged(CActivity activity)
	{
		// Same rule as EvChatContactChanged, for the call screen.
		if (m_eShownFragment == EActiveFragment.eINCALL && activity != null && activity.GetContactInfo() != null)
		{
			SetContact(activity.GetContactInfo().GetContact());
			SwitchToFragment(EActiveFragment.eINCALL);
		}
	}

	@Override
	public void EvElementClicked(CActivity activity)
	{
		// Activity types without a case are ignored.
		switch(activity.GetActivityType())
		{
			case eAT_CALL:
			case eAT_VIDEO_CALL:
			case eAT_LIVE_VIDEO_STREAM:
			{
				// The same native object is wrapped in a call-typed wrapper, with false leaving
				// ownership with the original wrapper. Chats are looked up by id instead.
				CCallActivity callActivity = new CCallActivity(CActivity.getCPtr(activity), false);
				SwitchToInCallFragment(callActivity);
			}
			break;
			case eAT_CHAT:
			{
				CChatActivity chatActivity = (CActivityList.Instance().GetChatFromOpaque(activity.GetId()));
				SwitchToChatFragment(chatActivity);
			}
			break;
			case eAT_FILE_TRANSFER:
			{
				CFileTransferActivity fileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(activity), false);

				// If the FT has a valid ChatActivity, display it, otherwise the FT itself
				CChatActivity chatActivity = fileTransferActivity.GetChatActivity();

				// A transfer that belongs to a chat opens the chat, so its messages and the
				// transfer appear together.
				if ( chatActivity != null)
				{
					SwitchToChatFragment(chatActivity);
				}
				else
				{
					SwitchToFileTransferFragment(fileTransferActivity);
				}
			}
			break;
		}
	}

	@Override
	public void EvElementsCount(int nActivitiesCount)
	{
	
	}

	@Override
	public void EvQuickAccessBarButtonClicked(View button, EContactActivities eButton)
	{
		// The details fragment is told the contacts tab is changing for every button except info.
		if( m_fragContactDetails != null && eButton != EContactActivities.eACTIVITY_INFO)
		{
			m_fragContactDetails.OnContactsTabChange();
		}

		switch (eButton)
		{
			case eACTIVITY_VOICE_CALL:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_VOICE_CALL);
			}
			break;
			case eACTIVITY_CHAT:
			{
				// A contact without group info goes to its contacts tab chat view. Group contacts
				// switch to the chat fragment already loaded.
				IContact contact = m_fragQuickAccessBar.GetContact();
				if ( !contact.CanGroupInfo() )
				{
					GotoContactsTab(EContactActivities.eACTIVITY_CHAT);
				}
				else
				{
					SwitchToFragment(EActiveFragment.eCHAT);
				}
			}
			break;
			case eACTIVITY_VIDEO_CALL:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_VIDEO_CALL);
			}
			break;
			case eACTIVITY_FILE_SHARE:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_FILE_SHARE);
			}
			break;
			case eACTIVITY_INFO:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_INFO);
			}
			break;
			case eACTIVITY_GROUP_VIDEO:
			case eACTIVITY_GROUP_VOICE:
			{
				SwitchToFragment(EActiveFragment.eINCALL);
			} 
			break;
			case eACTIVITY_GROUP_CHAT:
			{
				SwitchToFragment(EActiveFragment.eCHAT);
			} 
			break;
			case eACTIVITY_GROUP_INFO:
			{
				// The chat participant list is preferred whenever a chat fragment exists. The call
				// list is used only when no chat fragment was ever created.
				IContact contact = m_fragQuickAccessBar.GetContact();
				if (m_fragChat != null)
					ShowGroupChatParticipants(contact.GetId());
				else if (m_fragInCall != null)
					ShowGroupInCallParticipants(contact.GetId());
			}
			break;
			case eACTIVITY_INVITE:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_INVITE);
			}
			break;
			case eACTIVITY_COME_ONLINE:
			{
				GotoContactsTab(EContactActivities.eACTIVITY_COME_ONLINE);
			}
			break;
			case eACTIVITY_DATA_COLLABORATION:
			{
				HandleDataCollaborationClick(m_fragQuickAccessBar.GetContact());
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void EvLogItemClicked(SActivityLogEvent sessionLogEvent)
	{
		CTrace.Entry(this, "EvLogItemClicked", sessionLogEvent);

		// A null event only produces the exit trace.
		if (sessionLogEvent == null)
		{
			CTrace.Exit(this, "EvLogItemClicked", sessionLogEvent);
		}
		else
		{
			if (sessionLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) ||
					sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()) ||
					sessionLogEvent.IsEventType(SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG()))
			{
				CallbackFromActivityLogEvent(sessionLogEvent, false);
			}
			else
			{
				if (sessionLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
				{
					//if the chat event log has an extra, the log is a group chat
					if(sessionLogEvent.getExtra().CStr().length() > 0)
					{
						this.m_nLogEventId = sessionLogEvent.getId();
						ShowChatLog(sessionLogEvent);
					}
					else
					{
						// A one-to-one chat log starts a live chat session with the peer, not a
						// log view, and nothing happens if no contact resolves.
						CActivityContact actContact = new CActivityContact(sessionLogEvent.getPeer().CStr(), null, sessionLogEvent.getFreeText().CStr());

						if(actContact.GetContact() != null)
							CSessionManagerSphere.Instance().StartChatSession(actContact);						
					}
				}
				else if (sessionLogEvent.IsEventType(SFoneEngine.getUFILE_TRANSFER_ACTIVITY_LOG()))
				{
						// The viewer opens when the transfer neither failed nor was declined, or
						// when it was outbound in any case. For example, a type with the FAILED
						// and OUTBOUND bits fails the first test but passes the second, so it
						// opens; an inbound declined one shows the dialog.
						if (((sessionLogEvent.getEventType() & SFoneEngine.getUFAILED_ACTIVITY_LOG()) == 0 &&
								(sessionLogEvent.getEventType() & SFoneEngine.getUDECLINED_ACTIVITY_LOG()) == 0) || (sessionLogEvent.getEventType() & SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()) != 0)
						{
								// The transfer neither failed nor was declined, or it is outbound
								CString cstrImagePath = new CString("");
								CSFoneClientManager.Instance().GetFileTransferPath(cstrImagePath);
								// The stored path is the client's transfer folder followed by the
								// extra text, joined with no separator added.
								String strImageCompletePath = cstrImagePath.CStr() + sessionLogEvent.getExtra().CStr();

								ShowReceivedImageView(strImageCompletePath, sessionLogEvent.getCaption().CStr(), sessionLogEvent);
						}
						else
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setMessage(getString(R.string.LogReceivedImageNotAvailable, sessionLogEvent.getCaption().CStr()));
							builder.setPositiveButton(R.string.GeneralDismissButtonLabel, null);
							builder.show();
						}
				}
			}
			CTrace.Exit(this, "EvLogItemClicked", sessionLogEvent);
		}
	}

	@Override
	public boolean EvLogItemLongClicked(SActivityLogEvent logItem)
	{
		// Group logs get no options dialog but still return true, so the long click is consumed.
		if (!logItem.getIsGroup())
		{
			CDatabaseContacts.CEntry entry = CEventLogManager.PhoneLookup(logItem);
			// Keep the phone number of the log item for the
			// "edit existing contact" use case
			m_strLongClickContactPhoneNumber = CSFoneUiHelper.GetCleanPhoneNumber(CEventLogManager.GetDestination(logItem), false, false).CStr();
			CContactAlertOptionsSphere contactAlertOptions = new CContactAlertOptionsSphere(this, entry, logItem);
			contactAlertOptions.ShowAlert();
		}

		return true;
	}


	@Override
	public void EvContactClicked(CContactId contactId)
	{
		ShowContactDetails(contactId, EContactActivities.eACTIVITY_INFO);
	}

	@Override
	public void EvContactClicked(CContactId contactId, EContactActivities eButton)
	{
		// Data collaboration acts on the contact at once. Every other button opens the details
		// screen on that activity.
		if(eButton == EContactActivities.eACTIVITY_DATA_COLLABORATION)
		{
			HandleDataCollaborationClick(contactId.GetIContact());
		}
		else
		{
			ShowContactDetails(contactId, eButton);
		}
	}

	@Override
	public void EvContactGroupsClicked()
	{
		CSelectContactGroupsDialog.ShowPickContactGroups(this);
	}

	@Override
	public void EvContactDialogCancelled()
	{
		;// No implementation
	}

	@Override
	public void EvContactGroupsClicked(CSelectContactGroupsDialog fragContactGroupsList, CContactId.EContactType eContactType, CBuddyGroupInformations group)
	{
		// The dialog is dismissed before the filter is applied; the contact list only filters if
		// it was already created.
		if (fragContactGroupsList != null)
			fragContactGroupsList.dismiss();
		if (m_fragContacts != null)
			m_fragContacts.SelectContactGroup(eContactType, group);
	}

	@Override
	public void EvGroupActivitySelectedParticipants(ArrayList<CContactId> contacts, CGroupActivityContactPicker.EGroupActivityType groupActivity, String strSubject)
	{
		// Each group activity type started with StartGroupActivity lands here with the chosen
		// contacts. Only chat uses the subject; other types are ignored.
		if ( groupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT )
		{
			CSessionManagerSphere.Instance().StartGroupChatSession(contacts, strSubject, null, null);
		}
		else if ( groupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_VOICE_CALL )
		{
			CSessionManagerSphere.Instance().StartGroupCall(contacts, ECallActivityType.eCAT_VOICE_CALL);
		}
		else if ( groupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_VIDEO_CALL )
		{
			CSessionManagerSphere.Instance().StartGroupCall(contacts, ECallActivityType.eCAT_VIDEO_CALL);
		}
	}

	// ------------------------------------------------------------------------
	// CRegistration.IRegistrationListener implementation
	// ------------------------------------------------------------------------

	@Override
	public void EventRegistrationStateChanged(CRegistration.EState eState)
	{
		int nResId;

		// Both registered states share one label. Any state not listed falls through to "not
		// registered".
		if( eState == CRegistration.EState.eSTATE_CONNECTED )
		{
			nResId = R.string.NetworkStatusConnected;
		}
		else if(eState == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED || eState == CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED)
		{
			nResId = R.string.NetworkStatusRegistered;
		}
		else if( eState == CRegistration.EState.eSTATE_NOT_CONNECTED )
		{
			nResId = R.string.NetworkStatusDisconnected;
		}
		else if( eState == CRegistration.EState.eSTATE_REGISTERING )
		{
			nResId = R.string.NetworkStatusRegistering;
		}
		else
		{
			nResId = R.string.NetworkStatusNotRegistered;
		}

		if( m_actionBar != null )
		{
			// The action bar's custom view must contain the status text and progress views, since
			// they are used without null checks.
			TextView statusText = (TextView)m_actionBar.getCustomView().findViewById(R.id.action_status_text);

			statusText.setText(nResId);
			statusText.setSelected(true);	// Needed for the marquee effect to work
			ProgressBar statusProgressBar = (ProgressBar)m_actionBar.getCustomView().findViewById(R.id.action_status_progress_bar);

			// The spinner is visible only while registering.
			if(eState == CRegistration.EState.eSTATE_REGISTERING)
				statusProgressBar.setVisibility(View.VISIBLE);
			else
				statusProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void EventRegistrationStatusReceived(ERegistrationStatus eStatus) { }

	/**
	 * A no-op here, but onResume calls it once right after registering, so an override receives
	 * the current logged-in contact.
	 */
	@Override
	public void EvPresenceStateChanged(IContact contact) { }

	@Override
	public void EvAttributeChanged(IContact contact, IContact.EAttributeType eAttribute) { }

	@Override
	public void EvCapabilitiesChanged(IContact contact) { }

	@Override
	public void EvPhotoChanged(IContact contact) { }
	
	@Override
	public void EvIsTypingStatusChanged(IContact contact) { }

	@Override
	public void EvDeleted(IContact contact) { }

	//IContactEditionListener implementation
	@Override
	public void OnContactEditionStateChanged(IContact targetContact, boolean bEditingContact, boolean bCancelChanges)
	{
		// Edition events arrive only while contacts or contact details are shown (see
		// SwitchToFragment and GotoContactsTab). The quick access bar is hidden while a contact is
		// edited and shown again when editing ends.
		if(m_fragQuickAccessBar != null)
		{
			FragmentTransaction fragmentTransaction;
			fragmentTransaction = m_fragMgr.beginTransaction();
			if (fragmentTransaction != null)
			{
				if(bEditingContact)
					fragmentTransaction.hide(m_fragQuickAccessBar);
				else
					fragmentTransaction.show(m_fragQuickAccessBar);

				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				fragmentTransaction.commit();
			}
		}
	}
	
	@Override
	public void EvContactChanged(CContactId contactId)
	{
		UpdatePendingContacts();
	}
	
	// IDatabaseObserver implementation
	@Override
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		// Only network contact changes can change the pending count, so other databases are
		// ignored.
		if (database instanceof CDatabaseNetworkContacts)
		{
			UpdatePendingContacts();
		}
	}

	@Override
	public void EvNetworkDiagnosticFailureChanged(boolean bFailure)
	{
		UpdateNetworkDiagnosticBadge();
	}

	protected void SetFragContactBar(CFragContactBar fragContactBar)
	{
		// The edition listener moves from the old bar to the new one. If the details fragment does
		// not exist yet, CreateFragContactDetails later registers whichever bar is current.
		if(m_fragContactDetails != null)
		{
			if(m_fragContactBar != null)
				m_fragContactDetails.RemoveEditionListener(m_fragContactBar);

			if(fragContactBar != null)
				m_fragContactDetails.AddEditionListener(fragContactBar);
		}
		
		m_fragContactBar = fragContactBar;
	}

	@Override
    public void EventLogNewMissedCount()
    {
		CTrace.Entry(this, "EventLogNewMissedCount");

		View tabLog = null;
		
		if( m_actionBar != null )
		{
			// The logs tab is found by its tag, not its position, so tab order does not matter.
			// Without an action bar or a logs tab, nothing is updated.
			for (int i=0; i< m_actionBar.getTabCount(); i++)
			{
				if(m_actionBar.getTabAt(i).getTag() == EActiveFragment.eROOT_LOGS)
				{
					tabLog = m_actionBar.getTabAt(i).getCustomView();
					break;
				}
			}
		}

		if( tabLog != null )
		{
			TextView textViewBubble = (TextView)tabLog.findViewById(R.id.TextView_Bubble);

			if( textViewBubble != null )
			{
				int nAmount = CEventLogManager.Instance().GetNewMissedCount();

				// Zero hides the bubble instead of showing "0".
				if ( nAmount == 0 )
				{
					textViewBubble.setVisibility(View.GONE);
				}
				else
				{
					textViewBubble.setText(String.valueOf(nAmount));
					textViewBubble.setVisibility(View.VISIBLE);
				}
			}
		}

		CTrace.Exit(this, "EventLogNewMissedCount");
    }
	
	@Override
	public void EvLocalRendererReleased(Object owner)
	{
		// Releases made by this activity, such as the one in onStop, are skipped; only another
		// owner's release refreshes the action bar indicator.
		if (owner != this)
		{
			CVideoRendererManager.UpdateHiddenLocalRendererInActionBar(this, m_actionBar);
		}
	}
	
	protected void UpdateBadges()
	{
		View tabActive = null;
		for (int i=0; i< m_actionBar.getTabCount(); i++)
		{
			if(m_actionBar.getTabAt(i).getTag() == EActiveFragment.eROOT_ACTIVE)
			{
				tabActive = m_actionBar.getTabAt(i).getCustomView();
				break;
			}
		}

		if( tabActive != null )
    	{
			TextView activeButtonBadge = (TextView) tabActive.findViewById(R.id.TextView_Bubble);
			if(activeButtonBadge != null)
			{
				// The badge counts active activities, and hides itself at zero.
				int nActivitiesCount = (int) CActivityList.Instance().GetActiveActivityCount();
				if(nActivitiesCount > 0)
				{
					activeButtonBadge.setVisibility(View.VISIBLE);
					activeButtonBadge.setText(String.valueOf(nActivitiesCount));
				}
				else
				{
					activeButtonBadge.setVisibility(View.GONE);
				}
			}
    	}
	}
	
	protected void UpdatePendingContacts()
	{
		if(m_fragContacts!= null)
			m_fragContacts.UpdateBadges();

		// The contact list refreshes its own badges first. The contacts tab bubble then shows the
		// pending network contact count, hidden at zero.
		int nCount = CDatabaseNetworkContacts.Instance().GetPendingContactCount();
    	View tabContacts = null;
		for (int i=0; i< m_actionBar.getTabCount(); i++)
		{
			if(m_actionBar.getTabAt(i).getTag() == EActiveFragment.eROOT_CONTACTS)
			{
				tabContacts = m_actionBar.getTabAt(i).getCustomView();
				break;
			}
		}

    	if( tabContacts != null )
    	{
    		TextView textViewBubbles = (TextView) tabContacts.findViewById(R.id.TextView_Bubble);
        	if( nCount > 0 )
        	{
        		textViewBubbles.setVisibility(View.VISIBLE);
        		textViewBubbles.setText( String.valueOf(nCount) );
        	}
        	else
        	{
        		textViewBubbles.setVisibility(View.GONE);
        	}
    	}
	}

	abstract protected TextView GetNetworkDiagnosticBadge();
	
	protected void UpdateNetworkDiagnosticBadge()
	{
		// A null badge from the subclass means nothing to update. Otherwise it is visible only if
		// an active account exists, it enables the warning icon, and a diagnostic failure is
		// current.
		CSFoneAccountSettings sfoneAccountSetting = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		TextView badge = GetNetworkDiagnosticBadge();
    	if( badge != null )
    	{
    		// If the actual active configuration has Network Diagnostic feature activated
    		if(sfoneAccountSetting != null && sfoneAccountSetting.IsDisplayNetworkWarningIconEnabled() && CNetworkDiagnosticManager.Instance().IsNetworkDiagnosticFailure())
    		{
    			badge.setVisibility(View.VISIBLE);
    			badge.setText(CNetworkDiagnosticManager.Instance().GetBadgeText());
    		}
    		else
    		{
    			badge.setVisibility(View.GONE);
    		}
    	}
	}

	protected void CreateFragContactDetails()
	{
		// Creates the details fragment once and attaches the current contact bar as its edition
		// listener; SetFragContactBar keeps that link current afterwards.
		if (m_fragContactDetails == null)
		{
			m_fragContactDetails = new CFragContactDetailsSphere();

			//Make the contact bar listen to edition state
			if(m_fragContactBar != null)
				m_fragContactDetails.AddEditionListener(m_fragContactBar);
		}
	}

	// Switches to a specific fragment based on intents extras
	// Returns true if it was launched by an intent
	protected boolean LaunchedByRcsActivityIntent()
	{
		boolean bLaunchedByIntent = false;

		Intent intent = getIntent();

		String strPanel = intent.getStringExtra("PanelToOpen");
		if (strPanel != null && strPanel.equals(EPanel.eSPHERE_ACTIVE.name()))
		{
			// The extra is an EActiveFragment ordinal. For example 5 is eCHAT, which counts only
			// with a non-zero "ActiveChatActivityId"; eFILE_TRANSFER_INIT counts without any id.
			int nActiveFrag = intent.getIntExtra("ActiveFragment", -1);
			if (nActiveFrag > -1)
			{
				EActiveFragment activeFrag = EActiveFragment.values()[nActiveFrag];
				if (activeFrag == EActiveFragment.eFILE_TRANSFER_INIT)
				{
					bLaunchedByIntent = true;
				}
				else if (activeFrag == EActiveFragment.eFILE_TRANSFER)
				{
					int nFileTransferActivityId = intent.getIntExtra("ActiveFileTransferActivityId", 0);
					if (nFileTransferActivityId != 0)
					{
						bLaunchedByIntent = true;
					}
				}
				else if (activeFrag == EActiveFragment.eINCALL)
				{
					int nCallActivityId = intent.getIntExtra("ActiveCallActivityId", 0);
					if (nCallActivityId != 0)
					{
						bLaunchedByIntent = true;
					}
				}
				else if (activeFrag == EActiveFragment.eCHAT)
				{
					int nChatActivityId = intent.getIntExtra("ActiveChatActivityId", 0);
					if (nChatActivityId != 0)
					{
						bLaunchedByIntent = true;
					}
				}

				if (bLaunchedByIntent)
				{
					// A valid launch is handled exactly as a new intent would be, through
					// OnNewIntent.
					OnNewIntent(intent);
				}
			}
		}
		else if (strPanel != null && strPanel.equals(EPanel.eCOMMON_DIAL.name()))
		{
			// A call from another app (CSysMgr.HandleTelUri) is placed as OnNewIntent places it.
			final String strDestination = intent.getStringExtra("DialNumber");
			// The dial panel places a voice call when a number is present but still returns false,
			// so callers treat it as not launched by an activity intent.
			if (strDestination != null && strDestination.length() > 0)
				CDialerManager.Instance().Dial(this, strDestination, null, null, false, ECallActivityType.eCAT_VOICE_CALL);
		}

		return bLaunchedByIntent;
	}
	

	protected void SwitchToChatFragment(CChatActivity chatAct)
	{
		if (m_fragChat == null)
			m_fragChat = new CFragChatSphere();

		// Same order as the other SwitchTo helpers: contact, then activity, then switch.
		SetContactId(chatAct);
		m_fragChat.SetChatActivity(chatAct);
		SwitchToFragment(EActiveFragment.eCHAT);

		// On large screens the message list is refreshed explicitly after the switch.
		if (CDefinesList.Instance().IsScreenLarge())
			m_fragChat.UpdateMessageList();
	}

	protected void SwitchToFileTransferFragment(CFileTransferActivity act)
	{
		if (m_fragFileTransfer == null)
			m_fragFileTransfer = new CFragFileTransfer();

		SetContactId(act);
		m_fragFileTransfer.SetActivity(act);
		SwitchToFragment(EActiveFragment.eFILE_TRANSFER);
	}

	protected void SwitchToInCallFragment(CCallActivity callActivity)
	{
		if(m_fragInCall == null)
			m_fragInCall = new CFragInCallSphere();

		SetContactId(callActivity);
		m_fragInCall.SetCallActivity(callActivity);
		SwitchToFragment(EActiveFragment.eINCALL);
	}
	
	protected void SwitchToProfileFragment(boolean bEditState, int nFocusId, Uri uriCameraPictureLocation, HashMap<IContact.EAttributeType, CVisibilityEditorModel> mapVisibilityEditorModel, int nCursorPosition, boolean bEditPresence)
	{
		if(m_fragProfile == null)
		{
			m_fragProfile = new CFragProfile();
		}
		
		// The settings are applied before the switch, so they stay on the fragment even when the
		// switch is deferred until resume.
		m_fragProfile.SetEditState(bEditState);
		m_fragProfile.SetEditPresence(bEditPresence);
		m_fragProfile.SetFocus(nFocusId);
		m_fragProfile.SetCursorPosition(nCursorPosition);
		m_fragProfile.SetCameraPictureLocation(uriCameraPictureLocation);
		m_fragProfile.SetVisibilityEditorModels(mapVisibilityEditorModel);

		SwitchToFragment(EActiveFragment.ePROFILE);		
	}
	
	protected void OnFragmentReady(Fragment fragment)
	{
		
	}
	
	protected void OnActivityResultHandled(Fragment fragment, int nRequestCode)
	{
		
	}
	
	
	
	protected void SwitchToFragment(EActiveFragment eFragment)
	{
		// A null transaction lets ShowFragment choose its own.
		SwitchToFragment(eFragment, null);
	}
	
	protected void SwitchToFragment(EActiveFragment eFragment, FragmentTransaction fragmentTransactionToUse)
	{
		// Init default parameters
		boolean bShowBars = false;
		boolean bShowQab = true;
		boolean bClearQABSelection = true;
		boolean bAnimateTransition = true;
		boolean bListenToEditionEvents = false;

		if ( !m_bResumed )
		{
			// Only the latest request is kept; an earlier pending fragment is replaced.
			m_eFragmentToShowOnResume = eFragment;
		}
		else
		{
			Fragment frag = null;
			switch(eFragment)
			{
				case eROOT_ACTIVE:
					if(m_fragActive == null)
						m_fragActive = new CFragActive();

					frag = m_fragActive;
					bShowBars = false;
					ClearFragTitle();
				break;
				case eINCALL:
				{
					if(m_fragInCall == null)
						m_fragInCall = new CFragInCallSphere();

					frag = m_fragInCall;
					bShowBars = true;

					// A group contact keeps the quick access bar on the group voice or video
					// button, and a missing contact hides the bar entirely.
					final IContact contact = m_fragContactBar.GetContact();
					boolean bIsGroupInCall = false;
					if (contact != null && contact.IsGroup())
					{
						 bIsGroupInCall = true;
					}

					if (bIsGroupInCall)
					{
						if (m_fragQuickAccessBar != null)
						{
							// The manager is cleared while the button is selected and restored
							// after, so this activity is not the manager during the selection
							// change.
							m_fragQuickAccessBar.SetManager(null);

							// Select the group button matching the call type
							if (m_fragInCall.IsCurrentCallAVideoCall() || m_fragInCall.IsCurrentCallALiveVideo())
								m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_GROUP_VIDEO);
							else
								m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_GROUP_VOICE);

							m_fragQuickAccessBar.SetManager(this);
						}

						bClearQABSelection = false;
						bShowQab = true;
					}
					else if (contact == null)
					{
						bShowQab = false;
					}

					// If we are coming back from participants, don't animate
					if ( m_eShownFragment == EActiveFragment.eGROUP_INCALL_PARTICIPANTS)
					{
						bAnimateTransition = false;
					}

					// Video is tested before live video, and anything else is titled as a voice
					// call.
					if (m_fragInCall.IsCurrentCallAVideoCall())
						SetFragTitle(R.string.FragmentVideoCallTitle);
					else if (m_fragInCall.IsCurrentCallALiveVideo())
						SetFragTitle(R.string.FragmentLiveVideoTitle);
					else
						SetFragTitle(R.string.FragmentCallTitle);

				}
				break;
				case eCHAT:
				{
					if(m_fragChat == null)
						m_fragChat = new CFragChatSphere();

					// The chat fragment always receives the contact bar's contact, so callers set
					// the bar first.
					m_fragChat.SetContact(m_fragContactBar.GetContact());
					frag = m_fragChat;

					final IContact contact = m_fragContactBar.GetContact();
					boolean bIsGroupChat = false;

					// Group chat is recognised only by the contact's volatile group type. A group
					// shown from a log hides the quick access bar, while a live group chat shows
					// it.
					if (contact != null && contact instanceof CGroupVolatileContact)
					{
						bIsGroupChat = true;
					}

					// On large screens the bars are only shown for group chats
					if (CDefinesList.Instance().IsScreenLarge())
					{
						bShowBars = bIsGroupChat;
					}
					else
					{
						bShowBars = true;
					}

					if (bIsGroupChat)
					{
						if (m_fragQuickAccessBar != null)
						{
							m_fragQuickAccessBar.SetManager(null);
							m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_GROUP_CHAT);
							m_fragQuickAccessBar.SetManager(this);
						}

						bClearQABSelection = false;

						if (!m_fragChat.IsLog())
						{
							bShowQab = true;
						}
						else
						{
							bShowQab = false;
						}

					}
					else if (contact == null)
					{
						bShowQab = false;
					}

					// If we are coming back from participants, don't animate
					if ( m_eShownFragment == EActiveFragment.eGROUP_CHAT_PARTICIPANTS)
					{
						bAnimateTransition = false;
					}

					// Four titles result: group or one-to-one, each as log or live.
					if (m_fragChat.IsLog())
					{
						SetFragTitle(bIsGroupChat ? R.string.FragmentGroupChatLogTitle : R.string.FragmentChatLogTitle);
					}
					else
					{
						SetFragTitle(bIsGroupChat ? R.string.FragmentGroupChatTitle : R.string.FragmentChatTitle);
					}

				}
				break;
				case eFILE_TRANSFER_INIT:
					if(m_fragImgShareInit == null)
						m_fragImgShareInit = new CFragFileTransferPreview();

					 frag = m_fragImgShareInit;
					 bShowBars = false;
					 SetFragTitle(R.string.FragmentImageShareTitle);
				break;
				case eFILE_TRANSFER:
					if(m_fragFileTransfer == null)
						m_fragFileTransfer = new CFragFileTransfer();

					frag = m_fragFileTransfer;
					bShowBars = true;
					SetFragTitle(R.string.FragmentImageShareTitle);
				break;
				case eRECEIVED_IMAGE_VIEW:
					// Does not create the fragment. ShowReceivedImageView always sets
					// m_fragImgShareInit just before switching here.
					frag = m_fragImgShareInit;
					bShowBars = false;
					SetFragTitle(R.string.FragmentImageShareTitle);
				break;
				case eROOT_LOGS:
					if(m_fragLogs == null)
						m_fragLogs = new CFragLogs();

					// The logs fragment gets this activity as manager on every switch.
					m_fragLogs.SetManager(this);
					frag = m_fragLogs;
					bShowBars = false;
					SetFragTitle(R.string.FragmentLogTitle);
				break;
				case eROOT_CONTACTS:
					if(m_fragContacts == null)
						m_fragContacts = new CFragContactListSphere();

					frag = m_fragContacts;
					bShowBars = false;
					ClearFragTitle();
					bListenToEditionEvents = true;
				break;
				case eROOT_DIAL:
					if(m_fragDial == null)
						m_fragDial = new CFragDial();

					frag = m_fragDial;
					bShowBars = false;
					ClearFragTitle();
				break;
				case eCONTACT_DETAILS:
					CreateFragContactDetails();
					// Selection is kept so the button chosen in ShowContactDetails survives, and
					// edition events are listened to.
					frag = m_fragContactDetails;
					m_fragContactDetails.SetManager(this);
					bShowBars = true;
					bClearQABSelection = false;
					ClearFragTitle();
					bListenToEditionEvents = true;
				break;
				case eGROUP_INCALL_PARTICIPANTS:
				{
					if(m_fragGroupInCallParticipants == null)
						m_fragGroupInCallParticipants = new CFragGroupInCallParticipants();

					frag = m_fragGroupInCallParticipants;

					// Participant screens keep the group info button selected and never animate.
					if (m_fragQuickAccessBar != null)
					{
						m_fragQuickAccessBar.SetManager(null);
						m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_GROUP_INFO);
						m_fragQuickAccessBar.SetManager(this);
					}

					SetFragTitle(R.string.FragmentGroupInCallParticipantsTitle);

					bShowBars = true;
					// Disable the transition animation
					bAnimateTransition = false;
					bClearQABSelection = false;
				}
				break;
				case eGROUP_CHAT_PARTICIPANTS:
				{
					if(m_fragGroupChatParticipants == null)
						m_fragGroupChatParticipants = new CFragGroupChatParticipants();
					frag = m_fragGroupChatParticipants;

					if (m_fragQuickAccessBar != null)
					{
						m_fragQuickAccessBar.SetManager(null);
						m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_GROUP_INFO);
						m_fragQuickAccessBar.SetManager(this);
					}

					SetFragTitle(R.string.FragmentGroupChatParticipantsTitle);

					bShowBars = true;
					// Disable the transition animation
					bAnimateTransition = false;
					bClearQABSelection = false;
				}
				break;
				case eROOT_COMMON:
					if(m_fragCommon == null)
						m_fragCommon = new CFragCommon();

					frag = m_fragCommon;
					bShowBars = false;
					bClearQABSelection = false;
					ClearFragTitle();

					// The common root clears the contact from both bars.
					SetContact(null);
				break;
				case ePROFILE:
					if(m_fragProfile == null)
						m_fragProfile = new CFragProfile();

					frag = m_fragProfile;
					bShowBars = false;
					bClearQABSelection = false;

					SetFragTitle(R.string.FragmentProfileTitle);
				break;
				case eWEB_VIEW:
				{
					if(m_fragWebView == null)
						m_fragWebView = new CFragWebView();

					frag = m_fragWebView;
					bShowBars = false;
					bClearQABSelection = false;
					
					CString strWebTabName = new CString("");
					// The tab name is looked up with the default locale string, and the fixed
					// resource title is used when it comes back empty.
					CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetWebViewTabName(new CString(Locale.getDefault().toString()), strWebTabName);
					if(strWebTabName.CStr() != null && strWebTabName.CStr().length() > 0)
					{
						SetFragTitle(strWebTabName.CStr());
					}
					else
					{
						SetFragTitle(R.string.ActionBarWebView);
					}
				}
				break;
			}

			// Only the contacts root and details screens listen to edition events. Leaving them
			// removes the listener, so the quick access bar is not hidden or shown elsewhere.
			if (m_fragContactDetails != null)
			{
				if (bListenToEditionEvents)
				{
					m_fragContactDetails.AddEditionListener(this);
				}
				else
				{	
					m_fragContactDetails.RemoveEditionListener(this);
				}
			}
						
			ShowFragment(frag, eFragment, bShowBars, bClearQABSelection, bShowQab, bAnimateTransition, fragmentTransactionToUse);
		}
	}

	protected void ReplaceFragment(FragmentTransaction fragmentTransaction, Fragment frag, EActiveFragment eFragment)
	{
		// Presumably called from a subclass's ShowFragment with the transaction it is building.
		CTrace.L4(this, "Switching fragment " + this.m_eShownFragment + " for " + eFragment);

		// Replace the current fragment in the container with frag
		fragmentTransaction.replace(R.id.cactactivitylistbase_fragCurrentActivity, frag);

		// A root fragment pops the whole stack, inclusive from the first entry, so Back from a
		// root never returns to older screens.
		if(IsRootFragment(eFragment))
		{
			// Reset the backstack
			if(m_fragMgr.getBackStackEntryCount() > 0)
				m_fragMgr.popBackStackImmediate(m_fragMgr.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		else
		{	// Add the transaction to the back stack under the name of the shown fragment
			// A non-root screen pushes the transaction under the name of the screen being left,
			// which PopBackStack decodes. Nothing is pushed when no screen was shown yet.
			// eROOT_COMMON and ePROFILE are not roots, so they are pushed.
			if ( m_eShownFragment != null )
				fragmentTransaction.addToBackStack(m_eShownFragment.name());
		}
	}

	protected void SetShowFragment(EActiveFragment eFragment)
	{
		m_eShownFragment = eFragment;
	}

	protected void HandleDataCollaborationClick(IContact contact)
	{
		CString strUri = new CString("");
		CString strRoomId = new CString("");

		// Stops early, after a trace, when there is no contact, no logged-in contact, or no URI
		// could be built. The room id comes from the same builder call.
		if(contact == null)
		{
			CTrace.L2(this, "HandleDataCollaborationClick-Contact is null.");
			return;
		}

		if ( CPresenceManager.Instance().GetLoggedInContact() == null )
		{
			CTrace.L2(this, "HandleDataCollaborationClick-Loggedin contact is null.");
			return;
		}

		// Create the data collaboration uri and the room id from logged in contact
		if ( !CSFoneUiHelper.CreateDataCollaborationUri(CPresenceManager.Instance().GetLoggedInContact().GetBuddy(), strUri, strRoomId) )
		{
			CTrace.L2(this, "HandleDataCollaborationClick-Fail to create data collaboration URI.");
			return;
		}

		// Get list of activity contact to send the message to
		ArrayList<CActivityContact> lstActivityContact = new ArrayList<CActivityContact>();

		// Call-type groups invite every member separately, while chat groups and single contacts
		// invite the contact itself.
		if (contact instanceof CGroupVolatileContact &&
				(((CGroupVolatileContact)contact).GetGroupType() != CGroupVolatileContact.EGroupType.eCHAT))
		{
			ArrayList<SConfMember> lstParticipants = ((CGroupVolatileContact)contact).GetAllMembers();

			for(SConfMember stMember : lstParticipants)
			{
				IContact memberContact = null;
				// A member resolves to the first matching database entry's contact. Otherwise it
				// gets a volatile contact named by its display name, or by its peer when the name
				// is empty.
				ArrayList<CDatabaseContacts.CEntry> lstEntries = CDatabaseContacts.LookUpAllList(stMember.getPeer().CStr());

				if(lstEntries != null && lstEntries.size() > 0)
				{
					CDatabaseContacts.CEntry entry = lstEntries.get(0);
					CContactId contactId = entry.GetContactId();
					if(contactId != null)
					{
						memberContact = contactId.GetIContact();
					}
				}
				if(memberContact == null)
				{
					memberContact = new CVolatileContact(stMember.getEntity().CStr(), stMember.getName().IsEmpty() ? stMember.getPeer().CStr() : stMember.getName().CStr(), true);
				}

				lstActivityContact.add(new CActivityContact(stMember.getEntity().CStr(), memberContact));
			}
			
			if(lstActivityContact.size() == 0)
			{
				CTrace.L2(this, "HandleDataCollaborationClick-Group contact don't have members");
			}
		}
		else
		{
			lstActivityContact.add(new CActivityContact(null, contact));
		}

		// Send Data Collaboration Invitation to each Chat Session
		boolean bOpenDc = false;
		for (CActivityContact chatActivityContact : lstActivityContact)
		{
			if(chatActivityContact == null)
			{
				CTrace.L2(this, "HandleDataCollaborationClick-Chat contact is null");
				continue;
			}
			
			// Members without a chat activity and terminated group chats are skipped, and the
			// others each get the room id.
			CChatActivity chatActivity = CActivityList.Instance().GetChatFromActivityContact(chatActivityContact, true);
			if( chatActivity == null )
			{
				CTrace.L2(this, "HandleDataCollaborationClick-Chat activity is null");
				continue;
			}

			if (chatActivity.IsGroupChat() && chatActivity.IsTerminated())
			{
				CTrace.L2(this, "HandleDataCollaborationClick-Group chat is terminated");
				continue;
			}

			chatActivity.SendDataCollaborationMessage(strRoomId);
			bOpenDc = true;
		}

		// Open the URI in a browser
		if(bOpenDc && !CUriHelper.OpenInBrowser(this, strUri.CStr()))
		{
			CTrace.L2(this, "HandleDataCollaborationClick-Fail to open the URI");
		}
	}
	
	private void GotoContactsTab(EContactActivities type)
	{
		boolean bListenToEditionEvents = false;
		//if we are already on fragment Contacts,
		//the UI will be updated here
		if (IsOnContactsTab())
		{
			// Already on the contacts tab, the details fragment just changes activity type and
			// listens to edition only for info. Otherwise the contacts tab is opened by intent for
			// the contact bar's contact, and not at all without a contact id.
			m_fragContactDetails.SetActivityType(type);
			
			if (type == EContactActivities.eACTIVITY_INFO)
			{
				bListenToEditionEvents = true; 
			}
			else
			{
				bListenToEditionEvents = false;
			}
		}
		else
		{
			final IContact contact = m_fragContactBar.GetContact();
			
			if( contact != null && contact.GetId() != null )
			{
				startActivity(CSphereCommons.GetIntentGotoContactsTab(contact.GetId(), type));
			}
		}
		
		// Leaving the contacts tab always ends up removing the listener, since
		// bListenToEditionEvents stays false on that branch.
		if (m_fragContactDetails != null)
		{
			if (bListenToEditionEvents)
			{
				m_fragContactDetails.AddEditionListener(this);
			}
			else
			{	
				m_fragContactDetails.RemoveEditionListener(this);
			}
		}
	}
	
	protected boolean IsRootFragment (EActiveFragment eFrag)
	{
		 // These screens reset the back stack in ReplaceFragment. The remaining constants are
		 // pushed on top of what is shown.
		 return (eFrag == EActiveFragment.eROOT_CONTACTS ||
				 eFrag == EActiveFragment.eROOT_ACTIVE ||
				 eFrag == EActiveFragment.eROOT_LOGS ||
				 eFrag == EActiveFragment.eROOT_DIAL ||
				 eFrag == EActiveFragment.eWEB_VIEW);
	}
	
	private boolean IsOnContactsTab()
	{
		return (m_eShownFragment == EActiveFragment.eROOT_CONTACTS
				|| m_eShownFragment == EActiveFragment.eCONTACT_DETAILS);
	}
	
	// Sets the contact shown in the contact bar and the quick access bar
	protected void SetContact(IContact contact)
	{
		// Both bars must already exist, since neither is checked for null.
		m_fragContactBar.SetContact(contact);
		m_fragQuickAccessBar.SetContact(contact);
	}
	
	private void SetContactId(CActivity act)
	{
		if(act.GetContactInfo() != null)
		{
			boolean bSetContact = true;
			CContactId contactId = act.GetContactInfo().GetContactId();

			// A native contact is only set if it has phone numbers
			if (contactId.GetType() == CContactId.EContactType.eNATIVE)
			{
				ArrayList<CPhoneNumber> listPhoneNumber = CDatabaseNativeContacts.Instance().GetContactPhoneNumbers(contactId);
				if (listPhoneNumber != null && listPhoneNumber.size() > 0)
				{
					bSetContact = true;
				}
				else
				{
					bSetContact = false;
				}
			}

			if (bSetContact)
			{
				SetContact(act.GetContactInfo().GetContact());
			}
		}
	}
	
	public void SetFragTitle(int nId)
	{
		SetFragTitle(getString(nId));
	}
	
	private void SetFragTitle(String strTitle)
	{
		TextView titleView = (TextView) findViewById(R.id.mainPanelTitle);

		// A missing title view or null string is ignored, so screens without a title area still
		// switch normally.
		if(titleView != null && strTitle != null)
			titleView.setText(strTitle);
	}

	protected void ClearFragTitle()
	{
		// Clearing is done by setting an empty text.
		SetFragTitle("");
	}

	protected void OnResumeSwitchToRecentPanel()
	{
		// The "MissedCall" extra on the activity intent opens the logs tab; onResume checks it
		// each time.
		if (getIntent().getBooleanExtra("MissedCall", false) == true)
		{
			SwitchToLogsFragment();
		}
	}
	
	// Notifies when the root view shrinks below 3/4 of the display height and when it grows back
	protected void CheckRootHeight(final View rootView)
	{
    	final Display display = getWindowManager().getDefaultDisplay();
		// The multiplication runs before the division, so the integer math keeps precision. For
		// example, a 1280 pixel display gives 960. A root shrinking to 700 reports true once, and
		// growing back to 1280 reports false once.
		final int nMinHeight = display.getHeight() * 3 / 4;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
            @Override
            public void onGlobalLayout()
            {
            	int nRootHeight = rootView.getHeight();
            	if ( nRootHeight < nMinHeight && !m_bRootShrinked )
            	{
            		OnRootHeightChanged(true);
            		m_bRootShrinked = true;
            	}
            	else if ( nRootHeight >= nMinHeight && m_bRootShrinked )
            	{
            		OnRootHeightChanged(false);
            		m_bRootShrinked = false;
            	}
            }
        });
	}

	/**
	 * Empty hook for subclasses reacting to CheckRootHeight.
	 */
	protected void OnRootHeightChanged(boolean bShrink) 
	{
		
	}

	protected void AddActionToItemWithSubMenu(Menu menu, final int subMenuId, int itemMenuId) 
	{
		final Menu parentMenu = menu; 
        MenuItem itemGeneric = menu.findItem(itemMenuId);
        // The item's action view replaces the normal menu click, so tapping it opens the submenu
        // popup.
        itemGeneric.getActionView().setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                ShowSubMenuPopup(v, parentMenu, subMenuId);
            }

        });

    }

	protected void ShowSubMenuPopup(View v, final Menu parentMenu, final int menuToInflate)
    {
		m_popup = new PopupMenu(v.getContext(), v);

		MenuInflater inflater = getSupportMenuInflater();
		// The platform popup menu is wrapped so the support inflater can fill it, and the same
		// hide rules as the main menu apply.
		Menu menu = new MenuWrapper(m_popup.getMenu());
		inflater.inflate(menuToInflate, menu);
		HideGroupActivities(menu);
		HideAddContactGroup(menu);
		HideInviteFriendsActivities(menu);
		HidePresenceActivities(menu);

		// Helping to redirect click events from popup to main menu
		m_popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(android.view.MenuItem item)
                {
                    // Popup clicks are forwarded to the parent menu by id, so
                    // onOptionsItemSelected handles them as if they were chosen from the main
                    // menu.
                    return parentMenu.performIdentifierAction(item.getItemId(), 0);
                }
        });
        m_popup.show();
    }

	private void HideGroupActivities(Menu menu)
	{
		// Hide a group activity if it's not configured.
		CSFoneSettings sfoneSettings = CSFoneClientManager.Instance().GetSettings();

		if (sfoneSettings != null)
		{
			CSFoneAccountSettings activeAccountsettings = sfoneSettings.GetActiveAccount();

			if (activeAccountsettings != null)
			{
				boolean bHideIm = false;
				boolean bHideVoice = false;
				boolean bHideVideo = false;
				MenuItem mi = null;

				// Group chat needs an IM conference factory username. Voice and video also need
				// resource lists enabled plus their own factory username. For example, resource
				// lists disabled hides both calls even with usernames set.
				if (activeAccountsettings.GetAdHocImConferenceFactoryUsername().CStr().length() == 0)
				{
					bHideIm = true;
				}

				if (!activeAccountsettings.IsAdHocConferenceCreateWithResourceListsEnabled() || activeAccountsettings.GetAdHocConferenceFactoryUsername().CStr().length() == 0)
				{
					bHideVoice = true;
				}

				if (!activeAccountsettings.IsAdHocConferenceCreateWithResourceListsEnabled() || activeAccountsettings.GetAdHocVideoConferenceFactoryUsername().CStr().length() == 0)
				{
					bHideVideo = true;
				}

				if (bHideIm)
				{
					mi = menu.findItem(R.id.menu_item_start_group_chat);
					if (mi != null)
					{
						mi.setVisible(false);
					}
				}

				if (bHideVoice)
				{
					mi = menu.findItem(R.id.menu_item_start_group_voice_call);
					if (mi != null)
					{
						mi.setVisible(false);
					}
				}

				if (bHideVideo)
				{
					mi = menu.findItem(R.id.menu_item_start_group_video_call);

					if (mi != null)
					{
						mi.setVisible(false);
					}
				}

				// If all group activities are hidden, hide the group menu too.
				if (bHideIm && bHideVoice && bHideVideo)
				{
					m_bIsGroupActivitiesHidden = true;
					mi = menu.findItem(R.id.menu_item_start_group);

					if (mi != null)
					{
						mi.setVisible(false);
					}
				}
			}
		}
	}

	private void HideAddContactGroup(Menu menu)
	{
		boolean bIsBusinessGroupEnabled = false;
		boolean bIsNetworkGroupEnabled = false;
		// Without settings or an active account, group adding stays hidden and native adding stays
		// shown.
		boolean bShowNative = true; // Shown unless static PCC is enabled
		boolean bIsStaticPccEnabled = false;
		// Hide add contact group if its settings is not configured.
		CSFoneSettings sfoneSettings = CSFoneClientManager.Instance().GetSettings();
		if (sfoneSettings != null)
		{
			CSFoneAccountSettings activeAccountsettings = sfoneSettings.GetActiveAccount();
			if (activeAccountsettings != null)
			{
				bIsBusinessGroupEnabled = activeAccountsettings.IsBusinessGroupEnabled();
				bIsNetworkGroupEnabled = activeAccountsettings.IsNetworkGroupEnabled();
				bIsStaticPccEnabled = CRcsPresenceManager.IsStaticPccEnabled();
				bShowNative = !bIsStaticPccEnabled;
			}
		}

		MenuItem mi = null;
		mi = menu.findItem(R.id.menu_item_add_group);
		if (mi != null)
		{
			boolean bCanAddCompanyUserGroups = CGroupsManager.Instance().CanAddCompanyUserGroups();
			// Adding a group needs business groups, network groups and permission to add company
			// user groups together.
			if (bIsBusinessGroupEnabled && bIsNetworkGroupEnabled && bCanAddCompanyUserGroups)
			{
				mi.setVisible(true);
			}
			else
			{
				mi.setVisible(false);
			}
		}
		mi = menu.findItem(R.id.menu_item_add_native);
		if (mi != null)
		{
			mi.setVisible(bShowNative);
		}
	}
	
	private void HideInviteFriendsActivities(Menu menu)
	{
		if(!CDefinesList.Instance().GetGuiInviteFriendsEnabled())
		{
			MenuItem mi = null;
			mi = menu.findItem(R.id.menu_item_invite_by_email);
			if (mi != null)
			{
				mi.setVisible(false);
			}
			
			mi = menu.findItem(R.id.menu_item_invite_by_sms);
			if (mi != null)
			{
				mi.setVisible(false);
			}
			
			m_bIsInviteActivitiesHidden = true;
		}
		else
		{
			// Hide the SMS invite when the device can't send SMS
			TelephonyManager telMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			
			// The SMS invite is hidden without telephony hardware or when the SIM state is unknown
			// or absent. The email invite is unaffected.
			if(!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || telMgr.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN || telMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
			{
				MenuItem mi = null;
				mi = menu.findItem(R.id.menu_item_invite_by_sms);
				if (mi != null)
				{
					mi.setVisible(false);
				}
			}
		}
	}
	
	private void HidePresenceActivities(Menu menu)
	{
		// With presence disabled, network adding, group adding and group starting are all hidden,
		// and the flag is set.
		if(!CRcsPresenceManager.IsPresenceEnabled())
		{
			MenuItem mi = null;
			mi = menu.findItem(R.id.menu_item_add_network);
			if (mi != null)
			{
				mi.setVisible(false);
			}
			
			mi = menu.findItem(R.id.menu_item_add_group);
			if (mi != null)
			{
				mi.setVisible(false);
			}
			
			mi = menu.findItem(R.id.menu_item_start_group);
			if (mi != null)
			{
				mi.setVisible(false);
			}
			
			m_bIsPresenceActivitiesHidden = true;
		}
	}
	
	private void StartGroupActivity(CGroupActivityContactPicker.EGroupActivityType groupActivity)
	{
		// Show the user the contact picker so he can pick a list of contacts
		CGroupActivityContactPicker.Show(this, R.string.ContactsGroupChatTitle, this, null, null, groupActivity);
	}
}
