/*
 * Keeps a local SQLite copy of network buddies in two tables: contacts, with one row per buddy
 * keyed by its serialized URI, and attributes, with the buddy's attribute values plus two extra
 * rows whose negative att_name values hold the mood and the attribute origin. The public methods
 * ending in "A" each queue a CDatabaseAsyncTask; its doInBackground runs the matching Internal*
 * method against the writable handle, and its onPostExecute either schedules a delayed full-list
 * notification through CTimerNotifies or reports one changed contact. Reads run on the caller's
 * thread against a separate readable handle. Both handles are opened by FactoryInitialize and
 * closed by FactoryFinalize, so FactoryInitialize must run before any query. New buddies are also
 * reported to registered observers through a Handler message.
 */
package com.garderix.m5f.Common.Contacts;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CVectorSFoneBuddyAttribute;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Obtained through CFactory via Instance(), which casts whatever the factory holds for
 * eDATABASE_NETWORK_CONTACTS.
 */
public class CDatabaseNetworkContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization {

	// ---------------------------------------------------------------------------------------------
	// Public Definitions
	
	public interface INetworkContactAddBuddyEventObserver {
		/**
		 * Called on the thread that created this object, because the handler that delivers it is
		 * built in a field initializer. The contact is resolved from the buddy id when the message
		 * is handled, not when the buddy was inserted.
		 */
		void EvNetworkContactHasBeenAdded(IContact contact);
	}
	
	/**
	 * Opaque ids for UpdateStaticBuddyA. Only this import id sets the task result flags that make
	 * onPostExecute show the "successfully imported" dialog.
	 */
	public final static int ms_opqSTATIC_BUDDY_IMPORT_ID = 1;
	/**
	 * Handled here like any other id: it sets no result flags, so no dialog follows.
	 */
	public final static int ms_opqSTATIC_BUDDY_EDIT_ID = 2;
	
	// ---------------------------------------------------------------------------------------------
	// Private Variables
	
	// Constants
	private final static int ms_nDB_VERSION = 5;
	
	/**
	 * Real attribute rows store an EAttributeType ordinal (0 or more) in att_name. This negative
	 * value marks the mood row, which UpdateBuddy keeps when it rewrites a contact's attributes
	 * and only InternalSetMoodA replaces.
	 */
	private final static int ms_nCOL_ATT_NAME_MOOD = -1;
	/**
	 * Negative marker for the row that stores buddy.GetAttributesOrigin() as text. Unlike the mood
	 * row, UpdateBuddy deletes it and InsertAttributes writes it again on every insert or update.
	 */
	private final static int ms_nCOL_ATT_ATTRIBUTES_ORIGIN = -2;
	
	/**
	 * Deleting a row here cascades to its attributes rows through the foreign key, which only
	 * takes effect because onOpen enables foreign keys.
	 */
	private final static String ms_strTABLE_CONTACTS = "contacts";
	public final static String ms_strCOL_CONTACT_ID = "_id";
	/**
	 * Holds buddy.GetKey().Serialize() and is declared UNIQUE, so GetContactIdFromBuddyAndDatabase
	 * finds at most one row per buddy, and an insert with the same URI replaces the old row.
	 */
	public final static String ms_strCOL_CONTACT_MAIN_URI = "uri";
	/**
	 * Holds the buddy's display phone number. LookUpList returns it as the number of entries found
	 * through the lookup column.
	 */
	public final static String ms_strCOL_CONTACT_SPHERE_NUMBER = "sphere_number";
	public final static String ms_strCOL_CONTACT_DISPLAY_NAME = "display_name";
	/**
	 * Digits-only form of sphere_number from CPhoneNumber.GetOnlyDigits, matched exactly by
	 * LookUpList.
	 */
	public final static String ms_strCOL_CONTACT_LOOKUP = "lookup";
	/**
	 * Stores EAuthorizationState.ordinal(), so reordering that enum changes the meaning of rows
	 * already on disk.
	 */
	public final static String ms_strCOL_CONTACT_AUTHORIZATION_STATE = "authorization_state";
	/**
	 * Seconds since the epoch. InternalUpdateBuddyListA deletes every contact stamped before the
	 * start of its run, which is how buddies missing from a full list are removed.
	 */
	public final static String ms_strCOL_CONTACT_TIMESTAMP = "timestamp";
	
	/**
	 * Several rows per contact, linked by _id. Rows of phone-number type also get a digits-only
	 * lookup value.
	 */
	private final static String ms_strTABLE_ATTRIBUTES = "attributes";
	private final static String ms_strCOL_ATT_ID = "att_id";
	/**
	 * Named like the contacts primary key, so join queries must qualify it as "a." and the
	 * contacts one as "c.".
	 */
	private final static String ms_strCOL_ATT_CONTACT_ID = "_id";
	/**
	 * EAttributeType ordinal for real attributes, or one of the negative markers above.
	 * GetBuddyFromContactId and GetContactPhoneNumbers index EAttributeType.values() with it.
	 */
	private final static String ms_strCOL_ATT_NAME = "att_name";
	/**
	 * EValueType ordinal chosen by GetValueType. GetContactPhoneNumbers selects phone numbers by
	 * this column.
	 */
	private final static String ms_strCOL_ATT_TYPE = "att_type";
	private final static String ms_strCOL_ATT_VALUE = "att_value";
	/**
	 * Set only when GetValueType returns eVALUE_PHONE_NUMBER; it is null for every other row.
	 */
	private final static String ms_strCOL_ATT_LOOKUP = "att_phone_lookup";

	// Member
	private SQLiteDatabase m_readableDatabase = null;
	/**
	 * Used by the Internal* methods inside the background task, while m_readableDatabase serves
	 * queries on the caller's thread. Both come from separate helper instances over the same file.
	 */
	private SQLiteDatabase m_writableDatabase = null;
	/**
	 * Non-null exactly between FactoryInitialize and FactoryFinalize, and it acts as the "already
	 * initialized" flag.
	 */
	private Context m_context = null;
	/**
	 * Built in FactoryInitialize, so its Handler binds to the Looper of the thread that calls
	 * FactoryInitialize.
	 */
	private CTimerNotifies m_delayTimer = null;
	
	/**
	 * Iterated in NotifyNetworkContactHasBeenAdded on the handler's thread. It is an ArrayList, so
	 * one observer added twice is notified twice.
	 */
	protected ArrayList<INetworkContactAddBuddyEventObserver> m_lstNetworkContactAddBuddyEventObserver = new ArrayList<INetworkContactAddBuddyEventObserver>();
	
	// ---------------------------------------------------------------------------------------------
	// Constructors & Destructor

	public static CDatabaseNetworkContacts Instance() {
		return (CDatabaseNetworkContacts) CFactory.Get(CFactory.EClass.eDATABASE_NETWORK_CONTACTS);
	}
	
	// ---------------------------------------------------------------------------------------------
	// Public Methods
	
	/**
	 * Tells if a contact with a given ID exists in the database.
	 */
	public boolean IsContactExist(CContactId contactId) {
		boolean bRes = false;
		// The id is concatenated as a number into the selection. Any returned row means the
		// contact exists, and an absent id gives false.
		Cursor cursor = m_readableDatabase.query(
				ms_strTABLE_CONTACTS,
				new String[] {ms_strCOL_CONTACT_ID},
				ms_strCOL_CONTACT_ID + "=" + contactId.GetId(),
				null, null, null, null);

		if (cursor != null) {
			if (cursor.moveToNext())
				bRes = true;
			
			cursor.close();
		}
		
		return bRes;
	}
	
	public void AddNetworkContactAddBuddyEventObserver(INetworkContactAddBuddyEventObserver networkContactAddBuddyEventObserver) {
		// No check for duplicates; see the list field.
		m_lstNetworkContactAddBuddyEventObserver.add(networkContactAddBuddyEventObserver);
	}

	public void RemoveNetworkContactAddBuddyEventObserver(INetworkContactAddBuddyEventObserver networkContactAddBuddyEventObserver) {
		// ArrayList.remove drops only the first matching entry, so an observer added twice needs
		// two removals.
		m_lstNetworkContactAddBuddyEventObserver.remove(networkContactAddBuddyEventObserver);
	}
	
	// Use for fast synchronization. Not synchronized with current data. BE CAREFUL!!!
	public void InsertBuddyListA(CVectorPtrSFoneBuddy vecBuddies) {
		CTrace.Entry(this, "InsertBuddyListA", vecBuddies.GetSize());
		
		// In the background this empties both tables, inserts every buddy as whitelisted, and then
		// notifies observers once per buddy.
		ProcessInBackground(EMessageId.eMSG_INSERT_BUDDY_LIST, vecBuddies);
	}

	/**
	 * Unlike InsertBuddyListA this keeps existing rows: known buddies are updated, new ones are
	 * inserted, and contacts absent from vecBuddies are deleted by timestamp.
	 */
	public void UpdateBuddyListA(CVectorPtrSFoneBuddy vecBuddies) {
		CTrace.Entry(this, "UpdateBuddyListA", vecBuddies.GetSize());
		
		ProcessInBackground(EMessageId.eMSG_UPDATE_BUDDY_LIST, vecBuddies);
	}

