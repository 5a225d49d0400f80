package com.garderix.m5f.Common.Contacts;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Contacts.IContact.EAttributeType;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.Iterator;
import java.util.Locale;

/**
 * Contacts list - Adapter for the list view manager
 */
public abstract class CContactsAdapterManager implements CQueryContactsRequest.IAsyncQueryResult
{
	// *************
	// Definitions
	// *************

	/**
	 * Contact list mode
	 */
	public enum EMode
	{
		/**
		 * Default mode: the mood text and the presence image are shown on the right side of each
		 * row.
		 */
		eNORMAL,
		/** Checkbox beside each contact name used to select multiple contacts */
		eCHECKBOX,
		/** For GSM call caller ID display */
		eGSM_CALL_CALLERID,
	}
	
	/**
	 * Listener to viewer property
	 */
	public interface IContactAdapterManagerSearchListener
	{
		/** Contact database search begun */
		void EvContactSearchBegun();
		/** Contact database search ended */
		void EvContactSearchEnded();
	}
	
	
	/**
	 * Informations and feedbacks required by the viewer
	 */
	public interface IContactsAdapterManagerManager
	{
		/**
		 * Get the calling activity to display the contacts
		 * @return The activity that needs to display the contacts
		 */
		Activity GetActivity();

		/**
		 * The main list view where to display the contact list
		 * @return The main list view
		 */
		ListView GetListView();
		
		/**
		 * Get observer to manage contact avatar click action
		 * @return Observer to manage contact avatar click action
		 */
		IAvatarClickObserver GetAvatarClickObserver();
		
		/**
		 * Get the current search pattern applied on the contact list
		 * @return The current search pattern applied on the contact list
		 */
		String GetSearchPattern();
	}

	/**
	 * Listener to avatar click
	 */
	public interface IAvatarClickObserver
	{
		/**
		 * Called just after the contact view avatar is created.  It can be use to set contact specific listener
		 * @param avatarView Avatar view created
		 * @param contact Contact associated to this avatar view
		 */
		public void EvAvatarCreated(View avatarView, IContact contact);
		/**
		 * Called when user clicked on the contact view avatar
		 * 
		 * @param avatarView
		 * @param contact Contact associated to this avatar view
		 */
		public void EvAvatarClick(View avatarView, IContact contact);
	}

	/**
	 * Listener interface that will be notified when the contact list changed
	 */
	public interface IContactListChangeListener
	{
		/**
		 * Contact list changed (called after contact list is reloaded and set into the listview)
		 */
		public abstract void OnContactListChanged();
	}

	/**
	 * Listener to avatar click
	 */
	private static class CAvatarClickedListener implements View.OnClickListener
	{
		/**
		 * The contact and observer are fixed when the row is bound, so a recycled row gets a new
		 * listener for its current contact.
		 */
		final IContact m_contact;
		final IAvatarClickObserver m_avatarClientListener;
		final View m_view;
		
		public CAvatarClickedListener(View v, IContact contact, IAvatarClickObserver observer)
		{
			m_contact = contact;
			m_avatarClientListener = observer;
			m_view = v;
		}
		
		/**
		 * Called when user clicked on the contact view avatar
		 * 
		 * @param v
		 */
		@Override
		public void onClick(View v)
		{
			// Reports the whole row view given at construction, not the clicked image view v.
			m_avatarClientListener.EvAvatarClick(m_view, m_contact);
		}
	}

	// *************
	// Methods
	// *************

	/**
	 * Create class instance
	 * 
	 * @param manager
	 * 
	 */
	protected CContactsAdapterManager(IContactsAdapterManagerManager manager)
	{
		this.m_manager = manager;
		this.m_lstContactSearchListener = new CObserverManager<IContactAdapterManagerSearchListener>();
	}

	/**
	 * Observe contact search
	 * 
	 * @param listener
	 *            Listener instance to add
	 */
	public void AddContactSearchListener(IContactAdapterManagerSearchListener listener)
	{
		this.m_lstContactSearchListener.Add(listener);
	}

	/**
	 * Unobserve contact search
	 * 
	 * @param listener
	 *            Listener instance to remove
	 */
	public void RemoveContactSearchListener(IContactAdapterManagerSearchListener listener)
	{
		this.m_lstContactSearchListener.Remove(listener);
	}

	/**
	 * Notify listeners that a search into the contact database just begun
	 */
	public void NotifyListenerContactSearchBegun()
	{
		// Null entries in the observer list are skipped rather than called.
		Iterator<IContactAdapterManagerSearchListener> listeners = this.m_lstContactSearchListener.iterator();

		while(listeners.hasNext())
		{
			IContactAdapterManagerSearchListener listener = listeners.next();
			if(listener != null)
				listener.EvContactSearchBegun();
		}
	}

