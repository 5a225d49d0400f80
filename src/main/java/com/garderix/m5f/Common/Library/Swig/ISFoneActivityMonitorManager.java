/*
 * Wraps a native monitor listener object for Java: the wrapper holds the object's address and an
 * ownership flag, and delete or finalisation frees the native object only while that flag is set.
 * The no-argument constructor creates the native object and links this instance to it, after which
 * ownership can be moved with the release and take methods.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Receives the wake-up calls of the native activity monitor (CSFoneActivityMonitor).
 * Subclass it and override EvAwaken; the native side calls the override through director_connect.
 */
public class ISFoneActivityMonitorManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISFoneActivityMonitorManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISFoneActivityMonitorManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete and zeroing the pointer afterwards make a second
   * call, such as finalize after an explicit delete, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_ISFoneActivityMonitorManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped first, so the delete that follows only forgets the address and does not
   * free the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.ISFoneActivityMonitorManager_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.ISFoneActivityMonitorManager_change_ownership(this, swigCPtr, true);
  }

  public ISFoneActivityMonitorManager() {
    this(SFoneEngineJNI.new_ISFoneActivityMonitorManager(), true);
    SFoneEngineJNI.ISFoneActivityMonitorManager_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void EvAwaken() {
    SFoneEngineJNI.ISFoneActivityMonitorManager_EvAwaken(swigCPtr, this);
  }

}