	public void InsertBuddyA(CSFoneBuddyId buddyId) {
		CTrace.Entry(this, "InsertBuddyA", buddyId);
		
		// Defaults to whitelisted; the two-argument overload passes the state through.
		InsertBuddyA(buddyId, EAuthorizationState.eAUTH_WHITELISTED);
	}

	public void InsertBuddyA(CSFoneBuddyId buddyId, EAuthorizationState eAuthState) {
		CTrace.Entry(this, "InsertBuddyA", buddyId);
		
		// Packed as params[1] and params[2]; doInBackground casts them back in that order.
		ProcessInBackground(EMessageId.eMSG_INSERT_BUDDY, buddyId, eAuthState);
	}

	public void UpdateBuddyA(CSFoneBuddy buddy) {
		CTrace.Entry(this, "UpdateBuddyA", buddy);

		UpdateBuddyA(buddy, EAuthorizationState.eAUTH_WHITELISTED);
	}
	
	public void UpdateBuddyA(CSFoneBuddy buddy, EAuthorizationState eAuthState) {
		CTrace.Entry(this, "UpdateBuddyA", buddy, eAuthState);
		
		if (buddy != null) {
			// The logged-in user's buddy is never written to the database. Its attributes are
			// copied onto the in-memory logged-in contact and the change is reported at once on
			// the caller's thread.
			if (CPresenceManager.IsLogginContactBuddyId(buddy.GetKey())) {
				CPresenceManager.Instance().GetLoggedInContact().GetBuddy().CopyAttributesFrom(buddy);
				NotifyContactChanged(CPresenceManager.Instance().GetLoggedInContact().GetId());
			} else {
				ProcessInBackground(EMessageId.eMSG_UPDATE_BUDDY, buddy, eAuthState);
			}
		} else {
			// A null buddy queues no task, so no notification follows.
			CTrace.L2(this, "UpdateBuddyA-Buddy is null!!");
		}
	}
	
	public void UpdateStaticBuddyA(int opqId, CSFoneBuddy staticBuddy) {
		CTrace.Entry(this, "UpdateStaticBuddyA", opqId, staticBuddy);
		
		UpdateStaticBuddyA(opqId, staticBuddy, EAuthorizationState.eAUTH_WHITELISTED);
	}
	
	public void UpdateStaticBuddyA(int opqId, CSFoneBuddy staticBuddy, EAuthorizationState eAuthState) {
		CTrace.Entry(this, "UpdateStaticBuddyA", opqId, staticBuddy, eAuthState);
		
		if (staticBuddy != null) {
			// opqId is boxed to Integer as params[1], which doInBackground casts back to Integer.
			ProcessInBackground(EMessageId.eMSG_UPDATE_STATIC_BUDDY, opqId, staticBuddy, eAuthState);
		} else {
			CTrace.L2(this, "UpdateStaticBuddyA-Buddy is null!!");
		}
	}

	public void RemoveBuddyA(CSFoneBuddyId buddyId) {
		CTrace.Entry(this, "RemoveBuddyA", buddyId);

		// Removing an unknown buddy does nothing in the background, but onPostExecute still
		// schedules a full-list notification.
		ProcessInBackground(EMessageId.eMSG_REMOVE_BUDDY, buddyId);
	}

	public void SetMoodA(CSFoneBuddyId buddyId, String strMood) {
		CTrace.Entry(this, "SetMoodA", buddyId, strMood);

		// The contact id is resolved on the caller's thread before queuing. The logged-in user
		// resolves through GetContactIdFromBuddyId's shortcut, and an unknown buddy only logs.
		CContactId contactId = GetContactIdFromBuddyId(buddyId);
		if (contactId != null) {
			// For the logged-in user the mood is set only in memory; nothing is written to the
			// database and no notification is sent.
			if (CPresenceManager.Instance().GetLoggedInContact() != null &&
					CPresenceManager.Instance().GetLoggedInContact().GetBuddy() != null &&
					CPresenceManager.IsLogginContactBuddyId(buddyId)) {
				CPresenceManager.Instance().GetLoggedInContact().GetBuddy().SetMood(new CString(strMood));
			} else {
				// The id is boxed here, and doInBackground casts params[1] to Long, so the value
				// passed must box to Long.
				ProcessInBackground(EMessageId.eMSG_SET_MOOD, contactId.GetId(), strMood);
			}
		} else {
			CTrace.L2(this, "SetMoodA()-Cannot find contact ID for buddy " + buddyId.Serialize().CStr());
		}
	}

	public String GetMood(CContactId contactId) {
		CTrace.Entry(this, "GetMood", contactId);
		String strMood = null;
		
		// Selects the mood row (att_name -1) for this contact. When there is no such row, null is
		// returned.
		Cursor cursor = m_readableDatabase.query(
				ms_strTABLE_ATTRIBUTES,
				new String[] {ms_strCOL_ATT_VALUE},
				ms_strCOL_ATT_CONTACT_ID + "=" + contactId.GetId() + " AND " + ms_strCOL_ATT_NAME + "=" + ms_nCOL_ATT_NAME_MOOD,
				null, null, null, null);

		if (cursor.moveToNext()) {
			strMood = cursor.getString(cursor.getColumnIndex(ms_strCOL_ATT_VALUE));
		}

		cursor.close();
		
		return strMood;
	}

	public int GetAttributesOrigin(CContactId contactId) {
		CTrace.Entry(this, "GetAttributesOrigin", contactId);
		String strOrigin = null;
		
		// Reads the origin row written by InsertAttributes as String.valueOf(short). For example,
		// a stored "8" gives 8. No row, or an empty value, gives 0.
		Cursor cursor = m_readableDatabase.query(
				ms_strTABLE_ATTRIBUTES,
				new String[] {ms_strCOL_ATT_VALUE},
				ms_strCOL_ATT_CONTACT_ID + "=" + contactId.GetId() + " AND " + ms_strCOL_ATT_NAME + "=" + ms_nCOL_ATT_ATTRIBUTES_ORIGIN,
				null, null, null, null);

		if (cursor.moveToNext()) {
			strOrigin = cursor.getString(cursor.getColumnIndex(ms_strCOL_ATT_VALUE));
		}

		cursor.close();
		
		int nOrigin = 0;
		if (strOrigin != null && strOrigin.length() > 0) {
			nOrigin = Integer.parseInt(strOrigin);
		}
		
		return nOrigin;
	}

	public CContactId GetContactIdFromBuddyId(CSFoneBuddyId buddyId) {
		return GetContactIdFromBuddyId(buddyId, false);
	}
	
	public CContactId GetContactIdFromBuddyId(CSFoneBuddyId buddyId, boolean bFromWhiteListOnly) {
		CContactId resultContactId = null;
		
		// Shortcut when the buddy is the logged in user
		CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
		// The logged-in user's buddy is matched in memory first and returns the logged-in contact
		// id even when bFromWhiteListOnly is set, because that flag applies only to the database
		// search below.
		if (loggedUser != null && loggedUser.GetBuddy() != null) {
			CSFoneBuddyId loggedUserId = loggedUser.GetBuddy().GetKey();
			if (loggedUserId != null && buddyId != null && loggedUserId.equals(buddyId)) {
				resultContactId = loggedUser.GetId();
			}
		}
		
		// The readable handle is used here; background writes that are still queued are not yet
		// visible.
		if (resultContactId == null) {
			// Do the search in database
			resultContactId = GetContactIdFromBuddyAndDatabase(buddyId, m_readableDatabase, bFromWhiteListOnly);
		}
		
		return resultContactId;
	}

