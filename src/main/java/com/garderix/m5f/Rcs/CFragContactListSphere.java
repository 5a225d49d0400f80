/*
 * Wraps the inherited contact list with two list header views. The first holds a collapsed search
 * box that swaps for the full search box above the list when tapped, and the second can show one
 * volatile contact built from typed digits. Taps on contacts, the volatile header, the group title
 * and quick access bar buttons go to m_contactListMgr when it is set, otherwise to the hosting
 * activity if it implements IFragContactListMgr. On screens that are not large, an inner manager
 * expands a bar of up to six action buttons under a tapped avatar, with one contact expanded at a
 * time. The fragment is registered with CRegistration while its view exists and with
 * CNativeCallHandler while resumed, and the filter text survives recreation through the state
 * bundle and onResume.
 */
package com.garderix.m5f.Rcs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragContactList;
import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.CVolatileContact;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CEditTextKeyboardMgr;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Acts as the click listener for the volatile header and group title, the long-click listener for
 * the group title, and a listener for native-call and subscription-status changes.
 */
public class CFragContactListSphere extends CFragContactList implements View.OnLongClickListener, View.OnClickListener, CNativeCallHandler.INativeCallHandlerListener, CRegistration.IAllSubscriptionsStatusListener
{
	/**
	 * Looked up in EnableTitleContactsNetwork and null until then, which is why the methods that
	 * use these two views check for null first.
	 */
	private TextView m_textViewGroup = null;
	private ImageView m_imageViewWarning = null;
	/**
	 * Full search box from the fragment layout; it is made visible only while a search is being
	 * typed or a filter is set.
	 */
	private View m_outerSearchBoxWrap = null;
	/**
	 * Collapsed search box that lives inside m_viewHeader when no search is active; only one of
	 * the two boxes is shown at a time.
	 */
	private View m_innerSearchBoxWrap = null;
	private FrameLayout m_viewHeader = null;
	private FrameLayout m_viewVolatileHeader = null;
	/**
	 * First visible list position saved in onPause; -1 means nothing is saved yet, and onResume
	 * replaces any value below 1 with a default.
	 */
	private int m_nSavedFirstItemPosition = -1;
	/**
	 * Stays null on large screens, so GetAvatarClickObserver returns null there and no quick
	 * access bar is built.
	 */
	private CContactListQabManager m_contactListQabManager = null;
    /**
     * When set, this listener takes precedence over the hosting activity for every click event
     * this fragment forwards.
     */
    private IFragContactListMgr m_contactListMgr = null;
	/**
	 * Read in onCreateView for the hints and on every search text change, so it must be set before
	 * the view is created for the hints to change.
	 */
	private boolean m_bVolatileContactFromSearch = false;
	/**
	 * Filter restored from the bundle and held until onResume applies it, then cleared so it is
	 * applied only once.
	 */
	private String m_strFilterPattern = null;

	protected boolean m_bShowWarning = false;


