/*
 * Shows the contacts tab by swapping one container between a list fragment and a details fragment.
 * OnPostCreate creates both fragments once and shows the list first. A click in the list comes
 * back through EvContactClicked to ShowContact, which fills in the details fragment and swaps it
 * in. Back presses and reselecting the tab swap the list back while the details fragment is added.
 * Menu creation uses the shared main menu, and item handling is passed to a CActMain parent.
 */
package com.garderix.m5f.Common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.EContactActivities;

public class CActContacts extends CSfoneFragmentActivity implements CActMain.ITabActivityEvent, CFragContactList.IFragContactListMgr
{
	protected CFragContactList m_fragContacts = null;
	protected CFragContactDetails m_fragContactDetails = null;
	
	public void ShowContact(CContactId id)
	{
		// Nothing happens before OnPostCreate has created the fragments, or when the id is null.
		if (m_fragContactDetails != null && id != null)
		{
			m_fragContactDetails.SetInfo(id, EContactActivities.eACTIVITY_INFO);
			ShowFragment(m_fragContactDetails);
		}
	}

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		
		setContentView(R.layout.cactfragment);
		
		m_fragContacts = new CFragContactList();
		m_fragContactDetails = new CFragContactDetails();
		
		// When hosted inside the in-call dialer, the details open in target picker mode; otherwise
		// they open in the default mode.
		if (getParent() instanceof CActInCallDialer)
			m_fragContactDetails.SetMode(CFragContactDetails.EMode.eTARGET_PICKER);
		else
			m_fragContactDetails.SetMode(CFragContactDetails.EMode.eDEFAULT);

		ShowContactList();
	}
	
	@Override
	public void invalidateOptionsMenu()
	{
		super.invalidateOptionsMenu();
		
		// refresh the parent menu as well
		if (getParent() != null)
		{
			getParent().invalidateOptionsMenu();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater flater = getSupportMenuInflater();
		flater.inflate(R.menu.cactmain_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (getParent() instanceof CActMain)
		{
			// Items are handled only when the parent is CActMain. Otherwise false is returned, so
			// the item is not consumed.
			return ((CActMain)getParent()).handleOptionsItemSelected(item.getItemId());
		}
		
		return false;
	}
	
	@Override
	public boolean EvOnBackPressed()
	{
		// Returning true tells the caller the back press was handled; false leaves the default
		// behaviour to run.
		boolean bResult = false;
		if (m_fragContactDetails != null && m_fragContactDetails.isAdded())
		{
			// Back from detail : return to list
			bResult = true;
			ShowContactList();
		}
		// else : root fragment, uses default behaviour
		
		return bResult;
	}
	
	/**
	 * These tab events need no action in this activity.
	 */
	@Override
	public void EvOnTabSelected()
	{		
	}

	@Override
	public void EvOnTabUnselected()
	{
	}
	
	@Override
	public void EvOnTabReselected()
	{
		// Back from detail : return to list
		if (m_fragContactDetails != null && m_fragContactDetails.isAdded())
		{
			ShowContactList();
		}
	}
	
	@Override
	public void EvOnAdjustSoftInputMode()
	{
	}
	
	@Override
	public void EvContactClicked(CContactId contactId)
	{
		ShowContact(contactId);
	}
	
	private void ShowContactList()
	{
		ShowFragment(m_fragContacts);
	}
	
	/**
	 * replace removes whatever fragment is in the container, so only one fragment is ever shown.
	 * No back stack entry is added, so EvOnBackPressed handles going back to the list.
	 */
	private void ShowFragment(Fragment frag)
	{
		FragmentTransaction fTran = getSupportFragmentManager().beginTransaction();
		fTran.replace(R.id.cactfragment_vg, frag);
		fTran.commit();
	}
}
