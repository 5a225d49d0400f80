/*
 * List adapter for the conference members of a group contact. SetContactId copies the members from
 * the group contact, active ones first, and then notifies the list. getView builds a new row for
 * each member, adding a status header when the status differs from the row above. It looks up the
 * member's peer in the contacts database, or creates a volatile placeholder contact, and leaves
 * drawing the row to CContactsAdapterManager. The members are kept in this class's own list, so
 * getCount and getItem read from that list instead of ArrayAdapter's storage.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CVolatileContact;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.EConfMemberStatus;
import com.garderix.m5f.Common.Library.Swig.SConfMember;

import java.util.ArrayList;

/**
 * Wrap behavior for a list of group participants
 */
public class CGroupBaseParticipantAdapter extends ArrayAdapter<SConfMember> {
	
	private ArrayList<SConfMember> m_lstParticipants = new ArrayList<SConfMember>();
	private CContactId m_contactId = null;
	protected Context m_context = null;
	
	public CGroupBaseParticipantAdapter(Context context) {
		super(context, R.layout.cfragcontactlist_listview_contact);
		m_context = context;
	}

	/*
	 * Set the contact id
	 */
	public void SetContactId(CContactId contactId) {
		// A null id is ignored, which keeps the previous contact and members.
		if (contactId != null) {
			m_contactId = contactId;
			if ( m_contactId.GetIContact() != null ) {
				m_lstParticipants.clear();
				// The contact must be a CGroupVolatileContact, because its members are read
				// through that cast.
				ArrayList<SConfMember> lst_all_participants = ((CGroupVolatileContact) m_contactId.GetIContact()).GetAllMembers();
				// Make sure the active members are always displayed first
				// Add active members first :
				for ( SConfMember stMember : lst_all_participants ) {
					if ( stMember.getStatus( ) == EConfMemberStatus.eCONF_MEMBER_STATUS_ACTIVE ) {
						m_lstParticipants.add(stMember);
					}
				}
				// Add non active members after
				for ( SConfMember stMember : lst_all_participants ) {
					if ( stMember.getStatus( ) != EConfMemberStatus.eCONF_MEMBER_STATUS_ACTIVE ) {
						m_lstParticipants.add(stMember);
					}
				}
			}
			else {
				m_lstParticipants.clear();
			}
			
			//Performs a list update
			Refresh();
		}
	}	
	
	@Override
	public int getCount() {
		// Reports no rows until a contact id has been set.
		return (m_contactId == null ? 0 : m_lstParticipants.size()) ;
	}

	@Override
	public SConfMember getItem(int position) {
		return m_lstParticipants.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row has the same id, 0.
		return 0 ; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 SConfMember stParticipants = getItem(position);
		 
		 boolean bDisplayHeader = false;
		 // A header is shown at row 0 and wherever the status differs from the row above. Headers
		 // follow status values, not header text, so disconnected members that follow inactive
		 // ones get a second header with the same text.
		 if(position==0){
			 bDisplayHeader = true;
		 }else{
			 SConfMember stPreviousParticipants = getItem(position-1);
			 if(stParticipants.getStatus() != stPreviousParticipants.getStatus()){
				 bDisplayHeader = true;
			 }
		 }
		 
		 View view = null;
		 // convertView is not reused; a new row is inflated on every call, and the context must be
		 // an Activity for the inflater.
		 if(bDisplayHeader){
			view = ((Activity) m_context).getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact_with_header, null);
		 }
		 else{
			 view = ((Activity) m_context).getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact, null);
		 }

		 TextView txtHeader = null;
		 txtHeader = (TextView)view.findViewById(R.id.txtHeader);
		 if(bDisplayHeader && txtHeader!=null){
			String strHeaderText = "";
			// Statuses not listed here leave the header text empty.
			switch (stParticipants.getStatus()) {
				case eCONF_MEMBER_STATUS_ACTIVE:
					strHeaderText = m_context.getResources().getString(R.string.GroupActivityContactConnected);
					break;
				case eCONF_MEMBER_STATUS_DISCONNECTED:
				case eCONF_MEMBER_STATUS_INACTIVE:
					strHeaderText = m_context.getResources().getString(R.string.GroupActivityContactDisconnected);
					break;
			}
			txtHeader.setText(strHeaderText);
		 }
		 
		 //lookup sfone peer in database
		 CVolatileContact volatileContact = null;
		 IContact pContact = null;
		 //find if a contact exists for the peer
		 ArrayList<CDatabaseContacts.CEntry> lstContacts = CDatabaseContacts.LookUpAllList (stParticipants.getPeer().CStr() );
		 if ( lstContacts != null && lstContacts.size() > 0 ) {
			 // Pick the first one
			 CDatabaseContacts.CEntry pEntry = lstContacts.get(0);
			 CContactId theId = pEntry.GetContactId();
			 if ( theId != null ) {
				pContact = theId.GetIContact();
			 }
		 }
				 
		 if ( pContact == null ) {
			//in case of failed lookup, create a dummy volatile contact
			volatileContact = new CVolatileContact(stParticipants.getPeer().CStr(), stParticipants.getName().CStr(), false );
			pContact = volatileContact;
		 }
		 
		 CContactsAdapterManager.PopulateContactView(view, pContact, CContactsAdapterManager.EMode.eNORMAL,  false, null, null, null );
		 return view;
	}

	/**
	 * Update the list
	 */
	public void Refresh() {
		// Does nothing until a contact id has been set.
		if (m_contactId != null) {
			notifyDataSetChanged();
		}
	}
}