	@Override
	public void onActivityCreated(
			Bundle savedInstanceState)
	{
		// The null check keeps a single manager if this callback runs again on the same instance.
		if ((!CDefinesList.Instance().IsScreenLarge())
				&& (m_contactListQabManager == null))
			m_contactListQabManager = new CContactListQabManager();

		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		// The inherited layout supplies the list view and m_filterText that the rest of this
		// method wires up.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Search box main wrapper
		m_outerSearchBoxWrap = view.findViewById(R.id.search_box_wrap);

        // The clear button empties the filter, drops focus, hides the full box and puts the
        // collapsed box back in the header.
        m_outerSearchBoxWrap.findViewById(R.id.btn_clear).setVisibility(View.VISIBLE);
        m_outerSearchBoxWrap.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // Reset filter
                if (m_filterText.getText().toString().length() > 0)
                {
                    m_filterText.setText("");
                }
                m_filterText.clearFocus();
                m_outerSearchBoxWrap.setVisibility(View.GONE);
                // The collapsed box is added only when the header is empty, because adding a view
                // that already has a parent throws an IllegalStateException.
                if (m_viewHeader.getChildCount() == 0)
                    m_viewHeader.addView(m_innerSearchBoxWrap);
            }
        });

		// Fill header
		m_viewHeader = (FrameLayout)View.inflate(getActivity(), R.layout.cfragcontactlist_listview_header, null);

		// Fill volatile header
		m_viewVolatileHeader = (FrameLayout)View.inflate(getActivity(), R.layout.cfragcontactlist_listview_header, null);

		// Add header to list view
		ListView listView = (ListView)view.findViewById(android.R.id.list);
		// Header order fixes list positions: 0 is the search header, 1 the volatile header, so the
		// first contact sits at position 2.
		listView.addHeaderView(m_viewHeader);
		listView.addHeaderView(m_viewVolatileHeader);

		m_viewVolatileHeader.setOnClickListener(this);

		// Inst. header bar
        m_innerSearchBoxWrap = inflater.inflate(R.layout.cfragcontactlist_searchbox, container, false);

        // Tapping the collapsed box swaps it for the full box, focuses the real filter field and
        // asks for the soft keyboard.
        m_innerSearchBoxWrap.findViewById(R.id.search_box).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{
				m_viewHeader.removeAllViews();
				m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
				m_filterText.requestFocus();
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(m_filterText, InputMethodManager.SHOW_IMPLICIT);
			}

		});

		// A long press is passed on to the real filter field, so its own long-press handling runs
		// there instead of on the collapsed copy.
		m_innerSearchBoxWrap.findViewById(R.id.search_box).setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(
					View arg0)
			{
				m_viewHeader.removeAllViews();
				m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
				m_filterText.requestFocus();
				m_filterText.performLongClick();
				return true;
			}
		});

		// Setting this listener replaces the field's own one, so the CEditTextKeyboardMgr handler
		// is called by hand; it runs only when focus is lost with an empty filter.
		m_filterText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(
					View v,
					boolean hasFocus)
			{
				if (!hasFocus
						&& m_filterText.getText().toString().equals(""))
				{
					m_viewHeader.removeAllViews();
					m_viewHeader.addView(m_innerSearchBoxWrap);
					((CEditTextKeyboardMgr)m_filterText).onFocusChange(v, hasFocus);
					m_outerSearchBoxWrap.setVisibility(View.GONE);
				}
			}
		});

		// Both boxes get the hint for searching contacts or dialling a number when volatile
		// contacts from search are enabled.
		if (m_bVolatileContactFromSearch)
		{
			m_filterText.setHint(R.string.ContactsSearchContactsOrDialHint);
            EditText secondSearchBox = (EditText) m_innerSearchBoxWrap.findViewById(R.id.search_box);
            if(secondSearchBox != null)
                secondSearchBox.setHint(R.string.ContactsSearchContactsOrDialHint);
		}

		// Paired with the removal in onDestroyView, so the listener lives as long as the view.
		CRegistration.Instance().AddAllSubscriptionsListener(this);

		return view;
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Paired with RemoveListener in onPause.
		CNativeCallHandler.Instance().AddListener(this);

		// When shown as a dialog, the window gets a fixed width from resources and full height.
		if (getDialog() != null
				&& getDialog().getWindow() != null)
		{
			int nWidth = getResources().getDimensionPixelSize(R.dimen.dimCFragContactList_Dialog_Width);
			getDialog().getWindow().setLayout(nWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// If something was saved, use it.
		if (m_strFilterPattern != null)
		{
			m_filterText.setText(m_strFilterPattern);
			m_strFilterPattern = null;
		}

		// A non-empty filter reopens the full search box; otherwise the collapsed box is shown and
		// a default scroll position is chosen.
		if (m_filterText.getText().toString().length() > 0)
		{
			m_viewHeader.removeAllViews();
			m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
			m_filterText.requestFocus();
		}
		else
		{
			m_viewHeader.removeAllViews();
			m_viewHeader.addView(m_innerSearchBoxWrap);
			m_outerSearchBoxWrap.setVisibility(View.GONE);
			m_filterText.clearFocus();
			// Values of 0 and -1 are both replaced: 1 scrolls the search header off the top, and 0
			// keeps it visible in volatile mode.
			if (m_nSavedFirstItemPosition < 1)
				m_nSavedFirstItemPosition = (!m_bVolatileContactFromSearch ? 1 : 0);
		}

        // Scrolls only when the position differs; for example, saved 5 with 0 visible calls
        // setSelection(5).
        if (GetListView().getFirstVisiblePosition() != m_nSavedFirstItemPosition)
            GetListView().setSelection(m_nSavedFirstItemPosition);

        // Small screens drop the checked highlight, while large screens check the same position
        // again, since items keep their numbers when content changes.
        if (!CDefinesList.Instance().IsScreenLarge())
		{
			// Make sure selection is hidden for now
			ClearSelection();
		}
		else
		{
			// When content changes, item remains at the same number, so try to select the previously selected item.
			int nSelected = GetListView().getCheckedItemPosition();
			GetListView().setItemChecked(nSelected, true);
		}

		UpdateDisplayWarning();
	}


	@Override
	public void onPause()
	{
		// Stored before the base class pauses so onResume can restore the scroll position.
		m_nSavedFirstItemPosition = GetListView().getFirstVisiblePosition();
		CNativeCallHandler.Instance().RemoveListener(this);
		super.onPause();
	}


	@Override
	public void onDestroyView()
	{
		CTrace.Entry(this, "onDestroyView");
		CRegistration.Instance().RemoveAllSubscriptionsListener(this);
		super.onDestroyView();
	}


	/**
	 * Adds no menu items; paired with onOptionsItemSelected, which handles none.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return false;
	}


	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// The key must match the one read in FillFilterText.
		savedInstanceState.putString("searchContactFilter", m_filterText.getText().toString());
	}


	@Override
	public void EvPresenceWarningVisibilityChanged(
			boolean bShowWarning)
	{
		CTrace.Entry(this, "EvPresenceWarningVisibilityChanged", bShowWarning);
		// Stored so later calls to UpdateDisplayWarning, such as from onResume, use the latest
		// value.
		m_bShowWarning = bShowWarning;
		UpdateDisplayWarning();
		CTrace.Exit(this, "EvPresenceWarningVisibilityChanged");
	}


	@Override
	public void onItemClick(
			AdapterView<?> arg0,
			View view,
			int nPosition,
			long nCursorRowId)
	{
		// List positions include both headers, so they are shifted to adapter indexes; with 2
		// headers, position 2 becomes index 0.
		int nHeaderCount = GetListView().getHeaderViewsCount();
		CContactId contactId = super.GetCurrentContactsAdapter().GetContactIdFromPosition(nPosition - nHeaderCount);
		// Null when the shifted index maps to no contact, and then the click is ignored.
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


	@Override
	public boolean onItemLongClick(
			AdapterView<?> arg0,
			View arg1,
			int nPosition,
			long nCursorRowId)
	{
		boolean bResult = false;

		int nHeaderCount = GetListView().getHeaderViewsCount();

		// Position 0 is the search header and is skipped; other positions are shifted, so position
		// 5 with 2 headers reaches the base class as 3.
		if (nPosition != 0)
			bResult = super.onItemLongClick(arg0, arg1, nPosition - nHeaderCount, nCursorRowId);

		return bResult;
	}


	@Override
	public void onClick(
			View view)
	{
		// The volatile header's first child carries the CVolatileContact set in
		// OnSearchTextChanged as its tag.
		if (view == m_viewVolatileHeader)
		{
			if ((m_viewVolatileHeader != null)
					&& (m_viewVolatileHeader.getChildAt(0) != null)
					&& (m_viewVolatileHeader.getChildAt(0).getTag() != null))
			{
				CVolatileContact contact = (CVolatileContact)m_viewVolatileHeader.getChildAt(0).getTag();
				if (contact != null)
				{
					if (m_contactListMgr != null)
					{
						m_contactListMgr.EvContactClicked(contact.GetId());
					}
					else if (getActivity() instanceof IFragContactListMgr)
					{
						((IFragContactListMgr)getActivity()).EvContactClicked(contact.GetId());
					}
				}
			}
		}
		else if (view.getId() == R.id.TextView_Group)
		{
			if (m_contactListMgr != null)
			{
				m_contactListMgr.EvContactGroupsClicked();
			}
			else if (getActivity() instanceof IFragContactListMgr)
			{
				((IFragContactListMgr)getActivity()).EvContactGroupsClicked();
			}
		}
	}


	@Override
	public boolean onLongClick(
			View arg0)
	{
		// Copied into a final local so the dialog callbacks keep the group that was long-pressed;
		// only deletable groups get a menu.
		final CBuddyGroupInformations groupInformations = m_groupInformations;
		if ((groupInformations != null)
				&& groupInformations.IsDeletable())
		{
			// The menu has one entry, so the chosen item index is not checked.
			final ArrayList<String> lstItems = new ArrayList<String>(1);
			lstItems.add(getString(R.string.ContactsDeleteGroup));

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(groupInformations.GetLongName());
			builder.setItems(lstItems.toArray(new String[lstItems.size()]), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog,
								int nItem)
						{
							// Confirmation dialog
							AlertDialog.Builder deleteGroupBuilder = new AlertDialog.Builder(getActivity());
							// Confirmation cannot be dismissed by back or outside taps; Yes
							// removes the group by id and shows a toast, No cancels.
							deleteGroupBuilder.setMessage(getActivity().getString(R.string.ContactsDeleteGroupValidation))
									.setCancelable(false)
									.setPositiveButton(getActivity().getString(R.string.GeneralYes), new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(
														final DialogInterface deleteGroupDialog,
														final int id)
												{
													CGroupsManager.Instance().RemoveGroup(groupInformations.GetId());
													Toast.makeText(getActivity(), getActivity().getString(R.string.ContactsDeleteGroupConfirmation), Toast.LENGTH_LONG).show();
												}
											}
									)
									.setNegativeButton(getActivity().getString(R.string.GeneralNo), new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(
														final DialogInterface deleteGroupDialog,
														final int id)
												{
													deleteGroupDialog.cancel();
												}
											}
									);
							AlertDialog alert = deleteGroupBuilder.create();
							alert.show();

						}
					}
			);

			AlertDialog alert = builder.create();
			alert.show();
		}

		// Returns false in every case, leaving the long click unconsumed.
		return false;
	}


	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Only the explicit listener is told about the cancel; the hosting activity is not.
		if (m_contactListMgr != null)
			m_contactListMgr.EvContactDialogCancelled();
	}


	@Override
	protected void OnSearchTextChanged(
			String strSearch)
	{
		// Does nothing unless volatile contacts from search are enabled.
		if (m_bVolatileContactFromSearch)
		{
			CVolatileContact contact;
			CString strNumberClean = null;

			if ((m_viewVolatileHeader.getChildAt(0) != null)
					&& (m_viewVolatileHeader.getChildAt(0).getTag() != null))
				contact = (CVolatileContact)m_viewVolatileHeader.getChildAt(0).getTag();
			else
				contact = null;

			// The search text is reduced to a clean phone number; null or empty input, or text
			// that yields no number, removes the volatile row.
			if ((strSearch != null)
					&& (strSearch.length() > 0))
				strNumberClean = CSFoneUiHelper.GetCleanPhoneNumber(strSearch, true, false, true, false);

			if ((strNumberClean == null)
					|| (strNumberClean.IsEmpty()))
			{
				m_viewVolatileHeader.removeAllViews();
			}
			else
			{
				// The row view is inflated once and reused on later text changes.
				if (m_viewVolatileHeader.getChildAt(0) == null)
				{
					View contactView = View.inflate(getActivity(), R.layout.cfragcontactlist_listview_contact, null);
					m_viewVolatileHeader.addView(contactView);
				}

				// A new volatile contact is built from the raw search text each time and stored as
				// the row's tag for onClick.
				contact = new CVolatileContact(strSearch, strSearch, false);

				CContactsAdapterManager.PopulateContactView(m_viewVolatileHeader.getChildAt(0), contact);

				m_viewVolatileHeader.getChildAt(0).setTag(contact);
			}
		}
	}


	@Override
	protected void EnableTitleContactsNetwork(
			View view)
	{
		// Now that the warning icon exists, its visibility is brought in line with the current
		// state.
		m_textViewGroup = (TextView)view.findViewById(R.id.TextView_Group);
		m_imageViewWarning = (ImageView)view.findViewById(R.id.ImageView_Warning);
		UpdateDisplayWarning();

		// A forced contact type hides the group title completely.
		if (m_eContactTypeForced != null)
		{
			m_textViewGroup.setVisibility(View.GONE);
		}
		else
		{
			m_textViewGroup.setVisibility(View.VISIBLE);

			// With presence enabled the title opens groups on click and offers deletion on long
			// click; otherwise it is made non-clickable with a plain background.
			if (CRcsPresenceManager.IsPresenceEnabled())
			{
				m_textViewGroup.setOnClickListener(this);
				m_textViewGroup.setOnLongClickListener(this);
			}
			else
			{
				m_textViewGroup.setClickable(false);
				m_textViewGroup.setBackgroundDrawable(getResources().getDrawable(R.drawable.dial_window_area_background));
			}
		}
	}


	@Override
	protected void UpdateUiElements(
			CContactId.EContactType eContactType)
	{
		if ((m_textViewGroup != null)
				&& (m_eContactTypeForced == null))
		{
			// A network list with a group selected shows the group's long name; any other case
			// shows the type's friendly name.
			if ((eContactType == CContactId.EContactType.eNETWORK)
					&& (m_groupInformations != null))
				m_textViewGroup.setText(m_groupInformations.GetLongName());
			else
				m_textViewGroup.setText(eContactType.GetFriendlyNameResId());
		}

		// Each refresh step runs after the title text is set.
		UpdateUiGlobalSearch();

		UpdateBadges();

		UpdateDisplayWarning();
	}


	@Override
	public void UpdateBadges()
	{
		// getView is null before the view exists or after it is destroyed, and then nothing is
		// updated.
		if (getView() != null)
		{
			TextView textViewBubbles = (TextView)getView().findViewById(R.id.TextView_Bubble);

			int nCount = CDatabaseNetworkContacts.Instance().GetPendingContactCount();
			// A count of 3 shows a bubble reading "3"; zero hides the bubble.
			if (nCount > 0)
			{
				textViewBubbles.setVisibility(View.VISIBLE);
				textViewBubbles.setText(String.valueOf(nCount));
			}
			else
			{
				textViewBubbles.setVisibility(View.GONE);
			}
		}
	}


	protected void UpdateDisplayWarning()
	{
		CTrace.Entry(this, "UpdateDisplayWarning");

		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// The icon shows only when the warning flag is set, an active account exists with the
		// network warning icon enabled, and the current type allows it.
		if (m_bShowWarning
				&& account != null
				&& account.IsDisplayNetworkWarningIconEnabled()
				&& CanDisplayWarning(m_eContactType))
		{
			if (m_imageViewWarning != null)
				m_imageViewWarning.setVisibility(View.VISIBLE);
		}
		else
		{
			if (m_imageViewWarning != null)
				m_imageViewWarning.setVisibility(View.GONE);
		}

		CTrace.Exit(this, "UpdateDisplayWarning");
	}


	protected boolean CanDisplayWarning(
			CContactId.EContactType eContactType)
	{
		CTrace.Entry(this, "CanDisplayWarning");
		boolean bCanDisplayWarning = false;

		// Only the all, network, pending and forward-list types can show the warning, and only
		// when presence is usable and no type is forced.
		switch (eContactType)
		{
			case eALL:
			case eNETWORK:
			case ePENDING:
			case eFORWARD_LIST:
			{
				if (CSFoneClientManager.Instance().GetSettings().CanUsePresenceFeature()
						&& (m_eContactTypeForced == null))
					bCanDisplayWarning = true;
				break;
			}
			default:
				break;
		}

		CTrace.Exit(this, "CanDisplayWarning", bCanDisplayWarning);
		return bCanDisplayWarning;
	}


	@Override
	protected void FillFilterText(
			Bundle savedInstanceState)
	{
		// Restore state
		if (savedInstanceState != null)
		{
			// Only stored here; onResume applies it to the filter field.
			m_strFilterPattern = savedInstanceState.getString("searchContactFilter");
		}
	}

	@Override
	protected ImageButton FindAddButton(View view)
	{
		// Reports no add button for this list.
		return null;
	}


	public void ClearSelection()
	{
		// getCheckedItemPosition returns ListView.INVALID_POSITION when nothing is checked.
		if (GetListView() != null)
		{
			int nSelected = GetListView().getCheckedItemPosition();
			GetListView().setItemChecked(nSelected, false);
		}
	}


	public boolean SelectContact(
			final CContactId contactId)
	{
		// Adapter indexes are shifted past the headers; index 4 with 2 headers is checked and
		// scrolled to at position 6. A negative index returns false with no change.
		int nPos = GetCurrentContactsAdapter().GetPositionOfContactId(contactId);
		if (nPos >= 0)
		{
			nPos += GetListView().getHeaderViewsCount();
			GetListView().setItemChecked(nPos, true);
			GetListView().setSelection(nPos);
		}

		return (nPos >= 0);
	}


	public void SelectContactGroup(
			final CContactId.EContactType eContactType,
			final CBuddyGroupInformations group)
	{
		CTrace.Entry(this, "SelectContactGroup", eContactType, group);

		// Each handled type calls the matching Show method with false; volatile is only logged,
		// and unlisted types do nothing.
		switch (eContactType)
		{
			case eALL:
				ShowAllContacts(false);
				break;

			case eNETWORK:
				if (group == null)
					ShowNetworkContacts(false);
				else
					ShowGroupContacts(false, group);
				break;

			case ePENDING:
				ShowPendingContacts(false);
				break;

			case eVOLATILE:
				CTrace.L2(this, "SelectContactGroup-Unhandled contact type " + eContactType);
				break;

			case eDIRECTORY_SEARCH_LIST:
				ShowDirectorySearchContacts(false);
				break;

			case eNATIVE:
				ShowNativeContacts(false);
				break;

            default:
                break;
		}

		CTrace.Exit(this, "SelectContactGroup");
	}


	@Override
	public CContactsAdapterManager.IAvatarClickObserver GetAvatarClickObserver()
	{
		return m_contactListQabManager;
	}


	public void EnableVolatileContactFromSearch(
			boolean bEnable)
	{
		// Only stores the flag; see its use in onCreateView and OnSearchTextChanged.
		m_bVolatileContactFromSearch = bEnable;
	}


	public void SetContactListMgr(
			IFragContactListMgr contactListMgr)
	{
		m_contactListMgr = contactListMgr;
	}

	@Override
	public void EvShouldUseNativeCallChanged(CNativeCallHandler nativeCallHandler)
	{
		// The voice button icon depends on ShouldUseNativeCall, so the open bar is redrawn when
		// that setting changes.
		if (m_contactListQabManager != null)
			m_contactListQabManager.Refresh();
	}


	/**
	 * Adds a click event that carries the chosen quick access action, plus group and dialog-cancel
	 * events.
	 */
	public interface IFragContactListMgr extends CFragContactList.IFragContactListMgr
	{
		public void EvContactClicked(CContactId contactId, EContactActivities eQabActivity);
		public void EvContactGroupsClicked();
		public void EvContactDialogCancelled();
	}


	/**
	 * Tracks the single expanded contact and its bar view; rows built for other contacts get their
	 * bar hidden, so a reused row never shows another contact's bar.
	 */
	private class CContactListQabManager implements CContactsAdapterManager.IAvatarClickObserver, View.OnClickListener
	{
		private IContact m_extendedContact;
		private View m_viewExtendedQab;


		public CContactListQabManager()
		{
		}


		public void Refresh()
		{
			// Redraws the open bar without animation so its icons pick up current state.
			if ((m_extendedContact != null)
					&& (m_viewExtendedQab != null))
			{
				ShowContactQab(m_viewExtendedQab, m_extendedContact, false);
			}
		}


		// CContactsAdapterManager.IAvatarClickObserver interface
		@Override
		public void EvAvatarCreated(
				View view,
				IContact contact)
		{
			// On the first build of a row the bar is inflated into its footer; rows without a
			// footer get no bar.
			View qabLayout = view.findViewById(R.id.cfragcontactlist_listview_contact_qab);
			if (qabLayout == null)
			{
				View footer = view.findViewById(R.id.cfragcontactlist_listview_contact_footer);
				if (footer != null)
				{
					footer.setVisibility(View.VISIBLE);

					qabLayout = View.inflate(getActivity(), R.layout.cfragcontactlist_listview_contact_qab, null);

					((FrameLayout)footer).addView(qabLayout);
				}
			}

			if (qabLayout != null)
				ShowContactQab(qabLayout, contact, false);
		}


		@Override
		public void EvAvatarClick(
				View view,
				IContact contact)
		{
			View qabLayout = view.findViewById(R.id.cfragcontactlist_listview_contact_qab);

			// Tapping the expanded contact again collapses its bar with animation; any other
			// contact becomes the expanded one, and ShowContactQab hides the previous bar without
			// animation.
			if ((m_extendedContact != null)
					&& (m_extendedContact.GetId().equals(contact.GetId())))
			{
				Hide(m_viewExtendedQab, true);
				m_viewExtendedQab = null;
				m_extendedContact = null;
			}
			else
			{
				m_extendedContact = contact;
				if (contact != null)
					contact.RefreshCapabilities();
				ShowContactQab(qabLayout, contact, true);
			}
		}


		// View.OnClickListener interface
		@Override
		public void onClick(
				View view)
		{
			// Each button's tag is the EContactActivities value set by SetButtons.
			if (m_extendedContact != null)
				EvQuickAccessBarButtonClicked((EContactActivities)view.getTag(), m_extendedContact);
		}


		private void ShowContactQab(
				View qabView,
				IContact contact,
				boolean bAnimate)
		{
			if (qabView != null)
			{
				// Only the expanded contact's bar is filled and shown; any other bar passed in is
				// hidden.
				if ((m_extendedContact != null)
						&& (m_extendedContact.GetId().equals(contact.GetId())))
				{
					ArrayList<ImageButton> lstImageButtons = new ArrayList<ImageButton>();
					lstImageButtons.clear();
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton1));
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton2));
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton3));
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton4));
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton5));
					lstImageButtons.add((ImageButton)qabView.findViewById(R.id.imageButton6));

					for (ImageButton button : lstImageButtons)
						button.setOnClickListener(this);

					ArrayList<EContactActivities> lstActivityButtons = new ArrayList<EContactActivities>();
					// Fills the list with the actions available for this contact, in the order the
					// buttons will take them.
					CFragQuickAccessBar.AddAvailableActivitiesForContact(lstActivityButtons, contact);

					SetButtons(lstActivityButtons, lstImageButtons, contact, qabView);

					// Hides the previous bar before this one becomes the tracked expanded view.
					Hide(m_viewExtendedQab, false);

					m_viewExtendedQab = qabView;
					Show(m_viewExtendedQab, bAnimate);
				}
				else
				{
					Hide(qabView, false);
				}
			}
		}


		private void SetButtons(
				ArrayList<EContactActivities> lstButtons,
				ArrayList<ImageButton> lstImageButtons,
				IContact contact,
				View qabView)
		{
			for (ImageButton button : lstImageButtons)
			{
				// Actions are taken from the front of the list in button order; with 4 actions,
				// buttons 1 to 4 show and 5 and 6 are hidden with a null tag, and actions beyond
				// six are not shown.
				if (lstButtons.size() > 0)
				{
					EContactActivities eButton = lstButtons.remove(0);
					button.setTag(eButton);
					button.setVisibility(View.VISIBLE);

					EActivityType eType = GetActivityEnumFromButton(eButton);
					boolean bHasActivity = CActivityList.Instance().HasOngoingActivity(contact, eType);
					// The video button also shows as active while a live video stream with the
					// contact is ongoing.
					if (eType == EActivityType.eAT_VIDEO_CALL
							&& !bHasActivity)
					{
						bHasActivity = CActivityList.Instance().HasOngoingActivity(contact, EActivityType.eAT_LIVE_VIDEO_STREAM);
					}
					button.setImageResource(GetContactActivitiesImageId(eButton, bHasActivity));
				}
				else
				{
					button.setTag(null);
					button.setVisibility(View.GONE);
				}
			}
		}

		private EActivityType GetActivityEnumFromButton(
				EContactActivities eButtonId)
		{
			// Actions with no matching case leave the type null.
			EActivityType eType = null;
			if (eButtonId != null)
			{
				switch (eButtonId)
				{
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
				}
			}

			return eType;
		}

		private int GetContactActivitiesImageId(
				EContactActivities eButton,
				boolean bActive)
		{
			// Stays 0 when no case matches the action.
			int nImageId = 0;

			if (eButton != null)
			{
				switch (eButton)
				{
					case eACTIVITY_VOICE_CALL:
					case eACTIVITY_GROUP_VOICE:
						// Voice actions use cellular icons when native calls are in use and the
						// app's own call icons otherwise.
						if (CNativeCallHandler.ShouldUseNativeCall())
                        {
                            nImageId = bActive ? R.drawable.cellular_active : R.drawable.cellular_inactive;
                        }
                        else
                        {
                            nImageId = bActive ? R.drawable.call_active : R.drawable.call_inactive;
                        }
						break;

					case eACTIVITY_CHAT:
						nImageId = bActive ? R.drawable.im_active : R.drawable.im_inactive;
						break;

					case eACTIVITY_VIDEO_CALL:
					case eACTIVITY_GROUP_VIDEO:
						nImageId = bActive ? R.drawable.videocall_active : R.drawable.videocall_inactive;
						break;

					case eACTIVITY_FILE_SHARE:
						nImageId = bActive ? R.drawable.fileshare_active : R.drawable.fileshare_inactive;
						break;

					case eACTIVITY_INFO:
						nImageId = bActive ? R.drawable.info_active : R.drawable.info_inactive;
						break;

					case eACTIVITY_GROUP_INFO:
						nImageId = bActive ? R.drawable.im_list : R.drawable.im_list;
						break;

					case eACTIVITY_COME_ONLINE:
					case eACTIVITY_INVITE:
						nImageId = bActive ? R.drawable.invite_active : R.drawable.invite_inactive;
						break;

					case eACTIVITY_DATA_COLLABORATION:
						nImageId = bActive ? R.drawable.dc_active : R.drawable.dc_inactive;
						break;

				}
			}

			return nImageId;
		}


		private void EvQuickAccessBarButtonClicked(
				EContactActivities eButton,
				IContact contact)
		{
			// Same routing as other clicks: the explicit listener first, then the hosting
			// activity.
			if (CFragContactListSphere.this.m_contactListMgr != null)
			{
				CFragContactListSphere.this.m_contactListMgr.EvContactClicked(contact.GetId(), eButton);
			}
			else if (getActivity() instanceof IFragContactListMgr)
			{
				((IFragContactListMgr)getActivity()).EvContactClicked(contact.GetId(), eButton);
			}
		}


		private void Show(
				final View view,
				boolean bAnimate)
		{
			// Does nothing if the view is already visible; the animated path grows the bar
			// vertically from zero over 250 ms.
			if ((view != null)
					&& (view.getVisibility() != View.VISIBLE))
			{
				if (bAnimate)
				{
					view.clearAnimation();
					// Kept invisible until the animation starts, then made visible in
					// onAnimationStart.
					view.setVisibility(View.INVISIBLE);
					ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
					scaleAnimation.setDuration(250);
					scaleAnimation.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart(
								Animation animation)
						{
							view.setVisibility(View.VISIBLE);
						}


						@Override
						public void onAnimationRepeat(
								Animation animation)
						{

						}


						@Override
						public void onAnimationEnd(
								Animation animation)
						{

						}
					});
					view.startAnimation(scaleAnimation);
				}
				else
				{
					view.setVisibility(View.VISIBLE);
				}
			}
		}


		private void Hide(
				final View view,
				boolean bAnimate)
		{
			// Does nothing if the view is already gone; the animated path shrinks the bar
			// vertically over 250 ms.
			if ((view != null)
					&& (view.getVisibility() != View.GONE))
			{
				if (bAnimate)
				{
					view.clearAnimation();
					ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
					scaleAnimation.setDuration(250);
					scaleAnimation.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart(
								Animation animation)
						{

						}


						@Override
						public void onAnimationRepeat(
								Animation animation)
						{

						}


						@Override
						public void onAnimationEnd(
								Animation animation)
						{
							// Setting GONE only at the end lets the shrink play before the row
							// gives up the space.
							view.setVisibility(View.GONE);
						}
					});
					view.startAnimation(scaleAnimation);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
			}
		}
	}
}
