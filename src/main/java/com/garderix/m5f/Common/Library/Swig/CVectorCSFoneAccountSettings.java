/*
 * Holds the native address of a vector of CSFoneAccountSettings pointers and forwards size,
 * lookup, insertion, erasure and copy requests to SFoneEngineJNI. The ownership flag, set true by
 * the no-argument constructor, is what lets delete free the native vector. Finalization and
 * explicit calls share that one synchronized delete path.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorCSFoneAccountSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVectorCSFoneAccountSettings(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorCSFoneAccountSettings obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, such as the finalizer and an explicit caller, cannot both
   * see an owned nonzero address and free it twice.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorCSFoneAccountSettings(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
  }

  public CSFoneAccountSettings GetAt(long uIndex) {
    long cPtr = SFoneEngineJNI.CVectorCSFoneAccountSettings_GetAt(this.swigCPtr, this, uIndex);
    // A 0 address is returned as null rather than wrapped, so callers must check the result before
    // use.
    return cPtr == 0L ? null : new CSFoneAccountSettings(cPtr, false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorCSFoneAccountSettings_GetSize(this.swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorCSFoneAccountSettings_IsEmpty(this.swigCPtr, this);
  }

  public int Append(CSFoneAccountSettings rElement) {
    return SFoneEngineJNI.CVectorCSFoneAccountSettings_Append(this.swigCPtr, this, CSFoneAccountSettings.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorCSFoneAccountSettings_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorCSFoneAccountSettings_EraseAll(this.swigCPtr, this);
  }

  /**
   * uIndex and uCount go to the native call unchanged, and its int result is passed back without
   * interpretation.
   */
  public int Insert(long uIndex, long uCount, CSFoneAccountSettings rElement) {
    return SFoneEngineJNI.CVectorCSFoneAccountSettings_Insert(this.swigCPtr, this, uIndex, uCount, CSFoneAccountSettings.getCPtr(rElement), rElement);
  }

  public CVectorCSFoneAccountSettings CopyFrom(CVectorCSFoneAccountSettings rVector) {
    return new CVectorCSFoneAccountSettings(SFoneEngineJNI.CVectorCSFoneAccountSettings_CopyFrom(this.swigCPtr, this, getCPtr(rVector), rVector), false);
  }

  public CVectorCSFoneAccountSettings() {
    this(SFoneEngineJNI.new_CVectorCSFoneAccountSettings(), true);
  }
}
