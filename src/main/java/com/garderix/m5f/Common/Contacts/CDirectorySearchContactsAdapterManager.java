/*
 * Feeds a contact list adapter from the directory-search contacts database and turns outside
 * events into list refreshes. Resume registers with the directory search manager, the
 * search-contacts database, the photo database and the presence manager, and Pause removes the
 * same four, so the two calls must stay paired; Release simply pauses. Database and search-pattern
 * changes go through LoadContactsList, while photo, contact and presence changes only call
 * NotifyDataSetChanged. A typed pattern starts a directory search whose begin and end events are
 * passed on through the base class notifiers.
 */
package com.garderix.m5f.Common.Contacts;

import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Contact list built from directory search
 */
public class CDirectorySearchContactsAdapterManager extends CContactsAdapterManager implements
		CContactPhotoDatabase.IContactPhotoDatabaseListener,
		CDatabaseContacts.IDatabaseObserver,
		CPresenceManager.IPresenceListener,
		CDirectorySearchContactManager.IDirectorySearchContactManagerListener
{
	public CDirectorySearchContactsAdapterManager(IContactsAdapterManagerManager manager)
	{
		super(manager);
	}

	@Override
	public void Release()
	{
		Pause();
	}

	@Override
	protected CDatabaseContacts GetDatabase()
	{
		return CDatabaseDirectorySearchContacts.Instance();
	}

	@Override
	protected SectionIndexer GetSectionIndexer()
	{
		// Sections are keyed on the contacttype column with a 36-character alphabet of digits then
		// letters; the cursor must be open and hold that column, or getColumnIndexOrThrow throws.
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow("contacttype"), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	@Override
	public CContactId GetContactIdFromPosition(int nPosition)
	{
		CContactId contactId = null;

		// moveToPosition returns false for a position outside the cursor, so such positions yield
		// null rather than an exception.
		if(m_contactsCursor.moveToPosition(nPosition))
			contactId = CDatabaseDirectorySearchContacts.GetContactIdFromCursor(m_contactsCursor);

		return contactId;
	}

	@Override
	public void Pause()
	{
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
		CPresenceManager.Instance().RemoveListener(this);
		CDirectorySearchContactManager.Instance().RemoveListener(this);
	}

	@Override
	public void Resume()
	{
		CDirectorySearchContactManager.Instance().AddListener(this);
		CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
		CContactPhotoDatabase.Instance().AddListener(this);
		CPresenceManager.Instance().AddListener(this);
	}

	@Override
	public void EventContactPhotoDatabaseChanged()
	{
		NotifyDataSetChanged();
	}

	@Override
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		LoadContactsList();
	}

	@Override
	public void EvContactChanged(CContactId contactId)
	{
		NotifyDataSetChanged();
	}

	@Override
	public void EvActiveBuddyChanged()
	{
		// Nothing to do
	}

	@Override
	public void EvContactPresenceStateChanged(CContactId contactId)
	{
		// Presence events arrive for any contact; only those found in the search database cause a
		// redraw.
		if(CDatabaseDirectorySearchContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public void EvContactCapabilitiesChanged(CContactId contactId)
	{
		if(CDatabaseDirectorySearchContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public void EvContactIsTypingStatusChanged(CContactId contactId)
	{
		if(CDatabaseDirectorySearchContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public void EvSearchPatternCleared()
	{
		CTrace.Entry(this, "EvSearchPatternChanged");

		// Cancel active search if any
		CDirectorySearchContactManager.Instance().CancelDirectorySearch();

		LoadContactsList();
		
		CTrace.Exit(this, "EvSearchPatternChanged");
	}

	@Override
	public void EvSearchPatternChanged()
	{
		CTrace.Entry(this, "EvSearchPatternChanged");

		// Ask for a contact search
		String strSearchPattern = m_manager.GetSearchPattern().replace("%", "");
		CDirectorySearchContactManager.Instance().RequestDirectorySearch(strSearchPattern);
		LoadContactsList();
		
		CTrace.Exit(this, "EvSearchPatternChanged");
	}

	@Override
	public CQueryContactsRequest GetSearchQuery()
	{
		// The local query always uses the fixed "%%" pattern; typed text reaches only the
		// directory search request.
		return new CQueryContactsRequest("%%");
	}

	@Override
	public void EvDirectorySearchBegun(int opqSearchId)
	{
		NotifyListenerContactSearchBegun();
	}

	@Override
	public void EvDirectorySearchEnded(int opqSearchId)
	{
		NotifyListenerContactSearchEnded();
	}
}
