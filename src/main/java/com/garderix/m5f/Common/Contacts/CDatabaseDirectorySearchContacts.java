/*
 * Holds the contacts produced from a directory search and exposes them as a sorted three-column
 * cursor of id, display name and contact type. InsertBuddyList turns each buddy into a contact
 * through FindOrCreateContactFromBuddy, which reuses or creates contacts in the volatile network
 * database, and adds them to m_lstSearchContact. Once that list is non-empty, this database
 * observes the network and volatile network databases and relays their change events to its own
 * observers. RemoveAllBuddy clears the list and stops observing. Phone numbers and display names
 * are not stored here; they are fetched from whichever database the contact id's type points to.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddy;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CDatabaseDirectorySearchContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization, CDatabaseContacts.IDatabaseObserver
{
	// -------------- Members.
    public final static String ms_strCONTACT_TYPE_COLUMN_NAME = "contacttype";
    /**
     * These positions match the column order given to MatrixCursor in QueryContacts and the array
     * built by CreateRow, and GetContactIdFromCursor reads by them, so all three must change
     * together.
     */
    public static final int ms_nCONTACT_ID_COLUMN_INDEX = 0;
    public static final int ms_nCONTACT_DISPLAY_NAME__COLUMN_INDEX = 1;
    public static final int ms_nCONTACT_TYPE_COLUMN_INDEX = 2;
	// -------------- Accessors.
	public static CDatabaseDirectorySearchContacts Instance()
	{
		return (CDatabaseDirectorySearchContacts) CFactory.Get(CFactory.EClass.eDATABASE_DIRECTORY_SEARCH_CONTACTS);
	}
	// -------------- Implementation (IFactoryInitialization).
	public void FactoryInitialize(Context context)
	{
	}
	public void FactoryFinalize()
	{
	}
	// -------------- Implementation (CDatabaseContacts).
	public CContactCursorWrapper QueryContacts(String strSearchPattern)
	{
		CTrace.Entry(this, "QueryContacts", strSearchPattern);
		MatrixCursor cursor = null;
		// The list is sorted in place, so its stored order changes on every query. The sort sits
		// outside the try, so an exception thrown by the comparator reaches the caller instead of
		// being traced. The search pattern is only traced, and every stored contact is returned.
		Collections.sort(m_lstSearchContact, new CContactComparator());
        try
        {
            cursor = new MatrixCursor(new String[] { "_id",
            		"display_name",
            		ms_strCONTACT_TYPE_COLUMN_NAME }, m_lstSearchContact.size());
            for (IContact contact : m_lstSearchContact)
            	cursor.addRow(CreateRow(contact.GetId().GetId(), contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY), contact.GetId().GetType()));
        }
        catch (Exception exception)
        {
            CTrace.Exception(this, "QueryContacts", exception);
            // On failure the partly filled cursor is closed, and the wrapper is built around null
            // instead of being skipped.
            if (cursor != null)
            {
            	cursor.close();
            	cursor = null;
            }
        }
        CTrace.Exit(CDatabaseMergedContacts.class, "QueryContacts", cursor);
		return new CContactCursorWrapper(cursor);
	}
	public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId)
	{
		CTrace.Entry(this, "GetContactPhoneNumbers", contactId);
		ArrayList<CPhoneNumber> lstPhones = new ArrayList<CPhoneNumber>();
		// Only network and volatile network ids are delegated. Any other type gives the empty list
		// created above.
		if (contactId.GetType() == CContactId.EContactType.eNETWORK)
			lstPhones = CDatabaseNetworkContacts.Instance().GetContactPhoneNumbers(contactId);
		else if (contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK)
			lstPhones = CDatabaseVolatileNetworkContacts.Instance().GetContactPhoneNumbers(contactId);
		return lstPhones;
	}
	public String GetContactDisplayName(CContactId contactId)
	{
		CTrace.Entry(this, "GetContactDisplayName", contactId);
		String strDisplayName = null;
		// Ids of any type other than network or volatile network give null.
		if (contactId.GetType() == CContactId.EContactType.eNETWORK)
			strDisplayName = CDatabaseNetworkContacts.Instance().GetContactDisplayName(contactId);
		else if (contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK)
			strDisplayName = CDatabaseVolatileNetworkContacts.Instance().GetContactDisplayName(contactId);
		return strDisplayName;
	}
	public IContact GetContact(CContactId id)
	{
		return GetContactFromId(id);
	}
	public boolean CanEdit(CContactId contactId)
	{
		return (false);
	}		
	public boolean CanDelete(CContactId contactId)
	{
		return (false);
	}
	public ArrayList<CEntry> LookUpList(String strPhone)
	{
		// Phone lookup is not served by this database, so every number gets an empty list.
		return (new ArrayList<CEntry>());
	}

	// -------------- Implementation (IDatabaseObserver)
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		// Reached only while this database is registered with the network databases (see
		// InsertBuddyList). It relays their events to this database's own observers.
		NotifyDatabaseChanged();	
	}
	public void EvContactChanged(CContactId contactId)
	{
		NotifyContactChanged(contactId);
	}
	
	// -------------- Mutators.
	public static IContact FindOrCreateContactFromBuddy(CSFoneBuddy buddy, boolean bRefreshPresence)
	{
		// The lookup goes only through the volatile network database. A contact that already
		// exists there is reused, and a new volatile contact is created only when none resolves. A
		// null buddy gives null.
		if (buddy != null)
		{
			CSFoneBuddyId buddyId = buddy.GetKey();
			CContactId contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
			IContact contact = null;
			if (contactId != null)
			{			
				boolean bPresenceInfoUpdated = false;
				contact = contactId.GetIContact();
				if (contact instanceof CVolatileNetworkContact)
				{
					CVolatileNetworkContact volatileNetworkContact = (CVolatileNetworkContact) contact;
					// The stored buddy is replaced with a copy of the incoming one only when the
					// existing internal buddy matches attribute origin 16. Only then is presence
					// copied over from a network contact.
					if (volatileNetworkContact.GetInternalBuddy() != null && volatileNetworkContact.GetInternalBuddy().IsMatchingAttributesOrigin((short) 16))
					{
						volatileNetworkContact.SetBuddy(new CSFoneBuddy(buddy));
						bPresenceInfoUpdated = volatileNetworkContact.UpdatePresenceInformationFromAnyNetworkContact();
					}
				}
				// Capabilities are refreshed only when the caller asks for it and presence was not
				// already taken from a network contact. This avoids a second refresh.
				if (contact != null && bRefreshPresence && !bPresenceInfoUpdated)
					contact.RefreshCapabilities();
			}
			// Also reached when an id was found but GetIContact gave null. In that case a fresh
			// volatile contact is created.
			if (contact == null)
			{
				boolean bPresenceInfoUpdated = false;
				contact = CDatabaseVolatileNetworkContacts.Instance().CreateContact(new CSFoneBuddy(buddy));
				if (contact instanceof CVolatileNetworkContact)
				{
					CVolatileNetworkContact volatileNetworkContact = (CVolatileNetworkContact) contact;
					bPresenceInfoUpdated = volatileNetworkContact.UpdatePresenceInformationFromAnyNetworkContact();
				}
				if (bRefreshPresence && !bPresenceInfoUpdated)
					contact.RefreshCapabilities();
			}
			return contact;
		}
		else
			return null;
	}
	public void InsertBuddyList(CVectorPtrSFoneBuddy vecBuddies)
	{
		// The list is added to, not replaced. Contacts already present by equals are skipped, so
		// inserting the same buddies twice adds nothing.
		long nBuddyCount = vecBuddies.GetSize();
		for (long nIndex = 0; nIndex < nBuddyCount; nIndex++)
		{
			CSFoneBuddy buddy = vecBuddies.GetAt(nIndex);
			if (buddy != null)
			{
				IContact contact = FindOrCreateContactFromBuddy(new CSFoneBuddy(buddy), false);
				if (contact != null)
				{
					if (!m_lstSearchContact.contains(contact))
						m_lstSearchContact.add(contact);
				}
				else
					CTrace.L2(this, "InsertBuddyList-Cannot create volatile network contact");					
			}
		}
		NotifyDatabaseChanged();	
		
		// Observers are registered only when there is something to keep current. An empty result
		// leaves this database unsubscribed.
		if (m_lstSearchContact.size() > 0)
		{
            CDatabaseNetworkContacts.Instance().AddObserver(this);
            CDatabaseVolatileNetworkContacts.Instance().AddObserver(this);
		}
	}
	public void RemoveAllBuddy()
	{
		// The clear is announced first, and then the network databases are no longer observed.
		m_lstSearchContact.clear();
		NotifyDatabaseChanged();
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
        CDatabaseVolatileNetworkContacts.Instance().RemoveObserver(this);
	}
	
	// ---------------------------------------------------------------------------------
	// Utilites
	// ---------------------------------------------------------------------------------
	private static Object[] CreateRow(long nId, String strDisplayName, CContactId.EContactType eType)
	{
		// The type is stored as its ordinal. GetContactIdFromCursor maps it back through
		// EContactType.values(), so reordering that enum changes how existing rows are read.
		return (new Object[] { nId, strDisplayName, eType.ordinal() });	
	}

	public static CContactId GetContactIdFromCursor(Cursor cursor)
	{
		CContactId contactId = null;
		// The cursor must be open and positioned on a row. Otherwise null is returned rather than
		// reading a column.
		if (cursor != null && !cursor.isAfterLast() && !cursor.isBeforeFirst() && !cursor.isClosed())
			contactId = new CContactId(Long.valueOf(cursor.getLong(ms_nCONTACT_ID_COLUMN_INDEX)), CContactId.EContactType.values()[cursor.getInt(ms_nCONTACT_TYPE_COLUMN_INDEX)]);
		return contactId;
	}
	
    // -------------- Implementation (Comparator<IContact>).
	private class CContactComparator implements Comparator<IContact>
	{
		public int compare(IContact object1, IContact object2)
		{
			// Orders by display name only, using the localized string comparison from
			// CStringHelper.
			return (CStringHelper.LocalizedCompare(object1.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY), object2.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY)));
		}
	}
	
	// -------------- Members.
    private ArrayList<IContact> m_lstSearchContact = new ArrayList<IContact>();	
}