	/**
	 * Notify listeners that a search into the contact database just ended
	 */
	public void NotifyListenerContactSearchEnded()
	{
		Iterator<IContactAdapterManagerSearchListener> listeners = this.m_lstContactSearchListener.iterator();

		while(listeners.hasNext())
		{
			IContactAdapterManagerSearchListener listener = listeners.next();
			if(listener != null)
				listener.EvContactSearchEnded();
		}
	}

	/**
	 * Gets the position of the given contact, based on its contact id.
	 * 
	 * Can be overridden by each adapter manager.
	 * 
	 * @param contactId
	 *            looked contact id.
	 * @return position of the contact item.
	 */
	public int GetPositionOfContactId(CContactId contactId)
	{
		// Stays -1 when no row matches. A match needs both the id and the type to be equal. This
		// is a linear scan with one GetContactIdFromPosition call per row. A cursor must already
		// have been applied so that m_contactListAdapter exists, and contactId must not be null.
		int nResult = -1;
		int nItem = 0;

		// browse trough the contacts
		for(nItem = 0; nItem < this.m_contactListAdapter.getCount(); nItem++)
		{
			// get contactId for this item
			CContactId tmpContactId = this.GetContactIdFromPosition(nItem);

			if((tmpContactId != null) && (tmpContactId.GetId() == contactId.GetId())
				&& (tmpContactId.GetType() == contactId.GetType()))
			{
				// we are on the good position, save the index and break
				nResult = nItem;
				break;
			}
		}

		return nResult;
	}
	
	/**
	 * Set new listener of the contact list.
	 * 
	 * @param contactListChangeListener
	 *            The listener
	 */
	public void SetContactListChangeListener(IContactListChangeListener contactListChangeListener)
	{
		this.m_contactListChangeListener = contactListChangeListener;
		return;
	}

	/**
	 * Notify the contact list that its dataset has changed and needs to be reloaded and notify the contact list change listener
	 */
	public void NotifyDataSetChanged()
	{
		// Without an adapter nothing is refreshed, and the change listener is not called either.
		if(this.m_contactListAdapter != null)
		{
			this.m_contactListAdapter.notifyDataSetChanged();
			if(this.m_contactListChangeListener != null)
			{
				this.m_contactListChangeListener.OnContactListChanged();
			}
		}
	}

	/**
	 * User requested to change contact group, so cancel search if required
	 */
	public void EvBeforeContactGroupChange()
	{
		CTrace.Entry(this, "EvBeforeContactGroupChange");
		
		// A directory search can only be running in global mode, so it is canceled only then. The
		// flag is reset in both cases.
		if(this.m_bGlobalSearch)
		{
			CDirectorySearchContactManager.Instance().CancelDirectorySearch();
		}
		this.m_bGlobalSearch = false;
		
		CTrace.Exit(this, "EvBeforeContactGroupChange");
	}

	/**
	 * User has cleared the search pattern, so return to default filter group
	 */
	public void EvSearchPatternCleared()
	{
		CTrace.Entry(this, "EvSearchPatternCleared");
		
		if(this.m_bGlobalSearch)
		{
			CDirectorySearchContactManager.Instance().CancelDirectorySearch();
		}
		this.m_bGlobalSearch = false;
		this.LoadContactsList();
		
		CTrace.Exit(this, "EvSearchPatternCleared");
	}

	/**
	 * User is typing a search pattern, so refresh contact list
	 */
	public void EvSearchPatternChanged()
	{
		// Typing returns to a local search, and the list is reloaded with the new pattern.
		this.m_bGlobalSearch = false;
		this.LoadContactsList();
	}
	
	/**
	 * Determine if user can request a global (over the phone) search for contacts
	 * 
	 * @return if the user can request a global (over the phone) search for contacts
	 */
	public boolean CanDoGlobalSearch()
	{
		// The base class never offers a global search. A subclass returns true to make
		// EvGlobalSearchRequested available.
		return false;
	}
	
	/**
	 * Global directory search requested for contacts
	 */
	public void EvGlobalSearchRequested()
	{
		CTrace.Entry(this, "EvGlobalSearchRequested");
		
		// Set before the reload below so that the reload already runs with the global flag on.
		this.m_bGlobalSearch = true;
		
		String strSearchPattern = m_manager.GetSearchPattern();
		// Every '%' is removed before the directory search, e.g. "ab%" becomes "ab".
		// GetSearchPattern must not return null here.
		strSearchPattern = strSearchPattern.replace("%", "");
		CDirectorySearchContactManager.Instance().RequestDirectorySearch(strSearchPattern);

		// refresh contact list
		this.LoadContactsList();
		
		CTrace.Exit(this, "EvGlobalSearchRequested");
	}

