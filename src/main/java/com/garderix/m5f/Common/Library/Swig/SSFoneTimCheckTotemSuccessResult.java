/*
 * Exposes a native success record of six fields, five strings and an integer id, through a Java
 * wrapper that stores only the record's address and whether it owns it. Each setter passes both
 * the string wrapper's address and the wrapper itself to SFoneEngineJNI, and each string getter
 * builds a non-owning CString around the address it gets back. Only the no-argument constructor
 * creates a record, and that wrapper owns it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimCheckTotemSuccessResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneTimCheckTotemSuccessResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a missing object reaches native code as a zero address.
   */
  public static long getCPtr(SSFoneTimCheckTotemSuccessResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both see an owned
   * nonzero address and free it twice; after the first call the address is 0 and later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimCheckTotemSuccessResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUsername(CString value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_Username_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getUsername() {
    long cPtr = SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_Username_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPassword(CString value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_Password_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPassword() {
    long cPtr = SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_Password_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setWelcomeUrl(CString value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_WelcomeUrl_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getWelcomeUrl() {
    long cPtr = SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_WelcomeUrl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setRatesUrl(CString value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_RatesUrl_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getRatesUrl() {
    long cPtr = SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_RatesUrl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setFreeUrl(CString value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_FreeUrl_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getFreeUrl() {
    long cPtr = SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_FreeUrl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setTotemId(int value) {
    SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_TotemId_set(swigCPtr, this, value);
  }

  public int getTotemId() {
    // The id comes back as a plain int read from the record.
    return SFoneEngineJNI.SSFoneTimCheckTotemSuccessResult_TotemId_get(swigCPtr, this);
  }

  public SSFoneTimCheckTotemSuccessResult() {
    this(SFoneEngineJNI.new_SSFoneTimCheckTotemSuccessResult(), true);
  }

}
