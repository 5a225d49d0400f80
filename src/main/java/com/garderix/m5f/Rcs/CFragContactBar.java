/*
 * Shows a contact's header: it fills the view from the current contact and, for network contacts
 * when location is supported, adds a place label or coordinates, a map link and the contact's
 * local time with its UTC offset. SetContact swaps the observed contact, and observer callbacks,
 * onResume and becoming user-visible all lead into RefreshView. The observer is added in onResume
 * and removed in onPause. OnContactEditionStateChanged toggles edit mode and saves view fields
 * back to the contact when editing ends without cancelling.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Utils.CTrace;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CFragContactBar extends Fragment implements IContact.IContactObserver, CFragContactDetailsSphere.IContactEditionListener {

	/**
	 * Contact being shown and observed; null means none, and onDetach resets it to null.
	 */
	private IContact m_contact = null;
	/**
	 * True while the details fragment reports this contact as being edited; passed to
	 * PopulateContactView and used to decide when to save.
	 */
	private boolean m_bEditingContact = false;

	@Override
	public void onAttach(Activity activity) {
		CTrace.Entry(this, "onAttach");
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CTrace.Entry(this, "onCreateView");
		View view = inflater.inflate(R.layout.cfragcontactlist_listview_contact_header, container, false);

		RefreshView();

		return view;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		CTrace.Entry(this, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}
	
    @Override
	public void onStart() {
		CTrace.Entry(this, "onStart");
		super.onStart();
    }

	@Override
	public void onResume() {
		CTrace.Entry(this, "onResume");
		super.onResume();
		// Forced so the view is filled even if isVisible() is still false at resume time.
		RefreshView(true);

		if (null != m_contact)
			m_contact.AddObserver(this);
	}

    @Override
	public void onPause() {
		CTrace.Entry(this, "onPause");
		// Pairs with the AddObserver in onResume so callbacks stop while paused.
		if (null != m_contact)
			m_contact.RemoveObserver(this);
    	super.onPause();
    }

	@Override
	public void onStop() {
		CTrace.Entry(this, "onStop");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		CTrace.Entry(this, "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		CTrace.Entry(this, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		CTrace.Entry(this, "onDetach");
		super.onDetach();
		// Unregisters this observer and clears m_contact as the fragment detaches.
		SetContact(null);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUSer) {
		super.setUserVisibleHint(isVisibleToUSer);

		// Refreshes when the fragment becomes the visible page, since unforced refreshes are
		// skipped while it is hidden.
		if (isVisibleToUSer)
			RefreshView();
	}
    
	public void SetContact(IContact contact) {
		// The old contact is unregistered first so it stops notifying this fragment.
		if (null != m_contact) {
			m_contact.RemoveObserver(this);
			m_contact = null;
		}
		m_contact = contact;
		if (null != m_contact) {
			m_contact.AddObserver(this);
			// Any change reported later through EvCapabilitiesChanged triggers RefreshView.
			m_contact.RefreshCapabilities();
		}

		// Forced so the view updates even when the fragment is not visible.
		RefreshView(true);
	}

	public IContact GetContact() {
		return m_contact;
	}

	// IContact.IContactObserver implementation

    @Override
    public void EvAttributeChanged(IContact contact, IContact.EAttributeType eAttribute) {
        RefreshView();
    }

    @Override
    public void EvCapabilitiesChanged(IContact contact) {
        RefreshView();
    }

    @Override
    public void EvPresenceStateChanged(IContact contact) {
        RefreshView();
    }

    @Override
    public void EvPhotoChanged(IContact contact) {
        RefreshView();
    }

    @Override
    public void EvIsTypingStatusChanged(IContact contact) {
        RefreshView();
    }

    @Override
    public void    EvDeleted(IContact contact) {
    }


	private void RefreshView() {
		RefreshView(false);
	}

	/**
	 * Does nothing until the view exists, and then runs only when visible or forced. Location
	 * widgets are touched only for network or volatile-network contacts with location support
	 * enabled, so for other contacts they keep whatever was last set.
	 */
	private void RefreshView(boolean bForceRefresh) {
		String strAddress = null;

		if (null != getView() && (isVisible() || bForceRefresh)) {

			CContactsAdapterManager.PopulateContactView(getView(), m_contact, m_bEditingContact);

			if (CDefinesList.Instance().IsLocationSupported() && m_contact != null && (m_contact.GetId().GetType() == CContactId.EContactType.eNETWORK || m_contact.GetId().GetType() == CContactId.EContactType.eVOLATILE_NETWORK)) {
				LinearLayout locationLayout = (LinearLayout) getView().findViewById(R.id.cfragcontactlist_listview_contact_layoutLocation);
				TextView textViewLocation = (TextView) getView().findViewById(R.id.cfragcontactlist_listview_contact_txtLocation);
				TextView textViewTimeZone = (TextView) getView().findViewById(R.id.cfragcontactlist_listview_contact_txtTimeZone);
	
				SPidfLocation sLocation = m_contact.getLocation();            
	            
	            if (sLocation != null)
	            {
	                CTrace.L8(this, "sLocation: { " + ((Float)sLocation.getLatitude()).toString() + " " + ((Float)sLocation.getLongitude()).toString() + " " + ((Float)sLocation.getAltitude()).toString() + " " + (new String(sLocation.getDescriptionCity().CStr())) + " "
	                        + (new String(sLocation.getDescriptionRegion().CStr())) + " " + (new String(sLocation.getDescriptionCountry().CStr())) + " }");
	                
	                // Copied into final locals so the click listener uses the values from this
	                // refresh.
	                final boolean bCoordValid = sLocation.IsValid();
	                final double lat = sLocation.getLatitude();
	                final double lon = sLocation.getLongitude();
	    			textViewLocation.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (bCoordValid) {
								// Only valid coordinates open a map URL centred on the point at
								// zoom 18; otherwise the click does nothing.
								Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + lat + "," + lon + "&ie=UTF8&ll=" + lat + "," + lon + "&z=18"));
								getActivity().startActivity(intent);
							}
						}
	    			});
	    			
	                
	                // Joins the non-empty city, region and country with ", ", e.g. city A, empty
	                // region and country C gives "A, C".
	                if (!sLocation.IsLabelEmpty()) {
	                	strAddress = null;
	                	if (!sLocation.getDescriptionCity().IsEmpty())
	                		strAddress = sLocation.getDescriptionCity().CStr();
	                	if (!sLocation.getDescriptionRegion().IsEmpty()) {
	                		if (strAddress != null)
	                    		strAddress += ", ";
	                		else
	                			strAddress = "";
	                    	
	                		strAddress += sLocation.getDescriptionRegion().CStr();
	                	}
	                	if (!sLocation.getDescriptionCountry().IsEmpty()) {
	                		if (strAddress != null)
	                    		strAddress += ", ";
	                		else
	                			strAddress = "";

	                		strAddress += sLocation.getDescriptionCountry().CStr();
	                	}
	                	textViewLocation.setText(strAddress);
	                	
	                    locationLayout.setVisibility(View.VISIBLE);
	                }
	                else if (sLocation.IsValid()) {
	                	// With no label but valid coordinates, shows them as "[lat, lon]".
	                	textViewLocation.setText("[" + lat + ", " + lon + "]");
	                    locationLayout.setVisibility(View.VISIBLE);
	                }
	                else {
	                	// Neither label nor valid coordinates: hide the block and clear both
	                	// texts.
	                	locationLayout.setVisibility(View.GONE);
	                	textViewLocation.setText("");
	                	textViewTimeZone.setText("");
	                }

	                if (!sLocation.IsLabelEmpty() || sLocation.IsValid()) {
	                	/*
	                	 * Calculate the contact's local time and UTC offset
	                	 */
	    				String formattedTime;
	    				String strZoneInfo = new String("");
	    				int offsetM = m_contact.getTimezoneOffsetMin();
	    				// Integer division truncates toward zero, so offsetM -330 gives -5 hours
	    				// and -30 minutes; the signs are stripped below and the sign goes in the
	    				// prefix, giving " UTC-0530", while 60 gives " UTC+0100".
	    				int tempOffsetH = offsetM/60; // get tempOffsetH as hour
	    				int tempOffsetM = offsetM - (tempOffsetH*60); // get minutes remaining after converting to hour
	    				
	    				if (offsetM < 0) {
	    					tempOffsetH = Math.abs(tempOffsetH);
	    					tempOffsetM = Math.abs(tempOffsetM);
	    				}
	    				
	    				String strZoneInfoTemp = new String(" UTC"+((offsetM>=0)?"+":"-"));
	    				strZoneInfo = strZoneInfoTemp;
	    	
	    				strZoneInfoTemp = strZoneInfo + ((tempOffsetH<10)? "0":"") + tempOffsetH; 
	    				strZoneInfo = strZoneInfoTemp;
	    				strZoneInfoTemp = strZoneInfo + ((tempOffsetM<10)? "0":"") + tempOffsetM;
	    				strZoneInfo = strZoneInfoTemp;
	    				
	    				// A GMT zone whose raw offset is offsetM in milliseconds; formatting the
	    				// current instant in it gives the contact's clock, e.g. 12:00 UTC with
	    				// -330 shows 06:30.
	    				TimeZone buddyZone = TimeZone.getTimeZone("GMT");
	    				buddyZone.setRawOffset(offsetM*60*1000);
	    				
	    				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	    				sdf.setTimeZone(buddyZone);
	    				formattedTime = sdf.format(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTime());
	    				
	    				// Produces text such as "06:30 UTC-0530".
	    				textViewTimeZone.setText(formattedTime + strZoneInfo);	
	                }
	            } else {
	            	// The contact has no location: hide the block and clear both texts.
	            	locationLayout.setVisibility(View.GONE);
	            	textViewLocation.setText("");
                	textViewTimeZone.setText("");
	            }
			}
		}
	}

	// CFragContactDetailsSphere.IContactEditionListener implementation

	@Override
	public void OnContactEditionStateChanged(IContact targetContact, boolean bEditingContact, boolean bCancelChanges) {
		// Ignores events about other contacts, matched by id, and any null contact.
		if ((m_contact != null) && (targetContact != null) && (m_contact.GetId().equals(targetContact.GetId()))) {
			// Saves fields from the view only when leaving edit mode without cancelling; entering
			// edit mode or cancelling saves nothing.
			if (!bCancelChanges && m_bEditingContact && !bEditingContact)
				CContactsAdapterManager.SaveContactItemsFromView(getView(), targetContact);
			m_bEditingContact = bEditingContact;
			// Re-registers the observer and forces a refresh so PopulateContactView runs with the
			// new editing flag.
			SetContact(targetContact);
		}
	}
}