	/**
	 * Load the contacts list and sync to the given list view.
	 */
	public void LoadContactsList()
	{
		// Nothing is loaded unless both an activity and a list view are available; the other cases
		// are only traced.
		if(this.m_manager.GetActivity() != null)
		{
			if(this.m_manager.GetListView() != null)
			{
				// Replacing m_currentSearchQuery below means any late event from the old request
				// fails the identity checks in the EvQuery handlers. The cursor returned directly
				// by QueryContacts is shown at once, and later results of the same request replace
				// it.
				if(this.m_currentSearchQuery != null)
				{
					// cancel current pending query (this does not guarantee the search will be canceled!)
					this.GetDatabase().CancelQueryContacts(this.m_currentSearchQuery);							
				}
					
				// get a new search query and wait for it's completion
				this.m_currentSearchQuery = this.GetSearchQuery();
				// query the contacts
				this.SetContactsCursor(this.GetDatabase().QueryContacts(this.m_currentSearchQuery));
			}
			else
			{
				CTrace.L2(this, "LoadContactsList-GetListView return null.");
			}
		}
		else
		{
			CTrace.L2(this, "LoadContactsList-GetActivity return null.");
		}
	}

	/**
	 * Get a query request object for contact query
	 * 
	 * @return get a query request object for contact query
	 */
	public CQueryContactsRequest GetSearchQuery()
	{
		// Each load gets its own request object, because the EvQuery handlers match requests by
		// reference.
		return new CQueryContactsRequest(this.m_manager.GetSearchPattern());
	}

	/**
	 * Define if the contact list should be displayed with checkbox
	 * 
	 * @param eMode
	 *            new context
	 */
	public void SetMode(EMode eMode)
	{
		// The list is redrawn only when the mode actually changes.
		if(this.m_eMode != eMode)
		{
			this.m_eMode = eMode;

			// refresh contact list
			this.NotifyDataSetChanged();
		}
		return;
	}
	
	// ****************
	// IAsyncQueryResult interface
	// ****************

	/**
	 * A query has been enqueued and is to be processed
	 */
	@Override
	public void EvQueryStarted(CQueryContactsRequest searchQuery)
	{
		// Only the current request counts. m_bSearchInProgress ensures one Begun is sent per
		// Ended, even if events repeat.
		if(this.m_currentSearchQuery == searchQuery)
		{
			// notify that the database has just started a new contact search
			if(this.m_bSearchInProgress == false)
			{
				// do it only if we haven't already called it
				this.m_bSearchInProgress = true;
				this.NotifyListenerContactSearchBegun();
			}
		}
	}

	/**
	 * Results are now available
	 */
	@Override
	public void EvQueryResult(CQueryContactsRequest searchQuery, CContactCursorWrapper contactWrapper)
	{
		// A cursor from a superseded request is closed here because nothing else holds it. The
		// current one is handed to SetContactsCursor, which keeps it.
		if(this.m_currentSearchQuery == searchQuery)
		{
			// inject results into the list
			this.SetContactsCursor(contactWrapper);
		}
		else
		{
			// we do not need this cursor
			contactWrapper.close();
		}
	}

	/**
	 * A query has complete the search
	 */
	@Override
	public void EvQueryEnded(CQueryContactsRequest searchQuery)
	{
		// Sends Ended only for the current request and only after a matching Begun.
		if(this.m_currentSearchQuery == searchQuery)
		{
			// notify that the database is done searching for contacts
			if(this.m_bSearchInProgress == true)
			{
				// do it only if we haven't already called it
				this.m_bSearchInProgress = false;
				this.NotifyListenerContactSearchEnded();
			}
		}
	}
	
	/**
	 * Update the given view with the corresponding contact
	 * 
	 * @param contactView
	 *            View to update
	 * @param contact
	 *            Contact to display in the view
	 */
	public static void PopulateContactView(View contactView, IContact contact)
	{
		PopulateContactView(contactView, contact, EMode.eNORMAL, false, null, null, null, false);
	}
	
	/**
	 * Update the given view with the corresponding contact
	 * 
	 * @param contactView
	 *            View to update
	 * @param contact
	 *            Contact to display in the view
	 * @param bEditionMode
	 *            Contact view for edition
	 */
	public static void PopulateContactView(View contactView, IContact contact, boolean bEditionMode)
	{
		PopulateContactView(contactView, contact, EMode.eNORMAL, false, null, null, null, bEditionMode);
	}
	
