/*
 * Wraps a native capture-device record held by the raw pointer swigCPtr; every accessor forwards
 * that pointer, together with this wrapper, to a static call in SFoneEngineJNI. Wrappers made by
 * the public no-argument and copy constructors own their record. delete() frees an owned record
 * once, whether it is called directly or from finalize().
 */
package com.garderix.m5f.Common.Library.Swig;

public class SCaptureDeviceInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SCaptureDeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SCaptureDeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the native free and zeroes the pointer in both branches. A
   * second call, or finalize after an explicit delete, therefore does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SCaptureDeviceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDeviceId(CString value) {
    SFoneEngineJNI.SCaptureDeviceInfo_DeviceId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getDeviceId() {
    long cPtr = SFoneEngineJNI.SCaptureDeviceInfo_DeviceId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPosition(ECaptureDevicePosition value) {
    SFoneEngineJNI.SCaptureDeviceInfo_Position_set(swigCPtr, this, value.swigValue());
  }

  public ECaptureDevicePosition getPosition() {
    return ECaptureDevicePosition.swigToEnum(SFoneEngineJNI.SCaptureDeviceInfo_Position_get(swigCPtr, this));
  }

  public SCaptureDeviceInfo() {
    this(SFoneEngineJNI.new_SCaptureDeviceInfo__SWIG_0(), true);
  }

  public SCaptureDeviceInfo(SCaptureDeviceInfo rstCaptureDeviceInfo) {
    this(SFoneEngineJNI.new_SCaptureDeviceInfo__SWIG_1(SCaptureDeviceInfo.getCPtr(rstCaptureDeviceInfo), rstCaptureDeviceInfo), true);
  }

}
