/*
 * Carries the three string fields of a native code activation request, each read and written
 * through SFoneEngineJNI using the held address. The wrapper from the public constructor owns its
 * record, and swigReleaseOwnership lets the caller give that ownership up, after which delete and
 * finalize only zero the address.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimActivateCodeRequest {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneTimActivateCodeRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimActivateCodeRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // With ownership released this branch is skipped, so the native record is left in place
      // while the Java side still forgets its address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimActivateCodeRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public void setCurrentCodeSerialNumber(CString value) {
    SFoneEngineJNI.SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCurrentCodeSerialNumber() {
    long cPtr = SFoneEngineJNI.SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_get(swigCPtr, this);
    // A zero address from native code gives null; any other address gives a CString wrapper that
    // does not own the pointer.
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setCodePin(CString value) {
    SFoneEngineJNI.SSFoneTimActivateCodeRequest_CodePin_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCodePin() {
    long cPtr = SFoneEngineJNI.SSFoneTimActivateCodeRequest_CodePin_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setLastCodeSerialNumber(CString value) {
    SFoneEngineJNI.SSFoneTimActivateCodeRequest_LastCodeSerialNumber_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getLastCodeSerialNumber() {
    long cPtr = SFoneEngineJNI.SSFoneTimActivateCodeRequest_LastCodeSerialNumber_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimActivateCodeRequest() {
    this(SFoneEngineJNI.new_SSFoneTimActivateCodeRequest(), true);
  }

}
