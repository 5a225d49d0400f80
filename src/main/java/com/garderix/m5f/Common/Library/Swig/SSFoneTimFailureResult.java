/*
 * Wraps a native failure record with a numeric error code and a description string, accessed only
 * through SFoneEngineJNI calls on the held address. The public constructor creates and owns a
 * fresh record.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimFailureResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneTimFailureResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimFailureResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the record; a wrapper built with ownership false just drops
      // its address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimFailureResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setErrorCode(long value) {
    SFoneEngineJNI.SSFoneTimFailureResult_ErrorCode_set(swigCPtr, this, value);
  }

  public long getErrorCode() {
    return SFoneEngineJNI.SSFoneTimFailureResult_ErrorCode_get(swigCPtr, this);
  }

  public void setDescription(CString value) {
    SFoneEngineJNI.SSFoneTimFailureResult_Description_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getDescription() {
    long cPtr = SFoneEngineJNI.SSFoneTimFailureResult_Description_get(swigCPtr, this);
    // A zero address from native code means null, not an empty CString.
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimFailureResult() {
    this(SFoneEngineJNI.new_SSFoneTimFailureResult(), true);
  }

}
