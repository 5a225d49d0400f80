/*
 * Routes each contact id to the singleton database for its contact type and keeps one static cache
 * of resolved contacts, held as weak references, that every database type shares. GetContactFromId
 * checks that cache first and asks the database only when the entry is missing or its contact has
 * been collected; ContactReleased drops the entry again. LookUpAllList merges phone-number matches
 * from the volatile, network and native databases in that fixed order, and LookUpAll picks one
 * entry from the merged list. Each database instance keeps its own observer list, and the static
 * helpers turn a contact into a buddy with a SIP URI that is pushed to the client manager for a
 * call.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CDatabaseContacts
{
	/**
	 * The map is static, so all subclasses share it. Its values are weak references, so a cached
	 * contact can still be collected while it is in the map. Keys are full ids, so the same number
	 * under two contact types gives two entries.
	 */
	private static ConcurrentHashMap<CContactId, WeakReference<IContact>> ms_mapContactCache = new ConcurrentHashMap<CContactId, WeakReference<IContact>>();

    /**
     * Each database singleton owns its own list, so an observer only hears from the databases it
     * was added to.
     */
    private CObserverManager<IDatabaseObserver> m_observers = new CObserverManager<>();

    public static CDatabaseContacts GetDatabaseForContact(CContactId pId)
    {
        // A null id returns null at once, without any type lookup.
        return pId != null ? GetDatabaseForContactType(pId.GetType()) : null;
    }

    public static CDatabaseContacts GetDatabaseForContactType(CContactId.EContactType eType)
    {
        CDatabaseContacts pResult = null;
        // Pending and network ids share one database. Any type not listed here yields null, which
        // GetContactFromId and GetContactFromIndex both treat as not found.
        if(eType == CContactId.EContactType.eNATIVE)
        {
            pResult = CDatabaseNativeContacts.Instance();
        }
        else if(eType == CContactId.EContactType.ePENDING || eType == CContactId.EContactType.eNETWORK)
        {
            pResult = CDatabaseNetworkContacts.Instance();
        }
        else if(eType == CContactId.EContactType.eVOLATILE)
        {
        	  pResult = CDatabaseVolatileContacts.Instance();
        }
        else if(eType == CContactId.EContactType.eVOLATILE_NETWORK)
        {
        	  pResult = CDatabaseVolatileNetworkContacts.Instance();
        }
        else if(eType == CContactId.EContactType.eDIRECTORY_SEARCH_LIST)
        {
        	  pResult = CDatabaseDirectorySearchContacts.Instance();
        }
        return pResult;
    }
    
    // =============================================================================================
    
    public static IContact GetContactFromId(CContactId pContactId)
    {
        IContact pResult = null;
        
    	  if(pContactId != null)
    	  {
    		    WeakReference<IContact> refExisting = ms_mapContactCache.get(pContactId);
    		    if(refExisting != null)
    		    {
    			      pResult = refExisting.get();
    		    }
    		
    		    // pResult is null here in two cases: there is no entry, or the entry's contact was
    		    // collected. In the second case the put below replaces the stale reference.
    		    if(pResult == null)
    		    {
        			  CDatabaseContacts pDatabase = GetDatabaseForContact(pContactId);
        			  if(pDatabase != null)
        			  {
                    pResult = pDatabase.GetContact(pContactId);
                    
                    // Only hits are cached. A contact the database cannot return is asked for
                    // again on every call.
                    if(pResult != null)
                    {
                    	  ms_mapContactCache.put(pContactId, new WeakReference<IContact>(pResult));
                    }
        			  }
    		    }
    	  }
    	  return pResult;
    }
    
    // =============================================================================================
    
    // This method is to be called when an IContact instance is being garbaged. 
    //
    // This allows to remove the WeakReference hold in the cache.
    public static void ContactReleased(IContact pContact)
    {
    	  if(pContact != null)
    	  {
            // The entry is removed only when it still refers to this instance or has been cleared,
            // so a newer instance cached under the same id is kept.
            WeakReference<IContact> refExisting = ms_mapContactCache.get(pContact.GetId());
            if(refExisting != null)
            { 
                IContact pCached = refExisting.get();
                if(pCached == null || pCached == pContact)
                {
                    // The two-argument remove deletes the key only while it still maps to this
                    // exact reference object. A reference put after the get above therefore
                    // survives.
                    ms_mapContactCache.remove(pContact.GetId(), refExisting);
                }
            }
    	  }
    }
    
    // =============================================================================================
    
    public static IContact GetContactFromIndex(CContactId.EContactType eType, int nIndex)
    {
        IContact pResult = null;
        
        CDatabaseContacts pDatabase = GetDatabaseForContactType(eType);
        if(pDatabase != null)
        {
            // The empty pattern queries the whole database, and nIndex is a row position in that
            // result. An index past the end, or a negative one, makes moveToPosition return false,
            // and the method returns null.
            CContactCursorWrapper pCursor = pDatabase.QueryContacts("");
            if(pCursor.moveToPosition(nIndex))
            {
                // The row's "_id" value is paired with the requested type, and the contact is then
                // resolved through the cache rather than read from the row.
                CContactId pId = new CContactId(pCursor.getLong(pCursor.getColumnIndex("_id")),
                                                eType);
                pResult = GetContactFromId(pId);
            }
            // The cursor is closed whether or not the position existed.
            pCursor.close();
        }

        return pResult;
    }
    
    // =============================================================================================    
        
    // Called when the string representation of the contact id inside an activity is not found in any
    // database, we replace that instance of a native contact by a volatile contact
    public static void ValidateContactFromActivity(CActivity pActivity)
    {
        if(pActivity != null)
        {
            // The lookup goes through the cache and then the database for the id's type. A type
            // with no database also leads to the replacement below.
            IContact pContact = GetContactFromId(pActivity.GetContactInfo().GetContact().GetId());
            if(pContact == null)
            {
            	  CTrace.L4(CDatabaseContacts.class, "Cannot find contact " + pActivity.GetContactInfo().GetContact().GetId() + ". Replace it by a volatile contact");
                
                String strCleanDestination = pActivity.GetContactInfo().GetDestinationNumber().CStr();
                String strName             = pActivity.GetContactInfo().GetCallerId().CStr();
                // The new contact is built only from the call data the activity already holds:
                // destination number and caller id.
                CActivityContact pNewContact = new CActivityContact(strCleanDestination, null, strName);
                
                // A copy is handed over with its Java ownership released. The activity then
                // receives an object the Java wrapper will not delete. pNewContact keeps its own
                // ownership.
                CActivityContact pNewContactCopy = pNewContact.Copy();
                pNewContactCopy.swigReleaseOwnership();
                pActivity.ChangeContact(pNewContactCopy);
            }
        }        
    }
    
    // =============================================================================================

    public static class CEntry
    {
        // Friendly name
        private final String m_strName;
        // Internal identifier
        private final CContactId m_contactId;
        // Phone number used for search
        private final String m_strPhoneNumber;
        
        /**
         * Immutable result of a lookup match. The fields are set once here and only read
         * afterwards.
         */
        public CEntry(String strName, String strPhoneNumber, CContactId pContactId)
        {
            m_strName = strName;
            m_contactId = pContactId;
            m_strPhoneNumber = strPhoneNumber;
        }
        public String GetName()
        {
            return m_strName;
        }
        public CContactId GetContactId()
        {
        	return m_contactId;
        }
        public String GetPhoneNumber()
        {
        	return m_strPhoneNumber;
        }
        /**
         * Both photo getters delegate to the shared photo database, keyed by the contact id. The
         * entry itself stores no image.
         */
        public Bitmap GetPhotos()
        {
        	return CContactPhotoDatabase.Instance().GetPhoto(m_contactId);
        }
        public Bitmap GetPhotosAsync()
        {
        	return CContactPhotoDatabase.Instance().GetPhotoAsync(m_contactId);
        }
    }
    
    // =============================================================================================
    
    public static CEntry LookUpAll(String strTerminateNumber, String strCallerId)
    {
        // Without a caller id, the first merged match wins, so a volatile match beats network and
        // native ones. With a caller id, the first entry whose name equals it exactly
        // (case-sensitive) wins instead. Example: matches [volatile "Bob", native "Alice"] with
        // caller id "Alice" give the native entry; with an empty caller id they give "Bob".
        CEntry pResult = null;
        ArrayList<CEntry> lstMatch = LookUpAllList(strTerminateNumber); 
        if(lstMatch != null && lstMatch.size() > 0)
        {
            pResult = lstMatch.get(0);
            if(strCallerId != null && strCallerId.length() > 0)
            {
                for(CEntry pEntry : lstMatch)
                {
                    if(pEntry.m_strName.equals(strCallerId))
                    {
                        pResult = pEntry;
                        break;
                    }
                }
            }
        }
        return pResult;
    }
    
    public static ArrayList<CEntry> LookUpAllList(String strTerminateNumber)
    {
        // LookUpAll prefers earlier entries, so the order of the three addAll calls below decides
        // which database wins a tie on the number.
        ArrayList<CEntry> lstMatches = new ArrayList<>(); 
        
        // The order is important, please do not change

        // Volatile
        ArrayList<CEntry> lstVolatileMatch = CDatabaseVolatileContacts.Instance().LookUpList(strTerminateNumber);
        
        // Network
        ArrayList<CEntry> lstNetworkMatch = CDatabaseNetworkContacts.Instance().LookUpList(strTerminateNumber);
        
        // Native
        ArrayList<CEntry> lstNativeMatch = CDatabaseNativeContacts.Instance().LookUpList(strTerminateNumber);
        
        // A database that returns null simply contributes nothing.
        if(lstVolatileMatch != null)
        {    
            lstMatches.addAll(lstVolatileMatch);
        }
        
        if(lstNetworkMatch != null)
        {            
            lstMatches.addAll(lstNetworkMatch);
        }
        
        if(lstNativeMatch != null)
        {            
            lstMatches.addAll(lstNativeMatch);
        }
        
        // An empty result is turned into null, so callers test for null, not for size zero.
        if(lstMatches.size() == 0)
        {
            lstMatches = null;
        }
        return lstMatches;
    }
    
    // =============================================================================================

    public abstract String GetContactDisplayName(CContactId pContactId);

    /**
     * GetContactFromId calls this only on a cache miss. A null return is not cached.
     */
    public abstract IContact GetContact(CContactId pContactId);

    public abstract ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId pContactId);

    /**
     * GetContactFromIndex passes an empty pattern and reads an "_id" column from the result, so
     * implementations must expose that column.
     */
    public abstract CContactCursorWrapper QueryContacts(String strSearchPattern);

    /**
     * May return null. LookUpAllList skips null results.
     */
    public abstract ArrayList<CEntry> LookUpList(String strTerminateNumber);
    
    public abstract boolean CanEdit(CContactId pContactId);

    public abstract boolean CanDelete(CContactId pContactId);
    
    // =============================================================================================

    // Default implementations
    public CContactCursorWrapper QueryContacts(String strSearchPattern, long intraId)
    {
    	// Default implementation, should be re-implemented if needed...
    	return QueryContacts(strSearchPattern);
    }
    
    /**
     * Like the intra-id overload above, this ignores the extra criteria by default and runs a
     * plain pattern query.
     */
    public CContactCursorWrapper QueryContacts(String strSearchPattern, Object opqCriteria)
    {
        return QueryContacts(strSearchPattern);
    }
    
    public CContactCursorWrapper QueryContacts(CQueryContactsRequest pQueryContactRequest)
    {
    	// The request is reduced to its search string unless a subclass overrides this.
    	return QueryContacts(pQueryContactRequest.GetSearch());
    }
    
    /**
     * Does nothing by default, so cancelling only has an effect in subclasses that override it.
     */
    public void CancelQueryContacts(CQueryContactsRequest pQueryContactRequest)
    {
    	
    }
    
    // =============================================================================================    

    public void AddObserver(IDatabaseObserver pObserver)
    {
        m_observers.Add(pObserver);
    }
    
    // =============================================================================================    

    public void RemoveObserver(IDatabaseObserver pObserver)
    {
        m_observers.Remove(pObserver);
    }
    
    // =============================================================================================    

    public void NotifyContactChanged(CContactId pContactId)
    {
        // Null observers are skipped rather than failing the whole notification.
        for(IDatabaseObserver pObserver : m_observers)
        {
            if(pObserver != null)
            {
                pObserver.EvContactChanged(pContactId);
            }
        }
    }    
          
    // =============================================================================================    
    
    public void NotifyDatabaseChanged()
    {
        for(IDatabaseObserver pObserver : m_observers)
        {
            if(pObserver != null)
            {
                // The database passes itself, so an observer added to several databases can tell
                // which one changed.
                pObserver.EvDatabaseChanged(this);
            }
        }
    }    
    
    // =============================================================================================    
            
    /*
     * Observer of the contact database
     */
    public interface IDatabaseObserver
    {
        public void EvContactChanged(CContactId pContactId);
        public void EvDatabaseChanged(CDatabaseContacts pDatabaseContacts);        
    }    
    
    // =============================================================================================    
    
    private static String GetBuddyIdFromContact(IContact pContact)
    {
        String strUriBuddy = null;
        
        // The class test is exact, so a subclass of either network contact class falls through to
        // the generic branch below.
        Class<? extends IContact>  pClassContact = pContact.getClass();
        if(CNetworkContact.class == pClassContact)
        {
            // The easiest case, we are a network contact so we use the buddy as a contact slot owner
            strUriBuddy = ((CNetworkContact)pContact).GetInternalBuddy().GetKey().Serialize().CStr();
            
        }
        else if(CVolatileNetworkContact.class == pContact.getClass())
        {
            // The second easiest case, we are a volatile network contact so we use the buddy as a contact slot owner
            strUriBuddy = ((CVolatileNetworkContact)pContact).GetInternalBuddy().GetKey().Serialize().CStr();
            
        }
        else
        {
            // We are going to create a buddy, first get the phone number
            IContact.EAttributeType lstTypeOfPhones[] = 
            {
                IContact.EAttributeType.ePHONE_SPHERE,
                IContact.EAttributeType.ePHONE_JOYN,
                IContact.EAttributeType.ePHONE_MAIN,
                IContact.EAttributeType.ePHONE_WORK,
                IContact.EAttributeType.ePHONE_HOME,
                IContact.EAttributeType.ePHONE_MOBILE,
                IContact.EAttributeType.ePHONE_FAX,
                IContact.EAttributeType.ePHONE_OTHER,
            };
            // The phone types are tried in array order, and the first non-empty value wins. If
            // only work and mobile numbers are set, the work number is used because it comes
            // earlier.
            int nIndex = 0;
            strUriBuddy = pContact.GetAttribute(lstTypeOfPhones[nIndex++]);
            
            while(nIndex < lstTypeOfPhones.length && (strUriBuddy == null || strUriBuddy.length() == 0))
            {
                strUriBuddy = pContact.GetAttribute(lstTypeOfPhones[nIndex++]);
            }
            
            // With no phone number at all, the id is built from the names, then from the work
            // email, then from the home email.
            if(strUriBuddy == null || strUriBuddy.length() == 0)
            {
                String strUriBuddyFromName = "";
                // There is no phone numbers, lets use first name and last name build buddy id from it
                String strFirstName = pContact.GetAttribute(IContact.EAttributeType.eNAME_FIRST);
                String strLastName  = pContact.GetAttribute(IContact.EAttributeType.eNAME_LAST);    
                // A first name "Ann" with last name "Lee" gives "sip:Ann.Lee@s-cab". A first name
                // "ann@host" gives "sip:ann@host" and ignores the last name.
                if((strFirstName != null && strFirstName.length() > 0) || (strLastName != null && strLastName.length() > 0))
                {
                    // A first name containing '@' is taken as a complete address
                    if(strFirstName != null && strFirstName.length() > 0 && strFirstName.contains("@"))
                    {
                        // strFirstName is a complete buddy id
                        strUriBuddyFromName = String.format("sip:%s", strFirstName);
                    }
                    else
                    {
                        // strFirstName is not a complete buddy id, so use first and last name to compose something unlikely to exist
                        strUriBuddyFromName = String.format("sip:%s.%s@s-cab",strFirstName, strLastName);
                    }
                }
                
                // strUriBuddyFromName is non-empty only when one of the names was set. Emails are
                // consulted only otherwise.
                if(strUriBuddyFromName != null && strUriBuddyFromName.length() > 0)
                {
                    strUriBuddy = strUriBuddyFromName;
                }
                else
                {
                    // First and last are empty, search for an email
                    strUriBuddy = pContact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK);
                    if(strUriBuddy != null && strUriBuddy.length() > 0)
                    {
                        strUriBuddy = "sip:"+strUriBuddy;
                        
                    }
                    else
                    {
                        // If the home email is also empty, its null or empty value is returned,
                        // and UpdateStaticPccFromContact then skips the contact.
                        strUriBuddy = pContact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
                        if(strUriBuddy != null && strUriBuddy.length() > 0)
                        {
                            strUriBuddy = "sip:"+strUriBuddy;
                        }
                    }
                }
            }
            else
            {
                // We have a phone number build a sip uri with it
                if(CSFoneUiHelper.IsValidPeerUri(strUriBuddy) == false)
                {
                    // We are not a valid uri, consider we are a phone number
                    CString strBuddyUri = CSFoneUiHelper.GetBuddyUriFromPhoneNumber(strUriBuddy, true, true);
                    strUriBuddy = strBuddyUri.CStr();
                }
            }        
        }
        
        return strUriBuddy;
    }
    
    // =============================================================================================    
    
    private static void FillContentOfBuddyWithContentFromContact(CSFoneBuddy pBuddy, IContact pContact)
    {
        if(pBuddy != null && pContact != null)
        {            
            // Network contacts hand over their whole internal buddy with origin value 4. Every
            // other contact copies selected attributes and is marked with origin value 1.
            Class<? extends IContact> pClassContact = pContact.getClass();
            if(CNetworkContact.class == pClassContact)
            {
                // We are currently reffering to internal networks contact, our internal buddy is probably the best thing to 
                // locally cache so send it
                CSFoneBuddy pInternalBuddy = ((CNetworkContact)pContact).GetInternalBuddy();
                // If there is no internal buddy, the buddy keeps only the id it was created with,
                // and no origin is added.
                if(pInternalBuddy != null)
                {
                    pBuddy.copyFrom(pInternalBuddy);
                    pBuddy.AddAttributesOrigin((short) 4);
                }
            }
            else
            {
                // Each attribute is wrapped as returned, including null or empty values. The
                // sphere, joyn and main phone types used for the id are not copied, and the
                // address fields all map to home-address attributes.
                pBuddy.SetFirstName(new CString(pContact.GetAttribute(IContact.EAttributeType.eNAME_FIRST)));
                pBuddy.SetLastName(new CString(pContact.GetAttribute(IContact.EAttributeType.eNAME_LAST)));
                
                // Others stuff..
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_NAME_DISPLAY, new CString(pContact.GetAttribute(IContact.EAttributeType.eNAME_DISPLAY)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_HOME, new CString(pContact.GetAttribute(IContact.EAttributeType.ePHONE_HOME)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_WORK, new CString(pContact.GetAttribute(IContact.EAttributeType.ePHONE_WORK)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_MOBILE, new CString(pContact.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_FAX, new CString(pContact.GetAttribute(IContact.EAttributeType.ePHONE_FAX)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_OTHER, new CString(pContact.GetAttribute(IContact.EAttributeType.ePHONE_OTHER)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_EMAIL_HOME, new CString(pContact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_EMAIL_WORK, new CString(pContact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STRING, new CString(pContact.GetAttribute(IContact.EAttributeType.eADDRESS_STRING)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STREET, new CString(pContact.GetAttribute(IContact.EAttributeType.eADDRESS_STREET)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_CITY, new CString(pContact.GetAttribute(IContact.EAttributeType.eADDRESS_CITY)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STATE, new CString(pContact.GetAttribute(IContact.EAttributeType.eADDRESS_STATE)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_COUNTRY, new CString(pContact.GetAttribute(IContact.EAttributeType.eADDRESS_COUNTRY)));
                pBuddy.SetAttribute(CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_OTHER, new CString(pContact.GetAttribute(IContact.EAttributeType.eURI_OTHER)));
                pBuddy.AddAttributesOrigin((short) 1);
            }
        }       
    }
    
    public static void UpdateStaticPccFromContact(int nCallId, IContact pContact)
    {
        // A contact whose id cannot be derived, whether from number, name or email, leaves the
        // call's buddy untouched.
        if(pContact != null)
        {
            String strUriBuddy = GetBuddyIdFromContact(pContact);
            if(strUriBuddy != null && strUriBuddy.length() > 0)
            {
                CSFoneBuddy pBuddy = new CSFoneBuddy(new CSFoneBuddyId(strUriBuddy));
                // Java ownership is released before the buddy is passed to the native client
                // manager, so collecting the Java wrapper does not delete it.
                pBuddy.swigReleaseOwnership();
                // The content is filled before the update so the manager receives the complete
                // buddy in a single call.
                FillContentOfBuddyWithContentFromContact(pBuddy, pContact);
                
                CSFoneClientManager.Instance().UpdateStaticBuddyA(nCallId, pBuddy);
            }
        }
    }

    // =============================================================================================    
    
    protected static String GetPhoneForLookup(String strPeer)
    {
        String pResult = null;
        
        // A null peer gives null. Otherwise the peer is first turned into its display phone
        // number, then reduced to its digits for matching.
        if(strPeer != null)
        {
            String strPeerDisplay = CSFoneUiHelper.GetDisplayPhoneNumber(strPeer).CStr();
            pResult = CPhoneNumber.GetOnlyDigits(strPeerDisplay);
        }
        
        return pResult;
    }    
}
