/*
 * Holds what the visibility editor works on: a contact, the attribute whose visibility is edited,
 * the hosting activity, an optional status text view, and an edit-in-progress flag. The popup
 * controller sets the flag when it opens the editor, and the list controller clears it when a
 * dialog button is handled. Contact, activity and view are transient, so after deserialization
 * only the attribute type and the flag survive. Callers that check getContact() for null then skip
 * their work.
 */
package com.garderix.m5f.Rcs.Visibility;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garderix.m5f.Common.Contacts.IContact;

import java.io.Serializable;

public class CVisibilityEditorModel implements Serializable
{
	// Constants =======================================================================================================
	private static final long serialVersionUID = -2376785335783094382L;
	
	// Members =========================================================================================================
	
	protected transient IContact m_contact;
	/**
	 * Used as the Context for the dialog, list and localised text.
	 */
	protected transient FragmentActivity m_fragmentActivity;
	protected IContact.EAttributeType m_attributeType;
	/**
	 * True while the editor dialog is open, from the popup showing until a dialog button or cancel
	 * is handled.
	 */
	protected boolean m_bEditState = false;
	/**
	 * Label refreshed after each change. It may be null, in which case nothing is refreshed.
	 */
	protected transient View m_statusView;
	
	// Constructors ====================================================================================================
	
	public CVisibilityEditorModel(FragmentActivity a_fragmentActivity, IContact a_contact, IContact.EAttributeType a_attributeType, View a_statusView)
	{
		m_fragmentActivity = a_fragmentActivity;
		m_contact = a_contact;
		m_attributeType = a_attributeType;
		m_statusView = a_statusView;
	}
	
	// Methods =========================================================================================================

	public boolean getEditState()
	{
		return m_bEditState;
	}

	public void setEditState(boolean a_bEditState)
	{
		m_bEditState = a_bEditState;
	}

	public FragmentActivity getFragmentActivity()
	{
		return m_fragmentActivity;
	}
	
	public IContact getContact()
	{
		return m_contact;
	}
	
	public IContact.EAttributeType getAttributeType()
	{
		return m_attributeType;
	}
	
	public View getStatusView()
	{
		return m_statusView;
	}

}
