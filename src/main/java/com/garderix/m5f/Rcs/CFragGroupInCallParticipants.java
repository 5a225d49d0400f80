/*
 * Lists the members of the group behind an in-call conference and keeps that list current. SetInfo
 * ties the fragment to a group contact and a call. Member events from the group reload the list,
 * presence and contact changes redraw it, and deletion of the shown call is reported to the host
 * activity as a finished call. The group listener spans from SetInfo to the next SetInfo or
 * onDestroy, while the presence, contact database and call observers run only between onResume and
 * onPause.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockListFragment;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.SConfMember;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;

public class CFragGroupInCallParticipants extends SherlockListFragment	implements	CGroupVolatileContact.IGroupEventListener,
	 																				CPresenceManager.IPresenceListener,
	 																				CDatabaseContacts.IDatabaseObserver
{
	private CContactId								m_contactId = null;
	private CGroupBaseParticipantAdapter 			m_groupChatParticipantAdapter = null;
	/**
	 * Holds the group contact itself, not an adapter. This fragment is its listener for as long as
	 * the field is set.
	 */
	private CGroupVolatileContact					m_groupInCallParticipantAdapter = null;
	private CCallActivity							m_callActivity = null;
	/**
	 * Host activity, which must implement the in-call listener. It is used to report the end of
	 * the shown call.
	 */
	protected CFragInCallBase.IFragInCallListener	m_listener = null;
	
	@Override
	public void onAttach (Activity activity)
	{
		super.onAttach(activity);
		
		m_groupChatParticipantAdapter = new CGroupBaseParticipantAdapter(getActivity());
		setListAdapter(m_groupChatParticipantAdapter);
		
		// This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try
        {
            // A host without the interface fails here at attach, with a message naming it, instead
            // of failing later when the call ends.
            m_listener = (CFragInCallBase.IFragInCallListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement IFragInCallListener");
        }
    }

	@Override
	public void onDetach (){
		super.onDetach();
	}
	
	
	@Override
	public void onResume() 
    {
		super.onResume();
		
		// Reloads the list for the stored contact before the observers start. This also covers a
		// SetInfo call made before the adapter existed.
		RefreshAdapter();

		m_callActivityObserver.Start();

		CPresenceManager.Instance().AddListener(this);
		CDatabaseNetworkContacts.Instance().AddObserver(this);
    }
	
	@Override
	public void onPause()
	{
		// Unregisters in the reverse order of onResume, so the list is off both listener sets
		// before pausing.
		CDatabaseNetworkContacts.Instance().RemoveObserver(this);
		CPresenceManager.Instance().RemoveListener(this);

		m_callActivityObserver.Stop();

		super.onPause();		
	}
	
	
	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	return inflater.inflate(R.layout.cfragcontactdetails, container, false);
	}
	
	
    @Override
    public void onDestroy() 
	{
		m_contactId = null;
		
		// The group listener stays registered through onPause and is dropped only here or by the
		// next SetInfo.
		if (m_groupInCallParticipantAdapter != null)
		{
			m_groupInCallParticipantAdapter.RemoveListener(this);
			m_groupInCallParticipantAdapter = null;
		}
		
		super.onDestroy();
	}
	
	public void SetInfo(CContactId contactId, CCallActivity inCallActivity)	
	{
		// Stored before any check, so passing a null call simply clears the call that deletions
		// are matched against.
		m_callActivity = inCallActivity;
		
		// Removes the listener from any earlier group, so switching groups leaves no stale
		// callback.
		if (m_groupInCallParticipantAdapter != null)
		{
			m_groupInCallParticipantAdapter.RemoveListener(this);
			m_groupInCallParticipantAdapter = null;
		}
		if (contactId != null)
		{
			m_contactId = contactId;
			// The id must refer to a group contact; any other contact type throws
			// ClassCastException on this cast.
			m_groupInCallParticipantAdapter = (CGroupVolatileContact) contactId.GetIContact();
			m_groupInCallParticipantAdapter.AddListener(this);
			
			if (m_groupChatParticipantAdapter != null)
				m_groupChatParticipantAdapter.SetContactId(contactId);
		}
		else
		{
			m_contactId = null;
			m_groupChatParticipantAdapter.SetContactId(null);
		}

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

	@Override
	public void EvMemberUpdated(SConfMember rstMember) 
	{
		RefreshAdapter();
	}

	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvDeleteActivity(CActivity pActivity) 
		{
			// If we are in the selected call, close the activity
			if ((m_callActivity != null) && (m_callActivity.GetId() == pActivity.GetId()))
			{
				// Callback call ended listener in order to go back to call list
				m_listener.EvCallFinished(false);
			}				
		}		
	};
	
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
	
	private void RefreshAdapter()
	{
		// Refreshes by giving the stored id to the adapter again. It does nothing before onAttach,
		// or before SetInfo has supplied a contact.
		if ((m_groupChatParticipantAdapter != null) && (m_contactId != null))
			m_groupChatParticipantAdapter.SetContactId(m_contactId);
	}
}
