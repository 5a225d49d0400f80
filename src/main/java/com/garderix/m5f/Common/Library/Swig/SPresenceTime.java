/*
 * Holds a pointer to a native presence time value and offers only construction, copying and
 * ordering comparisons. Each of these is forwarded to SFoneEngineJNI with the pointer and the
 * wrapper itself. The public constructors own the native object, which delete() frees at most
 * once, explicitly or from finalize().
 */
package com.garderix.m5f.Common.Library.Swig;

public class SPresenceTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SPresenceTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SPresenceTime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Ownership is dropped before the native delete and the pointer is zeroed afterwards, so
    // repeated calls, or a later finalize(), return without touching native memory.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SPresenceTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SPresenceTime() {
    this(SFoneEngineJNI.new_SPresenceTime__SWIG_0(), true);
  }
  
  public SPresenceTime(SPresenceTime rFrom) {
    // The new wrapper owns the native object built from rFrom's pointer; null is sent as zero.
    this(SFoneEngineJNI.new_SPresenceTime__SWIG_1(SPresenceTime.getCPtr(rFrom), rFrom), true);
  }
  
  public boolean IsEqual(SPresenceTime rFrom) {
    // A null rFrom is sent as pointer zero, and the wrapper reference keeps rFrom reachable while
    // the native comparison runs.
    return SFoneEngineJNI.SPresenceTime_IsEqual(swigCPtr, this, SPresenceTime.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsLessThan(SPresenceTime rFrom) {
    return SFoneEngineJNI.SPresenceTime_IsLessThan(swigCPtr, this, SPresenceTime.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterThan(SPresenceTime rFrom) {
    return SFoneEngineJNI.SPresenceTime_IsGreaterThan(swigCPtr, this, SPresenceTime.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsLessOrEqualThan(SPresenceTime rFrom) {
    return SFoneEngineJNI.SPresenceTime_IsLessOrEqualThan(swigCPtr, this, SPresenceTime.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterOrEqualThan(SPresenceTime rFrom) {
    return SFoneEngineJNI.SPresenceTime_IsGreaterOrEqualThan(swigCPtr, this, SPresenceTime.getCPtr(rFrom), rFrom);
  }
  
}
