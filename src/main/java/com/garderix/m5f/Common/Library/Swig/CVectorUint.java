/*
 * Wraps a native vector of numbers, held by address, and passes each operation to SFoneEngineJNI.
 * Elements cross as plain long values, so GetAt, Append and Insert involve no element wrappers.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorUint {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorUint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, which is how CopyFrom passes a missing source.
   */
  public static long getCPtr(CVectorUint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Safe to repeat, because the address is zeroed after the first call; native memory is freed
   * only if this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorUint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public long GetAt(long uIndex) {
    return SFoneEngineJNI.CVectorUint_GetAt(swigCPtr, this, uIndex);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorUint_GetSize(swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorUint_IsEmpty(swigCPtr, this);
  }

  public int Append(long rElement) {
    return SFoneEngineJNI.CVectorUint_Append(swigCPtr, this, rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorUint_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorUint_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, long rElement) {
    return SFoneEngineJNI.CVectorUint_Insert(swigCPtr, this, uIndex, uCount, rElement);
  }

  /**
   * Returns a non-owning wrapper around whatever address the native copy gives back.
   */
  public CVectorUint CopyFrom(CVectorUint rVector) {
    return new CVectorUint(SFoneEngineJNI.CVectorUint_CopyFrom(swigCPtr, this, CVectorUint.getCPtr(rVector), rVector), false);
  }

  public CVectorUint() {
    this(SFoneEngineJNI.new_CVectorUint(), true);
  }

}
