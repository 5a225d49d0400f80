/*
 * Wraps a native buddy object as a network contact, reading and writing its attributes and
 * deriving presence, capability answers and phone lists from it. Most queries first call
 * UseJoynFallBack: when the joyn master switch is on and the RCS presence manager reports
 * eTERMINATED for this contact, they defer to the base class; otherwise they read the RCS presence
 * state or capability bitmask for m_contactId. Every attribute read goes through the static
 * GetAttributeHelper, which maps types with ConvertToBuddyAttribute or handles name, mood, phone
 * and joyn fields directly. UpdateContact swaps in a new buddy, notifies observers of changed
 * values and frees the old native object.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.EServiceCapability;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Holds the current buddy in m_buddy, which UpdateContact replaces; until a buddy is set, reads
 * return null and writes are ignored.
 */
public abstract class CNetworkContactBase extends CContactBase
{
	//-----------------------------------------------------------------------
    // Protected data
    //-----------------------------------------------------------------------
    protected CSFoneBuddy m_buddy;

    //-----------------------------------------------------------------------
    // Life cycle
    //-----------------------------------------------------------------------
    public CNetworkContactBase()
    {
    	// Starts with no contact id, so presence and capability lookups keyed on m_contactId
    	// receive null.
    	super(null);
    }

    public CNetworkContactBase(CContactId contactId)
    {
    	super(contactId);
    }

    //-----------------------------------------------------------------------
    // API
    //-----------------------------------------------------------------------

    @Override
    public void Release()
    {
    	super.Release();
    }

    public CSFoneBuddy GetInternalBuddy() {
        return m_buddy;
    }

    @Override
	public String GetAttribute(EAttributeType eAttribute)
    {
    	// Reads the raw (non-display) value from this contact's current buddy; returns null when
    	// no buddy is attached.
    	return GetAttributeHelper(this, eAttribute, false);
    }

    @Override
	public void SetAttribute(EAttributeType eAttribute, String strNewValue)
    {
    	// Writes are silently dropped while no buddy is attached.
    	if (m_buddy != null)
    	{
    		switch(eAttribute)
    		{
    			// Display name and the sphere phone number have no setter on the buddy, so writes
    			// to them are ignored.
    			case eNAME_DISPLAY:
    				// Do nothing
    				break;
    			case eNAME_FIRST:
    				m_buddy.SetFirstName(new CString(strNewValue));
    				break;
    			case eNAME_LAST:
    				m_buddy.SetLastName(new CString(strNewValue));
    				break;
    			case ePHONE_SPHERE:
    				// Do nothing
    				break;
    			default:
    			{
    				// Types without a buddy mapping, such as the moods or ePHONE_JOYN, convert to
    				// null and are ignored.
    				CSFoneBuddy.EAttributeType eBuddyAttribute = ConvertToBuddyAttribute(eAttribute);
    				if (eBuddyAttribute != null)
    				{
    					m_buddy.SetAttribute(eBuddyAttribute, new CString(strNewValue));
    				}
    			}
    			break;
    		}
    	}
    }

    @Override
	public String GetDisplayAttribute(EAttributeType eAttribute)
    {
    	return GetAttributeHelper(this, eAttribute, true);
    }

    @Override
	public String GetMainPhoneNumber()
    {
    	String strPhone = null;

    	// In fallback mode the main number is the joyn number taken from joyn capabilities, which
    	// is null when those capabilities are missing or zero.
    	if (UseJoynFallBack())
    	{
			strPhone = GetAttributeHelper(this, EAttributeType.ePHONE_JOYN, false);
    	}
    	else if (m_buddy == null)
    	{
			CTrace.L4(this, "GetMainPhoneNumber-The Buddy is null!");
    	}
    	else
    	{
    		// Otherwise the buddy's name address is used as the main number.
    		strPhone = m_buddy.GetNameAddr().CStr();
    	}

    	return strPhone;
    }

