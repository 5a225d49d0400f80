/*
 * Java handle on a native vector of ints, storing the vector's address and an ownership flag.
 * Values are passed and returned as plain Java ints, so no element wrappers or element ownership
 * are involved. Only the vector itself is freed, by delete or finalize, and only when this wrapper
 * owns it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorInt {
  /**
   * Set true by the no-argument constructor; swigReleaseOwnership or delete clears it.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorInt(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorInt obj)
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
        SFoneEngineJNI.delete_CVectorInt(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public int GetAt(long uIndex) {
    return SFoneEngineJNI.CVectorInt_GetAt(this.swigCPtr, this, uIndex);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorInt_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorInt_IsEmpty(this.swigCPtr, this);
  }

  /**
   * The int value is copied into the native call, and the returned int is whatever the native call
   * reports.
   */
  public int Append(int rElement) {
    return SFoneEngineJNI.CVectorInt_Append(this.swigCPtr, this, rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorInt_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorInt_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, int rElement) {
    return SFoneEngineJNI.CVectorInt_Insert(this.swigCPtr, this, uIndex, uCount, rElement);
  }

  public CVectorInt CopyFrom(CVectorInt rVector) {
    return new CVectorInt(SFoneEngineJNI.CVectorInt_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  /**
   * Allocates a new native vector and takes ownership of it, so this wrapper must be deleted or
   * finalized to free it.
   */
  public CVectorInt() {
    this(SFoneEngineJNI.new_CVectorInt(), true);
  }
}
