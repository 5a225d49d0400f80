/*
 * Wraps a native UI state manager so Java code can register event handlers on it. The no-argument
 * constructor creates a new native object that this proxy owns, while Instance() returns a proxy
 * that does not own its native object. Each Set…Handler call forwards this proxy's pointer
 * together with the handler's native pointer. Ownership decides whether delete, which finalize
 * also runs, frees the native object.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneUiStateManager {
  /**
   * Address of the native object. A value of 0 means no object is attached or it has already been
   * released.
   */
  private transient long swigCPtr;
  /**
   * True only while this proxy must destroy the native object. delete clears it before calling the
   * native destructor, so the object is freed at most once.
   */
  protected transient boolean swigCMemOwn;

  public CSFoneUiStateManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneUiStateManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned native object that was never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both free the object. After the
   * first run swigCPtr is 0, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneUiStateManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CSFoneUiStateManager() {
    this(SFoneEngineJNI.new_CSFoneUiStateManager(), true);
  }

  /**
   * A native result of 0 becomes null. Otherwise the proxy is built with ownership false, so
   * deleting or collecting it leaves the native object alive.
   */
  public static CSFoneUiStateManager Instance() {
    long cPtr = SFoneEngineJNI.CSFoneUiStateManager_Instance();
    return (cPtr == 0) ? null : new CSFoneUiStateManager(cPtr, false);
  }

  public void SetCdgEventHandler(ISFoneUiCdgEventHandler pHandler) {
    // Passing this alongside swigCPtr keeps the proxy reachable during the native call. A null
    // handler is sent as pointer 0 by getCPtr; the other setters follow the same pattern.
    SFoneEngineJNI.CSFoneUiStateManager_SetCdgEventHandler(swigCPtr, this, ISFoneUiCdgEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetDirectorySearchEventHandler(ISFoneUiDirectorySearchEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetDirectorySearchEventHandler(swigCPtr, this, ISFoneUiDirectorySearchEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetBceLookupHandler(ISFoneUiBceLookupHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetBceLookupHandler(swigCPtr, this, ISFoneUiBceLookupHandler.getCPtr(pHandler), pHandler);
  }

  public void SetForwardListEventHandler(ISFoneUiForwardListEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetForwardListEventHandler(swigCPtr, this, ISFoneUiForwardListEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetMmtelSipMessageHandler(ISFoneUiMmtelSipMessageEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetMmtelSipMessageHandler(swigCPtr, this, ISFoneUiMmtelSipMessageEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetThirdPartyProvisioningEventHandler(ISFoneUiThirdPartyProvisioningEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetThirdPartyProvisioningEventHandler(swigCPtr, this, ISFoneUiThirdPartyProvisioningEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetPresenceBuddyListHandler(ISFoneUiPresenceBuddyListEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetPresenceBuddyListHandler(swigCPtr, this, ISFoneUiPresenceBuddyListEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetPresenceActiveBuddyHandler(ISFoneUiPresenceActiveBuddyEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetPresenceActiveBuddyHandler(swigCPtr, this, ISFoneUiPresenceActiveBuddyEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetPresenceAuthorizationListHandler(ISFoneUiPresenceAuthorizationListEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetPresenceAuthorizationListHandler(swigCPtr, this, ISFoneUiPresenceAuthorizationListEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetPresenceBuddyGroupHandler(ISFoneUiPresenceBuddyGroupEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetPresenceBuddyGroupHandler(swigCPtr, this, ISFoneUiPresenceBuddyGroupEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetRcsSipOptionsHandler(ISFoneUiRcsSipOptionsEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetRcsSipOptionsHandler(swigCPtr, this, ISFoneUiRcsSipOptionsEventHandler.getCPtr(pHandler), pHandler);
  }

  public void SetTimHandler(ISFoneUiTimEventHandler pHandler) {
    SFoneEngineJNI.CSFoneUiStateManager_SetTimHandler(swigCPtr, this, ISFoneUiTimEventHandler.getCPtr(pHandler), pHandler);
  }

}
