/*
 * Keeps a per-contact cache of Joyn capability masks and presence states and tells registered
 * listeners when either one changes. HandleCapsUpdated takes a capability result from the Swig
 * client layer and maps it to one or more contact ids. It derives a presence state from the result
 * code and mask, merges both into the two maps, then sends capability and presence notifications
 * for each id. HandleRcsPeriodicDiscoveryGetNextContact walks network contacts and then native
 * contacts with two saved cursors, asking one contact per call to send a discovery. Database
 * change events reload all capabilities when the Joyn master switch is on.
 */
package com.garderix.m5f.Common.Contacts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SRcsContactCaps;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CJoynPresenceManager implements CDatabaseContacts.IDatabaseObserver
{
    public static interface IJoynPresenceManagerListener
    {
        public void EvJoynContactCapabilitiesChanged(CContactId sContactId);
        public void EvJoynContactPresenceStateChanged(CContactId sContactId);
    }

    /**
     * Holds a state only once one has been stored for the contact; when an id is missing,
     * GetPresenceState falls back on the caps map.
     */
    private Map<CContactId, EPresenceState> m_mapContactPresence;

    /**
     * Each entry keeps the capability mask and the phone number that reported it; the keys of this
     * map are what GetAllContacts returns.
     */
    private Map<CContactId, CContactCaps> m_mapCaps;

    private CObserverManager<IJoynPresenceManagerListener> m_observers;

    /**
     * Index into the native contact list for the next discovery attempt; it moves forward for each
     * contact tried and goes back to 0 when a full pass sends nothing.
     */
    private int m_nNativeContactDiscoveryPosition;

    /**
     * Same as the native cursor, but for network contacts, which are always tried first.
     */
    private int m_nNetworkContactDiscoveryPosition;

    public CJoynPresenceManager()
    {
        this.m_mapContactPresence = new HashMap<CContactId, EPresenceState>();
        this.m_mapCaps = new HashMap<CContactId, CContactCaps>();
        this.m_observers = new CObserverManager<IJoynPresenceManagerListener>();

        this.m_nNativeContactDiscoveryPosition = 0;
        this.m_nNetworkContactDiscoveryPosition = 0;

        // Registering here means every instance gets EvDatabaseChanged and reloads caps whenever
        // the native contacts database changes.
        CDatabaseNativeContacts.Instance().AddObserver(this);
    }

    @Override
    protected void finalize()
    {
        CDatabaseNativeContacts.Instance().RemoveObserver(this);
    }

    public void AddListener(IJoynPresenceManagerListener observer)
    {
        this.m_observers.Add(observer);
    }

    public void RemoveListener(IJoynPresenceManagerListener observer)
    {
        this.m_observers.Remove(observer);
    }

    /**
     * Busy, away, unavailable and do-not-disturb all count as online. Pending, offline, unknown,
     * terminated and any value not listed count as offline.
     */
    public static boolean IsOnlineStateForJoyn(EPresenceState eState)
    {
        boolean bIsOnline;

        switch(eState)
        {
            case eBUSY:
            case eAWAY:
            case eONLINE:
            case eUNAVAILABLE:
            case eDO_NOT_DISTURB:
                bIsOnline = true;
                break;

            case ePENDING:
            case eOFFLINE:
            case eUNKNOWN:
            case eTERMINATED:
            default:
                bIsOnline = false;
        }
        return bIsOnline;
    }

    public static String GetPresenceStateName(boolean bIsOnline)
    {
        int nResId;

        if(bIsOnline)
            nResId = R.string.PresenceStateOnline;
        else
            nResId = R.string.PresenceStateOffline;

        // The label is resolved through the application context, so CSysMgr must already hold one
        // when this runs.
        return CSysMgr.Instance().GetAppContext().getString(nResId);
    }

    public static Bitmap GetPresenceImage(boolean bIsOnline)
    {
        int nRes;

        if(bIsOnline)
            nRes = R.drawable.presence_sphere;
        else
            nRes = R.drawable.presence_sphere_offline;

        // A new bitmap is decoded from resources on every call; nothing is cached.
        return BitmapFactory.decodeResource(CSysMgr.Instance().GetAppContext().getResources(), nRes);
    }

    /**
     * Returns true as soon as at least one contact id is resolved, even if nothing in the maps
     * changed. A result with no phone number is ignored and returns false.
     */
    public boolean HandleCapsUpdated(final SRcsContactCaps stRcsCaps)
    {
        boolean bUpdatedAContact = false;

        if(stRcsCaps.getPhoneNumber() != null)
        {
            CTrace.L4(this, "HandleCapsUpdated()-Received Id=" + stRcsCaps.getContactId().getType() + "-" + stRcsCaps.getContactId().getId() +
                    " Number=" + stRcsCaps.getPhoneNumber().CStr() +
                    " Caps=" + stRcsCaps.getCapabilities());

            ArrayList<CContactId> contactIds = new ArrayList<CContactId>();

            // A valid id in the result is used on its own, and the peer-key lookup is skipped.
            if(stRcsCaps.getContactId().IsValid())
            {
                contactIds.add(new CContactId(stRcsCaps.getContactId()));
            }
            else
            {
                //Without a valid id, every entry matching the peer key is updated
                ArrayList<CDatabaseContacts.CEntry> entrys = CDatabaseContacts.LookUpAllList(stRcsCaps.getPeerKey().CStr());

                // If the lookup finds nothing, the list stays empty and the method returns false
                // without touching either map.
                if(entrys != null)
                {
                    for(CDatabaseContacts.CEntry entry : entrys)
                    {
                        //Convert as a CContactId
                        contactIds.add(entry.GetContactId());
                    }
                }
            }

            //There is one or more CContactId to be found. We will iterate in all the possible Ids that are relevant
            if(contactIds.size() > 0)
            {
                bUpdatedAContact = true;

                for(CContactId contactId : contactIds)
                {
                    boolean bNotifyCaps = false;
                    boolean bNotifyPresence = false;
                    CContactCaps rcsCapsPrevious = this.m_mapCaps.get(contactId);
                    EPresenceState eStatePrevious = this.m_mapContactPresence.get(contactId);

                    EPresenceState eStateCurrent = GetPresenceStateFromCapabilities(stRcsCaps);

                    if(rcsCapsPrevious != null)
                    {
                        //When the new caps come from a different number, we override everything
                        if(rcsCapsPrevious.m_strPhoneNumber.equals(stRcsCaps.getPhoneNumber().CStr()) == false)
                        {
                            if(stRcsCaps.getCapabilities() != 0)
                            {
                                rcsCapsPrevious.m_nCapabilities = (int)stRcsCaps.getCapabilities();
                                rcsCapsPrevious.m_strPhoneNumber = stRcsCaps.getPhoneNumber().CStr();

                                bNotifyCaps = true;
                            }
                            
                            if (eStateCurrent != EPresenceState.eUNKNOWN)
                            {
                                //We keep the last state coming from Joyn
                                this.m_mapContactPresence.put(contactId, eStateCurrent);
                                
                                bNotifyPresence = true;
                            }
                        }
                        else
                        {
                            //Check the capabilities
                            if (rcsCapsPrevious.m_nCapabilities != stRcsCaps.getCapabilities())
                            {
                                rcsCapsPrevious.m_nCapabilities = (int)stRcsCaps.getCapabilities();

                                bNotifyCaps = true;
                            }
                            
                            //If the state changed, we keep the last one
                            if (eStatePrevious != eStateCurrent)
                            {
                                this.m_mapContactPresence.put(contactId, eStateCurrent);
                                
                                bNotifyPresence = true;
                            }
                        }
                    }
                    else
                    {
                        //We didn't have a state for that contact...We put it if it's not unknown.
                        if(stRcsCaps.getCapabilities() != 0)
                        {
                            CContactCaps rcsCaps = new CContactCaps((int)stRcsCaps.getCapabilities(), stRcsCaps.getPhoneNumber().CStr());

                            this.m_mapCaps.put(contactId, rcsCaps);

                            bNotifyCaps = true;
                        }

                        if (eStateCurrent != EPresenceState.eUNKNOWN)
                        {
                            this.m_mapContactPresence.put(contactId, eStateCurrent);
                            
                            bNotifyPresence = true;
                        }
                    }

                    // For each id, the capability notification goes out before the presence
                    // notification.
                    if(bNotifyCaps)
                        NotifyCapabilitiesChanged(contactId);
                    
                    if(bNotifyPresence)
                        NotifyPresenceStateChanged(contactId);
                }
            }
        }

        return bUpdatedAContact;
    }

    public void HandleCapsUpdatedForNumber(final SRcsContactCaps stRcsCaps)
    {
        // The result is passed on to the client manager only when some contact matched.
        if(HandleCapsUpdated(stRcsCaps))
        {
            // Releasing the SWIG ownership means this Java proxy will no longer free the native
            // struct once the struct is handed to the client manager.
            stRcsCaps.swigReleaseOwnership();
            CSFoneClientManager.Instance().UpdateRcsCapsForNumberA(stRcsCaps);
        }
    }

    /**
     * Each call starts at most one discovery. Because the cursor moves before the refresh, a
     * contact that declines is not tried again in the same pass. For example, with network cursor
     * 2 and only 2 network contacts, the first loop ends at once and native contact 0 is tried,
     * then native contact 1 if contact 0 declines.
     */
    public void HandleRcsPeriodicDiscoveryGetNextContact()
    {
        IContact contact;
        boolean bDiscoverySend = false;
        boolean bAllTargetTried;

        //Try the network first
        bAllTargetTried = false;
        while(bDiscoverySend == false && bAllTargetTried == false)
        {
            contact = CDatabaseContacts.GetContactFromIndex(CContactId.EContactType.eNETWORK, this.m_nNetworkContactDiscoveryPosition);

            if(contact != null)
            {
                this.m_nNetworkContactDiscoveryPosition++;

                bDiscoverySend = contact.RefreshCapabilitiesForDiscovery();
            }
            else
            {
                bAllTargetTried = true;
            }
        }

        bAllTargetTried = false;
        while(bDiscoverySend == false && bAllTargetTried == false)
        {
            contact = CDatabaseContacts.GetContactFromIndex(CContactId.EContactType.eNATIVE, this.m_nNativeContactDiscoveryPosition);

            if(contact != null)
            {
                this.m_nNativeContactDiscoveryPosition++;

                bDiscoverySend = contact.RefreshCapabilitiesForDiscovery();
            }
            else
            {
                bAllTargetTried = true;
            }
        }

        // Both lists are used up without a discovery being sent, so the cursors are reset for the
        // next cycle and the periodic discovery is stopped.
        if(bDiscoverySend == false)
        {
            //No Discovery scheduled so we stop
            this.m_nNativeContactDiscoveryPosition = 0;
            this.m_nNetworkContactDiscoveryPosition = 0;

            CSFoneClientManager.Instance().StopPeriodicDiscoveryA();
        }
    }

    public ArrayList<CContactId> GetAllContacts()
    {
        return CPresenceManager.GetAllContactsFromIterator(this.m_mapCaps.entrySet().iterator());
    }

    public CContactCaps GetCapabilities(CContactId idContact)
    {
        return this.m_mapCaps.get(idContact);
    }

    public EPresenceState GetPresenceState(CContactId idContact)
    {
        // A stored state always takes priority over the fallback.
        EPresenceState eState = this.m_mapContactPresence.get(idContact);

        if(eState == null)
        {
            eState = EPresenceState.eUNKNOWN;

            CContactCaps caps = this.m_mapCaps.get(idContact);

            // With no stored state, a contact that has a non-zero cached mask reports offline;
            // otherwise it reports unknown.
            if(caps != null)
            {
                if(caps.m_nCapabilities != null && caps.m_nCapabilities != 0)
                    eState = EPresenceState.eOFFLINE;
            }
        }

        return eState;
    }

    public void RefreshCaps()
    {
        // Each link is checked for null first, so calling this before the client manager or its
        // settings exist does nothing.
        if(CSFoneClientManager.Instance() != null)
        {
            if(CSFoneClientManager.Instance().GetSettings() != null)
            {
                if(CSFoneClientManager.Instance().GetSettings().GetJoynMasterSwitch())
                    CSFoneClientManager.Instance().LoadAllRcsCapsA();
            }
        }
    }

    @Override
    public void EvContactChanged(CContactId sContactId)
    {

    }

    @Override
    public void EvDatabaseChanged(CDatabaseContacts database)
    {
        // Any database change reloads every contact's capabilities, not only the contacts that
        // changed.
        RefreshCaps();
    }

    /**
     * Only eRCS_USER_OK with a non-zero mask gives online, and only eRCS_USER_NOT_AVAILABLE with a
     * non-zero mask gives offline. A null result, a zero mask or any other code gives eUNKNOWN,
     * which HandleCapsUpdated treats as "no new state" on the different-number and first-result
     * paths.
     */
    private EPresenceState GetPresenceStateFromCapabilities(SRcsContactCaps stRcsCaps)
    {
        EPresenceState eState = EPresenceState.eUNKNOWN;

        if(stRcsCaps.getResult() != null)
        {
            switch(stRcsCaps.getResult())
            {
                case eRCS_USER_OK:
                {
                    if(stRcsCaps.getCapabilities() != 0)
                    {
                        eState = EPresenceState.eONLINE;
                    }
                }
                break;

                case eRCS_USER_NOT_AVAILABLE:
                {
                    if(stRcsCaps.getCapabilities() != 0)
                    {
                        eState = EPresenceState.eOFFLINE;
                    }
                }
                break;

                default:
                {
                    //We keep the UNKNOWN State
                }
                break;
            }
        }

        return eState;
    }

    private void NotifyCapabilitiesChanged(CContactId idContact)
    {
        // A null id sends nothing, and null entries in the observer list are skipped.
        if(idContact != null)
        {
            for(IJoynPresenceManagerListener observer : this.m_observers)
            {
                if(observer != null)
                {
                    observer.EvJoynContactCapabilitiesChanged(idContact);
                }
            }
        }
    }

    private void NotifyPresenceStateChanged(CContactId idContact)
    {
        // Same rules as the capability notification: no call for a null id, and null observers are
        // skipped.
        if(idContact != null)
        {
            for(IJoynPresenceManagerListener observer : this.m_observers)
            {
                if(observer != null)
                {
                    observer.EvJoynContactPresenceStateChanged(idContact);
                }
            }
        }
    }
}
