package com.garderix.m5f.Common;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.ActBase.CSfoneTabActivity;
import com.garderix.m5f.Common.CEventLogManager.IEventLogListener;
import com.garderix.m5f.Common.CEventLogManager.IEventUpdateLogListener;
import com.garderix.m5f.Common.CNetworkDiagnosticManager.INetworkDiagnosticListener;
import com.garderix.m5f.Common.CRegistration.EState;
import com.garderix.m5f.Common.CRegistration.IRegistrationListener;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.InAppPurchase.CActStorePurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Settings.CActSettingsBase;
import com.garderix.m5f.Common.Utils.COnLongClickHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class CActMain extends CSfoneTabActivity implements
		COnLongClickHelper.IOnLongClickHelperListener<Integer>,
		OnTabChangeListener, IEventLogListener, IEventUpdateLogListener, IRegistrationListener, INetworkDiagnosticListener
{
	protected static final String ms_strINTENT_EXTRA_TAGNAME_PANEL = "PanelToOpen";
	protected static final String ms_strINTENT_EXTRA_TAGNAME_DIALNUMBER = "DialNumber";
	protected static final String ms_strINTENT_EXTRA_TAGNAME_CALL = "Call";
	public static final String ms_strINTENT_EXTRA_TAGNAME_MISSEDCALL = "MissedCall";
	protected static final String ms_strINTENT_EXTRA_TAGNAME_CHAT_ID = "ChatId";
	protected static final String ms_strINTENT_EXTRA_TAGNAME_CONTACT_ID = "ContactId";
	private ArrayList<TabHost.TabSpec> m_lstMainTabSpec;
	protected CTabMoreManager m_tabMoreManager = null;
	protected ActionBar m_actionBar = null;


	/**
	 * Events sent to a tab's activity; EvOnBackPressed returns true when the activity consumed the
	 * key.
	 */
	public interface ITabActivityEvent
	{
		public void EvOnAdjustSoftInputMode();
		public boolean EvOnBackPressed();

		/**
		 * Tab is selected.
		 */
		public void EvOnTabSelected();

		/**
		 * Tab is unselected.
		 */
		public void EvOnTabUnselected();

		/**
		 * Tab is reselected.
		 */
		public void EvOnTabReselected();

	};


	/*-----------------------------------*/
	/* Intent Creation & Extra retrieval */
	/*-----------------------------------*/
	public static Intent GetIntentGotoDialTab(String strNumber, boolean bCall)
	{
		// The call extra is only added when a number is given.
		Intent intent = GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_DIAL);
		if ( strNumber != null )
		{
			intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_DIALNUMBER, strNumber);
			if ( bCall )
			{
				intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_CALL, true);
			}
		}
		return intent;
	}

	public static Intent GetIntentGotoMissedCallPanel()
	{
		Intent intent = GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_RECENT);
		intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_MISSEDCALL, true);
		return intent;
	}

	public static Intent GetIntentGotoSpecifiedPanel(EPanel ePanel)
	{
		Intent intent = CDefinesList.Instance().GetIntentMain();
		intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_PANEL, ePanel.name());
		// With SINGLE_TOP, a main activity already on top receives the intent instead of a new
		// instance being started.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	public static Intent GetIntentGotoChat(int opqChatId)
	{
		Intent intent = GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_RECENT);
		intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_CHAT_ID, opqChatId);
		return intent;
	}

	public static Intent GetIntentGotoContactDetails(CContactId contactId)
	{
		Intent intent = GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_CONTACTS);
		intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_CONTACT_ID, contactId);
		return intent;
	}



	/*------------------*/
	/* More tab content */
	/*------------------*/
	public void SetMoreTabContent(EPanel ePanel)
	{
		// The welcome panel is never shown in More; it leaves the tab activity instead.
		if ( ePanel != EPanel.eTELECOM_ITALIA_WELCOME )
		{
			m_tabMoreManager.SetMoreTabContent(ePanel);
		}
		else
		{
			// Go back to the home tab and let the system manager finish this activity
			getTabHost().setCurrentTab(GetHomeTabPosition());
			CSysMgr.Instance().FinishCActMain(this);
		}
	}

	public void SetMoreTabContent(Intent intent)
	{
		m_tabMoreManager.SetMoreTabContent(intent);
	}



	/*-------*/
	/* Class */
	/*-------*/
	protected class CTabMoreManager implements View.OnClickListener
	{
		private class CTabInfo
		{
			public final int m_nIndex;
			public final View m_viewTab;
			public final TabHost.TabSpec m_tabSpec;

			public CTabInfo( int nIndex, View viewTab, TabSpec tabSpec )
			{
				m_nIndex = nIndex;
				m_viewTab = viewTab;
				m_tabSpec = tabSpec;
			}
		}

		private CTabInfo m_more1Tab = null;
		private CTabInfo m_more2Tab = null;
		private CTabInfo m_currentMoreTab = null;

		private boolean m_bIsMoreList = true;
		private boolean m_bIsBlockedNumbers = false;
		private boolean m_bIsAppUpdateNotification = false;


		/**
		 * Both More tabs are added at once; only the first is visible at start and becomes
		 * current.
		 */
		public void AddMoreTab()
		{
			m_more1Tab = CreateTab("1");
			m_more2Tab = CreateTab("2");

			m_more1Tab.m_viewTab.setOnClickListener(this);
			m_more2Tab.m_viewTab.setOnClickListener(this);

			m_more2Tab.m_viewTab.setVisibility(View.GONE);
			m_currentMoreTab = m_more1Tab;
		}

		public boolean IsShowingMoreList()
		{
			return m_bIsMoreList;
		}

		/**
		 * Assumes AddMoreTab has run; the user is on More if either of the two More tabs is
		 * selected.
		 */
		public boolean IsOnMoreTab()
		{
			int nCurrent = getTabHost().getCurrentTab();
			return ( nCurrent == m_more1Tab.m_nIndex ||
					 nCurrent == m_more2Tab.m_nIndex );
		}

		public boolean IsOnBlockedNumbers()
		{
			return m_bIsBlockedNumbers;
		}

		public boolean IsOnAppUpdateNotification()
		{
			return m_bIsAppUpdateNotification;
		}

		public int GetCurrentMoreTabIndex()
		{
			return m_currentMoreTab.m_nIndex;
		}

		/**
		 * Asking for the More list while it is already shown keeps the current content; any other
		 * panel replaces it.
		 */
		public void SetMoreTabContent(EPanel ePanel)
		{
			if ( ePanel.equals(EPanel.eCOMMON_MORE) )
			{
				if ( !IsShowingMoreList() )
				{
					m_bIsMoreList = true;
					SetMoreTabContentHelper(ePanel.GetActivityIntent());
				}
			}
			else
			{
				m_bIsMoreList = false;
				SetMoreTabContentHelper(ePanel.GetActivityIntent());
			}
			invalidateOptionsMenu();
		}

		public void SetMoreTabContent(Intent intent)
		{
			m_bIsMoreList = false;
			SetMoreTabContentHelper(intent);
			invalidateOptionsMenu();
		}

		public void SetOnLongClickListener(COnLongClickHelper.IOnLongClickHelperListener<Integer> onLongClickHelperListener)
		{
			m_more1Tab.m_viewTab.setOnLongClickListener(
					new COnLongClickHelper<Integer>(onLongClickHelperListener, 990));
			m_more2Tab.m_viewTab.setOnLongClickListener(
					new COnLongClickHelper<Integer>(onLongClickHelperListener, 991));
		}

		@Override
		public void onClick(View v)
		{
			// A tap while already on More gives settings screens their own handling first;
			// otherwise it returns to the More list.
			if ( IsOnMoreTab() )
			{
				Activity act = getCurrentActivity();
				if ( act instanceof CActSettingsBase )
				{
					((CActSettingsBase)act).OnMorePressed();
				}
				else
				{
					SetMoreTabContent(EPanel.eCOMMON_MORE);
				}
			}
			else
			{
				// From another tab, a tap selects whichever More tab currently holds content.
				getTabHost().setCurrentTab(m_currentMoreTab.m_nIndex);
			}
			getTabHost().getTabContentView().requestFocus(View.FOCUS_FORWARD);
		}

		private CTabInfo CreateTab(String strId)
		{
			TabHost tabHost = getTabHost();
			TabWidget tabWidget = getTabWidget();
			// Tags must be unique in the TabHost, hence the "1"/"2" suffix.
			TabHost.TabSpec spec = getTabHost().newTabSpec("tabmore" + strId);
			View tabIndicator = GetTabIndicator(getApplicationContext(), EPanel.eCOMMON_MORE);
			spec.setIndicator(tabIndicator);
			spec.setContent(EPanel.eCOMMON_MORE.GetActivityIntent());
			tabHost.addTab(spec);
			// After addTab the new tab is the last child, so its index is childCount - 1; with
			// four main tabs the More tabs get indexes 4 and 5.
			return new CTabInfo(tabWidget.getChildCount() - 1,
					   			tabWidget.getChildAt(getTabWidget().getChildCount() - 1), spec);
		}

		/**
		 * Both flags are reset on every content change, so at most the one matching the new
		 * activity class name is set.
		 */
		private void SetMoreTabContentHelper(Intent intent)
		{
			m_bIsBlockedNumbers = false;
			if ( intent.getComponent().getClassName().contains("CActPrefBlockedNumbers") )
			{
				m_bIsBlockedNumbers = true;
			}

			m_bIsAppUpdateNotification = false;
			if ( intent.getComponent().getClassName().contains("CActPrefAppUpdateNotification") )
			{
				m_bIsAppUpdateNotification = true;
			}

			// Holds the More tab that is not current; new content always goes into the hidden one,
			// which is then swapped in, so the two More tabs take turns.
			CTabInfo hiddenMoreTab;
			if ( m_currentMoreTab == m_more1Tab )
			{
				hiddenMoreTab = m_more2Tab;
			}
			else
			{
				hiddenMoreTab = m_more1Tab;
			}


			// Content is set before SwitchTab so the tab shows the new intent when it becomes
			// current.
			hiddenMoreTab.m_tabSpec.setContent(intent);
			SwitchTab(hiddenMoreTab);
		}

		/**
		 * Only one More indicator is visible at a time; the old one is hidden before the new one
		 * is shown and selected.
		 */
		private void SwitchTab(CTabInfo targetTab)
		{
			m_currentMoreTab.m_viewTab.setVisibility(View.GONE);
			m_currentMoreTab = targetTab;
			m_currentMoreTab.m_viewTab.setVisibility(View.VISIBLE);
			getTabHost().setCurrentTab(m_currentMoreTab.m_nIndex);
		}
	};


	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();

		setContentView(R.layout.cactmain);

		// Manage more tab
		m_tabMoreManager = new CTabMoreManager();

		//  Built the list of TabSpec for not "more" tabs
		m_lstMainTabSpec = new ArrayList<TabHost.TabSpec>();

		// Get TabHost and TabWidget
		TabHost tabHost = getTabHost();
		tabHost.setOnTabChangedListener(this);
		TabWidget tabWidget = getTabWidget();

		// Built the main panels
		ArrayList<EPanel> lstTabs = CPanelManager.Instance().GetMainTabs();
		// Tabs are added in list order, so i is also the TabHost index used by the click and long
		// click listeners.
		for( int i = 0; i < lstTabs.size(); ++i )
		{
			EPanel eTab = lstTabs.get(i);
			// Panels listed after More are not added as main tabs; More ends the row of tabs.
			if ( eTab == EPanel.eCOMMON_MORE )
			{
				m_tabMoreManager.AddMoreTab();
				break;
			}

			// Create the Specification
			TabHost.TabSpec spec = tabHost.newTabSpec("tab" + i);
			View tabIndicator = GetTabIndicator(this, eTab);
			spec.setIndicator(tabIndicator);
			spec.setContent(eTab.GetActivityIntent());

			// Add the tab
			tabHost.addTab(spec);
			m_lstMainTabSpec.add(spec);

			// Handle click and long click on the tab
			tabIndicator.setOnClickListener(new COnTabclickListener(this, i));
			tabWidget.getChildAt(tabWidget.getChildCount() - 1).setOnLongClickListener(
					new COnLongClickHelper<Integer>(this, i));
		}

		// Set up the action bar, if available
		m_actionBar = getActionBar();
	    if ( m_actionBar != null )
	    {
	    	m_actionBar.setDisplayShowTitleEnabled(false);
	    	m_actionBar.setDisplayShowHomeEnabled(true);
	    	m_actionBar.setDisplayHomeAsUpEnabled(false);
	    	m_actionBar.setDisplayShowCustomEnabled(true);
	    	m_actionBar.setCustomView(R.layout.actionbar);
	    }

		// ---------------------
		// --- Add Listeners ---
		// ---------------------
		// Log
		CEventLogManager.Instance().AddListener(this);
		// Both listeners are removed in OnPreDestroy.
		CEventLogManager.Instance().AddUpdateListener(this);

		// Registration
		EventRegistrationStateChanged(CRegistration.Instance().GetState());
		CRegistration.Instance().AddListener(this);

		// Go to the home tab
		GoToHomeTab();
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	protected void onResume()
	{
		// This runs before the child's EvOnAdjustSoftInputMode, so a child can still set its own
		// mode.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		// Adjust soft mode, if the current activity implement the interface
		if ( getCurrentActivity() instanceof ITabActivityEvent )
		{
			((ITabActivityEvent)getCurrentActivity()).EvOnAdjustSoftInputMode();
		}

		// Process the command in the intent
		final String strExtraPanel = getIntent().getStringExtra(ms_strINTENT_EXTRA_TAGNAME_PANEL);
		if ( strExtraPanel != null )
		{
			// Check if it's a main panel
			EPanel ePanelWanted = CPanelManager.FindPanel(strExtraPanel, CPanelManager.Instance().GetMainTabs());
			if (ePanelWanted != null)
			{
				if (!ePanelWanted.equals(EPanel.eCOMMON_MORE))
				{
					// setCurrentTab is skipped when the tab is already shown.
					if (getTabHost().getCurrentTab() != ePanelWanted.GetPosition())
					{
						getTabHost().setCurrentTab(ePanelWanted.GetPosition());
					}
				}
				else
				{
					SetMoreTabContent(EPanel.eCOMMON_MORE);
				}
			}
			else
			{
				// Try to see if it's a more list
				ePanelWanted = CPanelManager.FindPanel(strExtraPanel, CPanelManager.Instance().GetMoreList());

				if (ePanelWanted != null)
				{
					// Set the content of the more tab
					SetMoreTabContent(ePanelWanted);
				}
			}

			if (ePanelWanted == null)
			{
				CTrace.L2(this, "onResume-Ignoring unsupported panel '" + strExtraPanel + "'");
			}
			else
			{
				// This runs after the tab switch, so getCurrentActivity is the activity of the
				// wanted panel; the casts in these branches rely on that.
				switch (ePanelWanted)
				{
					case eCOMMON_DIAL:
					{
						final String strTabCommand = getIntent().getStringExtra(ms_strINTENT_EXTRA_TAGNAME_DIALNUMBER);
						// The call flag is only acted on when a number is present, matching
						// GetIntentGotoDialTab, which only adds it with a number.
						if (strTabCommand != null)
						{
							// Process the Dial Tab content
							final CActDial activity = (CActDial) getCurrentActivity();
							activity.SetDialNumber(strTabCommand);

							// Start outgoing call, if wanted
							if (getIntent().getBooleanExtra(ms_strINTENT_EXTRA_TAGNAME_CALL, false))
							{
								activity.ExternalCall();
							}
						}
						break;
					}

					case eSPHERE_ACTIVE:
						OnResumeSwitchToUncommonPanel(ePanelWanted);
						break;

					case eCOMMON_RECENT:
						OnResumeSwitchToRecentPanel();
						break;

					case eCOMMON_CONTACTS:
						OnResumeSwitchToContactPanel();

					default:
						break;
				}
			}

			// Clear the intent
			setIntent(new Intent());
		}

		// Notify listeners to update their informations.
		CNetworkDiagnosticManager.Instance().AddListener(this);
		SetDialerBadge();
		EventLogNewMissedCount();

		// Standard processing
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		CNetworkDiagnosticManager.Instance().RemoveListener(this);
		super.onPause();
	}

	@Override
	public void OnPreDestroy()
	{
		// Call parent
		super.OnPreDestroy();

		// Remove listeners
		CEventLogManager.Instance().RemoveListener(this);
		CEventLogManager.Instance().RemoveUpdateListener(this);
		CRegistration.Instance().RemoveListener(this);

		// Destroy more tab manager
		m_tabMoreManager = null;
	}

	@Override
	public void OnNewIntent(Intent intent)
	{
		// Stores the new intent so the next onResume handles its panel extras.
		setIntent(intent);
	}

	/**
	 * Adds the main menu
	 */
	@Override
	public boolean onCreatePanelMenu(int nFeatureId, Menu menu)
	{
		// Ensure it's the main panel
		if ( nFeatureId == Window.FEATURE_OPTIONS_PANEL )
		{
			// if sherlock
			if ( getCurrentActivity() instanceof SherlockFragmentActivity )
				return getCurrentActivity().onCreatePanelMenu( nFeatureId, menu );

			// if sfone
			if ( getCurrentActivity() instanceof CSfoneActivity )
				return getCurrentActivity().onCreateOptionsMenu(menu);
		}

		return super.onCreatePanelMenu(nFeatureId, menu);
	}

	/**
	 * Handle selection of the menu
	 */
	@Override
	public boolean onMenuItemSelected(int nFeatureId, MenuItem item)
	{
		// Ensure it's the main panel
		if ( nFeatureId == Window.FEATURE_OPTIONS_PANEL )
		{
			// If active activity is sherlock
			if ( getCurrentActivity() instanceof SherlockFragmentActivity )
			{
				return getCurrentActivity().onMenuItemSelected( nFeatureId, item );
			}
		}
				
		return super.onMenuItemSelected(nFeatureId, item);
	}

	/**
	 * Adds the main menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Clear current menu
		int currentTab = getTabHost().getCurrentTab();
		menu.clear();

		// Only in these cases does the embedded activity build the menu; otherwise the main menu
		// is used.
		if ((currentTab == 4 || currentTab == 5) && 
				(m_tabMoreManager.IsOnBlockedNumbers() || m_tabMoreManager.IsOnAppUpdateNotification()))
		{
			getCurrentActivity().onCreateOptionsMenu(menu);
		}
		else
		{
			// Load the menu xml
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.cactmain_menu, menu);
		}
		return true;
	}

	/**
	 * Handle selection of the menu
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Get the menu item id
		final int nItemId = item.getItemId();

		// Process the item
		boolean bValue = handleOptionsItemSelected(nItemId);
		// The embedded activity only sees items the main menu did not handle; its return value is
		// not used.
		if (!bValue)
		{
			// Try the active activity
			getCurrentActivity().onOptionsItemSelected( item );
		}

		return bValue || super.onOptionsItemSelected(item);
	}

	/**
	 * Handle selection of the menu
	 */
	public boolean handleOptionsItemSelected(final int nItemId)
	{
		boolean bRes = true;

		if ( nItemId == R.id.menu_item_settings )
		{
			// Set the more tab content to settings
			SetMoreTabContent( EPanel.eCOMMON_SETTINGS );
		}
		else if ( nItemId == R.id.menu_item_quit )
		{
			CSysMgr.Instance().TerminateApplication();
		}
		else
		{
			bRes = false;
		}

		return bRes;
	}

	/**
	 * Capture the back button pressed event
	 */
	@Override
	public void onBackPressed()
	{
		// Back on More returns to the list first, and leaves to the home tab only from the list.
		if ( m_tabMoreManager.IsOnMoreTab() )
		{
			// Handle the more tab content
			if ( m_tabMoreManager.IsShowingMoreList() )
			{
				GoToHomeTab();
			}
			else
			{
				OnBackPressedTabMore();
			}
		}
		else
		{
			// First send back key event to the activity that can handle it
			if ((!(getCurrentActivity() instanceof ITabActivityEvent)) ||
				(!((ITabActivityEvent)getCurrentActivity()).EvOnBackPressed()))
			{
				if ( !IsOnHomeTab() )
				{
					GoToHomeTab();
				}
				else
				{
					// Finish current activity
					super.onBackPressed();
				}
			}
		}
	}



	/**
	 * Null until the first tab change, so the first change sends no unselected event.
	 */
	private Activity m_previousAct = null;
	/**
	 * Detect a click on a tab.
	 * 
	 * @param strId The tag of the selected tab.
	 */
	@Override
	public void onTabChanged(final String strId)
	{
		// Refresh the state of the option menu associated with the new activity displayed in the tab
		invalidateOptionsMenu();

		// Notify activities of the state change
		if (m_previousAct instanceof ITabActivityEvent)
		{
			((ITabActivityEvent) m_previousAct).EvOnTabUnselected();
		}
		if (getCurrentActivity() instanceof ITabActivityEvent)
		{
			((ITabActivityEvent)getCurrentActivity()).EvOnTabSelected();
		}

		// Save the current activity to know the previous one at next call
		m_previousAct = getCurrentActivity();
	}

	@Override
	public boolean OnLongClick(final View v, final Integer position)
	{
		boolean bHandled = false;
		// Only tabs the panel manager marks as customizable open the selection dialog.
		if ( CPanelManager.Instance().IsCustomizableTab(position) )
		{
			new CSelectTabDialog(position);
			bHandled = true;
		}

		return bHandled;
	}



	/**-------------------------*/
	/*  Network diagnostic event */
	/*---------------------------*/
	@Override
	public void EvNetworkDiagnosticFailureChanged(boolean bFailure)
	{
		SetDialerBadge();
	}



	/*-------*/
	/* Tools */
	/*-------*/
	protected void GoToHomeTab()
	{
		getTabHost().setCurrentTab(GetHomeTabPosition());
	}

	protected boolean IsOnHomeTab()
	{
		return (getTabHost().getCurrentTab() == GetHomeTabPosition());
	}

	protected int GetHomeTabPosition()
	{
		return CDefinesList.Instance().GetGuiSettingValueStartingScreen().GetPosition();
	}

	protected void OnResumeSwitchToUncommonPanel(EPanel panel)
	{
	}
	
	protected void OnResumeSwitchToContactPanel()
	{
		// Check if the intent also contain a contact
		if ( getIntent().hasExtra(ms_strINTENT_EXTRA_TAGNAME_CONTACT_ID) )
		{
			// Show the details of the specified contact
			final CActContacts contacs = (CActContacts)getCurrentActivity();
			contacs.ShowContact( (CContactId) getIntent().getSerializableExtra(ms_strINTENT_EXTRA_TAGNAME_CONTACT_ID) );
		}
	}

	protected void OnResumeSwitchToRecentPanel()
	{
		// Check if the intent only defined to show missed call
		if ( getIntent().getBooleanExtra(ms_strINTENT_EXTRA_TAGNAME_MISSEDCALL, false) )
		{
			// Show the missed calls
			final CActRecent recent = (CActRecent)getCurrentActivity();
			recent.ShowMissedCalls();
		}
		else if ( getIntent().hasExtra(ms_strINTENT_EXTRA_TAGNAME_CHAT_ID) )
		{
			// Show the details of the specified chat
			final CActRecent recent = (CActRecent)getCurrentActivity();
			recent.ShowChat(getIntent().getIntExtra(ms_strINTENT_EXTRA_TAGNAME_CHAT_ID, 0));
		}
	}

	protected View GetTabIndicator(final Context context, final EPanel panel)
	{
		// Create the layout from xml file
		View tabIndicator = LayoutInflater.from(context).inflate(R.layout.tabwidget_tabs, null);

		// Set the title of the tab
		TextView title = (TextView) tabIndicator.findViewById(R.id.tabTextView);
		title.setText( getString(panel.GetStringId()) );

		// Set the icon
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.tabImageView);
		icon.setImageDrawable( getResources().getDrawable(panel.GetIconId()) );

		return tabIndicator;
	}

	protected void OnBackPressedTabMore()
	{
		Activity act = getCurrentActivity();
		// These screens handle back themselves; other More content returns to the list unless an
		// ITabActivityEvent child consumes it.
		if ( act != null && (
				act instanceof CActSettingsBase ||
				act instanceof CActStorePurchaseFeature ||
				act.getClass().getName().contains("CActStorePurchaseTelecomItalia") ||
				act.getClass().getName().contains("CActCreditsHistory")))
		{
			act.onBackPressed();
		}
		else if ((!(getCurrentActivity() instanceof ITabActivityEvent)) ||
				 (!((ITabActivityEvent)getCurrentActivity()).EvOnBackPressed()))
		{
			SetMoreTabContent(EPanel.eCOMMON_MORE);
		}
	}
	
	private void SetDialerBadge()
	{
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		// Get the dial tab
		List<View> tabDialer = SearchTabByPanel(EPanel.eCOMMON_DIAL);

		// Only the first tab labelled as the dial panel gets the warning bubble; nothing happens
		// if dial is not a main tab.
		if (tabDialer != null && tabDialer.size() > 0)
		{
			// Get the view of the bubble
			TextView textViewBubble = (TextView) tabDialer.get(0).findViewById(R.id.TextView_Bubble);
			if (textViewBubble == null) return;

			// Display the warning only if enabled for the account and the network diagnostic failed
			if (account != null && account.IsDisplayNetworkWarningIconEnabled() && CNetworkDiagnosticManager.Instance().IsNetworkDiagnosticFailure())
			{
				textViewBubble.setVisibility(View.VISIBLE);
				textViewBubble.setText( CNetworkDiagnosticManager.Instance().GetBadgeText() );
			}
			else
			{
				textViewBubble.setVisibility(View.GONE);
			}
		}
	}
	/**---------------------------*/
	/* Log and Update Log events */
	/*---------------------------*/
	@Override
	public void EventLogNewMissedCount()
	{
		// Get the log tab
		List<View> tabLog = SearchTabByPanel(EPanel.eCOMMON_RECENT);

		// If recent is not a main tab, the count is shown on every More tab instead.
		if (tabLog.size() > 0)
		{
			SetRecentsBadge(tabLog.get(0));
		}
		else
		{
			List<View> tabsMore = SearchTabByPanel(EPanel.eCOMMON_MORE);

			for (View v : tabsMore)
			{
				SetRecentsBadge(v);
			}
		}
	}

	@Override
	public void EventLogEntriesUpdated()
	{
		// Reuse the event that notify the change in the number of new missed call
		EventLogNewMissedCount();
	}
	
	/**
	 * Tabs are matched by their displayed label, so every tab whose text equals the panel's string
	 * is returned; the list is empty, never null, when none match.
	 */
	private List<View> SearchTabByPanel(final EPanel ePanel)
	{
		List<View> tabs = new ArrayList<View>();
		
		for (int i=0; i<getTabHost().getTabWidget().getChildCount(); i++)
		{
			// Get the text view of the tab and compare with the value of the panel
			TextView textView = (TextView) getTabHost().getTabWidget().getChildTabViewAt(i).findViewById(R.id.tabTextView);
			if (textView != null && textView.getText().equals(getString(ePanel.GetStringId())))
			{
				tabs.add(getTabHost().getTabWidget().getChildTabViewAt(i));
			}
		}
		
		return tabs;
	}
	
	private void SetRecentsBadge(final View tab)
	{
		// Get the view of the bubble
		TextView textViewBubble = (TextView)tab.findViewById(R.id.TextView_Bubble);
		if ( textViewBubble == null ) return;

		int missedCount = CEventLogManager.Instance().GetNewMissedCount();
		int unreadCount = GetImUnreadCount();

		// Display the number of missed call, if any
		if ( unreadCount == 0 && missedCount == 0 )
			textViewBubble.setVisibility(View.GONE);
		else
		{
			textViewBubble.setText( String.valueOf(missedCount+unreadCount) );
			textViewBubble.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns 0 when there is no active account or it does not support SIP page messages.
	 */
	private int GetImUnreadCount()
	{
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(account != null && account.IsSipPageIMSupported())
			return CSFoneClientManager.Instance().GetActivityLog().GetImUnreadCount();
		else
			return 0;
	}

	/**---------------------------------*/
	/*  Registration manager listeners  */
	/**---------------------------------*/
	@Override
	public void EventRegistrationStateChanged(EState eState)
	{
		// Get the state to display and the message to put
		int nResId;
		// With status display turned off, the text is emptied but the progress bar below still
		// follows the registering state.
		if ( CDefinesList.Instance().GetGuiDisplayRegistrationStatus() )
		{
			if ( eState == EState.eSTATE_REGISTERED_CALL_ALLOWED ||
					eState == EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED )
			{
				nResId = R.string.NetworkStatusRegistered;
			}
			else if ( eState == EState.eSTATE_REGISTERING )
			{
				nResId = R.string.NetworkStatusRegistering;
			}
			else
			{
				nResId = R.string.NetworkStatusNotRegistered;
			}
		}
		else
		{
			nResId = R.string.EmptyString;
		}

		// Set the text ... only if available on the current device
		if ( m_actionBar != null )
		{
			// Get the text view of the action bar
			TextView statusText = (TextView) m_actionBar.getCustomView().findViewById(R.id.action_status_text);
			statusText.setText( nResId );
			statusText.setSelected(true);

			// For registration, display the progress bar if necessary
			ProgressBar statusProgressBar = (ProgressBar) m_actionBar.getCustomView().findViewById(R.id.action_status_progress_bar);
			if ( eState == EState.eSTATE_REGISTERING )
				statusProgressBar.setVisibility(View.VISIBLE);
			else
				statusProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
	{
	}



	/*-----------*/
	/* Listeners */
	/*-----------*/
	protected static class COnTabclickListener implements View.OnClickListener
	{
		final CSfoneTabActivity m_activity;
		final int m_nTabIndex;

		COnTabclickListener(CSfoneTabActivity activity, int nTabIndex)
		{
			m_activity = activity;
			m_nTabIndex = nTabIndex;
		}

		@Override
		public void onClick(View v)
		{
			// Tapping the tab already shown sends a reselect event instead of switching.
			if ( m_activity.getTabHost().getCurrentTab() != m_nTabIndex )
			{
				m_activity.getTabHost().setCurrentTab(m_nTabIndex);
			}
			else if ( m_activity.getCurrentActivity() instanceof ITabActivityEvent )
			{
				((ITabActivityEvent)m_activity.getCurrentActivity()).EvOnTabReselected();
			}
		}
	};


	/**--------------------------------*/
	/* Select tab dialog              */
	/*--------------------------------*/
	class CSelectTabDialog
	{
		private final int m_nTabPosition;
		private final ArrayList<EPanel> m_lstPanels;
		private final Dialog m_dialog;


		private class CAdapter extends ArrayAdapter<EPanel>
		{
			private ArrayList<EPanel> m_lstItems;

			public CAdapter(Context context, ArrayList<EPanel> lstItems)
			{
				super(context, R.layout.cactmain_selecttab_item, lstItems);
				m_lstItems = lstItems;
			}

			@Override
			public View getView(int nPosition, View convertView, ViewGroup parent)
			{
				View view = convertView;
				// Inflates a row only when no recycled view is given.
				if (view == null)
				{
					LayoutInflater inflater = getLayoutInflater();
					view = inflater.inflate(R.layout.cactmain_selecttab_item, null);
				}

				// Get the panel and compute the label for the user
				EPanel ePanel = m_lstItems.get(nPosition);

				// Set the label
				TextView textView = (TextView) view.findViewById(R.id.TextView_Label);
				textView.setText(ePanel.GetStringId());

				// Set image
				ImageView imageView = (ImageView)view.findViewById(R.id.ImageView_Icon);
				imageView.setImageResource(ePanel.GetIconId());

				return view;
			}
		}


		public CSelectTabDialog(int nTabPosition)
		{
			m_nTabPosition = nTabPosition;
			m_lstPanels = CPanelManager.Instance().GetConfigurableTabs();

			AlertDialog.Builder builder = new AlertDialog.Builder(CActMain.this);
			builder.setTitle(R.string.MainTabCustomizationDialogTitle);
			builder.setCancelable(true);

			ListView listview = new ListView(CActMain.this);
			listview.setAdapter(new CAdapter(CActMain.this, m_lstPanels));
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int nPosition, long id)
				{
					SelectPanel( m_lstPanels.get(nPosition) );
					// Closes the dialog once the choice is applied.
					m_dialog.cancel();
				}
			});
			builder.setView(listview);

			m_dialog = builder.create();
			m_dialog.show();
		}

		private void SelectPanel(EPanel eSelectedPanel)
		{
			// Customize the tabs, if the panel is not the same
			EPanel eCurrentPanel = CPanelManager.Instance().GetMainTabs().get(m_nTabPosition);
			// Choosing the panel a tab already holds changes no tab but still resets the More list
			// and selects the tab.
			if ( !eSelectedPanel.equals(eCurrentPanel) )
			{
				// A panel already on another tab is swapped: that tab receives the current panel.
				// For example, choosing Contacts for tab 0 while it sits on tab 2 puts tab 0's
				// panel on tab 2. It runs first because GetPosition must be read before the second
				// CustomizeTab changes positions.
				if ( eSelectedPanel.IsTab() )
				{
					CustomizeTab(eSelectedPanel.GetPosition(), eCurrentPanel);
				}
				CustomizeTab(m_nTabPosition, eSelectedPanel);
			}

			// Clear the more the bubble (in case of eCOMMON_RECENT)
			if (eSelectedPanel == EPanel.eCOMMON_RECENT)
			{
				// When recent becomes a main tab, its count no longer belongs on the More tabs.
				List<View> tabsMore = SearchTabByPanel(EPanel.eCOMMON_MORE);

				for (View v : tabsMore)
				{
					// Get the view of the bubble
					TextView textViewBubble = (TextView)v.findViewById(R.id.TextView_Bubble);
					if ( textViewBubble != null )
					{
						textViewBubble.setVisibility(View.GONE);
					}
				}
			}

			// Redisplay the more panel list
			SetMoreTabContent( EPanel.eCOMMON_MORE );

			// Set the current tab
			getTabHost().setCurrentTab(m_nTabPosition);
		}

		private void CustomizeTab(int nPosition, EPanel ePanel)
		{
			// Check if the value modified is the current tab
			boolean bWasCurrentTab;
			if ( nPosition == getTabHost().getCurrentTab() )
			{
				// Indicate it was the current tab
				bWasCurrentTab = true;
			}
			else
			{
				// Indicate it was not the current tab
				bWasCurrentTab = false;
			}


			CTrace.L4(this, "CustomizeTab-Move panel " + ePanel + " to tab " + nPosition);

			// Commit the changes to the panel manager
			CPanelManager.Instance().CustomizeTab( nPosition, ePanel );

			// Just go to the more tab if it's the case
			if ( bWasCurrentTab )
			{
				// Go to the more tab in order to get a consistent state while modifing the tab ...
				// ... (i.e.- the highlighted tab at the bottom of the screen)
				getTabHost().setCurrentTab(m_tabMoreManager.GetCurrentMoreTabIndex());
			}

			// Customize tab visible content
			TabHost.TabSpec tabSpec = m_lstMainTabSpec.get(nPosition);
			View tabIndicator = GetTabIndicator(getApplicationContext(), ePanel);
			tabSpec.setIndicator(tabIndicator);
			tabSpec.setContent(ePanel.GetActivityIntent());

			// Update the tab properties ... i.e. Listeners are already setup
			View view = getTabWidget().getChildTabViewAt(nPosition);
			TextView textView = (TextView)view.findViewById(R.id.tabTextView);
			if (textView != null)
			{
				textView.setText(ePanel.GetStringId());
			}
			ImageView imageView = (ImageView)view.findViewById(R.id.tabImageView);
			if ( imageView != null )
			{
				imageView.setImageResource(ePanel.GetIconId());
			}
			TextView textViewBubble = (TextView)view.findViewById(R.id.TextView_Bubble);
			if ( textViewBubble != null )
			{
				textViewBubble.setVisibility(View.GONE);
			}
			// The bubble is hidden first and then recomputed, so a count left from the old panel
			// is cleared.
			EventLogNewMissedCount();	// Make sure the bubble is put only on the right tab

			// Set the current tab, if necessary
			if ( bWasCurrentTab )
			{
				getTabHost().setCurrentTab(nPosition);
			}
		}
	};
}
