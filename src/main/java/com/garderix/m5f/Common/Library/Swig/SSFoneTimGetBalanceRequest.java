/*
 * Holds the single serial number field of a native balance request, read and written through
 * SFoneEngineJNI with the held address. swigReleaseOwnership clears the ownership flag so that
 * later delete or finalize calls leave the native record alone.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimGetBalanceRequest {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneTimGetBalanceRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimGetBalanceRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimGetBalanceRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public void setCodeSerialNumber(CString value) {
    SFoneEngineJNI.SSFoneTimGetBalanceRequest_CodeSerialNumber_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCodeSerialNumber() {
    long cPtr = SFoneEngineJNI.SSFoneTimGetBalanceRequest_CodeSerialNumber_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimGetBalanceRequest() {
    // Creates a new native request record; the wrapper owns it until swigReleaseOwnership is
    // called.
    this(SFoneEngineJNI.new_SSFoneTimGetBalanceRequest(), true);
  }

}
