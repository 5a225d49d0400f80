/*
 * Describes a provisioning failure as a native record holding a document type, an error type, an
 * integer error code, a title and a message, all read and written through SFoneEngineJNI using
 * this wrapper's pointer. Enum fields cross JNI as ints: setters send swigValue() and getters map
 * the int back with swigToEnum. Only the no-argument constructor creates an owned native object,
 * which delete() or finalize() releases.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningFailureParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SProvisioningFailureParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SProvisioningFailureParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so a second delete() or a later finalize()
      // cannot free the same record twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SProvisioningFailureParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setDocumentType(EProvisioningDocumentType value) {
    // Passing null throws NullPointerException here, before any native call, because swigValue()
    // is invoked on it.
    SFoneEngineJNI.SProvisioningFailureParams_DocumentType_set(swigCPtr, this, value.swigValue());
  }
  
  public EProvisioningDocumentType getDocumentType() {
    // The int read from native code is converted by swigToEnum; how an unknown int is handled is
    // decided in that enum class.
    return EProvisioningDocumentType.swigToEnum(SFoneEngineJNI.SProvisioningFailureParams_DocumentType_get(swigCPtr, this));
  }
  
  public void setErrorType(EProvisioningError value) {
    SFoneEngineJNI.SProvisioningFailureParams_ErrorType_set(swigCPtr, this, value.swigValue());
  }
  
  public EProvisioningError getErrorType() {
    return EProvisioningError.swigToEnum(SFoneEngineJNI.SProvisioningFailureParams_ErrorType_get(swigCPtr, this));
  }
  
  public void setErrorCode(int value) {
    SFoneEngineJNI.SProvisioningFailureParams_ErrorCode_set(swigCPtr, this, value);
  }
  
  public int getErrorCode() {
    return SFoneEngineJNI.SProvisioningFailureParams_ErrorCode_get(swigCPtr, this);
  }
  
  public void setTitle(CString value) {
    SFoneEngineJNI.SProvisioningFailureParams_Title_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTitle() {
    // The returned CString does not own its pointer, and the result is null when the native getter
    // returns zero.
    long cPtr = SFoneEngineJNI.SProvisioningFailureParams_Title_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setMessage(CString value) {
    SFoneEngineJNI.SProvisioningFailureParams_Message_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getMessage() {
    long cPtr = SFoneEngineJNI.SProvisioningFailureParams_Message_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public SProvisioningFailureParams() {
    this(SFoneEngineJNI.new_SProvisioningFailureParams(), true);
  }
  
}