    /**
     * @return Returns the list of phone numbers related to that contact.
     */
    @Override
	public ArrayList<CAttribute> GetPhoneNumbers()
    {
    	// The order of this array fixes the order of the returned list, so the sphere and joyn
    	// numbers come before home, work and the rest.
    	final EAttributeType[] aePhoneAtt = {EAttributeType.ePHONE_SPHERE,
    										 EAttributeType.ePHONE_JOYN,
    										 EAttributeType.ePHONE_HOME,
    										 EAttributeType.ePHONE_WORK,
    										 EAttributeType.ePHONE_MOBILE,
    										 EAttributeType.ePHONE_FAX,
    										 EAttributeType.ePHONE_OTHER};

    	ArrayList<CAttribute> listAttributes = new ArrayList<CAttribute>();

    	for (EAttributeType eAtt: aePhoneAtt)
        {
        	String strPhone = GetAttribute(eAtt);

        	// Attributes with a null or empty raw value are skipped, so the list can be empty but
        	// never holds blank entries.
        	if ((strPhone != null) && (strPhone.length() > 0))
            {
        		CAttribute att = new CAttribute();
        		att.m_eType = eAtt;
        		att.m_strValue = strPhone;
        		att.m_strDisplayValue = GetDisplayAttribute(eAtt);

        		// When no display form exists, the raw number is shown instead.
        		if (att.m_strDisplayValue == null)
	            {
        			att.m_strDisplayValue = strPhone;
				}

        		listAttributes.add(att);
            }
        }

        if (listAttributes.size() == 0)
        {
			CTrace.L4(this, "GetPhoneNumbers-No phone number availables!");
        }

        return listAttributes;
    }

    @Override
	public boolean CanDoActivity(EContactActivities eActivity)
    {
    	boolean bRes = false;

    	if (UseJoynFallBack())
    	{
			bRes = super.CanDoActivity(eActivity);
    	}
    	else
    	{
	    	// Outside fallback mode, the answer depends only on the RCS presence state and the
	    	// requested activity.
	    	EPresenceState eState = CPresenceManager.Instance().GetRcsPresenceManager().GetPresenceState(m_contactId);

			// These five states count as reachable; they are the same five that IsOnline checks.
			if ((eState == EPresenceState.eONLINE) ||
					(eState == EPresenceState.eBUSY) ||
					(eState == EPresenceState.eDO_NOT_DISTURB) ||
					(eState == EPresenceState.eUNAVAILABLE) ||
					(eState == EPresenceState.eAWAY))
	        {
		    	switch(eActivity)
		        {
		            case eACTIVITY_INFO:
		            case eACTIVITY_VOICE_CALL:
		            case eACTIVITY_VIDEO_CALL:
		            case eACTIVITY_GROUP_VIDEO:
		            case eACTIVITY_GROUP_VOICE:
		            case eACTIVITY_CHAT:
		            case eACTIVITY_GROUP_CHAT:
		            case eACTIVITY_FILE_SHARE:
		            case eACTIVITY_DATA_COLLABORATION:
		                // Reachable contacts allow video calls and file sharing in addition to the
		                // common set.
		                bRes = true;
		                break;

		            default:
		                break;
		        }
			}
	        else
	        {
				// Any other state, such as eTERMINATED, drops video call and file share but allows
				// eACTIVITY_COME_ONLINE.
				switch(eActivity)
	            {
	                case eACTIVITY_INFO:
	                case eACTIVITY_VOICE_CALL:
	                case eACTIVITY_GROUP_VIDEO:
	                case eACTIVITY_GROUP_VOICE:
	                case eACTIVITY_CHAT:
	                case eACTIVITY_GROUP_CHAT:
	                case eACTIVITY_DATA_COLLABORATION:
	                case eACTIVITY_COME_ONLINE:
	                    bRes = true;
	                    break;
	                default:
	                    break;
	            }
	        }
    	}
    	return bRes;
    }