	/**
	 * Update the given view with the corresponding contact
	 * 
	 * @param contactView
	 *            View to update
	 * @param contact
	 *            Contact to display in the view
	 * @param eMode
	 *            Determine which kind of list we want to update with the contact (normal, multi-selection with checkbox, extra content)
	 * @param bChecked
	 *            When in eCHECKBOX select mode, this parameter defines if the checkbox is checked or not.
	 * @param contactsAdapterManagerManager
	 *            Manager providing the list informations
	 * @param strOverridingMood
	 *            Override the displayed mood text for contact in this view. Set this parameter to null to keep contact normal mood.
	 * @param avatarClientListener
	 *            Listener to react to avatar click
	 */
	public static void PopulateContactView(View contactView, IContact contact, EMode eMode, boolean bChecked, IContactsAdapterManagerManager contactsAdapterManagerManager,
											String strOverridingMood, IAvatarClickObserver avatarClientListener)
	{
		PopulateContactView(contactView, contact, eMode, bChecked, contactsAdapterManagerManager, strOverridingMood, avatarClientListener, false);
	}

	/**
	 * Update the given view with the corresponding contact
	 * 
	 * @param contactView
	 *            View to update
	 * @param contact
	 *            Contact to display in the view
	 * @param eMode
	 *            Determine which kind of list we want to update with the contact (normal, multi-selection with checkbox, extra content)
	 * @param bChecked
	 *            When in eCHECKBOX select mode, this parameter defines if the checkbox is checked or not.
	 * @param contactsAdapterManagerManager
	 *            Manager providing the list informations
	 * @param strOverridingMood
	 *            Override the displayed mood text for contact in this view. Set this parameter to null to keep contact normal mood.
	 * @param avatarClientListener
	 *            Listener to react to avatar click
	 * @param bEditionMode
	 *            Contact view for edition
	 */
	public static void PopulateContactView(View contactView, IContact contact, EMode eMode, boolean bChecked, IContactsAdapterManagerManager contactsAdapterManagerManager,
											String strOverridingMood, IAvatarClickObserver avatarClientListener, boolean bEditionMode)
	{
		// The list recycles rows, so every branch sets both the content and the visibility of the
		// views it touches. Outside RCS edition mode, the mood text, right side panel, presence
		// image and composing bubble are used without a null check, so the layout must contain
		// them.
		ImageView imgContact = null;
		ImageView imgContactPresence = null;
		TextView txtDisplayName = null;
		TextView txtMood = null;
		EditText txtFirstNameEdit = null;
		EditText txtLastNameEdit = null;
		LinearLayout llRightSide = null;

		// we receive a ghost contact and nothing to update
		if((contact == null) || (contactView == null))
		{
			// header contact view
			// return ASAP
			if(contactView == null)
			{
				CTrace.L2(CContactsAdapterManager.class, "PopulateContactView()-Invalid view!");
			}
			// A null contact leaves the view untouched; only a null view is traced.
			return;
		}

		// image contact
		if((imgContact = (ImageView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_imgContact)) != null)
		{
			imgContact.setImageBitmap(contact.GetPhoto());
			
			// Set listener
			if(avatarClientListener != null)
			{
				imgContact.setOnClickListener(new CAvatarClickedListener(contactView, contact, avatarClientListener));
			}
		}
		
		// Display text as per mode
		if(bEditionMode && CDefinesList.Instance().IsRcsEdition())
		{
			// display name
			if((txtDisplayName = (TextView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)) != null)
			{
				txtDisplayName.setVisibility(View.GONE);
			}
			
			// mood
			if((txtMood = (TextView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtMood)) != null)
			{
				txtMood.setVisibility(View.GONE);
			}
			
			// first name edit
			if((txtFirstNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtFirstNameEdit)) != null)
			{
				String strContactFirstName = contact.GetAttribute(EAttributeType.eNAME_FIRST);
				if(strContactFirstName != null && strContactFirstName.length() > 0)
					txtFirstNameEdit.setText(strContactFirstName);
					
				txtFirstNameEdit.setVisibility(View.VISIBLE);
			}
			
			// last name edit
			if((txtLastNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtLastNameEdit)) != null)
			{
				String strContactLastName = contact.GetAttribute(EAttributeType.eNAME_LAST);
				if(strContactLastName != null && strContactLastName.length() > 0)
					txtLastNameEdit.setText(strContactLastName);
				
				txtLastNameEdit.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// display name
			if((txtDisplayName = (TextView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)) != null)
			{
				CContactsAdapterManager.PopulateContactNameView(txtDisplayName, contact);
				txtDisplayName.setVisibility(View.VISIBLE);
			}
	
			// mood
			txtMood = (TextView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtMood);
			// keep the layout mood color so that normal mode can restore it on a recycled row
			if(txtMood.getTag(R.id.cfragcontactlist_listview_contact_txtMood) == null)
				txtMood.setTag(R.id.cfragcontactlist_listview_contact_txtMood, txtMood.getTextColors());

			// update mood in normal or checkbox list mode
			String strMoodDisplayed = null;
			
			// Checkbox mode shows the main phone number in place of the mood.
			if(eMode == EMode.eCHECKBOX)
			{
				strMoodDisplayed = contact.GetDisplayMainPhoneNumber();
				txtMood.setTextColor(CAppSfone.Instance().getResources().getColor(R.color.light_grey));	
			}
			else if(eMode == EMode.eGSM_CALL_CALLERID)
			{
				// Caller ID mode sets no mood text, so the line is hidden unless strOverridingMood
				// is given.
				txtMood.setTextColor(CAppSfone.Instance().getResources().getColor(R.color.black));
			}
			else
			{
				strMoodDisplayed = contact.GetAttribute(EAttributeType.eOTHER_MOOD);
				txtMood.setTextColor((ColorStateList)txtMood.getTag(R.id.cfragcontactlist_listview_contact_txtMood));
			}
			
			// override displayed mood text if requested
			if(strOverridingMood != null)
			{
				strMoodDisplayed = strOverridingMood;
			}
			txtMood.setText(strMoodDisplayed);
			// The mood is hidden only on null; an empty string keeps the view visible.
			txtMood.setVisibility(strMoodDisplayed != null ? View.VISIBLE : View.GONE);
			
			// first name edit
			if((txtFirstNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtFirstNameEdit)) != null)
			{
				txtFirstNameEdit.setVisibility(View.GONE);
			}
			
