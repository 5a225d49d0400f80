/*
 * Wraps a native buddy list presence handler so a Java subclass can receive many kinds of events:
 * presence state, presence messages, capabilities, buddy list results, profile, occupation,
 * location and device changes, and subscription status. Its lifetime is a native address plus an
 * ownership flag, freed in delete only when owned, with finalize as a fallback.
 * swigReleaseOwnership and swigTakeOwnership move ownership by setting the Java flag and then
 * informing native code. Each Ev method converts enums with swigValue and wrapper objects with
 * getCPtr before calling SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiPresenceBuddyListEventHandler {
    /**
     * Zero means no native object is attached; delete sets it to zero.
     */
    private transient long swigCPtr;
    /**
     * Protected, so subclasses and classes in this package can read or clear it.
     */
    protected transient boolean swigCMemOwn;

    public ISFoneUiPresenceBuddyListEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ISFoneUiPresenceBuddyListEventHandler obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            // For example, pointer 4096 with ownership true frees the native object and leaves
            // pointer 0 and ownership false. With ownership false, only the pointer is reset.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                SFoneEngineJNI.delete_ISFoneUiPresenceBuddyListEventHandler(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        // Clearing ownership before delete turns delete into a plain reset of the pointer.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_change_ownership(this, swigCPtr, true);
    }

    public ISFoneUiPresenceBuddyListEventHandler() {
        // The native object is created first and owned here (true), so the next line has a valid
        // address to connect.
        this(SFoneEngineJNI.new_ISFoneUiPresenceBuddyListEventHandler(), true);
        // Connects the director with the current ownership flag, which is true at this point, so
        // native callbacks reach this instance.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public void EvActiveBuddyPresenceStateUpdate(EPresenceState ePresenceState, boolean bWaitingConfirmation) {
        // ePresenceState must not be null. swigValue is called on it before the native call, so a
        // null throws NullPointerException.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceStateUpdate(swigCPtr, this, ePresenceState.swigValue(), bWaitingConfirmation);
    }

    public void EvSubscribedPresenceStateUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, EPresenceState ePresenceState) {
        // The buddy id is sent as an address plus the object, and both enums are sent as their
        // integer values from swigValue.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceStateUpdate(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue(), ePresenceState.swigValue());
    }

    public void EvActiveBuddyPresenceMessageUpdate(CString rstrPublicMessage, CString rstrPrivateMessage, boolean bPublicWaitingConfirmation, boolean bPrivateWaitingConfirmation) {
        // The arguments go in pairs, with public before private: the two messages first, then
        // their two confirmation flags.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceMessageUpdate(swigCPtr, this, CString.getCPtr(rstrPublicMessage), rstrPublicMessage, CString.getCPtr(rstrPrivateMessage), rstrPrivateMessage, bPublicWaitingConfirmation, bPrivateWaitingConfirmation);
    }

    public void EvSubscribedPresenceMessageUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, CString rstrPresenceMessage) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceMessageUpdate(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue(), CString.getCPtr(rstrPresenceMessage), rstrPresenceMessage);
    }

    public void EvSubscribedPresenceCapabilitiesUpdate(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType, long uCapabilities) {
        // uCapabilities is a Java long forwarded as is; no bits are checked on this side.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceCapabilitiesUpdate(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue(), uCapabilities);
    }

    public void EvAddBuddyResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvAddBuddyResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

    public void EvRemoveBuddyResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvRemoveBuddyResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

    public void EvUpdateBuddyResult(CSFoneBuddy pBuddy, EPresenceBuddyType eBuddyType) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvUpdateBuddyResult(swigCPtr, this, CSFoneBuddy.getCPtr(pBuddy), pBuddy, eBuddyType.swigValue());
    }

    public void EvUpdateStaticBuddyResult(int opqId, CSFoneBuddy pStaticBuddy) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvUpdateStaticBuddyResult(swigCPtr, this, opqId, CSFoneBuddy.getCPtr(pStaticBuddy), pStaticBuddy);
    }

    public void EvGetLocalBuddyList(CVectorPtrSFoneBuddy pvecBuddyList) {
        // A null list reaches native code as address 0.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvGetLocalBuddyList(swigCPtr, this, CVectorPtrSFoneBuddy.getCPtr(pvecBuddyList), pvecBuddyList);
    }

    public void EvBuddyProfilePictureChanged(CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvBuddyProfilePictureChanged(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue());
    }

    public void EvBuddyOccupationsUpdated(CVectorEBuddyOccupation pvecOccupations, CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvBuddyOccupationsUpdated(swigCPtr, this, CVectorEBuddyOccupation.getCPtr(pvecOccupations), pvecOccupations, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue());
    }

    public void EvBuddyLocationChanged(SPidfLocation pstLocation, int uTimeOffsetM, CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType) {
        // Arguments keep their declared order: the location, uTimeOffsetM unchanged, the buddy id,
        // then the buddy type value.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvBuddyLocationChanged(swigCPtr, this, SPidfLocation.getCPtr(pstLocation), pstLocation, uTimeOffsetM, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue());
    }

    public void EvBuddyDevicePresenceChanged(CVectorSPersonDevicePresence pvecstDevicePresence, CSFoneBuddyId pBuddyId, EPresenceBuddyType eBuddyType) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvBuddyDevicePresenceChanged(swigCPtr, this, CVectorSPersonDevicePresence.getCPtr(pvecstDevicePresence), pvecstDevicePresence, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, eBuddyType.swigValue());
    }

    public void EvSubscriptionStatus(ESubscriptionStatus eStatus) {
        // Unlike the buddy-specific events, this one carries only a status value and no buddy id.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvSubscriptionStatus(swigCPtr, this, eStatus.swigValue());
    }

    public void EvWinfoSubscriptionStatus(ESubscriptionStatus eStatus) {
        // Same shape as EvSubscriptionStatus, but it goes to a separate native entry.
        SFoneEngineJNI.ISFoneUiPresenceBuddyListEventHandler_EvWinfoSubscriptionStatus(swigCPtr, this, eStatus.swigValue());
    }

}
