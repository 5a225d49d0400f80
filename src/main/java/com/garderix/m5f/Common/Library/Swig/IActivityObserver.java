/*
 * Carries activity events to SFoneEngineJNI: each Ev method forwards swigCPtr, this, the
 * activity's pointer and any status integers. The public constructor wraps an existing pointer.
 * The protected one creates a native observer and connects this instance through director_connect,
 * so subclasses can override the Ev methods.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IActivityObserver {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public IActivityObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IActivityObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Native memory cannot be released from here. An owning wrapper throws
   * UnsupportedOperationException, while a non-owning one just drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Dropping ownership first makes delete take the branch that zeroes the pointer instead of
   * throwing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and reports it through change_ownership. swigTakeOwnership does the
   * reverse, after which delete throws.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.IActivityObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.IActivityObserver_change_ownership(this, swigCPtr, true);
  }

  public void EvNewActivity(CActivity pActivity) {
    SFoneEngineJNI.IActivityObserver_EvNewActivity(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity);
  }

  public void EvDeleteActivity(CActivity pActivity) {
    SFoneEngineJNI.IActivityObserver_EvDeleteActivity(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity);
  }

  /**
   * The status enums are passed as their swigValue integers, so a null status throws
   * NullPointerException before the native call.
   */
  public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus) {
    SFoneEngineJNI.IActivityObserver_EvStatusChange(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity, eOldStatus.swigValue(), eNewStatus.swigValue());
  }

  public void EvUpdateNoticeCount() {
    SFoneEngineJNI.IActivityObserver_EvUpdateNoticeCount(swigCPtr, this);
  }

  public void EvContactChange(CActivity pActivity) {
    SFoneEngineJNI.IActivityObserver_EvContactChange(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity);
  }

  protected IActivityObserver() {
    this(SFoneEngineJNI.new_IActivityObserver(), true);
    SFoneEngineJNI.IActivityObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
