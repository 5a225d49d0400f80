/*
 * Represents a contact for a network buddy and tracks it in CDatabaseVolatileNetworkContacts from
 * construction until Release. SetBuddy records the buddy's serialized key and updates the contact
 * from the buddy. RefreshCapabilities first tries to copy presence, mood, location and timezone
 * from the logged-in user or from a stored network contact with the same buddy key; only if that
 * copies nothing does it ask the client manager to refresh the buddy's presence.
 * IsVolatilePresenceSupported returns true, so every path it guards runs.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorEBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EPresenceBuddyType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;

public class CVolatileNetworkContact extends CNetworkContactBase
{
	/**
	 * Shared counter for the ids of all instances; the post-increment in the constructor gives the
	 * first contact id 1, the next 2, and so on.
	 */
	protected static long m_nIdGenerator = 1;
	
	private String m_strSerializedBuddyId;
	
	public CVolatileNetworkContact(CSFoneBuddy buddy)
	{
		super(new CContactId(m_nIdGenerator++, CContactId.EContactType.eVOLATILE_NETWORK));
		
		m_strSerializedBuddyId = new String();
		
		// Runs before ContactCreated, so the contact is registered with its buddy key already set.
		SetBuddy(buddy);
		
		CDatabaseVolatileNetworkContacts.Instance().ContactCreated(this);
	}
	

	
	public void Release()
	{
		if(m_strSerializedBuddyId != null && IsVolatilePresenceSupported())
			CSFoneClientManager.Instance().ReleaseVolatileBuddyPresenceDataA(new CSFoneBuddyId(m_strSerializedBuddyId));
		
		// The database gets both the contact id and the serialized key before the base class
		// releases the contact.
		CDatabaseVolatileNetworkContacts.Instance().ContactReleased(m_contactId, m_strSerializedBuddyId);
			
		super.Release();
	}

	
	public void SetBuddy(CSFoneBuddy buddy)
	{
		// Reset first, so a null buddy leaves an empty key rather than the previous one.
		m_strSerializedBuddyId = "";
		
		
		// A null buddy only clears the key; m_buddy keeps its previous value and no update
		// happens.
		if(buddy != null)
		{
			m_strSerializedBuddyId = buddy.GetKey().Serialize().CStr();
			
			if(m_buddy != null)
			{
				// Skip the update only when the current buddy matches origin 16 and the new one does not.
				if(!m_buddy.IsMatchingAttributesOrigin((short) 16) ||
						(m_buddy.IsMatchingAttributesOrigin((short) 16) &&
						buddy.IsMatchingAttributesOrigin((short) 16)))
				{
					UpdateContact(buddy); 
				}
			}
			else
				UpdateContact(buddy);
		}
		
	}
	
	/**
	 * strMood must not be null, since equals is called on it; observers are notified only when the
	 * mood really differs from the buddy's current mood.
	 */
	public void SetMood(String strMood)
	{
		if(m_buddy != null)
		{
			if(!strMood.equals(m_buddy.GetMood().CStr()))
			{
				m_buddy.SetMood(new CString(strMood));
				NotifyAttributeChanged(EAttributeType.eOTHER_MOOD);
			}
		}
	}
	
	
	/**
	 * Requires a non-null m_buddy and acts only when it matches attributes origin 16. Returns true
	 * once presence has been copied from the logged-in user or from a stored network contact with
	 * the same key, false otherwise.
	 */
	public boolean UpdatePresenceInformationFromAnyNetworkContact()
	{
		boolean bUpdate = false;
		
		if(m_buddy.IsMatchingAttributesOrigin((short) 16))
		{
			IContact contact = null;
			CContactId contactId = null;
			CSFoneBuddy buddy = null;
			
			// Is it our own info?
			CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
			if(loggedUser != null && loggedUser.GetBuddy() != null)
			{
				CSFoneBuddyId loggedUserId = loggedUser.GetBuddy().GetKey();
				if(loggedUserId != null && m_buddy.GetKey() != null && CPresenceManager.IsSameIdentityIds(loggedUserId, m_buddy.GetKey()))
				{
					contact = loggedUser;
					contactId = loggedUser.GetId();
					buddy = loggedUser.GetBuddy();
				}
			}
			
			// Falls back to the stored network contacts only if the logged-in user did not match.
			if(contactId == null)
			{
				contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(m_buddy.GetKey(), true);
				
				if(contactId != null)
				{
					contact = contactId.GetIContact();
					// Only a CNetworkContact provides an internal buddy; for any other kind, both
					// values are cleared so that nothing is copied.
					if(contact instanceof CNetworkContact)
						buddy = ((CNetworkContact)contact).GetInternalBuddy();
					else
					{
						contact = null;
						contactId = null;
					}
				
				}
			}
			
			if(contact != null && buddy != null && contactId != null)
			{
				// Copy the presence information of the matching contact
				CContactCaps rcsCaps = CPresenceManager.Instance().GetRcsPresenceManager().GetCapabilities(contactId);
				// Capabilities are forwarded only when the source contact has known ones.
				if(rcsCaps != null)
					CPresenceManager.Instance().GetRcsPresenceManager().HandleBuddyCapsUpdated(m_buddy.GetKey(), rcsCaps.m_nCapabilities, EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE);
				CPresenceManager.Instance().GetRcsPresenceManager().UpdatePresenceState(m_contactId, contact.GetPresenceState());
				
				EBuddyOccupation eOccupation;
				
				// The logged-in user's occupation comes from the contact itself; for other
				// contacts it comes from the presence manager.
				if(CPresenceManager.IsLogginContactId(contactId))
					eOccupation = CPresenceManager.Instance().GetLoggedInContact().GetBuddyOccupation();
				else
					eOccupation = CPresenceManager.Instance().GetRcsPresenceManager().GetBuddyOccupation(contactId);
				
				CVectorEBuddyOccupation vecBuddyOccupation = new CVectorEBuddyOccupation();
				// A null occupation still sends an empty vector, so the volatile contact's
				// occupation state is cleared.
				if(eOccupation != null)
					vecBuddyOccupation.Append(eOccupation);
				
				CPresenceManager.Instance().GetRcsPresenceManager().UpdateOccupationsState(m_contactId, vecBuddyOccupation);
				
				m_buddy.SetMood(buddy.GetMood());
				m_buddy.SetPrivateMood(buddy.GetPrivateMood());
				m_buddy.SetPublicMood(buddy.GetPublicMood());
				
				m_contactId.GetIContact().setLocation(contact.getLocation());
				m_contactId.GetIContact().setTimezoneOffsetMin(contact.getTimezoneOffsetMin());
				
				bUpdate = true;
			}
		}
		
		return bUpdate;
	}
	
			
	/**
	 * Reports eTERMINATED whenever volatile presence is unsupported.
	 */
	public EPresenceState GetPresenceState()
	{
		EPresenceState ePresenceState = EPresenceState.eTERMINATED;
		
		if(IsVolatilePresenceSupported())
			ePresenceState = super.GetPresenceState();
		
		return ePresenceState;
	}
	
	public Bitmap GetPresenceStateImage()
	{
		return IsVolatilePresenceSupported() ? super.GetPresenceStateImage() : null;
	}
	
	/**
	 * Returns the fields inherited from the base class, which
	 * UpdatePresenceInformationFromAnyNetworkContact fills through setLocation and
	 * setTimezoneOffsetMin.
	 */
	public SPidfLocation getLocation()
	{
		return m_sLocation;
	}
	
	public int getTimezoneOffsetMin()
	{
		return m_nTimezoneOffsetM;
	}
	
	public boolean RefreshCapabilities()
	{
		if(m_buddy != null && IsVolatilePresenceSupported())
		{
			// A server refresh is requested only when no local contact supplied the presence. The
			// base result is returned in either case.
			if(!UpdatePresenceInformationFromAnyNetworkContact())
				CSFoneClientManager.Instance().RefreshBuddyPresenceA(m_buddy.GetKey(), EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE);	
		}
			
		return super.RefreshCapabilities();
	}
	
	/**
	 * Importable only when no stored network contact has the same buddy key; m_buddy must be
	 * non-null.
	 */
	public boolean CanBeImported()
	{
		CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(m_buddy.GetKey(), true);
		return contactId == null;
	}
	
	private boolean IsVolatilePresenceSupported()
	{ 
		return true;
	}
}
