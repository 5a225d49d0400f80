/*
 * Java wrapper for a native vector of CNameAddr values, holding the vector's address and whether
 * it must free it. Reads, appends, inserts, erasures and copies all go through SFoneEngineJNI
 * using that address. delete frees the vector once when owned and then zeroes the address.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorCNameAddr {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorCNameAddr(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorCNameAddr obj)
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
        SFoneEngineJNI.delete_CVectorCNameAddr(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  /**
   * The returned address is wrapped without a 0 check, so the result is never null; the wrapper
   * does not own the element.
   */
  public CNameAddr GetAt(long uIndex) {
    return new CNameAddr(SFoneEngineJNI.CVectorCNameAddr_GetAt(this.swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorCNameAddr_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorCNameAddr_IsEmpty(this.swigCPtr, this);
  }

  public int Append(CNameAddr rElement) {
    return SFoneEngineJNI.CVectorCNameAddr_Append(this.swigCPtr, this, CNameAddr.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorCNameAddr_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorCNameAddr_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, CNameAddr rElement) {
    return SFoneEngineJNI.CVectorCNameAddr_Insert(this.swigCPtr, this, uIndex, uCount, CNameAddr.getCPtr(rElement), rElement);
  }

  /**
   * A null rVector is sent as address 0; the returned wrapper does not own its address, so
   * deleting it never frees native memory.
   */
  public CVectorCNameAddr CopyFrom(CVectorCNameAddr rVector) {
    return new CVectorCNameAddr(SFoneEngineJNI.CVectorCNameAddr_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorCNameAddr() {
    this(SFoneEngineJNI.new_CVectorCNameAddr(), true);
  }
}
