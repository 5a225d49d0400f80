/*
 * Wraps a native timezone made of a CString label and an int UTC offset, and forwards each
 * accessor to SFoneEngineJNI with the stored pointer. Three constructors pick native overloads by
 * argument count (label with offset, label only, or none), and each owns the record it creates.
 */
package com.garderix.m5f.Common.Library.Swig;

public class STimezone {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public STimezone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(STimezone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_STimezone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLabel(CString value) {
    SFoneEngineJNI.STimezone_Label_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getLabel() {
    long cPtr = SFoneEngineJNI.STimezone_Label_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setUtcOffsetH(int value) {
    SFoneEngineJNI.STimezone_UtcOffsetH_set(swigCPtr, this, value);
  }

  public int getUtcOffsetH() {
    return SFoneEngineJNI.STimezone_UtcOffsetH_get(swigCPtr, this);
  }

  public STimezone(CString rstrLabel, int nUtcOffsetH) {
    this(SFoneEngineJNI.new_STimezone__SWIG_0(CString.getCPtr(rstrLabel), rstrLabel, nUtcOffsetH), true);
  }

  public STimezone(CString rstrLabel) {
    this(SFoneEngineJNI.new_STimezone__SWIG_1(CString.getCPtr(rstrLabel), rstrLabel), true);
  }

  public STimezone() {
    this(SFoneEngineJNI.new_STimezone__SWIG_2(), true);
  }

  /**
   * Returns a non-owning wrapper around the pointer native code gives back, so discarding the
   * result never frees anything; a null rFrom is passed as pointer 0.
   */
  public STimezone copyFrom(STimezone rFrom) {
    return new STimezone(SFoneEngineJNI.STimezone_copyFrom(swigCPtr, this, STimezone.getCPtr(rFrom), rFrom), false);
  }

}
