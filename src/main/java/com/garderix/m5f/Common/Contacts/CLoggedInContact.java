package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CBlob;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorEBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Contact for the logged-in account. Besides the buddy attributes, it keeps its own presence,
 * moods and occupation, and publishes changes through CSFoneClientManager.
 */
public class CLoggedInContact extends CContactBase{
	
	private boolean				m_bWaitingConfirmation;
	private	String				m_strPrivateMood;
	private	String				m_strPublicMood;
	private	EPresenceState		m_ePresenceState;
	private EPresenceState		m_ePreviousPresenceState;
	private CSFoneBuddy			m_buddy;
	private EBuddyOccupation	m_eBuddyOccupation;
	private boolean				m_bWaitingPrivateMoodConfirmation;
	private boolean				m_bWaitingPublicMoodConfirmation;
	
	/** The call activity observer. */
	private CCallActivityObserver			m_callActivityObserver = new CCallActivityObserver(){
		@Override
		public void EvDeleteActivity(CActivity pActivity) {
			
			CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
			// Restore only when the last call has ended and a state was saved by EvNewActivity.
			// Without a saved state, the current presence is left untouched.
			if (m_ePreviousPresenceState != null && settings.GetInCallMode() == CSFoneSettings.EInCallMode.eINCALL_MODE_BUSY && CActivityList.Instance().GetCallCount() == 0) {
				
				PublishPresenceState(m_ePreviousPresenceState);
				// Cleared so that a later call end cannot restore the same state twice.
				m_ePreviousPresenceState = null;
			}
		}
		
		@Override
		public void EvNewActivity(CActivity pActivity) {
			CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
			
			// Only the first call (count == 1) switches to do-not-disturb. A second concurrent
			// call would otherwise save eDO_NOT_DISTURB as the state to restore.
			if (CActivityList.Instance().GetCallCount() == 1 && settings.GetInCallMode() == CSFoneSettings.EInCallMode.eINCALL_MODE_BUSY) {
				// Keep the current state in a local first, because PublishPresenceState overwrites
				// m_ePresenceState with eDO_NOT_DISTURB.
				EPresenceState ePreviousPresenceState = m_ePresenceState;
				PublishPresenceState(EPresenceState.eDO_NOT_DISTURB);
				m_ePreviousPresenceState = ePreviousPresenceState;
			}
			
		}
	};
	
	public CSFoneBuddy GetBuddy() {

        return this.m_buddy;
    }
	
	
	public boolean IsJoyn() {
		
		return false;
	}
	
	
	/**
	 * Creates a new contact from the logged in account.
	 * @param	contactId	The contact id.
	 */
	public CLoggedInContact(CContactId contactId) {
		
		super(contactId);
		m_bWaitingConfirmation = false;
		m_bWaitingPrivateMoodConfirmation = false;
		m_bWaitingPublicMoodConfirmation = false;
		m_ePresenceState = EPresenceState.eUNKNOWN;
		m_ePreviousPresenceState = null;
		m_buddy = null;
		m_eBuddyOccupation = null;
		m_strPrivateMood = null;
		m_strPublicMood = null;
		// The observer starts listening as soon as the contact exists, so in-call presence
		// switching covers every call made after construction.
		m_callActivityObserver.Start();
	}
	
	public String GetAttribute(EAttributeType eAttribute) {
		return CNetworkContactBase.GetAttributeHelper(m_buddy, eAttribute, false);
	}
	
	public String GetDisplayAttribute(EAttributeType eAttribute) {
		return CNetworkContactBase.GetAttributeHelper(m_buddy, eAttribute, true);
	}
	
	
	@Override
	public boolean CanEditAttributeViewType(EAttributeType eAttribute) {
		
		return eAttribute != null && CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsPccViewTypeEnabled();
	}
	
	
	@Override
	public int GetAttributeViewType(EAttributeType eAttribute) {
		// Result is eVIEW_TYPE_NONE's value when view types are disabled, the attribute has no
		// buddy mapping, or no buddy is set yet.
		int nMergedViewType;
		CSFoneBuddy.EAttributeType eBuddyAttribute;
		
		nMergedViewType = CSFoneBuddy.EViewType.eVIEW_TYPE_NONE.swigValue();
		eBuddyAttribute = null;
		if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsPccViewTypeEnabled()) {
			eBuddyAttribute = CNetworkContactBase.ConvertToBuddyAttribute(eAttribute);
		}
		
		if (eBuddyAttribute != null && m_buddy != null) {
			nMergedViewType = m_buddy.GetAttributeViewType(eBuddyAttribute);
		}
		
