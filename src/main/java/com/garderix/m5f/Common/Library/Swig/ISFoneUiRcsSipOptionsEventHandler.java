/*
 * Wraps a native handler for RcsSipOptions events so a Java subclass can receive contact
 * capability updates and a periodic discovery callback. It shares the other handlers' lifetime
 * scheme: a native address, an ownership flag and a guarded delete that finalize also calls. Each
 * Ev method forwards to its SFoneEngineJNI entry with the native address and this instance.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiRcsSipOptionsEventHandler {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ISFoneUiRcsSipOptionsEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ISFoneUiRcsSipOptionsEventHandler obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            // Only an owning wrapper frees the native object. One built with cMemoryOwn false just
            // forgets its address.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                SFoneEngineJNI.delete_ISFoneUiRcsSipOptionsEventHandler(swigCPtr);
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
        SFoneEngineJNI.ISFoneUiRcsSipOptionsEventHandler_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        SFoneEngineJNI.ISFoneUiRcsSipOptionsEventHandler_change_ownership(this, swigCPtr, true);
    }

    public ISFoneUiRcsSipOptionsEventHandler() {
        this(SFoneEngineJNI.new_ISFoneUiRcsSipOptionsEventHandler(), true);
        // The director is connected only after this(...) has stored the new native address.
        SFoneEngineJNI.ISFoneUiRcsSipOptionsEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public void EvRcsSipOptionsCapabilitiesUpdated(SRcsContactCaps pstCaps) {
        SFoneEngineJNI.ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsCapabilitiesUpdated(swigCPtr, this, SRcsContactCaps.getCPtr(pstCaps), pstCaps);
    }

    public void EvRcsSipOptionsPeriodicDiscoveryGetNextContact() {
        // Takes no arguments, so only the native address and this instance are passed.
        SFoneEngineJNI.ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsPeriodicDiscoveryGetNextContact(swigCPtr, this);
    }

}
