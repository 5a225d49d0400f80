/*
 * Lets Java code act as a native presence event handler for the active buddy, and lets native code
 * call back into Java overrides. Each instance holds a native address and an ownership flag.
 * delete frees the native object only while that flag is set, and finalize calls delete when the
 * instance is collected. The no-argument constructor allocates and owns a native object, then
 * connects this instance as its director. Each Ev method forwards to the matching SFoneEngineJNI
 * entry with the native address and the Java objects.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiPresenceActiveBuddyEventHandler {
    private transient long swigCPtr;
    /**
     * True when delete must free the native object from this side.
     */
    protected transient boolean swigCMemOwn;

    public ISFoneUiPresenceActiveBuddyEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ISFoneUiPresenceActiveBuddyEventHandler obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            // The flag is cleared before the native free. A second call, such as finalize after an
            // explicit delete, then finds the pointer at 0 and does nothing.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                SFoneEngineJNI.delete_ISFoneUiPresenceActiveBuddyEventHandler(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_change_ownership(this, swigCPtr, true);
    }

    public ISFoneUiPresenceActiveBuddyEventHandler() {
        this(SFoneEngineJNI.new_ISFoneUiPresenceActiveBuddyEventHandler(), true);
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public void EvUpdatePresenceStateStatus(EPublicationStatus eStatus) {
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_EvUpdatePresenceStateStatus(swigCPtr, this, eStatus.swigValue());
    }

    public void EvUnhandledPresenceError(CString rstrComponentName, CString rstrErrorMessage) {
        // A null CString is sent as address 0, because getCPtr returns 0 for null. The Java object
        // is sent alongside it.
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_EvUnhandledPresenceError(swigCPtr, this, CString.getCPtr(rstrComponentName), rstrComponentName, CString.getCPtr(rstrErrorMessage), rstrErrorMessage);
    }

    public void EvGetActiveBuddy(CSFoneBuddy pBuddy) {
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_EvGetActiveBuddy(swigCPtr, this, CSFoneBuddy.getCPtr(pBuddy), pBuddy);
    }

    public void EvUpdateActiveBuddyResult(CSFoneBuddy pBuddy) {
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_EvUpdateActiveBuddyResult(swigCPtr, this, CSFoneBuddy.getCPtr(pBuddy), pBuddy);
    }

    public void EvPublicUserIdentityListUpdate(CVectorCNameAddr pvecUserIdentity) {
        SFoneEngineJNI.ISFoneUiPresenceActiveBuddyEventHandler_EvPublicUserIdentityListUpdate(swigCPtr, this, CVectorCNameAddr.getCPtr(pvecUserIdentity), pvecUserIdentity);
    }

}
