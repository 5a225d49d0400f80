/*
 * Wraps a native validate-code request reached through a JNI pointer and exposes transaction id,
 * package store id, IapReceipt and IapSignature as CString getter and setter pairs forwarded to
 * SFoneEngineJNI. All accessors and delete share the pointer and the ownership flag. After
 * swigReleaseOwnership, delete and the finalizer still zero the pointer but no longer free the
 * native object.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimValidateCodeRequest {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SSFoneTimValidateCodeRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimValidateCodeRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimValidateCodeRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only the flag changes and swigCPtr is untouched, so accessors keep working but this wrapper
   * will never free the native request.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public void setTransactionId(CString value) {
    SFoneEngineJNI.SSFoneTimValidateCodeRequest_TransactionId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  /**
   * Each call builds a fresh non-owning CString wrapper around the pointer the native getter
   * returns, so two calls give distinct Java objects; zero maps to null.
   */
  public CString getTransactionId() {
    long cPtr = SFoneEngineJNI.SSFoneTimValidateCodeRequest_TransactionId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPackageStoreId(CString value) {
    SFoneEngineJNI.SSFoneTimValidateCodeRequest_PackageStoreId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPackageStoreId() {
    long cPtr = SFoneEngineJNI.SSFoneTimValidateCodeRequest_PackageStoreId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setIapReceipt(CString value) {
    SFoneEngineJNI.SSFoneTimValidateCodeRequest_IapReceipt_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getIapReceipt() {
    long cPtr = SFoneEngineJNI.SSFoneTimValidateCodeRequest_IapReceipt_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setIapSignature(CString value) {
    SFoneEngineJNI.SSFoneTimValidateCodeRequest_IapSignature_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getIapSignature() {
    long cPtr = SFoneEngineJNI.SSFoneTimValidateCodeRequest_IapSignature_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimValidateCodeRequest() {
    this(SFoneEngineJNI.new_SSFoneTimValidateCodeRequest(), true);
  }

}
