/*
 * Views a native log entry handler: GetLogEntry wraps the returned event pointer, and
 * UpdateCompleteA forwards the call.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IActivityLogEntryHandler {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public IActivityLogEntryHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IActivityLogEntryHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * If the wrapper owns the object, this clears the flag and throws UnsupportedOperationException,
   * leaving swigCPtr unchanged. A second call then zeroes the pointer.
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

  public SActivityLogEvent GetLogEntry() {
    long cPtr = SFoneEngineJNI.IActivityLogEntryHandler_GetLogEntry(swigCPtr, this);
    // Returns null for a zero pointer; otherwise returns a wrapper that does not own the event.
    return (cPtr == 0) ? null : new SActivityLogEvent(cPtr, false);
  }

  public void UpdateCompleteA() {
    SFoneEngineJNI.IActivityLogEntryHandler_UpdateCompleteA(swigCPtr, this);
  }

}
