/*
 * Drives the tablet main screen. The screen has two panels: a sliding side panel for the contact
 * list and the list of active activities, and a main panel that shows one fragment at a time, such
 * as chat, call, file transfer, logs, profile, contact details or web view. Every switch goes
 * through ShowFragment. It replaces the main-panel fragment, pushes the previous fragment's enum
 * name onto the back stack, selects the matching bottom-bar button and clears list selections;
 * onBackPressed reads those names back to decide what to restore. The current contact lives in
 * m_activeContact, which this activity observes, and in m_selectedContactId, the row highlighted
 * in the contact list. SetContact keeps the contact bar, the bottom bar and any popup in step with
 * them. onSaveInstanceState writes the shown fragment type and its data, and onPostCreate rebuilds
 * that fragment through RecreateLastFragment.
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CAddContactGroup;
import com.garderix.m5f.Common.CAddNetworkContact;
import com.garderix.m5f.Common.CEventLogManager;
import com.garderix.m5f.Common.CFragChat;
import com.garderix.m5f.Common.CFragMyLineDialog;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.Cdg.CFragCdgGroupsDialog;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.CSelectContactGroupsDialog;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVListSActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CColorChanger;
import com.garderix.m5f.Common.Utils.CFilePicker;
import com.garderix.m5f.Common.Utils.CImagePicker;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.Utils.CDialogFragmentHelper;
import com.garderix.m5f.Rcs.Visibility.CVisibilityEditorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the contact-list change listener on the contact list fragment. It is also
 * the observer passed to AddObserver on the active contact, so contact and presence events arrive
 * through the Ev* overrides below.
 */
public class CActMainSphereTablet extends CActMainSphereBase implements CContactsAdapterManager.IContactListChangeListener
{
	
	/**
	 * Owns the visibility of the side panel; it also receives the bottom bar's events and serves
	 * the overlay, contacts button and back key.
	 */
	private CSlidingPanelManager	m_slidingManager							= null;
	private CFragBottomBar			m_bottomBar									= null;
	/**
	 * Change this only through SetActiveContact, so that the observer is removed from the old
	 * contact before a new one is observed.
	 */
	private IContact				m_activeContact								= null;
	/**
	 * Contact highlighted in the contact list; clicking the same contact again returns to the root
	 * fragment and clears it.
	 */
	private CContactId				m_selectedContactId							= null;
	private MenuItem				m_itemDialer;
	private MenuItem				m_itemLog;
	private CPopupManager			m_popupManager;
	/**
	 * Set through SetCameraPictureLocation before the camera is launched; non-null when the image
	 * result arrives means the picture came from the camera. It is saved and restored across
	 * recreation.
	 */
	private Uri						m_uriCameraPictureLocation					= null;
	/**
	 * Zero means no postponed result; otherwise holds only the low 16 bits of a request code that
	 * the base handling passed on to a fragment.
	 */
	private int						m_nPostponedActivityResultRequestCode		= 0;
	private int						m_nPostponedActivityResultResultCode		= 0;
	private Intent					m_PostponedActivityResultData				= null;
	/**
	 * Fragment type read from the saved bundle; RecreateLastFragment consumes it and resets it to
	 * null so it is rebuilt only once.
	 */
	private EActiveFragment			m_eRecreateFragment;
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		// m_nLogEventId comes back from onRetainCustomNonConfigurationInstance after a
		// configuration change; RecreateLastFragment uses it to find a chat log when no live chat
		// activity id was saved.
		if (getLastCustomNonConfigurationInstance() != null)
		{
			m_nLogEventId = (Long) getLastCustomNonConfigurationInstance();
		}
		
		super.onPostCreate(savedInstanceState);
		
		// The layout must be set before any of the findViewById and findFragmentById lookups
		// below, which all depend on it.
		setContentView(R.layout.cactmainspheretablet);
		
		View rootView = findViewById(android.R.id.content);
		
		if (rootView != null)
		{
			CheckRootHeight(rootView);
		}
		
		m_fragMgr = getSupportFragmentManager();
		
		m_popupManager = new CPopupManager(CActMainSphereTablet.this);
		
		m_slidingManager = new CSlidingPanelManager();
		
		// The sliding manager gets the dual-panel container plus the side and main panels, and
		// moves them when the side panel is toggled.
		m_slidingManager.InitPanels((ViewGroup) findViewById(R.id.dualPanelLayout), (ViewGroup) findViewById(R.id.sidePanel), (ViewGroup) findViewById(R.id.mainPanel));
		
		View mainPanelOverlay = findViewById(R.id.mainPanelOverlay);
		
