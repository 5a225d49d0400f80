/*
 * Represents app-update information from a provisioning response as a native record with a
 * Mandatory flag and Version, Url and Message strings, read and written through SFoneEngineJNI.
 * The no-argument constructor owns the native object it creates. The pointer constructor lets the
 * caller wrap a record it may or may not own. delete(), called directly or from finalize(), frees
 * only owned records, and at most once.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningResponseAppUpdateNotifParams {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SProvisioningResponseAppUpdateNotifParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SProvisioningResponseAppUpdateNotifParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so a later finalize() on an already deleted
      // wrapper does nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SProvisioningResponseAppUpdateNotifParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setMandatory(boolean value) {
    // The flag crosses JNI as a plain boolean, with no conversion.
    SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Mandatory_set(swigCPtr, this, value);
  }
  
  public boolean getMandatory() {
    return SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Mandatory_get(swigCPtr, this);
  }
  
  public void setVersion(CString value) {
    // A null CString is sent as pointer zero alongside the null reference.
    SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Version_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getVersion() {
    // A zero pointer from the native getter yields null; any other pointer is wrapped without
    // ownership, so deleting the result frees nothing.
    long cPtr = SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Version_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setUrl(CString value) {
    SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Url_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getUrl() {
    long cPtr = SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Url_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setMessage(CString value) {
    SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Message_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getMessage() {
    long cPtr = SFoneEngineJNI.SProvisioningResponseAppUpdateNotifParams_Message_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public SProvisioningResponseAppUpdateNotifParams() {
    this(SFoneEngineJNI.new_SProvisioningResponseAppUpdateNotifParams(), true);
  }
  
}
