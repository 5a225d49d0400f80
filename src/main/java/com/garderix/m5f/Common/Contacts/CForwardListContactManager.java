/*
 * Receives forward-list results from the native library and copies them into the forward-list
 * contacts database. The singleton is fetched from CFactory rather than created here. Each handler
 * only traces when its argument is null, and skips the database step if
 * CDatabaseForwardListContacts.Instance() returns null; a full list is inserted in one call, while
 * single add and remove results touch one buddy each.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddyId;
import com.garderix.m5f.Common.Utils.CTrace;

public class CForwardListContactManager {

	//***************** Singleton Management *********************

	/**
	 * Retrieve instance of singleton
	 * @Return Instance of singleton
	 */
	public static CForwardListContactManager Instance()
	{
		return (CForwardListContactManager)CFactory.Get(CFactory.EClass.eFORWARD_LIST_MANAGER);
	}
	
	//********************* Event From Library *****************
	
	public void EvGetForwardList(CVectorPtrSFoneBuddyId pvecpBuddyId)
	{
		CTrace.Entry(this, "EvGetForwardList", pvecpBuddyId);
		if(pvecpBuddyId != null)
		{
			// The received size is logged before the database check, so the count is traced even
			// when no database is available.
			CTrace.L4(this, "EvGetForwardList-Received size of result is " + pvecpBuddyId.GetSize());
			CDatabaseForwardListContacts dbContact = CDatabaseForwardListContacts.Instance();
			if(dbContact != null)
			{
				dbContact.InsertBuddyList(pvecpBuddyId);
			}
		}
		else
		{
			CTrace.L4(this, "EvGetForwardList-Received null vector.");
		}
		CTrace.Exit(this, "EvGetForwardList");
	}
	
	public void EvAddToForwardListResult(CSFoneBuddyId buddyId)
	{
		CTrace.Entry(this, "EvAddToForwardListResult", buddyId);
		if(buddyId != null)
		{
			CDatabaseForwardListContacts dbContact = CDatabaseForwardListContacts.Instance();
			if(dbContact != null)
			{
				dbContact.AddBuddy(buddyId);
			}
		}
		else
		{
			CTrace.L4(this, "EvGetForwardList-Received null buddyId.");
		}
		CTrace.Exit(this, "EvAddToForwardListResult");
	}
	
	public void EvRemoveFromForwardListResult(CSFoneBuddyId buddyId)
	{
		CTrace.Entry(this, "EvRemoveFromForwardListResult", buddyId);
		if(buddyId != null)
		{
			CDatabaseForwardListContacts dbContact = CDatabaseForwardListContacts.Instance();
			if(dbContact != null)
			{
				dbContact.RemoveBuddy(buddyId);
			}
		}
		else
		{
			CTrace.L4(this, "EvGetForwardList-Received null buddyId.");
		}
		CTrace.Exit(this, "EvRemoveFromForwardListResult");
	}
}
