/*
 * Registers network contacts built from buddies in two maps of weak references, one keyed by
 * numeric contact id and one by serialized buddy key, so a contact can be found from either side.
 * CreateContact builds a contact only for an unknown buddy key. ContactCreated then puts it in
 * both maps, and ContactReleased takes it out. UpdateBuddy and SetMood route buddy-side changes to
 * the matching live contact. The CDatabaseContacts queries read through the id map and convert
 * phone attributes to Android Phone types.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CDatabaseVolatileNetworkContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization
{
	// FIELDS
	private Map<Long, WeakReference<CVolatileNetworkContact>> m_mapContactId;
	private Map<String, WeakReference<CVolatileNetworkContact>>     m_mapBuddyId;
	
	// CONSTRUCTOR
	public CDatabaseVolatileNetworkContacts()
	{
		// Each map is synchronized on its own, so single calls are atomic but a put or remove
		// spanning both maps is two separate steps. Both maps exist from construction, so the
		// factory hooks have nothing to set up.
		m_mapContactId = Collections.synchronizedMap(new HashMap<Long, WeakReference<CVolatileNetworkContact>>(97, 0.8f));
		m_mapBuddyId = Collections.synchronizedMap(new HashMap<String, WeakReference<CVolatileNetworkContact>>(97, 0.8f));
	}
	
	// INIT
	public static CDatabaseVolatileNetworkContacts Instance()
	{
		return (CDatabaseVolatileNetworkContacts)CFactory.Get(CFactory.EClass.eDATABASE_VOLATILE_NETWORK_CONTACTS);
	}
	
	
	@Override
	public void FactoryInitialize(Context context)
	{

	}
	
	@Override
	public void FactoryFinalize()
	{

	}
	
	// PUBLIC
	public CVolatileNetworkContact CreateContact(CSFoneBuddy buddy)
	{
		CVolatileNetworkContact contact = null;
		
		// The duplicate check uses the buddy-key map, so a key whose contact was collected counts
		// as free. The new contact is not registered here; the caller must pass it to
		// ContactCreated.
		if (GetContactIdFromBuddyId(buddy.GetKey()) == null)
		{
			contact = new CVolatileNetworkContact(buddy);
		}
		else
		{
			CTrace.L2(this, "CreateContact-buddy already presend!");
		}
		
		return contact;
	}
	
	public void ContactCreated(CVolatileNetworkContact contact)
	{
		// A contact without an internal buddy is not added to either map and so cannot be found
		// later.
		if (contact.GetInternalBuddy() != null)
		{
			WeakReference<CVolatileNetworkContact> reference = new WeakReference<CVolatileNetworkContact>(contact);
			
			// One WeakReference object backs both entries, so once the contact is collected both
			// lookups return null together.
			m_mapContactId.put(contact.GetId().GetId(), reference);
			// The key string must match GetContactFromBuddyId, which serializes the buddy key the
			// same way.
			m_mapBuddyId.put(contact.GetInternalBuddy().GetKey().Serialize().CStr(), reference);
		}
		else
		{
			CTrace.L2(this, "ContactCreated-Buddy don't have contact.");
		}
	}
	
	public void ContactReleased(CContactId contactId, String strBuddyId)
	{
		// strBuddyId must be the serialized key used at registration, otherwise the buddy-key
		// entry stays behind.
		m_mapContactId.remove(contactId.GetId());
		m_mapBuddyId.remove(strBuddyId);
	}


	public void UpdateBuddy(CSFoneBuddy buddy)
	{
		CTrace.Entry(this, "UpdateBuddyA", buddy);
		if (buddy != null)
		{
			CVolatileNetworkContact contact = (CVolatileNetworkContact)GetContactFromBuddyId(buddy.GetKey());
			
			if (contact != null)
			{
				// MOOD
				buddy.SetMood(new CString(contact.GetAttribute(IContact.EAttributeType.eOTHER_MOOD)));
				
				contact.SetBuddy(buddy);
			}
			else
			{
				CTrace.L2(this, "UpdateBuddyA-Cannot found contact!");
			}
			
		}
		else
		{
			CTrace.L2(this, "UpdateBuddyA-Buddy is null!!");
		}
		
	}
	
	public void SetMood( CSFoneBuddyId buddyId, String strMood)
	{
		CTrace.Entry(this, "SetMood", buddyId, strMood);
		if (buddyId != null)
		{
			CVolatileNetworkContact contact = (CVolatileNetworkContact)GetContactFromBuddyId(buddyId);
			
			if (contact != null)
			{
				contact.SetMood(strMood);
			}
			else
			{
				CTrace.L2(this, "SetMood-Cannot found contact!");
			}
			
		}
		else
		{
			CTrace.L2(this, "SetMood-Buddy is null!!");
		}
		
	}
	
	/**
	 * Returns null when no live contact matches. buddyId must not be null, since the lookup
	 * serializes it.
	 */
	public CContactId GetContactIdFromBuddyId(CSFoneBuddyId buddyId)
	{
		CVolatileNetworkContact contact = GetContactFromBuddyId(buddyId);
		return (contact != null ? contact.GetId() : null);
	}
	
	public CSFoneBuddyId GetBuddyIdFromContactId(CContactId contactId)
	{
		CTrace.Entry(this, "GetBuddyFromContactId", contactId);
		IContact contact = GetContact(contactId);
		CSFoneBuddyId buddyId = null;
		
		// The instanceof test also rejects null. A contact whose internal buddy is null yields a
		// null id.
		if (contact != null && contact instanceof CVolatileNetworkContact)
		{
			if ( ((CVolatileNetworkContact) contact).GetInternalBuddy() != null )
			{
				buddyId = ((CVolatileNetworkContact) contact).GetInternalBuddy().GetKey();
			}
		}
		
		return buddyId;
	}
	
	// ===============================================
	// From CDatabaseContacts
	// ===============================================
	@Override
	public CContactCursorWrapper QueryContacts(String strSearchPattern)
	{
		CTrace.Entry(this, "QueryContacts", strSearchPattern);
		CTrace.L2(this, "QueryContacts-should not be called on this object");
		return new CContactCursorWrapper(null);
	}

	@Override
	public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId)
	{
		CTrace.Entry(this, "GetContactPhoneNumbers", contactId);
		// contactId must be non-null. Contacts that are no longer live produce an empty list.
		IContact contact = GetContact(contactId);
		
		ArrayList<CPhoneNumber> lstPhones = new ArrayList<CPhoneNumber>();
		
		if (contact != null)
		{
			for(IContact.CAttribute phoneAttribute : contact.GetPhoneNumbers())
			{
				// Null or empty values are skipped, so the list can be shorter than
				// GetPhoneNumbers.
				if ((phoneAttribute.m_strValue != null) && 
						!(phoneAttribute.m_strValue.isEmpty()))
				{
					CPhoneNumber phoneNumber = new CPhoneNumber();
					phoneNumber.SetNumber(phoneAttribute.m_strValue);
					phoneNumber.SetType(ConvertContactAttributeToNative(phoneAttribute.m_eType));
					lstPhones.add(phoneNumber);
				}
			}
		}

		CTrace.Exit(this, "GetContactPhoneNumbers", lstPhones.size());
		return lstPhones;
	}

	@Override
	public String GetContactDisplayName(CContactId contactId)
	{
		CTrace.Entry(this, "GetContactDisplayName", contactId);
		IContact contact = GetContact(contactId);
		String strDisplayName = null; 
		
		if (contact != null)
			strDisplayName = contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY);
		CTrace.Exit(this, "GetContactDisplayName", strDisplayName);
		return strDisplayName;
	}

	@Override
	public IContact GetContact(CContactId contactId)
	{
		// The lookup uses only the numeric id and does not check the id's contact type.
		WeakReference<CVolatileNetworkContact> reference = m_mapContactId.get(contactId.GetId());
		CVolatileNetworkContact contact = null;
		
		if (reference != null)
		{
			contact = reference.get();
		}
		
		return contact;
	}

	@Override
	public boolean CanEdit(CContactId contactId)
	{
		return false;
	}

	@Override
	public boolean CanDelete(CContactId contactId)
	{
		return false;
	}

	@Override
	public ArrayList<CEntry> LookUpList(String strPhone)
	{
		CTrace.Entry(this, "LookUpList", strPhone);
		
		// The lookup is traced but yields null, never entries.
		return null;
	}
	
	// ========================================
	// PRIVATE
	// ========================================
	private int ConvertContactAttributeToNative(IContact.EAttributeType eAttribute)
	{
		// Attribute types not listed below, including non-phone ones, map to TYPE_OTHER. For
		// example, ePHONE_FAX becomes TYPE_OTHER_FAX.
		int nNativeType = Phone.TYPE_OTHER;
		
		switch (eAttribute) {
		case ePHONE_HOME:
			nNativeType = Phone.TYPE_HOME;
			break;

		case ePHONE_WORK:
			nNativeType = Phone.TYPE_WORK;
			break;

		case ePHONE_MOBILE:
			nNativeType = Phone.TYPE_MOBILE;
			break;
			
		case ePHONE_FAX:
			nNativeType = Phone.TYPE_OTHER_FAX;
			break;

		default:
			break;
		}
		return nNativeType;
	}
	
	private CVolatileNetworkContact GetContactFromBuddyId(CSFoneBuddyId buddyId)
	{
		// A null result means either the key was never registered or its contact has been
		// collected.
		WeakReference<CVolatileNetworkContact> reference = m_mapBuddyId.get(buddyId.Serialize().CStr());
		CVolatileNetworkContact contact = null;
		
		if (reference != null)
		{
			contact = reference.get();
		}
		
		return contact;
	}
}
