/*
 * Gives contacts shared behaviour: it holds the id, caches photos, keeps the observer list, and
 * decides which activities are available from capabilities, presence state and settings. Presence
 * and photo database callbacks are filtered by this contact's id and then fanned out to observers.
 * The first observer registers the contact with the presence manager. Removing the last observer
 * or calling Release unregisters it, and loading the photo registers it with the photo database.
 * IsJoynSupported returns false here, so subclasses override it,
 * BuildPhoneListForCapabilitiesDiscover and GetInstigatorIdForDiscovery to enable capability
 * lookups and discovery.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.EServiceCapability;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Utils.CObserverManager;

import java.util.ArrayList;

public abstract class CContactBase implements IContact, CContactPhotoDatabase.IContactPhotoDatabaseListener, CPresenceManager.IPresenceListener
{
    protected final CContactId                      	m_contactId;
    /**
     * Created lazily by the first AddObserver; while it is null the Notify methods do nothing.
     */
    protected CObserverManager<IContact.IContactObserver>       m_listObserver                 = null;
    /**
     * Thumbnail, loaded on the first GetPhoto and replaced when the photo database reports a
     * change.
     */
    protected Bitmap                                    m_photo;
    /**
     * Loaded on the first GetPhotoHighQuality; photo database change events do not refresh it.
     */
    protected Bitmap                                    m_photoHiRes;
    /**
     * Ensures presence registration happens once in AddObserver and removal happens once in
     * RemoveObserver or Release.
     */
    protected boolean                                   m_bListeningPresence           = false;
    protected SPidfLocation 							m_sLocation;
    /**
     * Defaults to 60 * 15 = 900 minutes until setTimezoneOffsetMin is called.
     */
    protected int 										m_nTimezoneOffsetM = 60 * 15;
    
    protected CContactBase(CContactId contactId)
    {
        m_contactId = contactId;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Calls Release so the listener registrations are dropped even if the owner never released
        // the contact.
        Release();
        super.finalize();
    }

    @Override
    public void Release()
    {
    	// Tells the contacts database this instance is released, then detaches from the photo
    	// database and, if registered, from presence.
    	CDatabaseContacts.ContactReleased(this);
    	CContactPhotoDatabase.Instance().RemoveListener(this);
        if (m_bListeningPresence)
        {
            CPresenceManager.Instance().RemoveListener(this);
            m_bListeningPresence = false;
        }
    }

    @Override
    public void AddObserver(IContact.IContactObserver observer)
    {
        if (m_listObserver == null)
            m_listObserver = new CObserverManager<IContact.IContactObserver>();

        m_listObserver.Add(observer);

        // Only the first observer triggers presence registration; later ones just join the list.
        if(!m_bListeningPresence)
        {
            m_bListeningPresence = true;
            CPresenceManager.Instance().AddListener(this);
        }
    }

    @Override
    public void RemoveObserver(IContact.IContactObserver observer)
    {
        if (m_listObserver != null)
            m_listObserver.Remove(observer);

        // Once no observers remain, the contact stops receiving presence events.
        if ((m_listObserver == null || m_listObserver.IsEmpty()) && m_bListeningPresence)
        {
            CPresenceManager.Instance().RemoveListener(this);
            m_bListeningPresence = false;
        }
    }

    @Override
    public CContactId GetId()
    {
        return m_contactId;
    }

    @Override
    public String GetDisplayAttribute(EAttributeType eAttribute)
    {
        return GetAttribute(eAttribute);
    }

    @Override
    public boolean CanEditAttributeViewType(EAttributeType eAttribute)
    {
        return false;
    }

    @Override
    public void SetAttribute(EAttributeType eAttribute, String strNewValue)
    {
    }

    @Override
    public int GetAttributeViewType(EAttributeType eAttribute)
    {
    	// The base type has no editable view types, and the matching setters ignore their input.
    	return CSFoneBuddy.EViewType.eVIEW_TYPE_NONE.swigValue();
    }

    @Override
    public void SetAttributeViewType(EAttributeType eAttribute, int nMergedViewType)
    {
    }


    @Override
    public Bitmap GetPhoto()
    {
        // Loads the photo once and registers for photo database changes at the same time, so
        // EventContactPhotoDatabaseChanged can refresh m_photo later.
        if (m_photo == null)
        {
            m_photo = GetPhotoFromDatabase();
            CContactPhotoDatabase.Instance().AddListener(this);
        }
        return m_photo;
    }

    @Override
    public Bitmap GetPhotoHighQuality()
    {
        if (m_photoHiRes == null)
            m_photoHiRes = CContactPhotoDatabase.Instance().GetPhotoHiQuality(m_contactId);
        return m_photoHiRes;
    }

    /**
     * Decides in three branches: joyn contact offline, joyn contact online (with or without
     * capability bits), or no joyn. The IM force setting then overrides the result for chat and
     * data collaboration.
     */
    @Override
    public boolean CanDoActivity(EContactActivities eActivity)
    {
        boolean bRes = false;
        // Is in joyn network?
        if (IsJoynSupported())
        {            	
        	// Stays 0 when the presence manager holds no capability record for this contact.
        	int nCapability = 0;
        	CContactCaps rcsCaps = CPresenceManager.Instance().GetJoynPresenceManager().GetCapabilities(m_contactId);
        	if( rcsCaps != null )
        	{
                nCapability = rcsCaps.m_nCapabilities;
            }

        	EPresenceState eState = CPresenceManager.Instance().GetJoynPresenceManager().GetPresenceState(m_contactId);
        	
            // For an offline contact, info, voice and invite are always allowed, while chat and
            // data collaboration still depend on capabilities or the IM force setting.
            if (eState == EPresenceState.eOFFLINE)
            {
                switch (eActivity)
                {
                    case eACTIVITY_INVITE:
                    case eACTIVITY_VOICE_CALL:
                    case eACTIVITY_INFO:
                        bRes = true;
                        break;
                    case eACTIVITY_CHAT:
                        bRes = CanChat();
                        break;
                    case eACTIVITY_DATA_COLLABORATION:
                        bRes = CanDataCollaboration();
                        break;
                    default:
                        bRes = false;
                        break;
                }
            }
            else // not offline
            {
                // Online but with no known capability bits, only info, voice and invite are
                // allowed; for example, video call stays false.
                if (nCapability == 0)
                {
                    switch (eActivity)
                    {
                        case eACTIVITY_INFO:
                        case eACTIVITY_VOICE_CALL:
                        case eACTIVITY_INVITE:
                            bRes = true;
                            break;
                        default:
                            break;
                    }
                }
                else
                {
                    // Each activity checks its own capability. Activities not listed here, such as
                    // invite, stay false.
                    switch (eActivity)
                    {
                        case eACTIVITY_INFO:
                            bRes = true;
                            break;
                        case eACTIVITY_VOICE_CALL:
                            bRes = CanCallVoice();
                            break;
                        case eACTIVITY_VIDEO_CALL:
                            bRes = CanCallVideo() || CanShareVideo();
                            break;
                        case eACTIVITY_CHAT:
                            bRes = CanChat();
                            break;
                        case eACTIVITY_DATA_COLLABORATION:
                            bRes = CanDataCollaboration();
                            break;
                        case eACTIVITY_FILE_SHARE:
                            bRes = CanShareImage();
                            break;
                        case eACTIVITY_GROUP_CHAT:
                            bRes = CanChat();
                            break;
                        
                    }
                }
            }
        }
        else // Not in joyn network
        {
            // Without joyn, the basic activities including video call are allowed; chat is allowed
            // only when forced below.
            switch (eActivity)
            {
                case eACTIVITY_INFO:
                case eACTIVITY_VOICE_CALL:
                case eACTIVITY_INVITE:
                case eACTIVITY_VIDEO_CALL:
                    bRes = true;
                    break;
                default:
                    break;
            }
        }

        // Enable chat and data collaboration if the settings force the IM capability.
        if (CSFoneClientManager.Instance().GetSettings().IsIMForceCapabilityOn())
        {
            switch (eActivity)
            {
                case eACTIVITY_CHAT:
                case eACTIVITY_DATA_COLLABORATION:
                    bRes = true;
                    break;
                default:
                    break;
            }
        }
        
        return bRes;
    }

    @Override
    public boolean CanCallVoice()
    {
        // A contact with at least one phone number can call even without the voice-call capability
        // bit.
        return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_CS_VOICE_CALL) || (GetPhoneNumbers().size() > 0);
    }

    @Override
    public boolean CanCallVideo()
    {
        return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_CS_VIDEO_CALL) || (GetPhoneNumbers().size() > 0);
    }

    @Override
    public boolean CanChat()
    {
        return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_IM_SESSION) || (CSFoneClientManager.Instance().GetSettings().IsIMForceCapabilityOn()); 
    }

    @Override
    public boolean CanShareVideo()
    {
    	return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_VIDEO_SHARE);
    }

    @Override
    public boolean CanShareImage()
    {
		// Either the file transfer bit or the image share bit is enough.
		return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_FILE_TRANSFER) || IsJoynCapsSupported(EServiceCapability.eCAPABILITY_IMAGE_SHARE);
    }

    @Override
    public boolean CanTransferFile()
    {
		return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_FILE_TRANSFER);
	}

    @Override
    public boolean CanGroupInfo()
    {
        return false;
    }

    @Override
    public boolean CanInviteByEmail()
    {
        boolean bInviteByEmail = false;
        // Requires the invite feature flag and a non-empty home or work email; since && binds
        // tighter than ||, either address alone is enough.
        if (CDefinesList.Instance().GetGuiInviteFriendsEnabled())
        {
            String strEmailHome = GetAttribute(EAttributeType.eURI_EMAIL_HOME);
            String strEmailWork = GetAttribute(EAttributeType.eURI_EMAIL_WORK);
            if (strEmailHome != null && strEmailHome.length() > 0 || strEmailWork != null && strEmailWork.length() > 0)
                bInviteByEmail = true;
        }
        return bInviteByEmail;
    }

    @Override
    public boolean CanInviteBySMS()
    {
        boolean bInviteBySMS = false;
        // Depends on the invite feature flag and on CanSendSMS.
        if (CDefinesList.Instance().GetGuiInviteFriendsEnabled())
            bInviteBySMS = CanSendSMS();
        return bInviteBySMS;
    }

    @Override
    public boolean CanInviteOnlineByEmail()
    {
        boolean bInviteByEmail = false;
        // Uses the same email test as CanInviteByEmail, gated instead by the come-online flag.
        if (CDefinesList.Instance().GetGuiComeOnLineEnabled())
        {
            String strEmailHome = GetAttribute(EAttributeType.eURI_EMAIL_HOME);
            String strEmailWork = GetAttribute(EAttributeType.eURI_EMAIL_WORK);
            if (strEmailHome != null && strEmailHome.length() > 0 || strEmailWork != null && strEmailWork.length() > 0)
                bInviteByEmail = true;
        }
        return bInviteByEmail;
    }

    @Override
    public boolean CanInviteOnlineBySMS()
    {
        boolean bInviteBySMS = false;
        if (CDefinesList.Instance().GetGuiComeOnLineEnabled())
            bInviteBySMS = CanSendSMS();
        return bInviteBySMS;
    }

    @Override
    public boolean CanDataCollaboration()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        // A null active account gives false even when chat is possible.
        return CanChat() && account != null && account.IsDataCollaborationSupported();
    }

    @Override
    public boolean IsJoyn()
    {
        // First we need to know if joyn is even supported in the account settings.
        if (IsJoynSupported())
        {
            // Any non-null joyn phone attribute counts, including an empty string.
            String strJoynNumber = GetAttribute(EAttributeType.ePHONE_JOYN);
            if (strJoynNumber != null)
                return true;
        }
        return false;
    }

    @Override
    public boolean IsBusinessSupported()
    {
        return IsJoynCapsSupported(EServiceCapability.eCAPABILITY_BUSINESS);
    }

    @Override
    public boolean IsPresenceSupported()
    {
        return IsJoynSupported();
    }

    @Override
    public boolean IsGroup()
    {
        return false;
    }

    @Override            
    public boolean IsOnline()
    {
    	return false;
    }

    /**
     * Returns eUNKNOWN whenever joyn is unsupported, without asking the presence manager.
     */
    @Override
    public EPresenceState GetPresenceState()
    {
        // Joyn Presence?
        return IsJoynSupported() ? CPresenceManager.Instance().GetJoynPresenceManager().GetPresenceState(m_contactId) : EPresenceState.eUNKNOWN;
    }

    @Override
    public Bitmap GetPresenceStateImage() 
    {
    	return null; 
    }

    @Override
    public boolean IsTyping()
    {
        // Reads the typing flag that CActivityContact updates through the presence manager.
        return CPresenceManager.Instance().GetIsTypingState(m_contactId);
    }

    @Override
    public boolean IsJoynSupported()
    {
        // Returning false here keeps the base class's joyn-dependent checks off: capability
        // bitmasks read as 0 and presence reads as unknown.
        return false;
    }

    @Override
    public boolean CanBeImported()
    {
        return false;
    }

    @Override
    public boolean RefreshCapabilities()
    {
    	// A regular refresh is neither periodic nor presence based, so with the base
    	// IsJoynSupported it sends nothing.
    	return RefreshTheCapabilities(false, false); 	
    }

    @Override
    public boolean RefreshCapabilitiesForDiscovery()
    {
        return RefreshTheCapabilities(true, false);
    }

	@Override
	public void setLocation(SPidfLocation slocation){
		m_sLocation = slocation;
	}

	@Override
	public SPidfLocation getLocation() {
		return m_sLocation;
	}
	
	@Override
	public void setTimezoneOffsetMin(int nTimezoneOffsetMin) {
		m_nTimezoneOffsetM = nTimezoneOffsetMin;		
	}	

	@Override
	public int getTimezoneOffsetMin() {
		return m_nTimezoneOffsetM;
	}
	
	@Override
    public String GetDisplayMainPhoneNumber()
    {
        // Cleans the main phone number through the UI helper before display.
        return CSFoneUiHelper.GetCleanPhoneNumber(GetMainPhoneNumber(), false, true).CStr();
    }

    @Override
    public void EventContactPhotoDatabaseChanged()
    {
        Bitmap newPhoto = GetPhotoFromDatabase();
        
        // Compares references, so a reload that returns the same Bitmap object notifies no one.
        if(newPhoto != m_photo)
        {
            m_photo = newPhoto;
            
            NotifyPhotoChanged();
        }
    }

    @Override
    public void EvActiveBuddyChanged()
    {
    }

    @Override
    public void EvContactPresenceStateChanged(CContactId contactId)
    {
    	// The presence manager reports changes for every contact, so only events for this id are
    	// forwarded.
    	if (m_contactId.equals(contactId))
        {
            NotifyPresenceStateChanged();
        }
        
    }

    @Override
    public void EvContactCapabilitiesChanged(CContactId contactId)
    {
        if (m_contactId.equals(contactId))
        {
            NotifyCapabilitiesChanged();
        }
    }

    @Override
    public void EvContactIsTypingStatusChanged(CContactId contactId)
    {
        if (m_contactId.equals(contactId))
            NotifyIsTypingStatusChanged();
    }
    
    
    
    
    /**
     * Every Notify method skips null observer entries and does nothing before the first observer
     * is added.
     */
    protected void NotifyAttributeChanged(EAttributeType eAttribute)
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvAttributeChanged(this, eAttribute);
            }
        }
    }
    
    protected void NotifyPresenceStateChanged()
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvPresenceStateChanged(this);
            }
        }
    }

    protected void NotifyCapabilitiesChanged()
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvCapabilitiesChanged(this);
            }
        }
    }

    protected void NotifyPhotoChanged()
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvPhotoChanged(this);
            }
        }
    }

    protected void NotifyIsTypingStatusChanged()
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvIsTypingStatusChanged(this);
            }
        }
    }


    protected void NotifyDeleted()
    {
        if (m_listObserver != null)
        {
            for (IContact.IContactObserver observer : m_listObserver)
            {
                if (observer != null)
                    observer.EvDeleted(this);
            }
        }
    }


    // Protected functions
    protected boolean IsJoynCapsSupported(EServiceCapability eCapability)
    {
    	// Requires every bit of the capability value to be set. Example: with a mask of 0b0110,
    	// capability 0b0100 gives 0b0100 and so true, while 0b1000 gives 0 and so false.
    	int nCapsBitmask = 0;
    	if ( IsJoynSupported() )
    	{
	    	CContactCaps rcsCaps = CPresenceManager.Instance().GetJoynPresenceManager().GetCapabilities(m_contactId);
	    	if( rcsCaps != null )
	    		nCapsBitmask = rcsCaps.m_nCapabilities;
    	}
    	int nCap = eCapability.swigValue();
        return (nCapsBitmask & nCap) == nCap;
    }

    protected int GetInstigatorIdForDiscovery(boolean bPeriodicDiscovery, boolean bUsePresence)
    {
        // The base instigator id is 0.
        return 0;
    }

    protected boolean RefreshTheCapabilities(boolean bPeriodicDiscovery, boolean bUsePresence)
    {
        boolean bDiscoverSend = false;

        // With neither joyn nor presence, the method returns false without building a list.
        if (IsJoynSupported() || bUsePresence)
        {
        	CVectorCString vecPhoneNumbers = BuildPhoneListForCapabilitiesDiscover();
            
            if (vecPhoneNumbers != null)
            {
            	// In presence mode, numbers already known in the network contacts database are
            	// dropped.
            	if (bUsePresence && vecPhoneNumbers.GetSize() > 0)
            	{
            		long nSize = vecPhoneNumbers.GetSize();
	            	for (long nIndex = 0; nIndex < nSize; ++nIndex)
	            	{
	            		String strPhoneNumber = vecPhoneNumbers.GetAt(nIndex).CStr();
	            		
	            		// Skip numbers already known in the network contacts
	            		ArrayList<CDatabaseContacts.CEntry> lstEntryNetwork = CDatabaseNetworkContacts.Instance().LookUpList(strPhoneNumber);
	    			    if (lstEntryNetwork != null && lstEntryNetwork.size() > 0)
	    			    {
	            		
	            			// Erasing shifts the later items down, so the index and size are
	            			// lowered to recheck the same slot. Example: with size 3, erasing at 1
	            			// leaves size 2, and the next check is index 1 again.
	            			vecPhoneNumbers.Erase(nIndex);
	            			--nIndex;
	            			--nSize;
	    			    }
	            	}
	            		
            	}
            	            	
            	// The request is sent, and true returned, only if at least one number remains.
            	if (vecPhoneNumbers.GetSize() > 0)
                {
                	int opqInstigatorId = GetInstigatorIdForDiscovery(bPeriodicDiscovery, bUsePresence);
                	// bUsePresence is passed for two separate flags of the native call.
                	CSFoneClientManager.Instance().DiscoverRcsCapsForContactNumberA(GetId().GetEngineContactId(), vecPhoneNumbers, bPeriodicDiscovery, bUsePresence, bUsePresence, opqInstigatorId);

                	// The native side keeps the vector, so the Java proxy gives up ownership and
                	// will not free it.
                	vecPhoneNumbers.swigReleaseOwnership();
                    bDiscoverSend = true;
            	}
            }            
        }
        return bDiscoverSend;
   }

    protected CVectorCString BuildPhoneListForCapabilitiesDiscover()
    {
        // The base returns null, so RefreshTheCapabilities sends nothing unless a subclass
        // supplies numbers.
        return null;
    }


    protected boolean CanLoadPhotoAsync()
    {
        // Photos load asynchronously by default; subclasses can return false to load them
        // synchronously.
        return true;
    }

    // private functions

    private boolean CanSendSMS()
    {
        boolean bSendSMS = false;
        // SMS needs all three: a non-empty mobile attribute, the telephony system feature, and a
        // SIM in the ready state.
        TelephonyManager telMgr = (TelephonyManager) CSysMgr.Instance().GetAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String strMobile = GetAttribute(EAttributeType.ePHONE_MOBILE);
        if (strMobile != null && strMobile.length() > 0 && 
            CAppSfone.Instance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
            telMgr.getSimState() == TelephonyManager.SIM_STATE_READY)
        {
            bSendSMS = true;
        }
        return bSendSMS;
    }

    private Bitmap GetPhotoFromDatabase()
    {
        Bitmap photo;
        if (CanLoadPhotoAsync())
            photo = CContactPhotoDatabase.Instance().GetPhotoAsync(m_contactId);
        else
            photo = CContactPhotoDatabase.Instance().GetPhoto(m_contactId);
        
        return photo;
    }

}
