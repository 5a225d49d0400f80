/*
 * Java side of a native handler for MMTel SIP messages: it keeps the native address and whether
 * Java owns that object, frees it on delete or finalisation only when owned, and lets ownership be
 * handed over or taken back. Constructing it without arguments creates the native object and
 * connects it to this instance.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Receives the MMTel SIP messages that the engine hands to the user interface.
 * Subclass it and override EvNewMmtelSipMessage; the native side calls the override through director_connect.
 */
public class ISFoneUiMmtelSipMessageEventHandler {
  /**
   * Address of the native handler; 0 after delete, and getCPtr also gives 0 for a null wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISFoneUiMmtelSipMessageEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISFoneUiMmtelSipMessageEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_ISFoneUiMmtelSipMessageEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only drops the address and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.ISFoneUiMmtelSipMessageEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.ISFoneUiMmtelSipMessageEventHandler_change_ownership(this, swigCPtr, true);
  }

  public ISFoneUiMmtelSipMessageEventHandler() {
    // The native object must exist before director_connect, which receives its address and the
    // current ownership flag.
    this(SFoneEngineJNI.new_ISFoneUiMmtelSipMessageEventHandler(), true);
    SFoneEngineJNI.ISFoneUiMmtelSipMessageEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * The base method calls the native one; CString.getCPtr turns a null message into address 0, and
   * the CString is passed too, which keeps it referenced during the call.
   */
  public void EvNewMmtelSipMessage(CString rstrMessage) {
    SFoneEngineJNI.ISFoneUiMmtelSipMessageEventHandler_EvNewMmtelSipMessage(swigCPtr, this, CString.getCPtr(rstrMessage), rstrMessage);
  }

}
