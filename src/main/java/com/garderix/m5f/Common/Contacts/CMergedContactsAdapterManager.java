/*
 * Keeps a contacts list adapter in step with either the merged contacts database or, during a
 * global search, the global search database plus directory search events. Resume registers with
 * the merged, native and network databases, the photo database and the presence manager, and Pause
 * removes them all. The directory search listener is added when a global search is requested, and
 * the directory search database observer only while also resumed. Both are dropped when the group
 * or search pattern changes. Whole-database changes reload the list, while photo, contact,
 * presence, capability and typing events only redraw rows.
 */
package com.garderix.m5f.Common.Contacts;

import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Handles the merged contacts data and views
 */
public class CMergedContactsAdapterManager extends CContactsAdapterManager implements CContactPhotoDatabase.IContactPhotoDatabaseListener, CDatabaseContacts.IDatabaseObserver, CPresenceManager.IPresenceListener, CDirectorySearchContactManager.IDirectorySearchContactManagerListener{

	/**
	 * Set by Resume and cleared by Pause, so EvGlobalSearchRequested adds the directory search
	 * database observer now only when resumed; otherwise Resume adds it later.
	 */
	private boolean				m_bResumed;
	
	
	public CMergedContactsAdapterManager(IContactsAdapterManagerManager manager) {
		
		super(manager);
		
		m_bResumed = false;
	}
	
	
	@Override
	public void EvBeforeContactGroupChange() {
		
		CTrace.Entry(this, "EvBeforeContactGroupChange");
		// Checked before calling the superclass, so the registrations removed match the mode that
		// was active when the event arrived.
		if (m_bGlobalSearch) {
			
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvBeforeContactGroupChange();
		CTrace.Exit(this, "EvBeforeContactGroupChange");
	}

	
	@Override
	public void EvSearchPatternCleared() {
		
		CTrace.Entry(this, "EvSearchPatternCleared");
		if (m_bGlobalSearch) {
			
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvSearchPatternCleared();
		CTrace.Exit(this, "EvSearchPatternCleared");
	}


	@Override
	public void EvSearchPatternChanged() {
		
		CTrace.Entry(this, "EvSearchPatternChanged");
		if (m_bGlobalSearch) {
			
			CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
		super.EvSearchPatternChanged();
		CTrace.Exit(this, "EvSearchPatternChanged");
	}

	
	@Override
	public void EvGlobalSearchRequested() {
		
		CTrace.Entry(this, "EvGlobalSearchRequested");
		// Skips registration when global search is already active, so listeners are not added
		// twice.
		if (!m_bGlobalSearch) {
			
			CDirectorySearchContactManager.Instance().AddListener(this);
			if (m_bResumed) {
				
				CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
			}
		}
		super.EvGlobalSearchRequested();
		CTrace.Exit(this, "EvGlobalSearchRequested");
	}

	
	/**
	 * Retrieves contact id from current cursor data.
	 * @param	nPosition	Position in cursor to consider.
	 * @return Contact id.
	 */
	public CContactId GetContactIdFromPosition(int nPosition) {
		
		CContactId	contactId;
		
		CTrace.Entry(this, "GetContactIdFromPosition");
		contactId = null;
		// Returns null when the position cannot be reached, for example on an empty cursor. The
		// row parser is chosen by the same flag GetDatabase uses, so it matches the cursor's
		// layout.
		if (m_contactsCursor.moveToPosition(nPosition)) {
			
			if (m_bGlobalSearch) {
				
				contactId = CDatabaseGlobalSearchContacts.GetContactIdFromCursor(m_contactsCursor);
			}
			else {
				
				contactId = CDatabaseMergedContacts.GetContactIdFromCursor(m_contactsCursor);
			}
		}
		CTrace.Exit(this, "GetContactIdFromPosition");
		return contactId;
	}

	
	@Override
	public boolean CanDoGlobalSearch() {
		CSFoneAccountSettings accountSettings;
		
		accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// Global search is offered only when an active account exists and has the directory search
		// service enabled.
		return (accountSettings!=null && accountSettings.IsDirectorySearchServiceEnabled());
	}
	
	
	@Override
	public void Release() {
		
		// Releasing unregisters everything pausing does, plus the directory search listener.
		Pause();
		// Pause leaves the directory search listener registered, because it lives from
		// EvGlobalSearchRequested until the search mode ends, so it is removed here.
		if (m_bGlobalSearch) {
			
			CDirectorySearchContactManager.Instance().RemoveListener(this);
		}
	}


	@Override
	public void Pause() {

		m_bResumed = false;
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CDatabaseMergedContacts.Instance().RemoveObserver(this);
    	CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		CDatabaseNativeContacts.Instance().RemoveObserver(this);
    	
    	CPresenceManager.Instance().RemoveListener(this);
    	
    	if (m_bGlobalSearch) {
    		
    		CDatabaseDirectorySearchContacts.Instance().RemoveObserver(this);
    	}
	}


	@Override
	public void Resume() {

		m_bResumed = true;
		CDatabaseMergedContacts.Instance().AddObserver(this);
		CDatabaseNativeContacts.Instance().AddObserver(this);
		CDatabaseNetworkContacts.Instance().AddObserver(this);

		CContactPhotoDatabase.Instance().AddListener(this);
		
		CPresenceManager.Instance().AddListener(this);
		
		if (m_bGlobalSearch) {
			
			CDatabaseDirectorySearchContacts.Instance().AddObserver(this);
		}
	}


	@Override
	protected CDatabaseContacts GetDatabase() {
		CDatabaseContacts	database;
		
		if (m_bGlobalSearch) {

			database = CDatabaseGlobalSearchContacts.Instance();
		}
		else {

			database = CDatabaseMergedContacts.Instance();
		}
		return database;
	}


	@Override
	protected SectionIndexer GetSectionIndexer() {
		
		// Sections are built from the first character of display_name, with digits before A–Z;
		// getColumnIndexOrThrow throws if that column is missing from the cursor.
		return new AlphabetIndexer(m_contactsCursor, m_contactsCursor.getColumnIndexOrThrow("display_name"), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
	}

	
	// IContactPhotoDatabaseListener methods
	@Override
	public void EventContactPhotoDatabaseChanged() {
		
		NotifyDataSetChanged();
	}


	// IDatabaseObserver methods
	@Override
	public void EvDatabaseChanged(CDatabaseContacts database) {
		
		CTrace.Entry(this, "EvDatabaseChanged", database);
		// A whole-database change needs a fresh cursor, whereas the per-contact events below only
		// redraw the existing rows.
		LoadContactsList();
		CTrace.Exit(this, "EvDatabaseChanged");
	}

	@Override
	public void EvContactChanged(CContactId contactId) {
		
		CTrace.Entry(this, "EvContactChanged", contactId);
		NotifyDataSetChanged();
		CTrace.Exit(this, "EvContactChanged");
	}

	
	// IPresenceListener
	@Override
	public void EvActiveBuddyChanged() {
		
		// nothing to do.
	}

	
	@Override
	public void EvContactPresenceStateChanged(CContactId contactId) {
		boolean	bRefresh;
		
		// Volatile network contacts appear only in global search results, so their changes trigger
		// a redraw only in that mode. For example, an eVOLATILE_NETWORK id refreshes here only
		// when m_bGlobalSearch is true, and any other contact type never does.
		if (m_bGlobalSearch) {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK ||
						contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		}
		else {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK;
		}
		if (bRefresh) {
			
			NotifyDataSetChanged();
		}
	}

	
	@Override
	public void EvContactCapabilitiesChanged(CContactId contactId) {
		boolean	bRefresh;
		
		// Same type filter as for presence changes, so capability updates redraw only the rows the
		// current mode can show.
		if (m_bGlobalSearch) {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK ||
						contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		}
		else {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK;
		}
		if (bRefresh) {
			
			NotifyDataSetChanged();
		}
	}
	
	
	@Override
	public void EvContactIsTypingStatusChanged(CContactId contactId) {
		boolean	bRefresh;
		
		// Same type filter again, applied to typing status.
		if (m_bGlobalSearch) {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK ||
						contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK;
		}
		else {
			
			bRefresh = contactId.GetType() == CContactId.EContactType.eNATIVE ||
						contactId.GetType() == CContactId.EContactType.eNETWORK;
		}
		if (bRefresh) {
			
			NotifyDataSetChanged();
		}
	}

	
	// IDirectorySearchContactManagerListener methods
	@Override
	public void EvDirectorySearchBegun(int opqSearchId) {
		
		CTrace.Entry(this, "EvDirectorySearchBegun", opqSearchId);
		// The search id is not used; only the start and end of a directory search are forwarded to
		// the listener.
		NotifyListenerContactSearchBegun();
		CTrace.Exit(this, "EvDirectorySearchBegun");
	}
	
	
	@Override
	public void EvDirectorySearchEnded(int opqSearchId) {
		
		CTrace.Entry(this, "EvDirectorySearchEnded", opqSearchId);
		NotifyListenerContactSearchEnded();
		CTrace.Exit(this, "EvDirectorySearchEnded");
	}
}
