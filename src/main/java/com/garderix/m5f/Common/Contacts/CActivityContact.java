/*
 * Pairs a destination string with a resolved IContact so it can act as the activity contact the
 * native layer calls back. The first constructor resolves the contact in steps: it looks up the
 * database by destination and display name when no id is given, fetches the contact by id, and
 * falls back to a volatile contact, so m_contact is always set after it. Typing callbacks are
 * forwarded to the presence manager, while most activity and conference callbacks do nothing.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Library.Swig.SConfMember;

import java.util.ArrayList;

/**
 * Concrete CActivityContact class used to represent a CActivity contact.
 * It wraps an IContact, looked up in the contacts database or created
 * as a volatile contact when none matches.
 */
public class CActivityContact extends IActivityContact
{
	
	/**
	 * May be null, in which case GetDestinationNumber falls back to the contact's main phone
	 * number.
	 */
	protected String m_strDestination;
    protected IContact m_contact; 
	
	public CActivityContact(String strDestination, CContactId contactId, String strDisplayName)
    {
		m_strDestination = strDestination;
		
		// Look for the contact
		if (contactId == null)
		{
			// The database lookup runs only when the caller supplied no id.
			CDatabaseContacts.CEntry entry = CDatabaseContacts.LookUpAll(strDestination, strDisplayName);
			if (entry != null)
				contactId = entry.GetContactId();
		}
		
		if (contactId != null)
			m_contact = CDatabaseContacts.GetContactFromId(contactId);
		
		// Covers both cases: no id was found, or GetContactFromId could not resolve the id.
		if (m_contact == null)
			m_contact = new CVolatileContact(strDestination, strDisplayName, true);
   	}

	/**
	 * Skips all lookup and takes the given contact as is; Copy uses this so the copy shares the
	 * same IContact instance.
	 */
	public CActivityContact(String strDestination, IContact contact)
	{
		m_strDestination = strDestination;
		m_contact = contact;
	}
	
	public IContact GetContact()
    {
        return m_contact;
    }
	
	public CContactId GetContactId()
    {
        return m_contact != null ? m_contact.GetId() : null;
    }
	
	public Bitmap GetPhoto()
    {
		return m_contact.GetPhotoHighQuality();
    }

	
	protected CActivityContact()
	{
		
	}
	
	// Overrides methods implemented in IActivityContact
	@Override
	public void AddActivity(CActivity pActivity)
	{		
	}
	
	@Override
	public void RemoveActivity(final CActivity pActivity)
    {
    }

	@Override
	public void SetTypingParticipants(CVectorCString pvecstrAllParticipants, CVectorCString pvecstrAddedParticipants, CVectorCString pvecstrRemovedParticipants)
    {
		// Only the full participant list is read: one or more participants marks the wrapped
		// contact as typing, while an empty or null list clears it.
		CPresenceManager.Instance().UpdateIsTypingState(m_contact.GetId(), pvecstrAllParticipants != null && pvecstrAllParticipants.GetSize() > 0);
    }

	@Override
	public void ActivityTypeChanged(EActivityType eOldActivityType, EActivityType eNewActivityType)
    {
	}
	
	/**
     * Returns the display name attribute of the contact.
     */
	@Override
	public CString GetCallerId()
    {
        return new CString(m_contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY));
    }

	/**
     * Returns the destination number without formatting.
     * If there is no destination, the main phone number of the contact is returned.
     */
	@Override
	public CString GetDestinationNumber()
    {
        // Example: with a null destination, the contact's main phone number is returned instead.
        return new CString(m_strDestination != null ? m_strDestination : m_contact.GetMainPhoneNumber());
    }
		
	
	@Override
	public void MemberAdded(SConfMember rstMember)
    {
    }

	@Override
	public void MemberRemoved(SConfMember rstMember)
    {
    }

	@Override
	public void MemberUpdated(SConfMember rstMember)
    {
    }
	
	@Override
	public CActivityContact Copy()
    {
        // The copy shares m_contact and does no new database lookup.
        return new CActivityContact(m_strDestination, m_contact);
    }
	
	// Updates the typing state of each participant found in our contacts.
    protected void UpdateIsTypingState(CVectorCString pvecstrParticipants, boolean bAdd)
    {
        if (pvecstrParticipants != null && pvecstrParticipants.GetSize() > 0)
        {
            for (int nIndex = 0; nIndex < pvecstrParticipants.GetSize(); ++nIndex)
            {
                String strParticipant = pvecstrParticipants.GetAt(nIndex).CStr();
                // Participants that match no contact give a null id and are skipped.
                CContactId contactId = GetContactIdFromVecStr(strParticipant);
                if (contactId != null)
                {
                	CPresenceManager.Instance().UpdateIsTypingState(contactId, bAdd);
                }
            }
        }
    }

    protected CContactId GetContactIdFromVecStr(String pstrContact)
    {
    	CContactId contactId = null;
    	
    	// When a list comes back, the id of its first entry is used.
    	ArrayList<CDatabaseContacts.CEntry> lstEntry = CDatabaseContacts.LookUpAllList(pstrContact);
	    if (lstEntry != null)
	    	contactId = lstEntry.get(0).GetContactId(); 
    	
        return contactId;
    }
    
	
	
}
