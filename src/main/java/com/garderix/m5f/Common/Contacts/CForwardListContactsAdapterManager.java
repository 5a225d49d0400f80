/*
 * Drives a contact list adapter from the forward-list contacts database, without search support.
 * Resume registers with that database, the photo database and the presence manager, and Pause
 * removes all three, so the two must be called in pairs; Release is the same as Pause. Database
 * changes reload the list through LoadContactsList, while photo, contact, presence, capability and
 * typing changes only call NotifyDataSetChanged.
 */
package com.garderix.m5f.Common.Contacts;

import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

public class CForwardListContactsAdapterManager extends CContactsAdapterManager implements
		CContactPhotoDatabase.IContactPhotoDatabaseListener,
		CDatabaseContacts.IDatabaseObserver,
		CPresenceManager.IPresenceListener
{
	public CForwardListContactsAdapterManager(IContactsAdapterManagerManager manager)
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
		return CDatabaseForwardListContacts.Instance();
	}

	@Override
	protected SectionIndexer GetSectionIndexer()
	{
		// Sections here come from the display_name column; AlphabetIndexer expects the cursor to
		// be sorted on that column.
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow("display_name"), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	@Override
	public CContactId GetContactIdFromPosition(int nPosition)
	{
		CContactId contactId = null;

		// Out-of-range positions make moveToPosition return false, which gives null.
		if(m_contactsCursor.moveToPosition(nPosition))
			contactId = CDatabaseForwardListContacts.GetContactIdFromCursor(m_contactsCursor);

		return contactId;
	}

	@Override
	public void Resume()
	{
		CDatabaseForwardListContacts.Instance().AddObserver(this);
		CContactPhotoDatabase.Instance().AddListener(this);
		CPresenceManager.Instance().AddListener(this);
	}

	@Override
	public void Pause()
	{
		CDatabaseForwardListContacts.Instance().RemoveObserver(this);
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CPresenceManager.Instance().RemoveListener(this);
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
		// Events for contacts not held in the forward-list database are ignored, avoiding needless
		// redraws.
		if(CDatabaseForwardListContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public void EvContactCapabilitiesChanged(CContactId contactId)
	{
		if(CDatabaseForwardListContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public void EvContactIsTypingStatusChanged(CContactId contactId)
	{
		if(CDatabaseForwardListContacts.Instance().GetContact(contactId) != null)
			NotifyDataSetChanged();
	}

	@Override
	public CQueryContactsRequest GetSearchQuery()
	{
		// The query pattern is fixed at "%%" and does not depend on any typed text.
		return new CQueryContactsRequest("%%");
	}
}