		return nMergedViewType;
	}
	
	
	@Override
	public void SetAttributeViewType(EAttributeType eAttribute, int nMergedViewType) {
		CSFoneBuddy.EAttributeType eBuddyAttribute;
		
		eBuddyAttribute = null;
		if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsPccViewTypeEnabled()) {
			eBuddyAttribute = CNetworkContactBase.ConvertToBuddyAttribute(eAttribute);
		}
		
		// The change is dropped silently under the same conditions as GetAttributeViewType
		// returning none.
		if (eBuddyAttribute != null && m_buddy != null) {
			m_buddy.SetAttributeViewType(eBuddyAttribute, nMergedViewType);
		}
	}

	
	@Override
	public String GetMainPhoneNumber() {
		String strNumber = null;
		
		// Returns null until PrivateSetBuddy has been called.
		if (m_buddy == null) {
			
			CTrace.L2(this, "GetMainPhoneNumber-buddy is null!");
		}
		else {
			
			strNumber = m_buddy.GetNameAddr().CStr();
		}
		
		return strNumber;
	}

	
	@Override
	public ArrayList<CAttribute> GetPhoneNumbers() {
		// This order is the order of the returned list. Empty values are skipped, and a missing
		// display value falls back to the raw number.
		EAttributeType	aePhoneAtt[] = {	EAttributeType.ePHONE_SPHERE, 
											EAttributeType.ePHONE_HOME, 
											EAttributeType.ePHONE_WORK, 
											EAttributeType.ePHONE_MOBILE, 
											EAttributeType.ePHONE_FAX,
											EAttributeType.ePHONE_OTHER};
								
		ArrayList<CAttribute> listAttributes = new ArrayList<CAttribute>();
		
		for (EAttributeType eAtt : aePhoneAtt) {

			String strPhone = GetAttribute(eAtt);
			
			if (strPhone != null && strPhone.length() > 0) {

				CAttribute att = new CAttribute();
				att.m_eType = eAtt;
				att.m_strValue = strPhone;
				att.m_strDisplayValue = GetDisplayAttribute(eAtt);
				if (att.m_strDisplayValue == null) {
					att.m_strDisplayValue = strPhone;
				}
				listAttributes.add(att);
			}
		}

		//List can be empty if no phone number is available
		if (listAttributes.size() == 0) {
			CTrace.L4(this, "GetPhoneNumbers-No phone number availables!");
		}
		return listAttributes;
	}
	
	public boolean IsWaitingConfirmation() {
		return m_bWaitingConfirmation;
	}
	
	public String GetPublicMood() {
		return m_strPublicMood;
	}
	
	
	public String GetPrivateMood() {
		return m_strPrivateMood;
	}
	
	public EPresenceState GetPresenceState() {
		
		return m_ePresenceState;
	}
	
	@Override
	protected boolean CanLoadPhotoAsync() {
		
		// The photo of the logged-in contact is always loaded synchronously.
		return false;
	}
	
	
	/**
	 * Resets the contact presence state
	 */
	public void Reset() {
		
		// Clearing the saved state cancels any pending restore when the call ends. The null
		// occupation makes the next SetBuddyOccupation always publish and notify.
		m_ePreviousPresenceState = null;
		m_eBuddyOccupation = null;
	}


	/**
	 * Updates the presence state. Should be called when the presence state is updated by an event.
	 * @param eState Contains the new presence state.
	 * @param bWaitingConfirmation Indicates if the confirmation is pending.
	 */
	public void UpdatePresenceState(EPresenceState eState, boolean bWaitingConfirmation) {
		
		CTrace.Entry(this, "UpdatePresenceState", eState, bWaitingConfirmation);
		m_ePresenceState = eState;
		m_bWaitingConfirmation = bWaitingConfirmation;
		
		NotifyPresenceStateChanged();
	}


	/**
	 * Publishes a new presence state. Should be called when a new presence state needs to be published.
	 * @param eState Contains the new presence state.
	 */
	public void PublishPresenceState(EPresenceState eState) {
		
		CTrace.Entry(this, "PublishPresenceState", eState);
		m_ePresenceState = eState;
		CSFoneClientManager.Instance().PublishPresenceStateA(eState);
		NotifyPresenceStateChanged();
    }

	/**
	 * Notifies the listeners that the presence state changed.
	 */
	public void NotifyPresenceStateChanged() {
		
		super.NotifyPresenceStateChanged();
	}
	
	
	/**
	 * Sets the buddy occupation and publishes the new state.
	 * @param eState Contains the new buddy presence occupation 
	 */
	public void SetBuddyOccupation(EBuddyOccupation eState) {

		SetBuddyOccupation(eState, true);
	}

	
	/**
	 * Sets the buddy occupation. Notify the listeners if the value changed. Publishes the state if bDoPublish is true.
	 * @param eOccupation Contains the new buddy presence occupation
	 * @param bDoPublish Indicates if the new state needs to be published
	 */
	public void SetBuddyOccupation(EBuddyOccupation eOccupation, boolean bDoPublish) {

		// A stored null always counts as a change. Setting null while it is already null still
		// publishes an empty occupation list and notifies.
		if (m_eBuddyOccupation == null || m_eBuddyOccupation != eOccupation) {

			m_eBuddyOccupation = eOccupation;
			if (bDoPublish) {

				CVectorEBuddyOccupation vecBuddyOccupation = new CVectorEBuddyOccupation();
				
				// null must not be registered
				if (eOccupation != null) {
					
					vecBuddyOccupation.Append(eOccupation);
				}
				// A null occupation publishes an empty vector, so no occupation is active.
				CSFoneClientManager.Instance().PublishActiveBuddyOccupationsA(vecBuddyOccupation);
			}
			NotifyPresenceStateChanged();
		}
	}

	
	/**
	 * Returns the contact occupation.
	 * @return	The contact occupation.
	 */
	public EBuddyOccupation GetBuddyOccupation() {
		
		return m_eBuddyOccupation;
	}

	
	/**
	 * @brief Sets the new avatar image and publishes it as the profile picture
	 * @param avatar The new avatar image 
	 */
	public boolean SetNewAvatar(Bitmap avatar) {
		
		boolean						bValid;
		ByteArrayOutputStream		buffer;
		
		bValid = false;
		
		try {
			
			if (avatar != null) {

				buffer = new ByteArrayOutputStream();
				// JPEG at quality 90. If compression fails, nothing is published, the photo
				// database is not updated, and false is returned.
				if (!avatar.compress(Bitmap.CompressFormat.JPEG, 90, buffer)) {
					
					buffer = null;
				}
			}
			else {
				
				// A null avatar publishes an empty (zero-length) picture and stores a null photo.
				buffer = new ByteArrayOutputStream();
			}
					
			if (buffer != null) {

				byte[] data = buffer.toByteArray();
				CBlob blob = new CBlob(data, data.length, data.length);
				// The native side takes ownership of the blob, so the Java proxy must not free it
				// when collected.
				blob.swigReleaseOwnership();
				CSFoneClientManager.Instance().SetActiveBuddyProfilePictureA(blob);
				// True is returned once the picture is published, even if storing the photo
				// locally then throws.
				bValid = true;
				CContactPhotoDatabase.Instance().SetPhoto(m_contactId, avatar);
			}
		}
		catch(Exception e) {
			
			CTrace.Exception(this, "SetNewAvatar", e);
		}
		return(bValid);
	}


	public void SetAttribute(EAttributeType eAttribute, String strNewValue) {
		
		SetAttribute(eAttribute, strNewValue, true);
	}
	
	
	/**
	 * Sets the specified attribute new value.
	 * @param	eAttribute	Attribute to change.
	 * @param	strNewValue	New value.
	 * @param	bNotify	Indicates if listener must be notified.
	 */
	public void SetAttribute(EAttributeType eAttribute, String strNewValue, boolean bNotify) {
		
		CSFoneBuddy.EAttributeType	eBuddyAttribute;
		CString						pStrNewValue;
		
		CTrace.Entry(this, "SetAttribute", eAttribute, strNewValue);
		if (eAttribute != null) {
			
			eBuddyAttribute = CNetworkContactBase.ConvertToBuddyAttribute(eAttribute);
			if (eBuddyAttribute != null) {
				
				// m_buddy must already be set by PrivateSetBuddy. Attributes that map to a buddy
				// attribute are written straight to it.
				m_buddy.SetAttribute(eBuddyAttribute, new CString(strNewValue));
			}
			else {
				
				pStrNewValue = new CString(strNewValue);
				switch(eAttribute) {
				
					case eNAME_FIRST:
						m_buddy.SetFirstName(pStrNewValue);
						break;
					
					case eNAME_LAST:
						m_buddy.SetLastName(pStrNewValue);
						break;
						
					case eOTHER_MOOD:
						m_buddy.SetMood(new CString(strNewValue));
						break;
						
					case eOTHER_PRIVATE_MOOD:
						
						// The private mood is published only when a mood is already known (set by
						// UpdateMoods) and the new text differs.
						if (m_strPrivateMood != null && m_strPrivateMood.compareTo(strNewValue) != 0) {
							
							m_strPrivateMood = strNewValue;
							CSFoneClientManager.Instance().PublishPresencePrivateMessageA(new CString(m_strPrivateMood));
						}
						break;
					
					case eOTHER_PUBLIC_MOOD:
						
						// Same rule as the private mood: nothing is published until UpdateMoods
						// has set a public mood.
						if (m_strPublicMood != null && m_strPublicMood.compareTo(strNewValue) != 0) {
							
							m_strPublicMood = strNewValue;
							CSFoneClientManager.Instance().PublishPresencePublicMessageA(new CString(m_strPublicMood));
						}
						break;
						
					default:
						break;
				}
			}
			
			if (bNotify) {
				
				// The server receives a copy of the buddy. With bNotify false, neither the push
				// nor the listener notification happens here.
				CSFoneClientManager.Instance().UpdateActiveBuddyA(0, m_buddy.Copy());
				NotifyAttributeChanged(eAttribute);
			}
		}
	}


	/**
	 * Sets the specified attribute new value.
	 * @param	mapValues	Map of attributes to update.
	 */
	public void SetAttributes(Map<EAttributeType, String> mapValues) {

		CTrace.Entry(this, "SetAttributes");
		if (mapValues != null) {
			
			for(EAttributeType eAttribute : mapValues.keySet()) {
				
				// bNotify is false so the whole batch is pushed once below instead of once per
				// attribute.
				SetAttribute(eAttribute, mapValues.get(eAttribute), false);
			}
			
			// Push the changes in the PCC
			CSFoneClientManager.Instance().UpdateActiveBuddyA(0, m_buddy.Copy());
			
			// Notify the listeners.
			for(EAttributeType eAttribute : mapValues.keySet()) {
				
				NotifyAttributeChanged(eAttribute);				
			}
		}
	}

	
	/**
	 * Sets the contact buddy
	 * @param buddy Contains the logged in contact buddy
	 */
	public void PrivateSetBuddy(CSFoneBuddy buddy) {
		
		CTrace.Entry(this, "PrivateSetBuddy", buddy);
		// Replacing the buddy drops the cached photo, so the next GetPhoto reloads it.
		m_buddy = buddy;
		m_photo = null;
		
		// Force a photo refresh
		CContactPhotoDatabase.Instance().EvContactChanged(m_contactId);
		NotifyPhotoChanged();

		// null is passed because the whole buddy changed, not a single attribute.
		NotifyAttributeChanged(null);
	}


	/**
	 * 
	 * @return True is waiting for mood confirmation, False otherwise
	 */
	public boolean IsWaitingPrivateMoodConfirmation() {
		
		return m_bWaitingPrivateMoodConfirmation;
	}
	
	
	/**
	 * 
	 * @return True is waiting for mood confirmation, False otherwise
	 */
	public boolean IsWaitingPublicMoodConfirmation() {
		
		return m_bWaitingPublicMoodConfirmation;
	}
	
	
	/**
	 * Updates logged in contact moods
	 * @param rstrPublicMessage Contains the public message
	 * @param rstrPrivateMessage Contains the private message
	 * @param bPublicWaitingConfirmation Indicates that we are waiting for the server to confirm the public message
	 * @param bPrivateWaitingConfirmation Indicates that we are waiting for the server to confirm the private message
	 */
	public void UpdateMoods(CString rstrPublicMessage, CString rstrPrivateMessage, boolean bPublicWaitingConfirmation, boolean bPrivateWaitingConfirmation) {
		
		CTrace.Entry(this, "UpdateMoods", rstrPublicMessage, rstrPrivateMessage, bPublicWaitingConfirmation, bPrivateWaitingConfirmation);
		
		// Both messages must be non-null. Confirmation flags are stored as given and only read
		// back by the IsWaiting*MoodConfirmation getters.
		m_strPrivateMood = rstrPrivateMessage.CStr();
		m_strPublicMood = rstrPublicMessage.CStr();
		m_bWaitingPrivateMoodConfirmation = bPrivateWaitingConfirmation;
		m_bWaitingPublicMoodConfirmation = bPublicWaitingConfirmation;
		
		NotifyPresenceStateChanged();
	}
	
	
	public boolean IsDefaultAvatarUsed() {
		// Reference comparison: true only when GetPhoto returns the same instance as the default
		// photo.
		return GetPhoto() == CContactPhotoDatabase.Instance().GetDefaultPhoto();
	}
}
