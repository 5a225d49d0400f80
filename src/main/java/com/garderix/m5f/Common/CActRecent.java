/*
 * Shows either the recent-activity list or a chat in one fragment container, as a tab embedded in
 * a parent activity. Public requests (ShowMissedCalls, ShowChat) act at once while resumed;
 * otherwise they are stored and replayed in onResume. Back, tab reselect and a finished chat all
 * return to the recents list through ShowRecents. Every state change goes through a setter that
 * re-runs CMissedCallHelper, which tracks whether the missed-calls list is actually visible and
 * clears the new-missed badge once it stops being visible.
 */
package com.garderix.m5f.Common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CTrace;

//-----------------------------------------------------------------------------
// Recent activity
//-----------------------------------------------------------------------------
public class CActRecent extends CSfoneFragmentActivity implements
		CActMain.ITabActivityEvent, CFragChat.IFragChatListener {
	// Fragments
	protected CFragRecent m_fragRecent = null;
	/**
	 * Both fragments are created once in OnPostCreate and swapped into the container, so they stay
	 * non-null after that.
	 */
	protected CFragChat m_fragChat = null;

	// States
	protected boolean m_bResumed = false;
	/**
	 * Together with m_bResumed, m_bChatShown and m_opqPostponedChatId, this flag decides whether
	 * CMissedCallHelper treats the recents list as visible.
	 */
	protected boolean m_bTabSelected = false;
	protected boolean m_bChatShown = false;
	/**
	 * Zero means no chat is pending; ShowRecents resets it to zero.
	 */
	protected int m_opqPostponedChatId = 0;
	protected boolean m_bPostponedShowMissedCalls = false; // This flag is used
															// when ShowMissedCalls
															// is called while
															// not resumed
	// Helpers
	protected CMissedCallHelper m_missedCallHelper = new CMissedCallHelper();

	////////////////////////////////////////////////////////////////////////////////
	// Public interface
	public void ShowMissedCalls() {

		// The recents list must be shown before its missed-calls view is selected, since a chat
		// may currently fill the container.
		if (m_bResumed) {
			if (m_fragRecent != null) {
				ShowRecents();
				m_fragRecent.ShowMissedCalls();
			}

		} else {
			SetPostponedShowMissedCalls(true);
		}
	}

	/**
	 * The opaque id is resolved through CActivityList; if no chat matches while resumed, nothing
	 * changes.
	 */
	public void ShowChat(int opqChatId) {

		if (m_bResumed) {
			CChatActivity chatActivity = CActivityList.Instance()
					.GetChatFromOpaque(opqChatId);
			if (chatActivity != null && m_fragChat != null) {
				ShowChat(chatActivity);
			}

		} else {
			SetPostPonedChatId(opqChatId);
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// FragmentActivity-BEGIN
	@Override
	public void OnPostCreate() {
		super.OnPostCreate();
		setContentView(R.layout.cactfragment);
		// Set fragments
		m_fragRecent = new CFragRecent();
		// Inside the in-call dialer the recents list is used to pick a target rather than in its
		// default mode.
		m_fragRecent.SetMode(getParent() instanceof CActInCallDialer ? CFragRecent.EMode.eTARGET_PICKER
				: CFragRecent.EMode.eDEFAULT);
		m_fragChat = new CFragChat();
		m_fragChat.SetMode(CFragChat.EMode.eMODE_BASIC);
		// Show recents -> Reset chat
		ShowRecents();
	}

	@Override
	protected void onResume() {
		// SetResumed(true) comes before the replay so that ShowMissedCalls and ShowChat take their
		// resumed branch instead of postponing again.
		super.onResume();
		// Set resumed
		SetResumed(true);
		// Refresh soft input mode
		RefreshSoftInputMode();
		// Show postponed requests
		if (m_bPostponedShowMissedCalls) {
			ShowMissedCalls();
		} else if (m_opqPostponedChatId != 0) {
			// If both requests were postponed, only the missed-calls one runs; the chat id is
			// dropped by the reset below.
			ShowChat(m_opqPostponedChatId);
		}
		m_bPostponedShowMissedCalls = false;
		m_opqPostponedChatId = 0;
	}

	@Override
	protected void onPause() {
		// Set not resumed
		SetResumed(false);
		// Refresh soft input mode
		RefreshSoftInputMode();
		// Call super
		super.onPause();
	}

	/**
	 * Also invalidates the parent's menu, so the hosting activity rebuilds its menu as well.
	 */
	@Override
	public void invalidateOptionsMenu()
	{
		super.invalidateOptionsMenu();

		if (getParent() != null) {
			getParent().invalidateOptionsMenu();
		}
	}

	// ActionBar menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.cactmain_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu items are handled by the CActMain parent; under any other parent nothing is
		// handled.
		return getParent() instanceof CActMain ? ((CActMain) getParent())
				.handleOptionsItemSelected(item.getItemId()) : false;
	}

	@Override
	public void onActivityResult(int nRequestCode, int nResultCode, Intent data) {
		// Forward only when the recents fragment is shown
		if (m_fragRecent != null && !m_bChatShown) {
			m_fragRecent.onActivityResult(nRequestCode, nResultCode, data);
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// FragmentActivity-END

	////////////////////////////////////////////////////////////////////////////////
	// ITabActivityEvent-BEGIN
	@Override
	public boolean EvOnBackPressed() {
		// Returning true tells the host that back only closed the chat; false lets the host handle
		// back itself.
		boolean bHandled = false;

		// Show recents
		if (m_fragChat != null && m_bChatShown) {
			bHandled = true;
			ShowRecents();
		}

		return bHandled;
	}

	@Override
	public void EvOnTabSelected() {
		SetTabSelected(true);
	}

	@Override
	public void EvOnTabUnselected() {
		SetTabSelected(false);
	}

	@Override
	public void EvOnTabReselected() {
		// Reselecting the tab while a chat is open returns to the recents list.
		if (m_fragChat != null && m_bChatShown) {
			ShowRecents();
		}
	}

	@Override
	public void EvOnAdjustSoftInputMode() {
		RefreshSoftInputMode();
	}

	////////////////////////////////////////////////////////////////////////////////
	// ITabActivityEvent-END

	////////////////////////////////////////////////////////////////////////////////
	// IFragChatListener-BEGIN
	@Override
	public void EvChatFinished() {
		ShowRecents();
	}

	@Override
	public void EvChatImageClicked(String strFilePath, String strCaption) {
		// TODO: Implement
		CTrace.L2(this, "EvChatImageClicked-Image not supported");
	}

	@Override
	public void EvChatContactChanged(CActivity callActivity) {
		// TODO: Implement
		CTrace.L2(this, "EvChatContactChanged not supported");
	}

	////////////////////////////////////////////////////////////////////////////////
	// IFragChatListener-END

	////////////////////////////////////////////////////////////////////////////////
	// Private
	private void ShowRecents() {
		// Clearing the pending chat id here also counts toward the missed-calls visibility check
		// in CMissedCallHelper.
		SetPostPonedChatId(0);
		SetChatActivity(null);
		ShowFragment(m_fragRecent);
	}

	private void ShowChat(CChatActivity chatActivity) {
		SetChatActivity(chatActivity);
		ShowFragment(m_fragChat);
	}

	/**
	 * The previous chat's "used" mark, recorded under this class name, is released before the new
	 * one is set. Releasing first means that selecting the same chat again still leaves it marked
	 * as used.
	 */
	private void SetChatActivity(CChatActivity chatActivity) {
		// Reset current chat activity
		if (m_fragChat.GetChatActivity() != null) {
			CSessionManager
					.Instance()
					.SetChatActivityUsed(m_fragChat.GetChatActivity().GetId(),
							this.getClass().getName(), false);
		}

		// Set chat activity
		if (chatActivity != null) {
			// Set contact
			m_fragChat.SetContact(chatActivity.GetContactInfo().GetContact());
			// Set used
			CSessionManager.Instance().SetChatActivityUsed(chatActivity.GetId(),
					this.getClass().getName(), true);
		} else {
			m_fragChat.SetContact(null);
		}
		// Set chat activity
		m_fragChat.SetChatActivity(chatActivity);
	}

	private void ShowFragment(Fragment fragment) {
		// The chat-shown flag is set before the transaction so that RefreshSoftInputMode below
		// sees the new fragment.
		SetChatShown(m_fragChat == fragment);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.cactfragment_vg, fragment);
		fragmentTransaction.commit();
		RefreshSoftInputMode();
	}

	/**
	 * Changes the parent's window, so a parent activity must exist.
	 */
	private void RefreshSoftInputMode() {
		// When the chat is shown while resumed, pan the window so the keyboard
		// does not hide the focused content; otherwise do not adjust
		if (m_bResumed && m_bChatShown) {
			getParent()
					.getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		} else {
			getParent()
					.getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}
	}

	//
	// State setters
	//
	private void SetResumed(boolean bResumed) {
		m_bResumed = bResumed;
		m_missedCallHelper.Update();
	}

	private void SetTabSelected(boolean bSelected) {
		m_bTabSelected = bSelected;
		m_missedCallHelper.Update();
	}

	private void SetChatShown(boolean bShown) {
		m_bChatShown = bShown;
		m_missedCallHelper.Update();
	}

	private void SetPostPonedChatId(int opqPostponedChatId) {
		m_opqPostponedChatId = opqPostponedChatId;
		m_missedCallHelper.Update();
	}

	private void SetPostponedShowMissedCalls(boolean bShowMissedCalls) {
		m_bPostponedShowMissedCalls = bShowMissedCalls;
		m_missedCallHelper.Update();
	}

	//
	// CMissedCallHelper
	//
	private class CMissedCallHelper {
		private boolean m_bMissedCallShown = false;

		/**
		 * Visible becomes true only while the tab is selected, the activity is resumed, no chat is
		 * shown and no chat is pending. It becomes false when the tab is unselected, a chat is
		 * shown or a chat is pending; pausing alone does not reset it. Example: the recents tab is
		 * visible, then the user opens a chat, SetChatShown(true) runs, and the state drops to
		 * false. The badge is cleared only if the current log filter includes the missed bit.
		 */
		public void Update() {
			if (m_bMissedCallShown) {
				if (!m_bTabSelected || m_bChatShown
						|| m_opqPostponedChatId != 0) {
					// Set status
					m_bMissedCallShown = false;
					// Clear badge counter
					if ((CSFoneClientManager.Instance().GetActivityLog()
							.GetCurrentFilter() & SFoneEngine
							.getUMISSED_ACTIVITY_LOG()) != 0) {
						CEventLogManager.Instance().ClearNewMissed();
					}
				}
			} else {
				if (m_bTabSelected && m_bResumed && !m_bChatShown
						&& m_opqPostponedChatId == 0) {
					// Set status
					m_bMissedCallShown = true;
				}
			}
		}
	}
}
// CActRecent
