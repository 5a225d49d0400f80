/*
 * Wraps a native store-code record behind a JNI pointer and exposes its serial number, status,
 * PIN, balance, balance currency and expiry date as getter and setter pairs. Every accessor
 * forwards the stored pointer to SFoneEngineJNI. delete frees the native record only when this
 * wrapper owns it. The no-argument constructor always owns its record; the pointer constructor
 * owns it only when told to.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimStoreCode {
  /**
   * True while this wrapper must free the native record; delete clears it before freeing so the
   * record cannot be freed twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SSFoneTimStoreCode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimStoreCode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both see the flag set. Zeroing the
   * pointer afterwards makes any later call find swigCPtr == 0 and return at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimStoreCode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCodeSerialNumber(CString value) {
    SFoneEngineJNI.SSFoneTimStoreCode_CodeSerialNumber_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  /**
   * The result is a non-owning wrapper, so discarding it never frees the native string; a zero
   * pointer from native code maps to null.
   */
  public CString getCodeSerialNumber() {
    long cPtr = SFoneEngineJNI.SSFoneTimStoreCode_CodeSerialNumber_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  /**
   * A null status throws NullPointerException at value.swigValue() before any native call is made.
   */
  public void setCodeStatus(ETimCodeStatus value) {
    SFoneEngineJNI.SSFoneTimStoreCode_CodeStatus_set(swigCPtr, this, value.swigValue());
  }

  public ETimCodeStatus getCodeStatus() {
    return ETimCodeStatus.swigToEnum(SFoneEngineJNI.SSFoneTimStoreCode_CodeStatus_get(swigCPtr, this));
  }

  public void setCodePin(CString value) {
    SFoneEngineJNI.SSFoneTimStoreCode_CodePin_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCodePin() {
    long cPtr = SFoneEngineJNI.SSFoneTimStoreCode_CodePin_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setCodeBalance(double value) {
    SFoneEngineJNI.SSFoneTimStoreCode_CodeBalance_set(swigCPtr, this, value);
  }

  public double getCodeBalance() {
    return SFoneEngineJNI.SSFoneTimStoreCode_CodeBalance_get(swigCPtr, this);
  }

  public void setBalanceCurrency(CString value) {
    SFoneEngineJNI.SSFoneTimStoreCode_BalanceCurrency_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getBalanceCurrency() {
    long cPtr = SFoneEngineJNI.SSFoneTimStoreCode_BalanceCurrency_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setCodeExpireDate(SDateTime value) {
    SFoneEngineJNI.SSFoneTimStoreCode_CodeExpireDate_set(swigCPtr, this, SDateTime.getCPtr(value), value);
  }

  public SDateTime getCodeExpireDate() {
    long cPtr = SFoneEngineJNI.SSFoneTimStoreCode_CodeExpireDate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SDateTime(cPtr, false);
  }

  public SSFoneTimStoreCode() {
    this(SFoneEngineJNI.new_SSFoneTimStoreCode(), true);
  }

}
