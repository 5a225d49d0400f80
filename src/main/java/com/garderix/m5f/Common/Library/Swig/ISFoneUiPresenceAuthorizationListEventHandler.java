/*
 * Wraps a native handler for presence authorization list events so a Java subclass can receive
 * white-list and black-list results from native code. The native address and the ownership flag,
 * both set by a constructor, govern the whole lifetime. Ownership can be handed to native code or
 * taken back, and delete frees the native object only while this side owns it. Each Ev method
 * turns its wrapper arguments into native addresses with getCPtr. It then forwards those addresses
 * and the wrapper objects themselves to SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiPresenceAuthorizationListEventHandler {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ISFoneUiPresenceAuthorizationListEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ISFoneUiPresenceAuthorizationListEventHandler obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so two threads, such as an explicit caller and the finalizer, cannot both see a
     * nonzero owned pointer and free it twice.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                SFoneEngineJNI.delete_ISFoneUiPresenceAuthorizationListEventHandler(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        // Ownership is dropped first, so the delete below only zeroes the pointer and leaves the
        // native object to native code.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        // After this call, delete zeroes the pointer without freeing the native object.
        swigCMemOwn = false;
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_change_ownership(this, swigCPtr, true);
    }

    public ISFoneUiPresenceAuthorizationListEventHandler() {
        this(SFoneEngineJNI.new_ISFoneUiPresenceAuthorizationListEventHandler(), true);
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public void EvGetLocalPresenceAuthorizationLists(CVectorPtrSFoneBuddyId pvecWhiteBuddyList, CVectorPtrSFoneBuddyId pvecBlackBuddyList) {
        // The two lists are converted independently. A null for either one sends address 0 for
        // that list only.
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvGetLocalPresenceAuthorizationLists(swigCPtr, this, CVectorPtrSFoneBuddyId.getCPtr(pvecWhiteBuddyList), pvecWhiteBuddyList, CVectorPtrSFoneBuddyId.getCPtr(pvecBlackBuddyList), pvecBlackBuddyList);
    }

    public void EvAuthorizationRequired(CVectorPtrSFoneBuddyId pvecBuddyList) {
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvAuthorizationRequired(swigCPtr, this, CVectorPtrSFoneBuddyId.getCPtr(pvecBuddyList), pvecBuddyList);
    }

    public void EvAddToWhiteListResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvAddToWhiteListResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

    public void EvRemoveFromWhiteListResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromWhiteListResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

    public void EvAddToBlackListResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvAddToBlackListResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

    public void EvRemoveFromBlackListResult(CSFoneBuddyId pBuddyId) {
        SFoneEngineJNI.ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromBlackListResult(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
    }

}
