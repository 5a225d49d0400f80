/*
 * Gives Java code a handle on a native vector of CFileTransferActivity pointers, with each method
 * passing the stored address to the matching SFoneEngineJNI function. Instances made with the
 * no-argument constructor own the vector and free it in delete. finalize calls delete, so an
 * owning instance left to garbage collection still releases the vector.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorCFileTransferActivityPtr {
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the vector; delete sets it to 0 whether or not this wrapper owned the
   * vector.
   */
  private transient long swigCPtr;

  public CVectorCFileTransferActivityPtr(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorCFileTransferActivityPtr obj)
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
        SFoneEngineJNI.delete_CVectorCFileTransferActivityPtr(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * After this call, delete only zeroes the address without freeing, so the free is left to
   * whatever code took over the vector.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public CFileTransferActivity GetAt(long uIndex) {
    long cPtr = SFoneEngineJNI.CVectorCFileTransferActivityPtr_GetAt(this.swigCPtr, this, uIndex);
    return cPtr == 0L ? null : new CFileTransferActivity(cPtr, false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorCFileTransferActivityPtr_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorCFileTransferActivityPtr_IsEmpty(this.swigCPtr, this);
  }

  /**
   * A null element is sent as address 0 through getCPtr; the element object is passed as well so
   * it stays reachable during the call.
   */
  public int Append(CFileTransferActivity rElement) {
    return SFoneEngineJNI.CVectorCFileTransferActivityPtr_Append(this.swigCPtr, this, CFileTransferActivity.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorCFileTransferActivityPtr_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorCFileTransferActivityPtr_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, CFileTransferActivity rElement) {
    return SFoneEngineJNI.CVectorCFileTransferActivityPtr_Insert(this.swigCPtr, this, uIndex, uCount, CFileTransferActivity.getCPtr(rElement), rElement);
  }

  public CVectorCFileTransferActivityPtr CopyFrom(CVectorCFileTransferActivityPtr rVector) {
    return new CVectorCFileTransferActivityPtr(SFoneEngineJNI.CVectorCFileTransferActivityPtr_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorCFileTransferActivityPtr() {
    this(SFoneEngineJNI.new_CVectorCFileTransferActivityPtr(), true);
  }
}
