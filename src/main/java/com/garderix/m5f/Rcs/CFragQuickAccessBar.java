/*
 * Shows up to six image buttons, one for each activity the current contact can use, and reports
 * button selection to a manager. RefreshView asks AddAvailableActivitiesForContact for the
 * activities and SetButtons assigns them to buttons in order, storing each activity as the
 * button's tag. It then restores the earlier selection. Clicks and SelectButton both go through
 * HandleButtonClick, which updates the highlight and calls the manager set by SetManager. The
 * contact observer, the call and file-transfer observers and the native-call listener are
 * registered in onResume and removed in onPause, and their events all lead to RefreshView.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CFileTransferActivityObserver;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CFragQuickAccessBar extends Fragment implements View.OnClickListener, IContact.IContactObserver, CNativeCallHandler.INativeCallHandlerListener {
	
	/**
	 * Callback for the owner; it receives the clicked button, which may be null or hidden,
	 * together with its activity, or eACTIVITY_NONE when the selection is cleared.
	 */
	public interface IFragQuickAccessBarMgr {
		void EvQuickAccessBarButtonClicked (View button_view, EContactActivities eActivity);
	}
	
	protected IFragQuickAccessBarMgr m_mgr = null;
	private IContact m_contact = null;
	/**
	 * Slot i receives the i-th available activity. The list is empty until onCreateView fills it,
	 * so lookups and refreshes before then find no button.
	 */
	protected ArrayList<ImageButton> m_lstButtons = new ArrayList<ImageButton>();
	
	/**
	 * Call events refresh the bar so that a button can switch to its active icon while a call is
	 * ongoing. Events arrive only between Start in onResume and Stop in onPause.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver() {
		@Override
		public void EvDeleteActivity (CActivity pActivity) {
			RefreshView();
		}
		@Override
		public void EvNewActivity (CActivity pActivity) {
			RefreshView();
		}
		@Override
		public void EvActivityTypeChange(CCallActivity pCall) {
			RefreshView();
		}
	};
	private CFileTransferActivityObserver m_fileTransferObserverUpdater = new CFileTransferActivityObserver() {
		@Override
		public void EvNewActivity(CActivity pActivity) {
			RefreshView();
		}
		@Override
		public void EvDeleteActivity(CActivity pActivity) {
			RefreshView();
		}
	};
	
	@Override
	public void onAttach (Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Subclasses may supply another layout through GetBarLayout, but it must contain
		// imageButton1 to imageButton6, because each found button gets a click listener in the
		// loop below.
		View view = inflater.inflate(GetBarLayout(), container, false);
		
		// Clearing first stops a recreated view from appending a second set of six buttons.
		m_lstButtons.clear();
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton1));
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton2));
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton3));
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton4));
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton5));
		m_lstButtons.add((ImageButton) view.findViewById(R.id.imageButton6));
		
		for ( ImageButton button : m_lstButtons ) {
			button.setOnClickListener(this);
		}
		
		return view;
	}
	
	@Override
	public void onResume() {
		CTrace.Entry(this, "onResume");
		super.onResume();
		
		// Registration here mirrors the removal in onPause, so contact events reach the bar only
		// while it is resumed.
		if (m_contact != null) {
			m_contact.AddObserver(CFragQuickAccessBar.this);
		}
		m_callActivityObserver.Start();
		m_fileTransferObserverUpdater.Start();
		CNativeCallHandler.Instance().AddListener(this);
		
		// Any changes made while paused were not observed, so the buttons are rebuilt on each
		// resume.
		RefreshView();
		CTrace.Exit(this, "onResume");
	}
	
	@Override
	public void onPause() {
		CTrace.Entry(this, "onPause");
		CNativeCallHandler.Instance().RemoveListener(this);
		m_fileTransferObserverUpdater.Stop();
		m_callActivityObserver.Stop();
		if (m_contact != null) {
			m_contact.RemoveObserver(CFragQuickAccessBar.this);
		}
		super.onPause();
		CTrace.Exit(this, "onPause");
	}
	
	@Override
	public void onClick (View v) {
		// Only the bar's image buttons carry an activity tag.
		if (v instanceof ImageButton) {
			HandleButtonClick((ImageButton) v);
		}
	}
	
	public void SetManager (IFragQuickAccessBarMgr mgr) {
		m_mgr = mgr;
	}
	
	public void SetContact (IContact contact) {
		// Detaching the old contact first stops its capability and presence events from refreshing
		// the bar for the new contact.
		if (m_contact != null) {
			m_contact.RemoveObserver(CFragQuickAccessBar.this);
			m_contact = null;
		}
		m_contact = contact;
		if (m_contact != null) {
			m_contact.AddObserver(CFragQuickAccessBar.this);
		}
		// Passing eACTIVITY_NONE clears every highlight and tells the manager that nothing is
		// selected, before the buttons are rebuilt for the new contact.
		SelectButton(EContactActivities.eACTIVITY_NONE);
		RefreshView();
	}
	
	public IContact GetContact() {
		return m_contact;
	}
	
	/**
	 * A request for an activity whose button is missing or hidden falls back to INFO. If INFO is
	 * also missing, GetButtonFromEnum returns null and HandleButtonClick reports eACTIVITY_NONE.
	 * For example, a group contact gets GROUP_INFO instead of INFO, so asking it for an
	 * unavailable chat clears the selection.
	 */
	public void SelectButton (EContactActivities eButtonId) {
		if (eButtonId == EContactActivities.eACTIVITY_NONE) {
			HandleButtonClick(null);
		}
		else {
			ImageButton button_view = GetButtonFromEnum(eButtonId);
			if (button_view != null && button_view.getVisibility() == View.VISIBLE) {
				HandleButtonClick(button_view);
			}
			else {
				// The activity doesn't exist (it might be disabled): force INFO button
				HandleButtonClick(GetButtonFromEnum(EContactActivities.eACTIVITY_INFO));
			}
		}
	}
	
	public EContactActivities GetSelectedButton() {
		// Returns null, not eACTIVITY_NONE, when no visible button is selected. A button that is
		// selected but hidden is not counted.
		EContactActivities eButton = null;
		
		for ( ImageButton button : m_lstButtons ) {
			if (button.isSelected() && button.getVisibility() == View.VISIBLE) {
				eButton = (EContactActivities) button.getTag();
				break;
			}
		}
		
		return eButton;
	}
	
	/**
	 * The order in which activities are added sets the button order. The list is appended to and
	 * never cleared. A null contact adds nothing, which leaves every button hidden. Up to nine
	 * entries can be added, but only the first six get buttons.
	 */
	public static void AddAvailableActivitiesForContact (ArrayList<EContactActivities> lstActivities, IContact contact) {
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		CSFoneAccountSettings account_settings = settings.GetActiveAccount();
		
		if ( contact != null ) {
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_VOICE_CALL) && contact.CanCallVoice() ) {
				lstActivities.add(EContactActivities.eACTIVITY_VOICE_CALL);
			}
			// Chat also needs an active account that supports SIP IM; with no active account, chat
			// is left out.
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_CHAT) && contact.CanChat() && account_settings != null && account_settings.IsSipIMSupported() ) {
				lstActivities.add(EContactActivities.eACTIVITY_CHAT);
			}
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_VIDEO_CALL) && (contact.CanCallVideo() || contact.CanShareVideo()) ) {
				lstActivities.add(EContactActivities.eACTIVITY_VIDEO_CALL);
			}
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_FILE_SHARE) && contact.CanShareImage() ) {
				lstActivities.add(EContactActivities.eACTIVITY_FILE_SHARE);
			}
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_INVITE) && (contact.CanInviteByEmail() || contact.CanInviteBySMS()) ) {
				lstActivities.add(EContactActivities.eACTIVITY_INVITE);
			}
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_COME_ONLINE) && (contact.CanInviteOnlineByEmail() || contact.CanInviteOnlineBySMS()) ) {
				lstActivities.add(EContactActivities.eACTIVITY_COME_ONLINE);
			}
			// The group slot defaults to GROUP_CHAT. For a real group it prefers GROUP_VIDEO, then
			// GROUP_VOICE, so at most one group activity is added.
			if (contact.CanGroupInfo()) {
				EContactActivities eGroupActivity = EContactActivities.eACTIVITY_GROUP_CHAT; 
				if ( contact.IsGroup()) {
					if (contact.CanDoActivity(EContactActivities.eACTIVITY_GROUP_VIDEO)) {
						eGroupActivity = EContactActivities.eACTIVITY_GROUP_VIDEO;
					}
					else if (contact.CanDoActivity(EContactActivities.eACTIVITY_GROUP_VOICE)) {
						eGroupActivity = EContactActivities.eACTIVITY_GROUP_VOICE;
					}
				}
				lstActivities.add(eGroupActivity);
			}
			if ( contact.CanDoActivity(EContactActivities.eACTIVITY_DATA_COLLABORATION) && contact.CanDataCollaboration() ) {
				lstActivities.add(EContactActivities.eACTIVITY_DATA_COLLABORATION);
			}
			// Contacts with group info get GROUP_INFO in place of INFO, so the INFO fallback in
			// SelectButton never finds a button for them.
			if (contact.CanGroupInfo()) {
				lstActivities.add(EContactActivities.eACTIVITY_GROUP_INFO);
			}
			else if (contact.CanDoActivity(EContactActivities.eACTIVITY_INFO)) {
				lstActivities.add(EContactActivities.eACTIVITY_INFO);
			}
		}
		
	}

	@Override
	public void EvAttributeChanged(IContact contact, IContact.EAttributeType eAttribute) {
		// Attribute, photo, typing and deletion events do not change which activities are offered,
		// so they are ignored.
		;
	}
	@Override
	public void EvCapabilitiesChanged(IContact contact) {
		RefreshView();
	}
	@Override
	public void EvPresenceStateChanged(IContact contact) {
		RefreshView();
	}
	@Override
	public void EvPhotoChanged(IContact contact) {
		;
	}
	@Override
	public void EvIsTypingStatusChanged(IContact contact) {
		;
	}
	@Override
	public void EvDeleted(IContact contact) {
		;
	}
	
	/**
	 * The voice button icon depends on the native-call setting, so a change to that setting
	 * redraws the bar.
	 */
	@Override
	public void EvShouldUseNativeCallChanged (CNativeCallHandler nativeCallHandler) {
		RefreshView();
	}
	
	private void RefreshView() {
		ArrayList<EContactActivities> lstButtons = new ArrayList<EContactActivities>();
		AddAvailableActivitiesForContact( lstButtons, m_contact );
		// The selection is read before SetButtons retags the buttons. Example: slot 2 showed CHAT
		// and was selected, then chat became unavailable. Slot 2 now holds VIDEO_CALL and is still
		// selected, so the current value is VIDEO_CALL, not CHAT. SelectButton(CHAT) then finds no
		// chat button and selects INFO.
		EContactActivities ePreviousSelectedButton = GetSelectedButton();
		SetButtons( lstButtons );
		EContactActivities eCurrentSelectedButton = GetSelectedButton();
		// If previously selected button isn't selected now: reselect it (falls back to INFO if unavailable)
		if (ePreviousSelectedButton != eCurrentSelectedButton) {
			SelectButton(ePreviousSelectedButton);
		}
	}
	
	/**
	 * Consumes the given list by removing entries from the front. Each button takes the next
	 * activity. An activity disabled by the account settings still uses up its slot, and that
	 * button is hidden. Buttons left after the list runs out are hidden with a null tag, and
	 * activities after the sixth are dropped.
	 */
	private void SetButtons (ArrayList<EContactActivities> lstButtons) {
		
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		CSFoneAccountSettings account_settings = settings.GetActiveAccount();
		
		for ( ImageButton button : m_lstButtons ) {
			if (lstButtons.size() > 0) {
				EContactActivities eButton = lstButtons.remove(0);
				EActivityType eType = GetActivityEnumFromButton ( eButton );
				// Only call, chat, video, file-share and group-chat activities map to a type, so
				// the other activities are never hidden by this check. Group chat maps to eAT_CHAT
				// and is hidden when SIP IM is unsupported.
				if ( (eType == EActivityType.eAT_VIDEO_CALL && (account_settings == null || !account_settings.IsVideoEnabled()))
					|| (eType == EActivityType.eAT_FILE_TRANSFER && (account_settings == null || (!account_settings.IsGSMAImageSharingSupported() && !account_settings.IsFileTransferSupported())))
					|| (eType == EActivityType.eAT_CHAT && (account_settings == null || !account_settings.IsSipIMSupported())) ) {
					button.setTag(null);
					button.setVisibility(View.GONE);
				}else{
					button.setTag(eButton);
					button.setVisibility(View.VISIBLE);

					boolean bIsOngoingActivity = false;
					if (eButton != EContactActivities.eACTIVITY_GROUP_CHAT) { // Do not highlight the chat button for group chats
						// Check for an ongoing activity of this type
						bIsOngoingActivity =  CActivityList.Instance().HasOngoingActivity(m_contact, eType);
					}
					
					// The video button also lights up while a live video stream is ongoing with
					// the contact.
					if ( eType == EActivityType.eAT_VIDEO_CALL && !bIsOngoingActivity ) {
						// We also check for live video stream
						bIsOngoingActivity = CActivityList.Instance().HasOngoingActivity(m_contact, EActivityType.eAT_LIVE_VIDEO_STREAM);
					}
					
					button.setImageResource(GetImageIdFromEnum(eButton, bIsOngoingActivity));
				}
			}
			else {
				button.setTag(null);
				button.setVisibility(View.GONE);
			}
		}
	}
	
	protected ImageButton GetButtonFromEnum (EContactActivities eButtonId) {
		ImageButton button_view = null;
		
		for (ImageButton button : m_lstButtons) {
			EContactActivities eButton = (EContactActivities) button.getTag();
			if (eButton == eButtonId) {
				button_view = button;
				break;
			}
		}
		
		return button_view;
	}
	
	/**
	 * Returns 0 for null, eACTIVITY_NONE or an unmapped value. The voice icon also changes with
	 * CNativeCallHandler.ShouldUseNativeCall, and GROUP_INFO uses the same image whether or not it
	 * is active.
	 */
	private int GetImageIdFromEnum (EContactActivities eButtonId, boolean bActive) {
		int nImageId = 0;
		
		if (eButtonId != null) {
			switch (eButtonId) {
				case eACTIVITY_VOICE_CALL:
					if ( CNativeCallHandler.ShouldUseNativeCall() ) {
						nImageId = bActive ? R.drawable.cellular_active : R.drawable.cellular_inactive;
					} else {
						nImageId = bActive ? R.drawable.call_active : R.drawable.call_inactive;
					}
					break;
				case eACTIVITY_CHAT:
					nImageId = bActive ? R.drawable.im_active : R.drawable.im_inactive;
					break;
				case eACTIVITY_VIDEO_CALL:
					nImageId = bActive ? R.drawable.videocall_active : R.drawable.videocall_inactive;
					break;
				case eACTIVITY_FILE_SHARE:
					nImageId = bActive ? R.drawable.fileshare_active : R.drawable.fileshare_inactive;
					break;
				case eACTIVITY_INFO:
					nImageId = bActive ? R.drawable.info_active : R.drawable.info_inactive;
					break;
				case eACTIVITY_GROUP_VIDEO:
					nImageId = bActive ? R.drawable.videocall_active : R.drawable.videocall_inactive;
					break;
				case eACTIVITY_GROUP_VOICE:
					nImageId = bActive ? R.drawable.call_active : R.drawable.call_inactive;
					break;
				case eACTIVITY_GROUP_CHAT:
					nImageId = bActive ? R.drawable.im_group_active : R.drawable.im_group_inactive;
					break;
				case eACTIVITY_GROUP_INFO:
					nImageId = bActive ? R.drawable.im_list : R.drawable.im_list;
					break;
				case eACTIVITY_INVITE:
				case eACTIVITY_COME_ONLINE:
					nImageId = bActive ? R.drawable.invite_active : R.drawable.invite_inactive;
					break;
				case eACTIVITY_DATA_COLLABORATION:
					nImageId = bActive ? R.drawable.dc_active : R.drawable.dc_inactive;
					break;
				case eACTIVITY_NONE:
				default:
					break;
			}
		}
		
		return nImageId;
	}
	
	/**
	 * A null or hidden button is reported as eACTIVITY_NONE. Clicking data collaboration leaves
	 * the current highlight unchanged, so the earlier button stays selected, but the manager is
	 * still notified. The manager receives the original view even when it is null or hidden.
	 */
	private void HandleButtonClick (ImageButton button_view) {
		EContactActivities eActivity = EContactActivities.eACTIVITY_NONE;
		
		if (button_view != null && button_view.getVisibility() == View.VISIBLE) {
			eActivity = (EContactActivities) button_view.getTag();
		}
		
		if (eActivity != EContactActivities.eACTIVITY_DATA_COLLABORATION) {
			for ( ImageButton button : m_lstButtons ) {
				button.setSelected(false);
			}
			
			if (button_view != null && button_view.getVisibility() == View.VISIBLE) {
				button_view.setSelected(true);
			}
		}
		
		if (m_mgr != null) {
			m_mgr.EvQuickAccessBarButtonClicked(button_view, eActivity);
		}
	}
	
	/**
	 * Returns null for every activity except voice call, chat, video call, file share and group
	 * chat. Only the mapped types are checked for ongoing activity and account settings in
	 * SetButtons.
	 */
	private EActivityType GetActivityEnumFromButton (EContactActivities eButtonId) {
		EActivityType eType = null;
		
		if (eButtonId != null) {
			switch (eButtonId) {
				case eACTIVITY_VOICE_CALL:
					eType = EActivityType.eAT_CALL;
					break;
				case eACTIVITY_CHAT:
					eType = EActivityType.eAT_CHAT;
					break;
				case eACTIVITY_VIDEO_CALL:
					eType = EActivityType.eAT_VIDEO_CALL;
					break;
				case eACTIVITY_FILE_SHARE:
					eType = EActivityType.eAT_FILE_TRANSFER;
					break;
				case eACTIVITY_GROUP_CHAT:
					eType = EActivityType.eAT_CHAT;
					break;
				case eACTIVITY_NONE:
				default:
					break;
			}
		}
		
		return eType;
	}
	
	/**
	 * Subclasses override this hook to use a different layout with the same six button ids.
	 */
	protected int GetBarLayout() {
		return R.layout.cfragquickaccessbar;	
	}
}
