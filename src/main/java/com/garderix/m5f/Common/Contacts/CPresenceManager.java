/*
 * Tracks presence, capability and is-typing state for contacts by combining an RCS presence
 * manager and a joyn presence manager, and forwards their per-contact events to registered
 * IPresenceListener observers. CFactory owns the single instance, and FactoryInitialize must run
 * before the listener, typing and contact-list methods, because the observer manager, typing list
 * and sub-managers stay null until then and FactoryFinalize nulls them again. A registration state
 * that is not registered resets RCS state and the logged-in contact, and GSM call state changes
 * set the logged-in contact's occupation. Static helpers choose joyn or RCS presence images and
 * state names for each contact and compare buddy ids by their filesystem serialization.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.garderix.m5f.Common.CEventManager;
import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.CGsmCallManager;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class CPresenceManager implements CFactory.IFactoryInitialization, CRegistration.IRegistrationListener, CRcsPresenceManager.IRcsPresenceManagerListener, CJoynPresenceManager.IJoynPresenceManagerListener, CGsmCallManager.IGsmCallListener
{
	///////////////////////////////////////////////////////////////////////////////////
	// 								IPresenceListener
	///////////////////////////////////////////////////////////////////////////////////

	public interface IPresenceListener
	{
		void EvContactPresenceStateChanged(CContactId contactId);
		void EvContactCapabilitiesChanged(CContactId contactId);
		void EvContactIsTypingStatusChanged(CContactId contactId);
		void EvActiveBuddyChanged();
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                            Member Attribute's
	///////////////////////////////////////////////////////////////////////////////////

	private Context 												m_context 					 	= null;

	/**
	 * Created with a network-type id of 0 and never reassigned in this class, so its null checks
	 * here do not trigger; Reset clears it when registration is lost.
	 */
	private CLoggedInContact										m_loggedInContact 				= new CLoggedInContact(new CContactId((long)0, CContactId.EContactType.eNETWORK));;

	/**
	 * Null before FactoryInitialize, so listeners added earlier are silently dropped by
	 * AddListener.
	 */
	private CObserverManager<IPresenceListener> 			    m_observers 					= null;

	/**
	 * Ids of remote contacts currently typing; UpdateIsTypingState keeps it free of duplicates.
	 */
	private ArrayList<CContactId>								m_lstIsTyping 					= null;

	private CRcsPresenceManager 									m_rcsPresenceManager 			= null;

	private CJoynPresenceManager									m_joynPresenceManager 			= null;

	///////////////////////////////////////////////////////////////////////////////////
	//                            		public Method/Function's
	///////////////////////////////////////////////////////////////////////////////////

	public static CPresenceManager Instance()
	{
		return (CPresenceManager) CFactory.Get(CFactory.EClass.ePRESENCE_MANAGER);
	}

	/**
	 * @return boolean : Whether we are matching the logged in contact at the buddy id provided
	 */
	public static boolean IsLogginContactBuddyId(CSFoneBuddyId buddyId)
	{
		// Compares the two ids through their filesystem serialization rather than object equality.
		boolean bMatching = false;

		CLoggedInContact loggedinContact = CPresenceManager.Instance().GetLoggedInContact();

		if (loggedinContact != null && buddyId != null)
		{
			CSFoneBuddy buddyPcc = loggedinContact.GetBuddy();

			if (buddyPcc != null)
			{
				String strLoggedinId = buddyPcc.GetKey().SerializeForFilesystem().CStr();
				String strBuddyId = buddyId.SerializeForFilesystem().CStr();

				// Empty serializations never count as a match, even when both sides are empty.
				if (!strLoggedinId.isEmpty() && !strBuddyId.isEmpty())
				{
					bMatching = strLoggedinId.equals(strBuddyId);
				}
			}
		}
		return bMatching;
	}

	public static boolean IsLogginContactId(CContactId contactId)
	{
		boolean bMatching = false;

		CLoggedInContact loggedinContact = CPresenceManager.Instance().GetLoggedInContact();

		if (loggedinContact != null)
		{
			bMatching = loggedinContact.GetId().equals(contactId);
		}
		return bMatching;
	}

	public void AddListener(IPresenceListener listener)
	{
		if (m_observers != null)
		{
			m_observers.Add(listener);
		}
	}

	public void RemoveListener(IPresenceListener listener)
	{
		if (m_observers != null)
		{
			m_observers.Remove(listener);
		}
	}

	public CRcsPresenceManager GetRcsPresenceManager()
	{
		return m_rcsPresenceManager;
	}

	public CJoynPresenceManager GetJoynPresenceManager()
	{
		return m_joynPresenceManager;
	}

	public static Bitmap GetPresenceImage(EPresenceState eState, IContact contact)
	{
		return GetPresenceImage(eState, contact, false);
	}

	public static Bitmap GetPresenceImage(EPresenceState eState, IContact contact, boolean bProfile)
	{
		Bitmap presenceImage;

		// The joyn branch is taken for a joyn contact that is native, has no sphere phone
		// attribute (null or empty), or is a network contact set to use the joyn fallback; for
		// example, a joyn network contact with a sphere number and no fallback gets the RCS image
		// instead.
		if (contact != null
				&&
				contact.IsJoyn() && (contact instanceof CNativeContact || contact.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE) == null || contact.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE).length() == 0 || (contact instanceof CNetworkContact && ((CNetworkContact)contact).UseJoynFallBack())))
		{
			boolean bOnline = CJoynPresenceManager.IsOnlineStateForJoyn(eState);

			presenceImage = CJoynPresenceManager.GetPresenceImage(bOnline);
		}
		else
		{
			//  Use the occupation of the logged in contact or of the rcs contact, except for the profile image
			EBuddyOccupation eOccupation = null;

			// Occupation is looked up only for a non-null contact outside the profile view: the
			// logged-in contact supplies its own, and any other contact's comes from the RCS
			// manager; otherwise null is passed.
			if (contact != null && !bProfile)
			{
				if (IsLogginContactId(contact.GetId()))
				{
					eOccupation = Instance().GetLoggedInContact().GetBuddyOccupation();
				}
				else
				{
					eOccupation = Instance().GetRcsPresenceManager().GetBuddyOccupation(contact.GetId());
				}
			}
			presenceImage = CRcsPresenceManager.GetPresenceImage(eState, eOccupation, contact);
		}
		return presenceImage;
	}

	public static String GetPresenceStateName(EPresenceState eState, IContact contact)
	{
		String strStateName;

		// Same joyn-versus-RCS test as GetPresenceImage, but the RCS name depends on the state
		// alone, with no occupation.
		if (contact != null
				&&
				contact.IsJoyn() && (contact instanceof CNativeContact || contact.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE) == null || contact.GetAttribute(IContact.EAttributeType.ePHONE_SPHERE).length() == 0 || (contact instanceof CNetworkContact && ((CNetworkContact)contact).UseJoynFallBack())))
		{
			boolean bOnline = CJoynPresenceManager.IsOnlineStateForJoyn(eState);

			strStateName = CJoynPresenceManager.GetPresenceStateName(bOnline);
		}
		else
		{
			strStateName = CRcsPresenceManager.GetPresenceStateName(eState);
		}
		return strStateName;
	}

	public static boolean IsSameIdentityIds(CSFoneBuddyId firstBuddyId, CSFoneBuddyId secondBuddyId)
	{
		// Unlike IsLogginContactBuddyId, neither id is null-checked, so a null argument throws
		// NullPointerException.
		return firstBuddyId.SerializeForFilesystem().CStr().equals(secondBuddyId.SerializeForFilesystem().CStr());
	}

	/**
	 * @return Whether the remote contact associated to the contact id provided is currently typing in the chat.
	 **/
	public boolean GetIsTypingState(CContactId contactId)
	{
		// Needs FactoryInitialize first, since the typing list is null before it.
		return m_lstIsTyping.contains(contactId);
	}
	
	/**
	 * Listeners are notified on every call, even when the contact was already in, or already
	 * absent from, the typing list.
	 */
	public void UpdateIsTypingState(CContactId contactId, boolean bIsTyping)
	{
		if (bIsTyping == true)
		{
			if (!m_lstIsTyping.contains(contactId))
			{
				m_lstIsTyping.add(contactId);
			}
		}
		else
		{
			m_lstIsTyping.remove(contactId);
		}
		// Notify is typing state changed
		NotifyIsTypingStateChanged(contactId);
	}

	public ArrayList<CContactId> GetContactsCanChat()
	{
		ArrayList<CContactId> lstContactsId = new ArrayList<CContactId>();

		CContactCursorWrapper 			cursor 					= CDatabaseMergedContacts.Instance().QueryContacts("%%");
		// Walks every row of the merged-contacts query and keeps the ids whose contact resolves
		// and can chat.
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false)
		{
			int nIndex = cursor.getColumnIndex("_id");

			//	Skip the entries with an invalid id
			if (cursor.getLong(nIndex) != -1)
			{
				CContactId contactId =  CDatabaseMergedContacts.GetContactIdFromCursor(cursor);
				IContact contact = CDatabaseContacts.GetContactFromId(contactId);

				if (contact != null && contact.CanChat())
				{
					lstContactsId.add(contactId);
				}
			}
			cursor.moveToNext();
		}
		cursor.close();

		// Drops ids that no longer exist in the native or network contact databases.
		ValidateContact(lstContactsId);

		return lstContactsId;
	}

	public ArrayList<CContactId> GetContactsWithSphereOrJoynNumber()
	{
		// Merge without duplicates: ids also present in the joyn list are removed first and then
		// re-added with the joyn list, so RCS [A, B] and joyn [B, C] give [A, C] then [A, C, B,
		// C]... more precisely removeAll leaves [A] and addAll gives [A, B, C].
		ArrayList<CContactId>	lstContactsId 		= m_rcsPresenceManager.GetAllContacts();	// Get all contacts that have a sphere number
		ArrayList<CContactId>	lstJoynContactsId 	= m_joynPresenceManager.GetAllContacts();	// Get all joyn contacts and merge the two lists without duplicates
		lstContactsId.removeAll(lstJoynContactsId);
		lstContactsId.addAll(lstJoynContactsId);

		ValidateContact(lstContactsId);

		return lstContactsId;
	}

	public CLoggedInContact GetLoggedInContact()
	{
		if (m_loggedInContact == null)
		{
			CTrace.L2(this, "GetLoggedInContact-The LoggedInContact is NULL!!!");
		}
		return m_loggedInContact;
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                            		override Member Methods
	///////////////////////////////////////////////////////////////////////////////////

	public void FactoryInitialize(Context context)
	{
		// A second call only logs, keeping the listeners registered by the first call from being
		// added twice.
		if (m_context == null )
		{
			m_context = context;
			m_observers = new CObserverManager<>();
			m_lstIsTyping = new ArrayList<>();

			CRegistration.Instance().AddListener(this);

			m_rcsPresenceManager = new CRcsPresenceManager();
			m_rcsPresenceManager.AddListener(this);

			m_joynPresenceManager = new CJoynPresenceManager();
			m_joynPresenceManager.AddListener(this);

			CGsmCallManager.Instance().AddListener(this);
		}
		else CTrace.L2(this, "FactoryInitialize-Already initialized");
	}

	/**
	 * Expects a prior FactoryInitialize, since the typing list and both sub-managers are used
	 * without null checks.
	 */
	public void FactoryFinalize()
	{
		CRegistration.Instance().RemoveListener(this);

		if (null != m_observers)
		{
			m_observers.Clear();
			m_observers = null;
		}
		m_lstIsTyping.clear();
		m_lstIsTyping = null;

		m_rcsPresenceManager.RemoveListener(this);
		m_rcsPresenceManager = null;

		m_joynPresenceManager.RemoveListener(this);
		m_joynPresenceManager = null;

		CGsmCallManager.Instance().RemoveListener(this);
	}

	public void EventRegistrationStateChanged(CRegistration.EState eState)
	{
		// Any state other than the two registered states counts as lost registration.
		if (eState != CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED &&
			eState != CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED)
		{
			m_rcsPresenceManager.ResetAllState();

			// Reset the logged in contact
			m_loggedInContact.Reset();
		}
	}

	@Override
	public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
	{
	}

	@Override
	public void EvRcsContactPresenceStateChanged(CContactId contactId)
	{
		NotifyPresenceStateChanged(contactId);
	}

	@Override
	public void EvRcsContactCapabilitiesChanged(CContactId contactId)
	{
		NotifyCapabilitiesChanged(contactId);
	}

	@Override
	public void EvJoynContactCapabilitiesChanged(CContactId contactId)
	{
		NotifyCapabilitiesChanged(contactId);
	}

	@Override
	public void EvJoynContactPresenceStateChanged(CContactId contactId)
	{
		NotifyPresenceStateChanged(contactId);
	}

	@Override
	public void EventGsmCallChanged(CGsmCallManager gsmCallManager, int nState, String strIncomingNumber)
	{
		// Occupation changes only when the logged-in contact has a buddy and the
		// activity-visibility setting allows it; ringing and other states are ignored.
		if (m_loggedInContact != null && m_loggedInContact.GetBuddy() != null)
		{
			switch (nState)
			{
				case TelephonyManager.CALL_STATE_IDLE:
					if (CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior())
					{
						// Back to idle: a current calendar event restores in-meeting, otherwise
						// the occupation is cleared to null.
						if (CEventManager.IsInCalendarEvents(m_context))
						{
							m_loggedInContact.SetBuddyOccupation(EBuddyOccupation.eBO_IN_MEETING);
						}
						else
						{
							m_loggedInContact.SetBuddyOccupation(null);
						}
					}
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					if (CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior())
					{
						m_loggedInContact.SetBuddyOccupation(EBuddyOccupation.eBO_ON_THE_PHONE);
					}
					break;
				default:
					break;
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                            		private Method's
	///////////////////////////////////////////////////////////////////////////////////

	private void NotifyCapabilitiesChanged(CContactId contactId)
	{
		// Null contact ids are ignored and null entries in the observer list are skipped.
		if(contactId != null)
		{
			for (IPresenceListener listener : m_observers)
			{
				if (listener != null)
				{
					listener.EvContactCapabilitiesChanged(contactId);
				}
			}
		}
	}
	private void NotifyPresenceStateChanged(CContactId contactId)
	{
		if(contactId != null)
		{
			for (IPresenceListener listener : m_observers)
			{
				if (null != listener)
				{
					listener.EvContactPresenceStateChanged(contactId);
				}
			}
		}
	}

	private void NotifyIsTypingStateChanged(CContactId contactId)
	{
		if(contactId != null)
		{
			for (IPresenceListener listener : m_observers)
			{
				if (null != listener)
				{
					listener.EvContactIsTypingStatusChanged(contactId);
				}
			}
		}
	}

	/**
	 * Consumes the iterator and keeps every key except the logged-in contact's id; the capability
	 * values are not read.
	 */
	public static ArrayList<CContactId> GetAllContactsFromIterator(Iterator<Map.Entry<CContactId, CContactCaps>> iterator)
	{
		ArrayList<CContactId> lstContactsId = new ArrayList<>();

		CContactId loggedIncontactId = CPresenceManager.Instance().GetLoggedInContact().GetId();

		while (iterator.hasNext())
		{
			Map.Entry<CContactId, CContactCaps> entry = iterator.next();
			CContactId contactId = entry.getKey();
			if (!loggedIncontactId.equals(contactId))
			{
				lstContactsId.add(contactId);
			}
		}
		return lstContactsId;
	}

	private void ValidateContact (ArrayList<CContactId> lstContactsId)
	{
		// Entries are removed in place, so the index steps back to re-check the element that
		// shifted into the freed slot; for [A, B] with A missing, A is removed at i = 0, i becomes
		// -1, and the loop continues at 0 with B. Ids of any type other than native or network are
		// removed as well, because they keep contactExist false, while null entries are kept.
		for (int i = 0; i < lstContactsId.size(); i++)
		{
			CContactId contactId = lstContactsId.get(i);
			if (contactId != null)
			{
				boolean contactExist = false;
				if (contactId.GetType() == CContactId.EContactType.eNATIVE)
				{
					contactExist = CDatabaseNativeContacts.Instance().IsContactExist(contactId);
				}
				else if (contactId.GetType() == CContactId.EContactType.eNETWORK)
				{
					contactExist = CDatabaseNetworkContacts.Instance().IsContactExist(contactId);
				}
				if (!contactExist)
				{
					lstContactsId.remove(i);
					i--;
				}
			}
		}
	}
}
