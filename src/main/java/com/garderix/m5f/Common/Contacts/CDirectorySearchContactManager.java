/*
 * Runs directory searches through CSFoneClientManager and routes their asynchronous results. One
 * text search is current at a time. Its id (0 meaning none) and text are kept here, its results go
 * into CDatabaseDirectorySearchContacts, and listeners hear when it begins and ends. Phone-number
 * lookups run alongside it, keyed by request id, and each request is answered at most once through
 * its IPhoneLookupManager. EvDirectorySearchCompleted sorts each operation id into the current
 * search, a pending lookup or neither, then frees the native buddy vector unless the database took
 * it. Text-search requests and events are ignored when the active account has directory search
 * disabled.
 */
package com.garderix.m5f.Common.Contacts;

import android.util.SparseArray;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CDirectorySearchContactManager
{
	// ========================================
	// IDirectorySearchContactManagerListener
	// ========================================
	public interface IDirectorySearchContactManagerListener
	{
		void EvDirectorySearchBegun(int opqOperationId);
		void EvDirectorySearchEnded(int opqOperationId);
	}

	// FIELDS
	protected int                                  m_opqLastSearchId[] = {0};
	/**
	 * Kept after a search completes, and cleared only by cancellation, so it blocks repeating the
	 * same text.
	 */
	protected String                               m_strLastSearchText = null;
	/**
	 * Request id to waiting manager. An entry leaves when its first completion arrives or when
	 * CancelPhoneLookup runs.
	 */
	private SparseArray<IPhoneLookupManager>       m_mapPhoneLookup    = null;
	private CObserverManager<IDirectorySearchContactManagerListener> m_lstListener = null;	

	// CONSTRUCTOR
	public CDirectorySearchContactManager()
	{
		m_lstListener = new CObserverManager<IDirectorySearchContactManagerListener>();
		m_mapPhoneLookup = new SparseArray<IPhoneLookupManager>();
		
		// Starts with an empty result database. The helper tolerates the database not being
		// available yet.
		InternalClearDirectorySearchResults();
	}
	
	public static CDirectorySearchContactManager Instance()
	{
		return (CDirectorySearchContactManager)CFactory.Get(CFactory.EClass.eDIRECTORY_SEARCH_MANAGER);
	}

	// PUBLIC
	// Listeners
	public void AddListener(IDirectorySearchContactManagerListener listener)
	{
		m_lstListener.Add(listener);
	}

	public void RemoveListener(IDirectorySearchContactManagerListener listener)
	{
		m_lstListener.Remove(listener);
	}

	public void NotifyListenerDirectorySearchBegun(int opqOperationId)
	{
		for (IDirectorySearchContactManagerListener listener : m_lstListener)
		{
			// Null listeners in the observer list are skipped.
			if (listener != null)
			{
				listener.EvDirectorySearchBegun(opqOperationId);
			}
		}
	}
	
	public void NotifyListenerDirectorySearchEnded(int opqOperationId)
	{
		for (IDirectorySearchContactManagerListener listener : m_lstListener)
		{
			if (listener != null)
			{
				listener.EvDirectorySearchEnded(opqOperationId);
			}
		}
	}

	// Methods
	public boolean IsAnySearchPending()
	{
		return (m_opqLastSearchId[0] != 0);
	}
	
	public String GetLastSearchText()
	{
		return m_strLastSearchText;
	}
	
	/**
	 * Cancel a directory search
	 */
	public void CancelDirectorySearch()
	{
		CTrace.Entry(this, "CancelDirectorySearch");

		// Clear search results
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(accountSettings != null && 
				accountSettings.IsDirectorySearchServiceEnabled())
		{
			InternalClearDirectorySearchResults();
			
			// Cancel any existing search
			int opqOldSearchId = m_opqLastSearchId[0];
			if(m_opqLastSearchId[0] != 0)
			{
				CTrace.L4(this, "CancelDirectorySearch-The current search Id is " + m_opqLastSearchId[0]);
				
				CSFoneClientManager.Instance().CancelDirectorySearch(m_opqLastSearchId[0]);
			}
			// Forget the search Id, this way we will ignore any partial results that would arrive late
			m_opqLastSearchId[0] = 0;
			m_strLastSearchText = null;
			
			// Inform listeners that search is ended
			NotifyListenerDirectorySearchEnded(opqOldSearchId);
		}
		else
		{
			CTrace.L2(this, "CancelDirectorySearch-Directory search feature is not enabled.");
		}
		CTrace.Exit(this, "CancelDirectorySearch");
	}
	
	/**
	 * Request a directory search
	 */
	public void RequestDirectorySearch(String strSearchText)
	{
		CTrace.Entry(this, "RequestDirectorySearch", strSearchText);
		
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(accountSettings != null && 
			accountSettings.IsDirectorySearchServiceEnabled())
		{
			// Same-text requests do nothing even after that search has finished. For example,
			// after "smith" completes, asking for "smith" again is ignored until a cancel clears
			// the text.
			if (strSearchText != null && strSearchText.equals(m_strLastSearchText))
			{
				CTrace.L4(this, "RequestDirectorySearch-Already searched for that text (" + strSearchText + ")");
			}
			else
			{
				// Null or empty text only traces, and any running search keeps going.
				if(strSearchText != null && strSearchText.length() > 0)
				{
					// Cancel any previous search and clear previous search results
					// We also inform the listeners that the search is ended
					CancelDirectorySearch();
					
					int[] opqSearchId = {0};
					CSFoneClientManager.Instance().RequestDirectorySearch(strSearchText, opqSearchId);
					
					// A zero id from the native call records nothing. The earlier search is
					// already cancelled, so nothing is pending.
					if(opqSearchId[0] != 0)
					{
						m_opqLastSearchId[0] = opqSearchId[0];
						m_strLastSearchText = strSearchText;
						CTrace.L4(this, "RequestDirectorySearch-The new search Id is " + m_opqLastSearchId[0]);
						
						// Inform listener that a new search began
						NotifyListenerDirectorySearchBegun(m_opqLastSearchId[0]);
					}
				}
				else
				{
					CTrace.L2(this, "RequestDirectorySearch-Invalid search text (" + strSearchText + ")");
				}
			}
		}
		else
		{
			CTrace.L2(this, "RequestDirectorySearch-Directory search feature is not enabled.");
		}
		
		CTrace.Exit(this, "RequestDirectorySearch");
	}
	
	/**
	 * Does the given activity require a lookup operation
	 */
	public boolean IsLookupRequired(CActivity activity)
	{
		boolean bRes = false;
		
		if (activity != null && 
			activity.GetContactInfo() != null &&
			activity.GetContactInfo().GetContact().getClass() == CVolatileContact.class)
		{
			bRes = true;
		}
		
		return bRes;
	}
	
	/**
	 * Try to get the contact from the buddy.
	 */
	public IActivityContact GetActivityContactFromBuddy(CActivity activity, CSFoneBuddy buddy)
	{
		CActivityContact activityContact = null;
		
		if (activity != null && buddy != null)
		{
			IContact contact = CDatabaseDirectorySearchContacts.FindOrCreateContactFromBuddy(buddy, true);
			
			if (contact != null &&
				activity.GetContactInfo() != null)
			{
				// Pairs the activity's destination number with the found contact. The result is
				// null if the activity, buddy, contact or contact info is missing.
				activityContact = new CActivityContact(activity.GetContactInfo().GetDestinationNumber().CStr(), contact);
			}
		}
		
		return activityContact;
	}
	
	
	/**
	 * @return the opaque search id (if successful) or zero
	 */
	public int RequestPhoneLookup(String strPhoneNumber, IPhoneLookupManager manager)
	{
		int nRequestId = 0;
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		// Checks run in order, and any failure returns 0 without contacting the native side. The
		// account setting checked here is the lookup one, not the general directory search flag.
		if (strPhoneNumber == null)
		{
			CTrace.L2(this, "PhoneLookup-Phone number is null");
		}
		else if (strPhoneNumber.isEmpty())
		{
			CTrace.L2(this, "PhoneLookup-Phone number is empty");
		}
		else if (manager == null)
		{
			CTrace.L2(this, "PhoneLookup-Manager is null");
		}
		else if (account != null && account.IsBceDirectorySearchLookupSipEnabled())
		{
			int[] opqSearchId = {0};
			CSFoneClientManager.Instance().RequestDirectorySearchBceDssLookup(CPhoneNumber.GetOnlyDigits(strPhoneNumber), opqSearchId);
			
			// The manager is stored only when a non-zero request id comes back, so a 0 return
			// never leaves a map entry.
			if(opqSearchId[0] != 0)
			{
				nRequestId = opqSearchId[0];
				m_mapPhoneLookup.put(opqSearchId[0], manager);
			}
		}
		return nRequestId;
	}
	
	public void CancelPhoneLookup(int nRequestId)
	{
		// Only ids registered by RequestPhoneLookup are cancelled, so the current text-search id
		// is ignored here. The manager is not called back.
		if (m_mapPhoneLookup.get(nRequestId) != null)
		{
			CSFoneClientManager.Instance().CancelDirectorySearch(nRequestId);
			m_mapPhoneLookup.remove(nRequestId);
		}
	}

	
	// PROTECTED
	protected void InternalClearDirectorySearchResults()
	{
		CDatabaseDirectorySearchContacts database = CDatabaseDirectorySearchContacts.Instance();

		if(database != null)
		{
			database.RemoveAllBuddy();
		}
	}

	//========================================
	// Directory search events
	//========================================
	public void EvDirectorySearchCompleted( int opqOperationId,
			CVectorPtrSFoneBuddy pvecpBuddy,
			long uTotalNumberOfMatches,
			long uStatusCode,
			CString rstrReason,
			long uNbOfPartialReportLeft)
	{
		CTrace.Entry(this, "EvDirectorySearchCompleted", opqOperationId, pvecpBuddy, uTotalNumberOfMatches);

		// Ensure that we displays only if feature is enabled
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(accountSettings != null && 
				accountSettings.IsDirectorySearchServiceEnabled())
		{
			CTrace.L4(this, "EvDirectorySearchCompleted-The total number of matches is " + uTotalNumberOfMatches);
			// The current search is matched first. An id that matches neither it nor a lookup gets
			// no callback, and its vector is still freed below.
			if(m_opqLastSearchId[0] == opqOperationId)
			{
				// Sanity check
				if (pvecpBuddy != null)
				{
					CTrace.L4(this, "EvDirectorySearchCompleted-Received size of result with id=" + opqOperationId + " is " + pvecpBuddy.GetSize());
					CDatabaseDirectorySearchContacts database = CDatabaseDirectorySearchContacts.Instance();
					if(database != null)
					{
						// Transfer ownership
						database.InsertBuddyList(pvecpBuddy);
						// Nulling the local stops the delete at the end, because the database now
						// owns the vector.
						pvecpBuddy = null;
					}
				}
				else
				{
					CTrace.L4(this, "EvDirectorySearchCompleted-Received null result.");
				}
				
				// Each partial report appends its batch. For example, reports arriving with 2, 1
				// and 0 left insert three batches and fire Ended once, after the third. The text
				// is kept.
				if(uNbOfPartialReportLeft == 0)
				{
					// Reset search id
					m_opqLastSearchId[0] = 0;
	
					// Notify listeners
					NotifyListenerDirectorySearchEnded(opqOperationId);
				}
			}
			else
			{
				IPhoneLookupManager manager = m_mapPhoneLookup.get(opqOperationId);
				if (manager != null)
				{
					// Sanity check
					if (pvecpBuddy != null)
					{
						CTrace.L4(this, "EvDirectorySearchCompleted-Received size of result with id=" + opqOperationId + " is " + pvecpBuddy.GetSize());
						// An empty vector calls no manager, yet the entry is still removed below,
						// so that request never gets a result.
						if (pvecpBuddy.GetSize() > 0)
						{
							// We only take the first answer that corresponds to the phone number
							CSFoneBuddy buddy = pvecpBuddy.GetAt(0);
							
							if (buddy != null)
							{
								manager.EvPhoneLookupResult(opqOperationId, CDatabaseDirectorySearchContacts.FindOrCreateContactFromBuddy(buddy, true));
							}
							else
							{
								CTrace.L2(this, "EvDirectorySearchCompleted-Buddy is null.");
							}
						}
					}
					else
					{
						CTrace.L4(this, "EvDirectorySearchCompleted-Received null result.");
					}

					// Removed after the first report whatever uNbOfPartialReportLeft says, so
					// later reports for this id are dropped.
					m_mapPhoneLookup.remove(opqOperationId);
				}
			}
		}
		else
		{
			CTrace.L2(this, "EvDirectorySearchCompleted-Directory search feature is not enabled.");
		}
		
		// Also runs when the feature is disabled or the id is unknown, so every vector not handed
		// to the database is freed.
		if (pvecpBuddy != null)
		{
			pvecpBuddy.delete();
		}
		
		CTrace.Exit(this, "EvDirectorySearchCompleted");
	};

	public void EvDirectorySearchCancelled(int opqOperationId)
	{
		CTrace.Entry(this, "EvDirectorySearchCancelled", opqOperationId);
		
		// Ensure that we displays only if feature is enabled
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(accountSettings != null && 
				accountSettings.IsDirectorySearchServiceEnabled())
		{
			// Only the current text search is reset here. Cancellations for other ids, including
			// phone lookups, change nothing.
			if(m_opqLastSearchId[0] == opqOperationId)
			{
				// Reset search id
				m_opqLastSearchId[0] = 0;
				m_strLastSearchText = null;

				// Clear search results
				InternalClearDirectorySearchResults();

				// Notify listeners
				NotifyListenerDirectorySearchEnded(opqOperationId);
			}
		}
		else
		{
			CTrace.L2(this, "EvDirectorySearchCancelled-Directory search feature is not enabled.");
		}

		CTrace.Exit(this, "EvDirectorySearchCancelled");
	};
	
	// ========================================
	// IPhoneLookupManager
	// ========================================
	public interface IPhoneLookupManager
	{
		/**
		 * Called at most once per request id, and only when the first buddy of a non-empty result
		 * is non-null.
		 */
		void EvPhoneLookupResult(int opqOperationId, IContact contact);
	}
	
}
