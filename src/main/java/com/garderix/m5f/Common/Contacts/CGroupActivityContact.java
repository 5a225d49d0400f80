/*
 * Represents a group conversation as an activity contact whose contact object defaults to a
 * CGroupVolatileContact built from the subject and group type. Member events are forwarded to that
 * contact, and typing updates are applied from the added and removed participant lists only.
 */
package com.garderix.m5f.Common.Contacts;

import android.os.CountDownTimer;

import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.SConfMember;

public class CGroupActivityContact extends CActivityContact 
{
	protected String m_strSubject;
	protected CountDownTimer m_isTypingDelay;
	protected CGroupVolatileContact.EGroupType m_eType;
	
	public CGroupActivityContact(String strSubject, CGroupVolatileContact.EGroupType eType) 
	{
		this(strSubject,eType, null);
	}
	public CGroupActivityContact(String strSubject,CGroupVolatileContact.EGroupType eType, IContact contact) 
	{
		m_strSubject = strSubject;
		m_eType = eType;
		// A caller-supplied contact is kept as is; the member methods below cast it to
		// CGroupVolatileContact, so any other IContact type throws ClassCastException there.
		if ( contact == null )
			m_contact = new CGroupVolatileContact(strSubject,eType);
		else
			m_contact = contact;
		
		m_strDestination = "";
	}
	
	@Override
	public void MemberAdded(SConfMember rstMember)
	{
		((CGroupVolatileContact)m_contact).MemberAdded(rstMember);
	}
	
	@Override
	public void MemberRemoved(SConfMember rstMember)
	{
		((CGroupVolatileContact)m_contact).MemberRemoved(rstMember);
	}
	
	@Override
	public void MemberUpdated(SConfMember rstMember)
	{		
		((CGroupVolatileContact)m_contact).MemberUpdated(rstMember);
	}
	
	@Override
	public CGroupActivityContact Copy() 
	{
		// The copy shares the same m_contact object rather than building a new group contact.
		return new CGroupActivityContact(m_strSubject,m_eType,m_contact);
	}

	@Override
	public void SetTypingParticipants(CVectorCString pvecstrAllParticipants,
			CVectorCString pvecstrAddedParticipants,
			CVectorCString pvecstrRemovedParticipants)
	{
		// only the added and removed participants change the typing state
		UpdateIsTypingState(pvecstrAddedParticipants, true);
		UpdateIsTypingState(pvecstrRemovedParticipants, false);
	}
	
}
