/*
 * Models one code entry held in native memory: serial number, status, PIN, balance and its
 * currency, transaction and store ids, receipt data and two dates. All state lives in the native
 * record; this class keeps only its address and an ownership flag, and each accessor forwards to
 * SFoneEngineJNI. String fields travel as CString wrappers, dates as SDateTime wrappers and the
 * status as an ETimCodeStatus converted to and from its integer value.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimCodeEntry {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Stores the address and ownership as given; with cMemoryOwn false, delete and finalize zero the
   * address without a native delete, so whoever owns the record must keep it alive while this
   * wrapper is in use.
   */
  public SSFoneTimCodeEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimCodeEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimCodeEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCodeSerialNumber(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_CodeSerialNumber_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCodeSerialNumber() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_CodeSerialNumber_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  /**
   * The enum is sent as its integer value; passing null throws NullPointerException in swigValue
   * before native code is reached.
   */
  public void setCodeStatus(ETimCodeStatus value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_CodeStatus_set(swigCPtr, this, value.swigValue());
  }

  public ETimCodeStatus getCodeStatus() {
    // The integer read from the record is mapped back to an enum constant through
    // ETimCodeStatus.swigToEnum.
    return ETimCodeStatus.swigToEnum(SFoneEngineJNI.SSFoneTimCodeEntry_CodeStatus_get(swigCPtr, this));
  }

  public void setCodePin(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_CodePin_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCodePin() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_CodePin_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setCodeBalance(double value) {
    // The balance is passed as a double with no rounding or currency handling in Java; the
    // currency is a separate string field.
    SFoneEngineJNI.SSFoneTimCodeEntry_CodeBalance_set(swigCPtr, this, value);
  }

  public double getCodeBalance() {
    return SFoneEngineJNI.SSFoneTimCodeEntry_CodeBalance_get(swigCPtr, this);
  }

  public void setBalanceCurrency(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_BalanceCurrency_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getBalanceCurrency() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_BalanceCurrency_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setTransactionId(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_TransactionId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getTransactionId() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_TransactionId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPackageStoreId(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_PackageStoreId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPackageStoreId() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_PackageStoreId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setIapReceipt(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_IapReceipt_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getIapReceipt() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_IapReceipt_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setIapSignature(CString value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_IapSignature_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getIapSignature() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_IapSignature_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPurchaseDate(SDateTime value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_PurchaseDate_set(swigCPtr, this, SDateTime.getCPtr(value), value);
  }

  public SDateTime getPurchaseDate() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_PurchaseDate_get(swigCPtr, this);
    // As with the string getters, a zero address gives null and any other address is wrapped in an
    // SDateTime with ownership false.
    return (cPtr == 0) ? null : new SDateTime(cPtr, false);
  }

  public void setCodeExpireDate(SDateTime value) {
    SFoneEngineJNI.SSFoneTimCodeEntry_CodeExpireDate_set(swigCPtr, this, SDateTime.getCPtr(value), value);
  }

  public SDateTime getCodeExpireDate() {
    long cPtr = SFoneEngineJNI.SSFoneTimCodeEntry_CodeExpireDate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SDateTime(cPtr, false);
  }

  public SSFoneTimCodeEntry() {
    this(SFoneEngineJNI.new_SSFoneTimCodeEntry__SWIG_0(), true);
  }

  /**
   * Native code builds the new record from the address of rstSrc, and a null rstSrc is passed as
   * address 0. The new wrapper owns the result, so its delete frees that record and not the
   * source.
   */
  public SSFoneTimCodeEntry(SSFoneTimCodeEntry rstSrc) {
    this(SFoneEngineJNI.new_SSFoneTimCodeEntry__SWIG_1(SSFoneTimCodeEntry.getCPtr(rstSrc), rstSrc), true);
  }

}