			// last name edit
			if((txtLastNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtLastNameEdit)) != null)
			{
				txtLastNameEdit.setVisibility(View.GONE);
			}
		}
		
		// right side of the contact item
		llRightSide = (LinearLayout)contactView.findViewById(R.id.cfragcontactlist_listview_contact_llRightSide);
		llRightSide.setVisibility(View.VISIBLE);

		// update the right panel (checkbox, presence, etc)
		if(eMode == EMode.eCHECKBOX)
		{
			// In checkbox mode the presence image view shows the check state instead of presence.
			imgContactPresence = (ImageView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_imgPresence);
			if(bChecked)
			{
				imgContactPresence.setImageResource(R.drawable.check_active);
			}
			else
			{
				imgContactPresence.setImageResource(R.drawable.check_passive);
			}
		}
		else
		{
			// presence
			imgContactPresence = (ImageView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_imgPresence);

			Bitmap contactImage;
			// The logged-in contact gets its image from CPresenceManager; every other contact
			// supplies its own.
			if(contact instanceof CLoggedInContact)
				contactImage = CPresenceManager.GetPresenceImage(contact.GetPresenceState(), contact);
			else 
				contactImage = contact.GetPresenceStateImage();

			imgContactPresence.setImageBitmap(contactImage);
		}

		// IS COMPOSING
		imgContactPresence = (ImageView)contactView.findViewById(R.id.cfragcontactlist_listview_contact_imgComposingBubble);
		// INVISIBLE rather than GONE keeps the bubble's space, so the row does not shift when
		// typing starts or stops.
		imgContactPresence.setVisibility(contact.IsTyping() ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Set the contact header is HTML
	 *
	 * @param txtName TextView Element
	 * @param contact Contact need populate
	 */
	public static void PopulateContactNameView(TextView txtName, IContact contact)
	{
		// RCS edition builds an upper-cased name from the account or from the first and last
		// names. Other editions show the display name attribute as is.
		String strDisplayName = "";
		boolean bConstituedName = false;

		if(CDefinesList.Instance().IsRcsEdition())
		{
			// self contact
			if(contact instanceof CLoggedInContact)
			{
				CSFoneAccountSettings pAccountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

				// The account display name is used only when no presence XCAP root URL is set and
				// the name is not empty. Otherwise the self contact falls back to first and last
				// names.
				if((pAccountSettings != null) && pAccountSettings.GetPresenceXcapUrlRoot().IsEmpty() && !pAccountSettings.GetDisplayName().IsEmpty())
				{
					strDisplayName = pAccountSettings.GetDisplayName().toString().toUpperCase(Locale.getDefault());
				}
			}

			// contact or no SDK name
			if(strDisplayName.isEmpty())
			{
				// set first and last name as contact name
				String strFirstName = contact.GetAttribute(EAttributeType.eNAME_FIRST);
				String strLastName = contact.GetAttribute(EAttributeType.eNAME_LAST);
				// Example: first name "ab" and last name "cd" give "AB <b>CD</b>". With only a
				// first name the result is "AB " with a trailing space, shown as plain text.
				if(strFirstName != null && !strFirstName.isEmpty())
					strDisplayName = strDisplayName + strFirstName.toUpperCase(Locale.getDefault()) + " ";
				if(strLastName != null && !strLastName.isEmpty())
				{
					strDisplayName = strDisplayName + "<b>" + strLastName.toUpperCase(Locale.getDefault()) + "</b>";
					bConstituedName = true;
				}
			}
		}
		else
		{
			strDisplayName = contact.GetAttribute(EAttributeType.eNAME_DISPLAY);
		}
		
		// HTML is parsed only when a last name was added. Spaces become &nbsp; so they survive
		// parsing and the name does not wrap between words, e.g. "AB&nbsp;<b>CD</b>". Upper-casing
		// uses the device default locale.
		if(bConstituedName)
			txtName.setText(Html.fromHtml(strDisplayName.replace(" ", "&nbsp;"))); 
		else
			txtName.setText(strDisplayName); 
		
		// The presence state must not be null, since a switch on a null enum throws a
		// NullPointerException.
		txtName.setTextColor(GetPresenceTextColor(contact.GetPresenceState()));
	}
	
	/**
	 * Save items changed in the given view into the given contact
	 * 
	 * @param contactView
	 *            View to update
	 * @param contact
	 *            Contact to update with items into the view
	 */
	public static void SaveContactItemsFromView(View contactView, IContact contact)
	{

		// A field missing from the layout leaves that attribute alone. A present but empty field
		// passes an empty string to SetAttribute.
		EditText txtFirstNameEdit = null;
		EditText txtLastNameEdit = null;
		
		// first name edit
		if((txtFirstNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtFirstNameEdit)) != null)
		{
			contact.SetAttribute(EAttributeType.eNAME_FIRST, txtFirstNameEdit.getText().toString());
		}
		
		// last name edit
		if((txtLastNameEdit = (EditText)contactView.findViewById(R.id.cfragcontactlist_listview_contact_txtLastNameEdit)) != null)
		{
			contact.SetAttribute(EAttributeType.eNAME_LAST, txtLastNameEdit.getText().toString());
		}
	}

	/**
	 * Changes display list content
	 * 
	 * @param contactWrapper
	 *            Contact cursor to display
	 */
	protected void SetContactsCursor(CContactCursorWrapper contactWrapper)
	{
		if(this.m_manager.GetActivity() != null)
		{
			if(this.m_manager.GetListView() != null)
			{
				// The activity stops managing the old cursor so that only the current one follows
				// the activity lifecycle.
				if(this.m_contactsCursor != null)
				{
					// stop managing to allow screen rotation for old cursor
					this.m_manager.GetActivity().stopManagingCursor(this.m_contactsCursor);
				}
				// assign the new cursor
				this.m_contactsCursor = contactWrapper;
				
				this.m_manager.GetActivity().startManagingCursor(this.m_contactsCursor);
				
				// m_contactsCursor must be assigned before the first adapter is built, because the
				// CContactAdapter constructor reads it. Later cursors go through changeCursor,
				// which updates the alphabet indexer first, and CursorAdapter.changeCursor closes
				// the previous cursor.
				if(this.m_contactListAdapter == null)
				{
					// create the new contact adapter
					this.m_contactListAdapter = new CContactAdapter();
				}
				else
				{
					// set the new cursor into the adapter
					this.m_contactListAdapter.changeCursor(this.m_contactsCursor);
				}
				// apply the new content for the list view
				this.m_manager.GetListView().setAdapter(this.m_contactListAdapter);
				// Turning fast scroll off and on again makes the list rebuild its section overlay
				// from the new adapter.
				this.m_manager.GetListView().setFastScrollEnabled(false); // force reset...
				this.m_manager.GetListView().setFastScrollEnabled(true);
	
				// Called on every cursor change, including later results of the current query.
				if(this.m_contactListChangeListener != null)
				{
					this.m_contactListChangeListener.OnContactListChanged();
				}
			}
			else
			{
				CTrace.L2(this, "SetContactsCursor-GetListView return null.");
			}
		}
		else
		{
			CTrace.L2(this, "SetContactsCursor-GetActivity return null.");
		}
		return;
	}

	/**
	 * Get the text color matching the given presence state
	 * 
	 * @param eState
	 *            Presence state of the contact
	 * @return The text color to use
	 */
	private static ColorStateList GetPresenceTextColor(EPresenceState eState)
	{
		ColorStateList color;

		// Online-like states share one color, pending and offline share another, and any other
		// state gets the third.
		switch(eState)
		{
			case eONLINE:
			case eAWAY:
			case eBUSY:
			case eDO_NOT_DISTURB:
			case eUNAVAILABLE:
				color = CAppSfone.Instance().getResources().getColorStateList(R.color.CACTCONTACTS_ONLINE);
				break;
			case ePENDING:
			case eOFFLINE:
				color = CAppSfone.Instance().getResources().getColorStateList(R.color.CACTCONTACTS_OFFLINE);
				break;
			default:
				color = CAppSfone.Instance().getResources().getColorStateList(R.color.CACTCONTACTS_NONSPHERE);
				break;
		}
		return color;
	}

	/**
	 * Get the contact ID from a given position
	 * 
	 * @param position
	 *            The position of the contact in the list
	 * 
	 * @return The contact ID
	 */
	public abstract CContactId GetContactIdFromPosition(int position);

	/**
	 * Get the contacts database
	 * 
	 * @return The contacts database
	 */
	protected abstract CDatabaseContacts GetDatabase();

	/**
	 * Get the section indexer to provide the sections in the contact list
	 * 
	 * @return The section indexer
	 */
	protected abstract SectionIndexer GetSectionIndexer();

	/**
	 * Call when calling activity is paused
	 */
	public abstract void Pause();

	/**
	 * Resume call when calling activity is resumed
	 */
	public abstract void Resume();

	/**
	 * Call when the adapter is no more used
	 */
	public abstract void Release();

	// *************
	// Properties
	// *************

	/**
	 * Contact list view
	 */
	protected final IContactsAdapterManagerManager m_manager;

	/**
	 * Search a propagation on contact, customize by application
	 */
	private CObserverManager<IContactAdapterManagerSearchListener>	m_lstContactSearchListener;

	/**
	 * Current adapter for the viewer contact list
	 */
	protected CContactAdapter				m_contactListAdapter;

	/**
	 * The current list of contacts to display
	 */
	protected CContactCursorWrapper			m_contactsCursor;
	
	/**
	 * The current contact query, null if no contact was searched or the search was canceled
	 */
	protected CQueryContactsRequest			m_currentSearchQuery;

	/**
	 * View mode (switch to checkbox for multiple selection)
	 */
	protected EMode							m_eMode = EMode.eNORMAL;
	protected boolean 						m_bSearchInProgress = false;
	protected boolean						m_bGlobalSearch = false;

	/**
	 * Registered listener that will be notified when the contact list changed
	 */
	protected IContactListChangeListener	m_contactListChangeListener;

	/**
	 * Contact adapter to manage display
	 */
	class CContactAdapter extends SimpleCursorAdapter implements SectionIndexer
	{
		/**
		 * General adapter constructor
		 */
		public CContactAdapter()
		{
			// The from/to arrays are empty, so no column is bound automatically and getView fills
			// each row by hand. The m_indexer field initializer runs after this super call
			// returns, once per adapter.
			super(CContactsAdapterManager.this.m_manager.GetActivity(), R.layout.cfragcontactlist_listview_contact, CContactsAdapterManager.this.m_contactsCursor,
					new String[] {	}, new int[] {	});
		}
		
		/**
		 * Provides the sections in the contact list
		 */
		private final SectionIndexer	m_indexer	= CContactsAdapterManager.this.GetSectionIndexer();

		/**
		 * header definition
		 */
		private final static int	m_nTYPE_HEADER= 1;
		/**
		 * Type values must stay within 0 to m_nTYPE_COUNT - 1, as the list view requires.
		 */
		private final static int	m_nTYPE_NORMAL = 0;

		private final static int	m_nTYPE_COUNT = 2;

		/**
		 * Get the type of view that will be created by getView
		 * @return Return either m_nTYPE_HEADER or m_nTYPE_NORMAL
		 */
		@Override
		public int getItemViewType(int nPosition)
		{
			// Must reach the same decision as getView, because the list view recycles rows by this
			// type and would otherwise hand back a row with the wrong layout. A row is a header
			// when it is the first position of its section. A null in cursor column 1 never starts
			// a section. This moves the shared cursor.
			int nResult = m_nTYPE_NORMAL;
			String curName;
			int nIndexStart;

			//	get system's object (firstLetterIndexer) on the position
			CContactsAdapterManager.this.m_contactsCursor.moveToPosition(nPosition);

			curName = CContactsAdapterManager.this.m_contactsCursor.getString(1);

			if(curName != null)
			{
				//	get the position where the specific section begins
				nIndexStart = this.m_indexer.getPositionForSection(this.m_indexer.getSectionForPosition(nPosition));

				//	it's the first
				if(nPosition == nIndexStart)
					nResult = m_nTYPE_HEADER;
			}
			return nResult;
		}

		/**
		 * Return the count of view type for this adapter (called 1 time to display the list view)
		 * @return 2
		 */
		@Override
		public int getViewTypeCount()
		{
			return m_nTYPE_COUNT;
		}

		@Override
		public View getView(int nPosition, View cvView, ViewGroup parent)
		{
			// A recycled cvView already has the layout for this row's type, so a view is inflated
			// only when cvView is null.
			boolean bDisplayHeader = false;
			CContactId contactId;
			IContact contact;
			String curName;
			int nIndexStart;
			
			//	get system's object (firstLetterIndexer) on the position
			CContactsAdapterManager.this.m_contactsCursor.moveToPosition(nPosition);		

			curName = CContactsAdapterManager.this.m_contactsCursor.getString(1);

			// display the letter header if this contact is the first contact starting with a new letter.
			if(curName != null)
			{
				//	get the position where the specific section begins
				nIndexStart = this.m_indexer.getPositionForSection(this.m_indexer.getSectionForPosition(nPosition));

				//	it's the first
				if(nPosition == nIndexStart)
					bDisplayHeader = true;
			}

			// create a view if there is no view to recycle
			if(cvView == null)
			{
				if(bDisplayHeader)
				{
					// Inflate the view
					cvView = CContactsAdapterManager.this.m_manager.GetActivity().getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact_with_header, null);
				}
				else
				{
					// Inflate the view
					cvView = CContactsAdapterManager.this.m_manager.GetActivity().getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact, null);
				}
			}

			// update the header content which contains the alphabet string
			if(bDisplayHeader)
			{
				TextView txtHeader = (TextView)cvView.findViewById(R.id.txtHeader);

				if(txtHeader != null)
				{
					// The header text is the section object at this row's section index, cast to
					// String, so the indexer must supply String sections.
					txtHeader.setText((String)this.m_indexer.getSections()[this.m_indexer.getSectionForPosition(nPosition)]);
				}
			}

			// get contact from cursor position
			contactId = CContactsAdapterManager.this.GetContactIdFromPosition(nPosition);
			contact = CDatabaseContacts.GetContactFromId(contactId);

			// set tag representing contact for this line
			cvView.setTag(contact);
			
			// update item data
			PopulateContactView(cvView, contact, CContactsAdapterManager.this.m_eMode, CContactsAdapterManager.this.m_manager.GetListView().isItemChecked(nPosition),
								CContactsAdapterManager.this.m_manager, null, CContactsAdapterManager.this.m_manager.GetAvatarClickObserver());

			// EvAvatarCreated runs after the row is populated, so the observer sees the final view
			// and may replace the click listener set there.
			if(CContactsAdapterManager.this.m_manager.GetAvatarClickObserver() != null)
			{
				CContactsAdapterManager.this.m_manager.GetAvatarClickObserver().EvAvatarCreated(cvView, contact);
			}

			// return the prepared item view
			return cvView;
		}

		/**
		 * Called when ListView is looking for the position where to scroll to when the user clicks on a section name in the sections list
		 * 
		 * @param nSection
		 *            Index of section selected by user
		 */
		@Override
		public int getPositionForSection(int nSection)
		{
			// Without an indexer, or when its cursor is out of range, scrolling goes to position
			// 0.
			int nPos = 0;

			if(this.m_indexer != null)
			{
				try{
					nPos = this.m_indexer.getPositionForSection(nSection);
				}
				catch(CursorIndexOutOfBoundsException e)
				{
					CTrace.L2(this, "getPositionForSection-Ignore CursorIndexOutOfBoundsException ("+e.getMessage()+")");
				}
			}
			return nPos;
		}

		/**
		 * Called when ListView is looking for the section related to the top view
		 * 
		 * @param nPos
		 *            Index of section currently the first item of the list
		 */
		@Override
		public int getSectionForPosition(int nPos)
		{
			// Without an indexer, or when its cursor is out of range, section 0 is reported.
			int nSection = 0;

			if(this.m_indexer != null)
			{
				try{
					nSection = this.m_indexer.getSectionForPosition(nPos);
				}
				catch(CursorIndexOutOfBoundsException e)
				{
					CTrace.L2(this, "getSectionForPosition-Ignore CursorIndexOutOfBoundsException ("+e.getMessage()+")");
				}
			}
			return nSection;
		}

		/**
		 * Called when the data set changed so we need the update header
		 */
		@Override
		public void changeCursor(Cursor cursor)
		{
			// update header before telling the UI
			if(this.m_indexer instanceof AlphabetIndexer)
			{
				((AlphabetIndexer)this.m_indexer).setCursor(cursor);
			}

			// notify the UI
			super.changeCursor(cursor);
		}

		/**
		 * Return the list of sections from the section indexer
		 */
		@Override
		public Object[] getSections()
		{
			return this.m_indexer.getSections();
		}
	}
}
