/*
 * Proxy for a native list of code entries. The no-argument constructor creates an owned empty
 * list, reads and edits go through native calls by index, and delete or the finalizer releases the
 * list exactly once, because the pointer is zeroed afterwards.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSSFoneTimCodeEntry {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListSSFoneTimCodeEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSSFoneTimCodeEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSSFoneTimCodeEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SSFoneTimCodeEntry GetAt(long uIndex) {
    // The wrapper is built even when the native result is 0, and with ownership false.
    return new SSFoneTimCodeEntry(SFoneEngineJNI.CVListSSFoneTimCodeEntry_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSSFoneTimCodeEntry_GetSize(swigCPtr, this);
  }

  public int Append(SSFoneTimCodeEntry rElement) {
    // Passing this keeps the proxy alive for the length of the native call. A null element is sent
    // as pointer 0.
    return SFoneEngineJNI.CVListSSFoneTimCodeEntry_Append(swigCPtr, this, SSFoneTimCodeEntry.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListSSFoneTimCodeEntry_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSSFoneTimCodeEntry_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, SSFoneTimCodeEntry rElement) {
    // The native insert receives uIndex and uCount unchecked, and its int result is returned as
    // is.
    return SFoneEngineJNI.CVListSSFoneTimCodeEntry_Insert(swigCPtr, this, uIndex, uCount, SSFoneTimCodeEntry.getCPtr(rElement), rElement);
  }

  public CVListSSFoneTimCodeEntry() {
    // The new native list is owned, so dropping this proxy lets its finalizer free the list.
    this(SFoneEngineJNI.new_CVListSSFoneTimCodeEntry(), true);
  }

}
