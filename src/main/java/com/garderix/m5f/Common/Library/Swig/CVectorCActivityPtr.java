/*
 * Wraps a native vector of CActivity pointers behind a Java object that holds the vector's address
 * and an ownership flag. Element and size calls go straight to SFoneEngineJNI with that address
 * plus this object, which keeps the wrapper reachable, and so not finalized, for the length of
 * each native call. The ownership flag decides whether delete or finalize frees the native vector.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorCActivityPtr {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorCActivityPtr(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorCActivityPtr obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        // The flag is cleared first and the address zeroed after, so a later delete or finalize
        // sees address 0 and skips the free; for example, an explicit delete followed by garbage
        // collection frees the vector exactly once.
        this.swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorCActivityPtr(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public CActivity GetAt(long uIndex) {
    long cPtr = SFoneEngineJNI.CVectorCActivityPtr_GetAt(this.swigCPtr, this, uIndex);
    // A native address of 0 becomes null; any other value becomes a non-owning CActivity wrapper.
    return cPtr == 0L ? null : new CActivity(cPtr, false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorCActivityPtr_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorCActivityPtr_IsEmpty(this.swigCPtr, this);
  }

  public int Append(CActivity rElement) {
    return SFoneEngineJNI.CVectorCActivityPtr_Append(this.swigCPtr, this, CActivity.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorCActivityPtr_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorCActivityPtr_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, CActivity rElement) {
    return SFoneEngineJNI.CVectorCActivityPtr_Insert(this.swigCPtr, this, uIndex, uCount, CActivity.getCPtr(rElement), rElement);
  }

  public CVectorCActivityPtr CopyFrom(CVectorCActivityPtr rVector) {
    return new CVectorCActivityPtr(SFoneEngineJNI.CVectorCActivityPtr_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorCActivityPtr() {
    this(SFoneEngineJNI.new_CVectorCActivityPtr(), true);
  }
}
