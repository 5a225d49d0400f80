/*
 * Runs a dialog-styled activity where the user creates a network contact or edits an existing one.
 * OnPostCreate reads the launching intent's extras to choose edit, import or new-contact mode. It
 * then loads or builds the CNetworkContact kept in m_pContact and fills the EditText fields from
 * it. The Done button copies the fields back into that contact, picks a number, offers a duplicate
 * check and saves through CDatabaseContacts, returning the number to the caller. Field text plus
 * focus and cursor survive rotation through onSaveInstanceState and onPostCreate(Bundle), while
 * onWindowFocusChanged places the window on screen.
 */
package com.garderix.m5f.Common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CNetworkContact;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy.EAttributeType;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CActAddContact extends CSfoneFragmentActivity 
{
	/**
	 * Editors bound once by InitComponents; every method that reads or writes field text depends
	 * on that binding having run first.
	 */
	private EditText m_editName;
	private EditText m_editLastName;
	private EditText m_homePhone;
	private EditText m_workPhone;
	private EditText m_mobilePhone;
	private EditText m_faxPhone;
	private EditText m_otherPhone;
	private EditText m_address;
	private EditText m_city;
	private EditText m_postalCode;
	private EditText m_state;
	private EditText m_country;
	private EditText m_homeEmail;
	private EditText m_workEmail;
	private EditText m_uriOther;
	
	/**
	 * Contact being built or edited; its internal buddy receives the field values and is what gets
	 * saved.
	 */
	private CNetworkContact m_pContact;
	
	/**
	 * True only when the intent named an existing CNetworkContact; it widens
	 * UpdateContactFromFields to write empty fields and skips the duplicate check.
	 */
	private boolean m_bEditMode;
	/**
	 * Set when the contact was built from a full set of extras ("isContact"); it changes the
	 * origin passed to UpdateStaticPccFromContact for a new contact.
	 */
	private boolean m_bImportMode;
	/**
	 * Screen position of the linearInfo view, filled lazily by GetCoordinates while its y is still
	 * zero.
	 */
	private int[] m_nWindowLocation = new int[2];
	
	//used for rotation
	private int m_nFocusId = -1;
	/**
	 * Cursor offset restored by Refresh; -1 means no cursor to restore.
	 */
	private int m_nPosition = -1;
	
	/**
	 * Base-class hook where the view is built and the mode chosen; every path leaves m_pContact
	 * non-null.
	 */
	@Override
	public void OnPostCreate() 
	{		
		super.OnPostCreate();
		setTheme(android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        setContentView(R.layout.cfragaddcontact);
        setFinishOnTouchOutside(false);
        m_bEditMode = false;
        
        // Must run before any CreateTemporaryContact or SetFieldValues call, because those write
        // straight into the bound EditTexts.
        InitComponents();
        
        Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			// An existing contact id selects edit mode; any other value, including a missing key,
			// is handled as a new contact.
			Serializable pContactId = extras.getSerializable("contactId");
			if (pContactId != null && pContactId instanceof CContactId)
			{
				// Only a CNetworkContact can be edited here; a contact of another type takes the
				// same path as one that is not found.
				IContact pFoundHicoContact = CDatabaseContacts.GetContactFromId((CContactId)pContactId);
				if (pFoundHicoContact != null && pFoundHicoContact instanceof CNetworkContact)
				{
					// Set before SetFieldValuesFromBuddy so that its edit-mode phone fallback
					// runs.
					m_bEditMode = true;
					m_pContact = (CNetworkContact)pFoundHicoContact;
					SetFieldValuesFromBuddy(m_pContact.GetInternalBuddy());
					TextView textViewTitle = (TextView)findViewById(R.id.cfragaddcontact_textview_title);
	                textViewTitle.setText(R.string.MyProfileEdit);
				}
				else
				{
					// Lookup failed, so the activity returns RESULT_CANCELED and closes; the empty
					// contact keeps m_pContact non-null until it finishes.
					CTrace.L2(this, "OnPostCreate-Cannot found contact " + pContactId.toString());
					m_pContact = CreateTemporaryContact(null, null);
					setResult(RESULT_CANCELED, null);
					finish();
				}
			}
			else
			{
				//new contact
				String strPhoneNumber = extras.getString("number");
				// getBoolean yields false when the key is absent, so an intent carrying only
				// "number" takes the prefilled-number branch.
				boolean bIsContact = extras.getBoolean("isContact");
				
				// "isContact" takes precedence over "number", so a caller sending both gets the
				// full import.
				if( bIsContact )
				{
					m_pContact = CreateTemporaryContactWithContact(extras);
					m_bImportMode = true;
				}
				else if (strPhoneNumber != null)
				{
					m_pContact = CreateTemporaryContact(strPhoneNumber, null);
				}
				else
				{
					m_pContact = CreateTemporaryContact(null, null);
				}
			}			
		}
        else //new emtpy contact
		{
			m_pContact = CreateTemporaryContact(null, null);
		}		
        
        // For new contacts with network groups enabled, Done becomes Next.
        if (IsNetworkGroupEnabled() && !m_bEditMode)
        {
        	Button button = (Button) findViewById(R.id.buttonDone);
        	button.setText(R.string.GeneralNext);
        }
        
        //resize the window when the keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	/**
	 * Platform callback, called after state restore; the saved field texts overwrite whatever the
	 * intent extras had placed in the fields.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		
		// Get object values on rotation
		if (savedInstanceState != null)
		{
			SetFieldValuesFromBundle(savedInstanceState);
		}
	}
	
	@Override
	protected void onPause() 
	{
		// Records the focused field and cursor for Refresh. The cursor is kept only when the
		// focused view is an EditText.
		View pFocusView = getWindow().getCurrentFocus();
		if (pFocusView != null)
		{
			// A view without an id reports a non-positive id, which Refresh then ignores.
			m_nFocusId = pFocusView.getId();
			m_nPosition = (pFocusView instanceof EditText) ? ((EditText)pFocusView).getSelectionStart() : -1;
		}
		// Keeps the keyboard hidden when the window comes back while keeping the resize behaviour
		// set in OnPostCreate.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onPause();
	}
	
	/**
	 * Binds each editor to its layout view; needs setContentView to have run.
	 */
	private void InitComponents()
	{
		m_editName = (EditText)findViewById(R.id.contactinformation_listentry_txtName);
		m_editLastName = (EditText)findViewById(R.id.contactinformation_listentry_txtLastName);
		m_homePhone = (EditText)findViewById(R.id.contactinformation_listentry_txtPhoneHome);
		m_workPhone = (EditText)findViewById(R.id.contactinformation_listentry_txtPhoneWork);
		m_mobilePhone = (EditText)findViewById(R.id.contactinformation_listentry_txtPhoneMobile);
		m_faxPhone = (EditText)findViewById(R.id.contactinformation_listentry_txtFax);
		m_otherPhone = (EditText)findViewById(R.id.contactinformation_listentry_txtOther);
		m_homeEmail = (EditText)findViewById(R.id.contactinformation_listentry_txtMailAddress);
		m_workEmail = (EditText)findViewById(R.id.contactinformation_listentry_txtMailWork);
		m_address = (EditText)findViewById(R.id.contactinformation_listentry_txtAddress);
		m_city = (EditText)findViewById(R.id.contactinformation_listentry_txtCity);
		m_postalCode  = (EditText)findViewById(R.id.contactinformation_listentry_txtZip);
		m_state = (EditText)findViewById(R.id.contactinformation_listentry_txtState);
		m_country = (EditText)findViewById(R.id.contactinformation_listentry_txtCountry);
		m_uriOther = (EditText)findViewById(R.id.contactinformation_listentry_txtWeb);
	}
	
	/**
	 * Builds a contact keyed "tel:<number>", or "tel:+0" when the number is null or empty. For
	 * example "5551234" gives key "tel:5551234", mobile attribute "5551234" and the mobile field
	 * showing it. Without a name, first and last name are set to empty strings.
	 */
	private CNetworkContact CreateTemporaryContact(String strNumber, String strName)
	{
		CNetworkContact pTempContact = new CNetworkContact();

		boolean bPhoneValid = strNumber != null && !strNumber.isEmpty();
		String pszDefaultTempURI = bPhoneValid ? "tel:" + strNumber : "tel:+0";

		CSFoneBuddy pBuddy = new CSFoneBuddy(new CSFoneBuddyId(pszDefaultTempURI));
		if (strName != null && !strName.isEmpty())
		{
			pBuddy.SetFirstName(new CString(strName));
			m_editName.setText(strName);
		}
		else
		{
			pBuddy.SetFirstName(new CString(""));
			pBuddy.SetLastName(new CString(""));
		}

		if (bPhoneValid)
		{
			pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_MOBILE, new CString(strNumber));
			m_mobilePhone.setText(strNumber);
		}		
		pTempContact.SetBuddy(pBuddy);
		return pTempContact;
	}
	
	/**
	 * Builds the import contact; its key comes from "strPhone", while the visible mobile field
	 * comes from the separate "mobilePhone" extra.
	 */
	private CNetworkContact CreateTemporaryContactWithContact(Bundle pBundle)
	{
		CNetworkContact pTempContact = new CNetworkContact();

		String pPhone = pBundle.getString("strPhone");
		boolean bPhoneValid = pPhone != null && !pPhone.isEmpty();
		String strTempUri = bPhoneValid ? "tel:" + pPhone : "tel:+0";

		CSFoneBuddy pBuddy = new CSFoneBuddy(new CSFoneBuddyId(strTempUri));
		FillContentOfBuddy( pBuddy, pBundle );
		pTempContact.SetBuddy(pBuddy);
		return pTempContact;
	}
	
	/**
	 * Copies each bundle key into the matching buddy attribute, then shows the same bundle in the
	 * fields.
	 */
	private void FillContentOfBuddy( CSFoneBuddy pBuddy, Bundle pBundle )
	{
		//place content one by one
		pBuddy.SetFirstName(new CString(pBundle.getString("name")));
    	pBuddy.SetLastName(new CString(pBundle.getString("lastname")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_ADDRESS_HOME_STREET, new CString(pBundle.getString("address")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_ADDRESS_HOME_CITY, new CString(pBundle.getString("city")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_ADDRESS_HOME_POSTCODE, new CString(pBundle.getString("postalCode")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_ADDRESS_HOME_STATE, new CString(pBundle.getString("state")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_ADDRESS_HOME_COUNTRY, new CString(pBundle.getString("country")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_URI_EMAIL_HOME, new CString(pBundle.getString("homeEmail")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_URI_EMAIL_WORK, new CString(pBundle.getString("workEmail")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_HOME, new CString(pBundle.getString("homePhone")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_WORK, new CString(pBundle.getString("workPhone")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_MOBILE, new CString(pBundle.getString("mobilePhone")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_FAX, new CString(pBundle.getString("faxPhone")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_PHONE_OTHER, new CString(pBundle.getString("otherPhone")));        	
    	// The SIP URI is stored on the buddy only; no field displays it, so
    	// UpdateContactFromFields leaves it as imported.
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_URI_SIP, new CString(pBundle.getString("sipURI")));
    	pBuddy.SetAttribute(EAttributeType.eATTRIBUTE_URI_OTHER, new CString(pBundle.getString("web")));
    	// getShort yields 0 when "origin" is absent.
    	pBuddy.AddAttributesOrigin((short)pBundle.getShort("origin"));
    	//and assign to fields
    	SetFieldValuesFromBundle(pBundle);
	}
	
	/**
	 * Shared by the import path and rotation restore; the keys match those written by
	 * onSaveInstanceState.
	 */
	private void SetFieldValuesFromBundle(Bundle pBundle)
	{
		m_editName.setText(pBundle.getString("name"));
    	m_editLastName.setText(pBundle.getString("lastname"));
    	m_address.setText(pBundle.getString("address"));
    	m_city.setText(pBundle.getString("city"));
    	m_postalCode.setText(pBundle.getString("postalCode"));
    	m_state.setText(pBundle.getString("state"));
    	m_country.setText(pBundle.getString("country"));
    	m_homeEmail.setText(pBundle.getString("homeEmail"));
    	m_workEmail.setText(pBundle.getString("workEmail"));
    	m_homePhone.setText(pBundle.getString("homePhone"));
    	m_workPhone.setText(pBundle.getString("workPhone"));
    	m_mobilePhone.setText(pBundle.getString("mobilePhone"));
    	m_faxPhone.setText(pBundle.getString("faxPhone"));
    	m_otherPhone.setText(pBundle.getString("otherPhone"));
    	
    	// getInt yields 0 for a missing key, so an import bundle gives focus id 0 and Refresh
    	// leaves focus alone.
    	m_nFocusId = pBundle.getInt("focusId");
    	m_nPosition = pBundle.getInt("cursorPosition");
    	m_uriOther.setText(pBundle.getString("web"));
    	// Runs last so the saved cursor offset is applied to the restored text rather than to
    	// older, possibly shorter text.
    	Refresh();
	}
	
	/**
	 * Moves focus back to the recorded view and, for an EditText, restores the cursor; a
	 * non-positive id or an id not in this layout does nothing.
	 */
	private void Refresh()
	{
	    // Set focus on the view
	    if (m_nFocusId > 0)
	    {
	        View v = findViewById(m_nFocusId);
	        // Set cursor after text
	        if (v != null)
	        {
	            v.requestFocus();
	            if (v instanceof EditText)
	            {
		    		EditText edit = (EditText)v;
			        if (m_nPosition > -1)
			        	edit.setSelection(m_nPosition);
	            }
	        }
	    }
	}
	
	/**
	 * Shows a buddy's values; a missing attribute becomes an empty field. First and last name are
	 * read without a null check.
	 */
	private void SetFieldValuesFromBuddy(CSFoneBuddy pBuddy)
	{
		m_editName.setText(pBuddy.GetFirstName().CStr());
		m_editLastName.setText(pBuddy.GetLastName().CStr());

		CString GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_ADDRESS_HOME_STREET);
		m_address.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_ADDRESS_HOME_CITY);
		m_city.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_ADDRESS_HOME_POSTCODE);
		m_postalCode.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_ADDRESS_HOME_STATE);
		m_state.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_ADDRESS_HOME_COUNTRY);
		m_country.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_URI_EMAIL_HOME);
		m_homeEmail.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_URI_EMAIL_WORK);
		m_workEmail.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_PHONE_HOME);
		m_homePhone.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_PHONE_WORK);
		m_workPhone.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_PHONE_MOBILE);
		m_mobilePhone.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_PHONE_FAX);
		m_faxPhone.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_PHONE_OTHER);
		m_otherPhone.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");

		GetAttributeValue = pBuddy.GetAttributeValue(EAttributeType.eATTRIBUTE_URI_OTHER);
		m_uriOther.setText(GetAttributeValue != null ? GetAttributeValue.CStr() : "");
		
		//Take considerate choice for select best number in edit mode
		if( m_bEditMode )
		{
			// In edit mode a contact with no phone attribute gets a number into the "other" field.
			// With no phone attributes, an empty key phone number and key username "user1", the
			// field shows "user1".
			String strDefaultPhoneNumber = GetDefaultPhoneNumber( pBuddy );

			//Check if number is null or empty
			if( strDefaultPhoneNumber == null || strDefaultPhoneNumber.length() == 0 )
			{
				//check for phone number
				if( pBuddy.GetKey().GetPhoneNumber() != null )
				{
					strDefaultPhoneNumber = pBuddy.GetKey().GetPhoneNumber().CStr();
				}
				//nothing still, check for username
				if( strDefaultPhoneNumber == null || strDefaultPhoneNumber.length() == 0 )
				{
					if( pBuddy.GetKey().GetUsername() != null )
					{
						strDefaultPhoneNumber = pBuddy.GetKey().GetUsername().CStr();
					}
				}

				m_otherPhone.setText(strDefaultPhoneNumber);
			}
		}
	}
	
	/**
	 * For a new contact only non-empty fields are written, so values set earlier, such as an
	 * imported attribute the user left blank, survive. In edit mode every field is written, so
	 * clearing a field clears that attribute.
	 */
	private void UpdateContactFromFields()
	{
		//Set all the field in case of the keys are present in the Hico
		if (m_editName.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eNAME_FIRST, m_editName.getText().toString());
		if (m_editLastName.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eNAME_LAST, m_editLastName.getText().toString());
		if (m_address.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eADDRESS_STREET, m_address.getText().toString());
		if (m_city.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eADDRESS_CITY, m_city.getText().toString());
		if (m_postalCode.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eADDRESS_POSTCODE, m_postalCode.getText().toString());
		if (m_state.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eADDRESS_STATE, m_state.getText().toString());
		if (m_country.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eADDRESS_COUNTRY, m_country.getText().toString());
		if (m_homeEmail.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME, m_homeEmail.getText().toString());
		if (m_workEmail.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK, m_workEmail.getText().toString());
		if (m_homePhone.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.ePHONE_HOME, m_homePhone.getText().toString());
		if (m_workPhone.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.ePHONE_WORK, m_workPhone.getText().toString());
		if (m_mobilePhone.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.ePHONE_MOBILE, m_mobilePhone.getText().toString());
		if (m_faxPhone.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.ePHONE_FAX, m_faxPhone.getText().toString());
		if (m_otherPhone.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.ePHONE_OTHER, m_otherPhone.getText().toString());
		if (m_uriOther.getText().length() > 0 || m_bEditMode)
			m_pContact.SetAttribute(IContact.EAttributeType.eURI_OTHER, m_uriOther.getText().toString());
	}
		
	/**
	 * Copies the fields into the contact, picks the number, then either asks about a duplicate,
	 * saves and finishes, or shows an error notification.
	 */
	@SuppressWarnings("deprecation")
	private void CreateTheContactAndAskForDuplicate(boolean bAskForDuplicate)
	{
		// Must come first so the number lookups below see what the user typed.
		UpdateContactFromFields();
		
		CSFoneBuddy pContact = m_pContact.GetInternalBuddy();
		String strNumber = null;

		// Use the SIP URI as the number if we have one.
		CString pValue = pContact.GetAttributeValue(EAttributeType.eATTRIBUTE_URI_SIP);
		String pszSipUri = pValue != null ? pValue.CStr() : null;
		if (pszSipUri != null && !pszSipUri.isEmpty())
		{
			strNumber = CSFoneUiHelper.GetCleanPhoneNumber(pszSipUri, true, true, true, true).CStr();
		}

		// If no usable SIP URI number, use this method to find the best phone number.
		if (strNumber == null || strNumber.isEmpty())
		{
			// Falls back to the first non-empty phone attribute in GetDefaultPhoneNumber's order.
			strNumber = GetDefaultPhoneNumber(pContact);
		}

		// The duplicate check runs only for new contacts on the first pass; the confirm listener
		// calls back with false, so a confirmed duplicate is saved without asking again.
		if (!m_bEditMode && bAskForDuplicate && strNumber != null && CAddNetworkContact.CheckForDuplicateContact(strNumber))
		{
			CAddNetworkContact.AskAboutDuplicateContact(CActAddContact.this, new DialogInterface.OnClickListener() 
			{	
				@Override
				public void onClick(DialogInterface dialog, int id) 
				{
					CreateTheContactAndAskForDuplicate(false);
				}
			});
		}
		else if ((strNumber != null) && !strNumber.isEmpty())
		{			
			// Edited contacts keep their key; a missing SIP URI is filled from the serialized key
			// before saving.
			if (m_bEditMode)
			{
				pValue = pContact.GetAttributeValue(EAttributeType.eATTRIBUTE_URI_SIP);
				pszSipUri = pValue != null ? pValue.CStr() : null;
				if (pszSipUri == null || pszSipUri.length() == 0)
				{
					//in case where the uri is null, we put the uri which is received from the guiapp when the contact is created or edited
					pContact.SetAttribute(EAttributeType.eATTRIBUTE_URI_SIP, pContact.GetKey().Serialize());
				}
				CDatabaseContacts.UpdateStaticPccFromContact(2, m_pContact);
				Intent intent = new Intent();	
				// Edit returns the contact's main phone number, which may differ from strNumber
				// chosen above.
				intent.putExtra("phoneNumber", m_pContact.GetMainPhoneNumber());
				setResult(RESULT_OK, intent);
				finish();
			}
			else if (CSFoneUiHelper.AddBuddyFromPhoneNumber(strNumber))
			{
				CString fileName = CSFoneUiHelper.GenerateStaticPccKey();
				CString buddyId = CSFoneUiHelper.GetBuddyUriFromPhoneNumber(fileName.CStr());

				pContact.ClearCache();
				pContact.GetKey().Parse(buddyId.CStr());
				CString uri = CSFoneUiHelper.GetBuddyUriFromPhoneNumber(strNumber, false, true);
				pContact.SetAttribute(EAttributeType.eATTRIBUTE_URI_SIP, uri);
				int nPccOrigin = 3;
				if (m_bImportMode)
					nPccOrigin = 1;
				CDatabaseContacts.UpdateStaticPccFromContact(nPccOrigin, m_pContact);
				Intent intent = new Intent();	
				intent.putExtra("phoneNumber", strNumber);
				setResult(RESULT_OK, intent);
				finish();
			}
			else
			{
				// Adding the buddy failed; the activity stays open so the user can correct the
				// number.
				CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS, getString(R.string.AddNetworkContactErrorTitle), getString(R.string.AddNetworkContactErrorMessage,strNumber), null);
			}
		}
		else
		{
			// Reached when no SIP URI or phone attribute yields a number; strNumber is null or
			// empty here.
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS,
					getApplicationContext().getString(R.string.AddNetworkContactErrorTitle), getApplicationContext().getString(R.string.SphereAddContactMustHaveNumber, strNumber), null);
		}
	}
	
	/**
	 * Click on the ok button
	 **/
	public void EvBtnDoneClick(View v)
	{
		CreateTheContactAndAskForDuplicate(true);
	}
	
	/** 
	 * Click on the cancel button
	 **/
	public void EvBtnCancelClick(View v)
	{
		setResult(RESULT_CANCELED, null);
		finish();
	}
	
	/**
	 * Each time the window regains focus it is moved to the point GetCoordinates computes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{			
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			Point location = GetCoordinates();
			
			layoutParams.x = location.x;
			layoutParams.y = location.y;
			getWindow().setAttributes(layoutParams);
		}
	}
	
	/**
	 * Stores every field's text under the keys SetFieldValuesFromBundle reads back, plus focus and
	 * cursor.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		savedInstanceState.putString("name", m_editName.getText().toString());
		savedInstanceState.putString("lastname", m_editLastName.getText().toString());
		savedInstanceState.putString("address", m_address.getText().toString());
		savedInstanceState.putString("city", m_city.getText().toString());
		savedInstanceState.putString("postalCode", m_postalCode.getText().toString());
		savedInstanceState.putString("state", m_state.getText().toString());
		savedInstanceState.putString("country", m_country.getText().toString());
		savedInstanceState.putString("homeEmail", m_homeEmail.getText().toString());
		savedInstanceState.putString("workEmail", m_workEmail.getText().toString());
		savedInstanceState.putString("homePhone", m_homePhone.getText().toString());
		savedInstanceState.putString("workPhone", m_workPhone.getText().toString());
		savedInstanceState.putString("mobilePhone", m_mobilePhone.getText().toString());
		savedInstanceState.putString("faxPhone", m_faxPhone.getText().toString());
		savedInstanceState.putString("otherPhone", m_otherPhone.getText().toString());
		savedInstanceState.putString("web", m_uriOther.getText().toString());
		
		if (m_pContact != null && m_pContact.GetInternalBuddy() != null)
		{
			CString pValue = m_pContact.GetInternalBuddy().GetAttributeValue(EAttributeType.eATTRIBUTE_URI_SIP);
			String pSipUri = pValue != null ? pValue.CStr() : null;
			
			// An empty or missing SIP URI writes no key at all.
			if ((pSipUri != null) && (!pSipUri.isEmpty()))
			{
				savedInstanceState.putString("sipURI", pSipUri);
			}
		}
		
		if (m_bEditMode)
		{
			savedInstanceState.putSerializable("contactId", m_pContact.GetId());
		}
		
		//save focused view id and cursor position
		View view = this.getWindow().getCurrentFocus();
		// Without a focused view neither key is written; without an EditText only focusId is
		// written, and the missing key later reads back as 0.
		if (view != null)
		{
			int nViewId = view.getId();
			savedInstanceState.putInt("focusId", nViewId);
			if (view instanceof EditText)
			{
				int cursorPos = ((EditText)view).getSelectionStart();
				savedInstanceState.putInt("cursorPosition", cursorPos);
			}
		}
	}
	
	/**
	 * Back closes the activity without calling setResult, so the caller receives the default
	 * RESULT_CANCELED; other keys go to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		//we handle only back key
		boolean bResult = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			bResult = true;
		}
		else
		{
			bResult = super.onKeyDown(keyCode, event);			
		}
		
		return bResult;
	}
	
	
	/**
	 * Returns x as half the screen width and y as the sum of action bar height and status bar
	 * height minus the cached top of linearInfo. With the view at 300, an action bar of 112 and a
	 * status bar of 48, y is -140.
	 */
	private Point GetCoordinates()
	{		
		View view = findViewById(R.id.linearInfo);
		// The location is measured once; a view whose top is really 0 is measured again on each
		// call.
		if (m_nWindowLocation[1] == 0)
		{
			view.getLocationOnScreen(m_nWindowLocation);
		}
		
		int nWidth = 0;
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    nWidth = displayMetrics.widthPixels;
	    
	    // Get status bar height
	    Rect rectangle = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		// Status bar height is taken as the top edge of the visible display frame.
		int nStatusBarHeight = rectangle.top;
	    
	    return new Point(nWidth / 2, -m_nWindowLocation[1] + GetActionBarHeight() + nStatusBarHeight);
	}
	
	/**
	 * Resolves the action bar height from the platform attribute on Honeycomb and later and from
	 * the app's own attribute before that. It returns 0 when the attribute does not resolve.
	 */
	private int GetActionBarHeight()
	{
		// Retrieve action bar height
		TypedValue tv = new TypedValue();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
		    if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		    {
		        return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()); 
		    }
		}
		else
		{
		    if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
		    {
		        return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()); 
		    }
		}
		
		return 0;
	}
	
	/**
	 * Returns the first non-empty value in the order mobile, work, home, other, fax, fixed, pager,
	 * video. With mobile "" and work "555" it returns "555". When none is found the result is the
	 * last value checked, so null or empty.
	 */
	private String GetDefaultPhoneNumber( CSFoneBuddy pBuddy )
	{
		List<EAttributeType> lstPhoneNumberAttributes = new ArrayList<EAttributeType>();
		String strDefaultPhoneNumber = null;
		
		//Add the ordered attributes
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_MOBILE);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_WORK);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_HOME);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_OTHER);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_FAX);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_FIXED);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_PAGER);
		lstPhoneNumberAttributes.add(EAttributeType.eATTRIBUTE_PHONE_VIDEO);
		
		for( EAttributeType eAttributeType : lstPhoneNumberAttributes )
		{
			CString pstrFound = pBuddy.GetAttributeValue(eAttributeType);
			
			if( pstrFound != null )
			{
				strDefaultPhoneNumber = pstrFound.CStr();
			}
			else
			{
				strDefaultPhoneNumber = null;
			}
			
			if( strDefaultPhoneNumber != null && !strDefaultPhoneNumber.isEmpty() )
			{
				break;
			}
		}
		
		return strDefaultPhoneNumber;
	}

	/**
	 * Returns false when there is no active account.
	 */
	private static boolean IsNetworkGroupEnabled()
	{
		boolean bIsNetworkGroupEnabled = false;

		CSFoneAccountSettings pAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		if (pAccount != null)
		{
			bIsNetworkGroupEnabled = pAccount.IsNetworkGroupEnabled();
		}

		return bIsNetworkGroupEnabled;
	}
}
