/*
 * Reads and writes the Android system address book through a ContentResolver and offers it through
 * the CDatabaseContacts interface. FactoryInitialize must run first: it stores the context and
 * resolver that the instance queries use, creates the phone-number lookup cache with its cleaner,
 * and registers a content observer that empties that cache and calls NotifyDatabaseChanged when
 * contacts change. Searches go through the static QueryContacts, either on the calling thread or
 * in a CQueryTask that is tracked in m_mapQueries until it completes or is cancelled.
 * ExportContactAsNativeContact is static and builds one batch of provider inserts that creates a
 * new raw contact from an IContact. FactoryFinalize undoes the initialization.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CDatabaseNativeContacts extends CDatabaseContacts implements CFactory.IFactoryInitialization, CContactsCacheCleaner.IEventContactCacheCleaner
{
    /**
     * Upper bound on cached phone lookups; once the map holds this many numbers, further misses
     * are still queried but no longer stored.
     */
    private final static int ms_nMAX_DATABASE_SIZE = 256;

    protected Context m_context = null;
    protected ContentResolver m_contentResolver = null;
    
    /**
     * Maps a normalized phone number to its lookup result; a null value is stored for a number
     * with no match, so repeated misses are also served from the cache. It is emptied by the
     * observer, by EventClearCache and by FactoryFinalize.
     */
    private Map<String, ArrayList<CEntry> > m_mapLookUpCache=null;
    private CContactsCacheCleaner m_lookUpCacheCleaner=null;
    private CPrivateContentObserver m_privateObserver = null;
    /**
     * Pending asynchronous searches keyed by request. An entry is added when a task is started and
     * removed when the task completes or is cancelled, which lets CancelQueryContacts find the
     * task to stop.
     */
    private HashMap<CQueryContactsRequest, CQueryTask> m_mapQueries = new HashMap<CQueryContactsRequest, CQueryTask>();
    
    public static CDatabaseNativeContacts Instance()
    {
        // Factory object that can be used to get or change the internal implementation of this class
        return (CDatabaseNativeContacts)(CFactory.Get(CFactory.EClass.eDATABASE_NATIVE_CONTACTS));
    }  
   
    public boolean IsContactExist(CContactId contactId)
    {
        boolean bRes = false;
    
        // Asks only for the id of the aggregated contact with this id; any row at all means it
        // exists, and a null cursor counts as not found.
        Cursor cursor = m_contentResolver.query(
                Contacts.CONTENT_URI,
                new String[] { Contacts._ID },
                Contacts._ID + " = " + contactId.GetId(),
                null,
                null);
        
        // Some contact was found
        if(cursor != null)
        {
        	if(cursor.moveToNext())
        	{
        		bRes = true;
        	}

        	cursor.close();
        }

        return bRes;
    }
    
    public String GetContactAddress(CContactId contactId)
    {
        String strAddressFields = "";
        String[] strProjection = new String[] { StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.POSTCODE, StructuredPostal.REGION, StructuredPostal.COUNTRY };

        // Only the first postal row is used when the contact has several addresses; with no row or
        // a null cursor the result stays the empty string.
        Cursor cursor = m_contentResolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, strProjection,
                StructuredPostal.CONTACT_ID + " = " + contactId.GetId() + " AND mimetype= '" + StructuredPostal.CONTENT_ITEM_TYPE+"'", null, null);

        if(null != cursor)
        {
            if(cursor.moveToFirst())
            {
               strAddressFields = ParseContactAddress(cursor);
            }
            cursor.close();
        }

        return strAddressFields;
    }
    
    public ArrayList<CEmail> GetContactEmail(CContactId contactId)
    {
    	ArrayList<CEmail> lstEmails = new ArrayList<CEmail>();
    	
        String[] strProjection = new String[] { ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.TYPE };

        Cursor cursor=null;

        // Every email row of the contact is returned with its address and type code; the list is
        // empty, not null, when there are none.
        cursor = m_contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, strProjection,
                                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId.GetId(), null, null);

        if(null != cursor)
        {    	
        	while(cursor.moveToNext())
        	{
              	lstEmails.add(new CEmail(cursor.getString(0), cursor.getInt(1)));
            }
            cursor.close();
        }
        
        return lstEmails;
    }
    
    public String GetContactWebsite(CContactId contactId)
    {
    	String strWebsite = null;

        String[] strProjection = new String[] { Website.URL };
    	
		// Website rows live in the generic Data table, so the mimetype filter picks them out; only
		// the first URL is returned, and null when there is none.
		Cursor cursor = m_contentResolver.query(Data.CONTENT_URI, strProjection,
                Data.CONTACT_ID + " = " + contactId.GetId() + " AND mimetype= '" + Website.CONTENT_ITEM_TYPE+"'", null, null);

        if(null != cursor)
        {
        	if(cursor.moveToFirst())
            {
				strWebsite = cursor.getString(cursor.getColumnIndex(Website.URL ));
            }
        	
        	cursor.close();			
        }
		
		return strWebsite;
    }
    
    /**
     * Search cursors are built from Data rows, whose own _id would be the data row id. This
     * wrapper redirects any lookup of Contacts._ID to the CONTACT_ID column, so code that reads a
     * contact cursor by "_id" gets the contact id. For example getColumnIndex("_id") on a cursor
     * with columns {contact_id, display_name} returns 0 instead of -1.
     */
    private static class CContactCursorColumnRenameWrapper extends CursorWrapper
    {
		public CContactCursorColumnRenameWrapper(Cursor cursor)
		{
			super(cursor);
		}

		@Override
		public int getColumnIndex(String columnName)
		{
			int nIndex = -1;
			if(columnName.equals(Contacts._ID))
			{
				nIndex = super.getColumnIndex(Data.CONTACT_ID);
			}
			else
			{
				nIndex = super.getColumnIndex(columnName);
			}
			return nIndex;
		}

		@Override
		public int getColumnIndexOrThrow(String columnName)
				throws IllegalArgumentException
		{
			int nIndex = -1;
			if(columnName.equals(Contacts._ID))
			{
				nIndex = super.getColumnIndexOrThrow(Data.CONTACT_ID);
			}
			else
			{
				nIndex = super.getColumnIndexOrThrow(columnName);
			}
			return nIndex;
		}

		@Override
		public String getColumnName(int columnIndex)
		{
			String strColumnName = super.getColumnName(columnIndex);
			if(strColumnName.equals(Contacts._ID))
			{
				strColumnName = Data.CONTACT_ID;
			}
			return strColumnName;
		}

		@Override
		public String[] getColumnNames()
		{
			String[] astrColumnNames = super.getColumnNames();
			for(int nIndex = 0; nIndex < astrColumnNames.length; nIndex++)
			{
				if(astrColumnNames[nIndex].equals(Contacts._ID))
				{
					astrColumnNames[nIndex] = Data.CONTACT_ID;
				}
			}
			return astrColumnNames;
		}
    }
    
    /**
     * Runs one search on the shared thread pool, so several searches can overlap. All callbacks
     * except doInBackground run on the main thread, which is the only place the task reads or
     * changes m_mapQueries.
     */
    private class CQueryTask extends AsyncTask<Object, Void, CContactCursorWrapper>
    {
		final CQueryContactsRequest m_request;

		public CQueryTask(ContentResolver contentResolver, CQueryContactsRequest request)
		{
			// m_request must be set before executeOnExecutor, because that call runs onPreExecute
			// synchronously on the calling thread, before the constructor returns and before
			// QueryContacts(CQueryContactsRequest) puts the task in m_mapQueries.
			m_request = request;
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, contentResolver, m_request.GetSearch());
		}

		@Override
		protected void onPreExecute()
		{
			if(m_request != null)
			{
				m_request.AsyncSearchStarted();
			}
		}

		@Override
		protected CContactCursorWrapper doInBackground(Object... aParam)
		{
			CContactCursorWrapper cursor = null;
			// A task cancelled before it reached a worker thread skips the provider query and
			// returns null.
			if(!isCancelled())
			{
				cursor = QueryContacts((ContentResolver)aParam[0], (String)aParam[1]);
			}
			return cursor;
		}

		@Override
		protected void onPostExecute(CContactCursorWrapper cursor)
		{
			if(m_request != null)
			{
				// The request receives the real cursor here; the placeholder wrapper returned at
				// start never holds rows. The task then drops its map entry.
				m_request.AsyncSearchCompleted(cursor);
				m_mapQueries.remove(m_request);
			}
		}

		@Override
		protected void onCancelled(CContactCursorWrapper cursor)
		{
			if(m_request != null)
			{
				// CancelQueryContacts removes the entry and notifies the request itself.
				if(m_mapQueries.get(m_request) == this)
				{
					m_request.AsyncSearchCanceled();
				}
				// Runs in both cases; when CancelQueryContacts already removed the entry this does
				// nothing.
				m_mapQueries.remove(m_request);
				
				// A query that finished after cancellation is never handed to the request, so its
				// cursor is closed here instead.
				if(cursor != null)
				{
					cursor.close();	
				}
			}
		}  
    }
    
    private class CPrivateContentObserver extends ContentObserver
	{
		/**
		 * new Handler() binds to the looper of the thread that calls FactoryInitialize, so
		 * onChange is delivered on that thread.
		 */
		public CPrivateContentObserver() { super(new Handler()); }

		@Override
		public boolean deliverSelfNotifications() { return true; }

		@Override
		public void onChange(boolean bSelfChange)
		{
			super.onChange(bSelfChange);
			// Cached lookups may now be stale, so all of them are dropped before listeners are
			// told.
			if(m_mapLookUpCache!=null)
			{
				m_mapLookUpCache.clear();
			}
			NotifyDatabaseChanged();
		}
	}
    
    /**
     * Returns true only when applyBatch returns without throwing; a null argument, or any
     * exception, which is traced, gives false. Null or empty attributes are skipped, so only
     * filled fields become data rows.
     */
    public static boolean ExportContactAsNativeContact(Context context, IContact contact)
    {
        boolean bExportResult = false;
        
        if(context!=null &&contact!=null)
        {
            try
            {
                ArrayList<ContentProviderOperation> lstContentProviderOperation=new ArrayList<ContentProviderOperation>();
                // Index of the raw-contact insert within the batch, here 0. Each later insert uses
                // it as a back reference, so its RAW_CONTACT_ID becomes the id the provider
                // assigns to the new raw contact, which is inserted with a null account type and
                // name.
                int nCurrentContactIndex = lstContentProviderOperation.size();

                // Create the RawContact
                lstContentProviderOperation.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_TYPE, null)
                    .withValue(RawContacts.ACCOUNT_NAME, null)
                    .build());

                // Set name
                lstContentProviderOperation.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, nCurrentContactIndex)
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, contact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY))
                    .withValue(StructuredName.FAMILY_NAME, contact.GetAttribute(IContact.EAttributeType.eNAME_LAST))
                    .withValue(StructuredName.GIVEN_NAME, contact.GetAttribute(IContact.EAttributeType.eNAME_FIRST))
                    .build());
                
                // Set number(s)
                class SFoneNativeExportPhoneEntry
                {
                    public IContact.EAttributeType m_eAtributeType;
                    public int m_eNativeAddressBookType;
                    
                    public SFoneNativeExportPhoneEntry(IContact.EAttributeType _eAtributeType, int _eNativeAddressBookType)
                    {
                        m_eAtributeType = _eAtributeType;
                        m_eNativeAddressBookType= _eNativeAddressBookType;
                    }
                }

                // Pairs each phone attribute with a Phone type code; the fax attribute becomes
                // TYPE_FAX_WORK. Each filled attribute gives its own Phone row, so a contact with
                // a home and a mobile number yields two rows.
                SFoneNativeExportPhoneEntry[] lstNativeExportPhoneEntries =
                    {
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_MAIN, Phone.TYPE_MAIN),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_HOME, Phone.TYPE_HOME),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_WORK, Phone.TYPE_WORK),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_MOBILE, Phone.TYPE_MOBILE),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_FAX, Phone.TYPE_FAX_WORK),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_OTHER, Phone.TYPE_OTHER),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.ePHONE_CUSTOM, Phone.TYPE_CUSTOM)
                    };

                for(int nIndex=0; nIndex < lstNativeExportPhoneEntries.length; ++nIndex)
                {
                    String strPhoneNumber=contact.GetAttribute(lstNativeExportPhoneEntries[nIndex].m_eAtributeType);

                    if(strPhoneNumber!=null && strPhoneNumber.length() > 0)
                    {
                        // The label is written as an empty string, also for TYPE_CUSTOM, so a
                        // custom number carries no label text.
                        ContentProviderOperation.Builder currentBuilder =
                            ContentProviderOperation.newInsert(Data.CONTENT_URI)
                                .withValueBackReference(Phone.RAW_CONTACT_ID, nCurrentContactIndex)
                                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                                .withValue(Phone.NUMBER, strPhoneNumber)
                                .withValue(Phone.TYPE, lstNativeExportPhoneEntries[nIndex].m_eNativeAddressBookType)
                                .withValue(Phone.LABEL, "");

                        lstContentProviderOperation.add(currentBuilder.build());
                    }
                }
                
                // Set URI(s)
                SFoneNativeExportPhoneEntry[] lstNativeExportUriEntries =
                    {
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.eURI_EMAIL_WORK, Email.TYPE_WORK),
                        new SFoneNativeExportPhoneEntry(IContact.EAttributeType.eURI_EMAIL_HOME, Email.TYPE_HOME),
                    };

                // Reuses the phone entry class to pair the two email attributes with Email type
                // codes; each filled one becomes a separate Email row.
                for(int nIndex=0; nIndex < lstNativeExportUriEntries.length; ++nIndex)
                {
                   String strContactUri=contact.GetAttribute(lstNativeExportUriEntries[nIndex].m_eAtributeType);

                    if(strContactUri!=null && strContactUri.length()>0)
                    {
                        ContentProviderOperation.Builder currentBuilder=
                                ContentProviderOperation.newInsert(Data.CONTENT_URI)
                                .withValueBackReference(Email.RAW_CONTACT_ID, nCurrentContactIndex)
                                .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                                .withValue(Email.DATA, strContactUri)
                                .withValue(Email.TYPE, lstNativeExportUriEntries[nIndex].m_eNativeAddressBookType);

                        lstContentProviderOperation.add(currentBuilder.build());
                    }
                }
                
                // Set address
                class SFoneNativeExportAddressEntry
                {
                    public IContact.EAttributeType m_eAtributeType;
                    public String m_strNativeAddressBookType;
                    
                    public SFoneNativeExportAddressEntry(IContact.EAttributeType _eAtributeType, String _strNativeAddressBookType)
                    {
                        m_eAtributeType = _eAtributeType;
                        m_strNativeAddressBookType= _strNativeAddressBookType;
                    }
                }

                // All non-empty address fields are inserted together in one StructuredPostal row.
                SFoneNativeExportAddressEntry[] lstNativeExportAddressEntry =
                {
                    new SFoneNativeExportAddressEntry(IContact.EAttributeType.eADDRESS_POSTCODE, StructuredPostal.POSTCODE),
                    new SFoneNativeExportAddressEntry(IContact.EAttributeType.eADDRESS_STREET, StructuredPostal.STREET),
                    new SFoneNativeExportAddressEntry(IContact.EAttributeType.eADDRESS_CITY, StructuredPostal.CITY),
                    new SFoneNativeExportAddressEntry(IContact.EAttributeType.eADDRESS_COUNTRY, StructuredPostal.COUNTRY),
                    new SFoneNativeExportAddressEntry(IContact.EAttributeType.eADDRESS_STATE, StructuredPostal.REGION),
                };

                // The builder is created on the first filled field only, so a contact without any
                // address field gets no empty postal row; each further filled field is added as a
                // column of that same row. For example, a filled postcode and city give one row
                // with POSTCODE and CITY set.
                ContentProviderOperation.Builder addressBuilder = null;
                for(int nIndex=0; nIndex < lstNativeExportAddressEntry.length; ++nIndex)
                {
                    String strAddressContent = contact.GetAttribute(lstNativeExportAddressEntry[nIndex].m_eAtributeType);

                    if(strAddressContent!=null && strAddressContent.length() > 0)
                    {
                        if(addressBuilder == null)
                        {
                            addressBuilder = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                                .withValueBackReference(StructuredPostal.RAW_CONTACT_ID, nCurrentContactIndex)
                                .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
                        }
                        addressBuilder.withValue(lstNativeExportAddressEntry[nIndex].m_strNativeAddressBookType, strAddressContent);
                    }
                }
                if(addressBuilder != null)
                {
                    lstContentProviderOperation.add(addressBuilder.build());
                }
                
                //Set Website
                String strWebsite = contact.GetAttribute(IContact.EAttributeType.eURI_OTHER);
                // Only this one attribute is exported as a website, as a single Website row.
                if(strWebsite!=null && strWebsite.length() > 0)
                {
                    lstContentProviderOperation.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                            .withValueBackReference(Data.RAW_CONTACT_ID, nCurrentContactIndex)
                            .withValue(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE)
                            .withValue(Website.URL, strWebsite)
                            .build());
                }
                
                if(lstContentProviderOperation.size()>0)
                {
                    // applyBatch executes the list in order against the contacts provider; the
                    // back references rely on that order, so the raw-contact insert must stay
                    // first.
                    context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lstContentProviderOperation);
                    bExportResult = true;
                }
            }
            catch(RemoteException e)
            {
                CTrace.Exception("ExportContactAsNativeContact", e);
            }
            catch(OperationApplicationException e)
            {
                CTrace.Exception("ExportContactAsNativeContact", e);
            }
            catch(Exception e)
            {
                CTrace.Exception("ExportContactAsNativeContact", e);
            }
        }
            
        return bExportResult;
    }

    // IFactoryInitialization implementation
    public void FactoryInitialize(Context context) 
    {
    	// A second call only traces. After FactoryFinalize resets m_context to null,
    	// initialization can run again.
    	if(m_context == null)
    	{
    		// Save context
    		m_context = context;
			m_contentResolver = m_context.getContentResolver();
			m_privateObserver = new CPrivateContentObserver();
			// The cleaner gets this object as its IEventContactCacheCleaner listener, so its
			// callback arrives in EventClearCache.
			m_lookUpCacheCleaner = new CContactsCacheCleaner(context, this);
			m_mapLookUpCache = new HashMap<String, ArrayList<CEntry>>();

			// notifyForDescendants is true, so changes to any URI below Contacts.CONTENT_URI reach
			// the observer.
			m_contentResolver.registerContentObserver(Contacts.CONTENT_URI, true, m_privateObserver);
    	}
    	else
    	{
    		CTrace.L2(this, "FactoryInitialize-Already initialized");
    	}
    }
    
    public void FactoryFinalize()
    {
    	// The cleaner is stopped and the cache dropped before the observer is unregistered;
    	// afterwards LookUpList must not be called until FactoryInitialize runs again.
    	if(m_lookUpCacheCleaner != null)
		{
			m_lookUpCacheCleaner.Finalize();
			m_lookUpCacheCleaner = null;
		}
    	if(m_mapLookUpCache != null)
		{
			m_mapLookUpCache.clear();
			m_mapLookUpCache = null;
		}
    	if(m_contentResolver != null)
		{
			m_contentResolver.unregisterContentObserver(m_privateObserver);
			m_privateObserver = null;
		}
    	
    	m_contentResolver = null;
    	m_context = null;    	
    }
    
    /**
     * Callback from CContactsCacheCleaner; it empties the lookups but keeps the map, so LookUpList
     * can go on using it.
     */
    public void EventClearCache()
	{
		if(m_mapLookUpCache!=null)
		{
			m_mapLookUpCache.clear();
		}
	}
    
    //
    // CDatabaseContacts implementation
    //
    @Override
    public CContactCursorWrapper QueryContacts(String strSearchPattern)
    {
        // Returns all contacts if strSearchPattern is empty (can return thousands of contacts and take a long time to
    	// process). To be used only for all contacts specific case.
    	return QueryContacts(m_contentResolver, strSearchPattern);
    }
    
    @Override
    public CContactCursorWrapper QueryContacts(CQueryContactsRequest request)
    {
		CContactCursorWrapper cursor;
    	// With async allowed, this returns at once an empty wrapper over a null cursor, and the
    	// result reaches the request through AsyncSearchStarted followed by AsyncSearchCompleted
    	// or AsyncSearchCanceled. Otherwise the call blocks on the provider query.
    	if(request.IsAsyncAllowed())
    	{
			cursor = new CContactCursorWrapper(null);
			// The task starts running inside its constructor; the map entry is put here, after
			// onPreExecute has already run.
			m_mapQueries.put(request, new CQueryTask(m_contentResolver, request));
    	}
    	else
    	{
    		cursor = QueryContacts(m_contentResolver, request.GetSearch());
    	}
		return cursor;
    }
    
    @Override
    public void CancelQueryContacts(CQueryContactsRequest request)
    {
    	// Does nothing for a request whose task has already finished, since onPostExecute removed
    	// its entry.
    	CQueryTask task = m_mapQueries.get(request);
    	if(task != null)
    	{
    		// Removing the entry before cancelling makes the task's onCancelled see that it is no
    		// longer mapped and skip its own AsyncSearchCanceled, so the request is told once, on
    		// the next lines.
    		m_mapQueries.remove(request);
	    	// cancel(false) does not interrupt a running query; doInBackground then finishes and
	    	// onCancelled closes the cursor it produced.
	    	task.cancel(false);
	    	request.AsyncSearchCanceled();
    	}
    }
    
    /**
     * The pattern goes as-is into SQL LIKE, so the caller supplies the wildcards; null, empty or
     * exactly "%%" selects every row instead. Rows come from the Data table, limited to email,
     * phone, postal and website rows that have a display name, sorted by display name in the
     * locale's collation. A contact appears once per matching data row, so one with two phone
     * numbers can be listed twice.
     */
    protected static CContactCursorWrapper QueryContacts(ContentResolver contentResolver, String strSearchPattern)
    {
        CContactCursorWrapper cursorResult;
        Cursor cursor = null;
        if(strSearchPattern != null && strSearchPattern.length() > 0 && strSearchPattern.compareTo("%%") != 0)
        {
        	// Both placeholders get the same pattern, so a row matches on its display name or on
        	// DATA1, which for these kinds holds the number, email address, formatted address or
        	// URL; "%555%" finds a contact by any number containing 555.
        	Cursor cursorContacts = contentResolver.query(
        		Data.CONTENT_URI,
        		new String[] {Data.CONTACT_ID, Data.DISPLAY_NAME},
    			"(" + Data.DISPLAY_NAME + " IS NOT NULL AND (" + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=?)) AND " + "((" + Data.DISPLAY_NAME + " LIKE ?) OR(" + Data.DATA1 + " LIKE ?))",
    			new String[] 
    			{
    				Email.CONTENT_ITEM_TYPE, 
					Phone.CONTENT_ITEM_TYPE, 
					StructuredPostal.CONTENT_ITEM_TYPE,  
					Website.CONTENT_ITEM_TYPE,
    				strSearchPattern, 
    				strSearchPattern  
    			},
    			Data.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
			

        	cursor = new CContactCursorColumnRenameWrapper(cursorContacts);
        }
        else
        {
			Cursor cursorContacts  =
				contentResolver.query(
					Data.CONTENT_URI,
					new String[]{Data.CONTACT_ID, Data.DISPLAY_NAME},
					Data.DISPLAY_NAME + " IS NOT NULL AND (" + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=? OR " + Data.MIMETYPE + "=?)",
					new String[]
					{
							Email.CONTENT_ITEM_TYPE,
							Phone.CONTENT_ITEM_TYPE,
							StructuredPostal.CONTENT_ITEM_TYPE,
							Website.CONTENT_ITEM_TYPE},
					Data.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
	        if(cursorContacts!=null)
	        {
            	cursor = new CContactCursorColumnRenameWrapper(cursorContacts);
	        }
        }
        // The result wrapper is created even when the inner cursor is null.
        cursorResult = new CContactCursorWrapper(cursor);
        
        return cursorResult;
    }
    
    @Override
    public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId)
    {
		ArrayList<CPhoneNumber> lstPhones = new ArrayList<CPhoneNumber>();

		String[] astrProjection = { Phone.NUMBER, Phone.TYPE, Phone.LABEL};

		// Every phone row of the contact is converted by GetContactPhoneNumber; the list is empty
		// when there are none or the query returns null.
		Cursor cursor = m_contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, astrProjection,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId.GetId(), null, null);
		
        if(null != cursor)
        {
        	while(cursor.moveToNext())
        	{ 	
              	lstPhones.add(GetContactPhoneNumber(cursor));
            }
            cursor.close();
        }
        
        return lstPhones;
    } 
    
    @Override
    public String GetContactDisplayName(CContactId contactId)
    {
    	String[] astrProjection = { Contacts.DISPLAY_NAME };
		// The display name stays null when no contact with this id exists.
		Cursor cursor = m_contentResolver.query(Contacts.CONTENT_URI,
                                                 astrProjection,
                                                 Contacts._ID + " = " + contactId.GetId(),
                                                 null,
                                                 null);
		String strDisplayName = null;
        if(cursor != null)
        {
        	if(cursor.moveToNext())
			{
        		strDisplayName = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
			}

			cursor.close();
        }
        return strDisplayName;
    }
    
    /**
     * Only native ids get a CNativeContact; any other type gives null.
     */
    @Override 
    public IContact GetContact(CContactId contactId)
    {
        // Return the corresponding CNativeContact instance
         return (contactId.GetType() == CContactId.EContactType.eNATIVE) ? new CNativeContact(contactId) : null; 
    }
    
    /**
     * Returns true for every id without asking the provider.
     */
    @Override
    public boolean CanEdit(CContactId contactId)
    {
    	return true;
    }
    
    /**
     * Returns true for every id without asking the provider.
     */
    @Override
    public boolean CanDelete(CContactId contactId)
    {
    	return true;
    }

    @Override
    public ArrayList<CEntry> LookUpList(String strUnfPhone) 
    {
        ArrayList<CEntry> lstEntry=null;

        // Returns the cached or freshly queried entries for the normalized number, or null when
        // normalization yields null or empty text or nothing matches.
        String strPhone = GetPhoneForLookup(strUnfPhone);
        
        if(strPhone != null && strPhone.length() > 0)
        {
	    	// containsKey is used rather than a null check because null results are cached too.
	    	if(m_mapLookUpCache.containsKey(strPhone))
	    	{
	    		lstEntry = m_mapLookUpCache.get(strPhone);
	    	}
	    	else
	    	{
	    		// Lookup for the phone number
	       		lstEntry = LookUpHelper(strPhone);
	       		
	       		// Misses beyond the cap are returned but not stored.
	       		if(m_mapLookUpCache.size() < ms_nMAX_DATABASE_SIZE)
	       		{
	       			m_mapLookUpCache.put(strPhone,lstEntry);
	       		}
	    	}
	    	
			// Each lookup with a usable number, hit or miss, is reported to the cleaner.
			m_lookUpCacheCleaner.CacheUsed();
        }      
        return lstEntry;
    }
    
    
    /*********************************** Implementation specific methods ***********************************/
    
    protected CPhoneNumber GetContactPhoneNumber(Cursor cursor)
    {
		// Reads NUMBER, TYPE and LABEL from the current row of a Phone cursor, so the caller's
		// projection must include all three.
		CPhoneNumber phoneNumber = new CPhoneNumber();
        String strNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
        phoneNumber.SetNumber(strNumber);
        phoneNumber.SetType(cursor.getInt(cursor.getColumnIndex(Phone.TYPE)));
        
        // For standard types the label is the platform's localized type name, for example the
        // resource text for TYPE_MOBILE, with "" as fallback; only TYPE_CUSTOM rows use the stored
        // LABEL column.
        if(phoneNumber.GetType() != Phone.TYPE_CUSTOM)
        {
        	phoneNumber.SetLabel(Phone.getTypeLabel(m_context.getResources(), cursor.getInt(cursor.getColumnIndex(Phone.TYPE)), "").toString());
        }
        else
        {
        	phoneNumber.SetLabel(cursor.getString(cursor.getColumnIndex(Phone.LABEL)));
        }
        return phoneNumber;
    }
 
    /**
     * PhoneLookup applies the provider's own phone-number matching rather than plain string
     * equality; Uri.encode keeps characters such as '+' or '#' from breaking the path segment. The
     * _ID column here is the contact id, parsed with Long.decode, and a result without rows is
     * turned into null.
     */
    private ArrayList<CEntry> LookUpHelper(String strPhone)
    {
    	ArrayList<CEntry> lstEntry = null;

        ArrayList<CEntry> lstTemp = new ArrayList<CEntry>();
        Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(strPhone));

        String[] mProjection = 
        {
        	PhoneLookup.DISPLAY_NAME,
        	PhoneLookup.NUMBER,
            PhoneLookup._ID
        };

        Cursor cursor = m_context.getContentResolver().query(lookupUri, mProjection, null, null, null);

        if(null != cursor)
        {
        	while(cursor.moveToNext())
        	{       		
        	    CContactId idContact = new CContactId(Long.decode(cursor.getString(cursor.getColumnIndexOrThrow(PhoneLookup._ID))), CContactId.EContactType.eNATIVE);
        
        	    String strDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));
        	    String strNumber = cursor.getString(cursor.getColumnIndexOrThrow(PhoneLookup.NUMBER));
        
        	    lstTemp.add(new CEntry(strDisplayName, strNumber, idContact));
        	}
        	
        	cursor.close();
        }

        if(lstTemp.size()!=0)
        {
        	lstEntry = lstTemp; // Else no matching item found so return null
		}
        
        return lstEntry;
    }
    
    /**
     * Joins the non-null fields in the order street, city, postcode, region, country, each but the
     * country followed by a newline. For example street "1 Main St", city null, postcode "12345",
     * region null and country "X" give "1 Main St\n12345\nX"; with no country the text ends in a
     * newline, and empty strings are appended like any other value.
     */
    private String ParseContactAddress(Cursor cursor) 
    {
      StringBuilder addressBuilder = new StringBuilder();
      
      if (cursor.getString(cursor.getColumnIndex(StructuredPostal.STREET)) != null) 
      {
    	  addressBuilder.append(cursor.getString(cursor.getColumnIndex(StructuredPostal.STREET)) + "\n");
      }
      if (cursor.getString(cursor.getColumnIndex(StructuredPostal.CITY)) != null) 
      {
    	  addressBuilder.append(cursor.getString(cursor.getColumnIndex(StructuredPostal.CITY)) + "\n");
      }   
      if (cursor.getString(cursor.getColumnIndex(StructuredPostal.POSTCODE)) != null) 
      {
    	  addressBuilder.append(cursor.getString(cursor.getColumnIndex(StructuredPostal.POSTCODE)) + "\n");
      }
      if (cursor.getString(cursor.getColumnIndex(StructuredPostal.REGION)) != null) 
      {
    	  addressBuilder.append(cursor.getString(cursor.getColumnIndex(StructuredPostal.REGION)) + "\n");
      }
      if (cursor.getString(cursor.getColumnIndex(StructuredPostal.COUNTRY)) != null)
      {
    	  addressBuilder.append(cursor.getString(cursor.getColumnIndex(StructuredPostal.COUNTRY)));
      }

      return addressBuilder.toString();
    }
}
