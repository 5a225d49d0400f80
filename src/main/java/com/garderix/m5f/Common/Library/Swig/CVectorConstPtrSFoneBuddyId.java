/*
 * Wraps a native vector of CSFoneBuddyId pointers, forwarding each operation through
 * SFoneEngineJNI with the stored address and this object. Append and Insert report a boolean from
 * the native side rather than an int. The ownership set at construction decides whether delete,
 * called explicitly or through finalize, frees the vector.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorConstPtrSFoneBuddyId {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorConstPtrSFoneBuddyId(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorConstPtrSFoneBuddyId obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Example: an owning instance deleted explicitly frees the vector once and zeroes the address;
   * the later finalize call sees 0 and does nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorConstPtrSFoneBuddyId(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public CSFoneBuddyId GetAt(long uIndex) {
    long cPtr = SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_GetAt(this.swigCPtr, this, uIndex);
    // Address 0 maps to null; otherwise a non-owning wrapper is made, so the element is never
    // freed through it.
    return cPtr == 0L ? null : new CSFoneBuddyId(cPtr, false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_IsEmpty(this.swigCPtr, this);
  }

  /**
   * Returns the native boolean as is; a null element is sent as address 0.
   */
  public boolean Append(CSFoneBuddyId rElement) {
    return SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_Append(this.swigCPtr, this, CSFoneBuddyId.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_EraseAll(this.swigCPtr, this);
  }

  public boolean Insert(long uIndex, long uCount, CSFoneBuddyId rElement) {
    return SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_Insert(this.swigCPtr, this, uIndex, uCount, CSFoneBuddyId.getCPtr(rElement), rElement);
  }

  public CVectorConstPtrSFoneBuddyId CopyFrom(CVectorConstPtrSFoneBuddyId rVector) {
    return new CVectorConstPtrSFoneBuddyId(SFoneEngineJNI.CVectorConstPtrSFoneBuddyId_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorConstPtrSFoneBuddyId() {
    this(SFoneEngineJNI.new_CVectorConstPtrSFoneBuddyId(), true);
  }
}
