/*
 * Declares what every contact kind provides: attributes keyed by EAttributeType, photos, presence
 * state and image, capability checks and refresh, location and timezone, and observers told of
 * changes. Implementations such as CVolatileNetworkContact copy these values between contacts
 * through the same interface.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;

import java.util.ArrayList;

public interface IContact
{
	/**
	 * Keys for GetAttribute and SetAttribute and for observer notifications; a mood change on a
	 * volatile contact is reported as eOTHER_MOOD.
	 */
	enum EAttributeType
	{
	    eADDRESS_STRING,
	    eADDRESS_STREET,
	    eADDRESS_CITY,
	    eADDRESS_STATE,
	    eADDRESS_POSTCODE,
	    eADDRESS_COUNTRY,
	    eNAME_FIRST,
	    eNAME_LAST,
	    eNAME_DISPLAY,
	    eOTHER_MOOD,
	    eOTHER_PRIVATE_MOOD,
	    eOTHER_PUBLIC_MOOD,
	    ePHONE_MAIN,
	    ePHONE_SPHERE,
	    ePHONE_JOYN,
	    ePHONE_MOBILE,
	    ePHONE_MOBILE2,
	    ePHONE_HOME,
	    ePHONE_HOME2,
	    ePHONE_WORK,
	    ePHONE_WORK2,
	    ePHONE_FAX,
	    ePHONE_OTHER,
	    ePHONE_CUSTOM,
	    ePHONE_CUSTOM2,
	    eURI_EMAIL_HOME,
	    eURI_EMAIL_WORK,
	    eURI_OTHER
	}
	
	/**
	 * Callbacks for observers registered through AddObserver, one for each kind of change to a
	 * contact.
	 */
	interface IContactObserver 
	{
	    void EvAttributeChanged(IContact contact, EAttributeType eType);
	    void EvPresenceStateChanged(IContact contact);
	    void EvPhotoChanged(IContact contact);
	    void EvDeleted(IContact contact);
	    void EvIsTypingStatusChanged(IContact contact);
	    void EvCapabilitiesChanged(IContact contact);
	}
	
	/**
	 * One attribute entry as returned by GetPhoneNumbers, holding the stored value and a separate
	 * value for display.
	 */
	static class CAttribute 
	{
	    public EAttributeType m_eType;
	    public String m_strValue;
	    public String m_strDisplayValue;
	    
	}
	
	CContactId GetId();
	
	String GetAttribute(EAttributeType eType);
	String GetDisplayAttribute(EAttributeType eType);
	
	void SetAttribute(EAttributeType eType, String strValue);
	
	Bitmap GetPhoto();
	Bitmap GetPhotoHighQuality();
	
	EPresenceState GetPresenceState();
	Bitmap GetPresenceStateImage();
	
	boolean IsOnline();
	
	// Capabilities
	boolean CanDoActivity(EContactActivities activity);
	boolean CanCallVoice();
	boolean CanCallVideo();
	boolean CanShareImage();
	boolean CanShareVideo();
	boolean CanTransferFile();
	boolean CanChat();
	boolean CanInviteByEmail();
	boolean CanInviteBySMS();
	boolean CanInviteOnlineByEmail();
	boolean CanInviteOnlineBySMS();
	/**
	 * CVolatileNetworkContact first refreshes or copies presence, then returns the base class
	 * result.
	 */
	boolean RefreshCapabilities();
	boolean RefreshCapabilitiesForDiscovery();
	
	boolean CanDataCollaboration();
	boolean CanGroupInfo();
	
    ArrayList<CAttribute> GetPhoneNumbers();
	String GetMainPhoneNumber();
	String GetDisplayMainPhoneNumber();
	
	int GetAttributeViewType(EAttributeType eType);
	void SetAttributeViewType(EAttributeType eIdentifier, int nViewType);
	
	boolean IsTyping();
	
	boolean IsBusinessSupported();
	boolean IsGroup();
	boolean IsJoyn();
	boolean IsJoynSupported();
	boolean IsPresenceSupported();
	boolean CanBeImported();
	
	boolean CanEditAttributeViewType(EAttributeType identifier);

	/**
	 * Setters used when one contact's location and timezone offset are copied onto another.
	 */
	void setLocation(SPidfLocation _location);
	void setTimezoneOffsetMin(int _timezoneOffsetMin);
	
	SPidfLocation getLocation();
	int getTimezoneOffsetMin();
	
	void AddObserver(IContactObserver observer);
	void RemoveObserver(IContactObserver observer);
	
	/**
	 * For a volatile contact, this releases its presence data and unregisters it from its database
	 * before the base release.
	 */
	void Release();
}
