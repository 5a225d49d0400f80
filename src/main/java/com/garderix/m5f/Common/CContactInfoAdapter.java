/*
 * Supplies the rows of a list that shows one contact's details, where each row is an EItem pairing
 * an icon, a label and a contact attribute. SetContact or SetContactId registers the adapter as
 * the contact's observer and calls Refresh, which copies the current values into
 * m_mapItemsAndValues and collects the items that have a value. getView then draws each row from
 * that copy in one of two ways: as read-only text, with optional call and SMS buttons, or in edit
 * mode as input boxes whose listeners write typed text back into the value maps. EditState swaps
 * the row list for a fixed editable set and restores it afterwards, and SaveAllItemsToContact
 * writes the edited text into a contact. Row taps, button taps and long presses go to the action
 * manager callback or to a copy-to-clipboard dialog.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CNativeContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Utils.CClipboardHelper;
import com.garderix.m5f.Common.Utils.CPixelHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CContactInfoAdapter extends BaseAdapter 
	implements IContact.IContactObserver, View.OnClickListener 
{
    /**
     * Row taps map the two email items to eEMAIL, eURI_OTHER to eWEB and every other item to
     * eCALL, while the two row buttons report eSMS and eCALL.
     */
    public enum EItemAction { eCALL, eSMS, eEMAIL, eWEB };
	
    public interface IContactInfoAdapterActionMgr
    {
    	/**
    	 * Receives the chosen action together with the item of the row it came from; both the row
    	 * click listener and the button handler in onClick call it.
    	 */
    	public void EvOnActionClickedForItem(EItemAction eAction, EItem eItem);
    }
    
    /**
     * May be null; in that case no row click listener is attached, taps dispatch nothing and the
     * call and SMS buttons stay hidden.
     */
    private IContactInfoAdapterActionMgr m_contactInfoAdapterActionMgr = null;
    
    /**
     * An image id of 0 means the row shows no icon. Presence and avatar have no attribute because
     * Refresh reads them through dedicated contact getters rather than GetAttribute.
     */
    public static enum EItem
    {
    	// Meta/pseudo
    	ePRESENCE_STATE		(0,						R.string.MyProfilePresenceState,   null),
    	eMOOD				(R.drawable.edit_mood,	R.string.MyProfileMood, 		   IContact.EAttributeType.eOTHER_MOOD),
    	eAVATAR				(R.drawable.avatar,		R.string.MyProfileAvatar, 		   null),
    	
    	// Real
    	eNAME				(0,						R.string.MyProfileName,			   IContact.EAttributeType.eNAME_DISPLAY),
    	eFIRST_NAME			(0,						R.string.MyProfileFirstName,	   IContact.EAttributeType.eNAME_FIRST),
    	eLAST_NAME			(0,						R.string.MyProfileLastName,		   IContact.EAttributeType.eNAME_LAST),
    	ePHONE_SPHERE		(R.drawable.sphere_number, R.string.MyProfilePhoneSphere,		   IContact.EAttributeType.ePHONE_SPHERE),
        ePHONE_JOYN     	(R.drawable.sphere_number,R.string.MyProfilePhoneSphere,		   IContact.EAttributeType.ePHONE_JOYN),
    	eADDRESS_HOME		(R.drawable.edit_address, R.string.MyProfileHome,				   IContact.EAttributeType.eADDRESS_STRING),
    	eADDRESS_STREET		(R.drawable.edit_address, R.string.MyProfileAddressStreet,		   IContact.EAttributeType.eADDRESS_STREET),
    	eADDRESS_CITY		(R.drawable.edit_address, R.string.MyProfileAddressCity,		   IContact.EAttributeType.eADDRESS_CITY),
    	eADDRESS_POSTCODE	(R.drawable.edit_address, R.string.MyProfileAddressPostCode,	   IContact.EAttributeType.eADDRESS_POSTCODE),
    	eADDRESS_STATE		(R.drawable.edit_address, R.string.MyProfileAddressState,		   IContact.EAttributeType.eADDRESS_STATE),
    	eADDRESS_COUNTRY	(R.drawable.edit_address, R.string.MyProfileAddressCountry,		   IContact.EAttributeType.eADDRESS_COUNTRY),
    	eEMAIL_HOME			(R.drawable.edit_mail,    R.string.MyProfileHomeEmail,			   IContact.EAttributeType.eURI_EMAIL_HOME),
    	eEMAIL_WORK			(R.drawable.edit_mail,    R.string.MyProfileWork,				   IContact.EAttributeType.eURI_EMAIL_WORK),
    	ePHONE_MAIN			(R.drawable.edit_phone,   R.string.MyProfileMain,				   IContact.EAttributeType.ePHONE_MAIN),
    	ePHONE_HOME			(R.drawable.edit_phone,   R.string.MyProfileHome,				   IContact.EAttributeType.ePHONE_HOME),
    	ePHONE_HOME2		(R.drawable.edit_phone,   R.string.MyProfileHome,				   IContact.EAttributeType.ePHONE_HOME2),
    	ePHONE_WORK			(R.drawable.edit_phone,   R.string.MyProfileWork,				   IContact.EAttributeType.ePHONE_WORK),
    	ePHONE_WORK2		(R.drawable.edit_phone,   R.string.MyProfileWork,				   IContact.EAttributeType.ePHONE_WORK2),
    	ePHONE_MOBILE		(R.drawable.edit_phone,   R.string.MyProfileMobile,				   IContact.EAttributeType.ePHONE_MOBILE),
    	ePHONE_MOBILE2		(R.drawable.edit_phone,   R.string.MyProfileMobile,				   IContact.EAttributeType.ePHONE_MOBILE2),
    	ePHONE_FAX			(R.drawable.edit_phone,   R.string.MyProfileFax,				   IContact.EAttributeType.ePHONE_FAX),
    	ePHONE_OTHER		(R.drawable.edit_phone,   R.string.MyProfileOther,				   IContact.EAttributeType.ePHONE_OTHER),
    	/**
    	 * Custom phone rows use an empty string resource because getView shows the runtime label
    	 * from GetLabel instead.
    	 */
    	ePHONE_CUSTOM		(R.drawable.edit_phone,   R.string.EmptyString,					   IContact.EAttributeType.ePHONE_CUSTOM),
    	ePHONE_CUSTOM2		(R.drawable.edit_phone,   R.string.EmptyString,					   IContact.EAttributeType.ePHONE_CUSTOM2),
    	eURI_OTHER      	(R.drawable.edit_web,  R.string.MyProfileWeb,				   IContact.EAttributeType.eURI_OTHER)
    	;
    	
    	EItem(int nImageResId, int nLabelId, IContact.EAttributeType eAttribute)
    	{
    		m_nImageResId	= nImageResId;
    		m_nLabelId		= nLabelId;
    		m_eAttribute	= eAttribute;
    		m_strLabel      = null;
    	}
    	
    	public int GetLabelId()
    	{
    		return m_nLabelId;
    	}
    	
    	public int GetImageResourceId()
    	{
    		return m_nImageResId;
    	}
    	
    	public IContact.EAttributeType GetMatchingAttribute()
    	{
    		return m_eAttribute;
    	}
    	
    	/**
    	 * The label lives on the enum constant itself, so every adapter instance shares it and it
    	 * keeps the last value set until Refresh overwrites it.
    	 */
    	public String GetLabel(){
    	    return m_strLabel;
    	}
    	
    	public void SetLabel(String strLabel){
    	    m_strLabel = strLabel;
    	}
    	
    	/**
    	 * True for thirteen phone attributes, including the custom, Sphere and Joyn ones; items
    	 * with a null attribute return false. getView uses it to decide whether a read-only row
    	 * may offer call and SMS buttons.
    	 */
    	public boolean IsPhoneNumber() {
    	    return m_eAttribute == IContact.EAttributeType.ePHONE_FAX ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_HOME ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_HOME2 ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_JOYN ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_MAIN ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_MOBILE ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_MOBILE2 ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_OTHER ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_SPHERE ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_WORK ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_WORK2 ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_CUSTOM ||
    	           m_eAttribute == IContact.EAttributeType.ePHONE_CUSTOM2;
    	                
    	}
    	
    	private final int 					m_nImageResId;	
        private final int          			m_nLabelId;
    	private final IContact.EAttributeType 	m_eAttribute;
    	/**
    	 * The only mutable field of the enum; the others are fixed by the constant declarations.
    	 */
    	private       String        	        m_strLabel;
    }
    
	/**
	 * Caches a row's child views so recycled rows skip findViewById. m_eItem records which item
	 * the row currently shows, so the row click listener can read it from the view tag at click
	 * time.
	 */
	private class CItemViewHolder
    {
        ImageView  		m_imageView;
        ImageView       m_imageViewSms;
        ImageView       m_imageViewCall;
        LinearLayout    m_layoutActions;
        TextView   		m_textView;
        TextView   		m_textViewSummary;
        TextView 		m_textViewTypeSummary;
        EditText   		m_textEdit;
        LinearLayout    m_linearEditAddress;
        EItem           m_eItem;
    }
    
    /**
     * This is the caller's own list object, not a copy; ChangeSupportList clears and refills it in
     * place, so the caller sees the edit-mode items as well.
     */
    private ArrayList<EItem> m_lstSupportedItems=null;
    /**
     * Holds the caller's items while edit mode is on. ChangeSupportList treats an empty backup as
     * meaning the lists have not been swapped yet.
     */
    private ArrayList<EItem> m_lstSupportedItemsBackup=null;
    /**
     * Items whose value from Refresh is non-null; getCount and getItem use this list instead of
     * the full one while empty fields are hidden.
     */
    private ArrayList<EItem> m_lstNonEmptyItems = null;
    /**
     * Address components shown as separate boxes under the home address row in edit mode; the list
     * is emptied when edit mode ends.
     */
    private ArrayList<EItem> m_lstAddressItems  = null;
    private IContact    	     m_contact = null;
    private Context 			 m_context = null;
    private boolean     	 m_bHideEmptyItems = false;
    private boolean     	 m_bEditEnabled = false;
    
    /**
     * Holds an EPresenceState for the presence row, a Bitmap for the avatar and a String, possibly
     * null, for every other item. Edit listeners overwrite the String entries, and each Refresh
     * clears the map, so unsaved edits are lost whenever Refresh runs.
     */
    Map<EItem, Object> m_mapItemsAndValues = new HashMap<EItem, Object>();
    /**
     * Pending address component text keyed by component item. Refresh does not clear it; it is
     * cleared only when the contact changes or edit mode starts.
     */
    Map<EItem, Object> m_mapAddressAndValues = new HashMap<EItem, Object>();
    
    @Override
    protected void finalize ()
        throws Throwable
    {
        // Detaches from the contact's observer list so the contact no longer holds this adapter.
        if (m_contact != null)
            m_contact.RemoveObserver(this);
        super.finalize ();
    }
    
    /**
     * Only stores references. No contact is set, so getCount returns 0 until SetContact or
     * SetContactId is called.
     */
    public CContactInfoAdapter (Context context, ArrayList<EItem> lstItems, IContactInfoAdapterActionMgr contactInfoAdapterActionMgr)
    {
        m_context 					= context;
        m_lstSupportedItems 		= lstItems;
        m_contactInfoAdapterActionMgr = contactInfoAdapterActionMgr;
        m_lstSupportedItemsBackup   =   new ArrayList<CContactInfoAdapter.EItem>();
        m_lstNonEmptyItems          =   new ArrayList<CContactInfoAdapter.EItem>();
        m_lstAddressItems           =   new ArrayList<CContactInfoAdapter.EItem>();
    }
    
    public void SetContact (IContact contact)
    {
        // Unregisters from the previous contact first, so the adapter observes at most one contact
        // at a time.
        if (m_contact != null)
            m_contact.RemoveObserver (this);
        // Pending address edits are kept only when the same contact is set again.
        if (contact != m_contact)
            m_mapAddressAndValues.clear();
        m_contact = contact;
        if (m_contact != null)
            m_contact.AddObserver (this);
        Refresh ();
    }
    
    public void SetContactId (CContactId contactId)
    {
    	if (m_contact != null)
            m_contact.RemoveObserver (this);
    	
        // Unlike SetContact, this always drops pending address edits, even when the id resolves to
        // the contact already shown.
        m_mapAddressAndValues.clear();
        // A network id of 0 is resolved to the logged-in user's own contact through the presence
        // manager; any other id is looked up in the contact database. If the lookup yields null,
        // the adapter shows zero rows.
        if (contactId != null &&
            contactId.GetType() == CContactId.EContactType.eNETWORK &&
            contactId.GetId() == 0) {

            m_contact = CPresenceManager.Instance().GetLoggedInContact();
        } else {
            m_contact = CDatabaseContacts.GetContactFromId(contactId);    	    
        }
        
        if (m_contact != null)
            m_contact.AddObserver (this);    	
    	Refresh ();        
    }
    
    /**
     * Only swaps the row list. Values for the newly added items are loaded by the next Refresh,
     * for example through notifyDataSetChanged.
     */
    public void EditState(boolean bEdit)
    {
        m_bEditEnabled=bEdit;
        ChangeSupportList();
    }
    
    /**
     * Takes effect on the next getCount or getItem call. Refresh fills the non-empty list whether
     * or not hiding is on.
     */
    public void HideEmptyFields(boolean bHide)
    {
        m_bHideEmptyItems=bHide;
    }
    
	/* @see android.widget.BaseAdapter#notifyDataSetChanged() */
	@Override
	public void notifyDataSetChanged ()
	{
        // Refresh runs before the base class notifies the list, so getView reads fresh values.
        // This also discards any unsaved edits held in m_mapItemsAndValues.
        Refresh ();
		super.notifyDataSetChanged ();
	}
	
	@Override
	public int getCount ()
	{
		// A null contact gives a count of 0, so getView only ever runs with m_contact set. For
		// example, 5 supported items of which 3 have non-null values give 3 rows while hiding and
		// 5 otherwise.
		return (m_contact == null? 0:(m_bHideEmptyItems?m_lstNonEmptyItems.size():m_lstSupportedItems.size()));
	}

	@Override
	public Object getItem(int nPosition)
	{
	    // Indexes the same list that getCount measured, so positions stay in range.
	    return (m_bHideEmptyItems?m_lstNonEmptyItems.get(nPosition):m_lstSupportedItems.get(nPosition));
	}
	
	@Override
	public long getItemId (int position)
	{
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView (int nPosition, View convertView, ViewGroup parent)
	{
	    final EItem eItem = (EItem) getItem (nPosition);
	    
		CItemViewHolder viewHolder;
		
		if (convertView == null)
		{
			// no root holder is available when the layout is created
			convertView = ((Activity)m_context).getLayoutInflater ().inflate (R.layout.contactinformation_listentry, null);
			
			viewHolder = new CItemViewHolder ();
			
			viewHolder.m_imageView = (ImageView) convertView.findViewById (R.id.contactinformation_listentry_imgIcon);
			viewHolder.m_linearEditAddress = (LinearLayout) convertView.findViewById(R.id.contactinformation_listentry_linearEditText);
			viewHolder.m_textEdit = (EditText) convertView.findViewById(R.id.contactinformation_listentry_txtEdit);
			viewHolder.m_textView = (TextView) convertView.findViewById (R.id.contactinformation_listentry_txtType);
			viewHolder.m_textViewSummary = (TextView) convertView.findViewById (R.id.contactinformation_listentry_txtValue);
			viewHolder.m_textViewTypeSummary = (TextView) convertView.findViewById (R.id.contactinformation_listentry_txtViewType);
			// The type summary is hidden once when the row is created; nothing in this adapter
			// shows it again, so recycled rows keep it hidden.
			viewHolder.m_textViewTypeSummary.setVisibility(View.GONE);
			viewHolder.m_layoutActions = (LinearLayout) convertView.findViewById(R.id.contactinformation_listentry_layoutActions);
			viewHolder.m_imageViewSms = (ImageView) convertView.findViewById(R.id.contactinformation_listentry_imgSms);
			viewHolder.m_imageViewCall = (ImageView) convertView.findViewById(R.id.contactinformation_listentry_imgCall);
			
			// The holder is stored as the tag; the row click listener later reads m_eItem from it.
			convertView.setTag (viewHolder);
		}
		else
			viewHolder = (CItemViewHolder)convertView.getTag ();
		
		// Reset on every bind because a recycled row may have shown buttons for a phone item; only
		// the read-only phone branch turns them back on.
		viewHolder.m_layoutActions.setVisibility(View.GONE);
		viewHolder.m_eItem = eItem;
		
		// Custom phone rows show the label taken from the contact at runtime; every other row
		// shows its string resource.
		if (eItem != EItem.ePHONE_CUSTOM && eItem != EItem.ePHONE_CUSTOM2){
		    viewHolder.m_textView.setText (m_context.getString (eItem.GetLabelId ()));
		}else{
		    viewHolder.m_textView.setText(eItem.GetLabel());
		}
		
		// Removes the address boxes added by an earlier bind and resets the shared edit box before
		// any branch configures it, so a recycled row carries nothing over.
		if(viewHolder.m_linearEditAddress != null)
		{
		    viewHolder.m_linearEditAddress.removeAllViews();
		    viewHolder.m_textEdit.clearFocus();
		    viewHolder.m_textEdit.setRawInputType(0x000800b1);
		}
		
		// For the presence row, the stored value is an EPresenceState; the presence manager
		// supplies both the image and the state name.
		if (eItem == EItem.ePRESENCE_STATE) 
		{
		    EPresenceState eState = (EPresenceState) m_mapItemsAndValues.get (eItem);
	        
	        // Padding is cleared because a recycled row may still have avatar or mood padding.
	        viewHolder.m_imageView.setPadding (0, 0, 0, 0);
	        viewHolder.m_imageView.setImageBitmap (CPresenceManager.GetPresenceImage (eState, m_contact));
	        viewHolder.m_textViewSummary.setText (CPresenceManager.GetPresenceStateName (eState, m_contact));
	        viewHolder.m_textViewSummary.setVisibility (View.VISIBLE);
		}
		else if (eItem == EItem.eAVATAR) 
		{
			// Pads the image on all sides with the value from CPixelHelper.ConvertToDp(5), and
			// falls back to the default avatar drawable when the contact has no photo.
			int nPadding5dp = CPixelHelper.ConvertToDp (5);
			
	        // resize avatar: add a border around it
	        viewHolder.m_imageView.setPadding(nPadding5dp, nPadding5dp, nPadding5dp, nPadding5dp);
	        Bitmap avatar = (Bitmap)m_mapItemsAndValues.get (eItem);
	        		
			if (avatar != null) {
		         viewHolder.m_imageView.setImageBitmap (avatar);
			} else {
			     viewHolder.m_imageView.setImageResource (R.drawable.avatar);
			}
			
			viewHolder.m_textViewSummary.setVisibility (View.GONE);	        
		}
		else if (eItem == EItem.eMOOD) 
	    {
	        // The mood row uses wider padding, shows the enum icon, and hides its text when the
	        // mood is null or empty.
	        int nPadding15dp = CPixelHelper.ConvertToDp (15);

	        viewHolder.m_imageView.setPadding(nPadding15dp, nPadding15dp, nPadding15dp, nPadding15dp);
		    int nImageId = eItem.GetImageResourceId ();
	        
		    if (nImageId != 0)
		        viewHolder.m_imageView.setImageResource(nImageId);
		    else
		        viewHolder.m_imageView.setImageBitmap (null);

		    String strText = (String) m_mapItemsAndValues.get (eItem);
		    viewHolder.m_textViewSummary.setText (strText);
		    viewHolder.m_textViewSummary.setVisibility (strText != null && strText.length () > 0 ?
		            View.VISIBLE : View.GONE);
	    }
		else if(eItem == EItem.eADDRESS_HOME && m_bEditEnabled)
		{
		    int nImageId = eItem.GetImageResourceId();
		    
            if (nImageId != 0)
                viewHolder.m_imageView.setImageResource(nImageId);
            else
                viewHolder.m_imageView.setImageBitmap(null);
             
            viewHolder.m_textEdit.setVisibility(View.GONE);
            viewHolder.m_textViewSummary.setVisibility(View.GONE);
            
            if(m_lstAddressItems != null){
                for(int i=0; i < m_lstAddressItems.size();i++){
                    // A new box is created on every bind; the previous boxes were removed from the
                    // container when the row was reset. The tag carries the component item so both
                    // listeners write under the right key.
                    final EditText addressTextEdit = new EditText(m_context);
                    addressTextEdit.setTag(m_lstAddressItems.get(i));
                    String addressItem = (String)m_mapAddressAndValues.get(m_lstAddressItems.get(i));
                    if(addressItem == null){
                        // m_contact is non-null here because getCount is 0 otherwise. A null
                        // attribute shows as an empty box and is stored as "".
                        addressItem = m_contact.GetAttribute(m_lstAddressItems.get(i).GetMatchingAttribute());
                    }
                    addressTextEdit.setText(addressItem);
                    m_mapAddressAndValues.put(m_lstAddressItems.get(i), addressTextEdit.getText().toString());
                    addressTextEdit.setImeOptions(6);
                    addressTextEdit.setHint(m_lstAddressItems.get(i).GetLabelId());
                    addressTextEdit.setSingleLine();
                    addressTextEdit.setInputType(0x000800b1);
                    addressTextEdit.setVisibility(View.VISIBLE);
                    // Losing focus records the box's final text.
                    addressTextEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if(!hasFocus){
                                m_mapAddressAndValues.put((EItem) addressTextEdit.getTag(), addressTextEdit.getText().toString());
                            }
                        }
                    });    
                    
                    // A key listener runs before the box applies the key, so it saves the text as
                    // it was before that keystroke; the focus listener catches the final text.
                    // Returning false lets the box handle the key normally.
                    addressTextEdit.setOnKeyListener(new View . OnKeyListener(){
                        
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if(m_bEditEnabled){
                                m_mapAddressAndValues.put((EItem) addressTextEdit.getTag(), addressTextEdit.getText().toString());
                            }
                            
                            return false;
                        }
                    });
                    
                    viewHolder.m_linearEditAddress.addView(addressTextEdit);
                    viewHolder.m_linearEditAddress.setVisibility(View.VISIBLE);
                }
            }
           
		}
		else
		{
		    // Generic rows: text attributes such as names, addresses, email addresses, phone
		    // numbers and the web address.
		    int nImageId = eItem.GetImageResourceId ();
		    
		    // HACK !
			if (eItem == EItem.ePHONE_SPHERE || eItem == EItem.ePHONE_JOYN) {
			    nImageId = R.drawable.sphere_number;
			} 
			
		    if (nImageId != 0)
		        viewHolder.m_imageView.setImageResource (nImageId);
		    else
		        viewHolder.m_imageView.setImageBitmap (null);
		        
		    // Edit mode applies only when the inflated layout actually contains an edit box.
		    if (viewHolder.m_textEdit != null && m_bEditEnabled) {
		        viewHolder.m_textEdit.setVisibility(View.VISIBLE);
	            viewHolder.m_textViewSummary.setVisibility(View.GONE);
	            
	            String strText = (String)m_mapItemsAndValues.get(eItem);

	            // These phone items switch the box to 12-key input. The other phone items keep the
	            // input type set when the row was reset above.
	            if (eItem == EItem.ePHONE_MAIN || 
	                eItem == EItem.ePHONE_HOME || 
	                eItem == EItem.ePHONE_WORK || 
	                eItem == EItem.ePHONE_MOBILE || 
	                eItem == EItem.ePHONE_CUSTOM || 
	                eItem == EItem.ePHONE_OTHER) {
	                viewHolder.m_textEdit.setRawInputType(Configuration.KEYBOARD_12KEY);
	            }
	            
	            // setText is skipped when the box already shows this text, so rebinding the same
	            // row leaves the box's current content and cursor alone.
	            if(!viewHolder.m_textEdit.getText().toString().equals(strText))
	                viewHolder.m_textEdit.setText(strText);
	            
	            // Both listeners are replaced on every bind so that a recycled box writes into the
	            // item it now shows rather than the item from its previous bind.
	            final EditText viewEditText = viewHolder.m_textEdit;
	            
	            viewEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	                
	                @Override
	                public void onFocusChange(View v, boolean hasFocus) {
	                    if(!hasFocus){
	                        m_mapItemsAndValues.put(eItem, viewEditText.getText ().toString ());
	                    }
	                }
	            });
	            
	            viewEditText.setOnKeyListener(new View . OnKeyListener(){
	                
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(m_bEditEnabled){
                            m_mapItemsAndValues.put(eItem, viewEditText.getText ().toString ());    
                        }
                        
                        return false;
                    }
                });
		    } else {
		        // Read-only rows show the stored value and hide the summary when it is null or
		        // empty.
		        String strText = (String)m_mapItemsAndValues.get(eItem);
		        viewHolder.m_textViewSummary.setText (strText);
		        viewHolder.m_textViewSummary.setVisibility (strText != null && strText.length () > 0 ?
		            View.VISIBLE : View.GONE);

		        // hide edit text
		        if (viewHolder.m_textEdit != null)
		            viewHolder.m_textEdit.setVisibility (View.GONE);


		        // Call and SMS buttons appear only for phone rows, only when an action manager
		        // exists, and only when the active account supports SIP page IM. Each button's tag
		        // carries the item so onClick can report it.
		        if (m_contactInfoAdapterActionMgr != null  && eItem.IsPhoneNumber()) {
		            
		            CSFoneAccountSettings account =
		               CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		            if (account != null) {

		                if (account.IsSipPageIMSupported()) {
		                    viewHolder.m_layoutActions.setVisibility(View.VISIBLE);
		                    viewHolder.m_imageViewSms.setOnClickListener(this);
		                    viewHolder.m_imageViewSms.setTag(eItem);
		                    viewHolder.m_imageViewCall.setOnClickListener(this);
		                    viewHolder.m_imageViewCall.setTag(eItem);
		                    
		                    // Change call icon based on native call setting
		                    viewHolder.m_imageViewCall.setImageResource(CNativeCallHandler.ShouldUseNativeCall() ?
		                        R.drawable.cellular_active :
		                        R.drawable.call_active);
		                }
		            }
		        }

		    }
		}
			
		//Hooks on select
        if(viewHolder.m_textViewSummary != null)
        {
            // The text captured here is the text the long-press dialog will copy, even if the
            // summary changes later.
            String strFieldContent = (String) viewHolder.m_textViewSummary.getText();
                                     
            // 'long click' -> copy content to clipboard
            Context selfContext = m_context;
            View.OnLongClickListener copyFieldHelper = new CCopyFieldHelper(strFieldContent, selfContext); 
            convertView.setOnLongClickListener(copyFieldHelper);

            // 'click' here if custom OnClickListener not in use
            if (m_contactInfoAdapterActionMgr != null && !convertView.isClickable()) {
               convertView.setOnClickListener(new View.OnClickListener() 
               {
                   public void onClick(View v) {
                       if (m_contactInfoAdapterActionMgr != null) {
                           EItemAction eAction = EItemAction.eCALL;
                           EItem eClickedItem = ((CItemViewHolder) v.getTag()).m_eItem;
                   
                           // For example, tapping an eEMAIL_WORK row reports eEMAIL, an eURI_OTHER
                           // row reports eWEB, and an ePHONE_FAX row reports eCALL.
                           switch (eClickedItem) {
                               case eEMAIL_HOME:
                               case eEMAIL_WORK:
                                   eAction = EItemAction.eEMAIL;
                                   break;

                               case eURI_OTHER:
                                   eAction = EItemAction.eWEB;
                                   break;

                               default:
                                   eAction = EItemAction.eCALL;
                                   break;
                           }
                           m_contactInfoAdapterActionMgr.EvOnActionClickedForItem(eAction, eClickedItem);
                       }                       
                   }
               });
            }
        }

		return convertView;
	}

	// this helper class copies the field's content to the clipboard after the user 
	// long clicks on a field
	public static class CCopyFieldHelper implements View.OnLongClickListener  
	{
	    String  m_strCopyContent = null;
        Context m_context        = null;
	    
        public CCopyFieldHelper(String strCopyContent, Context context) 
        {
            m_strCopyContent = strCopyContent;
            m_context = context;
        }
        
        public boolean onLongClick (View v) 
        {
            // menu with a copy item and a cancel item
            ArrayList<String> lstItems = new ArrayList<String>();
            // The copy entry's text doubles as the key the menu listener uses to recognise which
            // entry was chosen.
            String strSuccessName = m_context.getString (R.string.SphereActionDetailsMessageCopyText);
            lstItems.add(strSuccessName);
            lstItems.add(m_context.getString(R.string.GeneralCancel));
            CharSequence[] menuItems = lstItems.toArray (new CharSequence[lstItems.size ()]);
            AlertDialog.Builder menuBuilder = new AlertDialog.Builder (m_context);
        
            CCopyFieldMenuHelper  menuListener = new CCopyFieldMenuHelper(m_strCopyContent, lstItems, strSuccessName);
        
            menuBuilder.setItems (menuItems, menuListener);
        
            menuBuilder.setTitle(m_strCopyContent);
            AlertDialog alertDialog = menuBuilder.create();
            alertDialog.show();
            // Returning true consumes the long press so no further handling follows.
            return true;
        }
	}
	
	/**
	 * Maps the chosen index back to its menu text. Only the entry whose text equals the copy
	 * entry's text copies anything; choosing cancel just closes the dialog.
	 */
	static class CCopyFieldMenuHelper implements DialogInterface.OnClickListener
	{
	    String              m_strCopyContent        = null;
	    ArrayList<String>   m_lstButtonItems        = null;
	    String              m_strPositiveButtonItem = null;    
	    
	    public CCopyFieldMenuHelper(String        strCopyContent, 
                                    ArrayList<String> lstButtonItems,
                                    String        strPositiveButtonItem)
	    {
	        m_strCopyContent = strCopyContent;
	        m_lstButtonItems = lstButtonItems;
	        m_strPositiveButtonItem = strPositiveButtonItem;
	    }
	    
    	 public void onClick(DialogInterface dialog, int which) 
         {
	         // Rejects indexes outside the menu list before reading it.
	         if (m_lstButtonItems != null && which > -1 && which < m_lstButtonItems.size()) {
	
	             String strSelectedMenuItem = m_lstButtonItems.get(which).toString();
	
	             if (strSelectedMenuItem.equals(m_strPositiveButtonItem)) 
	             {
	                 CClipboardHelper.SetClipboardText(m_strCopyContent, null);
	             }
	         }
    	 }
	}
    
    /**
     * Rebuilds the value snapshot and the non-empty list from the current contact, one supported
     * item at a time. Only a null value makes an item count as empty, so a non-address attribute
     * that returns "" is still shown when hiding is on.
     */
    private void Refresh ()
    {
        m_mapItemsAndValues.clear();
        m_lstNonEmptyItems.clear();

        // With no contact or no item list, both collections stay empty.
        if (m_contact == null || m_lstSupportedItems == null)
            return;
        
        for (EItem eItem : m_lstSupportedItems)
        {
            Object value;
            
            if (eItem == EItem.ePRESENCE_STATE)
            {    
                value = m_contact.GetPresenceState ();
            }
            else if (eItem == EItem.eAVATAR)
            {
                value = m_contact.GetPhoto ();
            }
            else if (eItem == EItem.ePHONE_SPHERE || eItem == EItem.ePHONE_JOYN)
            {
                // Sphere and Joyn numbers are read with GetDisplayAttribute rather than
                // GetAttribute.
                value = m_contact.GetDisplayAttribute (eItem.m_eAttribute);
            }
            else
            {
                String strText = m_contact.GetAttribute (eItem.m_eAttribute);
                
                // A custom label is set only for native contacts that have a value for the custom
                // phone; otherwise the enum keeps whatever label was set last.
                if(m_contact instanceof CNativeContact && strText != null){
                    if(eItem.m_eAttribute == IContact.EAttributeType.ePHONE_CUSTOM || eItem.m_eAttribute == IContact.EAttributeType.ePHONE_CUSTOM2){
                        boolean bCustom1 = eItem.m_eAttribute == IContact.EAttributeType.ePHONE_CUSTOM;
                        eItem.SetLabel(((CNativeContact)m_contact).GetCustomLabel(bCustom1));
                    }
                }
                
                // Builds the address from its parts when the combined address string is missing.
                // For example, street "Street A" and city "City B" with the other parts null give
                // "Street A\nCity B\n", which trim turns into "Street A\nCity B". When every part
                // is null the result is "", which becomes null so the row counts as empty.
                if (eItem == EItem.eADDRESS_HOME && (strText == null || strText.length () == 0)) 
                {    
                        // for addresses for empty strAddressString we assemble it from its components
                        strText = "";
                        
                        String strTmp = m_contact.GetAttribute (IContact.EAttributeType.eADDRESS_STREET);
                        if (strTmp != null) {
                            strText += strTmp + "\n";
                        }

                        strTmp = m_contact.GetAttribute (IContact.EAttributeType.eADDRESS_CITY);
                        if (strTmp != null) {
                            strText += strTmp + "\n";
                        }
                        
                        strTmp = m_contact.GetAttribute (IContact.EAttributeType.eADDRESS_POSTCODE);
                        if (strTmp != null) {
                            strText += strTmp + "\n";
                        }
                        
                        strTmp = m_contact.GetAttribute (IContact.EAttributeType.eADDRESS_STATE);
                        if (strTmp != null) {
                            strText += strTmp + "\n";
                        }

                        strTmp = m_contact.GetAttribute (IContact.EAttributeType.eADDRESS_COUNTRY);
                        if (strTmp != null) {
                            strText += strTmp + "\n";
                        }
                        
                        strText = strText.trim ();

                        if (strText.length () == 0) {
                            strText = null;
                        }
                }    
                    
                value = strText;
            }
            
            m_mapItemsAndValues.put (eItem, value);
            
            // Empty items stay in the value map with a null value but are left out of the list
            // used for hiding.
            if(value != null){
                m_lstNonEmptyItems.add(eItem);
            }
        }
    }
    
    /**
     * Entering edit mode moves the caller's items into the backup and replaces them with a fixed
     * set of fifteen editable items. Because of the empty-backup check, a second call to enable
     * editing does not overwrite the saved items. Leaving edit mode restores the saved items and
     * empties the backup.
     */
    private void ChangeSupportList()
    {
        if(m_bEditEnabled){
            if(m_lstSupportedItemsBackup.size() == 0){
                m_lstSupportedItemsBackup.clear();
                m_lstSupportedItemsBackup.addAll(m_lstSupportedItems);
                m_lstSupportedItems.clear();
                m_lstSupportedItems.add(EItem.eADDRESS_HOME);
                m_lstSupportedItems.add(EItem.eEMAIL_HOME);
                m_lstSupportedItems.add(EItem.eEMAIL_WORK);
                m_lstSupportedItems.add(EItem.ePHONE_MAIN);
                m_lstSupportedItems.add(EItem.ePHONE_HOME);
                m_lstSupportedItems.add(EItem.ePHONE_HOME2);
                m_lstSupportedItems.add(EItem.ePHONE_WORK);
                m_lstSupportedItems.add(EItem.ePHONE_WORK2);
                m_lstSupportedItems.add(EItem.ePHONE_MOBILE);
                m_lstSupportedItems.add(EItem.ePHONE_MOBILE2);
                m_lstSupportedItems.add(EItem.ePHONE_FAX);
                m_lstSupportedItems.add(EItem.ePHONE_OTHER);
                m_lstSupportedItems.add(EItem.ePHONE_CUSTOM);
                m_lstSupportedItems.add(EItem.ePHONE_CUSTOM2);
                m_lstSupportedItems.add(EItem.eURI_OTHER);
                
                // Pending address edits are dropped so the component boxes start from the
                // contact's current values.
                m_mapAddressAndValues.clear();
                m_lstAddressItems.clear();
                m_lstAddressItems.add(EItem.eADDRESS_STREET);
                m_lstAddressItems.add(EItem.eADDRESS_CITY);
                m_lstAddressItems.add(EItem.eADDRESS_POSTCODE);
                m_lstAddressItems.add(EItem.eADDRESS_STATE);
                m_lstAddressItems.add(EItem.eADDRESS_COUNTRY);
            }
        }else{
            if(m_lstSupportedItemsBackup.size() > 0){
                m_lstSupportedItems.clear();
                m_lstSupportedItems.addAll(m_lstSupportedItemsBackup);
                m_lstSupportedItemsBackup.clear();
            }
            // With no address items, the home address row falls through to the generic branch
            // outside edit mode.
            m_lstAddressItems.clear();
        }
    }

    /**
     * Writes every snapshot entry except eADDRESS_HOME, whose text may have been built from the
     * components, and then writes each pending address component. Every value is cast to String,
     * so the snapshot must hold only text items, as it does after Refresh over the edit-mode list.
     */
    public void SaveAllItemsToContact (IContact contact)
    {
        for(Iterator<EItem> iterator=m_mapItemsAndValues.keySet().iterator();iterator.hasNext(); )
        {
            EItem eItem = iterator.next();

            if (eItem != EItem.eADDRESS_HOME) {
                contact.SetAttribute (eItem.GetMatchingAttribute (), (String)m_mapItemsAndValues.get(eItem));
            }
        }

        for(Iterator<EItem> iterator=m_mapAddressAndValues.keySet().iterator();iterator.hasNext(); )
        {
            EItem eItem = iterator.next();
            contact.SetAttribute (eItem.GetMatchingAttribute (), (String)m_mapAddressAndValues.get(eItem));
        }
        // Reloads values from the adapter's own contact, which need not be the contact argument;
        // pending address edits are kept.
        Refresh();
    }

	public void EvAttributeChanged (IContact contact, IContact.EAttributeType eAttribute) 
	{
		// Any attribute change rebuilds the snapshot and redraws the list, which also discards
		// unsaved edits in the value map.
		notifyDataSetChanged();
	}

	/**
	 * These events are ignored, so presence or photo changes show only after the next Refresh.
	 */
	public void EvCapabilitiesChanged (IContact contact) {}
	public void EvPresenceStateChanged (IContact contact) {}
	public void EvPhotoChanged (IContact contact) {}
	public void EvIsTypingStatusChanged (IContact contact) {}
	public void EvDeleted(IContact contact) {}
	
	/**
	 * Tells the SMS button from the call button by view id; the tag set in getView supplies the
	 * item to report.
	 */
	public void onClick(View view) {
		CTrace.Entry(this, "onClick", view);	
		if (m_contactInfoAdapterActionMgr != null) {
	        if (view.getId() == R.id.contactinformation_listentry_imgSms){
	            m_contactInfoAdapterActionMgr.EvOnActionClickedForItem(EItemAction.eSMS, (EItem) view.getTag());
	        }else if(view.getId() == R.id.contactinformation_listentry_imgCall){
	            m_contactInfoAdapterActionMgr.EvOnActionClickedForItem(EItemAction.eCALL, (EItem) view.getTag());
	        }
		}       
		
		CTrace.Exit(this, "onClick");		
	}
	
}
