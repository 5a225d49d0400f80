/*
 * Wraps a native vector of CVideoCodecProfile entries, held by address, and forwards each
 * operation to SFoneEngineJNI. Owning wrappers free the native vector on delete or finalization.
 * Elements read with GetAt and the result of CopyFrom come back as non-owning wrappers.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorVideoCodecProfile {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Passing true hands the freeing duty to this wrapper; passing false leaves the native vector to
   * whoever already owns it.
   */
  public CVectorVideoCodecProfile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorVideoCodecProfile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address zeroed after it, so a second call
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorVideoCodecProfile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  /**
   * Non-owning, so deleting the returned profile never frees memory inside the vector.
   */
  public CVideoCodecProfile GetAt(long uIndex) {
    return new CVideoCodecProfile(SFoneEngineJNI.CVectorVideoCodecProfile_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorVideoCodecProfile_GetSize(swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorVideoCodecProfile_IsEmpty(swigCPtr, this);
  }

  /**
   * A null element is sent as address 0 together with the null reference.
   */
  public int Append(CVideoCodecProfile rElement) {
    return SFoneEngineJNI.CVectorVideoCodecProfile_Append(swigCPtr, this, CVideoCodecProfile.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorVideoCodecProfile_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorVideoCodecProfile_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, CVideoCodecProfile rElement) {
    return SFoneEngineJNI.CVectorVideoCodecProfile_Insert(swigCPtr, this, uIndex, uCount, CVideoCodecProfile.getCPtr(rElement), rElement);
  }

  public CVectorVideoCodecProfile CopyFrom(CVectorVideoCodecProfile rVector) {
    return new CVectorVideoCodecProfile(SFoneEngineJNI.CVectorVideoCodecProfile_CopyFrom(swigCPtr, this, CVectorVideoCodecProfile.getCPtr(rVector), rVector), false);
  }

  /**
   * The only constructor that allocates, and it claims ownership of the new vector.
   */
  public CVectorVideoCodecProfile() {
    this(SFoneEngineJNI.new_CVectorVideoCodecProfile(), true);
  }

}
