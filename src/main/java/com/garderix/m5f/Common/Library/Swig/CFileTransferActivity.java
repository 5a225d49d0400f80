/*
 * Java proxy over a native file transfer activity, built like the chat proxy: calls forward
 * swigCPtr to SFoneEngineJNI and results are wrapped. Unlike GetComposingTxt in the chat class,
 * its string getters return non-owning CString wrappers. GetChatActivity likewise hands back a
 * non-owning CChatActivity, so none of the wrappers these getters return frees native memory.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CFileTransferActivity extends CActivity {
  private transient long swigCPtr;

  public CFileTransferActivity(long cPtr, boolean bCMemoryOwn) {
    super(SFoneEngineJNI.CFileTransferActivity_SWIGUpcast(cPtr), bCMemoryOwn);
    // The base gets the upcast pointer while this class keeps cPtr for its own native calls.
    swigCPtr = cPtr;
  }

  public static long getCPtr(CFileTransferActivity pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Same order as the chat class: the inherited ownership flag is cleared and the native object
   * freed before super.delete() runs. A repeated call skips the free because swigCPtr is already
   * 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CFileTransferActivity(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CFileTransferActivity() {
    // The wrapper made here owns the new native object.
    this(SFoneEngineJNI.new_CFileTransferActivity(), true);
  }

  public boolean IsCompleted() {
    return SFoneEngineJNI.CFileTransferActivity_IsCompleted(swigCPtr, this);
  }

  public boolean IsIncoming() {
    return SFoneEngineJNI.CFileTransferActivity_IsIncoming(swigCPtr, this);
  }

  public CString GetPath() {
    // Ownership is false, so deleting this CString leaves the native string alone.
    return new CString(SFoneEngineJNI.CFileTransferActivity_GetPath(swigCPtr, this), false);
  }

  public CString GetCaption() {
    return new CString(SFoneEngineJNI.CFileTransferActivity_GetCaption(swigCPtr, this), false);
  }

  public CString GetMimeType() {
    return new CString(SFoneEngineJNI.CFileTransferActivity_GetMimeType(swigCPtr, this), false);
  }

  public int GetSize() {
    return SFoneEngineJNI.CFileTransferActivity_GetSize(swigCPtr, this);
  }

  public float GetTransferProgress() {
    return SFoneEngineJNI.CFileTransferActivity_GetTransferProgress(swigCPtr, this);
  }

  public void RejectIncomingTransfer() {
    SFoneEngineJNI.CFileTransferActivity_RejectIncomingTransfer(swigCPtr, this);
  }

  public void AcceptIncomingTransfer() {
    SFoneEngineJNI.CFileTransferActivity_AcceptIncomingTransfer(swigCPtr, this);
  }

  public void CancelTransfer() {
    SFoneEngineJNI.CFileTransferActivity_CancelTransfer(swigCPtr, this);
  }

  public boolean WasCancelled() {
    return SFoneEngineJNI.CFileTransferActivity_WasCancelled(swigCPtr, this);
  }

  public void TerminateSession() {
    SFoneEngineJNI.CFileTransferActivity_TerminateSession(swigCPtr, this);
  }

  public long GetTerminationReasonCode() {
    return SFoneEngineJNI.CFileTransferActivity_GetTerminationReasonCode(swigCPtr, this);
  }

  public CString GetTerminationReasonString() {
    // A 0 pointer becomes null, so callers must check before use.
    long cPtr = SFoneEngineJNI.CFileTransferActivity_GetTerminationReasonString(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public CChatActivity GetChatActivity() {
    long cPtr = SFoneEngineJNI.CFileTransferActivity_GetChatActivity(swigCPtr, this);
    // Non-owning: the returned CChatActivity's own delete skips delete_CChatActivity and only
    // zeroes its pointer.
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

}
