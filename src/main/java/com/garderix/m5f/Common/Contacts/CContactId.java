/*
 * Identifies a contact by the pair of a type and a numeric id. Equality and hashing use both
 * fields, and the class is Serializable. It converts to and from the native engine's SContactId,
 * which can express only the native, network and volatile types. The other app-side types become
 * an invalid or catch-all value in that conversion. Its IContact is looked up through
 * CDatabaseContacts.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.Library.Swig.SContactId;
import com.garderix.m5f.Common.R;

import java.io.Serializable;

public class CContactId 
	implements Serializable
{
	
	private static final long serialVersionUID = 6089953988976634999L;

	/**
	 * Values built with the no-argument constructor keep a resource id of 0. For eVOLATILE,
	 * eVOLATILE_NETWORK and eFORWARD_LIST, GetFriendlyNameResId therefore returns 0.
	 */
	public enum EContactType
	{
		eALL(R.string.ContactsAll),
		eNATIVE(R.string.ContactsNative),
		eNETWORK(R.string.ContactsNetwork),
		eVOLATILE,
		ePENDING(R.string.ContactsPending),
		eDIRECTORY_SEARCH_LIST(R.string.ContactsDirectorySearch),
		eVOLATILE_NETWORK,
		eFORWARD_LIST,
		;
		
		private EContactType(){};
		
		private EContactType(int nfriendlyNameRes)
		{
			m_sfriendlyName = nfriendlyNameRes;
		}
		
		private int	m_sfriendlyName;
		
		public int GetFriendlyNameResId()
		{
			return m_sfriendlyName;
		}
	}
	
	private EContactType 	m_eType;
	private long 			m_nId;
	
	
	/**
	 * The id is unboxed on assignment, so a null nId throws NullPointerException.
	 */
	public CContactId(Long nId, EContactType eType)
	{
		m_nId = nId;
		m_eType = eType;
	}
	
	public CContactId(CContactId contactId)
	{
		m_nId = contactId.m_nId;
		m_eType = contactId.m_eType;
	}
	
	public CContactId(SContactId engineContactId)
	{
		m_nId = engineContactId.getId();
		// Engine types other than native, network and volatile fall back to eALL, and their id is
		// reset to 0.
		switch(engineContactId.getType())
		{
		case eRCS_CONTACT_NATIVE:
			m_eType = EContactType.eNATIVE;
			break;
			
		case eRCS_CONTACT_NETWORK:
			m_eType = EContactType.eNETWORK;
			break;

		case eRCS_CONTACT_VOLATILE:
			m_eType = EContactType.eVOLATILE;
			break;
		default:
			m_eType = EContactType.eALL;
			m_nId = 0;
			break;
		}
	}
	
	
	public long GetId()
	{
		return m_nId;
	}
	
	public EContactType GetType()
	{
		return m_eType;
	}
	
	@Override
	public String toString() 
	{
		return "CContactId[m_eType=" + m_eType + ", m_nId=" + m_nId + "]";
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		boolean bEqual = false;
		if(this == obj)
		{
			bEqual = true;
		}
		else if(obj instanceof CContactId)
		{
			CContactId otherContactId = (CContactId)obj;
			// Two ids are equal only when both the type and the numeric id match.
			if(m_eType.equals(otherContactId.m_eType) && m_nId == otherContactId.m_nId)
			{
				bEqual = true;
			}
		}
		return bEqual;
	}
	
	@Override
	public int hashCode() 
	{
		 // The seed joins the type name and the id, so eNATIVE with 42 hashes "eNATIVE42". This
		 // stays consistent with equals.
		 String strSeed = m_eType.toString() + m_nId;
		 return strSeed.hashCode();
	}
	
	public IContact GetIContact()
	{
		return CDatabaseContacts.GetContactFromId(this);
	}
	
	/**
	 * Reverses the constructor's mapping, but keeps the id even for unmapped types. So ePENDING 7
	 * becomes engine INVALID 7, and converting that back gives eALL 0, not ePENDING.
	 */
	public SContactId GetEngineContactId()
	{
		SContactId engineContactId = new SContactId();
		switch(m_eType)
		{
		case eNATIVE:
			engineContactId.setType(com.garderix.m5f.Common.Library.Swig.EContactType.eRCS_CONTACT_NATIVE);
			break;
		case eNETWORK:
			engineContactId.setType(com.garderix.m5f.Common.Library.Swig.EContactType.eRCS_CONTACT_NETWORK);
			break;
		case eVOLATILE:
			engineContactId.setType(com.garderix.m5f.Common.Library.Swig.EContactType.eRCS_CONTACT_VOLATILE);
			break;
		default:
			engineContactId.setType(com.garderix.m5f.Common.Library.Swig.EContactType.eRCS_CONTACT_INVALID);
			break;
		}
		engineContactId.setId(m_nId);
		return engineContactId;
	}
}
