package com.garderix.m5f.Common.Library.Swig;

// Director callbacks that pass native events on to the Java observer and handler interfaces.
public class SFoneEngineJNI {
  /**
   * Running swig_module_init in the static initializer means it runs once, when this class is
   * first initialized, and always before any callback below can execute.
   */
  static
  {
    swig_module_init();
  }

  /**
   * Pointer arguments arrive as raw native addresses. 0 stands for a C++ null pointer and reaches
   * the Java handler as null. The proxy is built with ownership false, so Java never deletes the
   * native activity and only borrows it for the call.
   */
  public static void SwigDirector_IActivityContact_AddActivity(IActivityContact jself, long pActivity) {
    jself.AddActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IActivityContact_RemoveActivity(IActivityContact jself, long pActivity) {
    jself.RemoveActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  /**
   * Each of the three vectors is checked on its own, so any one of them can reach the handler as
   * null while the others are set.
   */
  public static void SwigDirector_IActivityContact_SetTypingParticipants(IActivityContact jself, long pvecstrAllParticipants, long pvecstrAddedParticipants, long pvecstrRemovedParticipants) {
    jself.SetTypingParticipants(pvecstrAllParticipants == 0L ? null : new CVectorCString(pvecstrAllParticipants, false),
        pvecstrAddedParticipants == 0L ? null : new CVectorCString(pvecstrAddedParticipants, false),
        pvecstrRemovedParticipants == 0L ? null : new CVectorCString(pvecstrRemovedParticipants, false));
  }

  /**
   * Both types arrive as plain ints and are turned into EActivityType constants through swigToEnum
   * before dispatch, so the Java and native numbering must match.
   */
  public static void SwigDirector_IActivityContact_ActivityTypeChanged(IActivityContact jself, int eOldActivityType, int eNewActivityType) {
    jself.ActivityTypeChanged(EActivityType.swigToEnum(eOldActivityType), EActivityType.swigToEnum(eNewActivityType));
  }

  /**
   * Only the native address of the returned CString goes back. Under SWIG's getCPtr convention, a
   * null return from GetCallerId becomes address 0, and the Java object keeps its own ownership.
   */
  public static long SwigDirector_IActivityContact_GetCallerId(IActivityContact jself) {
    return CString.getCPtr(jself.GetCallerId());
  }

  public static long SwigDirector_IActivityContact_GetDestinationNumber(IActivityContact jself) {
    return CString.getCPtr(jself.GetDestinationNumber());
  }

  /**
   * rstMember comes from a C++ reference rather than a pointer, so it is wrapped without a 0
   * check. The member proxy does not own the native struct.
   */
  public static void SwigDirector_IActivityContact_MemberAdded(IActivityContact jself, long rstMember) {
    jself.MemberAdded(new SConfMember(rstMember, false));
  }

  public static void SwigDirector_IActivityContact_MemberRemoved(IActivityContact jself, long rstMember) {
    jself.MemberRemoved(new SConfMember(rstMember, false));
  }

  public static void SwigDirector_IActivityContact_MemberUpdated(IActivityContact jself, long rstMember) {
    jself.MemberUpdated(new SConfMember(rstMember, false));
  }

  /**
   * Only the native address of whatever the Java Copy implementation returns is handed back. A
   * null result becomes address 0.
   */
  public static long SwigDirector_IActivityContact_Copy(IActivityContact jself) {
    return IActivityContact.getCPtr(jself.Copy());
  }

  /**
   * The shared activity events in this observer and in the call, chat and file-transfer observers
   * below all pass the generic CActivity proxy, not the specific subtype.
   */
  public static void SwigDirector_IActivityObserver_EvNewActivity(IActivityObserver jself, long pActivity) {
    jself.EvNewActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IActivityObserver_EvDeleteActivity(IActivityObserver jself, long pActivity) {
    jself.EvDeleteActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IActivityObserver_EvStatusChange(IActivityObserver jself, long pActivity, int eOldStatus, int eNewStatus) {
    jself.EvStatusChange(pActivity == 0L ? null : new CActivity(pActivity, false),
        EActivityStatus.swigToEnum(eOldStatus), EActivityStatus.swigToEnum(eNewStatus));
  }

  public static void SwigDirector_IActivityObserver_EvUpdateNoticeCount(IActivityObserver jself) {
    jself.EvUpdateNoticeCount();
  }

  public static void SwigDirector_IActivityObserver_EvContactChange(IActivityObserver jself, long pActivity) {
    jself.EvContactChange(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvNewActivity(ICallActivityObserver jself, long pActivity) {
    jself.EvNewActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvDeleteActivity(ICallActivityObserver jself, long pActivity) {
    jself.EvDeleteActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvStatusChange(ICallActivityObserver jself, long pActivity, int eOldStatus, int eNewStatus) {
    jself.EvStatusChange(pActivity == 0L ? null : new CActivity(pActivity, false),
        EActivityStatus.swigToEnum(eOldStatus), EActivityStatus.swigToEnum(eNewStatus));
  }

  public static void SwigDirector_ICallActivityObserver_EvUpdateNoticeCount(ICallActivityObserver jself) {
    jself.EvUpdateNoticeCount();
  }

  public static void SwigDirector_ICallActivityObserver_EvContactChange(ICallActivityObserver jself, long pActivity) {
    jself.EvContactChange(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  /**
   * Call-specific events wrap the pointer as CCallActivity instead, still without taking ownership
   * and still mapping 0 to null.
   */
  public static void SwigDirector_ICallActivityObserver_EvActivityTypeChange(ICallActivityObserver jself, long pCall) {
    jself.EvActivityTypeChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvHeldStatusChanged(ICallActivityObserver jself, long pCall) {
    jself.EvHeldStatusChanged(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvLocalConferenceStatusChanged(ICallActivityObserver jself, long pCall) {
    jself.EvLocalConferenceStatusChanged(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvAdHocConferenceStatusChanged(ICallActivityObserver jself, long pCall) {
    jself.EvAdHocConferenceStatusChanged(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvAllCallHeld(ICallActivityObserver jself) {
    jself.EvAllCallHeld();
  }

  public static void SwigDirector_ICallActivityObserver_EvTransfereeTransferStatusChange(ICallActivityObserver jself, long pCall) {
    jself.EvTransfereeTransferStatusChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvTransferorTransferStatusChange(ICallActivityObserver jself, long pCall) {
    jself.EvTransferorTransferStatusChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvMediaEncodingChange(ICallActivityObserver jself, long pCall) {
    jself.EvMediaEncodingChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvQualityStatusChange(ICallActivityObserver jself, long pCall) {
    jself.EvQualityStatusChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvLastAddedPersonChange(ICallActivityObserver jself, long pCall) {
    jself.EvLastAddedPersonChange(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_ICallActivityObserver_EvNewCurrentCall(ICallActivityObserver jself, long pCall) {
    jself.EvNewCurrentCall(pCall == 0L ? null : new CCallActivity(pCall, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvNewActivity(IChatActivityObserver jself, long pActivity) {
    jself.EvNewActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvDeleteActivity(IChatActivityObserver jself, long pActivity) {
    jself.EvDeleteActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvStatusChange(IChatActivityObserver jself, long pActivity, int eOldStatus, int eNewStatus) {
    jself.EvStatusChange(pActivity == 0L ? null : new CActivity(pActivity, false),
        EActivityStatus.swigToEnum(eOldStatus), EActivityStatus.swigToEnum(eNewStatus));
  }

  public static void SwigDirector_IChatActivityObserver_EvUpdateNoticeCount(IChatActivityObserver jself) {
    jself.EvUpdateNoticeCount();
  }

  public static void SwigDirector_IChatActivityObserver_EvContactChange(IChatActivityObserver jself, long pActivity) {
    jself.EvContactChange(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvChatReady(IChatActivityObserver jself, long pActivity) {
    jself.EvChatReady(pActivity == 0L ? null : new CChatActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvChatReadyCancelled(IChatActivityObserver jself, long pActivity) {
    jself.EvChatReadyCancelled(pActivity == 0L ? null : new CChatActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvChatTerminated(IChatActivityObserver jself, long pActivity) {
    jself.EvChatTerminated(pActivity == 0L ? null : new CChatActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvChatResumed(IChatActivityObserver jself, long pActivity) {
    jself.EvChatResumed(pActivity == 0L ? null : new CChatActivity(pActivity, false));
  }

  /**
   * The activity pointer may be 0, but the message comes from a reference and always gets a
   * non-owning wrapper.
   */
  public static void SwigDirector_IChatActivityObserver_EvNewMessage(IChatActivityObserver jself, long pActivity, long rstMessage) {
    jself.EvNewMessage(pActivity == 0L ? null : new CChatActivity(pActivity, false), new SImRecord(rstMessage, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvUpdateMessage(IChatActivityObserver jself, long pActivity, long rstMessage) {
    jself.EvUpdateMessage(pActivity == 0L ? null : new CChatActivity(pActivity, false), new SImRecord(rstMessage, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvRefreshChatNeeded(IChatActivityObserver jself, long pActivity) {
    jself.EvRefreshChatNeeded(pActivity == 0L ? null : new CChatActivity(pActivity, false));
  }

  public static void SwigDirector_IChatActivityObserver_EvAddParticipantsResult(IChatActivityObserver jself, long pActivity, boolean bResult) {
    jself.EvAddParticipantsResult(pActivity == 0L ? null : new CChatActivity(pActivity, false), bResult);
  }

  /**
   * The contact list and subject come from references and are wrapped directly, while the activity
   * alone may arrive as null.
   */
  public static void SwigDirector_IChatActivityObserver_EvGroupChatShouldReCreate(IChatActivityObserver jself, long pActivity, long rvecstrContacts, long rstrSubject) {
    jself.EvGroupChatShouldReCreate(pActivity == 0L ? null : new CChatActivity(pActivity, false),
        new CVectorCString(rvecstrContacts, false), new CString(rstrSubject, false));
  }

  /**
   * The typing list always gets a wrapper, unlike SetTypingParticipants in IActivityContact, where
   * each vector may be null.
   */
  public static void SwigDirector_IChatActivityObserver_EvTypingParticipantsUpdated(IChatActivityObserver jself, long pActivity, long rvecTypingParticipants) {
    jself.EvTypingParticipantsUpdated(pActivity == 0L ? null : new CChatActivity(pActivity, false),
        new CVectorCString(rvecTypingParticipants, false));
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvNewActivity(IFileTransferActivityObserver jself, long pActivity) {
    jself.EvNewActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvDeleteActivity(IFileTransferActivityObserver jself, long pActivity) {
    jself.EvDeleteActivity(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvStatusChange(IFileTransferActivityObserver jself, long pActivity, int eOldStatus, int eNewStatus) {
    jself.EvStatusChange(pActivity == 0L ? null : new CActivity(pActivity, false),
        EActivityStatus.swigToEnum(eOldStatus), EActivityStatus.swigToEnum(eNewStatus));
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvUpdateNoticeCount(IFileTransferActivityObserver jself) {
    jself.EvUpdateNoticeCount();
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvContactChange(IFileTransferActivityObserver jself, long pActivity) {
    jself.EvContactChange(pActivity == 0L ? null : new CActivity(pActivity, false));
  }

  /**
   * fProgress is forwarded unchanged as a float. The notification bar callbacks below report
   * progress as an int percentage instead.
   */
  public static void SwigDirector_IFileTransferActivityObserver_EvTransferProgressed(IFileTransferActivityObserver jself, long pFileTransfer, float fProgress) {
    jself.EvTransferProgressed(pFileTransfer == 0L ? null : new CFileTransferActivity(pFileTransfer, false), fProgress);
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvTransferTerminated(IFileTransferActivityObserver jself, long pFileTransfer) {
    jself.EvTransferTerminated(pFileTransfer == 0L ? null : new CFileTransferActivity(pFileTransfer, false));
  }

  public static void SwigDirector_IFileTransferActivityObserver_EvTransferRejected(IFileTransferActivityObserver jself, long pFileTransfer, boolean bLocal) {
    jself.EvTransferRejected(pFileTransfer == 0L ? null : new CFileTransferActivity(pFileTransfer, false), bLocal);
  }

  public static void SwigDirector_ISFoneUiEndpointObserver_EvCameraMuted(ISFoneUiEndpointObserver jself, boolean bMuted) {
    jself.EvCameraMuted(bMuted);
  }

  public static void SwigDirector_ISFoneUiEndpointObserver_EvLoudSpeakerActivated(ISFoneUiEndpointObserver jself, boolean bActivated) {
    jself.EvLoudSpeakerActivated(bActivated);
  }

  public static void SwigDirector_ISFoneUiEndpointObserver_EvMicrophoneMuted(ISFoneUiEndpointObserver jself, boolean bMuted) {
    jself.EvMicrophoneMuted(bMuted);
  }

  /**
   * The remote contact is resolved through IActivityContact.GetFromCPtr rather than wrapped in a
   * new non-owning proxy like the other pointers. The notification type and id come from
   * references and are never passed as null.
   */
  public static void SwigDirector_INotificationBarUi_EvFileTransferStarted(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact, boolean bIsIncoming) {
    jself.EvFileTransferStarted(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact), bIsIncoming);
  }

  /**
   * nPercentCompleted is passed through as received, with no range check or conversion here.
   */
  public static void SwigDirector_INotificationBarUi_EvFileTransferProgress(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact, boolean bIsIncoming, int nPercentCompleted) {
    jself.EvFileTransferProgress(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact), bIsIncoming, nPercentCompleted);
  }

  public static void SwigDirector_INotificationBarUi_EvFileTransferCompleted(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact, boolean bIsIncoming) {
    jself.EvFileTransferCompleted(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact), bIsIncoming);
  }

  public static void SwigDirector_INotificationBarUi_EvFileTransferError(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact, boolean bIsIncoming) {
    jself.EvFileTransferError(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact), bIsIncoming);
  }

  /**
   * Declined and deleted notifications carry no direction flag, unlike started, progress,
   * completed and error.
   */
  public static void SwigDirector_INotificationBarUi_EvFileTransferIncomingDeclined(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact) {
    jself.EvFileTransferIncomingDeclined(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact));
  }

  public static void SwigDirector_INotificationBarUi_EvFileTransferDeleted(INotificationBarUi jself, long rstrNotificationType, long rstrNotificationId, long pFileTransferActivity, long pRemoteContact) {
    jself.EvFileTransferDeleted(new CString(rstrNotificationType, false), new CString(rstrNotificationId, false),
        pFileTransferActivity == 0L ? null : new CFileTransferActivity(pFileTransferActivity, false),
        pRemoteContact == 0L ? null : IActivityContact.GetFromCPtr(pRemoteContact));
  }

  public static void SwigDirector_ISFoneUiMmtelSipMessageEventHandler_EvNewMmtelSipMessage(ISFoneUiMmtelSipMessageEventHandler jself, long rstrMessge) {
    jself.EvNewMmtelSipMessage(new CString(rstrMessge, false));
  }

  /**
   * eStatus becomes an EPublicationStatus constant before dispatch.
   */
  public static void SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvUpdatePresenceStateStatus(ISFoneUiPresenceActiveBuddyEventHandler jself, int eStatus) {
    jself.EvUpdatePresenceStateStatus(EPublicationStatus.swigToEnum(eStatus));
  }

  public static void SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvUnhandledPresenceError(ISFoneUiPresenceActiveBuddyEventHandler jself, long rstrComponentName, long rstrErrorMessage) {
    jself.EvUnhandledPresenceError(new CString(rstrComponentName, false), new CString(rstrErrorMessage, false));
  }

  public static void SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvGetActiveBuddy(ISFoneUiPresenceActiveBuddyEventHandler jself, long pBuddy) {
    // Unlike every earlier callback, the buddy proxy is created with ownership true. From here on
    // the Java proxy owns the native object and frees it when deleted or collected.
    jself.EvGetActiveBuddy(pBuddy == 0L ? null : new CSFoneBuddy(pBuddy, true));
  }

  public static void SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvUpdateActiveBuddyResult(ISFoneUiPresenceActiveBuddyEventHandler jself, long pBuddy) {
    // This also takes ownership, so a handler that keeps the buddy also keeps the native object
    // alive. Dropping it lets the proxy release it.
    jself.EvUpdateActiveBuddyResult(pBuddy == 0L ? null : new CSFoneBuddy(pBuddy, true));
  }

  public static void SwigDirector_ISFoneUiPresenceActiveBuddyEventHandler_EvPublicUserIdentityListUpdate(ISFoneUiPresenceActiveBuddyEventHandler jself, long pvecUserIdentity) {
    // The identity vector is likewise taken over by its Java proxy with ownership true, and 0
    // still maps to null.
    jself.EvPublicUserIdentityListUpdate(pvecUserIdentity == 0L ? null : new CVectorCNameAddr(pvecUserIdentity, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvGetLocalPresenceAuthorizationLists(ISFoneUiPresenceAuthorizationListEventHandler jself, long pvecWhiteBuddyList, long pvecBlackBuddyList) {
    // Both lists are owned by their Java proxies after this call, and each one may be null
    // independently of the other.
    jself.EvGetLocalPresenceAuthorizationLists(pvecWhiteBuddyList == 0L ? null : new CVectorPtrSFoneBuddyId(pvecWhiteBuddyList, true),
        pvecBlackBuddyList == 0L ? null : new CVectorPtrSFoneBuddyId(pvecBlackBuddyList, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvAuthorizationRequired(ISFoneUiPresenceAuthorizationListEventHandler jself, long pvecBuddyList) {
    // The vector of buddy ids requiring authorization is owned by the Java proxy from this call
    // on.
    jself.EvAuthorizationRequired(pvecBuddyList == 0L ? null : new CVectorPtrSFoneBuddyId(pvecBuddyList, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvAddToWhiteListResult(ISFoneUiPresenceAuthorizationListEventHandler jself, long pBuddyId) {
    // All four list-result callbacks wrap the buddy id with ownership true, so the Java side frees
    // each one. A 0 address gives null and nothing to free.
    jself.EvAddToWhiteListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromWhiteListResult(ISFoneUiPresenceAuthorizationListEventHandler jself, long pBuddyId) {
    jself.EvRemoveFromWhiteListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvAddToBlackListResult(ISFoneUiPresenceAuthorizationListEventHandler jself, long pBuddyId) {
    jself.EvAddToBlackListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
  }

  public static void SwigDirector_ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromBlackListResult(ISFoneUiPresenceAuthorizationListEventHandler jself, long pBuddyId) {
    jself.EvRemoveFromBlackListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
  }
}
