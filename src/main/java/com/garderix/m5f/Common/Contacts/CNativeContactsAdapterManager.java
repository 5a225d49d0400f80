/*
 * Feeds a contacts list from the device address book, or from the global-search contacts database
 * when m_bGlobalSearch is set. GetDatabase picks the source, and cursor rows become section
 * indexes and contact ids. A contacts content-provider change or a database-wide change reloads
 * the cursor through LoadContactsList, while photo, single-contact, presence, capability and
 * typing events only repaint through NotifyDataSetChanged. Resume attaches the content observer
 * and the photo, presence and native-database listeners, and Pause detaches them. The
 * search-pattern and global-search handlers add or drop the network, directory-search and
 * directory-listener registrations before the base class handles each event, and m_bResumed
 * decides whether database observers are attached at once.
 */
package com.garderix.m5f.Common.Contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract.Contacts;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CNativeContactsAdapterManager extends CContactsAdapterManager
	implements
		CContactPhotoDatabase.IContactPhotoDatabaseListener,
		CDatabaseContacts.IDatabaseObserver,
		CPresenceManager.IPresenceListener,
		CDirectorySearchContactManager.IDirectorySearchContactManagerListener
{
	public CNativeContactsAdapterManager(IContactsAdapterManagerManager manager)
	{
		super(manager);
	}

	/**
	 * Pause does not remove the directory-search listener, so in global-search mode it is removed
	 * here as an extra step.
	 */
	public void Release()
	{
		Pause();
		if (m_bGlobalSearch)
			CDirectorySearchContactManager.Instance().RemoveListener(this);
	}

	protected CDatabaseContacts GetDatabase()
	{
		return m_bGlobalSearch ? CDatabaseGlobalSearchContacts.Instance() : CDatabaseNativeContacts.Instance();
	}

	protected SectionIndexer GetSectionIndexer()
	{
		// Sections come from the display-name column of the current cursor, and that column must
		// exist or getColumnIndexOrThrow fails. The alphabet gives digits first and then uppercase
		// letters, so "Ann" falls under "A" and "7 Eleven" under "7".
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME),
				"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	/**
	 * Returns null when nPosition is outside the cursor, because moveToPosition then returns
	 * false. In global search the row yields its own id and type; otherwise the _ID column becomes
	 * a native contact id.
	 */
	public CContactId GetContactIdFromPosition(int nPosition)
	{
		CContactId contactId = null;

		if (m_contactsCursor.moveToPosition(nPosition)) {
			if (m_bGlobalSearch)
				contactId = CDatabaseGlobalSearchContacts.GetContactIdFromCursor(m_contactsCursor);
			else
				contactId = new CContactId(m_contactsCursor.getLong(m_contactsCursor.getColumnIndex(Contacts._ID)),
						CContactId.EContactType.eNATIVE);
		}

		return contactId;
	}

	public boolean CanDoGlobalSearch()
	{
		// Returns false when there is no active account, so global search needs both an account
		// and its directory search service.
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		return (accountSettings != null && accountSettings.IsDirectorySearchServiceEnabled());
	}

	public void EvBeforeContactGroupChange()
	{
		CTrace.Entry(this, "EvBeforeContactGroupChange");

		// The flag is checked before the base class handles the event, so these registrations are
		// dropped while the adapter is still in global-search mode.
		if (m_bGlobalSearch) {
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNetworkContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}

		super.EvBeforeContactGroupChange();

		CTrace.Exit(this, "EvBeforeContactGroupChange");
	}

	public void EvSearchPatternCleared()
	{
		CTrace.Entry(this, "EvSearchPatternCleared");

		if (m_bGlobalSearch) {
			// Back from global search
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNetworkContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}

		super.EvSearchPatternCleared();

		CTrace.Exit(this, "EvSearchPatternCleared");
	}

	public void EvSearchPatternChanged()
	{
		CTrace.Entry(this, "EvSearchPatternChanged");

		if (m_bGlobalSearch) {
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNetworkContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}

		super.EvSearchPatternChanged();

		CTrace.Exit(this, "EvSearchPatternChanged");
	}

	public void EvGlobalSearchRequested()
	{
		CTrace.Entry(this, "EvGlobalSearchRequested");

		// Registering only when not already in global search keeps repeated requests from adding
		// this listener twice.
		if (!m_bGlobalSearch) {
			CDirectorySearchContactManager.Instance().AddListener(this);

			// While paused, the database observers are left for Resume, which attaches them when
			// m_bGlobalSearch is set.
			if (m_bResumed) {
				// Observe the network and directory search databases while in global search mode
				CDatabaseNetworkContacts.Instance().AddObserver(this);
				CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
			}
		}

		super.EvGlobalSearchRequested();

		CTrace.Exit(this, "EvGlobalSearchRequested");
	}

	public void Pause()
	{
		// Cleared first, so a global-search request that arrives while paused does not attach
		// database observers.
		m_bResumed = false;

		CContactPhotoDatabase.Instance().RemoveListener(this);
		CDatabaseNativeContacts.Instance().RemoveObserver(this);
		CPresenceManager.Instance().RemoveListener(this);
		// Removes the same observer object that Resume registered on the contacts URI.
		m_manager.GetActivity().getContentResolver().unregisterContentObserver(m_contentObserver);

		if (m_bGlobalSearch) {
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		}
	}

	public void Resume()
	{
		m_bResumed = true;

		m_manager.GetActivity().getContentResolver()
				.registerContentObserver(Contacts.CONTENT_URI, true, m_contentObserver);
		CPresenceManager.Instance().AddListener(this);
		CDatabaseNativeContacts.Instance().AddObserver(this);
		CContactPhotoDatabase.Instance().AddListener(this);

		if (m_bGlobalSearch) {
			CDirectorySearchContactManager.Instance().AddListener(this);
			CDatabaseNetworkContacts.Instance().AddObserver(this);
			CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
		}
	}

	public CQueryContactsRequest GetSearchQuery()
	{
		// Outside global search the query is built from the manager's current search pattern, with
		// this adapter passed in; global search uses the base class query.
		return (m_bGlobalSearch) ? super.GetSearchQuery() : new CQueryContactsRequest(m_manager.GetSearchPattern(),
				this);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CContactPhotoDatabase.IContactPhotoDatabaseListener
	//
	////////////////////////////////////////////////////////////////////////////////

	public void EventContactPhotoDatabaseChanged()
	{
		// A photo change leaves the rows as they are, so the list is only redrawn.
		NotifyDataSetChanged();
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CDatabaseContacts.IDatabaseObserver
	//
	////////////////////////////////////////////////////////////////////////////////

	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		CTrace.Entry(this, "EvDatabaseChanged", database);
		// A database-wide change requeries the list, while a single contact change below only
		// redraws it.
		LoadContactsList();
		CTrace.Exit(this, "EvDatabaseChanged");
	}

	public void EvContactChanged(CContactId contactId)
	{
		CTrace.Entry(this, "EvContactChanged", contactId);
		NotifyDataSetChanged();
		CTrace.Exit(this, "EvContactChanged");
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CPresenceManager.IPresenceListener
	//
	////////////////////////////////////////////////////////////////////////////////

	public void EvActiveBuddyChanged()
	{
	}

	public void EvContactPresenceStateChanged(CContactId contactId)
	{
		boolean bRefresh = false;

		// The native list refreshes only for eNATIVE ids. Global search also refreshes for
		// eNETWORK and eVOLATILE_NETWORK ids, and any other type is ignored.
		if (m_bGlobalSearch)
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE
					|| contactId.GetType() == CContactId.EContactType.eNETWORK
					|| contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		else
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE;

		if (bRefresh)
			NotifyDataSetChanged();
	}

	public void EvContactCapabilitiesChanged(CContactId contactId)
	{
		boolean bRefresh = false;

		// Same type filter as presence changes.
		if (m_bGlobalSearch)
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE
					|| contactId.GetType() == CContactId.EContactType.eNETWORK
					|| contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		else
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE;

		if (bRefresh)
			NotifyDataSetChanged();
	}

	public void EvContactIsTypingStatusChanged(CContactId contactId)
	{
		boolean bRefresh = false;

		// Same type filter as presence changes.
		if (m_bGlobalSearch)
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE
					|| contactId.GetType() == CContactId.EContactType.eNETWORK
					|| contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		else
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE;

		if (bRefresh)
			NotifyDataSetChanged();
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CDirectorySearchContactManager.IDirectorySearchContactManagerListener
	//
	////////////////////////////////////////////////////////////////////////////////

	public void EvDirectorySearchBegun(int opqSearchId)
	{
		CTrace.Entry(this, "EvDirectorySearchBegun", opqSearchId);
		// The search id is only traced; the adapter's listener is told that a search has started.
		NotifyListenerContactSearchBegun();
		CTrace.Exit(this, "EvDirectorySearchBegun");
	}

	public void EvDirectorySearchEnded(int opqSearchId)
	{
		CTrace.Entry(this, "EvDirectorySearchEnded", opqSearchId);
		NotifyListenerContactSearchEnded();
		CTrace.Exit(this, "EvDirectorySearchEnded");
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CPrivateContentObserver
	//
	////////////////////////////////////////////////////////////////////////////////

	private class CPrivateContentObserver extends ContentObserver
	{
		public CPrivateContentObserver()
		{
			// new Handler() binds to the looper of the constructing thread, so onChange runs on
			// the thread that built the adapter.
			super(new Handler());
		}

		public boolean deliverSelfNotifications()
		{
			// Returning true also delivers changes that were flagged as self changes.
			return true;
		}

		public void onChange(boolean bSelfChange)
		{
			super.onChange(bSelfChange);
			// Any change, self-made or not, reloads the whole list.
			LoadContactsList();
		}
	}

	/**
	 * A single instance is kept so that Pause can unregister the exact object that Resume
	 * registered.
	 */
	private CPrivateContentObserver m_contentObserver = new CPrivateContentObserver();
	/**
	 * True from Resume until the next Pause.
	 */
	private boolean m_bResumed = false;
}
