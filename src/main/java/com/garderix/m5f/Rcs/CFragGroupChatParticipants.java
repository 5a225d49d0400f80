/*
 * Shows the members of a group chat in a list and lets the user add more. SetInfo ties the
 * fragment to a group contact and a chat activity. Member events from that group, presence and
 * contact changes, and typing updates for the same chat all refresh the list. The group listener
 * lasts from SetInfo until the next SetInfo or onDestroy, while the presence, contact database and
 * chat observers are registered only between onResume and onPause. Contacts picked through the
 * add-participant menu come back through EvGroupActivitySelectedParticipants, which hands their
 * phone numbers to the chat activity.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.SConfMember;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;

import java.util.ArrayList;

public class CFragGroupChatParticipants extends SherlockListFragment	implements	CGroupVolatileContact.IGroupEventListener,
	 																				CGroupActivityContactPicker.IGroupActivityContactPickerListener,
	 																				CPresenceManager.IPresenceListener,
	 																				CDatabaseContacts.IDatabaseObserver
{
	/**
	 * Group contact shown by the list. It stays null until SetInfo gets a non-null id, and
	 * RefreshAdapter does nothing while it is null.
	 */
	private CContactId							m_contactId = null;
	private CGroupBaseParticipantAdapter 		m_groupChatParticipantAdapter = null;
	/**
	 * Same contact as m_contactId, cast to its group type. This fragment is registered as its
	 * listener for as long as the field is set.
	 */
	private CGroupVolatileContact				m_groupVolatileContact = null;
	/**
	 * Chat the list belongs to. It is used to disable adding participants once the chat has ended,
	 * to send new participants and to filter typing updates.
	 */
	private CChatActivity						m_chatActivity = null;
	
	@Override
	public void onAttach (Activity activity)
	{
		super.onAttach(activity);
		
		// The adapter is only built here, so a SetInfo call made before attach just stores the id,
		// and the RefreshAdapter call in onResume later passes it to the adapter.
		m_groupChatParticipantAdapter = new CGroupBaseParticipantAdapter(getActivity());
		setListAdapter(m_groupChatParticipantAdapter);
    }

	@Override
	public void onDetach (){
		super.onDetach();
		
	}
	@Override
	public void onResume() 
    {
		super.onResume();
		
		// Reloads the list for the stored contact, then starts the observers that keep it current
		// while the fragment is visible.
		RefreshAdapter();

		m_chatObserver.Start();

		CPresenceManager.Instance().AddListener(this);
		CDatabaseNetworkContacts.Instance().AddObserver(this);
    }
	
	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	return inflater.inflate(R.layout.cfragcontactdetails, container, false);
	}
	
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	inflater.inflate(R.menu.cfraggroupchatparticipant_menu, menu);
    }

    @Override
	public void onPrepareOptionsMenu(Menu menu) 
	{
    	// The item is disabled only for a known chat that has ended. With no chat activity, it
    	// keeps its inflated state.
    	if ((m_chatActivity != null) && (m_chatActivity.IsTerminated()))
    	{
    		MenuItem menuAddParticipant	= menu.findItem(R.id.menu_item_add_participant);
    		menuAddParticipant.setEnabled(false);
    	}
	}
	
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Stays true when the add-participant item is handled here, which marks the event as
		// consumed.
		boolean bRes = true;
		
		// Handle item selection
		int nItemId = item.getItemId();
		
		if (nItemId == R.id.menu_item_add_participant)
		{
			// Add participant
			ShowGroupChatContactPicker();
		}
		else
		{
			// Pass upper to call the parent onOptionsItemSelected method
			bRes = super.onOptionsItemSelected(item);
		}
		
		return bRes;
	}
    
	@Override
	public void onPause()
	{
		// Unregisters in the reverse order of onResume and before super.onPause, so this fragment
		// is off both listener sets before the pause completes.
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		CPresenceManager.Instance().RemoveListener(this);
		
		m_chatObserver.Stop();
		
		super.onPause();		
	}
	
	@Override
	public void onDestroy() 
	{		
		m_contactId = null;
		// The group listener survives onPause and is dropped only here or by the next SetInfo
		// call.
		if (m_groupVolatileContact != null)
		{
			m_groupVolatileContact.RemoveListener(this);
			m_groupVolatileContact = null;
		}

		super.onDestroy();
	}
	
	public void SetInfo(CContactId contactId, CChatActivity chatActivity)	
	{
		// Drops the listener on any earlier group first, so switching groups leaves no old group
		// calling back into this fragment.
		if (m_groupVolatileContact != null)
		{
			m_groupVolatileContact.RemoveListener(this);
			m_groupVolatileContact = null;
		}
		m_contactId = null;
		if (contactId != null)
		{
			m_contactId = contactId;
			// The contact behind the id is cast to a group contact, so the id must refer to a
			// group. Any other contact type throws ClassCastException here.
			m_groupVolatileContact = (CGroupVolatileContact) contactId.GetIContact();		
			m_groupVolatileContact.AddListener(this);
			
			if (m_groupChatParticipantAdapter != null)
				m_groupChatParticipantAdapter.SetContactId(contactId);
		}
		else			
			m_groupChatParticipantAdapter.SetContactId(null);

		m_chatActivity = chatActivity;
		// The options menu is turned on only here, so the add-participant item appears once
		// SetInfo has run.
		setHasOptionsMenu(true);
		
		RefreshAdapter();
	}

	@Override
	public void EvMemberAdded(SConfMember rstMember) 
	{
		RefreshAdapter();
	}

	@Override
	public void EvMemberRemoved(SConfMember rstMember) 
	{
		RefreshAdapter();
	}

	public void EvMemberUpdated(SConfMember rstMember) 
	{
		RefreshAdapter();
	}

	@Override
	public void EvGroupActivitySelectedParticipants(ArrayList<CContactId> contacts,
			CGroupActivityContactPicker.EGroupActivityType groupActivity, String strSubject)
	{
		if (groupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT)
		{
			// Notify chat activity of selected participants for the group chat
			if (m_chatActivity != null)
			{
				// Fill vector with contacts to add
				CVectorCString vecParticipants = new CVectorCString();
				// Each picked contact adds its main phone number, in the order the contacts were
				// picked.
				for (CContactId participant : contacts)
					vecParticipants.Append(new CString(participant.GetIContact().GetMainPhoneNumber()));
					
				// Now, ask activity to add those new members
				m_chatActivity.AddParticipants(vecParticipants);
				// Clears the SWIG proxy's ownership flag, so the Java object no longer deletes the
				// native vector.
				vecParticipants.swigReleaseOwnership();
			}
		}
	}
	
	private void RefreshAdapter()
	{
		// Refreshes by handing the stored id to the adapter again. This needs both an attached
		// adapter and a contact set by SetInfo; for example, a member event that arrives before
		// onAttach just returns.
		if ((m_groupChatParticipantAdapter != null) && (m_contactId != null))
			m_groupChatParticipantAdapter.SetContactId(m_contactId);
	}
	
	private CChatActivityObserver m_chatObserver = new CChatActivityObserver()
	{
		@Override
		public void EvTypingParticipantsUpdated(CChatActivity pActivity, CVectorCString pvecTypingParticipants) 
		{
			// if we are in the activity and it is the active activity
			if ((pActivity != null) && (m_chatActivity != null) && (pActivity.GetId() == m_chatActivity.GetId()))
				m_groupChatParticipantAdapter.notifyDataSetChanged();
		}			
	};
	
	private void ShowGroupChatContactPicker()
	{
		// Show contact picker dialog to choose participants for the new group chat
		CGroupActivityContactPicker.Show(getActivity(), 
			R.string.ContactsGroupChatTitle, this, m_groupVolatileContact.GetAllMembers(), null, CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT);
	}
	@Override
	public void EvActiveBuddyChanged() 
	{
		// NOP	
	}

	@Override
	public void EvContactPresenceStateChanged(CContactId contactId) 
	{
		// refresh group chat participant adapter to show new presence state for the contact
		m_groupChatParticipantAdapter.notifyDataSetChanged();
	}
		
	@Override
	public void EvContactCapabilitiesChanged(CContactId contactId) 
	{
		// NOP	
	}

	@Override
	public void EvContactIsTypingStatusChanged(CContactId contactId) 
	{
		// NOP	
	}

	@Override
	public void EvContactChanged(CContactId contactId) 
	{
		// refresh group chat participant adapter to show possible new info for the contact
		m_groupChatParticipantAdapter.notifyDataSetChanged();
	}

	@Override
	public void EvDatabaseChanged(CDatabaseContacts database) {
		// NOP
	}
}
