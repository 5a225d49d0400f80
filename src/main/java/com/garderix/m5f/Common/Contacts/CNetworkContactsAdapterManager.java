/*
 * Feeds a contact list with network contacts, either those of one group or those matching a
 * search, and switches to the global search database when the global search flag is set. Resume
 * registers this object with the network contacts database, the photo database and the presence
 * manager, and in global search also with the native and directory search databases and the
 * directory search manager. Pause removes all of these except the directory search listener, which
 * Release removes afterwards. A database change reloads the cursor, while photo, contact and
 * presence events only redraw rows. m_bResumed records whether registrations are live, so a global
 * search request adds database observers only while resumed.
 */
package com.garderix.m5f.Common.Contacts;

import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Class to handle the display of network contacts in list.
 * Implements the gathering of contacts from the groups or by search
 */
public class CNetworkContactsAdapterManager extends CContactsAdapterManager implements CContactPhotoDatabase.IContactPhotoDatabaseListener, CDatabaseContacts.IDatabaseObserver, CPresenceManager.IPresenceListener, CDirectorySearchContactManager.IDirectorySearchContactManagerListener
{
	public CNetworkContactsAdapterManager(IContactsAdapterManagerManager manager)
	{
		super(manager);
	}

	public CNetworkContactsAdapterManager(IContactsAdapterManagerManager manager, long nGroupId)
	{
		super(manager);
		m_nGroupId = nGroupId;
	}

	/**
	 * A value of -1 means no group. GetSearchQuery builds a group-bound query for any value above
	 * -1, so group 0 still counts as a group.
	 */
	private long m_nGroupId = -1;
	/**
	 * Set by Resume and cleared by Pause, so EvGlobalSearchRequested can tell whether database
	 * observers should be added at once or left for the next Resume.
	 */
	private boolean m_bResumed = false;

	/**
	 * Releasing unregisters through Pause, and also removes the directory search listener that
	 * Pause keeps.
	 */
	public void Release()
	{
		Pause();
		if (m_bGlobalSearch)
			CDirectorySearchContactManager.Instance().RemoveListener(this);
	}
	
	// implement CContactsAdapterManager
	protected CDatabaseContacts GetDatabase()
	{
		// The cursor comes from the global search database while the global search flag is set,
		// and from the network contacts database otherwise.
		if (m_bGlobalSearch)
			return CDatabaseGlobalSearchContacts.Instance();
		else
			return CDatabaseNetworkContacts.Instance();
	}