	public CSFoneBuddyId GetBuddyIdFromContactId(CContactId contactId) {
		// Rebuilds the buddy id from the stored uri text. If there is no row and the id belongs to
		// the logged-in contact, the in-memory buddy key is used instead.
		CTrace.Entry(this, "GetBuddyFromContactId", contactId);
		CSFoneBuddyId buddyId = null;
		
		if (contactId != null) {
			Cursor cursor = null;
			try {
				// A null contactId skips the query entirely; the fallback below also requires a
				// non-null id, so null is returned.
				cursor = m_readableDatabase.query(
						ms_strTABLE_CONTACTS,
						new String[] {ms_strCOL_CONTACT_MAIN_URI},
						ms_strCOL_CONTACT_ID + "=" + contactId.GetId(),
						null, null, null, null);

				if (cursor.moveToNext()) {
					String strUri = cursor.getString(cursor.getColumnIndex(ms_strCOL_CONTACT_MAIN_URI));
					buddyId = new CSFoneBuddyId(strUri);
				}
				
				cursor.close();
			} catch (Exception e) {
				CTrace.L2(this, "GetBuddyIdFromContactId()-" + e.toString());
				CTrace.Backtrace(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		
		// Try using the main contact
		if (buddyId == null && contactId != null && CPresenceManager.IsLogginContactId(contactId)) {
			// Needed because the logged-in user has no row in the contacts table.
			if (CPresenceManager.Instance().GetLoggedInContact().GetBuddy() != null) {
				buddyId = CPresenceManager.Instance().GetLoggedInContact().GetBuddy().GetKey();
			}
		}

		CTrace.Exit(this, "GetBuddyFromContactId", buddyId);
		return buddyId;
	}

	/**
	 * Get buddy from contact ID. Do not use this method if you can get all information from the cursor
	 * using CContactCursorWrapper
	 */
	public CSFoneBuddy GetBuddyFromContactId(CContactId contactId) {
		// Makes two queries: one for the contact row and one for all its attributes. A missing
		// contact row yields null without querying attributes.
		CTrace.Entry(this, "GetBuddyFromContactId", contactId);
		CSFoneBuddy buddy = null;
		
		if (contactId != null) {
			Cursor cursor = null;
			try {
				// Get main buddy information
				cursor = m_readableDatabase.query(
						ms_strTABLE_CONTACTS,
						new String[] {ms_strCOL_CONTACT_MAIN_URI, ms_strCOL_CONTACT_DISPLAY_NAME},
						ms_strCOL_CONTACT_ID + "=" + contactId.GetId(),
						null, null, null, null);

				if (cursor.moveToNext()) {
					String strUri = cursor.getString(cursor.getColumnIndex(ms_strCOL_CONTACT_MAIN_URI));
					String strDisplayName = cursor.getString(cursor.getColumnIndex(ms_strCOL_CONTACT_DISPLAY_NAME));
	
					buddy = new CSFoneBuddy();
					// The key is parsed back from the serialized uri, and the display name is then
					// overridden by the stored one.
					buddy.GetKey().Parse(strUri);
					if (strDisplayName != null) {
						buddy.GetKey().SetDisplayName(new CString(strDisplayName));
					}
				}
				
				cursor.close();
				
				// Get buddy attributes
				if (buddy != null) {
					// Sorting by att_name puts the negative mood and origin rows first, then real
					// attributes in ordinal order.
					cursor = m_readableDatabase.query(
							ms_strTABLE_ATTRIBUTES,
							new String[] {ms_strCOL_ATT_NAME, ms_strCOL_ATT_VALUE},
							ms_strCOL_ATT_CONTACT_ID + "=" + contactId.GetId(),
							null, null, null, ms_strCOL_ATT_NAME);
					
					while (cursor.moveToNext()) {
						String strValue = cursor.getString(cursor.getColumnIndex(ms_strCOL_ATT_VALUE));
						final int nAttribureId = cursor.getInt(cursor.getColumnIndex(ms_strCOL_ATT_NAME));
						if (nAttribureId == ms_nCOL_ATT_NAME_MOOD) {
							buddy.SetMood(new CString(strValue));
						} else if (nAttribureId == ms_nCOL_ATT_ATTRIBUTES_ORIGIN) {
							short nAttributesOrigin = 0;
							if (strValue != null && strValue.length() > 0) {
								try {
									// A value that does not parse as a short is logged and the
									// origin stays 0, so one bad row does not abort reading the
									// rest.
									nAttributesOrigin = Short.parseShort(strValue);
								} catch(NumberFormatException nfe) {
									CTrace.L2(this, "GetBuddyFromContactId()-" + nfe.toString());
								} catch(Exception ex) {
									CTrace.L2(this, "GetBuddyFromContactId()-" + ex.toString());
								}
							}
							buddy.SetAttributesOrigin(nAttributesOrigin);
						} else {
							// Any other att_name is treated as an EAttributeType ordinal. An
							// exception here is caught below, and the buddy is returned with the
							// attributes read so far.
							final CSFoneBuddy.EAttributeType eAttribute = CSFoneBuddy.EAttributeType.values()[nAttribureId];
							
							buddy.SetAttribute(eAttribute, new CString(strValue));
						}
					}
					
					cursor.close();
					// Cleared so the finally block does not close it a second time.
					cursor = null;
				}
			} catch (Exception e) {
				CTrace.L2(this, "GetBuddyFromContactId()-" + e.toString());
				CTrace.Backtrace(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		CTrace.Exit(this, "GetBuddyFromContactId", buddy);
		return buddy;
	}
	
	public int GetPendingContactCount() {
		int nCount = 0;
		// An empty pattern with the pending state takes the plain state filter in QueryContacts,
		// so the result is the number of pending contacts.
		Cursor cursor = QueryContacts("", EAuthorizationState.eAUTH_PENDING);
		if (cursor != null) {
			nCount = cursor.getCount();
			cursor.close();
		}
		
		return nCount;
	}
	
	// ---------------------------------------------------------------------------------------------
	// IFactoryInitialization Implementation
	@Override
	public void FactoryInitialize(Context context) {
		// Repeated calls are ignored and keep the first context.
		if (m_context == null) {
			m_context = context;
			
			// Both handles open the same file, each through its own CDatabaseSqlOpenHelper, and
			// either may be null if opening failed.
			m_readableDatabase = GetDatabase(true);
			m_writableDatabase = GetDatabase(false);
			
			m_delayTimer = new CTimerNotifies();
		} else {
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}
	
	@Override
	public void FactoryFinalize() {
		// Dropping the timer reference does not remove a notification already posted to its
		// handler.
		m_delayTimer = null;
		
		if (m_readableDatabase != null) {
			m_readableDatabase.close();
			m_readableDatabase = null;
		}
		if (m_writableDatabase != null) {
			m_writableDatabase.close();
			m_writableDatabase = null;
		}
		
		m_context = null;
	}
	
	// ---------------------------------------------------------------------------------------------
	// Overriden Methods
	
	@Override
	public CContactCursorWrapper QueryContacts(CQueryContactsRequest request) {
		// Only the strongest criteria is answered.
		if (request.IsGroupIdValid()) {
			// Only one filter applies: a valid group id wins over the opaque criteria, and the
			// opaque criteria win over the plain search.
			return QueryContacts(request.GetSearch(), request.GetGroupId());
		} else if (request.IsOpaqueCriteriaValid()) {
			return QueryContacts(request.GetSearch(), request.GetOpaqueCriteria());
		} else {
			return QueryContacts(request.GetSearch());
		}
	}

	@Override
	public CContactCursorWrapper QueryContacts(String strSearchPattern) {
		CTrace.Entry(this, "QueryContacts", strSearchPattern);
		
		Cursor cursor = null;
		// Routes through the opaque-criteria overload with whitelisted as the criteria, so plain
		// searches never return pending or blacklisted contacts.
		Cursor wrapper = QueryContacts(strSearchPattern, EAuthorizationState.eAUTH_WHITELISTED);
		cursor = wrapper;
		
		CTrace.Exit(this, "QueryContacts", wrapper);
		return new CContactCursorWrapper(cursor);
	}

	@Override
	public CContactCursorWrapper QueryContacts(String strSearchPattern, long nGroupId) {
		CTrace.Entry(this, "QueryContacts", strSearchPattern);
		Cursor cursor = null;

		Cursor wrapper = QueryContacts(strSearchPattern, EAuthorizationState.eAUTH_WHITELISTED);
		cursor = wrapper;
		
		CTrace.Exit(this, "QueryContacts", wrapper);
		// The group id is handed to the cursor wrapper; no group filter is applied in SQL here.
		return new CContactCursorWrapper(cursor, nGroupId);
	}
	
	@Override
	public CContactCursorWrapper QueryContacts(String strSearchPattern, Object opqCriteria) {
		CTrace.Entry(this, "QueryContacts", strSearchPattern);
		
		Cursor cursor = null;
		
		try {
			String strGroupBy = null;
			// LOCALIZED is the collation Android registers for locale-aware sorting of display
			// names.
			String strOrderBy = ms_strCOL_CONTACT_DISPLAY_NAME + " COLLATE LOCALIZED ASC";
			EAuthorizationState eAuthState = null;
			// Any criteria other than an EAuthorizationState leaves eAuthState null and ends in
			// the default branch, which calls back in with whitelisted, so the recursion stops
			// after one step.
			if (opqCriteria instanceof EAuthorizationState) {
				eAuthState = (EAuthorizationState) opqCriteria; 
			}
			
			// Do query in contact table if search is null.
			// Otherwise in contact and attributes
			if (strSearchPattern != null && strSearchPattern.length() > 0 && eAuthState != null) {
				// The pattern is bound as given, so LIKE matches substrings only if the caller
				// adds wildcards: "%ann%" finds "Joanna", while "ann" matches only a name or value
				// equal to "ann" (ASCII case ignored). The att_name >= 0 test keeps mood and
				// origin values out of the match. Because the join condition sits in the WHERE
				// clause, a contact must have at least one attributes row; InsertAttributes always
				// writes the origin row.
				final String strQuery =
						"c." + ms_strCOL_CONTACT_ID + " = " + "a." + ms_strCOL_ATT_CONTACT_ID + 
						" AND " +
						"(" +
						"c." + ms_strCOL_CONTACT_DISPLAY_NAME + " LIKE ?" + 
                        "  OR " + 
                        "(" + "a." + ms_strCOL_ATT_VALUE + " LIKE ? " +
                        " AND " + "a." + ms_strCOL_ATT_NAME + " >= 0))" +
						" AND " + 
						"c." + ms_strCOL_CONTACT_AUTHORIZATION_STATE + " = " + eAuthState.ordinal();
				// The distinct flag collapses the several attribute rows of one contact that may
				// match into one result row.
				cursor = m_readableDatabase.query(true,
						ms_strTABLE_CONTACTS + " c LEFT JOIN " + ms_strTABLE_ATTRIBUTES + " a ",
						new String[] {"c." + ms_strCOL_CONTACT_ID, 
								      "c." + ms_strCOL_CONTACT_DISPLAY_NAME},
						strQuery,
						new String[] {strSearchPattern, strSearchPattern},
						strGroupBy, null, strOrderBy, null);
			} else if (eAuthState != null) {
				cursor = m_readableDatabase.query(
						ms_strTABLE_CONTACTS,
						new String[] {ms_strCOL_CONTACT_ID, ms_strCOL_CONTACT_DISPLAY_NAME},
						ms_strCOL_CONTACT_AUTHORIZATION_STATE + " = " + eAuthState.ordinal(), 
						null, strGroupBy, null, strOrderBy);
			} else {
				// Default behaviour
				cursor = QueryContacts(strSearchPattern);
			}
		} catch (Exception e) {
			CTrace.L2(this, "QueryContacts()-" + e.toString());
			CTrace.Backtrace(e);
			// On failure the result is a wrapper around a null cursor rather than an exception.
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		
		CTrace.Exit(this, "QueryContacts", cursor);
		return new CContactCursorWrapper(cursor);
	}
	
	@Override
	public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId) {
		CTrace.Entry(this, "GetContactPhoneNumbers", contactId);
		ArrayList<CPhoneNumber> lstPhones = new ArrayList<CPhoneNumber>();
		Cursor cursor = null;
		try {
			// Get the main phone (SFone native) from contact Id
			CSFoneBuddyId buddyId = GetBuddyIdFromContactId(contactId);
			if (buddyId != null) {
				CPhoneNumber mainNumber = new CPhoneNumber();
				mainNumber.SetNumber(buddyId.GetPhoneNumberOrUsername(true).CStr());
				// The buddy's own number always comes first, with type Phone.TYPE_MAIN. Stored phone attributes
				// follow in att_name order, with types from ConvertBuddyPhoneAttributeToNative.
				mainNumber.SetType(Phone.TYPE_MAIN);
				lstPhones.add(mainNumber);
			}
			
			//
			// Get attributes
			//

			// Get phone numbers
			cursor = m_readableDatabase.query(
					ms_strTABLE_ATTRIBUTES,
					new String[] {ms_strCOL_ATT_NAME, ms_strCOL_ATT_VALUE},
					ms_strCOL_ATT_CONTACT_ID + "=" + contactId.GetId() + 
					" AND " + ms_strCOL_ATT_TYPE + "=" + EValueType.eVALUE_PHONE_NUMBER.ordinal(),
					null, null, null, ms_strCOL_ATT_NAME);
			
			// Only rows with att_type phone number reach here, so nName is one of the phone
			// attribute ordinals listed in GetValueType.
			while (cursor.moveToNext()) {
				CPhoneNumber phoneNumber = new CPhoneNumber();
				
				phoneNumber.SetNumber(cursor.getString(cursor.getColumnIndex(ms_strCOL_ATT_VALUE)));
				
				int nName = cursor.getInt(cursor.getColumnIndex(ms_strCOL_ATT_NAME));
				int nNativeType = ConvertBuddyPhoneAttributeToNative(CSFoneBuddy.EAttributeType.values()[nName]);
				phoneNumber.SetType(nNativeType);

				lstPhones.add(phoneNumber);
			}
		} catch (Exception e) {
			CTrace.L2(this, "GetContactPhoneNumbers()-" + e.toString());
			CTrace.Backtrace(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		CTrace.Exit(this, "GetContactPhoneNumbers", lstPhones.size());
		return lstPhones;
	}
	
	@Override
	public String GetContactDisplayName(CContactId contactId) {
		CTrace.Entry(this, "GetContactDisplayName", contactId);
		String strDisplayName = null;
		
		// Loads the whole buddy, attributes included, just to read its display name; null when the
		// contact row is missing.
		CSFoneBuddy buddy = GetBuddyFromContactId(contactId);
		if (buddy != null) {
			strDisplayName = buddy.GetDisplayName().CStr();
		}
		
		CTrace.Exit(this, "GetContactDisplayName", strDisplayName);
		return strDisplayName;
	}

	@Override
	public IContact GetContact(CContactId contactId) {
		// The logged-in contact is returned when its id matches. Otherwise only network and
		// pending ids produce a CNetworkContact; other types give null.
		IContact contact = CPresenceManager.Instance().GetLoggedInContact();
		
		if (contact == null || !contactId.equals(contact.GetId())) {
			if (contactId.GetType() == CContactId.EContactType.eNETWORK || contactId.GetType() == CContactId.EContactType.ePENDING) {
				contact = new CNetworkContact(contactId);
			} else {
				contact = null;
			}
		}
		
		return contact;
	}
	
	@Override
	public boolean CanEdit(CContactId contactId) {
		// Every network contact is read-only here, whatever the id.
		return false;
	}

	@Override
	public boolean CanDelete(CContactId contactId) {
		// Every network contact is reported deletable, whatever the id.
		return true;
	}
	
	@Override
	public ArrayList<CEntry> LookUpList(String strPhone) {
		CTrace.Entry(this, "LookUpList", strPhone);
		ArrayList<CEntry> lstEntry = new ArrayList<CEntry>();
		
		// Look in contact table
		String strLookupPhone = GetPhoneForLookup(strPhone);
		// The lookup columns hold CPhoneNumber.GetOnlyDigits output, so strLookupPhone matches only when it has
		// that form.
		if (strLookupPhone != null && strLookupPhone.length() > 0) {
			// The first pass searches contacts' own lookup column, whitelisted only; the second
			// searches phone attributes with no authorization filter. One contact can therefore
			// appear twice if both match.
			Cursor cursor = null;
			try {
				cursor = m_readableDatabase.query(
						ms_strTABLE_CONTACTS,
						new String[] {ms_strCOL_CONTACT_ID, 
								ms_strCOL_CONTACT_SPHERE_NUMBER, 
								ms_strCOL_CONTACT_DISPLAY_NAME},
						ms_strCOL_CONTACT_LOOKUP + "=?" + " AND " + ms_strCOL_CONTACT_AUTHORIZATION_STATE + "=" + EAuthorizationState.eAUTH_WHITELISTED.ordinal(),
						new String[] { strLookupPhone },
						null, null, null);
				
				while (cursor.moveToNext()) {
					lstEntry.add(new CEntry(
							cursor.getString(cursor.getColumnIndex(ms_strCOL_CONTACT_DISPLAY_NAME)),
							cursor.getString(cursor.getColumnIndex(ms_strCOL_CONTACT_SPHERE_NUMBER)),
							new CContactId(cursor.getLong(0), CContactId.EContactType.eNETWORK)));
				}
			} catch (Exception e) {
				CTrace.L2(this, "GetContactIdFromPhoneNumber()-" + e.toString());
				CTrace.Backtrace(e);
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			}

			// Look in attributes
			try {
				cursor = m_readableDatabase.query(
						ms_strTABLE_ATTRIBUTES,
						new String[] {ms_strCOL_ATT_CONTACT_ID, 
								ms_strCOL_ATT_VALUE},
						ms_strCOL_ATT_LOOKUP + "=?",
						new String[] { strLookupPhone },
						null, null, null);
				
				while (cursor.moveToNext()) {
					// Each attribute match costs two more queries through GetContactDisplayName.
					// The entry's number is the attribute value as stored, not its digits-only
					// form.
					CContactId contactId = new CContactId(cursor.getLong(0), CContactId.EContactType.eNETWORK);
					lstEntry.add(new CEntry(
							GetContactDisplayName(contactId),
							cursor.getString(1),
							contactId));
				}
			} catch (Exception e) {
				CTrace.L2(this, "GetContactIdFromPhoneNumber()-" + e.toString());
				CTrace.Backtrace(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		CTrace.Exit(this, "LookUpList", lstEntry);

		// An empty result is returned as null, so callers must check for null rather than for an
		// empty list.
		if (lstEntry.size() == 0) {
			return null;
		} else {
			return lstEntry;
		}
	}
	
	//
	// Proxy Methods because of asynchronous method calling
	//

	// Notifies the registered observers, through the handler, that a buddy has been added.
	protected void NotifyThatBuddyHasBeenAdded(CSFoneBuddy buddy) {
		// Called on the background thread. Posting the message moves observer delivery to the
		// handler's thread, and the message carries a new CSFoneBuddyId object built from the key
		// rather than the buddy itself.
		CSFoneBuddyId buddyId = new CSFoneBuddyId(buddy.GetKey());
		Message message = Message.obtain(m_networkContactAddBuddyEventHandler);
		message.obj = buddyId;
		message.sendToTarget();
	}
	
	protected void NotifyNetworkContactHasBeenAdded(CSFoneBuddyId buddyId) {
		// The contact is resolved by a database lookup at delivery time, and the same IContact is
		// passed to every observer.
		final IContact contact = GetContactFromId(GetContactIdFromBuddyId(buddyId));
		for (INetworkContactAddBuddyEventObserver obs : m_lstNetworkContactAddBuddyEventObserver) {
			obs.EvNetworkContactHasBeenAdded(contact);
		}
	}
	
	protected void InternalInsertBuddyListA(CVectorPtrSFoneBuddy vecBuddies) {
		CTrace.Entry(this, "InternalInsertBuddyListA", vecBuddies.GetSize());

		int i;
		
		// The wipe runs before the transaction begins, so it is committed separately from the
		// inserts.
		EmptyDatabase();
		m_writableDatabase.beginTransaction();
		
		for (i = 0; i < vecBuddies.GetSize(); ++i) {
			InsertBuddy(vecBuddies.GetAt(i));
		}
		
		m_writableDatabase.setTransactionSuccessful();
		m_writableDatabase.endTransaction();

		// Notify buddies added to database
		for (i = 0; i < vecBuddies.GetSize(); ++i) {
			// Sent after the commit, so observers that look the buddy up find its row.
			NotifyThatBuddyHasBeenAdded(vecBuddies.GetAt(i));
		}
		
		CTrace.Exit(this, "InternalInsertBuddyListA");
	}

	protected void InternalUpdateBuddyListA(CVectorPtrSFoneBuddy vecBuddies) {
		CTrace.Entry(this, "InternalUpdateBuddyListA", vecBuddies.GetSize());

		// Two step approach. One collects infos, the other
		// performs database request. Avoid interwoven request and update/insert operations.
		ArrayList<CBuddyId> lstBuddiesToUpdate = new ArrayList<CBuddyId>();
		ArrayList<CSFoneBuddy> lstBuddiesToAdd = new ArrayList<CSFoneBuddy>();
		
		// Split buddies to update from buddies to add
		int i;
		for (i = 0; i < vecBuddies.GetSize(); ++i) {
			CSFoneBuddy buddy = vecBuddies.GetAt(i);
			
			// Uses the writable handle because this runs in the background task, where rows
			// written by earlier queued tasks must be visible.
			CContactId contactId = GetContactIdFromBuddyAndDatabase(buddy.GetKey(), m_writableDatabase, false);
			if (contactId != null) {
				lstBuddiesToUpdate.add(new CBuddyId(contactId, buddy));
			} else {
				lstBuddiesToAdd.add(buddy);
			}
		}

		// Get time as second
		long nNow = System.currentTimeMillis() / 1000;
		
		m_writableDatabase.beginTransaction();
		
		// Add buddies
		Iterator<CSFoneBuddy> iterator = lstBuddiesToAdd.iterator();
		while (iterator.hasNext()) {
			CSFoneBuddy buddy = iterator.next();
			
			InsertBuddy(buddy);
		}
		
		// Update buddies
		Iterator<CBuddyId> iteratorUpdate = lstBuddiesToUpdate.iterator();
		while (iteratorUpdate.hasNext()) {
			CBuddyId buddyId = iteratorUpdate.next();
			
			// The three-argument UpdateBuddy sets every updated contact to whitelisted, including
			// ones that were pending or blacklisted.
			UpdateBuddy(buddyId.m_contactId, buddyId.m_buddy, nNow);
		}

		m_writableDatabase.setTransactionSuccessful();
		m_writableDatabase.endTransaction();

		// Delete old contacts
		int nCount = m_writableDatabase.delete(ms_strTABLE_CONTACTS, ms_strCOL_CONTACT_TIMESTAMP + "<" + nNow, null);
		if (nCount > 0) {
			CTrace.L4(this, "InternalUpdateBuddyListA()-Deleted " + nCount + " old contacts.");
		}

		CTrace.Exit(this, "InternalUpdateBuddyListA");
	}
	
	protected long InternalInsertBuddyA(CSFoneBuddyId buddyId, EAuthorizationState eAuthState) {
		CTrace.Entry(this, "InternalInsertBuddyA", buddyId);
		CSFoneBuddy buddy = new CSFoneBuddy(buddyId);
		
		// With CONFLICT_REPLACE, an existing row with the same uri is replaced by a row with a new
		// _id. The returned value is -1 when the insert fails.
		long nId = InsertBuddy(buddy, eAuthState);
		NotifyThatBuddyHasBeenAdded(buddy);
		return nId;
	}

	protected void InternalUpdateBuddyA(CSFoneBuddy buddy, EAuthorizationState eAuthState) {
		CTrace.Entry(this, "InternalUpdateBuddyA", buddy);
		
		// When found, the contact keeps its _id and mood and gets a new timestamp and the given
		// authorization state; otherwise it is inserted with that state.
		CContactId contactId = GetContactIdFromBuddyAndDatabase(buddy.GetKey(), m_writableDatabase, false);
		if (contactId != null) {
			// Update buddy
			m_writableDatabase.beginTransaction();
			
			UpdateBuddy(
					contactId,
					buddy,
					System.currentTimeMillis() / 1000,
					eAuthState);
			
			m_writableDatabase.setTransactionSuccessful();
			m_writableDatabase.endTransaction();
		} else {
			// Add buddy
			InsertBuddy(buddy, eAuthState);
		}
	}
	
	protected void InternalUpdateStaticBuddyA(int opqId, CSFoneBuddy staticBuddy, EAuthorizationState eAuthState, CInternalTaskResultModel taskResult) {
		CTrace.Entry(this, "InternalUpdateStaticBuddyA", opqId, staticBuddy, eAuthState);
		
		CContactId contactId = GetContactIdFromBuddyAndDatabase(staticBuddy.GetKey(), m_writableDatabase, false);
		// A buddy that is not yet stored is inserted only when IsMatchingAttributesOrigin((short)
		// 8) holds, and it is inserted as whitelisted whatever eAuthState says. When neither
		// branch applies nothing is written and the result flags stay false.
		if (contactId == null && staticBuddy.IsMatchingAttributesOrigin((short) 8)) {
			// Add buddy
			InsertBuddy(staticBuddy);
			if (opqId == ms_opqSTATIC_BUDDY_IMPORT_ID && taskResult != null) {
				taskResult.m_bShowTaskSuccess = true;
				taskResult.m_bTaskSuccess = true;
			}
		} else if (contactId != null) {
			// Update buddy
			InternalUpdateBuddyA(staticBuddy, eAuthState);
			if (opqId == ms_opqSTATIC_BUDDY_IMPORT_ID && taskResult != null) {
				taskResult.m_bShowTaskSuccess = true;
				taskResult.m_bTaskSuccess = true;
			}
		}
	}

	protected void InternalRemoveBuddyA(CSFoneBuddyId buddyId) {
		CTrace.Entry(this, "InternalRemoveBuddyA", buddyId);
		
		// A buddy with no row is ignored.
		CContactId contactId = GetContactIdFromBuddyAndDatabase(buddyId, m_writableDatabase, false);
		if (contactId != null) {
			// Delete entry (and cascade delete all attributes)
			m_writableDatabase.delete(ms_strTABLE_CONTACTS, ms_strCOL_CONTACT_ID + "=" + contactId.GetId(), null);
		}
	}

	protected void InternalSetMoodA(long nContactId, String strMood) {
		CTrace.Entry(this, "InternalSetMoodA", nContactId, strMood);
		
		// Remove old mood
		m_writableDatabase.delete(
				ms_strTABLE_ATTRIBUTES,
				ms_strCOL_ATT_CONTACT_ID + "=" + nContactId + " AND " + ms_strCOL_ATT_NAME + "=" + ms_nCOL_ATT_NAME_MOOD,
				null);

		// Add new mood
		if (strMood != null) {
			CTrace.L4(this, "InternalSetMoodA()-Adding mood " + strMood);

			ContentValues attributeValues = new ContentValues();
			attributeValues.put(ms_strCOL_ATT_CONTACT_ID, nContactId);
			attributeValues.put(ms_strCOL_ATT_NAME, ms_nCOL_ATT_NAME_MOOD);
			attributeValues.put(ms_strCOL_ATT_TYPE, EValueType.eVALUE_STRING.ordinal());
			attributeValues.put(ms_strCOL_ATT_VALUE, strMood);
			
			m_writableDatabase.insert(ms_strTABLE_ATTRIBUTES, null, attributeValues);
		}

		CTrace.Exit(this, "InternalSetMoodA");
	}

	// ---------------------------------------------------------------------------------------------
	// Asynchronous Methods
	
	/**
	 * Class used to delay the contact list notify so we don't kill the UI with notifications
	 */
	private class CTimerNotifies implements Runnable {
		/**
		 * Created with the no-argument constructor, so it posts to the Looper of the thread that
		 * built this timer.
		 */
		private Handler m_handlerTimer = new Handler();
		
		public void Notify() {
			// A posted runnable waits in the queue as a message with what 0, so this check is true
			// until it runs. The first call schedules a NotifyDatabaseChanged one second later,
			// and further calls in that second add nothing; for example, ten list updates within
			// 300 ms give a single notification.
			if (!m_handlerTimer.hasMessages(0)) {
				// If not wait, wait 
				m_handlerTimer.removeCallbacks(this);
				m_handlerTimer.postDelayed(this, 1000);
			}
		}
		
		@Override
		public void run() {
			// Runs on the timer handler's thread.
			NotifyDatabaseChanged();
		}
	}
	
	/**
	 * Do all the actual logic in background.
	 */
	private class CDatabaseAsyncTask extends AsyncTask<Object, Void, Boolean> {

		/**
		 * Reset at the start of each doInBackground. Only InternalUpdateStaticBuddyA sets its
		 * flags, and onPostExecute reads them to decide on the import dialog.
		 */
		private CInternalTaskResultModel m_internalTaskResultModel = new CInternalTaskResultModel();
		private EMessageId m_eMessageId = null;
		/**
		 * Used by onPostExecute only for single-contact notifications. For insert and remove it is
		 * still computed but the full-list path is taken instead.
		 */
		private CContactId m_contactId = null;
		
		@Override
		protected Boolean doInBackground(Object... params) {
			
			/*
			 * The first parameter in params is the message id for the operation
			 * to perform
			 */

			m_internalTaskResultModel.Reset();
			// params[0] is always the EMessageId. The remaining slots follow the order used by the
			// ProcessInBackground call for that id.
			m_eMessageId = (EMessageId) params[0];
			
			switch (m_eMessageId) {
			case eMSG_INSERT_BUDDY_LIST:
				{
					CVectorPtrSFoneBuddy vecBuddies = (CVectorPtrSFoneBuddy) params[1];
					InternalInsertBuddyListA(vecBuddies);
				}
				break;
			case eMSG_UPDATE_BUDDY_LIST:
				{
					CVectorPtrSFoneBuddy vecBuddies = (CVectorPtrSFoneBuddy) params[1];
					InternalUpdateBuddyListA(vecBuddies);
				}
				break;
				
			case eMSG_INSERT_BUDDY:
				{
					CSFoneBuddyId buddyId = (CSFoneBuddyId) params[1];
					EAuthorizationState eAuthState = (EAuthorizationState) params[2];
					InternalInsertBuddyA(buddyId, eAuthState);
					m_contactId = GetContactIdFromBuddyId(buddyId);
				}
				break;
			case eMSG_UPDATE_BUDDY:
				{
					CSFoneBuddy buddy = (CSFoneBuddy) params[1];
					EAuthorizationState eAuthState = (EAuthorizationState) params[2];
					InternalUpdateBuddyA(buddy, eAuthState);
					m_contactId = GetContactIdFromBuddyId(buddy.GetKey());
				}
				break;
			case eMSG_UPDATE_STATIC_BUDDY:
				{
					Integer opqId = (Integer) params[1];
					CSFoneBuddy staticBuddy = (CSFoneBuddy) params[2];
					EAuthorizationState eAuthState = (EAuthorizationState) params[3];
					InternalUpdateStaticBuddyA(opqId, staticBuddy, eAuthState, m_internalTaskResultModel);
					m_contactId = GetContactIdFromBuddyId(staticBuddy.GetKey());
				}
				break;				
				
			case eMSG_REMOVE_BUDDY:
				{
					CSFoneBuddyId buddyId = (CSFoneBuddyId) params[1];
					InternalRemoveBuddyA(buddyId);
					// Looked up after the row is gone, so this is normally null, which is why
					// removal uses the full-list notification.
					m_contactId = GetContactIdFromBuddyId(buddyId);
				}
				break;
			case eMSG_SET_MOOD:
				{
					// Yes, we have to cast Object to Long.
					long nId = (Long) params[1];
					String strMood = (String) params[2];
					InternalSetMoodA(nId, strMood);
					// The contact id is rebuilt from the raw long, with network type.
					m_contactId = new CContactId(nId, CContactId.EContactType.eNETWORK);
				}
				break;
			}
			
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean bResult) {
			// doInBackground always returns true, so this branch always runs for a task that
			// finished.
			if (bResult) {
				boolean bFull = false;
				
				// Handle all messages that could provide notification
				switch (m_eMessageId) {
				case eMSG_INSERT_BUDDY_LIST:
				case eMSG_UPDATE_BUDDY_LIST:
					bFull = true;
					break;
				
				case eMSG_INSERT_BUDDY:
				case eMSG_REMOVE_BUDDY:
					bFull = true;
					break;
					
				case eMSG_UPDATE_BUDDY:
					bFull = false;
					break;
				
				case eMSG_UPDATE_STATIC_BUDDY:
					bFull = false;

					// Show info
					if (m_internalTaskResultModel != null && m_internalTaskResultModel.m_bShowTaskSuccess && m_internalTaskResultModel.m_bTaskSuccess) {
						CNotificationDialog.Instance().ShowNotification(		
								CNotificationDialog.ms_nPRIORITY_USER_QUERY, CNotificationDialog.EDialogType.eOK,
								CSysMgr.Instance().GetAppContext().getString(R.string.GeneralImport),
								CSysMgr.Instance().GetAppContext().getString(R.string.SuccessfullyImported),
								null);
					}

					break;
					
				case eMSG_SET_MOOD:
					bFull = false;
					break;
				}
				
				// List, insert and remove operations change the contact set and go through the
				// one-second coalescing timer; updates and mood changes report only m_contactId at
				// once.
				if (bFull) {
					m_delayTimer.Notify();
				} else {
					NotifyContactChanged(m_contactId);
				}
			}
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Private methods
	private SQLiteDatabase GetDatabase(boolean bReadOnly) {
		SQLiteDatabase database = null;
		
		try {
			String strPath = CFileHelper.GetApplicationDataPath();
			
			// Each call builds its own helper, so the first open runs onCreate or onUpgrade. The
			// file lives at the application data path plus "/NetworkContacts.db".
			if (bReadOnly)
				database = (new CDatabaseSqlOpenHelper(m_context, strPath)).getReadableDatabase();
			else
				database = (new CDatabaseSqlOpenHelper(m_context, strPath)).getWritableDatabase();
			
			database.setLockingEnabled(true);
		} catch (Exception e) {
			CTrace.Backtrace(e);
			// On failure null is returned, and the matching handle field stays null.
			database = null;
		}
		
		return database;
	}
	
	/**
	 * Takes the database handle as a parameter so that caller-thread lookups use the readable
	 * handle and background work uses the writable one. The serialized key is bound as an
	 * argument, and the uri's UNIQUE constraint means the first row is the only one. Any
	 * exception, including one from a null buddyId, is logged and gives null.
	 */
	private CContactId GetContactIdFromBuddyAndDatabase(CSFoneBuddyId buddyId, SQLiteDatabase database, boolean bFromWhiteListOnly) {
		CTrace.Entry(this, "GetContactIdFromBuddyAndDatabase", buddyId);
		CContactId contactId = null;
		
		Cursor cursor = null;
		
		try {
			String strSelection = ms_strCOL_CONTACT_MAIN_URI + "=?"; 
			if (bFromWhiteListOnly) {
				strSelection += " AND " + ms_strCOL_CONTACT_AUTHORIZATION_STATE + "=" + EAuthorizationState.eAUTH_WHITELISTED.ordinal();
			}
			
			cursor = database.query(
					ms_strTABLE_CONTACTS,
					new String[] {ms_strCOL_CONTACT_ID},
					strSelection,
					new String[] {buddyId.Serialize().CStr()},
					null, null, null);
			
			if (cursor.moveToNext()) {
				long nId = cursor.getLong(0);
				contactId = new CContactId(nId, CContactId.EContactType.eNETWORK);
			}
			
			cursor.close();
		} catch (Exception e) {
			CTrace.L2(this, "GetContactIdFromBuddyAndDatabase-" + e.toString());
			CTrace.Backtrace(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		CTrace.Exit(this, "GetContactIdFromBuddyAndDatabase", contactId);
		return contactId;
	}

	/**
	 * Default insert with white list as default status
	 */
	private long InsertBuddy(CSFoneBuddy buddy) {
		// Used by the list paths and for new static buddies, which therefore always start out
		// whitelisted.
		return InsertBuddy(buddy, EAuthorizationState.eAUTH_WHITELISTED);
	}
	
	/**
	 * Insert buddy in database in contact AND attributes table
	 */
	private long InsertBuddy(CSFoneBuddy buddy, EAuthorizationState eAuthState) {
		// Insert in contact table
		ContentValues values = new ContentValues();
		// The key is serialized the same way GetContactIdFromBuddyAndDatabase does, so later
		// lookups match this row.
		values.put(ms_strCOL_CONTACT_MAIN_URI, buddy.GetKey().Serialize().CStr());

		final String strDisplaySphereNumber = buddy.GetDisplayPhoneNumber().CStr();
		values.put(ms_strCOL_CONTACT_SPHERE_NUMBER, strDisplaySphereNumber);
		values.put(ms_strCOL_CONTACT_DISPLAY_NAME, buddy.GetDisplayName().CStr());
		values.put(ms_strCOL_CONTACT_LOOKUP, CPhoneNumber.GetOnlyDigits(strDisplaySphereNumber));
		values.put(ms_strCOL_CONTACT_TIMESTAMP, System.currentTimeMillis() / 1000);
		values.put(ms_strCOL_CONTACT_AUTHORIZATION_STATE, eAuthState.ordinal());

		// Replacing on a uri conflict deletes the old row and inserts a new one with a fresh
		// autoincrement _id. A returned -1 makes InsertAttributes skip the attributes.
		long nRowId = m_writableDatabase.insertWithOnConflict(
				ms_strTABLE_CONTACTS,
				null,
				values,
				SQLiteDatabase.CONFLICT_REPLACE);

		// Insert attributes
		InsertAttributes(nRowId, buddy);
		
		return nRowId;
	}
	
	private void UpdateBuddy(CContactId contactId, CSFoneBuddy buddy, long nTimestamp) {
		UpdateBuddy(contactId, buddy, nTimestamp, EAuthorizationState.eAUTH_WHITELISTED);
	}
	
	/**
	 * Unlike InsertBuddy this keeps the _id. The authorization state is overwritten every time,
	 * and the three-argument overload always writes whitelisted.
	 */
	private void UpdateBuddy(CContactId contactId, CSFoneBuddy buddy, long nTimestamp, EAuthorizationState eAuthState) {
		if (contactId != null) {
			ContentValues values = new ContentValues();
			final String strDisplaySphereNumber = buddy.GetDisplayPhoneNumber().CStr();
			values.put(ms_strCOL_CONTACT_SPHERE_NUMBER, strDisplaySphereNumber);
			values.put(ms_strCOL_CONTACT_DISPLAY_NAME, buddy.GetDisplayName().CStr());
			values.put(ms_strCOL_CONTACT_LOOKUP, CPhoneNumber.GetOnlyDigits(strDisplaySphereNumber));
			values.put(ms_strCOL_CONTACT_TIMESTAMP, nTimestamp);
			values.put(ms_strCOL_CONTACT_AUTHORIZATION_STATE, eAuthState.ordinal());
			// A null contactId skips everything, so an unknown contact is never created here.
			m_writableDatabase.update(ms_strTABLE_CONTACTS, values, ms_strCOL_CONTACT_ID + "=" + contactId.GetId(), null);
			
			// Remove old attributes (no mood)
			m_writableDatabase.delete(
					ms_strTABLE_ATTRIBUTES,
					ms_strCOL_ATT_CONTACT_ID + "=" + contactId.GetId() + " AND " + ms_strCOL_ATT_NAME + "<>" + ms_nCOL_ATT_NAME_MOOD,
					null);
			
			// Add new attributes
			InsertAttributes(contactId.GetId(), buddy);
		}
	}

	private void InsertAttributes(long nContactId, CSFoneBuddy buddy) {
		// A negative id means the contact insert failed; only a log line is written.
		if (nContactId >= 0) {
			CVectorSFoneBuddyAttribute vecAtt = buddy.GetAttributes();
	
			for (int i = 0; i < vecAtt.GetSize(); ++i) {
				CSFoneBuddy.EAttributeType eAttribute = vecAtt.GetAt(i).getType();
				String strValue = vecAtt.GetAt(i).getValue().CStr();

				CTrace.L4(this, "InsertAttributes()-Adding " + eAttribute + " = " + strValue);
				// Attributes with a null value get no row. The origin row below is written
				// regardless of how many attributes were stored.
				if (strValue != null) {
					ContentValues attributeValues = new ContentValues();
					attributeValues.put(ms_strCOL_ATT_CONTACT_ID, nContactId);
					attributeValues.put(ms_strCOL_ATT_NAME, eAttribute.ordinal());
					attributeValues.put(ms_strCOL_ATT_TYPE, GetValueType(eAttribute).ordinal());
					attributeValues.put(ms_strCOL_ATT_VALUE, strValue);
					// Only phone-number attributes are searchable through LookUpList, because only
					// they get a lookup value.
					if (GetValueType(eAttribute) == EValueType.eVALUE_PHONE_NUMBER) {
						attributeValues.put(ms_strCOL_ATT_LOOKUP, CPhoneNumber.GetOnlyDigits(strValue));
					}
					m_writableDatabase.insert(ms_strTABLE_ATTRIBUTES, null, attributeValues);
				}
			}
			
			// We have to store also the origin of these attributes
            ContentValues attributeValues = new ContentValues();
            attributeValues.put(ms_strCOL_ATT_CONTACT_ID, nContactId);
            attributeValues.put(ms_strCOL_ATT_NAME, ms_nCOL_ATT_ATTRIBUTES_ORIGIN);
            attributeValues.put(ms_strCOL_ATT_TYPE, EValueType.eVALUE_STRING.ordinal());
            attributeValues.put(ms_strCOL_ATT_VALUE, String.valueOf(buddy.GetAttributesOrigin()));
            m_writableDatabase.insert(ms_strTABLE_ATTRIBUTES, null, attributeValues);
		} else {
			CTrace.L2(this, "InternalInsertAttributes()-Cannot add buddy = " + buddy);
		}
	}

	private void EmptyDatabase() {
		// Only delete all contacts. Cascading deletes all attribues
		m_writableDatabase.delete(ms_strTABLE_CONTACTS, null, null);
		
		// Also delete all attributes
		m_writableDatabase.delete(ms_strTABLE_ATTRIBUTES, null, null);
	}

	// Converts a buddy phone attribute to a native phone type value
	private int ConvertBuddyPhoneAttributeToNative(CSFoneBuddy.EAttributeType eAttribute) {
		// Attribute types not listed, including fixed, other and video numbers, fall back to Phone.TYPE_OTHER.
		int nNativeType = Phone.TYPE_OTHER;
		
		// Example: eATTRIBUTE_PHONE_FAX becomes Phone.TYPE_OTHER_FAX, while eATTRIBUTE_PHONE_VIDEO
		// takes the default, TYPE_OTHER.
		switch (eAttribute) {
		case eATTRIBUTE_PHONE_WORK:
			nNativeType = Phone.TYPE_WORK;
			break;
		case eATTRIBUTE_PHONE_HOME:
			nNativeType = Phone.TYPE_HOME;
			break;
		case eATTRIBUTE_PHONE_MOBILE:
			nNativeType = Phone.TYPE_MOBILE;
			break;
		case eATTRIBUTE_PHONE_FAX:
			nNativeType = Phone.TYPE_OTHER_FAX;
			break;
		case eATTRIBUTE_PHONE_PAGER:
			nNativeType = Phone.TYPE_PAGER;
			break;
		default:
			nNativeType = Phone.TYPE_OTHER;
			break;
		}
		
		return nNativeType;
	}
	
	private EValueType GetValueType(CSFoneBuddy.EAttributeType eAttributeType) {
		// The result decides both att_type and whether a lookup value is stored. An attribute type
		// not listed below is logged and stored as a plain string.
		EValueType eValueType = EValueType.eVALUE_STRING;
		
		switch (eAttributeType) {
		case eATTRIBUTE_NAME_FIRST:
		case eATTRIBUTE_NAME_DISPLAY:
		case eATTRIBUTE_NAME_LAST:
		case eATTRIBUTE_ADDRESS_HOME_STREET:
		case eATTRIBUTE_ADDRESS_HOME_CITY:
		case eATTRIBUTE_ADDRESS_HOME_STATE:
		case eATTRIBUTE_ADDRESS_HOME_POSTCODE:
		case eATTRIBUTE_ADDRESS_HOME_COUNTRY:
		case eATTRIBUTE_ADDRESS_HOME_STRING:
			eValueType = EValueType.eVALUE_STRING;
			break;
			
		case eATTRIBUTE_PHONE_HOME:
		case eATTRIBUTE_PHONE_MOBILE:
		case eATTRIBUTE_PHONE_WORK:
		case eATTRIBUTE_PHONE_FAX:
		case eATTRIBUTE_PHONE_FIXED:
		case eATTRIBUTE_PHONE_OTHER:
		case eATTRIBUTE_PHONE_PAGER:
		case eATTRIBUTE_PHONE_VIDEO:
			eValueType = EValueType.eVALUE_PHONE_NUMBER;
			break;
			
		case eATTRIBUTE_URI_FAX:
		case eATTRIBUTE_URI_FIXED:
		case eATTRIBUTE_URI_IM:
		case eATTRIBUTE_URI_MOBILE:
		case eATTRIBUTE_URI_OTHER:
		case eATTRIBUTE_URI_PAGER:
		case eATTRIBUTE_URI_PRES:
		case eATTRIBUTE_URI_VIDEO:
		case eATTRIBUTE_URI_HOME:
		case eATTRIBUTE_URI_WORK:
		case eATTRIBUTE_URI_EMAIL:
		case eATTRIBUTE_URI_SIP:
		case eATTRIBUTE_URI_EMAIL_HOME:
		case eATTRIBUTE_URI_EMAIL_WORK:
			eValueType = EValueType.eVALUE_URI;
			break;
		default:
			CTrace.L2(this, "GetValueType-Unsupported attribute type " + eAttributeType);
			break;
		}
		
		return eValueType;
	}
	
	@SuppressLint("NewApi")
	private void ProcessInBackground(EMessageId eId, Object param1) {
		// SERIAL_EXECUTOR runs queued tasks one at a time in submission order, so database writes
		// apply in the order the public methods were called. Otherwise plain execute() is used.
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.HONEYCOMB)) {
			(new CDatabaseAsyncTask()).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR,
					eId, param1);
		} else {
			(new CDatabaseAsyncTask()).execute(
					eId, param1);
		}
	}

	@SuppressLint("NewApi")
	private void ProcessInBackground(EMessageId eId, Object param1, Object param2) {
		// Same as the one-parameter form, with two payload parameters.
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.HONEYCOMB)) {
			(new CDatabaseAsyncTask()).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, 
					eId, param1, param2);
		} else {
			(new CDatabaseAsyncTask()).execute(
					eId, param1, param2);
		}
	}
	
	@SuppressLint("NewApi")
	private void ProcessInBackground(EMessageId eId, Object param1, Object param2, Object param3) {
		// Same as the one-parameter form, with three payload parameters, as used by the static
		// buddy update.
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.HONEYCOMB)) {
			(new CDatabaseAsyncTask()).executeOnExecutor(
					AsyncTask.SERIAL_EXECUTOR, 
					eId, param1, param2, param3);
		} else {
			(new CDatabaseAsyncTask()).execute(
					eId, param1, param2, param3);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Class
	
	private enum EMessageId {
		/**
		 * Each id fixes the layout of the params that follow it in doInBackground.
		 */
		eMSG_INSERT_BUDDY_LIST,
		eMSG_UPDATE_BUDDY_LIST,
		eMSG_INSERT_BUDDY,
		eMSG_UPDATE_BUDDY,
		eMSG_UPDATE_STATIC_BUDDY,
		eMSG_REMOVE_BUDDY,
		eMSG_SET_MOOD
	}

	/**
	 * Any change of ms_nDB_VERSION triggers onUpgrade, which throws away all stored contacts and
	 * recreates empty tables.
	 */
	private class CDatabaseSqlOpenHelper extends SQLiteOpenHelper {
		private final static String ms_strDATABASE_NAME = "NetworkContacts.db";
		private final static String ms_strSQL_CREATE_CONTACTS_TABLE = 
				"CREATE TABLE " + ms_strTABLE_CONTACTS + 
				" (" + 
				ms_strCOL_CONTACT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
				ms_strCOL_CONTACT_MAIN_URI + " TEXT UNIQUE NOT NULL, " +
				ms_strCOL_CONTACT_SPHERE_NUMBER + " TEXT NOT NULL, " +
				ms_strCOL_CONTACT_DISPLAY_NAME + " TEXT NOT NULL, " +
				ms_strCOL_CONTACT_LOOKUP + " TEXT, " +
				ms_strCOL_CONTACT_TIMESTAMP + " INTEGER," + 
				ms_strCOL_CONTACT_AUTHORIZATION_STATE + " INTEGER" +
				")";

		private final static String ms_strSQL_CREATE_ATTRIBUTES_TABLE = 
				"CREATE TABLE " + ms_strTABLE_ATTRIBUTES + 
				" (" + 
				ms_strCOL_ATT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
				ms_strCOL_ATT_CONTACT_ID + " INTEGER, " +
				ms_strCOL_ATT_NAME + " INTEGER, " + 
				ms_strCOL_ATT_TYPE + " INTEGER, " +
				ms_strCOL_ATT_VALUE + " TEXT NOT NULL, " +
			    ms_strCOL_ATT_LOOKUP + " TEXT, " + 
				"FOREIGN KEY(" + ms_strCOL_ATT_CONTACT_ID + ") REFERENCES " + 
				ms_strTABLE_CONTACTS + "(" + ms_strCOL_CONTACT_ID + ") ON DELETE CASCADE" +
				")";
		
		// .................................................................
		public CDatabaseSqlOpenHelper(Context context, String strPath) {
			// Passing a full path instead of a bare name places the database file under the
			// application data path.
			super(context, strPath + "/" + ms_strDATABASE_NAME, null, ms_nDB_VERSION);
		}

		/**
		 * Creates contacts before attributes, because attributes references contacts through its
		 * foreign key.
		 */
		@Override
		public void onCreate(SQLiteDatabase sqlDatabase) {
			CTrace.L4(this, "CDatabaseSqlOpenHelper-Creating tables.");

			sqlDatabase.execSQL(ms_strSQL_CREATE_CONTACTS_TABLE);
			sqlDatabase.execSQL(ms_strSQL_CREATE_ATTRIBUTES_TABLE);
		}

		/**
		 * Drops and recreates both tables on any version change, so contacts come back only from a
		 * later buddy list sync.
		 */
		@Override
		public void onUpgrade(
				SQLiteDatabase sqlDatabase,
				int nOldVersion,
				int nNewVersion) {
			CTrace.L4(this, "CDatabaseSqlOpenHelper-Version changed, dropping tables.");
			
			sqlDatabase.execSQL("DROP TABLE " + ms_strTABLE_CONTACTS);
			sqlDatabase.execSQL("DROP TABLE " + ms_strTABLE_ATTRIBUTES);
			
			onCreate(sqlDatabase);
		}
		
		// .................................................................
		// Overriden Methods
		
		@Override
		public void onOpen(SQLiteDatabase sqlDatabase) {
			// SQLite leaves foreign keys off on each new connection, so they are enabled on every
			// open; without this the ON DELETE CASCADE in the attributes table would not remove
			// attribute rows.
			super.onOpen(sqlDatabase);

			// enable FK (to affect on delete cascade)			
			sqlDatabase.execSQL("PRAGMA foreign_keys=ON;");
		}
	}
	
	/**
	 * Stored by ordinal in authorization_state; new values should go at the end so existing rows
	 * keep their meaning.
	 */
	public enum EAuthorizationState {
		eAUTH_PENDING,
		eAUTH_WHITELISTED,
		eAUTH_BLACKLISTED
	}
	
	/**
	 * Stored by ordinal in att_type, where GetContactPhoneNumbers filters on eVALUE_PHONE_NUMBER;
	 * the same ordering rule applies.
	 */
	public enum EValueType {
		eVALUE_STRING,
		eVALUE_PHONE_NUMBER,
		eVALUE_URI
	}
	
	/**
	 * Built when the object is constructed, so messages are handled on that thread's Looper. A
	 * message with a null obj is ignored.
	 */
	@SuppressLint("HandlerLeak")
	protected final Handler m_networkContactAddBuddyEventHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.obj != null) {
				NotifyNetworkContactHasBeenAdded((CSFoneBuddyId)msg.obj);
			}
		}
	};

	/**
	 * Pairs the contact id found in the first pass of InternalUpdateBuddyListA with the incoming
	 * buddy, so the second pass can update without another lookup.
	 */
	private class CBuddyId {
		public CContactId m_contactId;
		public CSFoneBuddy m_buddy;
		public CBuddyId(CContactId contactId, CSFoneBuddy buddy) {
			m_contactId = contactId;
			m_buddy = buddy;
		}
	}
	
	/**
	 * Filled during doInBackground and read in onPostExecute. Both flags must be true for the
	 * import dialog to appear.
	 */
	protected class CInternalTaskResultModel{
		
		public boolean m_bShowTaskSuccess = false;
		public boolean m_bTaskSuccess = false;
		
		public CInternalTaskResultModel() {
			Reset();
		}
		
		public CInternalTaskResultModel(boolean bShowTaskSuccess, boolean bTaskSuccess) {
			m_bShowTaskSuccess = bShowTaskSuccess;
			m_bTaskSuccess = bTaskSuccess;
		}
		
		public void Reset() {
			m_bShowTaskSuccess = false;
			m_bTaskSuccess = false;
		}
	}
}
