/*
 * Proxy for a native list of activity-contact entries. The no-argument constructor creates an
 * empty list that this proxy owns. Elements are read, appended, inserted and erased by index
 * through native calls, and delete or the finalizer frees the list.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListIActivityContactPtr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListIActivityContactPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListIActivityContactPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListIActivityContactPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IActivityContact GetAt(long uIndex) {
    long cPtr = SFoneEngineJNI.CVListIActivityContactPtr_GetAt(swigCPtr, this, uIndex);
    // A native result of 0 yields null here. Any other element is wrapped with ownership false, so
    // the wrapper does not take over the element's lifetime.
    return (cPtr == 0) ? null : new IActivityContact(cPtr, false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListIActivityContactPtr_GetSize(swigCPtr, this);
  }

  public int Append(IActivityContact rElement) {
    // A null element reaches native code as pointer 0 by way of getCPtr. The int result is
    // returned unchanged from the native append.
    return SFoneEngineJNI.CVListIActivityContactPtr_Append(swigCPtr, this, IActivityContact.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListIActivityContactPtr_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListIActivityContactPtr_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, IActivityContact rElement) {
    // Both uIndex and uCount go straight to native code with no bounds check on the Java side.
    return SFoneEngineJNI.CVListIActivityContactPtr_Insert(swigCPtr, this, uIndex, uCount, IActivityContact.getCPtr(rElement), rElement);
  }

  public CVListIActivityContactPtr() {
    this(SFoneEngineJNI.new_CVListIActivityContactPtr(), true);
  }

}
