/*
 * Proxy for a native list of activity-log events, owned and empty when created by the no-argument
 * constructor. Indexed reads, appends, inserts and erasures are forwarded to native code. The list
 * is released by delete or the finalizer, and later calls see a zero pointer and do nothing.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSActivityLogEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListSActivityLogEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSActivityLogEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSActivityLogEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SActivityLogEvent GetAt(long uIndex) {
    // The native result is wrapped with ownership false even when it is 0. Callers therefore
    // always get a non-null wrapper, whose pointer may be 0.
    return new SActivityLogEvent(SFoneEngineJNI.CVListSActivityLogEvent_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSActivityLogEvent_GetSize(swigCPtr, this);
  }

  public int Append(SActivityLogEvent rElement) {
    // The proxy itself is passed so it stays reachable during the native call. A null element is
    // sent as pointer 0.
    return SFoneEngineJNI.CVListSActivityLogEvent_Append(swigCPtr, this, SActivityLogEvent.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListSActivityLogEvent_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSActivityLogEvent_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, SActivityLogEvent rElement) {
    return SFoneEngineJNI.CVListSActivityLogEvent_Insert(swigCPtr, this, uIndex, uCount, SActivityLogEvent.getCPtr(rElement), rElement);
  }

  public CVListSActivityLogEvent() {
    this(SFoneEngineJNI.new_CVListSActivityLogEvent(), true);
  }

}