	protected SectionIndexer GetSectionIndexer()
	{
		// Sections are the digits followed by A to Z, taken from display_name.
		// getColumnIndexOrThrow fails if the cursor lacks that column.
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow("display_name"), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	public CContactId GetContactIdFromPosition(int nPosition)
	{
		CContactId contactId = null;
		// moveToPosition returns false for an out-of-range position, so the method returns null in
		// that case.
		if (m_contactsCursor.moveToPosition(nPosition))
		{
			if (m_bGlobalSearch)
				contactId = CDatabaseGlobalSearchContacts.GetContactIdFromCursor(m_contactsCursor);
			else
			{
				// Outside global search the row id becomes an eNETWORK contact id. A cursor
				// without an _id column yields null.
				int nIndex = m_contactsCursor.getColumnIndex("_id");
				if (nIndex != -1)
					contactId = new CContactId(m_contactsCursor.getLong(nIndex), CContactId.EContactType.eNETWORK);
			}
		}
		return contactId;
	}

	public boolean CanDoGlobalSearch()
	{
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// True only when there is an active account and its directory search service is enabled.
		return (accountSettings != null && accountSettings.IsDirectorySearchServiceEnabled());
	}

	public void EvBeforeContactGroupChange()
	{
		CTrace.Entry(this, "EvBeforeContactGroupChange");
		// Global search registrations are dropped before the base handler runs.
		// EvSearchPatternCleared and EvSearchPatternChanged do the same.
		if (m_bGlobalSearch)
		{
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNativeContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvBeforeContactGroupChange();
		CTrace.Exit(this, "EvBeforeContactGroupChange");
	}

	public void EvSearchPatternCleared()
	{
		CTrace.Entry(this, "EvSearchPatternCleared");
		if (m_bGlobalSearch)
		{
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNativeContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvSearchPatternCleared();
		CTrace.Exit(this, "EvSearchPatternCleared");
	}

	public void EvSearchPatternChanged()
	{
		CTrace.Entry(this, "EvSearchPatternChanged");
		if (m_bGlobalSearch)
		{
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNativeContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvSearchPatternChanged();
		CTrace.Exit(this, "EvSearchPatternChanged");
	}

	public void EvGlobalSearchRequested()
	{
		CTrace.Entry(this, "EvGlobalSearchRequested");
		// Registration happens only when not already in global search, so a repeated request adds
		// nothing twice. The directory listener is added even while paused so begin and end events
		// still arrive. The database observers wait for Resume in that case.
		if (!m_bGlobalSearch)
		{
			CDirectorySearchContactManager.Instance().AddListener(this);
			if (m_bResumed)
			{
				CDatabaseNativeContacts.Instance().AddObserver(this);
				CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
			}
		}
		super.EvGlobalSearchRequested();
		CTrace.Exit(this, "EvGlobalSearchRequested");
	}

	public void Pause()
	{
		m_bResumed = false;

		// Removes the registrations that Resume adds.
		CPresenceManager.Instance().RemoveListener(this);
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);

		// The directory search listener stays registered here and is removed by Release or by a
		// search or group change.
		if (m_bGlobalSearch)
		{
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDatabaseNativeContacts.Instance().RemoveObserver(this);
		}
	}

	public void Resume()
	{
		m_bResumed = true;

		CDatabaseNetworkContacts.Instance().AddObserver(this);
		CContactPhotoDatabase.Instance().AddListener(this);
		CPresenceManager.Instance().AddListener(this);

		if (m_bGlobalSearch)
		{
			CDirectorySearchContactManager.Instance().AddListener(this);
			CDatabaseNativeContacts.Instance().AddObserver(this);
			CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
		}
	}

	// implement IContactPhotoDatabaseListener
	public void EventContactPhotoDatabaseChanged()
	{
		NotifyDataSetChanged();
	}

	// implement IDatabaseObserver
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		CTrace.Entry(this, "EvDatabaseChanged", database);
		// A database change re-queries the whole list rather than only redrawing it.
		LoadContactsList();
		CTrace.Exit(this, "EvDatabaseChanged");
	}

	public void EvContactChanged(CContactId contactId)
	{
		CTrace.Entry(this, "EvContactChanged", contactId);
		NotifyDataSetChanged();
		CTrace.Exit(this, "EvContactChanged");
	}

	// implement IPresenceListener
	public void EvActiveBuddyChanged()
	{
	}

	public void EvContactPresenceStateChanged(CContactId contactId)
	{
		boolean bRefresh;
		// Global search lists native, network and volatile network contacts, so a change for any
		// of these redraws. Otherwise only eNETWORK ids count: a native contact's presence change
		// redraws only in global search.
		if (m_bGlobalSearch)
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNATIVE || contactId.GetType() == CContactId.EContactType.eNETWORK || contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK);
		else
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNETWORK);
		if (bRefresh)
			NotifyDataSetChanged();
	}

	public void EvContactCapabilitiesChanged(CContactId contactId)
	{
		boolean bRefresh;
		// Same type filter as presence changes.
		if (m_bGlobalSearch)
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNATIVE || contactId.GetType() == CContactId.EContactType.eNETWORK || contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK);
		else
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNETWORK);
		if (bRefresh)
			NotifyDataSetChanged();
	}

	public void EvContactIsTypingStatusChanged(CContactId contactId)
	{
		boolean bRefresh;
		// Same type filter as presence changes.
		if (m_bGlobalSearch)
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNATIVE || contactId.GetType() == CContactId.EContactType.eNETWORK || contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK);
		else
			bRefresh = (contactId.GetType() == CContactId.EContactType.eNETWORK);
		if (bRefresh)
			NotifyDataSetChanged();
	}
	
	public CQueryContactsRequest GetSearchQuery()
	{
		// The group-bound query uses the manager's current search pattern. Without a group the
		// base query is used.
		if (m_nGroupId > -1)
		{
			return new CQueryContactsRequest(m_manager.GetSearchPattern(), m_nGroupId);
		}
		else
		{
			return super.GetSearchQuery();
		}
	}

	// implement IDirectorySearchContactManagerListener
	public void EvDirectorySearchBegun(int opqSearchId)
	{
		CTrace.Entry(this, "EvDirectorySearchBegun", opqSearchId);
		// Directory search begin and end are relayed to the list's listeners so they can show
		// search progress.
		NotifyListenerContactSearchBegun();
		CTrace.Exit(this, "EvDirectorySearchBegun");
	}

	public void EvDirectorySearchEnded(int opqSearchId)
	{
		CTrace.Entry(this, "EvDirectorySearchEnded", opqSearchId);
		NotifyListenerContactSearchEnded();
		CTrace.Exit(this, "EvDirectorySearchEnded");
	}
}
