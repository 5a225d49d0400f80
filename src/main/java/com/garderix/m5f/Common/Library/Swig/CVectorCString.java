/*
 * Java handle on a native vector of CString objects: each operation calls the SFoneEngineJNI
 * function of the same name with the stored address. Element wrappers returned by GetAt never own
 * their data. The vector itself is owned, and freed by delete, only when it was built by the
 * no-argument constructor or with cMemoryOwn true.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorCString {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorCString(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorCString obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorCString(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * Leaves the address in place but stops delete and finalize from freeing the vector.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public CString GetAt(long uIndex) {
    return new CString(SFoneEngineJNI.CVectorCString_GetAt(this.swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorCString_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorCString_IsEmpty(this.swigCPtr, this);
  }

  /**
   * The element's address comes from CString.getCPtr, and the CString object itself is also passed
   * so it cannot be collected mid-call.
   */
  public int Append(CString rElement) {
    return SFoneEngineJNI.CVectorCString_Append(this.swigCPtr, this, CString.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorCString_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorCString_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, CString rElement) {
    return SFoneEngineJNI.CVectorCString_Insert(this.swigCPtr, this, uIndex, uCount, CString.getCPtr(rElement), rElement);
  }

  public CVectorCString CopyFrom(CVectorCString rVector) {
    return new CVectorCString(SFoneEngineJNI.CVectorCString_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorCString() {
    this(SFoneEngineJNI.new_CVectorCString(), true);
  }
}
