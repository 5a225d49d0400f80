/*
 * Java handle on a native vector of EBuddyOccupation enum values. Elements cross into native code
 * as the enum's swigValue integer and come back as enum constants through swigToEnum. The vector
 * itself is reached through its stored address and is freed by delete only when this wrapper owns
 * it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorEBuddyOccupation {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorEBuddyOccupation(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorEBuddyOccupation obj)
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
        SFoneEngineJNI.delete_CVectorEBuddyOccupation(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public EBuddyOccupation GetAt(long uIndex) {
    // The native integer is mapped back to an EBuddyOccupation constant by swigToEnum.
    return EBuddyOccupation.swigToEnum(SFoneEngineJNI.CVectorEBuddyOccupation_GetAt(this.swigCPtr, this, uIndex));
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorEBuddyOccupation_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorEBuddyOccupation_IsEmpty(this.swigCPtr, this);
  }

  public int Append(EBuddyOccupation rElement) {
    // rElement.swigValue() runs in Java first, so a null element throws NullPointerException
    // before any native call is made.
    return SFoneEngineJNI.CVectorEBuddyOccupation_Append(this.swigCPtr, this, rElement.swigValue());
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorEBuddyOccupation_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorEBuddyOccupation_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, EBuddyOccupation rElement) {
    return SFoneEngineJNI.CVectorEBuddyOccupation_Insert(this.swigCPtr, this, uIndex, uCount, rElement.swigValue());
  }

  public CVectorEBuddyOccupation CopyFrom(CVectorEBuddyOccupation rVector) {
    // The result is a new non-owning wrapper, so deleting it frees nothing.
    return new CVectorEBuddyOccupation(SFoneEngineJNI.CVectorEBuddyOccupation_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorEBuddyOccupation() {
    this(SFoneEngineJNI.new_CVectorEBuddyOccupation(), true);
  }
}