		if (mainPanelOverlay != null)
		{
			// While the side panel is visible, any touch on the main-panel overlay closes it and
			// consumes the event; otherwise the method returns false and the touch reaches the
			// views underneath.
			mainPanelOverlay.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					boolean bConsumed = false;
					
					if (m_slidingManager != null && m_slidingManager.IsSidePanelVisible())
					{
						m_slidingManager.EvToggleSidePanelVisibility();
						bConsumed = true;
					}
					
					return (bConsumed);
				}
			});
		}
		
		// The contact bar and the bottom bar are declared in the layout, so they are found by id
		// rather than created here.
		SetFragContactBar((CFragContactBar) m_fragMgr.findFragmentById(R.id.fragContactBar));
		m_popupManager.SetFragmentManager(m_fragMgr);
		
		m_bottomBar = (CFragBottomBar) m_fragMgr.findFragmentById(R.id.fragBottomBar);
		
		if (m_bottomBar != null)
		{
			// Bottom-bar events go to the sliding manager, and the manager keeps the bar so it can
			// adjust it when panels move.
			m_bottomBar.SetManager(this);
			m_bottomBar.SetBottomBarListener(m_slidingManager);
			m_slidingManager.InitBottomBar(m_bottomBar);
		}
		
		m_actionBar = getSupportActionBar();
		
		if (m_actionBar != null)
		{
			m_actionBar.setCustomView(R.layout.actionbar);
			m_actionBar.setDisplayShowHomeEnabled(false);
			m_actionBar.setDisplayShowCustomEnabled(true);
			// The profile button works as a toggle: from any other fragment it clears the contact
			// and opens the profile; while the profile is shown it returns to the root fragment.
			m_actionBar.getCustomView().findViewById(R.id.action_profile_btn).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View clicked)
				{
					if (m_eShownFragment != EActiveFragment.ePROFILE)
					{
						SetContact(null);
						SwitchToFragment(EActiveFragment.ePROFILE);
						HideSidePanelInPortrait();
					}
					else
					{
						SwitchToRootFragment();
					}
				}
			});
			
			ImageButton contactsButton = (ImageButton) m_actionBar.getCustomView().findViewById(R.id.action_contacts_btn);
			
			if (contactsButton != null)
			{
				contactsButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if (m_slidingManager != null)
						{
							m_slidingManager.EvToggleSidePanelVisibility();
						}
					}
				});
			}
			
			// With presence disabled the status text is hidden; EvPresenceStateChanged hides the
			// status icon under the same condition.
			if (!CRcsPresenceManager.IsPresenceEnabled())
			{
				m_actionBar.getCustomView().findViewById(R.id.action_status_text).setVisibility(View.GONE);
			}
			
			CColorChanger colorChanger = new CColorChanger(m_actionBar);
			colorChanger.ChangeColor(R.color.ACTION_BAR_TAB_COLOR);
			
			// The contacts badge is recolored only in portrait, matching EvElementsCount, which
			// only updates that badge in portrait.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				CColorChanger.ChangeColor(R.color.white, (View)m_actionBar.getCustomView().findViewById(R.id.action_contacts_badge));
			}
		}
		
		// The order matters here: the selected id, the active contact and the camera Uri are
		// restored first, because RecreateLastFragment's eFILE_TRANSFER_INIT branch reads
		// m_activeContact and m_uriCameraPictureLocation.
		if (savedInstanceState != null)
		{
			m_selectedContactId = (CContactId) savedInstanceState.getSerializable("selectedContact");
			SetActiveContact(CDatabaseContacts.GetContactFromId((CContactId) savedInstanceState.getSerializable("activeContact")));
			Uri uri = (Uri) savedInstanceState.getParcelable("cameraPictureUri");
			if (uri != null)
			{
				m_uriCameraPictureLocation = uri;
			}
			m_eRecreateFragment =(EActiveFragment) savedInstanceState.getSerializable("activeFragmentType");
			
			RecreateLastFragment(savedInstanceState);
			
			// Restores the listed dialog fragment classes from the same bundle that
			// CDialogFragmentHelper.SaveInstances wrote in onSaveInstanceState.
			CDialogFragmentHelper.RestoreInstances(this, savedInstanceState, CAddContactGroup.class, CAddNetworkContact.class, CSelectContactGroupsDialog.class, CFragMyLineDialog.class, CFragCdgGroupsDialog.class);
			
			CGroupActivityContactPicker.Resume(this, savedInstanceState, this);
		}
		else if (!LaunchedByRcsActivityIntent())
		{
			SwitchToRootFragment();
		}
		
		// The contact list fragment is created and added on every onPostCreate, recreation
		// included. The listener is attached after the add. FillFilterText receives the saved
		// bundle, which is null on a fresh start.
		m_fragContacts = new CFragContactListSphere();
		this.getSupportFragmentManager().beginTransaction().add(R.id.fragContactList, m_fragContacts).commit();
		m_fragContacts.SetContactListChangeListener(this);
		m_fragContacts.FillFilterText(savedInstanceState);
	}
	
	/**
	 * A shrunk root view hides the action bar, the active list and the bottom bar in one
	 * transaction; a grown root view shows all three again.
	 */
	@Override
	protected void OnRootHeightChanged(boolean bShrink)
	{
		if (bShrink)
		{
			getSupportActionBar().hide();
			Fragment fragActive = m_fragMgr.findFragmentById(R.id.fragActiveList);
			Fragment fragBottom = m_fragMgr.findFragmentById(R.id.fragBottomBar);
			m_fragMgr.beginTransaction().hide(fragActive).hide(fragBottom).commit();
		}
		else
		{
			getSupportActionBar().show();
			Fragment fragActive = m_fragMgr.findFragmentById(R.id.fragActiveList);
			Fragment fragBottom = m_fragMgr.findFragmentById(R.id.fragBottomBar);
			m_fragMgr.beginTransaction().show(fragActive).show(fragBottom).commit();
		}
	}
	
	@Override
	public void OnNewIntent(Intent intent)
	{
		// The side panel is closed before the base class handles the intent, so any fragment it
		// opens is not covered in portrait.
		HideSidePanelInPortrait();
		
		super.OnNewIntent(intent);
		
		// The extra holds an EActiveFragment ordinal and defaults to eROOT_ACTIVE; it must be a
		// valid index into values().
		int nActiveFrag = intent.getIntExtra("ActiveFragment", EActiveFragment.eROOT_ACTIVE.ordinal());
		EActiveFragment activeFrag = EActiveFragment.values()[nActiveFrag];
		
		if (activeFrag == EActiveFragment.eINCALL)
		{
			// An id of 0 stands for a missing extra, and then nothing is shown; the chat and
			// file-transfer branches below follow the same rule.
			int nCallActivityId = intent.getIntExtra("ActiveCallActivityId", 0);
			
			if (nCallActivityId != 0)
			{
				ShowInCallFragment(nCallActivityId);
			}
		}
		else if (activeFrag == EActiveFragment.eCHAT)
		{
			int nChatActivityId = intent.getIntExtra("ActiveChatActivityId", 0);
			
			if (nChatActivityId != 0)
			{
				ShowChatActivity(nChatActivityId);
			}
		}
		else if (activeFrag == EActiveFragment.eFILE_TRANSFER)
		{
			int nFileTransferActivityId = intent.getIntExtra("ActiveFileTransferActivityId", 0);
			
			if (nFileTransferActivityId != 0)
			{
				ShowImageSharing(nFileTransferActivityId);
			}
		}
		else if (activeFrag == EActiveFragment.eFILE_TRANSFER_INIT)
		{
			// A single file Uri takes precedence over the list extra; no contact id is passed, so
			// the transfer starts without a target contact.
			Uri uri = (Uri) intent.getParcelableExtra("ActiveFileTransferInitFileUri");
			
			if (uri != null)
			{
				ShowFileTransferInit(null, uri, false);
			}
			else
			{
				ArrayList<Uri> lUris = intent.getParcelableArrayListExtra("ActiveFileTransferInitFileUris");
				
				if (lUris != null)
				{
					ShowFileTransferInit(null, lUris, null, false);
				}
			}
		}
		else
		{
			// For any other fragment type, a missed-call intent opens the logs; the trace line is
			// written in every case of this branch.
			if (intent.getBooleanExtra("MissedCall", false))
			{
				SwitchToLogsFragment();
			}
			
			CTrace.L2("Incoming event - wrong fragment: " + activeFrag.name());
		}
	}
	
	@Override
	public void EventLogNewMissedCount()
	{
		// Shows the number of new missed calls in the log button's bubble: for example, a count of
		// 3 shows "3" and makes the bubble visible, and 0 hides it. Before the menu exists
		// m_itemLog is null and nothing happens; onCreateOptionsMenu calls this again once the
		// item is set.
		CTrace.Entry(this, "EventLogNewMissedCount");
		
		if (null != m_itemLog)
		{
			RelativeLayout logBtn = (RelativeLayout) m_itemLog.getActionView();
			
			TextView textViewBubble = (TextView) logBtn.findViewById(R.id.TextView_Bubble);
			
			int missedCount = CEventLogManager.Instance().GetNewMissedCount();
			
			if (0 == missedCount)
			{
				textViewBubble.setVisibility(View.GONE);
			}
			else
			{
				textViewBubble.setText(String.valueOf(missedCount));
				
				textViewBubble.setVisibility(View.VISIBLE);
			}
		}
		
		CTrace.Exit(this, "EventLogNewMissedCount");
		
	}
	
	@Override
	protected TextView GetNetworkDiagnosticBadge()
	{
		// Returns the bubble on the dialer's action view, or null while the options menu has not
		// been created yet.
		TextView dialButtonBadge = null;
		
		if (m_itemDialer != null)
		{
			RelativeLayout logBtn = (RelativeLayout) m_itemDialer.getActionView();
			dialButtonBadge = (TextView) logBtn.findViewById(R.id.TextView_Bubble);
		}
		
		return dialButtonBadge;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// Dismisses any open popup when the activity pauses; SetContact dismisses it the same way
		// when the contact changes.
		m_popupManager.DismissPopup();
	}
	
	@Override
	public Object onRetainCustomNonConfigurationInstance()
	{
		// The boxed log event id is the only value carried across a configuration change;
		// onPostCreate casts it back to Long.
		return m_nLogEventId;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		
		MenuInflater inflater = getSupportMenuInflater();
		
		inflater.inflate(R.menu.cactcommon_menu, menu);
		m_itemDialer = menu.findItem(R.id.menu_item_dialer);
		// Each menu item uses a custom action view, so each view's click is forwarded to
		// onOptionsItemSelected and both paths share one handler.
		m_itemDialer.getActionView().setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View clicked)
			{
				onOptionsItemSelected(m_itemDialer);
			}
		});
		
		CColorChanger.ChangeColor(R.color.white, (View)m_itemDialer.getActionView().findViewById(R.id.TextView_Bubble));
		
		m_itemLog = menu.findItem(R.id.menu_item_log);
		// Called only after m_itemLog is assigned, so the missed-call bubble is correct as soon as
		// the menu appears.
		EventLogNewMissedCount();
		m_itemLog.getActionView().setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(final View clicked)
			{
				onOptionsItemSelected(m_itemLog);
			}
		});
		
		CColorChanger.ChangeColor(R.color.white, (View)m_itemLog.getActionView().findViewById(R.id.TextView_Bubble));
		
		final MenuItem itemWeb = menu.findItem(R.id.menu_item_webview);
		itemWeb.getActionView().setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(final View clicked)
			{
				onOptionsItemSelected(itemWeb);
			}
		});
		
		// The three tab-like buttons are first deselected and then only the one matching the shown
		// fragment is selected. ShowFragment calls supportInvalidateOptionsMenu after every
		// switch, so this highlight is rebuilt each time.
		if (m_actionBar != null)
		{
			TextView profileBtn = (TextView) m_actionBar.getCustomView().findViewById(R.id.action_profile_btn);
			RelativeLayout logBtn = (RelativeLayout) m_itemLog.getActionView();
			TextView webBtn = (TextView) itemWeb.getActionView();
			profileBtn.setSelected(false);
			logBtn.setSelected(false);
			webBtn.setSelected(false);
			
			if (m_eShownFragment == EActiveFragment.eROOT_LOGS)
			{
				logBtn.setSelected(true);
			}
			else if (m_eShownFragment == EActiveFragment.eWEB_VIEW)
			{
				webBtn.setSelected(true);
			}
			else if(m_eShownFragment == EActiveFragment.ePROFILE)
			{
				profileBtn.setSelected(true);
			}
		
			// The web item is hidden only inside this block, so it stays visible if the action bar
			// is missing.
			if (!CDefinesListSphere.Instance().IsWebViewTabEnabled())
			{
				itemWeb.setVisible(false);
			}
		}
		
		UpdateNetworkDiagnosticBadge();
		
		return (true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every menu action first closes the side panel in portrait, so the chosen screen is not
		// left covered.
		HideSidePanelInPortrait();
		
		final int itemId = item.getItemId();
		
		if (itemId == R.id.menu_item_dialer)
		{
			startActivity(CDefinesListSphere.Instance().GetIntentDial());
		}
		else if (itemId == R.id.menu_item_log)
		{
			// Logs and web view toggle the same way as the profile button: the first press opens
			// the screen with no contact, and a second press returns to the root fragment.
			if (m_eShownFragment != EActiveFragment.eROOT_LOGS)
			{
				SetContact(null);
				SwitchToFragment(EActiveFragment.eROOT_LOGS);
			}
			else
			{
				SwitchToRootFragment();
			}
		}
		else if (itemId == R.id.menu_item_webview)
		{
			if (m_eShownFragment != EActiveFragment.eWEB_VIEW)
			{
				SetContact(null);
				SwitchToFragment(EActiveFragment.eWEB_VIEW);
			}
			else
			{
				SwitchToRootFragment();
			}
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}
	
	@Override
	public void onBackPressed()
	{
		// The cases are checked in priority order: leave the app from the root fragment, then
		// close the side panel in portrait, then let the web view go back through its own history,
		// and only then walk the fragment back stack.
		if (m_eShownFragment == EActiveFragment.eROOT_COMMON)
		{
			finish();
		}
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && m_slidingManager != null && m_slidingManager.IsSidePanelVisible())
		{
			m_slidingManager.HideSidePanel();
		}
		else if (m_eShownFragment == EActiveFragment.eWEB_VIEW && m_fragWebView != null && m_fragWebView.GoBackIfPossible())
		{
			// do nothing - already backed
		}
		else
		{
			if ((m_eShownFragment == EActiveFragment.eCHAT) || (m_eShownFragment == EActiveFragment.eINCALL) || (m_eShownFragment == EActiveFragment.eROOT_LOGS) || (m_eShownFragment == EActiveFragment.eCONTACT_DETAILS) || (m_eShownFragment == EActiveFragment.ePROFILE) || (m_eShownFragment == EActiveFragment.eFILE_TRANSFER))
			{
				// For these fragments the stack is trimmed to one entry. Example: root → contact
				// details → chat leaves [eROOT_COMMON, eCONTACT_DETAILS]; back from chat pops the
				// top entry, leaving eROOT_COMMON, so the next step goes straight to root rather
				// than details.
				for (int i = (m_fragMgr.getBackStackEntryCount()); i > 1; i--)
				{
					m_fragMgr.popBackStackImmediate();
				}
			}
			
			
			int nCount = m_fragMgr.getBackStackEntryCount();
			
			if (nCount > 0)
			{
				// Entry names are the EActiveFragment names that ShowFragment passed to
				// addToBackStack, so valueOf maps them back to the fragment that was shown before.
				final String strStackName = m_fragMgr.getBackStackEntryAt(nCount - 1).getName();
				EActiveFragment eNewFrag = EActiveFragment.valueOf(strStackName);
				
				if (eNewFrag == EActiveFragment.eROOT_COMMON)
				{
					SwitchToRootFragment();
				}
				else
				{
					// Example: root → chat → group participants leaves [eROOT_COMMON, eCHAT]. Back
					// from participants marks eCHAT as shown and pops that entry, which reverts
					// the replace and brings the chat fragment back.
					SetShowFragment(eNewFrag);
					// The resume target is kept equal to the shown fragment, as ShowFragment does.
					m_eFragmentToShowOnResume = m_eShownFragment;
					// The named entry is the topmost one, so the inclusive pop removes just that
					// entry and reverses its replace transaction.
					m_fragMgr.popBackStackImmediate(strStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					ClearActiveListSelection();
					
					if (m_eShownFragment == EActiveFragment.eROOT_COMMON)
					{
						ClearFragTitle();
						ClearContactsSelection();
						
						if (m_bottomBar != null)
						{
							SetContact(null);
						}
						supportInvalidateOptionsMenu();
					}
					else if (m_eShownFragment == EActiveFragment.eCONTACT_DETAILS)
					{
						// The contact is re-read from the details fragment, because the bars may
						// have been pointed at a different contact since.
						CContactId contactId = m_fragContactDetails.GetContact();
						IContact contact = CDatabaseContacts.GetContactFromId(contactId);
						SetContact(contact);
						ClearFragTitle();
					}
					else if (m_eShownFragment == EActiveFragment.eROOT_LOGS)
					{
						SetFragTitle(R.string.FragmentLogTitle);
					}
					else if (m_eShownFragment == EActiveFragment.ePROFILE)
					{
						SetFragTitle(R.string.FragmentProfileTitle);
					}
					else if (m_eShownFragment == EActiveFragment.eCHAT)
					{
						
						// A chat counts as a group chat when its activity says so or when its
						// contact is a CGroupVolatileContact; the bottom bar then marks the
						// group-chat button.
						if (m_fragChat != null && (m_fragChat.GetChatActivity() != null && m_fragChat.GetChatActivity().IsGroupChat() || m_fragChat.GetContact() instanceof CGroupVolatileContact))
						{
							m_bottomBar.SelectButton(EContactActivities.eACTIVITY_GROUP_CHAT);
							SetFragTitle(R.string.FragmentGroupChatTitle);
						}
						else
						{
							SetFragTitle(R.string.FragmentChatTitle);
						}
					}
					else if (m_eShownFragment == EActiveFragment.eGROUP_CHAT_PARTICIPANTS)
					{
						m_bottomBar.SelectButton(EContactActivities.eACTIVITY_GROUP_INFO);
						SetFragTitle(R.string.FragmentGroupChatParticipantsTitle);
					}
				}
			}
			else
			{
				SwitchToRootFragment();
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState)
	{
		// Every key written here must match what onPostCreate and RecreateLastFragment read back
		// ("activeContact", "selectedContact", "contactId", "activeFragmentType",
		// "cameraPictureUri"). The per-fragment saves below write into the same bundle.
		super.onSaveInstanceState(outState);
		
		if (m_activeContact != null)
		{
			outState.putSerializable("activeContact", m_activeContact.GetId());
		}
		if (m_selectedContactId != null)
		{
			outState.putSerializable("selectedContact", m_selectedContactId);
		}
		if (m_eShownFragment != null)
		{
			// "contactId" is read back only by the eCONTACT_DETAILS branch of
			// RecreateLastFragment.
			if(m_fragContactBar.GetContact() != null) outState.putSerializable("contactId", m_fragContactBar.GetContact().GetId());
			outState.putSerializable("activeFragmentType", m_eShownFragment);
		}
		
		if (m_eShownFragment == EActiveFragment.eCHAT)
		{
			m_fragChat.onSaveInstanceState(outState);
		}
		else if (m_eShownFragment == EActiveFragment.eINCALL)
		{
			m_fragInCall.onSaveInstanceState(outState);
			// The in-call keypad visibility is stored beside the in-call fragment's own state.
			outState.putBoolean("isKeypadVisible", m_fragInCall.IsKeypadVisible());
		}
		else if (m_eShownFragment == EActiveFragment.eFILE_TRANSFER)
		{
			m_fragFileTransfer.onSaveInstanceState(outState);
		}
		else if (m_eShownFragment == EActiveFragment.eFILE_TRANSFER_INIT || m_eShownFragment == EActiveFragment.eRECEIVED_IMAGE_VIEW)
		{
			m_fragImgShareInit.onSaveInstanceState(outState);
		}
		
		if (m_uriCameraPictureLocation != null)
		{
			outState.putParcelable("cameraPictureUri", m_uriCameraPictureLocation);
		}
		
		// Logs and profile are saved in separate ifs, but at most one of them matches, since
		// m_eShownFragment holds a single value.
		if (m_eShownFragment == EActiveFragment.eROOT_LOGS)
		{
			m_fragLogs.onSaveInstanceState(outState);
		}
		
		if (m_eShownFragment == EActiveFragment.ePROFILE)
		{
			m_fragProfile.onSaveInstanceState(outState);
		}
		
		if (m_fragContacts != null)
		{
			m_fragContacts.onSaveInstanceState(outState);
		}
		
		CDialogFragmentHelper.SaveInstances(outState, m_fragMgr);
		
		// An open notification dialog is dismissed when saving state and is not among the dialogs
		// restored in onPostCreate.
		if(CNotificationDialog.Instance().GetNotificationDialog() != null)
		{
			CNotificationDialog.Instance().GetNotificationDialog().Dismiss();
		}
	}
	
	/**
	 * Callers set this before launching the camera; onActivityResult treats a non-null value as
	 * proof that the image came from the camera.
	 */
	public void SetCameraPictureLocation(Uri uri)
	{
		m_uriCameraPictureLocation = uri;
	}
	
	@Override
	public void onActivityResult(final int nRequestCode, final int nResultCode, final Intent data)
	{		
		// The image picker's result is tagged as from the camera if a camera Uri was pending. The
		// pending Uri is then cleared, so the next picker result starts clean. A transfer opens
		// only when there is an active contact and a selected image.
		if (CImagePicker.IsImagePickerRequestCode(nRequestCode))
		{
			boolean bFromCamera = false;
			
			if (m_uriCameraPictureLocation != null)
			{
				bFromCamera = true;
			}
			
			Uri uriSelectedImage = CImagePicker.onActivityResult(CActMainSphereTablet.this, nRequestCode, nResultCode, data, m_uriCameraPictureLocation);
			m_uriCameraPictureLocation = null;
			
			if (m_activeContact != null && uriSelectedImage != null)
			{
				ShowFileTransferInit(m_activeContact.GetId(), uriSelectedImage, bFromCamera);
			}
		}
		else if (CFilePicker.IsFilePickerRequestCode(nRequestCode))
		{
			// A single picked file is wrapped in a list, because the transfer-init screen always
			// takes a list of Uris.
			Uri selectedUri = CFilePicker.onActivityResult(CActMainSphereTablet.this, nRequestCode, nResultCode, data);
			m_uriCameraPictureLocation = null;
			
			if (m_activeContact != null && selectedUri != null)
			{
				ArrayList<Uri> lUris = new ArrayList<Uri>();
				lUris.add(selectedUri);
				ShowFileTransferInit(m_activeContact.GetId(), lUris, null, false);
			}
		}
		else
		{
			// Request codes with nonzero upper 16 bits were started from a fragment; the support
			// library keeps the fragment index there. Example: 0x00020005 >> 16 = 2 > 0, so code 5
			// is kept and replayed by OnFragmentReady unless OnActivityResultHandled clears it
			// first.
			if ((nRequestCode >> 16) > 0)
			{
				m_nPostponedActivityResultRequestCode = nRequestCode&0xFFFF;
				m_nPostponedActivityResultResultCode = nResultCode;
				m_PostponedActivityResultData = data;
			}
			super.onActivityResult(nRequestCode, nResultCode, data);
		}
	}
	
	
	@Override
	public void EvElementClicked(final CActivity activity)
	{
		// A null activity means no element is chosen, so the screen returns to root; a real
		// activity first closes the side panel in portrait.
		if (activity != null)
		{
			HideSidePanelInPortrait();
			super.EvElementClicked(activity);
		}
		else
		{
			SwitchToRootFragment();
		}
	}
	
	@Override
	public void EvElementsCount(final int activitiesCount)
	{
		// The contacts-button badge is updated only in portrait, where the side panel is hidden: 2
		// activities show "2", and 0 hides the badge.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			TextView contactsButtonBadge = (TextView) m_actionBar.getCustomView().findViewById(R.id.action_contacts_badge);
			
			if (contactsButtonBadge != null)
			{
				if (activitiesCount > 0)
				{
					contactsButtonBadge.setVisibility(View.VISIBLE);
					contactsButtonBadge.setText(String.valueOf(activitiesCount));
				}
				else
				{
					contactsButtonBadge.setVisibility(View.GONE);
				}
			}
		}
		
		// While a call exists and the in-call fragment is shown, the title follows the current
		// call's type; other activity types leave the title unchanged.
		if (CActivityList.Instance().GetCallCount() > 0)
		{
			CCallActivity callActivity = CActivityList.Instance().GetCurrentCall();
			
			if (callActivity != null && m_eShownFragment == EActiveFragment.eINCALL)
			{
				switch (callActivity.GetActivityType())
				{
					case eAT_VIDEO_CALL:
						SetFragTitle(R.string.FragmentVideoCallTitle);
						break;
					case eAT_CALL:
						SetFragTitle(R.string.FragmentCallTitle);
						break;
				}
			}
		}
	}
	
	@Override
	public void EvDeleted(IContact contact)
	{
		// Only the deletion of the active contact leaves the current screen; deleting any other
		// contact changes nothing here.
		if (contact != null && contact.GetId().equals(m_activeContact.GetId()))
		{
			SwitchToRootFragment();
			ClearContactsSelection();
		}
	}
	
	@Override
	public void EvQuickAccessBarButtonClicked(final View clickedButton, final EContactActivities eButton)
	{
		// Call, chat, video, share, invite and come-online buttons open a popup of call actions
		// next to the button. The other buttons act at once on the selected or active contact.
		switch (eButton)
		{
			case eACTIVITY_VOICE_CALL:
			case eACTIVITY_CHAT:
			case eACTIVITY_VIDEO_CALL:
			case eACTIVITY_FILE_SHARE:
			case eACTIVITY_INVITE:
			case eACTIVITY_COME_ONLINE:
				HandleContactsActivity(clickedButton, eButton);
				break;
			case eACTIVITY_INFO:
				if (m_activeContact != null)
				{
					ShowContactDetails(m_activeContact.GetId(), EContactActivities.eACTIVITY_INFO);
					
					// The id is stored as selected only when the contact list could actually
					// select it.
					if (m_fragContacts != null && m_fragContacts.SelectContact(m_activeContact.GetId()))
					{
						m_selectedContactId = m_activeContact.GetId();
					}
				}
				break;
			case eACTIVITY_GROUP_VIDEO:
			case eACTIVITY_GROUP_VOICE:
				SwitchToFragment(EActiveFragment.eINCALL);
				break;
			case eACTIVITY_GROUP_CHAT:
				CActivityContact actContact = null;
				
				// A contact selected in the list takes precedence over the active contact as the
				// chat target; with neither, no session starts.
				if (m_selectedContactId != null)
				{
					actContact = new CActivityContact(null, m_selectedContactId, null);
				}
				else if (m_activeContact != null)
				{
					actContact = new CActivityContact(null, m_activeContact.GetId(), null);
				}
				
				if (actContact != null)
				{
					CSessionManagerSphere.Instance().StartChatSession(actContact);
				}
				
				break;
			case eACTIVITY_GROUP_INFO:
				if (m_activeContact != null)
				{
					// When both exist, the chat fragment takes precedence over the in-call
					// fragment; EvChatFinished and EvCallFinished null those fields so finished
					// ones are skipped.
					if (m_fragChat != null)
					{
						ShowGroupChatParticipants(m_activeContact.GetId());
					}
					else if (m_fragInCall != null)
					{
						ShowGroupInCallParticipants(m_activeContact.GetId());						
					}
				}
				break;
			case eACTIVITY_DATA_COLLABORATION:
			{
				HandleDataCollaborationClick(m_fragContactBar.GetContact());
				break;
			}
		}
	}
	
	@Override
	public void EvContactClicked(CContactId contactId)
	{
		// Clicking the contact that is already selected toggles back to root and clears the
		// highlight; contactId must be non-null because equals is called on it.
		if (contactId.equals(m_selectedContactId))
		{
			SwitchToRootFragment();
			ClearContactsSelection();
		}
		else
		{
			ShowContactDetails(contactId, EContactActivities.eACTIVITY_INFO);
			m_selectedContactId = contactId;
			
			SetActiveContact(contactId);
		}
		
		HideSidePanelInPortrait();
	}
	
	@Override
	public void EvContactGroupsClicked(CSelectContactGroupsDialog fragContactGroupsList, CContactId.EContactType eContactType, CBuddyGroupInformations group)
	{
		// After the base handling, the contact list moves to the chosen group.
		super.EvContactGroupsClicked(fragContactGroupsList, eContactType, group);
		if (m_fragContacts != null)
		{
			m_fragContacts.SelectContactGroup(eContactType, group);
		}
	}
	
	@Override
	protected void SetContact(IContact contact)
	{
		// Pushes one contact, or null to clear, to the contact bar, the bottom bar and the
		// observed active contact, and dismisses any popup that belonged to the previous contact.
		if (m_fragContactBar != null)
		{
			m_fragContactBar.SetContact(contact);
		}
		
		if (m_bottomBar != null)
		{
			m_bottomBar.SetContact(contact);
		}
		
		if (m_popupManager != null)
		{
			m_popupManager.DismissPopup();
		}
		
		SetActiveContact(contact);
	}
	
	@Override
	public void EvChatFinished()
	{
		// The finished fragment's field is set to null after returning to root, so later checks
		// such as the group-info button see that it is gone.
		FinishCommunicationFragment(m_fragChat);
		m_fragChat = null;
	}
	
	@Override
	public void EvCallShowFullModeVideo(final boolean bShow)
	{
		// bShow true restores the bottom bar and the in-call info panels; false hides them for
		// full-screen video. The transaction is committed only when the bar's visibility actually
		// changes, and the in-call panels are updated either way.
		boolean bStatusChanged = false;
		FragmentTransaction fragmentTransaction = m_fragMgr.beginTransaction();
		
		if (bShow)
		{
			if (m_bottomBar.isHidden())
			{
				fragmentTransaction.show(m_bottomBar);
				bStatusChanged = true;
			}
			
			if (m_eShownFragment == EActiveFragment.eINCALL)
			{
				m_fragInCall.ShowCallStatusPanel(true);
				m_fragInCall.ShowCallerName(true);
				m_fragInCall.ShowMainCallInfoPanel(true);
			}
		}
		else
		{
			if (!m_bottomBar.isHidden())
			{
				fragmentTransaction.hide(m_bottomBar);
				bStatusChanged = true;
			}
			
			if (m_eShownFragment == EActiveFragment.eINCALL)
			{
				m_fragInCall.ShowCallStatusPanel(false);
				m_fragInCall.ShowCallerName(false);
				m_fragInCall.ShowMainCallInfoPanel(false);
			}
		}
		
		if (bStatusChanged)
		{
			fragmentTransaction.commit();
		}
	}
	
	@Override
	public void EvCallFinished(boolean bWasPaused)
	{
		FinishCommunicationFragment(m_fragInCall);
		m_fragInCall = null;
	}
	
	@Override
	public void EvFileTransferClosed()
	{
		FinishCommunicationFragment(m_fragFileTransfer);
		m_fragFileTransfer = null;
	}
	
	private void HandleContactsActivity(final View clickedButton, final EContactActivities eAction)
	{
		// A popup opens only when the contact bar holds a contact with an id; otherwise the button
		// press is ignored.
		CFragCallActions frag = new CFragCallActions();
		IContact contact = m_fragContactBar.GetContact();
		
		if (contact != null && contact.GetId() != null)
		{
			frag.SetInfo(contact.GetId(), eAction);
			m_popupManager.PreparePopup(clickedButton, frag);
		}
	}
	
	@Override
	public void ShowGroupInCallParticipants(CContactId contactId)
	{
		// The participants fragment is created once and reused. It needs m_fragInCall to be set.
		// The bars are set directly rather than through SetContact, so m_activeContact and any
		// popup stay as they were.
		if (m_fragGroupInCallParticipants == null)
		{
			m_fragGroupInCallParticipants = new CFragGroupInCallParticipants();
		}
		m_fragGroupInCallParticipants.SetInfo(contactId, m_fragInCall.GetCallActivityWrapper().Get());
		
		if (m_fragInCall.GetCallActivityWrapper().Get() != null)
		{
			SelectActivity(m_fragInCall.GetCallActivityWrapper().Get().GetId());
		}
		
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);
		m_fragContactBar.SetContact(contact);
		m_bottomBar.SetContact(contact);
		m_bottomBar.SelectButton(EContactActivities.eACTIVITY_GROUP_INFO);
		
		SwitchToFragment(EActiveFragment.eGROUP_INCALL_PARTICIPANTS);
	}
	
	@Override
	public void ShowGroupChatParticipants(CContactId contactId)
	{
		// Mirrors ShowGroupInCallParticipants for chats; m_fragChat must be set, and the chat
		// activity it returns may be null.
		if (m_fragGroupChatParticipants == null)
		{
			m_fragGroupChatParticipants = new CFragGroupChatParticipants();
		}
		m_fragGroupChatParticipants.SetInfo(contactId, m_fragChat.GetChatActivity());
		
		if (m_fragChat.GetChatActivity() != null)
		{
			SelectActivity(m_fragChat.GetChatActivity().GetId());
		}
		
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);
		m_fragContactBar.SetContact(contact);
		m_bottomBar.SetContact(contact);
		m_bottomBar.SelectButton(EContactActivities.eACTIVITY_GROUP_INFO);
		
		SwitchToFragment(EActiveFragment.eGROUP_CHAT_PARTICIPANTS);
	}
	
	@Override
	public void ShowContactDetails(CContactId contactId, EContactActivities eActivityType)
	{
		// Details open for any contact id; SetContact makes that contact the active one before the
		// fragment switch.
		CreateFragContactDetails();
		m_fragContactDetails.SetInfo(contactId, eActivityType);
		IContact contact = CDatabaseContacts.GetContactFromId(contactId);
		SetContact(contact);
		
		SwitchToFragment(EActiveFragment.eCONTACT_DETAILS);
	}
	
	@Override
	public void ShowFileTransferInit(final CContactId contactId,
			final ArrayList<Uri> lstUris,
			final String strCaption,
			final boolean bFromCamera)
	{
		// contactId may be null, as from OnNewIntent; the bars then get whatever GetContactFromId
		// returns for it. The bars change only when the bottom bar exists.
		super.ShowFileTransferInit(contactId, lstUris, strCaption, bFromCamera);
		
		if (m_bottomBar != null)
		{
			IContact contact = CDatabaseContacts.GetContactFromId(contactId);
			SetContact(contact);
		}
	}
	
	private void RecreateLastFragment(Bundle savedInstance)
	{
		// Each branch rebuilds one fragment type from keys in the saved bundle; a branch whose
		// data is missing shows nothing. Any type without a branch falls back to the common
		// fragment.
		if (m_eRecreateFragment != null)
		{
			switch (m_eRecreateFragment)
			{
				case eINCALL:
				{
					// A missing key gives 0; if no call matches, no in-call fragment is shown.
					int nCallActivity = savedInstance.getInt("inCallActivity", 0);
					CCallActivity callAct = CActivityList.Instance().GetCallFromOpaque(nCallActivity);
					if (callAct != null)
					{
						SwitchToInCallFragment(callAct);
					}
					break;
				}
				case eCONTACT_DETAILS:
				{
					CContactId contactId = (CContactId) savedInstance.getSerializable("contactId");
					if (contactId != null)
					{
						ShowContactDetails(contactId, EContactActivities.eACTIVITY_INFO);
					}
					break;
				}
				case eCHAT:
				{
					int chatActId = savedInstance.getInt("chatActivity");
					
					// An id of 0 means no live chat activity was saved; the chat was opened from
					// the log, so the log results are scanned for the first event whose id equals
					// m_nLogEventId.
					if (chatActId == 0)
					{
						CVListSActivityLogEvent vlstLogs = new CVListSActivityLogEvent();
						CSFoneClientManager.Instance().GetActivityLog().GetSearchedLogs("", vlstLogs);
						SActivityLogEvent chatLog = null;
						
						for (int i = 0; i < vlstLogs.GetSize(); i++)
						{
							SActivityLogEvent logEvent = vlstLogs.GetAt(i);
							
							if (logEvent.getId() == m_nLogEventId)
							{
								chatLog = logEvent;
								break;
							}
						}
						
						if(chatLog != null)
						{
							ShowChatLog(chatLog);
						}
					}
					else
					{
						ShowChatActivity(chatActId);
					}
					
					if(m_fragChat != null)
					{
						// Scroll position is restored only once a chat fragment exists after
						// either path.
						m_fragChat.RefreshScrollPosition(savedInstance);
					}
					
					break;
				}
				case eROOT_LOGS:
				{
					// A new logs fragment gets its saved filter text before the switch shows it.
					m_fragLogs = new CFragLogs();
					m_fragLogs.FillFilterText(savedInstance);
					SwitchToFragment(EActiveFragment.eROOT_LOGS);
					break;
				}
				case eFILE_TRANSFER_INIT:
				{
					ArrayList<String> arrayImageFileNames = savedInstance.getStringArrayList("imagePreviewFiles");
					String strCaption = savedInstance.getString("imagePreviewCaption");
					ArrayList<Uri> lUris = new ArrayList<Uri>();

					// A pending camera picture takes precedence: it is shown marked as from the
					// camera and the pending Uri is consumed. Otherwise the saved file names are
					// parsed back into Uris, with null entries skipped.
					if (m_activeContact != null && m_uriCameraPictureLocation != null)
					{
						lUris.add(m_uriCameraPictureLocation);
						m_uriCameraPictureLocation = null;
						
						ShowFileTransferInit(m_activeContact.GetId(), lUris, null, true);
						
						m_fragImgShareInit.RestoreInstanceState(savedInstance);
					}
					else if (arrayImageFileNames != null)
					{
						if (m_activeContact == null)
						{
							CTrace.L4(this, "activeContactId is null");
						}
						
						for ( final String imgFile : arrayImageFileNames)
		        		{
		        			if (imgFile != null)
		        			{
		        				Uri uri = Uri.parse(imgFile);
		        				lUris.add(uri);
		        			}	
		        		}
						
						ShowFileTransferInit(m_activeContact != null ? m_activeContact.GetId() : null, lUris, strCaption, false);
						
						m_fragImgShareInit.RestoreInstanceState(savedInstance);
					}
					break;
				}
				case eFILE_TRANSFER:
				{
					int nFileTransferId = savedInstance.getInt("fileTransferActivity");
					CFileTransferActivity imgAct = CActivityList.Instance().GetFileTransferFromOpaque(nFileTransferId);
					if (imgAct != null)
					{
						SwitchToFileTransferFragment(imgAct);
					}
					break;
				}
				case eRECEIVED_IMAGE_VIEW:
				{
					ArrayList<String> arrayImageFileNames = savedInstance.getStringArrayList("imagePreviewFiles");
					String strImageCaption = savedInstance.getString("imagePreviewCaption");
					
					if (strImageCaption != null && arrayImageFileNames != null)
					{
						// Both the caption and the file list must be present, and only the first
						// file is shown, so the list must not be empty.
						ShowReceivedImageView(arrayImageFileNames.get(0), strImageCaption);
					}
					
					break;
				}
				case ePROFILE:
				{
					// Missing keys default to false or 0, which restores a profile in non-edit
					// state.
					boolean bEditState = savedInstance.getBoolean("profileEditState");
					boolean bEditPresence = savedInstance.getBoolean("profileEditPresence");
					int nFocusId = savedInstance.getInt("profileFocusId");
					int nCursorPosition = savedInstance.getInt("profileCursorposition");
					
					Uri uriCameraPictureLocation = (Uri) savedInstance.getParcelable("cameraPictureUri");
					
					HashMap<IContact.EAttributeType, CVisibilityEditorModel> mapVisibilityEditorModel = null;
					
					Serializable  mapVisibilityEditorModelSerialized = savedInstance.getSerializable("profileViewTypeEditState");
					
					if(mapVisibilityEditorModelSerialized != null)
					{
						// The saved value is assumed to be this map type, since only its
						// Serializable form is stored.
						@SuppressWarnings("unchecked")
						HashMap<IContact.EAttributeType, CVisibilityEditorModel> mapVisibilityEditorModelCasted = (HashMap<IContact.EAttributeType, CVisibilityEditorModel>)mapVisibilityEditorModelSerialized;
						mapVisibilityEditorModel = mapVisibilityEditorModelCasted;
					}
					
					SwitchToProfileFragment(bEditState, nFocusId, uriCameraPictureLocation, mapVisibilityEditorModel, nCursorPosition, bEditPresence);
					
					break;
				}
				default:
				{
					SwitchToCommonFragment();
				}
			}
			
			// Reset here so a later onPostCreate without saved state does not rebuild the fragment
			// again.
			m_eRecreateFragment = null;
		}
	}
	
	@Override
	public void EvPresenceStateChanged(IContact contact)
	{
		super.EvPresenceStateChanged(contact);
		
		// Updates the action-bar status icon for the logged-in user. Each missing piece is traced
		// and leaves the icon as it was; with presence disabled the icon is hidden.
		if (m_actionBar == null)
		{
			CTrace.L2(this, "EvPresenceStateChanged-tabProfile is null!");
		}
		else
		{
			ImageView imageView = (ImageView) m_actionBar.getCustomView().findViewById(R.id.tabStatus);
			
			if (imageView == null)
			{
				CTrace.L2(this, "EvPresenceStateChanged-imageView is null!");
			}
			else
			{
				if (!CRcsPresenceManager.IsPresenceEnabled())
				{
					imageView.setVisibility(View.GONE);
				}
				else
				{
					CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
					
					if (loggedUser == null)
					{
						CTrace.L2(this, "EvPresenceStateChanged-LoggedInContact is null!");
					}
					else
					{
						EPresenceState eState = loggedUser.GetPresenceState();
						
						imageView.setImageBitmap(CPresenceManager.GetPresenceImage(eState, loggedUser));
						imageView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	@Override
	public void ShowChatActivity(final int nChatActivityId)
	{
		// After the base class shows the chat, the matching row in the active list is highlighted;
		// ShowImageSharing and ShowInCallFragment below do the same.
		super.ShowChatActivity(nChatActivityId);
		
		SelectActivity(nChatActivityId);
	}
	
	@Override
	public void ShowImageSharing(final int nActivityId)
	{
		super.ShowImageSharing(nActivityId);
		
		SelectActivity(nActivityId);
	}
	
	@Override
	public void ShowInCallFragment(final int nCallActivityId)
	{
		super.ShowInCallFragment(nCallActivityId);
		
		SelectActivity(nCallActivityId);
	}
	
	@Override
	public void SwitchToRootFragment()
	{
		// The contact is cleared before the switch, so the root fragment starts with empty bars
		// and no observed contact.
		SetContact(null);
		SwitchToCommonFragment();
	}
	
	@Override
	public void OnContactListChanged()
	{
		// Called through the contact list's change listener; badges are refreshed every time, even
		// when nothing is selected.
		if (m_fragContacts != null)
		{
			if (m_selectedContactId != null)
			{
				// Re-select the contact after any change to the contact list.
				m_fragContacts.SelectContact(m_selectedContactId);
			}
			
			m_fragContacts.UpdateBadges();
		}
	}
	
	private void SelectActivity(final int nActivityId)
	{
		// The active list fragment is optional; without it the highlight is skipped.
		CFragActive fragActive = (CFragActive) m_fragMgr.findFragmentById(R.id.fragActiveList);
		
		if (fragActive != null)
		{
			fragActive.SelectActivityItem(nActivityId);
		}
	}
	
	private void ClearContactsSelection()
	{
		if (m_fragMgr != null && m_fragContacts != null)
		{
			// The stored id is cleared even when the list fragment is absent, so a later click on
			// that contact opens its details.
			m_fragContacts.ClearSelection();
		}
		
		m_selectedContactId = null;
	}
	
	private void ClearActiveListSelection()
	{
		if (m_fragMgr != null)
		{
			// Clears the highlight in the active list, if that fragment is present.
			CFragActive fragActive = (CFragActive) m_fragMgr.findFragmentById(R.id.fragActiveList);
			
			if (fragActive != null)
			{
				fragActive.ClearSelection();
			}
		}
	}
	
	private void HideSidePanelInPortrait()
	{
		// In landscape both panels stay on screen, so only portrait closes the side panel.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && m_slidingManager != null)
		{
			m_slidingManager.HideSidePanel();
		}
	}
	
	@Override
	protected void OnFragmentReady(Fragment fragment)
	{
		// Replays the postponed result into the first ready fragment, once: the code is reset to 0
		// so the result is not delivered again. Only positive codes count as pending.
		if ((m_nPostponedActivityResultRequestCode > 0) && (fragment != null))
		{
			fragment.onActivityResult(m_nPostponedActivityResultRequestCode, m_nPostponedActivityResultResultCode, m_PostponedActivityResultData);
			m_nPostponedActivityResultRequestCode = 0;
		}
	}

	@Override
	protected void OnActivityResultHandled(Fragment fragment, int nRequestCode)
	{
		// If a fragment already handled the stored code, the postponed copy is dropped. Example:
		// stored 5 and handled 5 gives 0, and OnFragmentReady then does nothing.
		if (m_nPostponedActivityResultRequestCode == nRequestCode)
		{
			m_nPostponedActivityResultRequestCode = 0;
		}
	}
	@Override
	protected void SwitchToChatFragment(CChatActivity chatAct)
	{
		// Each SwitchTo override highlights the matching row in the active list after the base
		// class switches.
		super.SwitchToChatFragment(chatAct);
		
		SelectActivity(chatAct.GetId());
	}
	
	@Override
	protected void SwitchToFileTransferFragment(CFileTransferActivity act)
	{
		super.SwitchToFileTransferFragment(act);
		
		SelectActivity(act.GetId());
	}
	
	@Override
	protected void SwitchToInCallFragment(CCallActivity callActivity)
	{
		super.SwitchToInCallFragment(callActivity);
		
		SelectActivity(callActivity.GetId());
	}
	
	@Override
	protected void ShowFragment(Fragment frag, EActiveFragment eFragment, final boolean bShowBars, final boolean bClearQABSelection, final boolean bShowQab, final boolean bAnimateTransition, FragmentTransaction fragmentTransactionToUse)
	{
		// A null fragment is ignored. The contact bar is shown only when bars are requested and
		// the fragment is not the in-call one; bShowQab false clears the bottom bar's contact.
		if (frag != null)
		{
			FragmentTransaction fragmentTransaction = m_fragMgr.beginTransaction();
			
			if (bShowBars && eFragment != EActiveFragment.eINCALL)
			{
				if (m_fragContactBar.isHidden())
				{
					fragmentTransaction.show(m_fragContactBar);
				}
			}
			else
			{
				if (!m_fragContactBar.isHidden())
				{
					fragmentTransaction.hide(m_fragContactBar);
				}
			}
			
			if (!bShowQab)
			{
				m_bottomBar.SetContact(null);
			}
			
			// The main panel is replaced only when the fragment type changes. The back-stack entry
			// is named after the previous type, or eROOT_COMMON when none was shown. Switching to
			// the same type adds no entry, so the stack does not grow.
			if (eFragment != m_eShownFragment)
			{
				CTrace.L4(this, "Switching fragment " + m_eShownFragment + " for " + eFragment);
				fragmentTransaction.replace(R.id.cactactivitylistbase_fragCurrentActivity, frag);
				
				if (m_eShownFragment != null)
				{
					fragmentTransaction.addToBackStack(m_eShownFragment.name());
				}
				else
				{
					fragmentTransaction.addToBackStack(EActiveFragment.eROOT_COMMON.name());
				}
			}
			
			EContactActivities eButtonId = null;
			
			switch (eFragment)
			{
				case eINCALL:
					// Fragments shown as eINCALL must be CFragInCallSphere; a video or live-video
					// call selects the video button, otherwise the voice button.
					if (((CFragInCallSphere) frag).IsCurrentCallAVideoCall() || ((CFragInCallSphere) frag).IsCurrentCallALiveVideo())
					{
						eButtonId = EContactActivities.eACTIVITY_VIDEO_CALL;
					}
					else
					{
						eButtonId = EContactActivities.eACTIVITY_VOICE_CALL;
					}
					break;
				case eCONTACT_DETAILS:
					eButtonId = EContactActivities.eACTIVITY_INFO;
					break;
				case eCHAT:
					CFragChat fragChat = (CFragChat) frag;
					
					if (fragChat.GetChatActivity() != null && fragChat.GetChatActivity().IsGroupChat())
					{
						eButtonId = EContactActivities.eACTIVITY_GROUP_CHAT;
					}
					else
					{
						eButtonId = EContactActivities.eACTIVITY_CHAT;
					}
					break;
				case eFILE_TRANSFER:
					eButtonId = EContactActivities.eACTIVITY_FILE_SHARE;
					break;
				case eGROUP_CHAT_PARTICIPANTS:
					eButtonId = EContactActivities.eACTIVITY_GROUP_INFO;
					break;
			}
			
			// Types without a case leave eButtonId null, and that null is passed to SelectButton
			// as well.
			m_bottomBar.SelectButton(eButtonId);
			
			fragmentTransaction.commit();
			
			// The contact list highlight survives only for contact details, and the active list
			// highlight only for chat, call and file transfer, the screens tied to a list row.
			if (eFragment != EActiveFragment.eCONTACT_DETAILS)
			{
				ClearContactsSelection();
			}
			
			if (eFragment != EActiveFragment.eCHAT && eFragment != EActiveFragment.eINCALL && eFragment != EActiveFragment.eFILE_TRANSFER)
			{
				ClearActiveListSelection();
			}
			
			// The shown and resume fragments are updated after the commit, and the menu is rebuilt
			// so its highlighted button follows the switch.
			SetShowFragment(eFragment);
			m_eFragmentToShowOnResume = m_eShownFragment;
			supportInvalidateOptionsMenu();
		}
	}
	
	private void FinishCommunicationFragment(Fragment fragment)
	{
		// Every finished communication screen returns to root; callers null their own fragment
		// field afterwards.
		SwitchToRootFragment();
	}
	
	private void SetActiveContact(IContact contact)
	{
		// The observer is removed from the old contact before replacing it, so at most one contact
		// is observed at a time; passing the same contact registers it again.
		if (m_activeContact != null)
		{
			m_activeContact.RemoveObserver(this);
			m_activeContact = null;
		}
		
		m_activeContact = contact;
		
		if (m_activeContact != null)
		{
			m_activeContact.AddObserver(this);
		}
	}
	
	private void SetActiveContact(CContactId contactId)
	{
		// Resolves the id through the contact database and then takes the same observer path.
		SetActiveContact(CDatabaseContacts.GetContactFromId(contactId));
	}
}
