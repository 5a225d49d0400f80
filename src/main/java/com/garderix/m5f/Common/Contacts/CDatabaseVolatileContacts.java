/*
 * Keeps an in-memory registry of volatile contacts, keyed by contact id and held through weak
 * references, so the registry never keeps a contact alive by itself. FactoryInitialize creates the
 * map and decodes the conference bitmap, and it must run before InsertContact, RemoveContact or
 * GetContact. FactoryFinalize drops both. As a CDatabaseContacts, it refuses edit and delete,
 * answers searches with an empty wrapper, and builds phone numbers from each contact's main
 * number. LookUpList turns the voicemail number, or a configured override name, into a single
 * synthetic entry.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CDatabaseVolatileContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization
{
	// FIELDS
	private Context                          m_context            = null;
	/**
	 * Created in FactoryInitialize. A collected contact's entry stays until RemoveContact, but
	 * GetContact then returns null for it.
	 */
	private Map<CContactId, WeakReference<CVolatileContact>> m_mapVolatileContacts;
	/**
	 * Decoded once in FactoryInitialize. GetConferencePhoto returns null before initialization and
	 * after FactoryFinalize.
	 */
	private Bitmap                           m_bmAdHoc;
	
	// CONSTRUCTOR
	public CDatabaseVolatileContacts()
	{
		m_context = null;
		m_mapVolatileContacts = null;
	}

	// INIT
	public static CDatabaseVolatileContacts Instance()
	{
		return (CDatabaseVolatileContacts)CFactory.Get(CFactory.EClass.eDATABASE_VOLATILE_CONTACTS);
	}
	
	@Override
	public void FactoryInitialize(Context context)
	{
		// A repeated call only traces at level 2, so the first context, bitmap and map are kept.
		if(m_context == null)
		{
			m_context = context;
			
			m_bmAdHoc = BitmapFactory.decodeResource(m_context.getResources(), R.drawable.conference);
			
			// Map used for all contacts
			m_mapVolatileContacts = new HashMap<CContactId, WeakReference<CVolatileContact>>();
		}
		else {
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}
	
	@Override
	public void FactoryFinalize()
	{
		// The null check lets FactoryFinalize run before initialization or twice without failing.
		if(m_mapVolatileContacts != null) {
			m_mapVolatileContacts.clear();
			m_mapVolatileContacts = null;
		}
		
		m_bmAdHoc = null;
		m_context = null;
	}

	// GETTERS
	public Bitmap GetConferencePhoto()
	{
		return m_bmAdHoc;
	}

	// PUBLIC
	public void InsertContact(CVolatileContact contact)
	{
		// Requires FactoryInitialize to have run, otherwise the map is null and this throws. A
		// contact with an id already present replaces the earlier reference.
		m_mapVolatileContacts.put(contact.GetId(), new WeakReference<CVolatileContact>(contact));
	}
	
	public void RemoveContact(CVolatileContact contact)
	{
		// Removal is by id, so whatever contact is registered under that id is dropped, not only
		// this instance.
		m_mapVolatileContacts.remove(contact.GetId());
	}

	// ===============================================
	// From CDatabaseContacts
	// ===============================================
	@Override
	public CContactCursorWrapper QueryContacts(String strSearchPattern)
	{
		// Volatile contacts are not searchable: the result wraps a null cursor.
		return new CContactCursorWrapper(null);
	}

	@Override
	public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId)
	{
		ArrayList<CPhoneNumber> lstPhones = new ArrayList<CPhoneNumber>();
		
		// A contact has at most one number here: its main number, always with type Phone.TYPE_MAIN.
		IContact contact = GetContact(contactId);
		if (contact != null)
		{
			CPhoneNumber phone = new CPhoneNumber();
			phone.SetNumber(contact.GetMainPhoneNumber());
			phone.SetType(Phone.TYPE_MAIN);
			lstPhones.add(phone);
		}
		
		return lstPhones;
	}

	@Override
	public String GetContactDisplayName(CContactId contactId)
	{
		return null;
	}

	@Override
	public IContact GetContact(CContactId contactId)
	{
		IContact contact = null;
		// Only ids of type eVOLATILE reach the map. Any other type returns null without touching
		// it.
		if (contactId.GetType() == CContactId.EContactType.eVOLATILE &&
			m_mapVolatileContacts.containsKey(contactId))
		{
			WeakReference<CVolatileContact> ref = m_mapVolatileContacts.get(contactId);
			// ref.get() yields null once the contact has been garbage-collected.
			if (ref != null)
				contact = ref.get();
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
		ArrayList<CEntry> lstEntry = null;
		
		// If the normalized number is null or empty, the voicemail check is skipped and only the
		// name override can apply.
		String strPhoneNumberOnly = GetPhoneForLookup(strPhone);
		
		// Voicemail
		if (strPhoneNumberOnly != null && strPhoneNumberOnly.length() > 0 && 
			strPhoneNumberOnly.equals(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr()))
		{
			lstEntry = new ArrayList<CEntry>();
			lstEntry.add(new CEntryVoicemail());
		}
		
		// Name override
		if (lstEntry == null)
		{
			String strNameOverriden = CDefinesList.Instance().OverrideCallingContactName();
			if (strNameOverriden != null)
			{
				lstEntry = new ArrayList<CEntry>();
				// The entry keeps the caller's raw strPhone as its destination, not the normalized
				// form used above.
				lstEntry.add(new CEntryOverride(strPhone,
												strNameOverriden,
												CDefinesList.Instance().OverrideCallingContactPhoto()));
			}
		}

		return lstEntry;
	}

	// ========================================
	// Entry for volatile contacts
	// ========================================
	private static class CEntryOverride extends CEntry
	{
		/**
		 * Supplied by CDefinesList at lookup time. Both photo getters return it unchanged, so no
		 * loading happens.
		 */
		private Bitmap m_photo;

		public CEntryOverride(String strDestination, String strName, Bitmap photo)
		{
			super(strName, strDestination, null);
			m_photo = photo;
		}

		@Override
		public Bitmap GetPhotos()
		{
			return m_photo;
		}

		@Override
		public Bitmap GetPhotosAsync()
		{
			return m_photo;
		}
	}
	
	private static class CEntryVoicemail extends CEntry
	{
		public CEntryVoicemail()
		{
			// Name and number are read when the entry is built: the localized voicemail label and
			// the active account's voicemail number.
			super(CSysMgr.Instance().GetAppContext().getResources().getString(R.string.GeneralVoicemail),
					CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr(),
					null );
		}

		@Override
		public Bitmap GetPhotos()
		{
			return CContactPhotoDatabase.Instance().GetVoicemailPhoto();
		}

		@Override
		public Bitmap GetPhotosAsync()
		{
			return GetPhotos();
		}
	}
}
