/*
 * Java proxy over a native chat activity reached through SFoneEngineJNI: each method forwards
 * swigCPtr and its arguments to one native function and wraps any native pointer it gets back. The
 * ownership flag decides cleanup. Wrappers made by the public constructors own their native object
 * and free it in delete or finalize. Wrappers built from a borrowed pointer never free it. The
 * class keeps its own pointer next to the CActivity base pointer, and delete clears this level
 * before handing off to CActivity.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CChatActivity extends CActivity {
  /**
   * Native address of this object as a CChatActivity, or 0 once deleted. It is kept apart from the
   * base pointer because the upcast value passed to CActivity may differ from cPtr.
   */
  private transient long swigCPtr;

  public CChatActivity(long cPtr, boolean bCMemoryOwn) {
    // The base gets the pointer converted by the native upcast, so CActivity calls use a
    // base-typed pointer while this class keeps the original cPtr.
    super(SFoneEngineJNI.CChatActivity_SWIGUpcast(cPtr), bCMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(CChatActivity pObj) {
    // A null wrapper maps to 0, so a native function receives a null pointer for an omitted
    // argument.
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * A second call finds swigCPtr at 0 and skips the native free. The inherited swigCMemOwn is
   * cleared before delete_CChatActivity runs, so super.delete() sees the flag as false.
   * super.delete() still runs on every call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CChatActivity(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CChatActivity(boolean bIsOutgoing, boolean bGroupChat, CString rstrContributionId) {
    // The wrapper owns the new native chat; a null rstrContributionId is passed as pointer 0.
    this(SFoneEngineJNI.new_CChatActivity__SWIG_0(bIsOutgoing, bGroupChat, CString.getCPtr(rstrContributionId), rstrContributionId), true);
  }

  public CChatActivity(boolean bIsOutgoing, boolean bGroupChat) {
    this(SFoneEngineJNI.new_CChatActivity__SWIG_1(bIsOutgoing, bGroupChat), true);
  }

  public void ReCreate(int icrypt, IActivityContact pContact) {
    // Passing the wrapper itself with its pointer keeps it reachable during the native call, so
    // finalize cannot free the object mid-call. Every method here follows the same pattern.
    SFoneEngineJNI.CChatActivity_ReCreate(swigCPtr, this, icrypt, IActivityContact.getCPtr(pContact), pContact);
  }

  public CString GetComposingTxt() {
    // The ownership flag is true, so the returned CString frees its own native string on delete or
    // finalize, apart from this chat.
    return new CString(SFoneEngineJNI.CChatActivity_GetComposingTxt(swigCPtr, this), true);
  }

  public void SetComposingTxt(CString rswsTxt) {
    SFoneEngineJNI.CChatActivity_SetComposingTxt(swigCPtr, this, CString.getCPtr(rswsTxt), rswsTxt);
  }

  public void SendMessage(CString swsContent) {
    SFoneEngineJNI.CChatActivity_SendMessage(swigCPtr, this, CString.getCPtr(swsContent), swsContent);
  }

  public void SendDataCollaborationMessage(CString swsContent) {
    SFoneEngineJNI.CChatActivity_SendDataCollaborationMessage(swigCPtr, this, CString.getCPtr(swsContent), swsContent);
  }

  public void AddParticipants(CVectorCString pvstContacts) {
    SFoneEngineJNI.CChatActivity_AddParticipants(swigCPtr, this, CVectorCString.getCPtr(pvstContacts), pvstContacts);
  }

  public void NewMessagesSeen() {
    SFoneEngineJNI.CChatActivity_NewMessagesSeen(swigCPtr, this);
  }

  public void AcceptIncomingChat() {
    SFoneEngineJNI.CChatActivity_AcceptIncomingChat(swigCPtr, this);
  }

  public void TerminateChatSession() {
    SFoneEngineJNI.CChatActivity_TerminateChatSession(swigCPtr, this);
  }

  public void SetTypingParticipants(CVectorCString rvstrParticipants) {
    SFoneEngineJNI.CChatActivity_SetTypingParticipants(swigCPtr, this, CVectorCString.getCPtr(rvstrParticipants), rvstrParticipants);
  }

  public CVectorCString GetTypingParticipants() {
    // A 0 result becomes null. Otherwise the wrapper is non-owning, so deleting it never frees the
    // native vector.
    long cPtr = SFoneEngineJNI.CChatActivity_GetTypingParticipants(swigCPtr, this);
    return (cPtr == 0) ? null : new CVectorCString(cPtr, false);
  }

  /**
   * Both values pass unchanged; the refresh period travels as a Java long.
   */
  public void SendNotificationIsTyping(boolean bIsTyping, long uRefreshPeriodMilliSeconds) {
    SFoneEngineJNI.CChatActivity_SendNotificationIsTyping(swigCPtr, this, bIsTyping, uRefreshPeriodMilliSeconds);
  }

  public void EraseConversation() {
    SFoneEngineJNI.CChatActivity_EraseConversation(swigCPtr, this);
  }

  /**
   * Returns nothing, so messages can reach the caller only through rlststImRecord. A null list is
   * sent as pointer 0.
   */
  public void GetMessages(CVListSImRecord rlststImRecord) {
    SFoneEngineJNI.CChatActivity_GetMessages(swigCPtr, this, CVListSImRecord.getCPtr(rlststImRecord), rlststImRecord);
  }

  public boolean IsOutgoing() {
    return SFoneEngineJNI.CChatActivity_IsOutgoing(swigCPtr, this);
  }

  public boolean IsTerminated() {
    return SFoneEngineJNI.CChatActivity_IsTerminated(swigCPtr, this);
  }

  public boolean IsGroupChat() {
    return SFoneEngineJNI.CChatActivity_IsGroupChat(swigCPtr, this);
  }

  public boolean IsChatSessionVisible() {
    return SFoneEngineJNI.CChatActivity_IsChatSessionVisible(swigCPtr, this);
  }

  public void SetChatSessionVisible(boolean bVisible) {
    SFoneEngineJNI.CChatActivity_SetChatSessionVisible(swigCPtr, this, bVisible);
  }

  public boolean IsChatSessionReady() {
    return SFoneEngineJNI.CChatActivity_IsChatSessionReady(swigCPtr, this);
  }

  public void SetChatSessionReady(boolean bReady) {
    SFoneEngineJNI.CChatActivity_SetChatSessionReady(swigCPtr, this, bReady);
  }

  public void GetFileTransfer(CVectorCFileTransferActivityPtr rvlstFileTransferActivity) {
    // Void like GetMessages: results can come back only through the caller's vector.
    SFoneEngineJNI.CChatActivity_GetFileTransfer(swigCPtr, this, CVectorCFileTransferActivityPtr.getCPtr(rvlstFileTransferActivity), rvlstFileTransferActivity);
  }

  public void ResumeFileTransfer(CString swsLocalTID, CString swsRemoteTID, CString swsContactId, CString swsBuddyDisplayName, CString swsFilePath, CString swsThumbNailPath, CString swsCaption, CString swsMimeType, int iSize) {
    // Each of the eight strings goes over as pointer plus wrapper, with a null string sent as 0.
    // iSize is passed unchanged.
    SFoneEngineJNI.CChatActivity_ResumeFileTransfer(swigCPtr, this, CString.getCPtr(swsLocalTID), swsLocalTID, CString.getCPtr(swsRemoteTID), swsRemoteTID, CString.getCPtr(swsContactId), swsContactId, CString.getCPtr(swsBuddyDisplayName), swsBuddyDisplayName, CString.getCPtr(swsFilePath), swsFilePath, CString.getCPtr(swsThumbNailPath), swsThumbNailPath, CString.getCPtr(swsCaption), swsCaption, CString.getCPtr(swsMimeType), swsMimeType, iSize);
  }

  public CString GetGroupContributionId() {
    // Owning CString, as in GetComposingTxt, so the caller's wrapper frees it.
    return new CString(SFoneEngineJNI.CChatActivity_GetGroupContributionId(swigCPtr, this), true);
  }

}
