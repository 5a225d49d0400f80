/*
 * Shows contacts from the network contacts database whose authorization state is pending, filtered
 * by the manager's search pattern. Resume and Pause add and remove the observers on the network
 * contacts database and the photo database, and Release only pauses. Both whole-database changes
 * and single-contact changes reload the list. Each reload first asks a CFragContactList manager to
 * update its badges.
 */
package com.garderix.m5f.Common.Contacts;

import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import com.garderix.m5f.Common.CFragContactList;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Class to handle the display of pending contacts in a list
 */
public class CPendingContactsAdapterManager extends CContactsAdapterManager implements CContactPhotoDatabase.IContactPhotoDatabaseListener, CDatabaseContacts.IDatabaseObserver
{
	public CPendingContactsAdapterManager(IContactsAdapterManagerManager manager)
	{
		super(manager);
	}

	public void Release()
	{
		Pause();
	}

	// implement CContactsAdapterManager
	protected CDatabaseContacts GetDatabase()
	{
		return CDatabaseNetworkContacts.Instance();
	}

	protected SectionIndexer GetSectionIndexer()
	{
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow("display_name"), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	public CContactId GetContactIdFromPosition(int nPosition)
	{
		CContactId contactId = null;
		if (m_contactsCursor.moveToPosition(nPosition))
		{
			int nIndex = m_contactsCursor.getColumnIndex("_id");
			if (nIndex != -1)
				contactId = new CContactId(m_contactsCursor.getLong(nIndex), CContactId.EContactType.ePENDING);
		}
		return contactId;
	}

	public void Pause()
	{
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);
	}

	public void Resume()
	{
		CDatabaseNetworkContacts.Instance().AddObserver(this);
		CContactPhotoDatabase.Instance().AddListener(this);
	}

	// implement IContactPhotoDatabaseListener
	public void EventContactPhotoDatabaseChanged()
	{
		NotifyDataSetChanged();
	}

	// implement IDatabaseObserver
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		LoadContactsList();
	}

	public void EvContactChanged(CContactId contactId)
	{
		// A single-contact change also re-queries rather than only redrawing.
		LoadContactsList();
	}

	public void LoadContactsList()
	{
		// Badges update only when both the activity and the list view exist. Otherwise a trace
		// line is written, and the base reload runs in every case.
		if (m_manager.GetActivity() != null)
		{
			if (m_manager.GetListView() != null)
			{
				if (m_manager instanceof CFragContactList)
					((CFragContactList)m_manager).UpdateBadges();
			}
			else
				CTrace.L2(this, "LoadContactsList-GetListView return null.");
		}
		else
			CTrace.L2(this, "LoadContactsList-GetActivity return null.");
			
		super.LoadContactsList();
	}

	public CQueryContactsRequest GetSearchQuery()
	{
		return new CQueryContactsRequest(m_manager.GetSearchPattern(), CDatabaseNetworkContacts.EAuthorizationState.eAUTH_PENDING); 
	}
}