    @Override
	public boolean CanCallVoice()
    {
        // Voice calls are also allowed whenever the contact has at least one non-empty phone
        // number, even without the CS voice capability bit.
        return UseJoynFallBack() ? super.CanCallVoice() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_CS_VOICE_CALL) || (GetPhoneNumbers().size() > 0);
    }

    @Override
	public boolean CanCallVideo()
    {
        return UseJoynFallBack() ? super.CanCallVideo() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_CS_VIDEO_CALL);
    }

    @Override
	public boolean CanChat()
    {
        // The IM force setting allows chat even when the contact lacks the IM session capability.
        return UseJoynFallBack() ? super.CanChat() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_IM_SESSION) || CSFoneClientManager.Instance().GetSettings().IsIMForceCapabilityOn();
    }

    @Override
	public boolean CanShareVideo()
    {
        return UseJoynFallBack() ? super.CanShareVideo() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_VIDEO_SHARE);
    }

    @Override
	public boolean CanShareImage()
    {
        return UseJoynFallBack() ? super.CanShareImage() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_FILE_TRANSFER) || IsCapsSupported(EServiceCapability.eCAPABILITY_IMAGE_SHARE);
    }

    @Override
	public boolean CanTransferFile()
    {
        return UseJoynFallBack() ? super.CanTransferFile() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_FILE_TRANSFER);
    }

    @Override
	public boolean CanInviteByEmail()
    {
        // Network contacts never offer invitations by email or SMS.
        return false;
    }

    @Override
	public boolean CanInviteBySMS()
    {
        return false;
    }

    @Override
	public boolean IsJoyn()
    {
        // Outside fallback mode this reflects only the global joyn master switch, not anything
        // specific to this contact.
        return UseJoynFallBack() ? super.IsJoyn() : IsJoynSupported();
    }

    @Override
	public boolean IsBusinessSupported()
    {
        return UseJoynFallBack() ? super.IsBusinessSupported() :
        	IsCapsSupported(EServiceCapability.eCAPABILITY_BUSINESS);
    }

    @Override
	public boolean IsPresenceSupported()
    {
    	// Network contacts always support presence
        return true;
    }

    @Override
	public EPresenceState GetPresenceState()
    {
        EPresenceState ePresenceState = EPresenceState.eTERMINATED;

        // Static-only contacts always report eTERMINATED without asking either presence manager.
        if (IsStaticOnly() == false)
        {
            if (UseJoynFallBack())
            {
                ePresenceState = super.GetPresenceState();
            }
            else
            {
	            ePresenceState = CPresenceManager.Instance().GetRcsPresenceManager().GetPresenceState(m_contactId);
            }
        }

        return ePresenceState;
    }

    @Override
	public Bitmap GetPresenceStateImage()
    {
        // The image is chosen from the same state GetPresenceState returns, so static-only
        // contacts get the eTERMINATED image.
        return CPresenceManager.GetPresenceImage(GetPresenceState(), this);
    }

    @Override
    public boolean IsOnline()
    {
        EPresenceState eState = GetPresenceState();
        return (eState == EPresenceState.eONLINE) ||
        		(eState == EPresenceState.eBUSY) ||
				(eState == EPresenceState.eDO_NOT_DISTURB) ||
				(eState == EPresenceState.eUNAVAILABLE) ||
				(eState == EPresenceState.eAWAY);
    }

	@Override
	public boolean IsJoynSupported()
	{
		return CSFoneClientManager.Instance().GetSettings().GetJoynMasterSwitch();
	}

    /**
     * Builds the phone number list for the capabilities discover.
     * @return Returns the vector of phone numbers related to that contact.
     */
    @Override
	protected CVectorCString BuildPhoneListForCapabilitiesDiscover()
    {
        CVectorCString vecPhoneNumbers = null;

        // Returns null unless fallback mode is active and a buddy is attached.
        if (UseJoynFallBack() && (m_buddy != null))
        {
            vecPhoneNumbers = new CVectorCString();

        	// The buddy's name address always goes first, followed by up to five phone attributes
        	// in home, work, mobile, fax, other order.
        	vecPhoneNumbers.Append(m_buddy.GetNameAddr());

        	CSFoneBuddy.EAttributeType[] aePhoneAtt = {CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_HOME,
						                               CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_WORK,
						                               CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_MOBILE,
						                               CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_FAX,
						                               CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_OTHER};

        	for (CSFoneBuddy.EAttributeType eAtt: aePhoneAtt)
        	{
                CString value = m_buddy.GetAttributeValue(eAtt);
        		// A missing value becomes an empty string and is then skipped by the length check
        		// below.
        		String  s = (value != null) ? value.CStr() : "";

        		if ((s != null) && (s.length() > 0))
        		{
        			vecPhoneNumbers.Append(new CString(s));
        		}
        	}
        }

        return vecPhoneNumbers;
    }

    @Override
    public SPidfLocation getLocation()
    {
        // Location and timezone offset come straight from the RCS presence manager for this id,
        // whatever the fallback state.
        return CPresenceManager.Instance().GetRcsPresenceManager().GetBuddyLocation(m_contactId);
    }

    @Override
    public int getTimezoneOffsetMin()
    {
        return CPresenceManager.Instance().GetRcsPresenceManager().GetBuddyTimezoneOffset(m_contactId);
    }
    //-----------------------------------------------------------------------
    // Events processing
    //-----------------------------------------------------------------------

    @Override
	public void EvContactPresenceStateChanged(CContactId contactId)
    {
        // A presence change is also raised as a capabilities change, since most capability answers
        // here branch on the presence state through UseJoynFallBack.
        super.EvContactPresenceStateChanged(contactId);
        super.EvContactCapabilitiesChanged(contactId);

        // The joyn phone attribute is reported as changed because its value depends on the
        // fallback state, which the presence change may have flipped.
        if (m_contactId.equals(contactId) && IsJoynSupported())
        {
            NotifyAttributeChanged(EAttributeType.ePHONE_JOYN);
        }
    }

    //-----------------------------------------------------------------------
    // Protected behavior
    //-----------------------------------------------------------------------
    protected boolean IsStaticOnly()
    {
    	// Static-only means a buddy whose attributes origin equals 8; with no buddy the contact is
    	// not static-only.
    	return m_buddy != null && m_buddy.GetAttributesOrigin() == 8;
    }

    //Update the buddy info
    protected void UpdateContact(CSFoneBuddy newBuddy)
    {
    	// Passing null signals removal; a non-null buddy replaces the current one and the old one
    	// is compared and then freed.
    	CSFoneBuddy oldBuddy = m_buddy;

    	m_buddy = newBuddy;

    	if (m_buddy == null)
    	{
    		// When removed, fill with the last known info.
    		m_buddy = oldBuddy;

    		if (m_buddy == null)
    		{
    			m_buddy = new CSFoneBuddy();
    		}

    		// Notify that the contact has been deleted
    		NotifyDeleted();
    	}
    	else
    	{
        	// Notify attribute changes
    		if (oldBuddy != null)
    		{
    			// Don't do the comparison if nobody is listening
	    		if ((m_listObserver != null) && (m_listObserver.IsEmpty() == false))
	    		{
		    		// Compare all known attributes
		    		for (EAttributeType eAtt: EAttributeType.values())
		    		{
		    			// Old and new values are both read through the buddy-only overload, so
		    			// ePHONE_JOYN always compares as null against null and never triggers a
		    			// notification here.
		    			String strOld = GetAttributeHelper(oldBuddy, eAtt, false);
		    			String strNew = GetAttributeHelper(m_buddy, eAtt, false);

		    			if ((strOld == null) || (strNew == null))
		    			{
		    				// Covers the case where exactly one side is null, for example old
		    				// "Ann" and new null, which notifies; two nulls compare equal and are
		    				// skipped.
		    				if (strOld != strNew)
		    				{
		    					NotifyAttributeChanged(eAtt);
		    				}
		    			}
		    			else if (strOld.equals(strNew) == false)
		    			{
		    				// Send notification
		    				NotifyAttributeChanged(eAtt);
		    			}
		    		}
	    		}

	    		// The old native buddy is freed on every replacement, even when nobody is
	    		// listening; on the removal path it is kept instead because it became m_buddy.
	    		oldBuddy.delete();
    		}
    	}
    }

    protected boolean IsCapsSupported(EServiceCapability eCapability)
    {
        int nCapsBitmask = 0;

        // A contact with no known RCS capabilities is treated as having a zero bitmask, so every
        // check fails.
        CContactCaps rcsCaps =  CPresenceManager.Instance().GetRcsPresenceManager().GetCapabilities(m_contactId);

        if (rcsCaps != null)
        {
            nCapsBitmask = rcsCaps.m_nCapabilities;
        }

        int nCap = eCapability.swigValue();

        // Every bit of the requested capability must be present; if the mask were 6 and the
        // capability value 4, 6 & 4 = 4 gives true, while a mask of 3 gives 0 and false.
        return (nCapsBitmask & nCap) == nCap;
    }

    protected boolean UseJoynFallBack()
    {
        // Fallback mode applies only when joyn is switched on and RCS presence for this contact is
        // eTERMINATED; the RCS manager is queried on every call.
        return IsJoynSupported() && (CPresenceManager.Instance().GetRcsPresenceManager().GetPresenceState(m_contactId) == EPresenceState.eTERMINATED);
    }

    protected static String GetAttributeHelper(CSFoneBuddy buddy, EAttributeType eAttribute, boolean bForDisplay)
    {
    	return GetAttributeHelper(null, buddy, eAttribute, bForDisplay);
    }

    protected static String GetAttributeHelper(CNetworkContactBase contact, EAttributeType eAttribute, boolean bForDisplay)
    {
    	return GetAttributeHelper(contact, null, eAttribute, bForDisplay);
    }

    /**
     * An explicit buddy takes precedence over the contact's own buddy; the contact argument is
     * also needed for ePHONE_JOYN, which stays null when only a buddy is given.
     */
    protected static String GetAttributeHelper(CNetworkContactBase contact, CSFoneBuddy buddy, EAttributeType eAttribute, boolean bForDisplay)
    {
        String strAttribute = null;

        if ((buddy == null) && (contact != null))
        {
        	buddy = contact.m_buddy;
        }

        if (buddy != null)
        {
        	// Mapped types are read generically from the buddy's attribute table; only unmapped
        	// types fall through to the dedicated getters below.
        	CSFoneBuddy.EAttributeType eBuddyAttribute = ConvertToBuddyAttribute(eAttribute);

        	if (eBuddyAttribute != null)
        	{
                CString value = buddy.GetAttributeValue(eBuddyAttribute);
        		strAttribute = (value != null) ? value.CStr() : null;
        	}
        	else
        	{
        		switch(eAttribute)
        		{
        			case eNAME_FIRST:
        				strAttribute = buddy.GetFirstName().CStr();
        				break;

        			case eNAME_LAST:
        				strAttribute = buddy.GetLastName().CStr();
        				break;

        			case eNAME_DISPLAY:
        				strAttribute = buddy.GetDisplayName().CStr();
        				break;

        			case ePHONE_SPHERE:
        				if (bForDisplay)
        				{
        					strAttribute = buddy.GetDisplayPhoneNumber().CStr();
        				}
        				else
        				{
        					// The raw sphere number is the buddy's name address, while the display
        					// form uses the buddy's formatted phone number.
        					strAttribute = buddy.GetNameAddr().CStr();
        				}
        				break;

        			case eOTHER_MOOD:
        				strAttribute = buddy.GetMood().CStr();
        				break;

        			case eOTHER_PRIVATE_MOOD:
        				strAttribute = buddy.GetPrivateMood().CStr();
        				break;

        			case eOTHER_PUBLIC_MOOD:
        				strAttribute = buddy.GetPublicMood().CStr();
        				break;

        	    	case ePHONE_JOYN:

        	    		// The joyn number is available only in fallback mode and only when the
        	    		// joyn manager reports a nonzero capability set for the contact.
        	    		if ((contact != null) && contact.UseJoynFallBack())
        	    		{
	        	    		CContactCaps rcsCaps = CPresenceManager.Instance().GetJoynPresenceManager().GetCapabilities(contact.m_contactId);

	        	    		if ((rcsCaps != null) && (rcsCaps.m_nCapabilities != 0))
	        	    		{
	        	    			if (bForDisplay)
	        	    			{
		        	    			// The display form is derived from the same joyn number by the
		        	    			// UI helper's phone formatter.
		        	    			strAttribute = CSFoneUiHelper.GetDisplayPhoneNumber(rcsCaps.m_strPhoneNumber).CStr();
	        	    			}
	        	    			else
	        	    			{
	        	    				strAttribute = rcsCaps.m_strPhoneNumber;
	        	    			}
	        	    		}
        	    		}
        	    		break;

					default:
						break;
        		}
        	}
        }

        return strAttribute;
    }

    /**
     * Maps address, phone and email types to their buddy counterparts; null input or any unmapped
     * type returns null, which callers take to mean the type is handled separately.
     */
    static public CSFoneBuddy.EAttributeType ConvertToBuddyAttribute(EAttributeType eAttribute)
    {
        CSFoneBuddy.EAttributeType eBuddyAttribute = null;

        if (eAttribute != null)
        {
        	switch(eAttribute)
        	{
        		case eADDRESS_CITY:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_CITY;
        			break;
        		case eADDRESS_COUNTRY:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_COUNTRY;
        			break;
        		case eADDRESS_POSTCODE:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_POSTCODE;
        			break;
        		case eADDRESS_STATE:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STATE;
        			break;
        		case eADDRESS_STREET:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STREET;
        			break;
        		case eADDRESS_STRING:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_ADDRESS_HOME_STRING;
        			break;
        		case ePHONE_FAX:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_FAX;
        			break;
        		case ePHONE_HOME:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_HOME;
        			break;
        		case ePHONE_MOBILE:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_MOBILE;
        			break;
        		case ePHONE_OTHER:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_OTHER;
        			break;
        		case ePHONE_WORK:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_WORK;
        			break;
        		case eURI_EMAIL_HOME:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_EMAIL_HOME;
        			break;
        		case eURI_EMAIL_WORK:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_EMAIL_WORK;
        			break;
        		case eURI_OTHER:
        			eBuddyAttribute = CSFoneBuddy.EAttributeType.eATTRIBUTE_URI_OTHER;
        			break;

        		default:
        			break;
        	}
        }
        return eBuddyAttribute;
    }

}
