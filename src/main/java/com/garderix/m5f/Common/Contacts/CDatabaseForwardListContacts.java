/*
 * Keeps a forwarding list of buddy ids and the contacts they resolve to, and exposes those
 * contacts as a sorted three-column cursor. m_vecBuddies holds the buddy ids and is the source of
 * truth. AssignContactTypesWithVector rebuilds m_lstForwardContact from it by resolving each id
 * first in the network database, then in the volatile network database, and creating a volatile
 * contact when neither knows it. AddBuddy and RemoveBuddy keep the vector and the list in step one
 * entry at a time. RefreshContactTypes re-runs the full resolution so that ids can move between
 * contact kinds. While the list is filled, change events from both network databases are relayed
 * to this database's observers.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddyId;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CDatabaseForwardListContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization, CDatabaseContacts.IDatabaseObserver
{
	// -------------- Members.
    public final static String ms_strCOL_CONTACT_DISPLAY_NAME = "display_name";
    public final static String ms_strCONTACT_TYPE_COLUMN_NAME = "contacttype";
    /**
     * These positions match the column order given to MatrixCursor in QueryContacts and the array
     * built by CreateRow, and GetContactIdFromCursor reads them, so they must change together.
     */
    public static final int ms_nCONTACT_ID_COLUMN_INDEX = 0;
    public static final int ms_nCONTACT_DISPLAY_NAME__COLUMN_INDEX = 1;
    public static final int ms_nCONTACT_TYPE_COLUMN_INDEX = 2;
	// -------------- Accessors.
	public static CDatabaseForwardListContacts Instance()
	{
		return (CDatabaseForwardListContacts) CFactory.Get(CFactory.EClass.eDATABASE_FORWARD_LIST_CONTACTS);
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
		// The sort runs in place and outside the try, so the stored list order changes on every
		// query and a comparator exception is not caught. The search pattern is only traced.
		Collections.sort(m_lstForwardContact, new CContactComparator());
        try
        {
            cursor = new MatrixCursor(new String[] { "_id",
            		"display_name",
            		ms_strCONTACT_TYPE_COLUMN_NAME }, m_lstForwardContact.size());
            for (IContact contact : m_lstForwardContact)
            	cursor.addRow(CreateRow(contact.GetId().GetId(), contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY), contact.GetId().GetType()));
        }
        catch (Exception exception)
        {
            CTrace.Exception(this, "QueryContacts", exception);
            // On failure the partial cursor is closed, and the wrapper receives null.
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
		// Only network and volatile network ids are delegated. Other types return the empty list.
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
		// Ids of any other type return null.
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
		// Reached only while registered with the network databases (see
		// AssignContactTypesWithVector). It relays their events to this database's observers.
		NotifyDatabaseChanged();	
	}
	public void EvContactChanged(CContactId contactId)
	{
		NotifyContactChanged(contactId);
	}
	
	// -------------- Mutators.
	public void RefreshContactTypes()
	{
		// Rebuilds from the stored vector. An id that has since become a known network contact
		// then resolves to that contact instead of its volatile one.
		AssignContactTypesWithVector(m_vecBuddies);		
	}
	
	public void AssignContactTypesWithVector(CVectorPtrSFoneBuddyId vecBuddies)
	{
		// Clearing first also unregisters both observers and sends one change notification. The
		// rebuild below therefore notifies twice, once empty and once filled.
		RemoveAllBuddy();
		long nBuddyCount = vecBuddies.GetSize();
		for (long nIndex = 0; nIndex < nBuddyCount; nIndex++)
		{
			CSFoneBuddyId buddyId = vecBuddies.GetAt(nIndex);
			if (buddyId != null)
			{
				IContact contact = null;				
				
				// The network database is tried first, so a buddy known there is never shown as
				// its volatile counterpart.
				CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
				if (contactId != null)
					contact = contactId.GetIContact();
				else
				{
					contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
					if (contactId != null)
						contact = contactId.GetIContact();
				}				
				// Also reached when an id resolved but GetIContact gave null.
				if (contact == null)
					contact = CDatabaseVolatileNetworkContacts.Instance().CreateContact(new CSFoneBuddy(buddyId));

				if (contact != null)
				{
					// Contacts equal to one already listed are skipped, so duplicate ids in the
					// vector give one row.
					if (!m_lstForwardContact.contains(contact))
						m_lstForwardContact.add(contact);
				}
				else
					CTrace.L2(this, "InsertBuddyList-Cannot create volatile network contact");					
			}
		}
		NotifyDatabaseChanged();
		
		// Observers are registered only when the rebuilt list is non-empty, so an empty vector
		// leaves this database unsubscribed.
		if (m_lstForwardContact.size() > 0)
		{
            CDatabaseNetworkContacts.Instance().AddObserver(this);
            CDatabaseVolatileNetworkContacts.Instance().AddObserver(this);
		}
	}
	
	public void InsertBuddyList(CVectorPtrSFoneBuddyId vecBuddies)
	{	
		// The reference is kept, not copied, so later AddBuddy and RemoveBuddy calls change the
		// caller's vector too. RefreshContactTypes rebuilds from it.
		m_vecBuddies = vecBuddies;
		AssignContactTypesWithVector(vecBuddies);
	}
	
	public void RemoveAllBuddy()
	{
		// Called by AssignContactTypesWithVector before every rebuild. It leaves m_vecBuddies
		// untouched, so RefreshContactTypes can restore the list.
		m_lstForwardContact.clear();
		NotifyDatabaseChanged();
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
        CDatabaseVolatileNetworkContacts.Instance().RemoveObserver(this);
	}
	
	public void AddBuddy(CSFoneBuddyId buddyId)
	{		
		boolean bNewBuddy = true;
		// An id already present by equals is not appended again. A new one is stored as a copy, so
		// the caller keeps ownership of its own id.
		for (int i = 0; i < m_vecBuddies.GetSize(); i++)
		{
			CSFoneBuddyId currentBuddyId = m_vecBuddies.GetAt(i);
			if (currentBuddyId.equals(buddyId))
			{
				bNewBuddy = false;
				break;
			}
		}
		if (bNewBuddy)		
		{
			CSFoneBuddyId copyId = buddyId.Copy();
			m_vecBuddies.Append(copyId);
		}
			
		IContact contact = null;	
		// Resolves the same way as AssignContactTypesWithVector: network database, then volatile,
		// then a new volatile contact. Unlike that method, it does not register observers.
		CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
		
		if (contactId != null)
			contact = contactId.GetIContact();
		else
		{
			contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
			if (contactId != null)
				contact = contactId.GetIContact();						
		}
		if (contact == null)
			contact = CDatabaseVolatileNetworkContacts.Instance().CreateContact(new CSFoneBuddy(buddyId));

		if (!m_lstForwardContact.contains(contact))
			m_lstForwardContact.add(contact);
		NotifyDatabaseChanged();
	}
	
	public void RemoveBuddy(CSFoneBuddyId buddyId)
	{
		// Each listed contact is mapped back to its buddy id, and only the first match is removed.
		// Contacts whose id no database resolves are left in place.
		for (int i = 0; i < m_lstForwardContact.size(); i++)
		{
			IContact contact = m_lstForwardContact.get(i);
			CSFoneBuddyId currentBuddyId = GetBuddyIdFromContactId(contact.GetId());					
			if (currentBuddyId != null)
			{
				if (currentBuddyId.equals(buddyId))
				{
					m_lstForwardContact.remove(i);
					break;
				}
			}
		}
		// The first equal id is erased from the vector with eraseAndDeleteAt, so a later
		// RefreshContactTypes does not bring the contact back.
		for (int i = 0; i < m_vecBuddies.GetSize(); i++)
		{
			CSFoneBuddyId currentBuddyId = m_vecBuddies.GetAt(i);
			if (currentBuddyId.equals(buddyId))
			{
				m_vecBuddies.eraseAndDeleteAt(i);
				break;
			}
		}
		
		NotifyDatabaseChanged();
	}
	
	public void RefreshVolatileContactsCapabilities()
	{
		// Only volatile contacts are refreshed; network contacts in the list are left as they are.
		for (IContact contact : m_lstForwardContact)
        {
       		if (contact instanceof CVolatileNetworkContact)
       			contact.RefreshCapabilities();            	
        }
	}
	
	// ---------------------------------------------------------------------------------
	// Utilites
	// ---------------------------------------------------------------------------------
	private static Object[] CreateRow(long nId, String strDisplayName, CContactId.EContactType eType)
	{
		// The type is stored as its ordinal and read back through EContactType.values() in
		// GetContactIdFromCursor.
		return (new Object[] { nId, strDisplayName, eType.ordinal() });	
	}

	public static CContactId GetContactIdFromCursor(Cursor cursor)
	{
		CContactId contactId = null;
		// The cursor must be open and on a row, otherwise null is returned.
		if (cursor != null && !cursor.isAfterLast() && !cursor.isBeforeFirst() && !cursor.isClosed())
			contactId = new CContactId(Long.valueOf(cursor.getLong(ms_nCONTACT_ID_COLUMN_INDEX)), CContactId.EContactType.values()[cursor.getInt(ms_nCONTACT_TYPE_COLUMN_INDEX)]);
		return contactId;
	}
	
	public CSFoneBuddyId GetBuddyIdFromContactId(CContactId contactId)
    {
		// Uses the same order as contact resolution, network database first and volatile second. A
		// contact known to neither gives null.
		CSFoneBuddyId buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
		if (buddyId == null)
			buddyId = CDatabaseVolatileNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
		return buddyId;
    }
	
    // -------------- Implementation (Comparator<IContact>).
	private class CContactComparator implements Comparator<IContact>
	{
		public int compare(IContact object1, IContact object2)
		{
			// Keys are tried in order: display name, then main, sphere, joyn, mobile, home, work,
			// fax and other phone. The first key that either contact has non-empty decides, and a
			// contact without it comes after one with it, so named contacts come first.
			// Example: two unnamed contacts with no main, sphere or joyn number are compared by
			// mobile number.
			if (object1.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY) != null && object1.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY) != null && object2.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY), object2.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_MAIN) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_MAIN).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_MAIN) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_MAIN).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_MAIN), object2.GetAttribute(IContact.EAttributeType.ePHONE_MAIN));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE), object2.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_JOYN) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_JOYN).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_JOYN) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_JOYN).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_JOYN), object2.GetAttribute(IContact.EAttributeType.ePHONE_JOYN));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE), object2.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_HOME) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_HOME).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_HOME) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_HOME).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_HOME), object2.GetAttribute(IContact.EAttributeType.ePHONE_HOME));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_WORK) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_WORK).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_WORK) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_WORK).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_WORK), object2.GetAttribute(IContact.EAttributeType.ePHONE_WORK));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_FAX) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_FAX).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_FAX) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_FAX).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_FAX), object2.GetAttribute(IContact.EAttributeType.ePHONE_FAX));
			else if (object1.GetAttribute(IContact.EAttributeType.ePHONE_OTHER) != null && object1.GetAttribute(IContact.EAttributeType.ePHONE_OTHER).length() > 0 ||
					object2.GetAttribute(IContact.EAttributeType.ePHONE_OTHER) != null && object2.GetAttribute(IContact.EAttributeType.ePHONE_OTHER).length() > 0)
				return CompareKey(object1.GetAttribute(IContact.EAttributeType.ePHONE_OTHER), object2.GetAttribute(IContact.EAttributeType.ePHONE_OTHER));
			// Contacts with none of the keys give 0, and since Collections.sort is stable, such
			// contacts keep their relative order.
			return 0;
		}
		private int CompareKey(String strKey1, String strKey2)
		{
			// Ensures a contact missing the key sorts after one that has it. For example, "Bob"
			// against null gives -1, so "Bob" comes first. If both are empty this returns 1, but
			// compare only calls it when at least one side is non-empty.
			if (strKey1 == null || strKey1.length() == 0)
				return 1;
			if (strKey2 == null || strKey2.length() == 0)
				return -1;
			return CStringHelper.LocalizedCompare(strKey1, strKey2);
		}
	}
	
	// -------------- Members.
	private ArrayList<IContact> m_lstForwardContact = new ArrayList<IContact>();	
	/**
	 * Starts as an empty vector, so AddBuddy works before any InsertBuddyList. InsertBuddyList
	 * then replaces it with the caller's vector.
	 */
	private CVectorPtrSFoneBuddyId m_vecBuddies = new CVectorPtrSFoneBuddyId();
}
