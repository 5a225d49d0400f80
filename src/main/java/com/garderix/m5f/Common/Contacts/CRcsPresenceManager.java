/*
 * Keeps in-memory RCS presence data per contact id (presence state, first reported occupation,
 * location with timezone offset, and capabilities), filled by the Update and Handle calls and read
 * back through the getters. The presence, occupation and location updates tell the registered
 * presence listeners about the contact. Capability results that arrive through presence go to a
 * separate set of discovery listeners, tagged with an instigator id from GenerateNextInstigatorId.
 * Authorization and list-management results are written to the network contacts database, not to
 * the maps. Static helpers turn a state into a localized label or a bitmap and read the presence
 * settings.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts.EAuthorizationState;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager.ESignalID;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.CVectorEBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.CVectorPtrSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorSPersonDevicePresence;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EPresenceBuddyType;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SContactId;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Library.Swig.SRcsContactCaps;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CRcsPresenceManager
{
	//
	// Interfaces
	//
	public interface IRcsPresenceManagerListener
	{
		void EvRcsContactCapabilitiesChanged(CContactId contactId);

		void EvRcsContactPresenceStateChanged(CContactId contactId);
	}

	/**
	 * Reserved instigator ids. A result tagged -1 also adds a buddy from its phone number before
	 * listeners hear of it, and GenerateNextInstigatorId steps over both -1 and 0.
	 */
	public static final int INSTIGATOR_ID_NATIVE_DISCOVERY  = -1;
	public static final int INSTIGATOR_ID_IGNORE_FEEDBACK   = 0;

	/**
	 * Value that the next GenerateNextInstigatorId call returns. It starts at 1 and is moved off
	 * the reserved ids each time it advances.
	 */
	protected static int ms_nNextInstigatorId = 1;

	public interface IPresenceCapabilitiesListener
	{
		void EvPresenceCapabilitiesDiscoveryUsingPresenceCompleted(SRcsContactCaps stCaps, long opqInstigatorId);
	}

	/**
	 * A contact with no entry in these maps has had no update yet. The getters turn that into
	 * eTERMINATED, 0 or null.
	 */
	private Map<CContactId, EPresenceState> m_mapContactPresence = new HashMap<CContactId, EPresenceState>();
	private Map<CContactId, EBuddyOccupation> m_mapContactOccupation = new HashMap<CContactId, EBuddyOccupation>();
	private Map<CContactId, SPidfLocation> m_mapContactLocation = new HashMap<CContactId, SPidfLocation>();
	private Map<CContactId, Integer> m_mapContactTimezoneOffset = new HashMap<CContactId, Integer>();
	private Map<CContactId, CContactCaps> m_mapContactRcsCaps = new HashMap<CContactId, CContactCaps>();
	/**
	 * Listeners for per-contact changes. Discovery results use the separate set below.
	 */
	private CObserverManager<IRcsPresenceManagerListener> m_presenceObservers = new CObserverManager<IRcsPresenceManagerListener>();
	private CObserverManager<IPresenceCapabilitiesListener> m_discoveryObservers = new CObserverManager<IPresenceCapabilitiesListener>();

	public void AddListener(IRcsPresenceManagerListener listener)
	{
		m_presenceObservers.Add(listener);
	}

	public void RemoveListener(IRcsPresenceManagerListener listener)
	{
		m_presenceObservers.Remove(listener);
	}

	public void AddPresenceCapabilitiesListener(IPresenceCapabilitiesListener listener)
	{
		m_discoveryObservers.Add(listener);
	}

	public void RemovePresenceCapabilitiesListener(IPresenceCapabilitiesListener listener)
	{
		m_discoveryObservers.Remove(listener);
	}

	/**
	 * Returns the current counter and then advances it. The loop skips the reserved values, so
	 * after an int wrap with the counter at -2, the call returns -2 and the counter moves -1 → 0 →
	 * 1 within one pass, making 1 the next id returned.
	 */
	public static int GenerateNextInstigatorId()
	{
		int nCurrentId = ms_nNextInstigatorId;
		ms_nNextInstigatorId++;

		boolean bNextIdNeedToBeCheck = true;
		while(bNextIdNeedToBeCheck)
		{
			bNextIdNeedToBeCheck = false;

			if( ms_nNextInstigatorId == INSTIGATOR_ID_NATIVE_DISCOVERY )
			{
				ms_nNextInstigatorId++;
				bNextIdNeedToBeCheck = true;
			}

			if( ms_nNextInstigatorId == INSTIGATOR_ID_IGNORE_FEEDBACK )
			{
				ms_nNextInstigatorId++;
				bNextIdNeedToBeCheck = true;
			}
		}

		return nCurrentId;
	}

	/**
	 * Sends a one-number discovery request with an empty SContactId. Afterwards the Java proxy
	 * gives up ownership of the native vector, so the proxy will not free it.
	 */
	public static void DiscoverPresenceCapabilitiesForNumberWithInstigatorId(String strNumber, int opqInstigatorId)
	{
		CVectorCString vecPhoneNumbers = new CVectorCString();
		vecPhoneNumbers.Append(new CString(strNumber));
		CSFoneClientManager.Instance().DiscoverRcsCapsForContactNumberA(new SContactId(), vecPhoneNumbers, false, true, false, opqInstigatorId);
		vecPhoneNumbers.swigReleaseOwnership();
	}

	/**
	 * When the id is the logged-in contact, the logged-in contact object is told first, and the
	 * listeners after it.
	 */
	public void UpdatePresenceState(CContactId contactId, EPresenceState eState)
	{
		CTrace.Entry(this, "UpdatePresenceState", contactId, eState);

		m_mapContactPresence.put(contactId, eState);

		// Notify logged in contact of presence state change
		if (CPresenceManager.IsLogginContactId(contactId))
		{
			CPresenceManager.Instance().GetLoggedInContact().NotifyPresenceStateChanged();
		}

		NotifyPresenceStateChanged(contactId);
	}

	/**
	 * Only the first occupation is kept. An empty vector stores null, which GetPresenceImage
	 * treats as no occupation.
	 */
	public void UpdateOccupationsState(CContactId contactId, CVectorEBuddyOccupation eVecOccupation)
	{
		EBuddyOccupation occupation = null;
		if (eVecOccupation.GetSize() > 0)
		{
			occupation = eVecOccupation.GetAt(0);
		}

		m_mapContactOccupation.put(contactId, occupation);

		NotifyPresenceStateChanged(contactId);
	}

	/**
	 * Location and offset are stored together, so both always come from the same update.
	 */
	public void UpdateLocation(CContactId contactId, SPidfLocation buddyLocation, int nTimezoneOffsetMin)
	{
		m_mapContactLocation.put(contactId, buddyLocation);
		m_mapContactTimezoneOffset.put(contactId, nTimezoneOffsetMin);

		NotifyPresenceStateChanged(contactId);
	}

	public void UpdateDevicePresence(CContactId contactId, CVectorSPersonDevicePresence pvecstDevicePresence,
	                                 EPresenceBuddyType eBuddyType)
	{
		// Device presence is ignored
	}

	/**
	 * The buddy type picks the database used to resolve the contact id. Any other type leaves the
	 * id null, and nothing is stored or notified. Here the phone number is preferred over the
	 * username, and the new caps replace any stored for the contact.
	 */
	public void HandleBuddyCapsUpdated(CSFoneBuddyId buddyId, int nCaps, EPresenceBuddyType eBuddyType)
	{
		CTrace.Entry(this, "HandleBuddyCapsUpdated", buddyId, nCaps);

		CContactId contactId = null;

		if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_NAB)
		{
			contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
		}
		else if (eBuddyType == EPresenceBuddyType.ePRESENCE_BUDDY_TYPE_VOLATILE)
		{
			contactId = CDatabaseVolatileNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
		}

		if (contactId != null)
		{
			String strNumber = null;
			if (buddyId.GetPhoneNumber() != null)
			{
				strNumber = buddyId.GetPhoneNumber().CStr();
			}
			else if (buddyId.GetUsername() != null)
			{
				strNumber = buddyId.GetUsername().CStr();
			}

			if (strNumber != null)
			{
				CTrace.L4(this, "HandleBuddyCapsUpdated()-Received Number=" + strNumber + " Caps=" + nCaps);
				m_mapContactRcsCaps.put(contactId, new CContactCaps(nCaps, strNumber));

				NotifyCapabilitiesChanged(contactId);
			}
			else
			{
				CTrace.L2(this, "HandleBuddyCapsUpdated-Buddy has no phone nor username.");
			}
		}
	}

	/**
	 * Null caps are dropped without notifying anyone.
	 */
	public void HandleCapsUpdatedUsingPresence(SRcsContactCaps stRcsCaps, long opqInstigatorId)
	{
		if (stRcsCaps != null)
		{
			if( opqInstigatorId == INSTIGATOR_ID_NATIVE_DISCOVERY )
			{
				CSFoneUiHelper.AddBuddyFromPhoneNumber(stRcsCaps.getPhoneNumber().toString());
			}

			NotifyPresenceCapabilitiesCompleted(stRcsCaps, opqInstigatorId);
		}
	}

	/**
	 * The username is preferred over the phone number here, the reverse of HandleBuddyCapsUpdated.
	 * A buddy is inserted as pending only when no pending contact with that number exists, so
	 * repeated requests do not create duplicates.
	 */
	public void HandleAuthorizationRequired(CVectorPtrSFoneBuddyId vectorBuddyId)
	{
		for (long nIndex = 0; nIndex < vectorBuddyId.GetSize(); ++nIndex)
		{
			String strPhoneNumber = null;
			CSFoneBuddyId buddyId = vectorBuddyId.GetAt(nIndex);
			if (buddyId != null && buddyId.GetUsername() != null)
			{
				strPhoneNumber = buddyId.GetUsername().CStr();
			}
			else if (buddyId != null && buddyId.GetPhoneNumber() != null)
			{
				strPhoneNumber = buddyId.GetPhoneNumber().CStr();
			}

			if (strPhoneNumber != null)
			{
				CContactCursorWrapper cursor = CDatabaseNetworkContacts
						.Instance()
						.QueryContacts(strPhoneNumber,
								EAuthorizationState.eAUTH_PENDING);
				if (cursor.getCount() == 0)
				{
					CDatabaseNetworkContacts.Instance().InsertBuddyA(vectorBuddyId.GetAt(nIndex), EAuthorizationState.eAUTH_PENDING);
				}
				// Closed whether or not an insert happened.
				cursor.close();
			}
			else
			{
				CTrace.L2(this, "HandleAuthorizationRequired-No phone number");
			}
		}
	}

	/**
	 * The contact id is looked up before branching. Adding to the whitelist marks the buddy
	 * whitelisted, adding to the blacklist removes it by buddy id even without a contact id, and
	 * removal from either list returns it to pending.
	 */
	public void HandleListManagementResult(ESignalID eMsg, CSFoneBuddyId buddyId)
	{
		CContactId contactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
		if (eMsg == ESignalID.eADD_TO_WHITE_LIST_RESULT && contactId != null)
		{
			CDatabaseNetworkContacts.Instance().UpdateBuddyA(CDatabaseNetworkContacts.Instance().GetBuddyFromContactId(contactId), EAuthorizationState.eAUTH_WHITELISTED);
		}
		else if (eMsg == ESignalID.eADD_TO_BLACK_LIST_RESULT)
		{
			CDatabaseNetworkContacts.Instance().RemoveBuddyA(buddyId);
		}
		else if (eMsg == ESignalID.eREMOVE_FROM_WHITE_LIST_RESULT || eMsg == ESignalID.eREMOVE_FROM_BLACK_LIST_RESULT)
		{
			if (contactId != null)
			{
				CDatabaseNetworkContacts.Instance().UpdateBuddyA(CDatabaseNetworkContacts.Instance().GetBuddyFromContactId(contactId), EAuthorizationState.eAUTH_PENDING);
			}
		}

		// Only the blacklist-add branch works without a contact id, so a missing id is traced for
		// every other signal.
		if (eMsg != ESignalID.eADD_TO_BLACK_LIST_RESULT)
		{
			if (contactId == null)
			{
				CTrace.L4("null contact ID for operation (" + eMsg.name() + ")");
			}
		}
	}

	/**
	 * Lists only contacts whose capabilities have been stored, not those with only presence data.
	 */
	public ArrayList<CContactId> GetAllContacts()
	{
		return CPresenceManager.GetAllContactsFromIterator(m_mapContactRcsCaps.entrySet().iterator());
	}

	public CContactCaps GetCapabilities(CContactId contactId)
	{
		return m_mapContactRcsCaps.get(contactId);
	}

	public EPresenceState GetPresenceState(CContactId contactId)
	{
		EPresenceState eState = m_mapContactPresence.get(contactId);
		if (eState == null)
		{
			// In case we didn't received the presence update yet lets consider
			// it de disconnected
			eState = EPresenceState.eTERMINATED;
		}

		return eState;
	}

	public EBuddyOccupation GetBuddyOccupation(CContactId contactId)
	{
		return m_mapContactOccupation.get(contactId);
	}

	public SPidfLocation GetBuddyLocation(CContactId contactId)
	{
		return m_mapContactLocation.get(contactId);
	}

	/**
	 * A missing offset yields 0, the same value as a real UTC offset.
	 */
	public int GetBuddyTimezoneOffset(CContactId contactId)
	{
		int nOffset = 0;

		Integer nResult = m_mapContactTimezoneOffset.get(contactId);
		if (nResult != null)
		{
			nOffset = nResult;
		}

		return nOffset;
	}

	/**
	 * Only network-type contacts are set offline. Other contacts, occupations, locations and
	 * capabilities are untouched. One database change notice with a null contact replaces
	 * per-contact listener events.
	 */
	public void ResetAllState()
	{
		Iterator<Map.Entry<CContactId, EPresenceState>> it = m_mapContactPresence.entrySet().iterator();

		while (it.hasNext())
		{
			Map.Entry<CContactId, EPresenceState> entry = it.next();
			if (entry.getKey().GetType() == CContactId.EContactType.eNETWORK)
			{
				entry.setValue(EPresenceState.eOFFLINE);
			}
		}

		CDatabaseNetworkContacts.Instance().NotifyContactChanged(null);
	}

	/**
	 * A null contact id sends nothing, and null listener entries are skipped.
	 */
	private void NotifyCapabilitiesChanged(CContactId contactId)
	{
		if (contactId != null)
		{
			for (IRcsPresenceManagerListener listener : m_presenceObservers)
			{
				if (listener != null)
				{
					listener.EvRcsContactCapabilitiesChanged(contactId);
				}
			}
		}
	}

	private void NotifyPresenceStateChanged(CContactId contactId)
	{
		if (contactId != null)
		{
			for (IRcsPresenceManagerListener listener : m_presenceObservers)
			{
				if (listener != null)
				{
					listener.EvRcsContactPresenceStateChanged(contactId);
				}
			}
		}
	}

	/**
	 * Passes the caps and instigator id as they are, so each listener must check whether the id is
	 * one it issued.
	 */
	private void NotifyPresenceCapabilitiesCompleted(SRcsContactCaps stRcsCaps, long opqInstigatorId)
	{
		for( IPresenceCapabilitiesListener listener : m_discoveryObservers )
		{
			if( listener != null )
			{
				listener.EvPresenceCapabilitiesDiscoveryUsingPresenceCompleted(stRcsCaps, opqInstigatorId);
			}
		}
	}

	/**
	 * eState must not be null, because a switch on a null enum throws NullPointerException.
	 * ePENDING shares the offline label, and any state not listed keeps the empty string.
	 */
	public static String GetPresenceStateName(EPresenceState eState)
	{
		int nResId = R.string.EmptyString;

		switch (eState)
		{
			case eONLINE:
				nResId = R.string.PresenceStateOnline;
				break;
			case eOFFLINE:
				nResId = R.string.PresenceStateOffline;
				break;
			case ePENDING:
				nResId = R.string.PresenceStateOffline;
				break;
			case eUNKNOWN:
			case eTERMINATED:
				nResId = R.string.PresenceStateDisconnected;
				break;
			case eAWAY:
				nResId = R.string.PresenceStateAway;
				break;
			case eBUSY:
			case eDO_NOT_DISTURB:
				nResId = R.string.PresenceStateDoNotDisturb;
				break;
			case eUNAVAILABLE:
				nResId = R.string.PresenceStateUnavailable;
				break;
		}

		return CSysMgr.Instance().GetAppContext().getString(nResId);
	}

	/**
	 * An occupation overrides the state icon only when activity visibility is on and the
	 * occupation is non-null. For example, eBUSY with eBO_IN_MEETING gives meeting_red, while with
	 * visibility off it gives presence_dnd. Unknown or terminated shows an icon only for the
	 * logged-in contact, and otherwise nRes stays 0 and the method returns null.
	 */
	public static Bitmap GetPresenceImage(EPresenceState eState,
	                                      EBuddyOccupation eBuddyOccupation, IContact contact)
	{
		Bitmap result = null;

		boolean bActivityVisibility = CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior();

		int nRes = 0;

		switch (eState)
		{
			case eONLINE:
				nRes = R.drawable.presence_available;
				if (bActivityVisibility && eBuddyOccupation != null)
				{
					switch (eBuddyOccupation)
					{
						case eBO_ON_THE_PHONE:
							nRes = R.drawable.in_call;
							break;
						case eBO_IN_MEETING:
							nRes = R.drawable.meeting_green;
							break;
					}
				}
				break;
			case eOFFLINE:
			case ePENDING:
				nRes = R.drawable.presence_offline;
				break;
			case eUNKNOWN:
			case eTERMINATED:
				if (contact instanceof CLoggedInContact)
				{
					nRes = R.drawable.presence_disconnected;
				}
				break;
			case eAWAY:
				nRes = R.drawable.presence_away;
				break;
			case eBUSY:
			case eDO_NOT_DISTURB:
				nRes = R.drawable.presence_dnd;
				if (bActivityVisibility && eBuddyOccupation != null)
				{
					switch (eBuddyOccupation)
					{
						case eBO_ON_THE_PHONE:
							nRes = R.drawable.in_call;
							break;
						case eBO_IN_MEETING:
							nRes = R.drawable.meeting_red;
							break;
					}
				}
				break;
			case eUNAVAILABLE:
				nRes = R.drawable.presence_not_available;
				if (bActivityVisibility && eBuddyOccupation != null)
				{
					switch (eBuddyOccupation)
					{
						case eBO_ON_THE_PHONE:
							nRes = R.drawable.in_call;
							break;
						case eBO_IN_MEETING:
							nRes = R.drawable.meeting_yellow;
							break;
					}
				}
				break;
		}

		if (nRes != 0)
		{
			result = BitmapFactory.decodeResource(CSysMgr.Instance().GetAppContext().getResources(), nRes);
		}

		return result;
	}

	/**
	 * Both the global presence flag and the active account's flag must be set. Missing settings or
	 * no active account give false.
	 */
	public static Boolean IsPresenceEnabled()
	{
		CSFoneSettings foneSettings = CSFoneClientManager.Instance().GetSettings();
		if (foneSettings != null && foneSettings.IsPresenceEnabled())
		{
			CSFoneAccountSettings accountSettings = foneSettings.GetActiveAccount();
			if (accountSettings != null)
			{
				return accountSettings.IsPresenceEnabled();
			}
		}

		return false;
	}

	/**
	 * @return true if Joyn static PCC behavior is enabled.
	 */
	public static Boolean IsStaticPccEnabled()
	{
		CSFoneSettings foneSettings = CSFoneClientManager.Instance().GetSettings();
		if (foneSettings != null && foneSettings.IsPresenceEnabled())
		{
			CSFoneAccountSettings accountSettings = foneSettings.GetActiveAccount();
			if (accountSettings != null)
			{
				// The account-level presence flag is required as well as static PCC.
				return accountSettings.IsPresenceEnabled() && accountSettings.IsStaticPccEnabled();
			}
		}

		return false;
	}
}
