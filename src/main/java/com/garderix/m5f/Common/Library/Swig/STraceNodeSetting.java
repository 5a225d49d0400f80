/*
 * Wraps a native trace setting that pairs a CString node name with an EMxTraceLevel and a
 * recursion flag, read and written via SFoneEngineJNI through a JNI pointer. The no-argument
 * constructor allocates and owns the record, and delete frees it once and then zeroes the pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class STraceNodeSetting {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public STraceNodeSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(STraceNodeSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the wrapper is collected, freeing an owned record that was never deleted
   * explicitly.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_STraceNodeSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTraceNode(CString value) {
    SFoneEngineJNI.STraceNodeSetting_TraceNode_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getTraceNode() {
    long cPtr = SFoneEngineJNI.STraceNodeSetting_TraceNode_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  /**
   * Sends the level's swigValue int, which the getter maps back with swigToEnum; a null level
   * throws NullPointerException before the native call.
   */
  public void setTraceLevel(EMxTraceLevel value) {
    SFoneEngineJNI.STraceNodeSetting_TraceLevel_set(swigCPtr, this, value.swigValue());
  }

  public EMxTraceLevel getTraceLevel() {
    return EMxTraceLevel.swigToEnum(SFoneEngineJNI.STraceNodeSetting_TraceLevel_get(swigCPtr, this));
  }

  public void setApplyRecursively(boolean value) {
    SFoneEngineJNI.STraceNodeSetting_ApplyRecursively_set(swigCPtr, this, value);
  }

  public boolean getApplyRecursively() {
    return SFoneEngineJNI.STraceNodeSetting_ApplyRecursively_get(swigCPtr, this);
  }

  public STraceNodeSetting() {
    this(SFoneEngineJNI.new_STraceNodeSetting(), true);
  }

}
