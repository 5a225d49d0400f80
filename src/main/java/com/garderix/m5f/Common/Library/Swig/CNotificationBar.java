/*
 * Java proxy over a native notification bar that is also an IFileTransferActivityObserver.
 * Instance() wraps the shared native object without ownership. ReleaseInstance() is a static
 * native call that touches no wrapper.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CNotificationBar extends IFileTransferActivityObserver {
  private transient long swigCPtr;

  public CNotificationBar(long cPtr, boolean bCMemoryOwn) {
    super(SFoneEngineJNI.CNotificationBar_SWIGUpcast(cPtr), bCMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(CNotificationBar pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  /**
   * With swigCMemOwn true, this clears the flag and then throws UnsupportedOperationException,
   * leaving swigCPtr set and skipping super.delete(). Wrappers from Instance() are non-owning, so
   * for them it just zeroes swigCPtr and calls super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static CNotificationBar Instance() {
    long cPtr = SFoneEngineJNI.CNotificationBar_Instance();
    // A 0 pointer becomes null.
    return (cPtr == 0) ? null : new CNotificationBar(cPtr, false);
  }

  public static void ReleaseInstance() {
    SFoneEngineJNI.CNotificationBar_ReleaseInstance();
  }

  public void SetNotificationBarUi(INotificationBarUi pNotificationBarUi) {
    SFoneEngineJNI.CNotificationBar_SetNotificationBarUi(swigCPtr, this, INotificationBarUi.getCPtr(pNotificationBarUi), pNotificationBarUi);
  }

  public void EvContactChange(CActivity activity) {
    SFoneEngineJNI.CNotificationBar_EvContactChange(swigCPtr, this, CActivity.getCPtr(activity), activity);
  }

}
