/*
 * Holds a network contact's buddy and keeps it in step with the network contacts database. The id
 * constructor loads the buddy and subscribes to database events, and Release unsubscribes. Each
 * database-wide change reloads the buddy, and so does a change to this contact's own id.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;

public class CNetworkContact extends CNetworkContactBase implements CDatabaseContacts.IDatabaseObserver
{
	public CNetworkContact()
	{
		// Neither loads a buddy nor observes the database; the buddy comes only from SetBuddy.
		super(null);
	}

	public CNetworkContact(CContactId contactId)
	{
		super(contactId);
		UpdateContact();
		CDatabaseNetworkContacts.Instance().AddObserver(this);
	}

	public void Release()
	{
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		super.Release();
	}

	public void SetBuddy(CSFoneBuddy pBuddy)
	{
		m_buddy = pBuddy;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// CDatabaseContacts.IDatabaseObserver
	//
	////////////////////////////////////////////////////////////////////////////////

	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		UpdateContact();
	}

	public void EvContactChanged(CContactId contactId)
	{
		// Changes to other contacts are ignored.
		if (m_contactId.equals(contactId))
			UpdateContact();
	}

	private void UpdateContact()
	{
		UpdateContact(CDatabaseNetworkContacts.Instance().GetBuddyFromContactId(m_contactId));
	}
}
