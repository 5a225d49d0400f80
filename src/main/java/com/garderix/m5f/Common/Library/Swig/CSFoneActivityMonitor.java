/*
 * Java proxy over a native activity monitor created around an ISFoneActivityMonitorManager. Each
 * method forwards to SFoneEngineJNI. EnableNotifyAwaken and DisableNotifyAwaken switch awaken
 * notification on and off, and delete frees the native monitor only when this wrapper owns it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneActivityMonitor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CSFoneActivityMonitor(long cPtr, boolean bCMemoryOwn) {
    swigCMemOwn = bCMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneActivityMonitor pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: swigCPtr is zeroed after the first call, so finalize after an explicit delete does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneActivityMonitor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CSFoneActivityMonitor(ISFoneActivityMonitorManager ptrManager) {
    // The manager goes over as pointer plus wrapper, with a null manager sent as 0. The new
    // wrapper owns the monitor.
    this(SFoneEngineJNI.new_CSFoneActivityMonitor(ISFoneActivityMonitorManager.getCPtr(ptrManager), ptrManager), true);
  }

  public void EnableNotifyAwaken() {
    SFoneEngineJNI.CSFoneActivityMonitor_EnableNotifyAwaken(swigCPtr, this);
  }

  public void DisableNotifyAwaken() {
    SFoneEngineJNI.CSFoneActivityMonitor_DisableNotifyAwaken(swigCPtr, this);
  }

  public long GetNextTimer() {
    return SFoneEngineJNI.CSFoneActivityMonitor_GetNextTimer(swigCPtr, this);
  }

  public boolean IsAwaken(long uTimerLatencyThreshold) {
    // The threshold passes unchanged as a Java long, and the boolean comes straight from native.
    return SFoneEngineJNI.CSFoneActivityMonitor_IsAwaken(swigCPtr, this, uTimerLatencyThreshold);
  }

  public void WakeUp() {
    SFoneEngineJNI.CSFoneActivityMonitor_WakeUp(swigCPtr, this);
  }

  public void Terminate() {
    // A native call separate from delete: swigCPtr and ownership stay as they are.
    SFoneEngineJNI.CSFoneActivityMonitor_Terminate(swigCPtr, this);
  }

}
