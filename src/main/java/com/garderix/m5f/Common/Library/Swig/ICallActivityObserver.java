/*
 * Adds call events to the activity observer, each passing a CCallActivity pointer to
 * SFoneEngineJNI. The class keeps its own swigCPtr, while the parent holds the address returned by
 * ICallActivityObserver_SWIGUpcast. Methods declared here use the subclass address, and inherited
 * Ev methods use the parent's. The swigCMemOwn flag lives in the parent, so an ownership change
 * made here affects both.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ICallActivityObserver extends IActivityObserver {
  /**
   * This is separate from the parent's private field of the same name, and getCPtr in this class
   * reads only this one.
   */
  private transient long swigCPtr;

  public ICallActivityObserver(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address, which its own methods pass to their native calls,
    // while this class keeps cPtr unchanged.
    super(SFoneEngineJNI.ICallActivityObserver_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICallActivityObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Zeroes this class's pointer and then calls the parent delete, which zeroes the parent's
   * pointer. If the wrapper owns the object it throws before either pointer is cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * With ownership dropped, delete clears both pointers without throwing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * change_ownership receives this class's pointer, not the parent's upcast one.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.ICallActivityObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.ICallActivityObserver_change_ownership(this, swigCPtr, true);
  }

  public void EvActivityTypeChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvActivityTypeChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvHeldStatusChanged(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvHeldStatusChanged(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvLocalConferenceStatusChanged(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvLocalConferenceStatusChanged(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvAdHocConferenceStatusChanged(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvAdHocConferenceStatusChanged(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvAllCallHeld() {
    SFoneEngineJNI.ICallActivityObserver_EvAllCallHeld(swigCPtr, this);
  }

  public void EvTransfereeTransferStatusChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvTransfereeTransferStatusChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvTransferorTransferStatusChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvTransferorTransferStatusChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvMediaEncodingChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvMediaEncodingChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvQualityStatusChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvQualityStatusChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvLastAddedPersonChange(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvLastAddedPersonChange(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void EvNewCurrentCall(CCallActivity pCall) {
    SFoneEngineJNI.ICallActivityObserver_EvNewCurrentCall(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  protected ICallActivityObserver() {
    // The parent constructor runs through this(), so both pointers and the shared flag are set
    // before director_connect runs.
    this(SFoneEngineJNI.new_ICallActivityObserver(), true);
    SFoneEngineJNI.ICallActivityObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
