/*
 * Proxy for a native list of instant-message records. The no-argument constructor creates an owned
 * empty list, indexed operations are forwarded to native code, and delete or the finalizer frees
 * the list once.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSImRecord {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListSImRecord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSImRecord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSImRecord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SImRecord GetAt(long uIndex) {
    // The element wrapper is created with ownership false, and a 0 result is not turned into null.
    return new SImRecord(SFoneEngineJNI.CVListSImRecord_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSImRecord_GetSize(swigCPtr, this);
  }

  public int Append(SImRecord rElement) {
    // Both the raw element pointer and the element object are sent. A null element becomes pointer
    // 0.
    return SFoneEngineJNI.CVListSImRecord_Append(swigCPtr, this, SImRecord.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListSImRecord_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSImRecord_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, SImRecord rElement) {
    // The int returned by the native insert is passed back unchanged. uCount is forwarded with the
    // element.
    return SFoneEngineJNI.CVListSImRecord_Insert(swigCPtr, this, uIndex, uCount, SImRecord.getCPtr(rElement), rElement);
  }

  public CVListSImRecord() {
    this(SFoneEngineJNI.new_CVListSImRecord(), true);
  }

}
