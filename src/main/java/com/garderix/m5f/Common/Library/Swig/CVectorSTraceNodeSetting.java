/*
 * Wraps a native vector of STraceNodeSetting entries, held by its address in a long, and forwards
 * each operation to a matching SFoneEngineJNI native method. The ownership flag decides whether
 * delete or finalization frees the native vector. GetAt and CopyFrom hand back wrappers that never
 * free anything.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSTraceNodeSetting {
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the vector; it becomes 0 once deleted, and getCPtr also reports 0 for a null
   * wrapper.
   */
  private transient long swigCPtr;

  public CVectorSTraceNodeSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVectorSTraceNodeSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the address so that repeat calls do nothing, and clears ownership before the native
   * free so the free runs at most once; synchronized stops the finalizer and a caller from both
   * freeing it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVectorSTraceNodeSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  /**
   * The element wrapper is created non-owning, so deleting or finalizing it leaves the native
   * memory alone.
   */
  public STraceNodeSetting GetAt(long uIndex) {
    return new STraceNodeSetting(SFoneEngineJNI.CVectorSTraceNodeSetting_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVectorSTraceNodeSetting_GetSize(swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CVectorSTraceNodeSetting_IsEmpty(swigCPtr, this);
  }

  public int Append(STraceNodeSetting rElement) {
    return SFoneEngineJNI.CVectorSTraceNodeSetting_Append(swigCPtr, this, STraceNodeSetting.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVectorSTraceNodeSetting_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVectorSTraceNodeSetting_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, STraceNodeSetting rElement) {
    return SFoneEngineJNI.CVectorSTraceNodeSetting_Insert(swigCPtr, this, uIndex, uCount, STraceNodeSetting.getCPtr(rElement), rElement);
  }

  public CVectorSTraceNodeSetting CopyFrom(CVectorSTraceNodeSetting rVector) {
    return new CVectorSTraceNodeSetting(SFoneEngineJNI.CVectorSTraceNodeSetting_CopyFrom(swigCPtr, this, CVectorSTraceNodeSetting.getCPtr(rVector), rVector), false);
  }

  /**
   * Allocates a fresh native vector and takes ownership of it, so this wrapper's delete frees it.
   */
  public CVectorSTraceNodeSetting() {
    this(SFoneEngineJNI.new_CVectorSTraceNodeSetting(), true);
  }

}
