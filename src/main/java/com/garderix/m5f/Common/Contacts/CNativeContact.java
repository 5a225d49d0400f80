/*
 * Presents one device address-book contact as a contact object whose fields are read lazily from
 * the native contacts database and then cached. Each field (display name, phone list, email list,
 * address, website) lives in a CCachedData made on first access, and a static IDataManager loads
 * it by the contact id and reports which attribute types changed on refresh. The contact registers
 * as a database observer in its constructor and unregisters in Release. Change events make
 * CContactData refetch only fields already loaded, or clear them all and report deletion when the
 * contact no longer exists. Attribute queries map EAttributeType values onto these cached lists
 * after converting Android phone and email type codes.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CNativeContact extends CContactBase implements CDatabaseContacts.IDatabaseObserver
{
	static int 								nCount = 0;
	/**
	 * Created before the observer registration below, so a change event arriving right after
	 * registration finds a non-null cache holder.
	 */
	private CContactData					m_data;
    
	public CNativeContact(CContactId sContactId)
    {
		super(sContactId);
		m_data = new CContactData();
		// This registration is undone only in Release; a contact that is never released stays
		// registered with the singleton database.
		CDatabaseNativeContacts.Instance().AddObserver(this);
    }
	
	/**
	 * Pairs how one field is loaded with how its change is announced, so CCachedData can stay
	 * generic over the field type.
	 */
	public interface IDataManager<DataTypeInterface>
	{
		DataTypeInterface FetchData(CNativeContact nativeContact);
		void DataModified(CNativeContact nativeContact, DataTypeInterface oldData, DataTypeInterface newData);
	}
	
	private static class CCachedData<DataTypeClass>
	{
		private final IDataManager<DataTypeClass> 	m_manager;
		private DataTypeClass						m_data;
		/**
		 * Kept apart from m_data because null is a valid fetched value; without the flag, a field
		 * the database returns as null would be refetched on every Get.
		 */
		private boolean								m_bCached;
		
		public CCachedData(IDataManager<DataTypeClass> manager)
		{
			m_manager = manager;
			m_data = null;
			m_bCached = false;
		}
		
		public DataTypeClass Get(CNativeContact nativeContact)
		{
			if (!m_bCached)
			{
				m_data = m_manager.FetchData(nativeContact);
				m_bCached = true;
			}
			
			return m_data;
		}
		
		public void Clear()
		{
			m_bCached = false;
			m_data = null;
		}
		
		/**
		 * Only a field that was already read is refetched; an unread field stays lazy and will
		 * load fresh on its next Get, so it needs no change notice.
		 */
		public void Refresh(CNativeContact nativeContact)
		{
			if (m_bCached)
			{
				DataTypeClass oldData = m_data;
				DataTypeClass newData = m_manager.FetchData(nativeContact);
				m_data = newData;
				
				// Null to null counts as unchanged; otherwise equals decides, so for the lists
				// ArrayList.equals compares element by element in order and a mere reordering
				// counts as a change.
				if ((oldData == null && newData != null) || (oldData != null && newData == null) ||
					(oldData != null && newData != null && !oldData.equals(newData)))
				{
					m_manager.DataModified(nativeContact, oldData, newData);
				}
			
			}
		}
	}
	
	/**
	 * Non-static so its getters can pass CNativeContact.this to the static managers and read the
	 * outer m_contactId.
	 */
	private class CContactData
	{
		/**
		 * Each cache stays null until its getter first runs; DatabaseModified skips null caches,
		 * so untouched fields cost no database query.
		 */
		CCachedData<String>							m_cachedDisplayName;
		CCachedData<ArrayList<CPhoneNumber>>		m_cachedPhoneNumber;
		CCachedData<ArrayList<CEmail>>				m_cachedEmail;
		CCachedData<String>							m_cachedAddress;
		CCachedData<String>							m_cachedWebsite;

		public CContactData()
		{
		}
		
		public String GetDisplayName()
		{
			if (m_cachedDisplayName == null)
			{
				m_cachedDisplayName = new CCachedData<String>(ms_managerDisplayName);
			}
			return m_cachedDisplayName.Get(CNativeContact.this);
		}

		public ArrayList<CPhoneNumber> GetPhoneNumbers()
		{
			if (m_cachedPhoneNumber == null)
			{
				m_cachedPhoneNumber = new CCachedData<ArrayList<CPhoneNumber>>(ms_managerPhoneNumber);
			}
			return m_cachedPhoneNumber.Get(CNativeContact.this);
		}
		
		public ArrayList<CEmail> GetEmail()
		{
			if (m_cachedEmail == null)
			{
				m_cachedEmail = new CCachedData<ArrayList<CEmail>>(ms_managerEmail);
			}
			return m_cachedEmail.Get(CNativeContact.this);
		}
		
		public String GetAddress()
		{
			if (m_cachedAddress == null)
			{
				m_cachedAddress = new CCachedData<String>(ms_managerAddress);
			}
			return m_cachedAddress.Get(CNativeContact.this);
		}

		public String GetWebsite()
		{
			if (m_cachedWebsite == null)
			{
				m_cachedWebsite = new CCachedData<String>(ms_managerWebsite);
			}
			return m_cachedWebsite.Get(CNativeContact.this);
		}

		// Returns the first number of the given type, or the second one when bFirstNumber is false.
		public String GetPhone(EAttributeType eType, boolean bFirstNumber)
		{
			String strPhone = null;
			EAttributeType eCurrentType;
			// Shadows the static nCount and counts only numbers whose converted type equals eType.
			int nCount = 0;
			
			for(CPhoneNumber phone : GetPhoneNumbers())
			{
				eCurrentType = ConvertPhoneType(phone.GetType());
				if(eCurrentType != eType)
					continue;
				
				nCount++;
				// Example with types mobile, home, mobile and eType mobile, bFirstNumber false:
				// first mobile gives nCount 1 and is skipped, home is skipped, the second mobile
				// gives nCount 2 and is returned; with one matching number the result is null.
				if(bFirstNumber || nCount == 2)
				{
					strPhone = phone.GetNumber();
					break;
				}
			}
			
			return strPhone;
		}
		

		/**
		 * Like GetPhone but fixed to ePHONE_CUSTOM and returning the label; since ConvertPhoneType
		 * maps unknown native types to custom, those numbers are counted here as well.
		 */
		public String GetCustomLabel(boolean bFirstNumber)
		{
			String strLabel = null;
			EAttributeType eCurrentType;
			int nCount = 0;

			for(CPhoneNumber phone : GetPhoneNumbers())
			{
				eCurrentType = ConvertPhoneType(phone.GetType());
				if(eCurrentType != EAttributeType.ePHONE_CUSTOM)
					continue;

				nCount++;
				if(bFirstNumber || nCount == 2)
				{
					strLabel = phone.GetLabel();
					break;
				}
			}

			return strLabel;
		}

		
		public String GetEmail(EAttributeType eType)
		{
			String strEmail = null;
			
			// Returns the first matching address; because ConvertEmailType maps every type except
			// work to home, a home request can return an address of any other native type.
			for(CEmail email : GetEmail())
			{
				if(ConvertEmailType(email.GetType()) == eType)
				{
					strEmail = email.GetAddress();
					break;
				}
			}
			
			return strEmail;
		}
		
		public String GetAttribute(EAttributeType eAttribute)
		{
			String strAttribute = null;
			
			switch(eAttribute)
			{
				// First and display name both read the single display-name field, which is why
				// ms_managerDisplayName announces both when it changes.
				case eNAME_FIRST:
					strAttribute = GetDisplayName();
					break;
						
				case eNAME_DISPLAY:
					strAttribute = GetDisplayName();
					break;
					
				case ePHONE_CUSTOM:
				case ePHONE_FAX:
				case ePHONE_HOME:
				case ePHONE_MAIN:
				case ePHONE_MOBILE:
				case ePHONE_OTHER:
				case ePHONE_WORK:
					strAttribute = GetPhone(eAttribute, true);
					break;
					
				// Each second-number type asks GetPhone for the second entry of its base type.
				case ePHONE_CUSTOM2:
					strAttribute = GetPhone(EAttributeType.ePHONE_CUSTOM, false);
					break;

				case ePHONE_HOME2:
					strAttribute = GetPhone(EAttributeType.ePHONE_HOME, false);
					break;

				case ePHONE_MOBILE2:
					strAttribute = GetPhone(EAttributeType.ePHONE_MOBILE, false);
					break;

				case ePHONE_WORK2:
					strAttribute = GetPhone(EAttributeType.ePHONE_WORK, false);
					break;

				// This number comes from the presence manager's capabilities, not the phone list,
				// and only when the master switch is on and the capability value is nonzero;
				// otherwise it stays null.
				case ePHONE_JOYN:
					if(IsJoynSupported())
					{
						CContactCaps rcsCaps = CPresenceManager.Instance().GetJoynPresenceManager().GetCapabilities(m_contactId);
						if(rcsCaps != null && rcsCaps.m_nCapabilities.intValue() != 0)
						{
							strAttribute = rcsCaps.m_strPhoneNumber;
						}
					}
					break;
					
				case eADDRESS_STRING:
					strAttribute = GetAddress();
					break;
					
				case eURI_EMAIL_HOME:
				case eURI_EMAIL_WORK:
					strAttribute = GetEmail(eAttribute);
					break;	
					
				case eURI_OTHER:
					strAttribute = GetWebsite();
					// Attribute types not listed fall through and return null.
					break;
			}
			
			return strAttribute;
		}

		private void DatabaseModified()
		{
			// Existence decides between refetching loaded fields, which may fire per-attribute
			// notices, and dropping them all.
			if(CDatabaseNativeContacts.Instance().IsContactExist(m_contactId))
			{
				if(m_cachedDisplayName != null) m_cachedDisplayName.Refresh(CNativeContact.this);
				if(m_cachedPhoneNumber != null) m_cachedPhoneNumber.Refresh(CNativeContact.this);
				if(m_cachedEmail != null)		m_cachedEmail.Refresh(CNativeContact.this);
				if(m_cachedAddress != null)		m_cachedAddress.Refresh(CNativeContact.this);
				if(m_cachedWebsite != null)		m_cachedWebsite.Refresh(CNativeContact.this);
			}
			else
			{
				if(m_cachedDisplayName != null) m_cachedDisplayName.Clear();
				if(m_cachedPhoneNumber != null) m_cachedPhoneNumber.Clear();
				if(m_cachedEmail != null)		m_cachedEmail.Clear();
				if(m_cachedAddress != null)		m_cachedAddress.Clear();
				if(m_cachedWebsite != null)		m_cachedWebsite.Clear();
				// Clearing fires no per-attribute notices; only the deletion is reported, and any
				// later read refetches from the database.
				NotifyDeleted();
			}
		}
	}
	
	private static IDataManager<String>	ms_managerDisplayName = new IDataManager<String>()
	{

		public String FetchData(CNativeContact nativeContact)
		{
			return CDatabaseNativeContacts.Instance().GetContactDisplayName(nativeContact.m_contactId);
		}

		public void DataModified(CNativeContact nativeContact, String oldData, String newData)
		{
			nativeContact.NotifyAttributeChanged(EAttributeType.eNAME_DISPLAY);
			nativeContact.NotifyAttributeChanged(EAttributeType.eNAME_FIRST);
		}
		
	};
	
	private static IDataManager<ArrayList<CPhoneNumber>>	ms_managerPhoneNumber = new IDataManager<ArrayList<CPhoneNumber>>()
	{

		public ArrayList<CPhoneNumber> FetchData(CNativeContact nativeContact)
		{
			return CDatabaseNativeContacts.Instance().GetContactPhoneNumbers(nativeContact.m_contactId);
		}
		
		// Diffs both ways with contains, that is equals: removed numbers and added numbers each
		// notify their converted type, so a number whose type changed notifies both old and new
		// types, and one type may be notified several times.
		public void DataModified(CNativeContact nativeContact, ArrayList<CPhoneNumber> oldData, ArrayList<CPhoneNumber> newData)
		{ 
			for(CPhoneNumber phone : oldData)
			{
				if(!newData.contains(phone))
					nativeContact.NotifyAttributeChanged(nativeContact.ConvertPhoneType(phone.GetType()));
				
			}
			
			for(CPhoneNumber phone : newData)
			{
				if(!oldData.contains(phone))
					nativeContact.NotifyAttributeChanged(nativeContact.ConvertPhoneType(phone.GetType()));
			}
		}  
		
	};
	
	private static IDataManager<ArrayList<CEmail>>				ms_managerEmail = new IDataManager<ArrayList<CEmail>>()
    {

		public ArrayList<CEmail> FetchData(CNativeContact nativeContact)
		{
			return CDatabaseNativeContacts.Instance().GetContactEmail(nativeContact.m_contactId);
		}
		
		// Same two-way diff as for phones, keyed on the converted email type.
		public void DataModified(CNativeContact nativeContact, ArrayList<CEmail> oldData, ArrayList<CEmail> newData)
		{
			for(CEmail email : oldData)
			{
				if(!newData.contains(email))
					nativeContact.NotifyAttributeChanged(nativeContact.ConvertEmailType(email.GetType()));
				
			}
			
			for(CEmail email : newData)
			{
				if(!oldData.contains(email))
					nativeContact.NotifyAttributeChanged(nativeContact.ConvertEmailType(email.GetType()));
			}
		}
    	
    };

	private static IDataManager<String> ms_managerAddress = new IDataManager<String>()
    {

		public String FetchData(CNativeContact nativeContact)
		{
			return CDatabaseNativeContacts.Instance().GetContactAddress(nativeContact.m_contactId);
		}
		
		public void DataModified(CNativeContact nativeContact, String oldData, String newData)
		{
			nativeContact.NotifyAttributeChanged(EAttributeType.eADDRESS_STRING);
		}
    	
    };

	private static IDataManager<String> ms_managerWebsite = new IDataManager<String>()
    {

		public String FetchData(CNativeContact nativeContact)
		{
			return CDatabaseNativeContacts.Instance().GetContactWebsite(nativeContact.m_contactId);
		}
		
		public void DataModified(CNativeContact nativeContact, String oldData, String newData)
		{
			nativeContact.NotifyAttributeChanged(EAttributeType.eURI_OTHER);
		}
    	
    };
	
	/**
	 * Unregisters first so no change event reaches this contact during or after the base release.
	 */
	@Override
	public void Release()
	{
		CDatabaseNativeContacts.Instance().RemoveObserver(this);
		super.Release();
	}
	
	@Override
	public String GetAttribute(EAttributeType eAttribute)
	{
		return  m_data.GetAttribute(eAttribute);
	}

	@Override
	public String GetDisplayAttribute(EAttributeType eAttribute)
	{
		// Only the Joyn number is reformatted for display; every other attribute is shown as
		// stored.
		String str = GetAttribute(eAttribute);
		if(str != null && eAttribute == EAttributeType.ePHONE_JOYN)
		{
			str = CSFoneUiHelper.GetDisplayPhoneNumber(str).CStr();
		}
		return str;
	}

	/**
	 * Lookup order: Joyn number when the switch is on, then the first main-type number, then the
	 * first number in the list, else null.
	 */
	@Override
	public String GetMainPhoneNumber()
	{
		String strPhone = null;
		if(IsJoynSupported())
		{
			strPhone = m_data.GetAttribute(EAttributeType.ePHONE_JOYN);
		}

		if(strPhone == null)
		{
			strPhone = GetAttribute(EAttributeType.ePHONE_MAIN);
			// Falls back to list position 0, whatever its type, when no number has the main type.
			if(strPhone == null && m_data.GetPhoneNumbers().size() > 0)
			{
				strPhone = m_data.GetPhoneNumbers().get(0).GetNumber();
			}
			if(strPhone == null)
			{
				CTrace.L4(this, "GetMainPhoneNumber-Phone number is null!");
			}
		}

		return strPhone;
	}

	@Override
	public ArrayList<CAttribute> GetPhoneNumbers()
	{
		ArrayList<CAttribute> listAttribute = new ArrayList<CAttribute>();
		CAttribute att;

		// Builds new CAttribute objects on each call, so callers get a fresh list and changes to
		// it do not reach the cache.
		for(CPhoneNumber phone : m_data.GetPhoneNumbers())
		{
			att = new CAttribute();
			att.m_eType = ConvertPhoneType(phone.GetType());
			att.m_strValue = phone.GetNumber();
			if(att.m_eType == EAttributeType.ePHONE_JOYN)
			{
				att.m_strDisplayValue = CSFoneUiHelper.GetDisplayPhoneNumber(att.m_strValue).CStr();
			}
			else
			{
				att.m_strDisplayValue = att.m_strValue;
			}
			listAttribute.add(att);
		}
		if(listAttribute.size() == 0)
		{
			CTrace.L4(this, "GetPhoneNumbers-No phone number availables!");
		}

		return listAttribute;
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
	public boolean RefreshCapabilitiesForDiscovery()
	{
		return RefreshTheCapabilities(true, true);
	}

	@Override
	public boolean CanBeImported()
	{
		return true;
	}


	@Override
	protected CVectorCString BuildPhoneListForCapabilitiesDiscover()
	{
		// Returns null rather than an empty vector when Joyn is off; with Joyn on and no numbers
		// it returns an empty vector.
		CVectorCString vecPhoneNumbers = null;
		if(IsJoynSupported())
		{
			vecPhoneNumbers = new CVectorCString();
			for(CPhoneNumber phone : m_data.GetPhoneNumbers())
			{
				vecPhoneNumbers.Append(new CString(phone.GetNumber()));
			}
		}

		return vecPhoneNumbers;
	}

	@Override
	protected int GetInstigatorIdForDiscovery(boolean bPeriodicDiscovery, boolean bUsePresence)
	{
		// -1 only when both periodic discovery and presence are requested; every other combination
		// gives 0.
		return ((bPeriodicDiscovery && bUsePresence) ? -1 : 0);
	}

	@Override
	public Bitmap GetPresenceStateImage()
	{
		Bitmap imageBitmap = null;

		if(IsJoyn())
		{
			imageBitmap = CPresenceManager.GetPresenceImage(GetPresenceState(), this);
		}
		return imageBitmap;
	}

	public String GetCustomLabel(boolean bFirstNumber)
	{
		return m_data.GetCustomLabel(bFirstNumber);
	}

	@Override
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		m_data.DatabaseModified();
	}

	/**
	 * Unlike EvDatabaseChanged, which refreshes on any database change, this reacts only to events
	 * for this contact's id.
	 */
	@Override
	public void EvContactChanged(CContactId contactId)
	{
		if(m_contactId.equals(contactId))
		{
			m_data.DatabaseModified();
		}
	}

	/**
	 * The starting value is always overwritten by the switch; three fax kinds collapse to
	 * ePHONE_FAX, and any unlisted native code becomes ePHONE_CUSTOM rather than ePHONE_OTHER.
	 */
	private EAttributeType ConvertPhoneType(int nNativeType)
	{
		EAttributeType eAtt = EAttributeType.ePHONE_OTHER;
		
		switch(nNativeType)
		{
			case Phone.TYPE_CUSTOM:
				eAtt = EAttributeType.ePHONE_CUSTOM;
				break;
				
			case Phone.TYPE_HOME:
				eAtt = EAttributeType.ePHONE_HOME;
				break;
				
			case Phone.TYPE_MOBILE:
				eAtt = EAttributeType.ePHONE_MOBILE;
				break;
			
			case Phone.TYPE_WORK:
				eAtt = EAttributeType.ePHONE_WORK;
				break;

			case Phone.TYPE_FAX_HOME:
			case Phone.TYPE_FAX_WORK:
			case Phone.TYPE_OTHER_FAX:
				eAtt = EAttributeType.ePHONE_FAX;
				break;

			case Phone.TYPE_MAIN:
				eAtt = EAttributeType.ePHONE_MAIN;
				break;
					
			case Phone.TYPE_OTHER:
				eAtt = EAttributeType.ePHONE_OTHER;
				break;
				
			default:
				eAtt = EAttributeType.ePHONE_CUSTOM;
				break;
		}
		
		return eAtt;
	}
	
	/**
	 * Only work is told apart; home, unlisted and unknown native codes all map to eURI_EMAIL_HOME.
	 */
	private EAttributeType ConvertEmailType(int nNativeType)
	{
		EAttributeType eAtt = EAttributeType.eURI_EMAIL_HOME;
		
		switch ( nNativeType )
		{
		case(Email.TYPE_HOME):
			eAtt = EAttributeType.eURI_EMAIL_HOME;
			break;
		case(Email.TYPE_WORK):
			eAtt = EAttributeType.eURI_EMAIL_WORK;
			break;
		}
		
		return eAtt;
	}

}
