/*
 * Holds a native result record, a numeric code plus a description string, through its address; the
 * accessors and IsError all call into SFoneEngineJNI with that address. The copying constructor
 * asks native code for a new record built from another wrapper's record, and the new wrapper owns
 * it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneCdgOperationResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneCdgOperationResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneCdgOperationResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneCdgOperationResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setResultCode(long value) {
    SFoneEngineJNI.SSFoneCdgOperationResult_ResultCode_set(swigCPtr, this, value);
  }

  public long getResultCode() {
    return SFoneEngineJNI.SSFoneCdgOperationResult_ResultCode_get(swigCPtr, this);
  }

  public void setResultDescription(CString value) {
    SFoneEngineJNI.SSFoneCdgOperationResult_ResultDescription_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getResultDescription() {
    long cPtr = SFoneEngineJNI.SSFoneCdgOperationResult_ResultDescription_get(swigCPtr, this);
    // The description wrapper is built with its ownership flag false, and a zero address yields
    // null rather than a wrapper.
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  /**
   * The error test is made on the native side from the stored record, not from getResultCode in
   * Java.
   */
  public boolean IsError() {
    return SFoneEngineJNI.SSFoneCdgOperationResult_IsError(swigCPtr, this);
  }

  public SSFoneCdgOperationResult() {
    this(SFoneEngineJNI.new_SSFoneCdgOperationResult__SWIG_0(), true);
  }

  public SSFoneCdgOperationResult(SSFoneCdgOperationResult rFrom) {
    this(SFoneEngineJNI.new_SSFoneCdgOperationResult__SWIG_1(SSFoneCdgOperationResult.getCPtr(rFrom), rFrom), true);
  }

}
