package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDialerManager;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.EPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Utils.CActivityObserver;
import com.garderix.m5f.Common.Utils.CColorChanger;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public class CActMainSpherePhone extends CActMainSphereBase implements ActionBar.TabListener
{
	/*---- PRIVATE ATTRIBUTES ----------------------------------------------*/
	private CBackStack							m_backstack=new CBackStack();
	private Tab									m_tabContacts;
	private Tab									m_tabActive;
	private Tab									m_tabLogs;
	private Tab									m_tabDialer;
	private Tab									m_tabProfile;
	private Tab									m_tabWebView;
	
	protected CActivityObserver	  m_activityObserver=new CActivityObserver()
	{
		@Override
		public void EvNewActivity(CActivity pActivity)
		{
			CActMainSpherePhone.this.UpdateBadges();
		}
		
		@Override
		public void EvDeleteActivity(CActivity pActivity)
		{
			CActMainSpherePhone.this.UpdateBadges();
		}
		
		@Override
		public void EvUpdateNoticeCount()
		{
			CActMainSpherePhone.this.UpdateBadges();
		}
	};
	
	
	
	
	
	/*---- PUBLIC METHODS --------------------------------------------------*/
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
	    super.onPostCreate(savedInstanceState);
		setContentView(R.layout.cactmainspherephone);

		//Validates top view height
		final View rootView=findViewById(android.R.id.content);
	    if (rootView!=null)
	    	CheckRootHeight(rootView);
		
		//Initialize components
	    m_fragMgr=getSupportFragmentManager();
	    SetFragContactBar((CFragContactBar)m_fragMgr.findFragmentById(R.id.fragContactBar));
	    m_fragQuickAccessBar=(CFragQuickAccessBar)m_fragMgr.findFragmentById(R.id.fragQuickAccessBar);
		m_fragQuickAccessBar.SetManager(this);
		
	    //Hide both bar fragments
		final FragmentTransaction fragmentTransaction=m_fragMgr.beginTransaction();
		// Both bars start hidden; ShowFragment shows them for fragments that need them.
		fragmentTransaction.hide(m_fragContactBar);
		fragmentTransaction.hide(m_fragQuickAccessBar);
		fragmentTransaction.commit();
		
		//Initialize action bar
		m_actionBar=getSupportActionBar();
		if (m_actionBar!=null)
		{
			m_actionBar.setDisplayShowTitleEnabled(false);
			m_actionBar.setDisplayShowHomeEnabled(true);
			// The up arrow is shown everywhere except the contacts root, where Home would lead
			// anyway.
			m_actionBar.setDisplayHomeAsUpEnabled(m_eShownFragment!=EActiveFragment.eROOT_CONTACTS);
			m_actionBar.setDisplayShowCustomEnabled(true);
			m_actionBar.setCustomView(R.layout.actionbar);
			m_actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			
			//Tabs
			m_tabContacts=CreateTab(EActiveFragment.eROOT_CONTACTS,R.drawable.ic_tab_contacts_unselected,R.string.ActionBarContacts);
			m_tabActive=CreateTab(EActiveFragment.eROOT_ACTIVE,R.drawable.ic_tab_active_unselected,R.string.ActionBarActive);
			m_tabLogs=CreateTab(EActiveFragment.eROOT_LOGS,R.drawable.ic_tab_recent_unselected,R.string.ActionBarLog);
			m_tabDialer=CreateTab(EActiveFragment.eROOT_DIAL,R.drawable.ic_tab_dial_unselected,R.string.ActionBarDialer);
			m_tabProfile=CreateTab(EActiveFragment.ePROFILE,R.drawable.ic_tab_profile_unselected,R.string.ActionBarProfile);
			
			//WebView
			if (CDefinesListSphere.Instance().IsWebViewTabEnabled())
				m_tabWebView=CreateTab(EActiveFragment.eWEB_VIEW, R.drawable.ic_tab_webview_unselected, R.string.ActionBarWebView);

			// Tab badges follow activity changes from here on; stopped in OnPreDestroy.
			m_activityObserver.Start();
		}

		// Hides the presence status text of the custom action bar view when presence is off.
		if (!CRcsPresenceManager.IsPresenceEnabled())
			m_actionBar.getCustomView().findViewById(R.id.action_status_text).setVisibility(View.GONE);
		
		//Color
		CColorChanger		colorChanger=new CColorChanger(m_actionBar, R.id.tabStatus);
		colorChanger.ChangeColor(R.color.ACTION_BAR_TAB_COLOR);
		CColorChanger.ChangeColor(R.color.white, (View)m_tabActive.getCustomView().findViewById(R.id.TextView_Bubble));
		CColorChanger.ChangeColor(R.color.white, (View)m_tabLogs.getCustomView().findViewById(R.id.TextView_Bubble));
		CColorChanger.ChangeColor(R.color.white, (View)m_tabContacts.getCustomView().findViewById(R.id.TextView_Bubble));
		CColorChanger.ChangeColor(R.color.white, (View)m_tabDialer.getCustomView().findViewById(R.id.TextView_Bubble));

		// Fills the missed-call badge once at startup; later changes come from the event handlers.
		EventLogNewMissedCount();
		
		//Launches panel
		if (!LaunchedByRcsActivityIntent())
			SwitchToRootFragment();
		
		CDatabaseNetworkContacts.Instance().AddObserver(this);
		UpdatePendingContacts();

	}

	@Override
	public void OnPreDestroy()
	{
		// Undoes the registrations made in onPostCreate.
		m_activityObserver.Stop();
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		super.OnPreDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    switch (item.getItemId())
		{
	    	case android.R.id.home:
	    		// Home always goes to the contacts root, whatever tab is selected.
	    		SwitchToFragment(EActiveFragment.eROOT_CONTACTS);
	    		return(true);
	    		
	        default:
	            return(super.onOptionsItemSelected(item));
	    }
	}
	
	
	/**
	 * Overrides the default behavior so that this class can return to a parent fragment when the back button is pressed.
	 */
	@Override	
	public void onBackPressed()
	{
		// The web view gets the first chance to consume Back through its own history. Only when it
		// cannot go back does the tab back stack apply.
		if (m_eShownFragment!=EActiveFragment.eWEB_VIEW || m_fragWebView==null || !m_fragWebView.GoBackIfPossible())
		{
			if (m_backstack.CanBack())
				SwitchToFragment(m_backstack.Back());
			else
				super.onBackPressed();
		}
	}

	@Override
	public void OnNewIntent(Intent intent)
	{
		super.OnNewIntent(intent);
		
		final String	strPanel=intent.getStringExtra("PanelToOpen");
		if (strPanel!=null)
		{
			if (strPanel.equals(EPanel.eSPHERE_ACTIVE.name()))
			{
				// "ActiveFragment" holds an EActiveFragment ordinal; -1 means absent. The activity
				// id extras below use 0 as absent.
				final int	nActiveFrag=intent.getIntExtra("ActiveFragment", -1);
				if (nActiveFrag>-1)
				{
					final EActiveFragment	activeFrag=EActiveFragment.values()[nActiveFrag];
					if (activeFrag==EActiveFragment.eINCALL)
					{
						final int nCallActivityId = intent.getIntExtra("ActiveCallActivityId",0);
						if (nCallActivityId != 0)
						{
							ShowInCallFragment(nCallActivityId);
						}
					}
					else if (activeFrag == EActiveFragment.eCHAT)
					{
						final int nChatActivityId = intent.getIntExtra("ActiveChatActivityId", 0);
						if (nChatActivityId != 0)
						{
							ShowChatActivity(nChatActivityId);
						}
					}
					else if (activeFrag == EActiveFragment.eFILE_TRANSFER)
					{
						final int nFileTransferActivityId = intent.getIntExtra("ActiveFileTransferActivityId",0);
						if (nFileTransferActivityId != 0)
						{
							ShowImageSharing(nFileTransferActivityId);
						}
					}
					else if (activeFrag == EActiveFragment.eFILE_TRANSFER_INIT)
					{
						final CContactId contactId = (CContactId) intent.getSerializableExtra("ActiveFileTransferInitContactId");
						// A null contact is only traced; the single-file transfer still starts
						// with it.
						if ( contactId == null )
						{
							CTrace.L4(this, "Transfer Init: contactId is null" );
						}
						final boolean bFromCamera = intent.getBooleanExtra("ActiveFileTransferInitFromCamera", false);
						final Uri fileUri = intent.getParcelableExtra("ActiveFileTransferInitFileUri");
						if ( fileUri != null )
						{
							ShowFileTransferInit(contactId, fileUri, bFromCamera);
						}
						else
						{
							final ArrayList<Uri> lUris = intent.getParcelableArrayListExtra("ActiveFileTransferInitFileUris");
							if (lUris!=null)
								ShowFileTransferInit(null, lUris, null, false);
						}
					}
					else
					{
						CTrace.L2("OnNewIntent-Fragment not handled: "+activeFrag.name());
					}
				}
			}
			else if (strPanel.equals(EPanel.eCOMMON_CONTACTS.name()))
			{
				final CContactId	contactId=(CContactId)intent.getSerializableExtra("ContactsContactId");
				// "ContactsActivitytype" is an EContactActivities ordinal; both it and the contact
				// are required.
				final int 			nAct=intent.getIntExtra("ContactsActivitytype",-1);
				if (nAct>-1 && contactId!=null)
				{
					final EContactActivities eAct=EContactActivities.values()[nAct];
					ShowContactDetails(contactId,eAct);
				}
			}
			else if (strPanel.equals(EPanel.eCOMMON_RECENT.name()))
			{
				SwitchToLogsFragment();
			}
			else if (strPanel.equals(EPanel.eCOMMON_DIAL.name()))
			{
				final String strDestination=intent.getStringExtra("DialNumber");
				// An empty or missing number places no call and is only traced.
				if (strDestination!=null && strDestination.length()>0)
					CDialerManager.Instance().Dial(this,strDestination,null,null,false,ECallActivityType.eCAT_VOICE_CALL);
				else
					CTrace.L2(this, "ExternalCall- Failed to make a call. Destination string is empty.");
			}
			else
			{
				CTrace.L2("OnNewIntent-Panel not handled: "+strPanel);
			}
		}
	}
	

	/**
	 * Records a new tabulation into the back stack and set it as the shown fragment.
	 * @param fragmentTransaction
	 * 			The transaction.
	 * @param frag
	 * 			The new fragment.
	 * @param eFragment
	 * 			The identifier of the new fragment.
	 */
	@Override
	protected void ReplaceFragment(FragmentTransaction fragmentTransaction, Fragment frag, EActiveFragment eFragment)
	{
		//Adds fragment to backstack
		m_backstack.Push(eFragment, (m_fragContactBar!=null?m_fragContactBar.GetContact():null));

		//Updates fragments into container.
		final Fragment	oldFragment=m_fragMgr.findFragmentById(R.id.cactactivitylistbase_fragCurrentActivity);
		if (oldFragment!=frag)
		{
			// Old fragments are detached rather than removed, so their views can be reattached
			// later.
			if (oldFragment!=null && !oldFragment.isDetached())
			{
				fragmentTransaction.detach(oldFragment);
			}
			if (!frag.isAdded())
			{
				fragmentTransaction.add(R.id.cactactivitylistbase_fragCurrentActivity, frag);
			}
		}
		
		//Assures the replacement fragment is attached.
		if (frag.isDetached())
			fragmentTransaction.attach(frag);
		
		//Notify quick access bar for contact detail change.
		if (eFragment==EActiveFragment.eCONTACT_DETAILS && m_fragQuickAccessBar!=null && m_fragContactDetails!=null)
			m_fragQuickAccessBar.SelectButton(m_fragContactDetails.GetCurrentActivity());
	}
	
	/**
	 * Switches to the configured starting screen.
	 */
	@Override
	public void SwitchToRootFragment()
	{
		//Switches to startup screen.
		if (CDefinesList.Instance().GetGuiSettingValueStartingScreen()==EPanel.eCOMMON_CONTACTS)
			SwitchToContactsFragment();
		else
			SwitchToDialFragment();
	}

	@Override
	protected void SwitchToFragment(EActiveFragment eFragment)
	{
		Tab 	tabToSelect=null;
		
		//Identifies parent tab for the given fragment.
		switch (eFragment)
		{
			case eROOT_CONTACTS:
			case eCONTACT_DETAILS:
				tabToSelect=m_tabContacts;
				break;
				
			case eROOT_ACTIVE:
			case eCHAT:
			case eGROUP_CHAT_PARTICIPANTS:
			case eFILE_TRANSFER:
			case eFILE_TRANSFER_INIT:
			case eINCALL:
				tabToSelect=m_tabActive;
				break;
				
			case eROOT_LOGS:
				tabToSelect=m_tabLogs;
				break;
				
			case eROOT_DIAL:
				tabToSelect=m_tabDialer;
				break;
				
			case ePROFILE:
				tabToSelect=m_tabProfile;
				break;
				
			case eWEB_VIEW:
				tabToSelect=m_tabWebView;
				break;
				
			default:
				CTrace.L2(this, "UpdateMenuIcons-Unsupported fragment "+m_eShownFragment);
				break;
		}
		
		//If the parent tab isn't the selected one, the fragment is recorded on that tab and the tab is selected.
		//Otherwise, the base class switches the fragment.
		if (tabToSelect!=null && m_actionBar!=null && m_actionBar.getSelectedTab()!=tabToSelect)
		{
			m_backstack.Push(tabToSelect,eFragment, (m_fragContactBar!=null?m_fragContactBar.GetContact():null));
			m_actionBar.selectTab(tabToSelect);
			m_eFragmentToShowOnResume=eFragment;
		}
		else
			super.SwitchToFragment(eFragment);
	}

	/**
	 * ShowFragment() - Overridden to add support for fragment detach-attach feature.
	 */
	@Override
	protected void ShowFragment(Fragment frag, EActiveFragment eFragment, boolean bShowBars, boolean bClearQABSelection, boolean bShowQab, boolean bAnimateTransition, FragmentTransaction fragmentTransactionToUse)
	{
		if (frag!=null)
		{
			if (bClearQABSelection)
				m_fragQuickAccessBar.SelectButton(EContactActivities.eACTIVITY_NONE);
			
			// -- Add fragment to a transaction --
			FragmentTransaction fragmentTransaction=fragmentTransactionToUse;
			if (fragmentTransaction==null)
				fragmentTransaction=m_fragMgr.beginTransaction();
			
			// - Fragment manipulations
			if (bShowBars)
			{
				if (m_fragContactBar.isHidden())
				{
					findViewById(R.id.cactactivitylistbase_blackbar1).setVisibility(View.VISIBLE);
					fragmentTransaction.show(m_fragContactBar);
				}

				if (bShowQab)
				{
					if (m_fragQuickAccessBar.isHidden())
					{
					    findViewById(R.id.cactactivitylistbase_blackbar2).setVisibility(View.VISIBLE);
						fragmentTransaction.show(m_fragQuickAccessBar);
					}
				}
				else
				{
					if (!m_fragQuickAccessBar.isHidden())
					{
						findViewById(R.id.cactactivitylistbase_blackbar2).setVisibility(View.GONE);
						fragmentTransaction.hide(m_fragQuickAccessBar);
					}
				}
			}
			else
			{
				// Only the contact bar's state is checked; when it is shown, both bars and both
				// separators are hidden together.
				if (!m_fragContactBar.isHidden())
				{
					findViewById(R.id.cactactivitylistbase_blackbar1).setVisibility(View.GONE);
					findViewById(R.id.cactactivitylistbase_blackbar2).setVisibility(View.GONE);
					fragmentTransaction.hide(m_fragContactBar);
					fragmentTransaction.hide(m_fragQuickAccessBar);
				}
			}
			
			if (eFragment!=m_eShownFragment)
			{
				ReplaceFragment(fragmentTransaction,frag, eFragment);
			}
			
			// -- Commit the fragment transaction --
			if (fragmentTransactionToUse==null)
			{
				fragmentTransaction.commit();
			}

			SetShowFragment(eFragment);

			// Resume shows the fragment that was actually shown, not one still pending from a tab
			// switch.
			m_eFragmentToShowOnResume=m_eShownFragment;
		}
	}

	@Override
	protected void SetShowFragment(EActiveFragment eFragment)
	{
		super.SetShowFragment(eFragment);

		// Keeps the up arrow in step with the shown fragment; the contacts root is the target of
		// Home.
		m_actionBar.setDisplayHomeAsUpEnabled(eFragment != EActiveFragment.eROOT_CONTACTS);
	}

	@Override
	protected TextView GetNetworkDiagnosticBadge()
	{
		TextView diagnosticBadge = null;
		View dialTabView = null;

		for (int tabId = 0; tabId < m_actionBar.getTabCount(); tabId++)
		{
			// The dialer tab is found by its tag, so this works whatever its position. Returns
			// null when no tab has that tag.
			if (m_actionBar.getTabAt(tabId).getTag() == EActiveFragment.eROOT_DIAL)
			{
				dialTabView =  m_actionBar.getTabAt(tabId).getCustomView();
				break;
			}
		}

		if (dialTabView != null)
			diagnosticBadge = (TextView) dialTabView.findViewById(R.id.TextView_Bubble);

		return diagnosticBadge;
	}

	@Override
	public void EvChatFinished()
	{
		if (m_eShownFragment==EActiveFragment.eCHAT)
			PopBackStack();
		m_fragChat=null;
	}
	
	@Override
	public void EvFileTransferClosed()
	{
		if (m_eShownFragment==EActiveFragment.eFILE_TRANSFER)
			PopBackStack();
		m_fragFileTransfer=null;
	}
	
	@Override
	public void EvCallFinished(boolean bWasPaused)
	{
		if (m_eShownFragment==EActiveFragment.eINCALL || m_eShownFragment==EActiveFragment.eGROUP_INCALL_PARTICIPANTS)
		{
			// Ending the last call without a pause drops the in-call entry and goes to the
			// starting screen instead of the previous fragment. Otherwise the previous fragment of
			// the tab is shown.
			if ( (CActivityList.Instance().GetCallCount()==0) && !bWasPaused )
			{
				// Only the top entry is dropped, and only if the current stack has one.
				if (m_backstack.CanPop())
					m_backstack.Pop();
				SwitchToRootFragment();
			}
			else
				PopBackStack();
		}
		m_fragInCall=null;
	}
	
	
	/*---- EVENT HANDLERS --------------------------------------------------*/
	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft)
	{
		try{
			FragmentManager supportFM = this.getSupportFragmentManager();
			// Flushes pending transactions so findFragmentById in ReplaceFragment sees the current
			// container content. An IllegalStateException below is traced, and the tab then
			// changes without switching its fragment.
			supportFM.executePendingTransactions();
			
			final ImageView imageView= (ImageView)tab.getCustomView().findViewById(R.id.tabImageView);
			final TextView textView= (TextView)tab.getCustomView().findViewById(R.id.tabTextView);
			CColorChanger.ChangeColor(R.color.TAB_SELECTED,imageView);
			CColorChanger.ChangeColor(R.color.TAB_SELECTED,textView);
		
			// Shows the top of the new tab's stack, or its root when the stack is empty, inside
			// the tab transaction handed in by the action bar.
			SwitchToFragment(m_backstack.Top(),ft);
			}
		catch(java.lang.IllegalStateException e){
			CTrace.L2(this, "onTabSelected-Fragment not switched: "+e);
		}
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft)
	{
		final ImageView imageView= (ImageView)tab.getCustomView().findViewById(R.id.tabImageView);
		final TextView textView= (TextView)tab.getCustomView().findViewById(R.id.tabTextView);
		CColorChanger.ChangeColor(R.color.ACTION_BAR_TAB_COLOR,imageView);
		CColorChanger.ChangeColor(R.color.ACTION_BAR_TAB_COLOR,textView);
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft)
	{
		try
			{
				FragmentManager supportFM = this.getSupportFragmentManager();
				supportFM.executePendingTransactions();
				if (m_backstack.CanPop())
				{
					// Reselecting a tab that shows a non-root fragment empties its stack, so Top()
					// falls back to the tab's root. Reselecting at the root does nothing.
					m_backstack.Clear();
					SwitchToFragment(m_backstack.Top(),ft);
				}
			}
		catch(java.lang.IllegalStateException e){}
	}
	
	
	
	@Override
	public void EvPresenceStateChanged(IContact contact)
	{
		super.EvPresenceStateChanged(contact);
		// The profile tab's status icon shows the logged-in user's presence, and is hidden when
		// presence is off.
		if (m_tabProfile==null)
		{
			CTrace.L2(this, "EvPresenceStateChanged-tabProfile is null!");
		}
		else
		{
			final ImageView	imageView=(ImageView)m_tabProfile.getCustomView().findViewById(R.id.tabStatus);
			if (imageView==null)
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
					final CLoggedInContact	loggedUser=CPresenceManager.Instance().GetLoggedInContact();
					if (loggedUser==null)
					{
						CTrace.L2(this, "EvPresenceStateChanged-LoggedInContact is null!");
					}
					else
					{
						final EPresenceState	eState=loggedUser.GetPresenceState();
						imageView.setImageBitmap(CPresenceManager.GetPresenceImage(eState, loggedUser));
						imageView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	
	/*---- PUBLIC METHODS --------------------------------------------------*/
	/**
	 * Returns to last fragment.
	 */
	@Override
	public void PopBackStack()
	{
		if (m_backstack.CanPop())
		{
			//Switches to fragment from stack.
			SwitchToFragment(m_backstack.Pop());
		}
	}
	
	@Override
	protected void OnRootHeightChanged(boolean bShrink)
	{
		//Get parent's layout
	    final LinearLayout linearContactBar=(LinearLayout)findViewById(R.id.linearCactmainspherephoneContactbarQab);
	    if (linearContactBar!=null)
	    {
	    	//While a chat is open, the contact bar is hidden when the root view shrinks.
	    	if (m_fragChat!=null)
	    	{
	    		linearContactBar.setVisibility((bShrink?View.GONE:View.VISIBLE));
		    }
	    	else
	    		linearContactBar.setVisibility(View.VISIBLE);
	    }
	}
	
	
	
	/*---- PROTECTED METHODS -----------------------------------------------*/
	/**
	 * Switches to the fragment of the given back stack entry, restoring its contact if any.
	 * @param info
	 * 			The back stack entry.
	 */
	protected void SwitchToFragment(CBackStack.CInfo info)
	{
		// Entries pushed without a contact leave the current contact unchanged.
		if (info.m_contact!=null)
			SetContact(info.m_contact);
		SwitchToFragment(info.m_eActiveFragment);
	}

	/**
	 * Switches to the fragment of the given back stack entry within the given transaction, restoring its contact if any.
	 * @param info
	 * 			The back stack entry.
	 * @param ft
	 * 			The transaction.
	 */
	protected void SwitchToFragment(CBackStack.CInfo info, FragmentTransaction ft)
	{
		if (info.m_contact!=null)
			SetContact(info.m_contact);
		SwitchToFragment(info.m_eActiveFragment, ft);
	}

	/**
	 * A stack that will contains the list of fragment that was shown to be able to go back.
	 */
	private class CBackStack
	{
		public class CInfo
		{
			public EActiveFragment	m_eActiveFragment;
			public IContact			m_contact;
				
			public CInfo(EActiveFragment eActiveFragment, IContact contact)
			{
				m_eActiveFragment=eActiveFragment;
				m_contact=contact;
			}
		}
		
		private HashMap<EActiveFragment, Stack<CInfo>>			m_mapStack=new HashMap<EActiveFragment, Stack<CInfo>>();
		
		
		/*---- PUBLIC METHODS ----------------------------------------------*/
		public CBackStack()
		{
			m_mapStack.put(EActiveFragment.eROOT_CONTACTS, new Stack<CInfo>());
			m_mapStack.put(EActiveFragment.eROOT_ACTIVE, new Stack<CInfo>());
			m_mapStack.put(EActiveFragment.eROOT_LOGS, new Stack<CInfo>());
			m_mapStack.put(EActiveFragment.eROOT_DIAL, new Stack<CInfo>());
			m_mapStack.put(EActiveFragment.ePROFILE, new Stack<CInfo>());
			if (CDefinesListSphere.Instance().IsWebViewTabEnabled())
				m_mapStack.put(EActiveFragment.eWEB_VIEW, new Stack<CInfo>());
		}
		
		/**
		 * Return the next top fragment in the back stack.
		 * @return
		 * 			The top fragment.
		 */
		public CInfo Top()
		{
			// Fallbacks: the selected tab's root when its stack is empty, and eROOT_CONTACTS when
			// there is no action bar.
			CInfo		info=new CInfo(EActiveFragment.eROOT_CONTACTS,null);
			Stack<CInfo> stack=GetCurrentStack();
			
			if (stack.size()>0)
				info=stack.peek();
			else if (m_actionBar!=null)
				info=new CInfo((EActiveFragment)m_actionBar.getSelectedTab().getTag(), null);
			
			return(info);
		}

		/**
		 * Checks if we can pop a fragment from the back stack.
		 * @return
		 * 			'true' if possible and 'false' otherwise.
		 */
		public boolean CanPop()
		{
			return(GetCurrentStack().size()>0);
		}

		/**
		 * Pops the next top fragment in the back stack.
		 * @return
		 * 			The top fragment.
		 */
		public CInfo Pop()
		{
			CInfo		info=new CInfo(EActiveFragment.eROOT_CONTACTS,null);
			Stack<CInfo> stack=GetCurrentStack();
			
			// Discards the current top, then returns the new top or the tab's root. Calling it on
			// an empty stack returns the root without removing anything.
			if (stack.size()>0)
				stack.pop();
			if (stack.size()>0)
				info=stack.peek();
			else if (m_actionBar!=null)
				info=new CInfo((EActiveFragment)m_actionBar.getSelectedTab().getTag(), null);
			
			return(info);
		}

		/**
		 * Checks if we can go back to previous fragment from the back stack. This validates if we are on the root scheme.
		 * @return
		 * 			'true' if possible and 'false' otherwise.
		 */
		public boolean CanBack()
		{
			// Back is possible while the current tab has entries, or while any tab other than
			// contacts is selected. Only the contacts root lets the activity handle Back itself.
			return(GetCurrentStack().size()>0 || (m_actionBar!=null && (EActiveFragment)m_actionBar.getSelectedTab().getTag()!=EActiveFragment.eROOT_CONTACTS));
		}

		/**
		 * Pops one fragment from the current back stack, if any, and returns the new top.
		 * @return
		 * 			The top fragment.
		 */
		public CInfo Back()
		{
			// With an empty stack this returns eROOT_CONTACTS. CanBack() is true there when
			// another tab is selected, so Back on a tab root leads to the contacts tab.
			CInfo		info=new CInfo(EActiveFragment.eROOT_CONTACTS,null);
			Stack<CInfo> stack=GetCurrentStack();
			
			if (stack.size()>0)
			{
				stack.pop();
				
				if (stack.size()>0)
					info=stack.peek();
				else if (m_actionBar!=null)
					info=new CInfo((EActiveFragment)m_actionBar.getSelectedTab().getTag(), null);
			}
			
			return(info);
		}
		
		/**
		 * Pushes the given fragment to the correct parent tab.
		 * @param parentTab
		 * 			The correct parent tab.
		 * @param eActiveFragment
		 * 			The fragment to push
		 */
		public void Push(Tab parentTab, EActiveFragment eActiveFragment, IContact contact)
		{
			//Adds an unique fragment.
			//Root fragments and group participant fragments are not recorded.
			if (!m_mapStack.containsKey(eActiveFragment) && eActiveFragment!=EActiveFragment.eGROUP_CHAT_PARTICIPANTS && eActiveFragment!=EActiveFragment.eGROUP_INCALL_PARTICIPANTS)
			{
				//Checks if the fragment is already in the stack before adding it.
				CInfo		infoToRemove=null;
				Stack<CInfo> stack=GetStack(parentTab);
				
				for (CInfo info : stack)
				{
					if (info.m_eActiveFragment==eActiveFragment)
					{
						infoToRemove=info;
						break;
					}
				}
				
				if (infoToRemove!=null)
					GetStack(parentTab).remove(infoToRemove);
				
				GetStack(parentTab).push(new CInfo(eActiveFragment,contact));
			}
		}

		/**
		 * Pushes the given fragment to the current parent tab.
		 * @param eActiveFragment
		 * 			The fragment to push
		 */
		public void Push(EActiveFragment eActiveFragment, IContact contact)
		{
			// Requires an action bar with a selected tab.
			Push(m_actionBar.getSelectedTab(), eActiveFragment, contact);
		}
		
		/**
		 * Clears the current stack.
		 */
		public void Clear()
		{
			GetCurrentStack().clear();
		}
		
		
		/*---- PRIVATE METHODS ---------------------------------------------*/
		private Stack<CInfo> GetCurrentStack()
		{
			return(GetStack(m_actionBar.getSelectedTab()));
		}
		private Stack<CInfo> GetStack(Tab tab)
		{
			// Returns null for a tab whose tag is not a key of m_mapStack.
			return(m_mapStack.get(tab.getTag()));
		}
	}


	protected int GetHomeTabPosition()
	{
		// The position comes from the starting screen setting, not from the order in which
		// CreateTab adds the tabs.
		return(CDefinesList.Instance().GetGuiSettingValueStartingScreen().GetPosition());
	}


	/*---- PRIVATE METHODS -------------------------------------------------*/
	/**
	 * Creates a tab.
	 * @param tag
	 * 			The tab fragment.
	 * @param icon
	 * 			The tab icon.
	 * @param text
	 * 			The text of the tab.
	 */
	private Tab CreateTab(Object tag, int icon, int text)
	{
		// The tag is the tab's root fragment; CBackStack, GetNetworkDiagnosticBadge and Top() rely
		// on that.
		final Tab	tab=m_actionBar.newTab().setTabListener(this).setTag(tag);

		final View tabView=LayoutInflater.from(this).inflate(R.layout.actionbar_tab, null);
		final ImageView imageView= (ImageView)tabView.findViewById(R.id.tabImageView);
		final TextView textView= (TextView)tabView.findViewById(R.id.tabTextView);
		
		imageView.setImageDrawable(getResources().getDrawable(icon));
		textView.setText(text);
		
		tab.setCustomView(tabView);
		// Tabs appear in the order CreateTab is called.
		m_actionBar.addTab(tab);
		
		return(tab);
	}
}
