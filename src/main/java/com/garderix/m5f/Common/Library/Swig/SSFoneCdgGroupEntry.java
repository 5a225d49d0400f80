/*
 * Wraps a native group entry record behind a Java object that holds only its address and an
 * ownership flag, so every getter and setter forwards that address and this object to
 * SFoneEngineJNI instead of touching Java fields. Wrappers made by the no-argument or copying
 * constructors own their record and free it in delete, while the pointer constructor lets the
 * caller choose ownership.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneCdgGroupEntry {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneCdgGroupEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneCdgGroupEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native delete means a repeat call, or finalize after an
        // explicit delete, cannot free the record twice.
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneCdgGroupEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGroupId(CString value) {
    SFoneEngineJNI.SSFoneCdgGroupEntry_GroupId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getGroupId() {
    long cPtr = SFoneEngineJNI.SSFoneCdgGroupEntry_GroupId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setGroupDisplayName(CString value) {
    SFoneEngineJNI.SSFoneCdgGroupEntry_GroupDisplayName_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getGroupDisplayName() {
    long cPtr = SFoneEngineJNI.SSFoneCdgGroupEntry_GroupDisplayName_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setUserState(ESFoneCdgUserState value) {
    SFoneEngineJNI.SSFoneCdgGroupEntry_UserState_set(swigCPtr, this, value.swigValue());
  }

  public ESFoneCdgUserState getUserState() {
    return ESFoneCdgUserState.swigToEnum(SFoneEngineJNI.SSFoneCdgGroupEntry_UserState_get(swigCPtr, this));
  }

  public SSFoneCdgGroupEntry() {
    this(SFoneEngineJNI.new_SSFoneCdgGroupEntry__SWIG_0(), true);
  }

  public SSFoneCdgGroupEntry(SSFoneCdgGroupEntry rFrom) {
    this(SFoneEngineJNI.new_SSFoneCdgGroupEntry__SWIG_1(SSFoneCdgGroupEntry.getCPtr(rFrom), rFrom), true);
  }

}
