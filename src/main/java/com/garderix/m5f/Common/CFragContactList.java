/*
 * Shows a list of contacts, either embedded in a screen or as a dialog, and lets the user switch
 * between several sources: all, native, network, a network group, pending, directory search and
 * forward list. Each source is a contacts adapter manager that is created lazily, cached in a
 * field, and made current through ShowContacts; only the current one is resumed and fed by the
 * filter box. The contact type is resolved in onCreateView, either from the forced type or from
 * the last saved setting, and the matching manager is chosen in onActivityCreated. onResume
 * resumes that manager and registers the group and presence listeners, onPause pauses it and saves
 * the scroll state, and onDetach/onDestroy release the cached managers. Taps are forwarded to an
 * IFragContactListMgr, and long taps open an edit, delete, whitelist or blacklist menu.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDirectorySearchContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CForwardListContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CGroupContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CMergedContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CNativeContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CNetworkContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CPendingContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.CVolatileContact;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CActCommonHelper;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Acts as the host the adapter managers call back into (activity, list view, search pattern), and
 * as a listener for list clicks, group changes, search progress and presence.
 */
public class CFragContactList
	extends DialogFragment
	implements AdapterView.OnItemClickListener
	         , AdapterView.OnItemLongClickListener
	         , CContactsAdapterManager.IContactsAdapterManagerManager
	         , CGroupsManager.IGroupManagerListener
	         , CContactsAdapterManager.IContactAdapterManagerSearchListener
	         , CPresenceManager.IPresenceListener
{
	/**
	 * Delay handed to the CSimpleTimer that reapplies the saved list scroll state after
	 * onCreateView builds the list.
	 */
	private static final int ms_nDELAY_VALUE = 100;
	
	// ========================================================================
	// Members
	// ========================================================================
	protected CContactId.EContactType  m_eContactType      ;
	/**
	 * When non-null, overrides the last saved list type in onCreateView and hides the title bar in
	 * EnableTitleContactsNetwork; set it through ForceContactType before the view is created.
	 */
	protected CContactId.EContactType  m_eContactTypeForced;

	/**
	 * The manager the list currently shows, and the one that text typed in the filter box drives;
	 * the cached managers below stay paused until ShowContacts makes one of them current.
	 */
	private CContactsAdapterManager m_currentContactsAdapterManager = null;

	/**
	 * Each of these is created on first use by its Show* method, then reused;
	 * CleanupContactsAdapterManagers releases them and sets them back to null.
	 */
	private CNativeContactsAdapterManager m_nativeContactsAdapterManager = null;
	private CNetworkContactsAdapterManager m_networkContactsAdapterManager = null;
	/**
	 * Unlike the others, this one is rebuilt on every ShowGroupContacts call, because it is bound
	 * to one group id.
	 */
	private CGroupContactsAdapterManager m_contactGroupManager = null;
	private CDirectorySearchContactsAdapterManager m_directorySearchContactsAdapterManager = null;
	private CForwardListContactsAdapterManager m_forwardListContactsAdapterManager = null;
	private CMergedContactsAdapterManager m_mergedContactsAdapterManager = null;
	private CPendingContactsAdapterManager m_pendingContactsAdapterManager = null;
	/**
	 * Group shown while the type is eNETWORK; null means the whole network list is shown.
	 */
	protected CBuddyGroupInformations m_groupInformations;

	/**
	 * Typed text wrapped in '%' on both sides, e.g. "ann" becomes "%ann%"; the value "%%" stands
	 * for an empty filter, which UpdateUiGlobalSearch checks before starting a global search.
	 */
	private String m_strSearchPattern = "%%"; // Allows fast search with wildcard '%'
	protected  EditText m_filterText = null;

	private ImageButton m_btnAddContact  = null;
	private TextView      m_txtTitle     = null;
	private LinearLayout  m_searchProgress = null;
	private LinearLayout m_globalSearch = null;
	/**
	 * Kept here so ShowContacts can attach it to whichever manager becomes current later.
	 */
	CContactsAdapterManager.IContactListChangeListener m_changeListener = null;
	/**
	 * List scroll state saved in onPause and restored by the timer in the next onCreateView.
	 */
	private Parcelable m_state = null;
	/**
	 * Contact chosen for deletion; onItemLongClick ignores rows with the same id, and
	 * ReplaceActivityContact reads it.
	 */
	private CContactId m_contactDelete = null;
	/**
	 * Receiver of contact taps; it takes precedence over the hosting activity when both could
	 * handle them.
	 */
	protected IFragContactListMgr m_contactListMgr = null;
	/**
	 * Applied in onCreateView only when the fragment is shown as a dialog.
	 */
	private String m_strDialogTitle = null;

	/**
	 * Stores the listener and passes it to the current manager if one exists; managers that become
	 * current later receive it in ShowContacts.
	 */
	public void SetContactListChangeListener(CContactsAdapterManager.IContactListChangeListener listener)
	{
		m_changeListener = listener;

		if (GetCurrentContactsAdapter() != null)
		{
			GetCurrentContactsAdapter().SetContactListChangeListener(listener);
		}
	}

	// ========================================================================
	// Life cycle methods
	// (Order of declaration = Order in application's lifetime)
	// ========================================================================
	@Override
	public void onAttach(Activity activity)
	{
		CTrace.Entry(this, "onAttach");
		// DialogFragment.
		super.onAttach(activity);
		
		// Check that the parent activity implements the callback interface
		if (!(activity instanceof IFragContactListMgr))
		{
			// Only logged: taps then reach nobody unless SetContactListMgr supplies a receiver.
			CTrace.L2(this, "onAttach-Parent activity " + activity.getClass().getName() + " doesn't implement IFragContactListMgr");
		}
	}

	/**
	 * Releasing here nulls every cached manager field, so the later call from onDestroy finds
	 * nothing left to release.
	 */
	@Override
	public void onDetach()
	{
		CTrace.Entry(this, "onDetach");
		CleanupContactsAdapterManagers();
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		CTrace.Entry(this, "onCreate");
		// DialogFragment.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Runs after onCreateView, which has already resolved m_eContactType and, for network, the
		// saved group.
		CTrace.Entry(this, "onActivityCreated");
		// DialogFragment.
		super.onActivityCreated(savedInstanceState);

		// Show the contacts list matching the current contact type.
		if (m_eContactType == CContactId.EContactType.eALL)
		{
			// bCreation is true, so the manager is loaded but not resumed here; onResume resumes
			// it. Types not tested below, eNATIVE included, fall through to the native list.
			ShowAllContacts(true);
		}
		else if (m_eContactType == CContactId.EContactType.eNETWORK)
		{
			// A group was resolved from the saved group name in onCreateView, so that group is
			// reopened instead of the whole network list.
			if (m_groupInformations != null)
			{
				ShowGroupContacts(true, m_groupInformations);
			}
			else
			{
				ShowNetworkContacts(true);
			}
		}
		else if (m_eContactType == CContactId.EContactType.ePENDING)
		{
			ShowPendingContacts(true);
		}
		else if (m_eContactType == CContactId.EContactType.eDIRECTORY_SEARCH_LIST)
		{
			ShowDirectorySearchContacts(true);
		}
		else if (m_eContactType == CContactId.EContactType.eFORWARD_LIST)
		{
			ShowForwardListContacts(true);
		}
		else
		{
			ShowNativeContacts(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		CTrace.Entry(this, "onCreateView");

		// Create the menu associated to the view.
		setHasOptionsMenu(true);

		// Layout must provide search_box, TextView_Title, linear_contacts and android.R.id.list,
		// since those are looked up and used without null checks.
		View view = inflater.inflate(R.layout.cfragcontactlist, container, false);

		// The forced type wins; otherwise the list reopens on the type saved by the last embedded
		// use (see ShowContacts).
		if (m_eContactTypeForced == null)
		{
			m_eContactType = CSfoneAndroidSettings.Instance().GetLastContactListType();
		}
		else
		{
			m_eContactType = m_eContactTypeForced;
		}
		
		if (m_eContactType == CContactId.EContactType.eNETWORK)
		{
			// Only the network type remembers a group; the name saved by ShowGroupContacts is
			// turned back into group information.
			m_groupInformations = CGroupsManager.Instance().FindGroupInfoFromName(CSfoneAndroidSettings.Instance().GetLastContactListGroup());
		}

		m_filterText = (EditText)view.findViewById(R.id.search_box);
		m_filterText.setClickable(true);
		m_filterText.setEnabled(true);
		m_filterText.setFocusableInTouchMode(true);
		m_filterText.setFocusable(true);
		// A focus change may change whether the global search link applies, so its visibility is
		// refreshed.
		m_filterText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean hasFocus)
			{
				UpdateUiGlobalSearch();
			}
		});

		m_filterText.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				// Fires while the box is still empty, i.e. just before the first character
				// arrives, so the global search link is refreshed at that moment.
				if (s != null && s.length() < 1)
				{
					UpdateUiGlobalSearch();
				}
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{			
				String strNewString = s.toString();
				// Built before the managers are notified, because they read the pattern back
				// through GetSearchPattern; clearing the box yields "%%".
				m_strSearchPattern = "%" + strNewString + "%";

				// Non-empty text goes to the subclass hook and to the manager as a pattern change;
				// empty text passes null to the hook and clears the manager's search. Both
				// branches need a current manager.
				if (strNewString != null && strNewString.length() > 0)
				{
					OnSearchTextChanged(strNewString);
					m_currentContactsAdapterManager.EvSearchPatternChanged();
				}
				else
				{
					OnSearchTextChanged(null);
					m_currentContactsAdapterManager.EvSearchPatternCleared();
				}
			}
		});

		// Fill the text box 
		FillFilterText(savedInstanceState);

		// Subclasses may return a different button or null; with null, no add action exists at
		// all.
		m_btnAddContact = FindAddButton(view);

		if (m_btnAddContact != null)
		{
			m_btnAddContact.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View arg0)
				{
					// Only native and network lists can add a contact; for other types a tap on
					// the button does nothing.
					if (m_eContactType == CContactId.EContactType.eNATIVE)
					{
						CContactHelper.AddContact(getActivity());
					}
					else if (m_eContactType == CContactId.EContactType.eNETWORK)
					{
						CAddNetworkContact.Prompt(getActivity());
					}
				}
			});
		}

		View globalSearchView = view.findViewById(R.id.global_search);
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		// The global search link is kept only when the active account enables directory search and
		// the layout contains the link; otherwise the field stays null and every later visibility
		// update skips it.
		if (accountSettings != null && accountSettings.IsDirectorySearchServiceEnabled() && globalSearchView != null)
		{
			m_globalSearch = (LinearLayout)globalSearchView;
			TextView tv = (TextView)view.findViewById(R.id.global_search_textview);
			tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		}
		else
		{
			m_globalSearch = null;
		}

		// On first creation no manager is current yet, so the link stays hidden until
		// UpdateUiElements runs from ShowContacts.
		UpdateUiGlobalSearch();
		
		View searchProgressView = view.findViewById(R.id.search_progress);

		if (searchProgressView != null)
		{
			m_searchProgress = (LinearLayout)searchProgressView;
		}
		else
		{
			m_searchProgress = null;
		}

		if (m_searchProgress != null)
		{
			// Hidden until a manager reports EvContactSearchBegun.
			m_searchProgress.setVisibility(View.GONE);
		}

		if (m_strDialogTitle != null && getDialog() != null)
		{
			getDialog().setTitle(m_strDialogTitle);
		}
		
		// Must run before any UpdateUiElements call, because it assigns m_txtTitle, which
		// UpdateUiElements uses without a null check.
		EnableTitleContactsNetwork(view);
		
		
		final ListView listView = (ListView) view.findViewById(android.R.id.list);
		listView.setFastScrollEnabled(true);
		listView.setOnItemClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setItemsCanFocus(false);
		
		// State exists only after a previous onPause; it is reapplied by a timer instead of right
		// away, and listView is final so the timer can capture it.
		if(m_state != null)
		{
			CSimpleTimer scrollTimer = new CSimpleTimer(ms_nDELAY_VALUE)
				{
					@Override
					public void run()
					{
						listView.onRestoreInstanceState(m_state);
					}
				};
			
			scrollTimer.Start();
		}
		return view;
	}

	@Override
	public void onStart()
	{
		CTrace.Entry(this, "onStart");
		// DialogFragment.
		super.onStart();
	}

	@Override
	public void onResume()
	{
		CTrace.Entry(this, "onResume");

		// Resume the current adapter manager and refresh its data
		m_currentContactsAdapterManager.Resume();
		// Resume comes first so the refresh is done by the active manager; this needs
		// onActivityCreated to have set a current manager.
		m_currentContactsAdapterManager.NotifyDataSetChanged();

		UpdateUiElements(m_eContactType);
		
		// Registered here and removed in onPause, so group and presence events reach the fragment
		// only while it is resumed.
		CGroupsManager.Instance().AddListener(this);
		CPresenceManager.Instance().AddListener(this);
		
		// DialogFragment.
		super.onResume();
		
		// Don't remove this line : this is used to give focus to the list and
		// not to the filter text
		this.GetListView().requestFocus();
	}

	@Override
	public void onPause()
	{
		CTrace.Entry(this, "onPause");

		// DialogFragment
		super.onPause();
		// State is saved only while a view exists, and it overwrites any earlier saved state.
		m_currentContactsAdapterManager.Pause();
		if(this.GetListView() != null)
			m_state = this.GetListView().onSaveInstanceState();
		CGroupsManager.Instance().RemoveListener(this);
		CPresenceManager.Instance().RemoveListener(this);
		CActCommonHelper.HideKeyboard(m_filterText);
	}

	@Override
	public void onStop()
	{
		CTrace.Entry(this, "onStop");
		// DialogFragment.
		super.onStop();
	}

	@Override
	public void onDestroyView()
	{
		CTrace.Entry(this, "onDestroyView");

		// DialogFragment.
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		CTrace.Entry(this, "onDestroy");

		// Mirrors onDetach; whichever runs first releases the managers.
		CleanupContactsAdapterManagers();


		// DialogFragment.
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);

		// The account may be null, in which case the directory search item is removed below; the
		// group chat check is skipped.
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		CSFoneAccountSettings accountSettings = null;

		if (settings != null)
		{
			accountSettings = settings.GetActiveAccount();
		}
		
		// Clears the menu and inflates it again, so each call rebuilds it from the full menu
		// resource before items are removed.
		menu.clear();
		inflater.inflate(R.menu.cfragcontactlist_menu, menu);

		if (accountSettings == null || !accountSettings.IsDirectorySearchServiceEnabled())
		{
			menu.removeItem(R.id.menu_item_directory_search);
		}

		// Non-RCS builds lose network, group chat and all; RCS builds lose settings. For example,
		// a non-RCS build with the directory group option off also loses native, leaving neither
		// native nor network.
		if (!CDefinesList.Instance().IsRcsEdition())
		{
			menu.removeItem(R.id.menu_item_network);
			menu.removeItem(R.id.menu_item_group_chat);
			menu.removeItem(R.id.menu_item_all);
		}
		else
		{
			menu.removeItem(R.id.menu_item_settings);
		}

		if (!CDefinesList.Instance().GetGuiContactsDirectoryGroupEnabled()
			&& !CDefinesList.Instance().IsRcsEdition())
		{
			menu.removeItem(R.id.menu_item_native);
		}

		if (settings != null && accountSettings != null)
		{
			// Group chat needs an ad hoc conference factory username; an empty or null one removes
			// the item even in RCS builds.
			String strImUsername = accountSettings.GetAdHocImConferenceFactoryUsername().CStr();

			if (strImUsername == null || strImUsername.length() == 0)
			{
				menu.removeItem(R.id.menu_item_group_chat);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Stays true for the four list items, which switch lists with bCreation false so the new
		// manager is resumed at once.
		boolean bRes = true;

		// User clicked
		int nItemId = item.getItemId();

		if (nItemId == R.id.menu_item_all)
		{
			ShowAllContacts(false);
		}
		else if (nItemId == R.id.menu_item_native)
		{
			ShowNativeContacts(false);
		}
		else if (nItemId == R.id.menu_item_network)
		{
			ShowNetworkContacts(false);
		}
		else if (nItemId == R.id.menu_item_directory_search)
		{
			ShowDirectorySearchContacts(false);
		}
		else
		{
			// Any other item is first offered to a parent CActMain, and reaches the default
			// handling only if that parent does not handle it.
			Activity activity = GetActivity();
			Activity parent = null;
			boolean bHandled = false;

			if (activity != null)
			{
				parent = activity.getParent();
			}

			if (parent != null && parent instanceof CActMain)
			{
				bHandled = ((CActMain)parent).handleOptionsItemSelected(nItemId);
			}

			if (!bHandled)
			{
				// Call the parent for the default behaviour.
				bRes = super.onOptionsItemSelected(item);
			}
		}

		return bRes;
	}

	// ========================================================================
	// Contacts life cycle methods
	// (Order of declaration = Order of appearance on screen)
	// ========================================================================

	public void onItemClick(AdapterView<?> arg0, View view, int nPosition, long nCursorRowId)
	{
		// Position is mapped to a contact by the current manager; a null id (e.g. a non-contact
		// row) is ignored, and if neither receiver exists the tap is dropped.
		CContactId contactId = m_currentContactsAdapterManager.GetContactIdFromPosition(nPosition);

		if (contactId != null)
		{
			if (m_contactListMgr != null)
			{
				m_contactListMgr.EvContactClicked(contactId);
			}
			else if (getActivity() instanceof IFragContactListMgr)
			{
				((IFragContactListMgr)getActivity()).EvContactClicked(contactId);
			}
		}
	}

	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int nPosition, long nCursorRowId)
	{
		// Returns true only when a menu was shown, so an empty menu leaves the long tap
		// unconsumed.
		boolean bShown = false;
		final CContactId contactId =
				m_currentContactsAdapterManager.GetContactIdFromPosition(nPosition);

		// Ignore the contact currently being deleted
		if ((contactId != null) && (m_contactDelete == null ||
				m_contactDelete.GetId() != contactId.GetId()))
		{
			// Look up the contact in the dabatase
			CDatabaseContacts database = CDatabaseContacts.GetDatabaseForContact(contactId);
			// Used as the menu title.
			String strDisplayName      = database.GetContactDisplayName(contactId);

			// Fill a list with available commands
			final ArrayList<String> lstItems;

			// At most two commands are ever added.
			lstItems = new ArrayList<String>(2);

			// Pending contacts only offer whitelist and blacklist; for other contacts, edit and
			// delete appear as the contact's database allows.
			if (contactId.GetType() == CContactId.EContactType.ePENDING)
			{
				lstItems.add(getString(R.string.ContactsWhitelistContact));
				lstItems.add(getString(R.string.ContactsBlacklistContact));
			}
			else
			{
				if (database.CanEdit(contactId))
				{
					lstItems.add(getString(R.string.ContactsEditContact));
				}

				if (database.CanDelete(contactId))
				{
					lstItems.add(getString(R.string.ContactsDeleteContact));
				}
			}

			if (lstItems.size() == 0)
			{
				bShown = false;
			}
			else
			{
				// Display the available commands to the user
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(strDisplayName);

				String[] itemArray = lstItems.toArray(new String[lstItems.size()]);
				builder.setItems(itemArray , new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int nItem)
					{
						// Apply the command chosen by the user
						if (lstItems.get(nItem).equals(getActivity().getString(R.string.ContactsEditContact)))
						{
							CContactHelper.EditContact(getActivity(), contactId.GetId());
						}
						else if (lstItems.get(nItem).equals(getActivity().getString(R.string.ContactsWhitelistContact)))
						{
					    	CContactHelper.WhitelistContact(contactId);
					    }
						else if (lstItems.get(nItem).equals(getActivity().getString(R.string.ContactsBlacklistContact)))
						{
							CContactHelper.BlacklistContact(getActivity(), contactId);
						}
						else // Delete
						{
							// Deletion asks for confirmation first, naming the contact by its
							// display name.
							String fullName = contactId.GetIContact().GetAttribute(IContact.EAttributeType.eNAME_DISPLAY);
							AlertDialog.Builder deleteContactBuilder = new AlertDialog.Builder(getActivity());
							deleteContactBuilder.setMessage(getActivity().getString(R.string.ContactsDeleteContactValidation, fullName))
								.setCancelable(false)
								.setPositiveButton(getActivity().getString(R.string.GeneralYes), new DialogInterface.OnClickListener() {
									// Order matters: m_contactDelete must be set before
									// ReplaceActivityContact reads it, and the list is reloaded
									// last so the removed row disappears.
									public void onClick(DialogInterface deleteContactDialog, int id) 
									{
										// Keep a reference to the deleted contact
										m_contactDelete = contactId;

										// Perform the deletion
										CContactHelper.DeleteContact(getActivity(), contactId);
										
										// Replace the activity of the deleted item with a copy of itself
										//  using a volatile number that actually points towards the deleted contact
										ReplaceActivityContact();
										
										Toast.makeText(getActivity(), getActivity().getString(R.string.ContactsDeleteContactConfirmation),
												Toast.LENGTH_LONG).show();
										m_currentContactsAdapterManager.LoadContactsList();
									}
								})
								.setNegativeButton(getActivity().getString(R.string.GeneralNo), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface deleteContactDialog, int id) 
									{
										deleteContactDialog.cancel();
									}
								});
							AlertDialog alert = deleteContactBuilder.create();
							alert.show();
						}
					}
				});

				// Show a dialog to the user to choose
				AlertDialog alert = builder.create();
				alert.show();
				bShown = true;
			}
		}

		return bShown;
	}

	// ========================================================================
	// Methods Called back from IContactsAdapterManagerManager
	// ========================================================================

	public Activity GetActivity()
	{
		// Lets the adapter managers reach the hosting activity; it is null while the fragment is
		// detached.
		return this.getActivity();
	}

	/**
	 * Returns null when the fragment has no view yet or any longer, so callers must check for
	 * null.
	 */
	public ListView GetListView()
	{
		ListView listView = null;

		if (getView() != null)
		{
			listView = (ListView)getView().findViewById(android.R.id.list);
		}
		else
		{
			CTrace.L2(this, "GetListView-View is null.");
		}

		return listView;
	}

	public String GetSearchPattern()
	{
		return m_strSearchPattern;
	}

	/**
	 * Returns null, so this list registers no avatar click observer.
	 */
	public CContactsAdapterManager.IAvatarClickObserver GetAvatarClickObserver()
	{
		return null;
	}
	
	public void EvGroupAdded() 
	{
		// Group events arrive only between onResume and onPause.
		UpdateUiElements(m_eContactType);
	}

	public void EvGroupRemoved(long nGroupId) 
	{
		// If the group on screen was removed, the list falls back to the whole network list, which
		// also clears the saved group.
		if (m_eContactType == CContactId.EContactType.eNETWORK && m_groupInformations != null && m_groupInformations.GetId() == nGroupId)
		{
			ShowNetworkContacts(false);
		}
		UpdateUiElements(m_eContactType);
	}
	
	public void EvGroupModified()
	{
		UpdateUiElements(m_eContactType);
		// Reloading is needed because group membership or names shown in the rows may have
		// changed.
		m_currentContactsAdapterManager.LoadContactsList();
	}
	
	public void SetDialogTitle(String strTitle)
	{
		// Read only in onCreateView, so it must be set before the view is created.
		m_strDialogTitle = strTitle;
	}
	
	public void ForceContactType(CContactId.EContactType eType)
	{
		// Read in onCreateView and EnableTitleContactsNetwork, so it must be set before the view
		// is created.
		m_eContactTypeForced = eType;
	}
	
	public void SetContactListMgr(IFragContactListMgr contactListMgr)
	{
		m_contactListMgr = contactListMgr;
	}

	// ========================================================================
	// Non-public methods
	// (Order of declaration = Order of appearance in file)
	// ========================================================================

	protected void CleanupContactsAdapterManagers()
	{
		// Only native, network, directory search and forward list registered as search listeners
		// in their Show* methods, so only they are unregistered; all cached managers are released
		// and nulled.
		if (m_nativeContactsAdapterManager != null)
		{
			m_nativeContactsAdapterManager.RemoveContactSearchListener(this);
			m_nativeContactsAdapterManager.Release();
			m_nativeContactsAdapterManager = null;
		}

		if (m_networkContactsAdapterManager != null)
		{
			m_networkContactsAdapterManager.RemoveContactSearchListener(this);
			m_networkContactsAdapterManager.Release();
			m_networkContactsAdapterManager = null;
		}

		if (m_directorySearchContactsAdapterManager != null)
		{
			m_directorySearchContactsAdapterManager.RemoveContactSearchListener(this);
			m_directorySearchContactsAdapterManager.Release();
			m_directorySearchContactsAdapterManager = null;
		}

		if (m_forwardListContactsAdapterManager != null)
		{
			m_forwardListContactsAdapterManager.RemoveContactSearchListener(this);
			m_forwardListContactsAdapterManager.Release();
			m_forwardListContactsAdapterManager = null;
		}

		if (m_mergedContactsAdapterManager != null)
		{
			m_mergedContactsAdapterManager.Release();
			m_mergedContactsAdapterManager = null;
		}

		if (m_pendingContactsAdapterManager != null)
		{
			m_pendingContactsAdapterManager.Release();
			m_pendingContactsAdapterManager = null;
		}

		if (m_contactGroupManager != null)
		{
			m_contactGroupManager.Release();
			m_contactGroupManager = null;
		}
	}

	protected CContactsAdapterManager GetCurrentContactsAdapter()
	{
		return m_currentContactsAdapterManager;
	}

	protected void ShowAllContacts(boolean bCreation)
	{
		CTrace.Entry(this, "ShowAllContacts", bCreation);

		// The merged manager never registers a search listener, so the progress bar does not react
		// to its searches.
		m_eContactType = CContactId.EContactType.eALL;

		if (m_mergedContactsAdapterManager == null)
		{
			m_mergedContactsAdapterManager = new CMergedContactsAdapterManager(this);
		}

		ShowContacts(m_mergedContactsAdapterManager, bCreation);
		CTrace.Exit(this, "ShowAllContacts");
	}

	protected void ShowNativeContacts(boolean bCreation)
	{
		CTrace.Entry(this, "ShowNativeContacts", bCreation);

		m_eContactType = CContactId.EContactType.eNATIVE;

		if (m_nativeContactsAdapterManager == null)
		{
			m_nativeContactsAdapterManager = new CNativeContactsAdapterManager(this);
			m_nativeContactsAdapterManager.AddContactSearchListener(this);
		}

		ShowContacts(m_nativeContactsAdapterManager, bCreation);
		CTrace.Exit(this, "ShowNativeContacts");
	}

	protected void ShowNetworkContacts(boolean bCreation)
	{
		CTrace.Entry(this, "ShowNetworkContacts", bCreation);

		m_eContactType = CContactId.EContactType.eNETWORK;
		// Leaving group mode: the group is cleared here and in the saved settings, so the next
		// start reopens the whole network list.
		m_groupInformations = null;

		if (m_networkContactsAdapterManager == null)
		{
			m_networkContactsAdapterManager = new CNetworkContactsAdapterManager(this);
			m_networkContactsAdapterManager.AddContactSearchListener(this);
		}

		CSfoneAndroidSettings.Instance().SetLastContactListGroup(null);
		ShowContacts(m_networkContactsAdapterManager, bCreation);
		CTrace.Exit(this, "ShowNetworkContacts");
	}

	protected void ShowDirectorySearchContacts(boolean bCreation)
	{
		CTrace.Entry(this, "ShowDirectorySearchContacts", bCreation);

		m_eContactType = CContactId.EContactType.eDIRECTORY_SEARCH_LIST;

		if (m_directorySearchContactsAdapterManager == null)
		{
			m_directorySearchContactsAdapterManager = new CDirectorySearchContactsAdapterManager(this);
			m_directorySearchContactsAdapterManager.AddContactSearchListener(this);
		}

		CSfoneAndroidSettings.Instance().SetLastContactListGroup(null);
		ShowContacts(m_directorySearchContactsAdapterManager, bCreation);
		CTrace.Exit(this, "ShowDirectorySearchContacts");
	}

	protected void ShowForwardListContacts(boolean bCreation)
	{
		CTrace.Entry(this, "ShowForwardListContacts", bCreation);

		m_eContactType = CContactId.EContactType.eFORWARD_LIST;

		if (m_forwardListContactsAdapterManager == null)
		{
			m_forwardListContactsAdapterManager = new CForwardListContactsAdapterManager(this);
			m_forwardListContactsAdapterManager.AddContactSearchListener(this);
		}

		CSfoneAndroidSettings.Instance().SetLastContactListGroup(null);
		ShowContacts(m_forwardListContactsAdapterManager, bCreation);
		CTrace.Exit(this, "ShowForwardListContacts");
	}

	protected void ShowGroupContacts(boolean bCreation, CBuddyGroupInformations contactTypeInfos)
	{
		CTrace.Entry(this, "ShowGroupContacts", bCreation, contactTypeInfos);
		// m_groupInformations must be non-null here, since its id and long name are read without a
		// check.
		m_eContactType = CContactId.EContactType.eNETWORK;
		m_groupInformations = contactTypeInfos;
		// A new group manager is created on every call. The previous one is released once the new
		// one is shown.
		CGroupContactsAdapterManager previousGroupManager = m_contactGroupManager;
		m_contactGroupManager = new CGroupContactsAdapterManager(this, m_groupInformations.GetId());
		CSfoneAndroidSettings.Instance().SetLastContactListGroup(m_groupInformations.GetLongName());
		// The previous group manager is released only after ShowContacts has paused it as the
		// outgoing current manager.
		ShowContacts(m_contactGroupManager, bCreation);
		if (previousGroupManager != null)
		{
			previousGroupManager.Release();
		}
		CGroupsManager.Instance().RefreshGroupPresence(m_groupInformations);
		CTrace.Exit(this, "ShowGroupContacts");
	}

	protected void ShowPendingContacts(boolean bCreation)
	{
		// The pending manager registers no search listener.
		m_eContactType = CContactId.EContactType.ePENDING;
		m_groupInformations = null;
		if (m_pendingContactsAdapterManager == null)
		{
			m_pendingContactsAdapterManager = new CPendingContactsAdapterManager(this);
		}

		CSfoneAndroidSettings.Instance().SetLastContactListGroup(null);
		ShowContacts(m_pendingContactsAdapterManager, bCreation);
	}

	private void ShowContacts(CContactsAdapterManager specificContacts, boolean bCreation)
	{

		// If this window is not a dialog then it's the default buddylist.
		if (this.getDialog() == null)
		{
			// Save the last buddylist type.
			CSfoneAndroidSettings.Instance().SetLastContactListType(m_eContactType);
		}

		// Picking the list already shown only refreshes the UI. Otherwise, e.g. switching from
		// network to native, the network manager gets EvBeforeContactGroupChange and is paused,
		// and the native one gets the change listener and loads.
		if (specificContacts != m_currentContactsAdapterManager)
		{
			if (m_currentContactsAdapterManager != null)
			{
				m_currentContactsAdapterManager.EvBeforeContactGroupChange();
				m_currentContactsAdapterManager.Pause();
			}

			m_currentContactsAdapterManager = specificContacts;

			m_currentContactsAdapterManager.SetContactListChangeListener(m_changeListener);
			m_currentContactsAdapterManager.LoadContactsList();

			// During creation onResume does the resume; calling Resume here as well would resume
			// twice.
			if (!bCreation)
			{
				m_currentContactsAdapterManager.Resume();
			}
		}

		UpdateUiElements(m_eContactType);
	}

	/**
	 * Keeps activities of the deleted contact readable. It builds a volatile contact from the
	 * deleted contact's main number and display name, then points every activity of every type at
	 * its own copy.
	 */
	private void ReplaceActivityContact()
	{
		// Get the number contained by the contact as well as
		//  its name
		IContact contact = m_contactDelete.GetIContact();
		String strDestination = contact.GetDisplayMainPhoneNumber();
		String strDisplayName = contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY);
		
		// Create the same contact using a volatile number
		CVolatileContact volatileContact = new CVolatileContact(strDestination, strDisplayName, true);
		
		// Create a custom activity contact which will replace the deleted contact
		CActivityContact activityContact = new CActivityContact(strDestination, volatileContact); 

		// Iterate over all activity types
		for (EActivityType eType : EActivityType.values()) {
			
			// Iterate over all contact activities
			ArrayList<CActivity> lstActivities = new ArrayList<CActivity>();
			// A fresh list is filled for each activity type.
			CActivityList.Instance().GetContactActivities(m_contactDelete, eType, lstActivities);
			
			for (CActivity activity : lstActivities) {
				
				// First replace its contact
				CActivityContact copyActivityContact = activityContact.Copy();
				// Each copy goes to exactly one activity; releasing Java ownership of the SWIG
				// object stops the Java side from freeing native memory the activity now holds.
				copyActivityContact.swigReleaseOwnership();
				activity.ChangeContact(copyActivityContact);
			}
		}
	}

	/**
	 * Shows the link only if it exists and the current manager supports global search; the click
	 * listener is reinstalled on each call.
	 */
	protected void UpdateUiGlobalSearch()
	{
		if (m_globalSearch != null)
		{
			if (m_currentContactsAdapterManager != null && m_currentContactsAdapterManager.CanDoGlobalSearch())
			{
				m_globalSearch.setVisibility(View.VISIBLE);
				final CFragContactList contactList = this;
				
				m_globalSearch.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View arg0)
					{
						// A search is requested only when text was typed, since "%%" means an
						// empty filter; otherwise only a log line is written.
						if (m_currentContactsAdapterManager != null && !GetSearchPattern().equals("%%"))
						{
							m_currentContactsAdapterManager.EvGlobalSearchRequested();
						}
						else
						{
							CTrace.L2(contactList, "onClick-The current contacts adapter manager is null!");
						}
					}
				});
			}
			else
			{
				m_globalSearch.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Called after every list switch and group event. For eNETWORK the title is the group's long
	 * name when a group is shown; the add button is hidden only for directory search; the global
	 * search link and badges are refreshed last.
	 */
	protected void UpdateUiElements(CContactId.EContactType eContactType)
	{
		// For each type of contact, set the buddylist type text to the correct value
		switch (eContactType)
		{
		case eALL:
			m_txtTitle.setText(R.string.ContactsAll);
			break;

		case ePENDING:
			m_txtTitle.setText(R.string.ContactsPending);
			break;
			
		case eNATIVE:
			m_txtTitle.setText(R.string.ContactsNative);
			break;
			
		case eNETWORK:
			if (m_groupInformations != null)
			{
				m_txtTitle.setText(m_groupInformations.GetLongName());
			}
			else
			{
				m_txtTitle.setText(R.string.ContactsNetwork);
			}
			break;

		case eDIRECTORY_SEARCH_LIST:
			m_txtTitle.setText(R.string.ContactsDirectorySearch);
			break;

		case eFORWARD_LIST:
			m_txtTitle.setText(R.string.SettingsForwardList);

		default:
			break;
		}

		if (m_btnAddContact != null)
		{
			boolean bHideAddButton = eContactType == CContactId.EContactType.eDIRECTORY_SEARCH_LIST;
			m_btnAddContact.setVisibility(bHideAddButton ? View.GONE : View.VISIBLE);
		}

		UpdateUiGlobalSearch();

		// Update badges
		UpdateBadges();
	}
	
	protected void EnableTitleContactsNetwork(View view)
	{
		// Assigns the title view used by UpdateUiElements; with a forced type the title and the
		// linear_contacts bar are hidden.
		m_txtTitle = (TextView) view.findViewById(R.id.TextView_Title);
		
		if (m_eContactTypeForced != null)
		{
			m_txtTitle.setVisibility(View.GONE);
			LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_contacts);
			linearLayout.setVisibility(View.GONE);
		}
		else
		{
			m_txtTitle.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hook called in onCreateView after the text watcher is attached, so text set here goes
	 * through onTextChanged.
	 */
	protected void FillFilterText(Bundle savedInstanceState)
	{
		// This is to be overloaded in subclasses
	}
	
	/**
	 * Hook run at the end of every UpdateUiElements call.
	 */
	public void UpdateBadges()
	{
		// To be implemented in subclasses
	}
	
	protected boolean InActivity(CContactId contactId)
	{
		IContact iContact = contactId.GetIContact();
		// True when the contact has an ongoing call, video call, live video stream, chat or file
		// transfer; other activity types are not checked.
		boolean bInactivity = CActivityList.Instance().HasOngoingActivity(iContact, EActivityType.eAT_CALL);
		bInactivity |= CActivityList.Instance().HasOngoingActivity(iContact, EActivityType.eAT_VIDEO_CALL);
		bInactivity |= CActivityList.Instance().HasOngoingActivity(iContact, EActivityType.eAT_LIVE_VIDEO_STREAM);
		bInactivity |= CActivityList.Instance().HasOngoingActivity(iContact, EActivityType.eAT_CHAT);
		bInactivity |= CActivityList.Instance().HasOngoingActivity(iContact, EActivityType.eAT_FILE_TRANSFER);
		return bInactivity;
	}
	
	/**
	 * Default lookup of the add button in the inflated layout.
	 */
	protected ImageButton FindAddButton(View view)
	{
		// Allow subclasses to override the behaviour of this method and return which button must be
		//  used to add a new contact (no addition is allowed if they return null)
		return (ImageButton) view.findViewById(R.id.btn_add_contact);
	}

	/**
	 * Hook receiving the typed text, or null once the box is cleared.
	 */
	protected void OnSearchTextChanged(String strSearch)
	{
		// To be overloaded in subclasses
	}

	// ------------------------------------------------------------------------
	// IContactAdapterManagerSearchListener methods implementation
	// ------------------------------------------------------------------------
	public void EvContactSearchBegun()
	{
		// Only managers that registered this fragment in their Show* method report search
		// progress; the bar exists only if the layout has it.
		CTrace.Entry(this, "EvContactSearchBegun");
		if (m_searchProgress != null)
		{
			m_searchProgress.setVisibility(View.VISIBLE);
		}
		CTrace.Exit(this, "EvContactSearchBegun");
	}

	public void EvContactSearchEnded()
	{
		CTrace.Entry(this, "EvContactSearchEnded");
		if (m_searchProgress != null)
		{
			// Hides the bar again once the manager reports the end of its search.
			m_searchProgress.setVisibility(View.GONE);
		}

		CTrace.Exit(this, "EvContactSearchEnded");
	}

	// ------------------------------------------------------------------------
	// IPresenceListener methods implementation
	// ------------------------------------------------------------------------
	@Override
	public void EvActiveBuddyChanged() {}

	@Override
	public void EvContactPresenceStateChanged(CContactId contactId) {}

	@Override
	public void EvContactCapabilitiesChanged(CContactId contactId) {}

	/**
	 * Updates only the typing bubble of the row on screen, without reloading the list.
	 */
	@Override
	public void EvContactIsTypingStatusChanged(CContactId contactId)
	{		
		try
		{
			if (this.GetListView() != null)
			{
				int start = this.GetListView().getFirstVisiblePosition();
				// Adapter position plus header count gives the list position; subtracting the
				// first visible position gives the child index. Example: adapter position 10, 1
				// header, first visible 8 gives child 3.
				int position = m_currentContactsAdapterManager.GetPositionOfContactId(contactId) + this.GetListView().getHeaderViewsCount();
				View view = this.GetListView().getChildAt(position - start);

				// Rows that are not on screen give a null child and are skipped; they are drawn
				// correctly when they scroll into view.
				if (view != null)
				{
					ImageView imageView = (ImageView)view.findViewById(R.id.cfragcontactlist_listview_contact_imgComposingBubble);			
					imageView.setVisibility(contactId.GetIContact().IsTyping() ? View.VISIBLE : View.INVISIBLE);
				}
			}
		}
		catch (Exception e)
		{
			// This can happen if the parent view is not shown
			CTrace.L2(this, "GetListView-View is null.");
		}		
	}

	/**
	 * Receives the contact id of a tapped row; it is implemented by the host activity or supplied
	 * through SetContactListMgr.
	 */
	public interface IFragContactListMgr
	{
		void EvContactClicked(CContactId contactId);
	}
}
