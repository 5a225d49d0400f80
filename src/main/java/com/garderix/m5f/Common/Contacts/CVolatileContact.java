/*
 * Represents a contact that exists only for a destination string. It gets its id from a counter,
 * is registered in the volatile contacts database at construction and is removed from it in
 * Release. Its name and photo come from the first database entry matching the destination, and
 * otherwise from the given name and the default photo. The destination is its only phone number,
 * and no invitation is offered.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CVolatileContact extends CContactBase
{
	protected String 		m_strName;
	protected String 		m_strDestination;

	/**
	 * Shared by both constructors. Each new contact takes the next value, so ids begin at 1 and
	 * are not reused after Release.
	 */
	protected static long 	m_nIdGenerator = 1;

	public CVolatileContact(String strDestination, String strName, boolean bCapsDiscovery)
	{
		super(new CContactId(Long.valueOf(m_nIdGenerator++), CContactId.EContactType.eVOLATILE));

		// First insert the new volatile in the volatile contact database
		CDatabaseVolatileContacts.Instance().InsertContact(this);

		// When entries match, the first entry's name and photos replace strName.
		ArrayList<CDatabaseContacts.CEntry> lstEntry = CDatabaseVolatileContacts.Instance().LookUpList(strDestination);
		if ((lstEntry != null) && (lstEntry.size() > 0))
		{
			m_strDestination = strDestination;
			m_strName 		 = lstEntry.get(0).GetName();
			m_photo			 = lstEntry.get(0).GetPhotos();
		}
		else
		{
			m_strDestination = strDestination;
			m_strName 		 = strName;

			// Then grab the default contact photo
			m_photo = CContactPhotoDatabase.Instance().GetDefaultPhoto();
		}

		// Only refresh the capabilities if we are asked to
		if (bCapsDiscovery)
		{
			RefreshCapabilities();
		}
	}

	@Override
	public void Release()
	{
		super.Release();

		// Remove it from the volatile database
		CDatabaseVolatileContacts.Instance().RemoveContact(this);
	}

	/**
	 * Leaves the destination, name and photo unset.
	 */
	protected CVolatileContact()
	{
		super(new CContactId(Long.valueOf(m_nIdGenerator++), CContactId.EContactType.eVOLATILE));

		CDatabaseVolatileContacts.Instance().InsertContact(this);
	}

	@Override
	public String GetAttribute(EAttributeType eAttribute)
	{
		String strAttribute = null;

		switch (eAttribute)
		{
			case ePHONE_MAIN:
			{
				strAttribute = m_strDestination;
				break;
			}

			// Null unless joyn is switched on and stored caps with a non-zero capability value
			// exist. The number comes from those caps, not from the destination.
			case ePHONE_JOYN:
			{
				if (IsJoynSupported())
				{
					CContactCaps rcsCaps = CPresenceManager.Instance().GetJoynPresenceManager().GetCapabilities(m_contactId);
					if (rcsCaps != null && rcsCaps.m_nCapabilities.intValue() != 0)
					{
						strAttribute = rcsCaps.m_strPhoneNumber;
					}
				}

				break;
			}

			// A null or empty name falls back to the destination.
			case eNAME_FIRST:
			case eNAME_DISPLAY:
			{
				if( (m_strName != null) && (0<m_strName.length()) )
				{
					strAttribute = m_strName;
				}
				else
				{
					strAttribute = m_strDestination;
				}
				break;
			}

			default:
				break;
		}

		return strAttribute;
	}

	@Override
	public String GetMainPhoneNumber()
	{
		// A null or empty destination is only traced and is still returned.
		if(m_strDestination == null)
		{
			CTrace.L2(this, "GetMainPhoneNumber-The Destination is null!");
		}
		else if(m_strDestination.isEmpty())
		{
			CTrace.L2(this, "GetMainPhoneNumber-The Destination is empty!");
		}
		return m_strDestination;
	}

	@Override
	public ArrayList<CAttribute> GetPhoneNumbers()
	{
		ArrayList<IContact.CAttribute> lstAttributes = new ArrayList<IContact.CAttribute>();

		//add main phone
		if ((m_strDestination != null) && (0<m_strDestination.length())  )
		{
			IContact.CAttribute att = new IContact.CAttribute();
			att.m_eType = IContact.EAttributeType.ePHONE_MAIN;
			att.m_strValue = m_strDestination;
			att.m_strDisplayValue = m_strDestination;

			lstAttributes.add(att);
		}

		if(0 == lstAttributes.size())
		{
			CTrace.L4(this, "GetPhoneNumbers-No phone number availables!");
		}

		return lstAttributes;
	}

	@Override
	public boolean CanInviteByEmail()
	{
		return false;
	}

	@Override
	public boolean CanInviteBySMS()
	{
		return false;
	}

	@Override
	public boolean CanInviteOnlineByEmail()
	{
		return false;
	}

	@Override
	public boolean CanInviteOnlineBySMS()
	{
		return false;
	}

	@Override
	public boolean IsJoynSupported()
	{
		return CSFoneClientManager.Instance().GetSettings().GetJoynMasterSwitch();
	}

	@Override
	protected CVectorCString BuildPhoneListForCapabilitiesDiscover()
	{
		CVectorCString vecPhoneNumbers = null;

		if (IsJoynSupported())
		{
			vecPhoneNumbers = new CVectorCString();
			vecPhoneNumbers.Append(new CString(m_strDestination));
		}

		return vecPhoneNumbers;
	}
}
