package com.garderix.m5f.Common.Library.Swig;

import java.math.BigInteger;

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

/**
 * Declares the JNI entry points into the engine library and the director callbacks the native side
 * invokes. Each name and signature must match the native symbol exactly, or linking fails at run
 * time with UnsatisfiedLinkError.
 */
  /**
   * Each call passes the native address in jarg0 and the proxy in jarg0_. Passing the proxy keeps
   * it reachable for the whole call, so it cannot be collected and its native object freed while
   * native code still uses the address.
   */
  public final static native void CActivityList_AddActivityObserver(long jarg0, CActivityList jarg0_, long jarg1, IActivityObserver jarg1_);
  public final static native void CActivityList_AddCallActivityObserver(long jarg0, CActivityList jarg0_, long jarg1, ICallActivityObserver jarg1_);
  public final static native void CActivityList_AddChatActivityObserver(long jarg0, CActivityList jarg0_, long jarg1, IChatActivityObserver jarg1_);
  public final static native void CActivityList_AddFileTransferActivityObserver(long jarg0, CActivityList jarg0_, long jarg1, IFileTransferActivityObserver jarg1_);
  public final static native long CActivityList_GetActiveActivityCount(long jarg0, CActivityList jarg0_);
  /**
   * Returns a raw native address, not a Java object. The caller has to wrap it in a proxy before
   * use.
   */
  public final static native long CActivityList_GetActivity(long jarg0, CActivityList jarg0_, long jarg1);
  /**
   * The opaque id is an int handle, passed unchanged, used to look up the matching activity.
   */
  public final static native long CActivityList_GetActivityFromOpaque(long jarg0, CActivityList jarg0_, int jarg1);
  public final static native long CActivityList_GetCall(long jarg0, CActivityList jarg0_, long jarg1);
  public final static native long CActivityList_GetCallCount(long jarg0, CActivityList jarg0_);
  public final static native long CActivityList_GetCallFromOpaque(long jarg0, CActivityList jarg0_, int jarg1);
  public final static native long CActivityList_GetChatFromActivityContact(long jarg0, CActivityList jarg0_, long jarg1, IActivityContact jarg1_, boolean jarg2);
  public final static native long CActivityList_GetChatFromOpaque(long jarg0, CActivityList jarg0_, int jarg1);
  public final static native long CActivityList_GetCount(long jarg0, CActivityList jarg0_);
  public final static native long CActivityList_GetCurrentCall(long jarg0, CActivityList jarg0_);
  public final static native long CActivityList_GetCurrentCallIndex(long jarg0, CActivityList jarg0_);

    /**
     * Native code calls these static SwigDirector_ methods to route a C++ virtual call into the
     * Java handler self. A zero pointer becomes null, so the handler must accept null for every
     * object argument. The boolean passed to each proxy constructor sets ownership. True means the
     * Java wrapper takes over the native object and releases it. False means it only borrows an
     * object the native side still owns.
     */
    public static void SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvBuddyChangedGroupMembership(ISFoneUiPresenceBuddyGroupEventHandler self, int opqId, long pBuddyId, long pvecAffectedBuddyGroupIds) {
        // opqId is handed back unchanged so the handler can match this event to the request that
        // produced it.
        self.EvBuddyChangedGroupMembership(opqId, pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), pvecAffectedBuddyGroupIds == 0L ? null : new CVectorUint(pvecAffectedBuddyGroupIds, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupListResult(ISFoneUiPresenceBuddyGroupEventHandler self, int opqId, long pvecBuddyGroupIds, long pstBuddyGroupInfoResult) {
        self.EvGetBuddyGroupListResult(opqId, pvecBuddyGroupIds == 0L ? null : new CVectorUint(pvecBuddyGroupIds, true), pstBuddyGroupInfoResult == 0L ? null : new SSFoneBuddyGroupInfoResult(pstBuddyGroupInfoResult, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupMembersResult(ISFoneUiPresenceBuddyGroupEventHandler self, int opqId, long groupId, long pvlstGroupMembers) {
        self.EvGetBuddyGroupMembersResult(opqId, groupId, pvlstGroupMembers == 0L ? null : new CVListSFoneBuddyId(pvlstGroupMembers, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupInformationsResult(ISFoneUiPresenceBuddyGroupEventHandler self, int opqId, long groupId, long pstBuddyGroupInformations) {
        self.EvGetBuddyGroupInformationsResult(opqId, groupId, pstBuddyGroupInformations == 0L ? null : new SSFoneBuddyGroupInformations(pstBuddyGroupInformations, true));
    }
    /**
     * Native enum values arrive as int and are converted with swigToEnum before they reach the
     * handler.
     */
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceStateUpdate(ISFoneUiPresenceBuddyListEventHandler self, int ePresenceState, boolean bWaitingConfirmation) {
        self.EvActiveBuddyPresenceStateUpdate(EPresenceState.swigToEnum(ePresenceState), bWaitingConfirmation);
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceStateUpdate(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId, int eBuddyType, int ePresenceState) {
        self.EvSubscribedPresenceStateUpdate(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType), EPresenceState.swigToEnum(ePresenceState));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceMessageUpdate(ISFoneUiPresenceBuddyListEventHandler self, long rstrPublicMessage, long rstrPrivateMessage, boolean bPublicWaitingConfirmation, boolean bPrivateWaitingConfirmation) {
        // The string references are wrapped with no zero check and no ownership. The handler
        // therefore always receives a CString object, but the native side keeps the text, so the
        // handler should copy what it needs before returning.
        self.EvActiveBuddyPresenceMessageUpdate(new CString(rstrPublicMessage, false), new CString(rstrPrivateMessage, false), bPublicWaitingConfirmation, bPrivateWaitingConfirmation);
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceMessageUpdate(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId, int eBuddyType, long rstrPresenceMessage) {
        self.EvSubscribedPresenceMessageUpdate(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType), new CString(rstrPresenceMessage, false));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceCapabilitiesUpdate(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId, int eBuddyType, long uCapabilities) {
        self.EvSubscribedPresenceCapabilitiesUpdate(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType), uCapabilities);
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvAddBuddyResult(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId) {
        self.EvAddBuddyResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvRemoveBuddyResult(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId) {
        self.EvRemoveBuddyResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvUpdateBuddyResult(ISFoneUiPresenceBuddyListEventHandler self, long pBuddy, int eBuddyType) {
        self.EvUpdateBuddyResult(pBuddy == 0L ? null : new CSFoneBuddy(pBuddy, true), EPresenceBuddyType.swigToEnum(eBuddyType));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvUpdateStaticBuddyResult(ISFoneUiPresenceBuddyListEventHandler self, int opqId, long pStaticBuddy) {
        self.EvUpdateStaticBuddyResult(opqId, pStaticBuddy == 0L ? null : new CSFoneBuddy(pStaticBuddy, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvGetLocalBuddyList(ISFoneUiPresenceBuddyListEventHandler self, long pvecBuddyList) {
        // The buddy vector is owned by Java once wrapped, so the handler may keep it past the
        // callback.
        self.EvGetLocalBuddyList(pvecBuddyList == 0L ? null : new CVectorPtrSFoneBuddy(pvecBuddyList, true));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvBuddyProfilePictureChanged(ISFoneUiPresenceBuddyListEventHandler self, long pBuddyId, int eBuddyType) {
        self.EvBuddyProfilePictureChanged(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvBuddyOccupationsUpdated(ISFoneUiPresenceBuddyListEventHandler self, long pvecOccupations, long pBuddyId, int eBuddyType) {
        self.EvBuddyOccupationsUpdated(pvecOccupations == 0L ? null : new CVectorEBuddyOccupation(pvecOccupations, true), pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvBuddyLocationChanged(ISFoneUiPresenceBuddyListEventHandler self, long pstLocation, int uTimeOffsetM, long pBuddyId, int eBuddyType) {
        self.EvBuddyLocationChanged(pstLocation == 0L ? null : new SPidfLocation(pstLocation, true), uTimeOffsetM, pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvBuddyDevicePresenceChanged(ISFoneUiPresenceBuddyListEventHandler self, long pvecstDevicePresence, long pBuddyId, int eBuddyType) {
        self.EvBuddyDevicePresenceChanged(pvecstDevicePresence == 0L ? null : new CVectorSPersonDevicePresence(pvecstDevicePresence, true), pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true), EPresenceBuddyType.swigToEnum(eBuddyType));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvSubscriptionStatus(ISFoneUiPresenceBuddyListEventHandler self, int eStatus) {
        self.EvSubscriptionStatus(ESubscriptionStatus.swigToEnum(eStatus));
    }
    public static void SwigDirector_ISFoneUiPresenceBuddyListEventHandler_EvWinfoSubscriptionStatus(ISFoneUiPresenceBuddyListEventHandler self, int eStatus) {
        self.EvWinfoSubscriptionStatus(ESubscriptionStatus.swigToEnum(eStatus));
    }
    public static void SwigDirector_ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCompleted(ISFoneUiDirectorySearchEventHandler self, int opqSearchId, long pvecpBuddy, long uTotalNumberOfMatches, long uStatusCode, long rstrReason, long uNbOfPartialReportLeft) {
        // uTotalNumberOfMatches and uNbOfPartialReportLeft are forwarded as long alongside the
        // possibly null buddy vector. The reason string is always wrapped, even when the other
        // arguments are zero.
        self.EvDirectorySearchCompleted(opqSearchId, pvecpBuddy == 0L ? null : new CVectorPtrSFoneBuddy(pvecpBuddy, true), uTotalNumberOfMatches, uStatusCode, new CString(rstrReason, false), uNbOfPartialReportLeft);
    }
    public static void SwigDirector_ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCancelled(ISFoneUiDirectorySearchEventHandler self, int opqSearchId) {
        self.EvDirectorySearchCancelled(opqSearchId);
    }
    public static void SwigDirector_ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCompleted(ISFoneUiThirdPartyProvisioningEventHandler self, int opqRequestId, long pmapResultDescriptor) {
        // The result map is owned by Java once wrapped. A zero pointer reaches the handler as
        // null, not as an empty map.
        self.EvThirdPartyProvisioningCompleted(opqRequestId, pmapResultDescriptor == 0L ? null : new CMapCStringCString(pmapResultDescriptor, true));
    }
    public static void SwigDirector_ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCancelled(ISFoneUiThirdPartyProvisioningEventHandler self, int opqRequestId, long pmapCancelDescriptor) {
        self.EvThirdPartyProvisioningCancelled(opqRequestId, pmapCancelDescriptor == 0L ? null : new CMapCStringCString(pmapCancelDescriptor, true));
    }
    public static boolean SwigDirector_ISFoneUiBceLookupHandler_EvIsLookupRequired(ISFoneUiBceLookupHandler self, long pActivity) {
        // The activity is borrowed, not owned. The native side keeps it, so the handler should not
        // hold the CActivity after this call returns.
        return self.EvIsLookupRequired(pActivity == 0L ? null : new CActivity(pActivity, false));
    }
    public static long SwigDirector_ISFoneUiBceLookupHandler_EvGetActivityContactFromBuddy(ISFoneUiBceLookupHandler self, long pActivity, long pBuddy) {
        // Unlike the activity, the buddy is wrapped as owned and is released from Java. Only the
        // native address of the returned contact goes back to C++, and this method keeps no
        // reference to the Java object, so its lifetime is up to the handler.
        return IActivityContact.getCPtr(self.EvGetActivityContactFromBuddy(pActivity == 0L ? null : new CActivity(pActivity, false), pBuddy == 0L ? null : new CSFoneBuddy(pBuddy, true)));
    }
    public static void SwigDirector_ISFoneUiForwardListEventHandler_EvGetForwardList(ISFoneUiForwardListEventHandler self, long pvecpForwardListBuddy) {
        self.EvGetForwardList(pvecpForwardListBuddy == 0L ? null : new CVectorPtrSFoneBuddyId(pvecpForwardListBuddy, true));
    }
    public static void SwigDirector_ISFoneUiForwardListEventHandler_EvAddToForwardListResult(ISFoneUiForwardListEventHandler self, long pBuddyId) {
        self.EvAddToForwardListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
    }
    public static void SwigDirector_ISFoneUiForwardListEventHandler_EvRemoveFromForwardListResult(ISFoneUiForwardListEventHandler self, long pBuddyId) {
        self.EvRemoveFromForwardListResult(pBuddyId == 0L ? null : new CSFoneBuddyId(pBuddyId, true));
    }
    public static void SwigDirector_ISFoneUiCdgEventHandler_EvGetCdgListResult(ISFoneUiCdgEventHandler self, int opqOpaque, long pstOperationResult, long pvecCdgGroupEntries) {
        // Both the operation result and the entry vector may be null independently, so the handler
        // should check each one.
        self.EvGetCdgListResult(opqOpaque, pstOperationResult == 0L ? null : new SSFoneCdgOperationResult(pstOperationResult, true), pvecCdgGroupEntries == 0L ? null : new CVectorSSFoneCdgGroupEntry(pvecCdgGroupEntries, true));
    }
    public static void SwigDirector_ISFoneUiCdgEventHandler_EvGetCdgGlobalUserStateResult(ISFoneUiCdgEventHandler self, int opqOpaque, long pstOperationResult, int eCdgGlobalUserState) {
        self.EvGetCdgGlobalUserStateResult(opqOpaque, pstOperationResult == 0L ? null : new SSFoneCdgOperationResult(pstOperationResult, true), ESFoneCdgUserState.swigToEnum(eCdgGlobalUserState));
    }
    public static void SwigDirector_ISFoneUiCdgEventHandler_EvSetCdgUserStateResult(ISFoneUiCdgEventHandler self, int opqOpaque, long pstOperationResult) {
        self.EvSetCdgUserStateResult(opqOpaque, pstOperationResult == 0L ? null : new SSFoneCdgOperationResult(pstOperationResult, true));
    }
    public static void SwigDirector_ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsCapabilitiesUpdated(ISFoneUiRcsSipOptionsEventHandler self, long pstCaps) {
        self.EvRcsSipOptionsCapabilitiesUpdated(pstCaps == 0L ? null : new SRcsContactCaps(pstCaps, true));
    }
    public static void SwigDirector_ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsPeriodicDiscoveryGetNextContact(ISFoneUiRcsSipOptionsEventHandler self) {
        self.EvRcsSipOptionsPeriodicDiscoveryGetNextContact();
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvCheckTotemSuccessResult(ISFoneUiTimEventHandler self, long pstResult) {
        self.EvCheckTotemSuccessResult(pstResult == 0L ? null : new SSFoneTimCheckTotemSuccessResult(pstResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvCheckTotemFailureResult(ISFoneUiTimEventHandler self, long pstResult) {
        self.EvCheckTotemFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvPrepareCallSuccessResult(ISFoneUiTimEventHandler self, long pstResult) {
        // This success result is wrapped as borrowed, unlike the other Tim results here. The
        // native side keeps ownership of it.
        self.EvPrepareCallSuccessResult(pstResult == 0L ? null : new SSFoneTimPrepareCallSuccessResult(pstResult, false));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvPrepareCallFailureResult(ISFoneUiTimEventHandler self, long pstResult) {
        self.EvPrepareCallFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetPackageListSuccessResult(ISFoneUiTimEventHandler self, long pvlstAvailablePackages) {
        self.EvGetPackageListSuccessResult(pvlstAvailablePackages == 0L ? null : new CVListSSFoneTimStorePackage(pvlstAvailablePackages, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetPackageListFailureResult(ISFoneUiTimEventHandler self, long pstResult) {
        self.EvGetPackageListFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvValidatePurchasedCodeSuccessResult(ISFoneUiTimEventHandler self, long pstCodeResult) {
        self.EvValidatePurchasedCodeSuccessResult(pstCodeResult == 0L ? null : new SSFoneTimStoreCode(pstCodeResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvValidatePurchasedCodeFailureResult(ISFoneUiTimEventHandler self, long pstResult, long pstRequest) {
        // The failure result is owned by Java while the request is borrowed, so only the request
        // remains under native ownership after the callback.
        self.EvValidatePurchasedCodeFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true), pstRequest == 0L ? null : new SSFoneTimValidateCodeRequest(pstRequest, false));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetCodeBalanceSuccessResult(ISFoneUiTimEventHandler self, long pstBalanceResult) {
        self.EvGetCodeBalanceSuccessResult(pstBalanceResult == 0L ? null : new SSFoneTimStoreCode(pstBalanceResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetCodeBalanceFailureResult(ISFoneUiTimEventHandler self, long pstResult) {
        self.EvGetCodeBalanceFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvActivateCodeSuccessResult(ISFoneUiTimEventHandler self, long pstActivateCodeResult) {
        self.EvActivateCodeSuccessResult(pstActivateCodeResult == 0L ? null : new SSFoneTimStoreCode(pstActivateCodeResult, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvActivateCodeFailureResult(ISFoneUiTimEventHandler self, long pstResult, long pstRequest) {
        // Same split as the validate callback: owned failure result, borrowed request.
        self.EvActivateCodeFailureResult(pstResult == 0L ? null : new SSFoneTimFailureResult(pstResult, true), pstRequest == 0L ? null : new SSFoneTimActivateCodeRequest(pstRequest, false));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetCodePurchaseHistorySuccessResult(ISFoneUiTimEventHandler self, long pvlstCodeHistory) {
        self.EvGetCodePurchaseHistorySuccessResult(pvlstCodeHistory == 0L ? null : new CVListSSFoneTimCodeEntry(pvlstCodeHistory, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetCodePurchaseHistoryFailureResult(ISFoneUiTimEventHandler self) {
        // Failure callbacks without arguments carry no result object. The handler only learns that
        // the request failed.
        self.EvGetCodePurchaseHistoryFailureResult();
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetActiveCodeSuccessResult(ISFoneUiTimEventHandler self, long pstActiveCode) {
        self.EvGetActiveCodeSuccessResult(pstActiveCode == 0L ? null : new SSFoneTimCodeEntry(pstActiveCode, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetActiveCodeFailureResult(ISFoneUiTimEventHandler self) {
        self.EvGetActiveCodeFailureResult();
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetUnvalidatedEntrySuccessResult(ISFoneUiTimEventHandler self, long pstUnvalidatedEntry) {
        self.EvGetUnvalidatedEntrySuccessResult(pstUnvalidatedEntry == 0L ? null : new SSFoneTimCodeEntry(pstUnvalidatedEntry, true));
    }
    public static void SwigDirector_ISFoneUiTimEventHandler_EvGetUnvalidatedEntryFailureResult(ISFoneUiTimEventHandler self) {
        self.EvGetUnvalidatedEntryFailureResult();
    }
    public static void SwigDirector_ISFoneActivityMonitorManager_EvAwaken(ISFoneActivityMonitorManager self) {
        self.EvAwaken();
    }

/**
 * Native method declarations of the SFone engine, covering activity lists, activity logs, ads, blobs,
 * call activities, call services, chat activities and file transfer activities.
 */
	/**
	 * Every native object crosses as a pair: the long is the C++ address and the proxy with the
	 * same number keeps that Java wrapper reachable, so the garbage collector cannot finalize it
	 * and free the native object mid-call. The native library must be loaded before any method
	 * here runs, or the call throws UnsatisfiedLinkError.
	 */
	public static final native long CActivityList_GetGroupChatFromContributionId(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, boolean jarg7);
	/**
	 * When a long result is an object address rather than a count, 0 means no object was found, so
	 * check it before wrapping it in a proxy.
	 */
	public static final native long CActivityList_GetGroupChatFromContactAndContributionId(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CString jarg3_);
	/**
	 * The int argument carries no proxy and so is passed by value, while the vector and string
	 * arrive as address and wrapper pairs like any other native object.
	 */
	public static final native void CActivityList_HandleGroupChatShouldReCreate(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_);
	public static final native void CActivityList_HandleNewIncomingFileTransfer(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, int jarg7);
	public static final native void CActivityList_HandleAdHocConferenceEstablishedEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	public static final native void CActivityList_HandleCallRemotePartyUpdateEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	public static final native void CActivityList_HandleAddParticipantsResult(long jarg1, CActivityList jarg1_, int jarg2, boolean jarg3);
	public static final native void CActivityList_SetCurrentCallIndex(long jarg1, CActivityList jarg1_, long jarg2);
	public static final native long CActivityList_GetFileTransferCount(long jarg1, CActivityList jarg1_);
	/**
	 * The matching transfers are written into the vector passed last. The caller owns that vector
	 * and must keep it alive until the call returns.
	 */
	public static final native void CActivityList_GetFileTransferFromActivityContact(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCFileTransferActivityPtr jarg3_);
	public static final native long CActivityList_GetFileTransferFromImRecord(long jarg1, CActivityList jarg1_, long jarg2, SImRecord jarg2_);
	public static final native long CActivityList_GetFileTransferFromOpaque(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native long CActivityList_GetNoticeCount(long jarg1, CActivityList jarg1_);
	public static final native long CActivityList_MakeChat(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_);
	/**
	 * The int array is the channel for a value the native side hands back, read from element 0
	 * after the call, so pass an array with at least one element.
	 */
	public static final native boolean CActivityList_MakeGroupChat(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, int[] jarg7);
	public static final native void CActivityList_RemoveActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IActivityObserver jarg2_);
	public static final native void CActivityList_RemoveChatActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IChatActivityObserver jarg2_);
	public static final native void CActivityList_RemoveCallActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, ICallActivityObserver jarg2_);
	public static final native void CActivityList_RemoveFileTransferActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IFileTransferActivityObserver jarg2_);
	public static final native boolean CActivityList_MakeCall(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, CString jarg3_, long jarg4, CString jarg4_, int jarg5, long jarg6, IActivityContact jarg6_, boolean jarg7, Object jarg8, long jarg9, CVectorInt jarg9_, long jarg10, CCallActivity jarg10_, long jarg11, CString jarg11_, boolean jarg12, long jarg13, SActivityLogEvent jarg13_, long jarg14, int[] jarg14_);
	/**
	 * As with MakeGroupChat, the trailing int array returns a value through its first element.
	 */
	public static final native boolean CActivityList_MakeGroupCall(long jarg1, CActivityList jarg1_, int jarg2, int jarg3, long jarg4, IActivityContact jarg4_, boolean jarg5, Object jarg6, long jarg7, CVectorCString jarg7_, boolean jarg8, int[] jarg9);
	/**
	 * The __SWIG_n suffixes give each C++ overload of one member its own native entry point. The
	 * number only tells the overloads apart and says nothing about which is preferred.
	 */
	public static final native long CActivityList_MakeFileTransfer__SWIG_0(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
	/**
	 * This overload takes a list of file infos for a single contact, and the next one takes a list
	 * of contacts, so the suffix picks the target shape.
	 */
	public static final native long CActivityList_MakeFileTransfer__SWIG_1(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVListSFileTransferInfo jarg3_, String jarg4);
	public static final native long CActivityList_MakeFileTransfer__SWIG_2(long jarg1, CActivityList jarg1_, long jarg2, CVListIActivityContactPtr jarg2_, long jarg3, CVListSFileTransferInfo jarg3_, String jarg4);
	public static final native void CActivityList_HandleIncomingChatSessionEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, boolean jarg4, long jarg5, CString jarg5_);
	public static final native void CActivityList_HandleChatReadyEvent(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native void CActivityList_HandleChatReadyCancelledEvent(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native void CActivityList_HandleIncomingCallEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, int jarg4, long jarg5, SSessionInfos jarg5_);
	public static final native boolean CActivityList_IsFileTransferInProgress(long jarg1, CActivityList jarg1_);
	public static final native void CActivityList_HandleRefreshChatNeededEvent(long jarg1, CActivityList jarg1_);
	/**
	 * This takes no receiver and returns the address of a shared list, so every caller gets the
	 * same native object rather than a fresh one.
	 */
	public static final native long CActivityList_Instance();
	public static final native int CActivityLog_SetFilter(long jarg1, CActivityLog jarg1_, long jarg2);
	public static final native boolean CActivityLog_GetFilteredEntry(long jarg1, CActivityLog jarg1_, long jarg2, long jarg3, SActivityLogEvent jarg3_);
	public static final native int CActivityLog_GetFilteredLogSize(long jarg1, CActivityLog jarg1_);
	/**
	 * The filtered events are appended into the caller's list; the first long argument is a plain
	 * value, not an object address.
	 */
	public static final native void CActivityLog_GetFilteredLogs(long jarg1, CActivityLog jarg1_, long jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native long CActivityLog_GetCurrentFilter(long jarg1, CActivityLog jarg1_);
	public static final native boolean CActivityLog_Erase(long jarg1, CActivityLog jarg1_, long jarg2);
	public static final native boolean CActivityLog_EraseAllFilteredEntries(long jarg1, CActivityLog jarg1_);
	public static final native boolean CActivityLog_EraseAllDatabase(long jarg1, CActivityLog jarg1_);
	/**
	 * The Java string is converted to native text at the boundary, and the results land in the
	 * list passed last.
	 */
	public static final native void CActivityLog_GetContactLogs(long jarg1, CActivityLog jarg1_, String jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native void CActivityLog_GetAllLogs(long jarg1, CActivityLog jarg1_, long jarg2, CVListSActivityLogEvent jarg2_);
	public static final native void CActivityLog_GetSearchedLogs(long jarg1, CActivityLog jarg1_, String jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native int CActivityLog_GetImUnreadCount(long jarg1, CActivityLog jarg1_);
	public static final native int CActivity_GetId(long jarg1, CActivity jarg1_);
	public static final native int CActivity_GetStatus(long jarg1, CActivity jarg1_);
	public static final native void CActivity_ChangeStatus(long jarg1, CActivity jarg1_, int jarg2);
	/**
	 * The result is BigInteger because the native value is an unsigned 64-bit number, which a Java
	 * long cannot hold above 2^63-1. For example, 2^64-1 comes back as 18446744073709551615
	 * instead of -1.
	 */
	public static final native BigInteger CActivity_GetStartTimeMs(long jarg1, CActivity jarg1_);
	public static final native long CActivity_GetTimeElapsed(long jarg1, CActivity jarg1_);
	public static final native long CActivity_GetNoticeCount(long jarg1, CActivity jarg1_);
	/**
	 * Plain long results here may be addresses of native objects, so the proxy built from them
	 * refers to memory the native side manages.
	 */
	public static final native long CActivity_GetContactInfo_DontUse(long jarg1, CActivity jarg1_);
	public static final native void CActivity_ChangeContact(long jarg1, CActivity jarg1_, long jarg2, IActivityContact jarg2_);
	public static final native boolean CActivity_IsCallActivity(long jarg1, CActivity jarg1_);
	public static final native int CActivity_GetActivityType(long jarg1, CActivity jarg1_);
	public static final native void CActivity_SetStartTime(long jarg1, CActivity jarg1_);
	public static final native long CAdManager_FindAdProvider(long jarg1, CAdManager jarg1_, long jarg2, CString jarg2_);
	public static final native long CAdManager_GetAdProvider(long jarg1, CAdManager jarg1_, long jarg2);
	public static final native long CAdManager_GetDocumentTimeToLiveH(long jarg1, CAdManager jarg1_);
	public static final native String CAdManager_GetDocumentVersion(long jarg1, CAdManager jarg1_);
	public static final native long CAdManager_GetNextAdProvider(long jarg1, CAdManager jarg1_);
	public static final native long CAdManager_GetRefreshInterval(long jarg1, CAdManager jarg1_);
	public static final native void CAdManager_LoadDocument(long jarg1, CAdManager jarg1_);
	public static final native void CAdManager_WriteDocument(long jarg1, CAdManager jarg1_, long jarg2, CString jarg2_);
	/**
	 * These getters read static native members, so they take no object argument and return the
	 * same value for every caller.
	 */
	public static final native String CAdManager_ms_szKnownProviderNameAdMob_get();
	public static final native String CAdManager_ms_szKnownProviderNameMM_get();
	public static final native String CAdManager_ms_szKnownProviderNameMedia5_get();
	public static final native String CAdManager_ms_szKnownProviderNameiAd_get();
	public static final native long CAdProvider_GetAd(long jarg1, CAdProvider jarg1_, long jarg2);
	public static final native long CAdProvider_GetName(long jarg1, CAdProvider jarg1_);
	public static final native long CAdProvider_GetNextAd(long jarg1, CAdProvider jarg1_);
	public static final native long CAdProvider_GetWeight(long jarg1, CAdProvider jarg1_);
	public static final native long CAd_GetActionURL(long jarg1, CAd jarg1_);
	public static final native long CAd_GetAdName(long jarg1, CAd jarg1_);
	public static final native long CAd_GetCompanyName(long jarg1, CAd jarg1_);
	public static final native long CAd_GetImageURL(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLanguage(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLocalImagePath(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLocation(long jarg1, CAd jarg1_);
	public static final native long CAd_GetWeight(long jarg1, CAd jarg1_);
	public static final native void CAd_UpdateLocalImagePath(long jarg1, CAd jarg1_, long jarg2, CString jarg2_);
	/**
	 * The blob contents come back as a Java byte array rather than an address. CBlob_GetSize gives
	 * the native size separately.
	 */
	public static final native byte[] CBlob_GetFirstIndexPtr(long jarg1, CBlob jarg1_);
	public static final native long CBlob_GetSize(long jarg1, CBlob jarg1_);
	public static final native void CCallActivity_ActivateVideo(long jarg1, CCallActivity jarg1_);
	/**
	 * Three overloads of AddPerson share this name. One takes a string, one takes another call
	 * plus a flag, and one takes just another call.
	 */
	public static final native void CCallActivity_AddPerson__SWIG_0(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_AddPerson__SWIG_1(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, boolean jarg3);
	public static final native void CCallActivity_AddPerson__SWIG_2(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * The two Answer variants differ only by the trailing int. When it is omitted, the native side
	 * chooses the value used.
	 */
	public static final native void CCallActivity_Answer__SWIG_0(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, long jarg3, CCallActivity jarg3_, boolean jarg4, int jarg5);
	public static final native void CCallActivity_Answer__SWIG_1(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, long jarg3, CCallActivity jarg3_, boolean jarg4);
	public static final native void CCallActivity_AttendedTransfer(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * This conversion is static, so it needs no call object and depends only on the type value
	 * passed.
	 */
	public static final native int CCallActivity_CallTypeToActivityType(int jarg1);
	public static final native boolean CCallActivity_CanAskToStartVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_CanShowCallId(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_ChangePeerNameInLog(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_Forward(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native int CCallActivity_GetAudioEncoding(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetCallQuality(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetCallType(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetForwardHistoryCount(long jarg1, CCallActivity jarg1_);
	public static final native String CCallActivity_GetForwardHistoryIndex(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native String CCallActivity_GetForwardHistoryName(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native String CCallActivity_GetForwardHistoryPeer(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native int CCallActivity_GetLastAddPersonResult(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetReceiveVideoTimeElapsedS(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetTerminationReason(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetTimeElapsed(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetTransferStatus(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetVideoChannelId(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetVideoEncoding(long jarg1, CCallActivity jarg1_);
	/**
	 * The variant without the boolean leaves the hold choice to the native side.
	 */
	public static final native void CCallActivity_Hold__SWIG_0(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_Hold__SWIG_1(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsAdHocConference(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsAdHocConferenceMaster(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsBasicForwardingAtForwardHistoryIndex(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsBeingForwarded(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsFrontCamera(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsFullDuplexVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsHeld(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsLastAddPersonResultRecent(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsLocalConference(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsPerformingAttendedTransfer(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsReceiveAudio(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsReceiveVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsSendAudio(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsSendVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsShowKeypad(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsTransferStatusRecent(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsUnanswered(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_LocalConferenceStart(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_LocalConferenceStop(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_Resume(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * This converts a CCallActivity address to the address of its base class. With multiple
	 * inheritance the two can differ, so the cast must go through the native side instead of
	 * reusing the same long.
	 */
	public static final native long CCallActivity_SWIGUpcast(long jarg1);
	public static final native void CCallActivity_SendDTMF(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_SetBeingForwarded(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_SetCamera(long jarg1, CCallActivity jarg1_, boolean jarg2);
	/**
	 * The surface is passed as a plain Java object reference, not as an address and proxy pair.
	 */
	public static final native void CCallActivity_SetRemoteRenderingSurface(long jarg1, CCallActivity jarg1_, Object jarg2);
	public static final native void CCallActivity_SetShowKeypad(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_SetTerminationReason(long jarg1, CCallActivity jarg1_, int jarg2);
	/**
	 * The Terminate overloads drop trailing arguments one at a time, from the reason plus an extra
	 * call down to none at all.
	 */
	public static final native void CCallActivity_Terminate__SWIG_0(long jarg1, CCallActivity jarg1_, int jarg2, long jarg3, CCallActivity jarg3_);
	public static final native void CCallActivity_Terminate__SWIG_1(long jarg1, CCallActivity jarg1_, int jarg2);
	public static final native void CCallActivity_Terminate__SWIG_2(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_Transfer(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_TransferToOtherDevices(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_VideoStartedLocally(long jarg1, CCallActivity jarg1_);
	/**
	 * CCallServices entries receive only a call and no services instance, because they wrap static
	 * native functions.
	 */
	public static final native void CCallServices_AddIncomingCallToConference(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Answer__SWIG_0(long jarg1, CCallActivity jarg1_, boolean jarg2, boolean jarg3, Object jarg4);
	public static final native void CCallServices_Answer__SWIG_1(long jarg1, CCallActivity jarg1_, boolean jarg2, boolean jarg3);
	public static final native int CCallServices_GetCallNumber(long jarg1, CCallActivity jarg1_);
	public static final native long CCallServices_GetOtherCall(long jarg1, CCallActivity jarg1_);
	/**
	 * Entries with no arguments at all read or change state the native side keeps for all calls at
	 * once.
	 */
	public static final native int CCallServices_GetVoiceConferenceType();
	public static final native void CCallServices_HoldAllCalls(boolean jarg1);
	public static final native boolean CCallServices_IsActiveCallPresent();
	public static final native boolean CCallServices_IsAdHocConferenceAddContactAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddOtherCallAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddToConferenceAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddWithIncomingCallAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsCallNotEstablished();
	public static final native boolean CCallServices_IsCalling();
	public static final native boolean CCallServices_IsCameraCaptureAvailable();
	public static final native boolean CCallServices_IsInAdHoc3PtyConference();
	public static final native boolean CCallServices_IsInLocalConference();
	public static final native boolean CCallServices_IsInSecondCall();
	public static final native boolean CCallServices_IsMaxCallReached();
	public static final native boolean CCallServices_IsMergeAdHoc3PtyAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsMergeAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsSingleCall();
	public static final native boolean CCallServices_IsSplitAvailable(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Merge(long jarg1, CCallActivity jarg1_);
	/**
	 * The trailing int array returns an extra value through element 0, as in the activity list
	 * Make methods.
	 */
	public static final native boolean CCallServices_MergeAdHoc3Pty(long jarg1, CCallActivity jarg1_, long jarg2, IActivityContact jarg2_, Object jarg3, boolean jarg4, int[] jarg5);
	public static final native void CCallServices_SelectCall(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Split(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_TerminateAllCalls();
	public static final native void CCallServices_ToggleHold(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallServices_ToggleVideo(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_TransferToOtherCall(long jarg1, CCallActivity jarg1_);
	public static final native void CChatActivity_AcceptIncomingChat(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_AddParticipants(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCString jarg2_);
	public static final native void CChatActivity_EraseConversation(long jarg1, CChatActivity jarg1_);
	public static final native long CChatActivity_GetComposingTxt(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_GetFileTransfer(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCFileTransferActivityPtr jarg2_);
	public static final native long CChatActivity_GetGroupContributionId(long jarg1, CChatActivity jarg1_);
	/**
	 * The messages are appended into the caller's list of records, which must outlive the call.
	 */
	public static final native void CChatActivity_GetMessages(long jarg1, CChatActivity jarg1_, long jarg2, CVListSImRecord jarg2_);
	public static final native long CChatActivity_GetTypingParticipants(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsChatSessionReady(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsChatSessionVisible(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsGroupChat(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsOutgoing(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsTerminated(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_NewMessagesSeen(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_ReCreate(long jarg1, CChatActivity jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	/**
	 * Every string here is a separate native object passed with its wrapper. The final int is a
	 * plain value.
	 */
	public static final native void CChatActivity_ResumeFileTransfer(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, long jarg7, CString jarg7_, long jarg8, CString jarg8_, long jarg9, CString jarg9_, int jarg10);
	/**
	 * As with CCallActivity, the upcast is what yields a valid base class address for this chat
	 * object.
	 */
	public static final native long CChatActivity_SWIGUpcast(long jarg1);
	public static final native void CChatActivity_SendDataCollaborationMessage(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SendMessage(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SendNotificationIsTyping(long jarg1, CChatActivity jarg1_, boolean jarg2, long jarg3);
	public static final native void CChatActivity_SetChatSessionReady(long jarg1, CChatActivity jarg1_, boolean jarg2);
	public static final native void CChatActivity_SetChatSessionVisible(long jarg1, CChatActivity jarg1_, boolean jarg2);
	public static final native void CChatActivity_SetComposingTxt(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SetTypingParticipants(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCString jarg2_);
	public static final native void CChatActivity_TerminateChatSession(long jarg1, CChatActivity jarg1_);
	public static final native void CFileTransferActivity_AcceptIncomingTransfer(long jarg1, CFileTransferActivity jarg1_);
	public static final native void CFileTransferActivity_CancelTransfer(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetCaption(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetChatActivity(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetMimeType(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetPath(long jarg1, CFileTransferActivity jarg1_);
	public static final native int CFileTransferActivity_GetSize(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetTerminationReasonCode(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetTerminationReasonString(long jarg1, CFileTransferActivity jarg1_);
	public static final native float CFileTransferActivity_GetTransferProgress(long jarg1, CFileTransferActivity jarg1_);
	public static final native boolean CFileTransferActivity_IsCompleted(long jarg1, CFileTransferActivity jarg1_);
	public static final native boolean CFileTransferActivity_IsIncoming(long jarg1, CFileTransferActivity jarg1_);
	public static final native void CFileTransferActivity_RejectIncomingTransfer(long jarg1, CFileTransferActivity jarg1_);
	/**
	 * The upcast yields the base class address of a file transfer. Reusing the derived address
	 * unchanged can point at the wrong part of the object.
	 */
	public static final native long CFileTransferActivity_SWIGUpcast(long jarg1);

/**
 * Generated JNI binding class declaring the native entry points of the engine.
 */
  /**
   * Each instance entry point takes the native object's address as a long and then the Java proxy
   * that holds it. Passing the proxy keeps it reachable for the whole call, so the garbage
   * collector cannot finalize it and free the native memory while native code is still using that
   * address. The JVM binds each method to an exported symbol built from the package, class and
   * method name, with every underscore in the name written as "_1". Renaming or moving any of
   * these breaks the binding, and the break only shows up as an UnsatisfiedLinkError on the first
   * call.
   */
  public final static native void CFileTransferActivity_TerminateSession(long jarg1, CFileTransferActivity jarg1_);
  public final static native boolean CFileTransferActivity_WasCancelled(long jarg1, CFileTransferActivity jarg1_);
  /**
   * Object arguments other than the receiver follow the same rule: the key's address comes with
   * its CString proxy, so that proxy must stay reachable until the call returns.
   */
  public final static native void CMapCStringCString_EraseElement(long jarg1, CMapCStringCString jarg1_, long jarg2, CString jarg2_);
  public final static native long CMapCStringCString_FindPtr(long jarg1, CMapCStringCString jarg1_, long jarg2, CString jarg2_);
  public final static native long CMapCStringCString_GetSize(long jarg1, CMapCStringCString jarg1_);
  public final static native int CMapCStringCString_Insert(long jarg1, CMapCStringCString jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
  public final static native void CMapEAttributeTypeEAttributeRcs_EraseElement(long jarg1, CMapEAttributeTypeEAttributeRcs jarg1_, int jarg2);
  public final static native int CMapEAttributeTypeEAttributeRcs_FindPtr(long jarg1, CMapEAttributeTypeEAttributeRcs jarg1_, int jarg2);
  public final static native long CMapEAttributeTypeEAttributeRcs_GetSize(long jarg1, CMapEAttributeTypeEAttributeRcs jarg1_);
  public final static native int CMapEAttributeTypeEAttributeRcs_Insert(long jarg1, CMapEAttributeTypeEAttributeRcs jarg1_, int jarg2, int jarg3);
  public final static native void CNotificationBar_EvContactChange(long jarg1, CNotificationBar jarg1_, long jarg2, CActivity jarg2_);
  /**
   * This is static on the native side, so there is no receiver address or proxy pair; only the
   * resulting address comes back.
   */
  public final static native long CNotificationBar_Instance();
  public final static native void CNotificationBar_ReleaseInstance();
  /**
   * This converts a CNotificationBar address into the address of its base-class part. With
   * multiple inheritance that part can sit at a different offset, so the raw long cannot be reused
   * as a base pointer without this conversion.
   */
  public final static native long CNotificationBar_SWIGUpcast(long jarg1);
  public final static native void CNotificationBar_SetNotificationBarUi(long jarg1, CNotificationBar jarg1_, long jarg2, INotificationBarUi jarg2_);
  public final static native boolean CPreconfiguredProviders_ApplyPreconfiguredAccounts(long jarg1, CPreconfiguredProviders jarg1_);
  /**
   * jarg2 and jarg3 have no companion proxy, so they are plain numbers rather than native objects.
   * Only the settings object at jarg4 is read or written through an address.
   */
  public final static native boolean CPreconfiguredProviders_FillSFoneAccountSettings(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, long jarg4, CSFoneAccountSettings jarg4_);
  /**
   * The return type is void, so the result can only reach Java through the CString passed as
   * jarg2. The caller supplies that object and keeps it alive for the call.
   */
  public final static native void CPreconfiguredProviders_GetBaseImagesUrl(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, CString jarg2_);
  public final static native long CPreconfiguredProviders_GetCountryCount(long jarg1, CPreconfiguredProviders jarg1_);
  /**
   * This takes the same layout as GetCountryName: one plain long ahead of the CString that
   * receives the text.
   */
  public final static native void CPreconfiguredProviders_GetCountryFlagImageFilename(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, CString jarg3_);
  public final static native void CPreconfiguredProviders_GetCountryName(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, CString jarg3_);
  public final static native long CPreconfiguredProviders_GetProviderCount(long jarg1, CPreconfiguredProviders jarg1_, long jarg2);
  /**
   * These per-provider getters take two plain longs, the same leading pair the
   * ProviderHasConfigurable checks below take, and then the output CString.
   */
  public final static native void CPreconfiguredProviders_GetProviderHomePageUrl(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native void CPreconfiguredProviders_GetProviderIconFilename(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native void CPreconfiguredProviders_GetProviderName(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native void CPreconfiguredProviders_GetProviderUserName(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native long CPreconfiguredProviders_GetProvidersFileName(long jarg1, CPreconfiguredProviders jarg1_);
  /**
   * This is the only getter here that returns a Java String. The result is a JVM-managed object
   * that does not depend on any native object staying alive after the call.
   */
  public final static native String CPreconfiguredProviders_GetVersion(long jarg1, CPreconfiguredProviders jarg1_);
  public final static native void CPreconfiguredProviders_LoadProvidersDocument(long jarg1, CPreconfiguredProviders jarg1_);
  public final static native boolean CPreconfiguredProviders_ProviderHasConfigurableAuthName(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3);
  public final static native boolean CPreconfiguredProviders_ProviderHasConfigurableProxy(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3);
  public final static native boolean CPreconfiguredProviders_ProviderHasConfigurableRegistrar(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, long jarg3);
  public final static native void CPreconfiguredProviders_UpdateProvidersDocument(long jarg1, CPreconfiguredProviders jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_AddTransportTcpToContact(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native boolean CSFoneAccountSettings_DoesProxyUseSendThroughDomain(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_Enable3GKeepAlive(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableActivityVisibility(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableActivityVisibilityUserSetting(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAdHocConferenceAddWithAttendedTransfer(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAdHocConferenceAddWithBlindTransfer(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAdHocConferenceAddWithIncomingCallEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAdHocConferenceAutoMute(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAdHocConferenceCreateWithResourceLists(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableAmrWbCodecVad(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableBceDirectorySearch(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCallDivertedNotificationUserSettings(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCallbackHttp(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCdg(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCdgShowGlobalState(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCdgUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableCommunicationWaitingIndication(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableDirectorySearchPresence(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableDirectorySearchService(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableExtraSuffixToAppend(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableFileTransferHttp(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableForwardersIdentityPresentation(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableG729CodecVad(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableIMAutoAccept(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableIMCapAlwaysOn(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableIMWarnSF(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableIgnoreTransferRequestTimeout(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableIncomingCallSupportEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableMwi(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableOfflineStatePublication(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnablePAssociatedProcessing(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnablePrack(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnablePresenceLegacyState(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnablePresenceMultideviceHandling(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * Java-level overloading is not used. Each native overload gets a distinct "__SWIG_n" suffix so
   * that every entry point keeps a unique short symbol name. The form without the boolean leaves
   * the value to the native side's own default.
   */
  public final static native void CSFoneAccountSettings_EnablePresence__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnablePresence__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * This follows the same pairing as EnablePresence: __SWIG_0 passes the flag explicitly, and
   * __SWIG_1 leaves it to the native default.
   */
  public final static native void CSFoneAccountSettings_EnableProxySendThroughDomain__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableProxySendThroughDomain__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_EnableProxy__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableProxy__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_EnableRegMatchDefaultPortToNumericValue(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableRport__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableRport__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_EnableSecondCallHold(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableSemiAttendedTransfer(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableSrtpMki(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableUnattendedTransfer(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableUnregisteredNativeCallFallback(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableUserSelectGsmCallCallerIdLookup(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableUserSelectOutgoingCallModeTypeEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableVideo(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableWiFiKeepAlive(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableXcapGbaAuthentication(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_EnableXsiDirectorySearch(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * There are three forms, each dropping one trailing boolean: __SWIG_0 passes both, __SWIG_1
   * passes one and __SWIG_2 passes none. The suffix on the Java side must keep pointing at the
   * native function with the matching argument list. Swapping them would hand the native code
   * arguments it does not expect.
   */
  public final static native void CSFoneAccountSettings_Enable__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2, boolean jarg3);
  public final static native void CSFoneAccountSettings_Enable__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_Enable__SWIG_2(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * This uses the same explicit-flag and default-flag pair as the other "__SWIG_0"/"__SWIG_1"
   * settings.
   */
  public final static native void CSFoneAccountSettings_ForceSipScheme__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_ForceSipScheme__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAccountName(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetAdHocConferenceAttendedTransferMethod(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetAdHocConferenceMergeMethod(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocImConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocImConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocVideoConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAdHocVideoConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_GetAddPreferredIdentity(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAmobeeAdsAccount(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAmobeeAdsAdSpace(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAmobeeAdsInterval(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAmobeeAdsUrl(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetAmrWbCodecMode(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetAppUpdateNotificationRefreshTimerH(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * The boolean form and the argument-free form reach the same native method. The "__SWIG_1" form
   * relies on the native default for the omitted flag.
   */
  public final static native long CSFoneAccountSettings_GetAuthenticationUsername__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native long CSFoneAccountSettings_GetAuthenticationUsername__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * Nothing is returned, so the values arrive only in the CVectorCString passed in. The caller
   * owns that vector and must keep its proxy reachable during the call.
   */
  public final static native void CSFoneAccountSettings_GetBceDirectorySearchOrganizationScope(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native long CSFoneAccountSettings_GetBceDirectorySearchServerPassword(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetBceDirectorySearchServerUrl(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_GetBceDirectorySearchServerUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetBceDirectorySearchServerUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetBceDirectorySearchTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetBlacklistBuddyOnDelete(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_GetCallDivertedNotificationDefault(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetCallModeTypeDefault(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCallPullNumber(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetCallSessionExpirationTimerSec(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetCallSessionRefreshMode(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCallbackHttpPassword(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCallbackHttpUrl(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_GetCallbackHttpUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCallbackHttpUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCapsDiscoveryBetweenRequestPeriodMs(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCapsDiscoveryInfoExpiryS(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCapsDiscoveryPollingPeriodS(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCapsDiscoveryValidityTimerS(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgServerHostName(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgServerHostPort(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgServerPassword(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgServerScheme(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgServerUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetCdgUserMsisdn(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * The int comes first, followed by two separate output vectors. Both are passed by address with
   * their proxies, and the native call fills them.
   */
  public final static native void CSFoneAccountSettings_GetCodecs(long jarg1, CSFoneAccountSettings jarg1_, int jarg2, long jarg3, CVectorSCodecDescriptor jarg3_, long jarg4, CVectorSCodecDescriptor jarg4_);
  /**
   * This is the same output-vector pattern as GetBceDirectorySearchOrganizationScope: the caller
   * supplies the CVectorCString to be filled.
   */
  public final static native void CSFoneAccountSettings_GetCompanyViewTypeDomains(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native void CSFoneAccountSettings_GetCompanyViewTypeExternalList(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native long CSFoneAccountSettings_GetDataCollaborationImMessageDelayS(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDataCollaborationUri(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDefaultCallDestination(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetDefaultUriTypeForNetworkContacts(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDialNonLeadingPlusAs(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDialPlusAs(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDialPrefixToAppend(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDialPrefixToRemove(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDisplayName(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetDtmfNtePayloadNumber(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetDtmfTransportMethod(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetEmergencyCallMode(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetEmergencyDefaultNumber(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetEmptyAuthorizationHeaderName(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native int CSFoneAccountSettings_GetEndToAccessEdgeMode(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetExtraSuffixToAppendContent(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetFileTransferHttpPassword(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetFileTransferHttpUrl(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_GetFileTransferHttpUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetFileTransferHttpUsername(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetFileTransferMaxSizeKb(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native long CSFoneAccountSettings_GetFileTransferTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);

/**
 * Excerpt of the SWIG-generated JNI bridge class. This part declares native
 * accessors and predicates that read account settings from the native
 * CSFoneAccountSettings object, covering file transfer through video and
 * XCAP/XSI directory options. The remaining members of the class are declared elsewhere.
 */
    /**
     * Every instance accessor here follows the same SWIG convention: jarg1 is the native address
     * of the settings object and jarg1_ is the Java proxy that holds it. Passing the proxy keeps
     * it reachable for the length of the native call, so the garbage collector cannot release the
     * native object mid-call. The two must match. Nothing on the Java side checks jarg1, so a zero
     * or released address is handed to native code unchanged. These methods also need the native
     * library loaded first; until then every call throws UnsatisfiedLinkError.
     */
    public static final native long CSFoneAccountSettings_GetUsername(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPassword(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetRegistrarAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetRegistrarPort(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * Mode, transport and method getters return a plain int. That int is the native value, not a
     * Java enum, so callers compare it against the matching native constants or let the proxy
     * class convert it.
     */
    public static final native int CSFoneAccountSettings_GetSipTransport(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetSipTransportIpVersion(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetSipTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetProxyPort(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetProxyAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetServiceRouteDiscovery(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetVoicemailNumber(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * A long result does not by itself say what it holds. SWIG uses long both for unsigned 32-bit
     * native numbers and for native object addresses. Read it the way the proxy class does before
     * doing arithmetic with it or wrapping it as an object.
     */
    public static final native long CSFoneAccountSettings_GetRegistrationTimerS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetFragmentedMessageTimeoutS(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * This returns nothing. Instead it takes a second native object, a video codec profile vector,
     * passed in the same address-plus-proxy pair as the settings object. The vector's proxy must
     * stay alive and match jarg2 for the whole call.
     */
    public static final native void CSFoneAccountSettings_GetVideoProfiles(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorVideoCodecProfile jarg2_);

    public static final native int CSFoneAccountSettings_GetVideoResolution(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * The __SWIG_0 and __SWIG_1 suffixes are SWIG's way of naming overloads of one native method.
     * Callers go through the proxy overload rather than picking a suffix themselves.
     */
    public static final native String CSFoneAccountSettings_GetVideoResolutionStr__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native String CSFoneAccountSettings_GetVideoResolutionPixelsStr__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * This overload takes no settings object, only an int resolution value. It can format a
     * resolution that is not the account's current one, and it needs no live account.
     */
    public static final native String CSFoneAccountSettings_GetVideoResolutionStr__SWIG_1(int jarg1);

    public static final native String CSFoneAccountSettings_GetVideoResolutionPixelsStr__SWIG_1(int jarg1);

    public static final native long CSFoneAccountSettings_GetVideoResolutionWidth(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetVideoResolutionHeight(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * The two int arrays are output slots. The native side writes a value into element 0 of each,
     * so each array must be non-null and hold at least one element. A single shared array cannot
     * be passed for both, because the second write would overwrite the first.
     */
    public static final native void CSFoneAccountSettings_GetLocalSipPortRange(long jarg1, CSFoneAccountSettings jarg1_, int[] jarg2, int[] jarg3);

    /**
     * Uses the same output-array convention as the SIP port range above: two separate arrays of
     * length one or more, each read back from element 0 after the call.
     */
    public static final native void CSFoneAccountSettings_GetRtpPorts(long jarg1, CSFoneAccountSettings jarg1_, int[] jarg2, int[] jarg3);

    public static final native long CSFoneAccountSettings_GetSupportEmailAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetProvisioningTtlS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetRtpKeepAliveS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPrivacyHeader(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetSipTransferMethod(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetSrtpMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetSrtpReplayProtectionMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetStaticPccFolderName(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMaxSipPayloadSizeKb(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMaxNegotiatedPayloadTypes(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetOpusEncodingBitrate(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPollBuddyListTimerS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceServerAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPresenceServerPort(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceUsername(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresencePublicationTimerS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceEventTimeoutS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceSubscriptionExpiration(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetTcpTlsWiFiKeepAliveIntervalS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetTcpTls3GKeepAliveIntervalS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetUdpWiFiKeepAliveIntervalS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetUdp3GKeepAliveIntervalS(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * Both jarg2/jarg2_ and jarg3/jarg3_ are native string objects passed as address-plus-proxy
     * pairs. Each address must belong to the proxy passed beside it, and all three proxies must
     * stay reachable during the call.
     */
    public static final native void CSFoneAccountSettings_GetWebViewTabName(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);

    public static final native long CSFoneAccountSettings_GetWebViewUrl(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetWebViewMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetMsrpFileTransferMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetFileTransferWarnSizeKb(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPresencePublicationMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPresencePublicationMethod(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresencePassword(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPresenceAuthorizationMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceXcapServerAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetPresenceXcapServerPort(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceXcapUsername(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceXcapPassword(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceXcapUrlRoot(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPresenceXcapScheme(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetGsmCallCallerIdLookupEnabledDefault(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetGuiPresenceStateModificationDelayS(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPccViewTypeOrder(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetMultipleMediaLineBehaviour(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetUseCompleteCapsInOffers(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetUpdateSessionWithMaxNegotiatedPayloadTypes(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetHoldDirectionMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetHoldMethod(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetHoldConnectionAddressMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetResumeDirectionMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetRemovePresenceOnDelete(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * jarg2 is an index carried as a Java long. The Java side applies no bounds check before the
     * native lookup, so callers keep it within the profile count they got from the native side.
     */
    public static final native long CSFoneAccountSettings_GetVideoProfileAt(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);

    public static final native boolean CSFoneAccountSettings_IsApplicationSelectSlowNetworksForVoice(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAllowSlowNetworksForVoiceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsDefaultToSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsG729CodecVadEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAmrWbCodecVadEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBandwidthModifierASEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBandwidthModifierMaxPRateEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBandwidthModifierTIASEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsConvertTelUriToSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsIncomingCallSupportEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCallForwardEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCallDivertedNotificationUserSettings(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsForwardersIdentityPresentationEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsDisplayNetworkWarningIconEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsFileTransferHttpEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsFileTransferAutoAcceptanceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsFileTransferAcceptContactHeaderEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCallbackHttpEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsExtraSuffixToAppendEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsNetworkGroupEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCSVoiceSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCSVideoSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsFileTransferSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsGsmaRcsTelephonySupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsGSMAImageSharingSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsGSMAVideoSharingSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsDataCollaborationSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCdgEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBusinessGroupEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBusinessNoteEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCompanyViewTypeExist(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsDirectorySearchServiceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * The int argument is the native value of the codec selector, not a Java enum, so it must come
     * from the matching native constant.
     */
    public static final native boolean CSFoneAccountSettings_IsCodecEnabled(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);

    public static final native boolean CSFoneAccountSettings_IsMwiEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsDirectorySearchPresenceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsIMAutoAcceptEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsIMCapAlwaysOnEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsIgnoreTransferRequestTimeoutEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsPAssociatedProcessingEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsActivityVisibilityEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsActivityVisibilityUserSettingEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsOfflineStatePublicationEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetIMNotificationAnonymousHeaderTo(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPrivacyServiceSyntaxFormat(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetPrivacyServiceSsc(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetNetworkContactListMaxSizeAllowed(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetXsiDirectorySearchMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXsiDirectorySearchServerUrl(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXsiDirectorySearchServerUsername(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXsiDirectorySearchServerPassword(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXsiDirectorySearchTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetXsiDirectorySearchServerUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_GetXsiDirectorySearchCaseSensitive(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMsnServiceDialPlusAs(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsMsnServiceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMsnServiceSyntaxFormat(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMsnServiceSsc(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * This count bounds the index accepted by GetMsnServiceMsnId and the index overload of
     * GetMsnServiceMsnDisplayName. For example, a count of 3 allows indexes 0, 1 and 2.
     */
    public static final native long CSFoneAccountSettings_GetMsnServiceMsnCount(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * jarg2 is an index. Keep it below GetMsnServiceMsnCount, because nothing here checks it.
     */
    public static final native long CSFoneAccountSettings_GetMsnServiceMsnId(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);

    /**
     * This is the index overload. The __SWIG_1 form below looks the same display name up by a
     * string key instead.
     */
    public static final native long CSFoneAccountSettings_GetMsnServiceMsnDisplayName__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);

    /**
     * This is the string-key overload of the display-name lookup. The Java string is converted to
     * a native string for the call, so the native side does not keep the Java object.
     */
    public static final native long CSFoneAccountSettings_GetMsnServiceMsnDisplayName__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);

    public static final native long CSFoneAccountSettings_GetGoogleAnalyticsTrackingId(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetGoogleAnalyticsAppName(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaBsfAddress(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaBsfPort(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaBsfRealm(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaBsfScheme(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaBsfTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapGbaNafFqdnOverride(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetXcapTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetIncomingCallPAssertedIdentityMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetImConferenceSubscriberMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetImConferenceReferMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetRegistrationNotificationFilter(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetIlbcPreferredMode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBceDirectorySearchEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsBceDirectorySearchLookupSipEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_Is3GKeepAliveEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native long CSFoneAccountSettings_GetMaxCompanyUserGroups(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsMMTelSupported(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsEmergencyCallServiceEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsIMWarnSFEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * The candidate number is passed as a Java string and converted for the native call. The
     * result says whether this account treats that number as an emergency number.
     */
    public static final native boolean CSFoneAccountSettings_IsEmergencyCallNumber(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);

    public static final native int CSFoneAccountSettings_GetRegContactMatchingMethod(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * Unlike the other Is methods, this one returns an int rather than a boolean. It cannot be
     * used directly as a condition and has to be compared with an explicit value.
     */
    public static final native int CSFoneAccountSettings_IsModified(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCdgUseVoipCredentialsEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCdgShowGlobalStateEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCapabilityDiscoveryEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsCommunicationWaitingIndicationEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAdHocConferenceAddWithAttendedTransferEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAdHocConferenceAddWithBlindTransferEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAdHocConferenceAddWithIncomingCallEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAdHocConferenceAutoMuteEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native boolean CSFoneAccountSettings_IsAdHocConferenceCreateWithResourceListsEnabled(long jarg1, CSFoneAccountSettings jarg1_);

    /**
     * The reject code comes back as a plain int from the native settings, with no range check on
     * the Java side.
     */
    public static final native int CSFoneAccountSettings_GetRejectCallCode(long jarg1, CSFoneAccountSettings jarg1_);

    public static final native int CSFoneAccountSettings_GetRejectVideoMediaMethod(long jarg1, CSFoneAccountSettings jarg1_);

/**
 * Native bridge methods that query and update the settings of a
 * CSFoneAccountSettings object.
 */
  /**
   * Every method in this class takes the native object's address in jarg1 and its Java proxy in
   * jarg1_. The proxy is passed so it stays reachable for the whole call, which keeps its cleanup
   * from releasing the native object while native code still uses it. jarg1 must be the address
   * held by that same proxy.
   */
  public final static native void CSFoneAccountSettings_SetHoldBehaviour(long jarg1, CSFoneAccountSettings jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native void CSFoneAccountSettings_SetGSMAImageSharingSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetGSMAVideoSharingSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetCSVoiceSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetCSVideoSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetGsmaRcsTelephonySupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * Unlike the CString setters, this one takes a plain Java String, which the JNI layer converts
   * at the boundary. A caller must not mix up the two kinds: the CString setters need a CString
   * proxy built beforehand.
   */
  public final static native void CSFoneAccountSettings_SetAuthenticationUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native boolean CSFoneAccountSettings_IsPasswordEncrypted(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetBandwidthModifierTIASEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetBandwidthModifierMaxPRateEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetBandwidthModifierASEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetDefaultCallDestination(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetDialNonLeadingPlusAs(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetDialPlusAs(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetDialPrefixToAppend(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetDialPrefixToRemove(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  /**
   * CString arguments cross as a pair: the native string's address in jarg2 and its proxy in
   * jarg3. The proxy is kept reachable for the same reason as jarg1_. Every CString and vector
   * parameter below follows this address-plus-proxy pattern, so both halves must describe the same
   * object.
   */
  public final static native void CSFoneAccountSettings_SetEmergencyDefaultNumber(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  /**
   * The list travels as the address and proxy of a native vector of CString. The Java side neither
   * inspects nor validates the entries before the call.
   */
  public final static native void CSFoneAccountSettings_SetEmergencyCallNumberList(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorCString jarg3);
  /**
   * Mode, method and type selectors in this class cross as plain ints. An out-of-range value is
   * not rejected on the Java side and reaches native code as given.
   */
  public final static native void CSFoneAccountSettings_SetEmergencyCallMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetEmergencyCallServiceEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * Each Is… query returns the current native value at the moment of the call. A result held in
   * Java does not follow later changes made through the setters.
   */
  public final static native boolean CSFoneAccountSettings_IsPccViewTypeEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetCallbackHttpUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCallbackHttpUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetCallbackHttpUsername(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCallbackHttpPassword(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCallPullNumber(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  /**
   * The two PresenceUseVoipCredentials entries are the two forms of one overloaded native member.
   * _SWIG_0 passes the flag explicitly.
   */
  public final static native void CSFoneAccountSettings_PresenceUseVoipCredentials__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * _SWIG_1 sends no flag, so the value used is decided entirely on the native side.
   */
  public final static native void CSFoneAccountSettings_PresenceUseVoipCredentials__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceUsingVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * This is the same two-form overload as PresenceUseVoipCredentials, applied to the XCAP
   * credentials.
   */
  public final static native void CSFoneAccountSettings_PresenceXcapUseVoipCredentials__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_PresenceXcapUseVoipCredentials__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceXcapUsingVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipInstanceEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * Numeric settings passed as a Java long, such as these sizes, are forwarded without a range
   * check. A negative value reaches native code unchanged, and how it is stored depends on the
   * native field's width.
   */
  public final static native void CSFoneAccountSettings_SetFileTransferMaxSizeKb(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetFileTransferWarnSizeKb(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetFileTransferHttpUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetFileTransferHttpUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetFileTransferHttpUsername(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetFileTransferHttpPassword(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetFileTransferTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  /**
   * The int in jarg2 is forwarded without a Java-side check. The codec list follows as the
   * vector's address in jarg3 and its proxy in jarg4.
   */
  public final static native void CSFoneAccountSettings_SetCodecs(long jarg1, CSFoneAccountSettings jarg1_, int jarg2, long jarg3, CVectorSCodecDescriptor jarg4);
  /**
   * These getters and setters read and write single fields of the descriptor struct addressed by
   * jarg1. Priority crosses as a Java long while Id crosses as an int, so the two fields have
   * different Java-side ranges.
   */
  public final static native long CSFoneAccountSettings_SCodecDescriptor_Priority_get(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_);
  public final static native void CSFoneAccountSettings_SCodecDescriptor_Priority_set(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_, long jarg2);
  public final static native int CSFoneAccountSettings_SCodecDescriptor_Id_get(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_);
  public final static native void CSFoneAccountSettings_SCodecDescriptor_Id_set(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_, int jarg2);
  /**
   * Enabled is a field of the same descriptor struct. A change made here is seen by anything
   * holding that same native descriptor.
   */
  public final static native boolean CSFoneAccountSettings_SCodecDescriptor_Enabled_get(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_);
  public final static native void CSFoneAccountSettings_SCodecDescriptor_Enabled_set(long jarg1, CSFoneAccountSettings.SCodecDescriptor jarg1_, boolean jarg2);
  /**
   * SetAccountName also has two overloaded forms. _SWIG_0 adds a boolean in jarg3 that _SWIG_1
   * leaves to the native side.
   */
  public final static native void CSFoneAccountSettings_SetAccountName__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, String jarg2, boolean jarg3);
  public final static native void CSFoneAccountSettings_SetAccountName__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetDisplayName(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  /**
   * The CString pair is followed by an int in jarg4, which is forwarded unchecked.
   */
  public final static native void CSFoneAccountSettings_SetCodecsPriority(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3, int jarg4);
  public final static native void CSFoneAccountSettings_SetApplicationSelectSlowNetworksForVoiceEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetAllowSlowNetworksForVoiceEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetGsmCallCallerIdLookupEnabledDefault(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetConvertTelUriToSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetDefaultToSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * The delay crosses as a long with no Java-side bound, like the other long-valued timers in this
   * class.
   */
  public final static native void CSFoneAccountSettings_SetGuiPresenceStateModificationDelayS(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetAppUpdateNotificationRefreshTimerH(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetCallDivertedNotificationDefault(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native boolean CSFoneAccountSettings_IsRegMatchDefaultPortToNumericValueEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetAmrWbCodecMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetExtraSuffixToAppendContent(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBlacklistBuddyOnDelete(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetDtmfTransportMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * The payload number crosses as a long and is forwarded without a range check.
   */
  public final static native void CSFoneAccountSettings_SetDtmfNtePayloadNumber(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetDefaultUriTypeForNetworkContacts(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetAmobeeAdsAccount(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetAmobeeAdsAdSpace(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetAmobeeAdsUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetAmobeeAdsInterval(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchServerUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchOrganizationScope(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchServerUsername(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchServerPassword(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchServerUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetBceDirectorySearchLookupSipEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native boolean CSFoneAccountSettings_IsPrivacyEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsRportEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPrackEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * This timer uses a Java int, so the largest value that can be passed is 2147483647. A value
   * beyond that cannot be expressed here even if native code could hold it.
   */
  public final static native void CSFoneAccountSettings_SetCallSessionExpirationTimerSec(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetCallSessionRefreshMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * These take the CString address-plus-proxy pair; the identifier and name values are not checked
   * on the Java side.
   */
  public final static native void CSFoneAccountSettings_SetGoogleAnalyticsTrackingId(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetGoogleAnalyticsAppName(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native boolean CSFoneAccountSettings_IsVideoEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsVideoUseFastUpdate(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsVideoOfferAvpf(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * SetFileTransfer and the file-transfer setters around it each change a single setting. Nothing
   * here ties them together, so enabling one does not set the others.
   */
  public final static native void CSFoneAccountSettings_SetFileTransfer(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetFileTransferAutoAcceptance(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetEmptyAuthorizationHeaderName(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetEndToAccessEdgeMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native boolean CSFoneAccountSettings_IsPhoneContextEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipSchemeForced(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsRemoveHostPortFromPeerSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetFileTransferAcceptContactHeader(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native boolean CSFoneAccountSettings_IsPresenceMultideviceHandlingEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsShowWarningHeaderOnlyEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetCdgServerScheme(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgServerHostName(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgServerHostPort(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgServerUsername(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgServerPassword(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgServerUserMsisdn(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native void CSFoneAccountSettings_SetCdgTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg3);
  public final static native boolean CSFoneAccountSettings_IsProxyEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipPageIMSupported(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipIMSupported(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipIMLargeMessageSupported(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * The timeout is forwarded as a long without a Java-side check.
   */
  public final static native void CSFoneAccountSettings_SetFragmentedMessageTimeoutS(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native boolean CSFoneAccountSettings_IsStaticPccEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsStaticPccImportExportEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSrtpMkiEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSrtpOfferLatestNegotiatedKeyOnlyEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetCapabilityDiscoveryEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * The four capability-discovery timing values are independent setters. Nothing here enforces any
   * relation between them, such as the polling period against the validity timer.
   */
  public final static native void CSFoneAccountSettings_SetCapsDiscoveryPollingPeriod(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetCapsDiscoveryValidityTimer(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetCapsDiscoveryInfoExpiry(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetCapsDiscoveryBetweenRequestPeriodMs(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native boolean CSFoneAccountSettings_IsUnregisteredNativeCallFallbackEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsUnattendedTransferEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSemiAttendedTransferEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsTransferToOtherDeviceAvailable(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipTransferMethodRefer(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipTransferMethodBye(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsSipTransferMethodHoldRefer(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetAdHocConferenceMergeMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocConferenceAttendedTransferMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * The ad-hoc conference addresses and usernames take Java Strings, unlike the CString-based
   * server settings elsewhere in this class.
   */
  public final static native void CSFoneAccountSettings_SetAdHocConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocVideoConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocVideoConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocImConferenceFactoryAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetAdHocImConferenceFactoryUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native boolean CSFoneAccountSettings_IsUserSelectGsmCallCallerIdLookupEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsUserSelectOutgoingCallModeTypeEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetCallModeTypeDefault(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native boolean CSFoneAccountSettings_IsSecondCallHoldEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsTransportTcpAddedToContact(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceOwnAvatarEditable(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceOwnAccessRightPermissionEditable(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceOwnPccEditable(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresencePresRulesEditable(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceUnhandledPopupErrorEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsPresenceLegacyStateEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetBusinessNoteEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetBusinessGroupEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * This reports native state, so it reflects every setter call made on the same native object,
   * including calls made through other proxies for it.
   */
  public final static native boolean CSFoneAccountSettings_IsSettingsModified(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsUserLocationEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsWiFiKeepAliveEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsXcapGbaAuthenticationEnabled(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsXcapGbaUsePersistance(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native boolean CSFoneAccountSettings_IsXsiDirectorySearchEnabled(long jarg1, CSFoneAccountSettings jarg1_);

// Native entry points into the SFone engine for account settings, the activity monitor and buddy data.
  /**
   * Each instance method takes the native object's address in the long and its Java proxy in the
   * next argument. Passing the proxy keeps it reachable for the length of the call, so its cleanup
   * cannot free the native object while native code still uses it. The same long-plus-proxy pair
   * appears wherever a C++ object is passed by reference.
   */
  public final static native void CSFoneAccountSettings_SetHoldConnectionAddressMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetHoldDirectionMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetHoldMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetIMNotificationAnonymouysHeaderTo(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetIlbcPreferredMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetImConferenceReferMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetImConferenceSubscriberMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetIncomingCallPAssertedIdentityMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * The range end and range start are set by separate calls, so there is a moment between them
   * when the native side may hold only one new bound.
   */
  public final static native void CSFoneAccountSettings_SetLocalSipPortRangeEnd(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetLocalSipPortRangeStart(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetMMTelSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * A long followed by no proxy object is a plain number, not an address. Only the long-plus-proxy
   * pairs are native pointers.
   */
  public final static native void CSFoneAccountSettings_SetMaxCompanyUserGroups(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetMaxNegotiatedPayloadTypes(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetMultipleMediaLineBehaviour(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetNetworkContactListMaxSizeAllowed(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetNetworkGroupEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * Plain String arguments are converted to native text during the call. Arguments typed CString
   * need a native CString object and its address instead, so the two kinds cannot be swapped even
   * when both carry text.
   */
  public final static native void CSFoneAccountSettings_SetPassword(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPasswordEncrypted(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetPccViewTypeEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetPhoneContextEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetPollBuddyListTimerSec(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceAuthorizationMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceEventTimeoutS(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  /**
   * The address and the CString proxy must belong to the same object. A zero address here would be
   * handed to native code as a null reference.
   */
  public final static native void CSFoneAccountSettings_SetPresenceOwnAvatarAccessRights(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetPresenceOwnPccAccessPermission(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetPresenceOwnPccAccessRights(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetPresencePassword(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresencePublicationMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetPresencePublicationMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetPresencePublicationTimer(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceRulesAccessRight(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetPresenceServerAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceServerPort(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceSubscriptionExpiration(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceUnhandledPopupErrorEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapPassword(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapScheme(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapServerAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapServerPort(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * This is the only setter in the class that returns a result. Callers that ignore the boolean
   * cannot tell whether the XCAP URL was accepted.
   */
  public final static native boolean CSFoneAccountSettings_SetPresenceXcapUrl(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapUrlRoot(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetPresenceXcapUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetProxyAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetProxyPort(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRegContactMatchingMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRegistrarAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetRegistrarPort(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRegistrationNotificationFilter(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetRegistrationTimer(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetRejectCallCode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRejectVideoMediaMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRemoveHostPortFromPeerSipUriEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetRemovePresenceOnDelete(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetResumeDirectionMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetReuseTcpConnection(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetRtpKeepAliveS(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  /**
   * SetRtpPorts is one overloaded native method that SWIG exposes as three entry points. SWIG_0
   * passes both values, SWIG_1 passes only the first, and SWIG_2 passes none. Whatever is omitted
   * takes the native default, so the Java wrapper must route each overload to the matching suffix.
   */
  public final static native void CSFoneAccountSettings_SetRtpPorts__SWIG_0(long jarg1, CSFoneAccountSettings jarg1_, int jarg2, int jarg3);
  public final static native void CSFoneAccountSettings_SetRtpPorts__SWIG_1(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetRtpPorts__SWIG_2(long jarg1, CSFoneAccountSettings jarg1_);
  public final static native void CSFoneAccountSettings_SetServiceRouteDiscovery(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetShowWarningHeaderOnlyEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSipIMLargeMessageSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSipIMSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSipInstance(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSipPageIMSupported(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSipTransferMethod(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetSipTransport(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetSipTransportIpVersion(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetSipTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetSrtpMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetSrtpOfferLatestNegotiatedKeyOnlyEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSrtpReplayProtectionMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetStaticPccEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetStaticPccImportExportEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetSupportEmailAddress(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetTcpTls3GKeepAliveInterval(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetTcpTlsWiFiKeepAliveInterval(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetTransferToOtherDeviceAvailable(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetUdp3GKeepAliveInterval(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetUdpWiFiKeepAliveInterval(long jarg1, CSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CSFoneAccountSettings_SetUpdateSessionWithMaxNegotiatedPayloadTypes(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetUseCompleteCapsInOffers(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetUsername(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetVideoOfferAvpf(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  /**
   * The vector is passed by native address, so each profile must already live in a native
   * CVectorVideoCodecProfile before this call.
   */
  public final static native void CSFoneAccountSettings_SetVideoProfiles(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CVectorVideoCodecProfile jarg2_);
  public final static native void CSFoneAccountSettings_SetVideoResolution(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetVideoUseFastUpdate(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetVoicemailNumber(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetWebViewMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  /**
   * Tab names are passed as a native map of CString to CString, again by address and proxy.
   */
  public final static native void CSFoneAccountSettings_SetWebViewTabName(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CMapCStringCString jarg2_);
  public final static native void CSFoneAccountSettings_SetWebViewUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetXcapGbaBsfAddress(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  /**
   * This port setter takes the port as a String, while SetPresenceServerPort, SetProxyPort,
   * SetRegistrarPort and SetPresenceXcapServerPort take an int. Pass the number as text here, or
   * the native signature will not match.
   */
  public final static native void CSFoneAccountSettings_SetXcapGbaBsfPort(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetXcapGbaBsfRealm(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetXcapGbaBsfScheme(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetXcapGbaBsfTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetXcapGbaNafFqdnOverride(long jarg1, CSFoneAccountSettings jarg1_, String jarg2);
  public final static native void CSFoneAccountSettings_SetXcapGbaUsePersistanceEnabled(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetXcapTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchCaseSensitive(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchMode(long jarg1, CSFoneAccountSettings jarg1_, int jarg2);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchServerPassword(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchServerUrl(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchServerUseVoipCredentials(long jarg1, CSFoneAccountSettings jarg1_, boolean jarg2);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchServerUsername(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native void CSFoneAccountSettings_SetXsiDirectorySearchTrustedCertificate(long jarg1, CSFoneAccountSettings jarg1_, long jarg2, CString jarg2_);
  public final static native boolean CSFoneAccountSettings_ShouldReuseTcpConnection(long jarg1, CSFoneAccountSettings jarg1_);
  /**
   * Enabling and disabling awaken notification are separate calls on the same monitor object.
   */
  public final static native void CSFoneActivityMonitor_DisableNotifyAwaken(long jarg1, CSFoneActivityMonitor jarg1_);
  public final static native void CSFoneActivityMonitor_EnableNotifyAwaken(long jarg1, CSFoneActivityMonitor jarg1_);
  /**
   * The value returned here comes back as a number with no proxy, unlike the long returns from the
   * buddy getters, which are wrapped.
   */
  public final static native long CSFoneActivityMonitor_GetNextTimer(long jarg1, CSFoneActivityMonitor jarg1_);
  public final static native boolean CSFoneActivityMonitor_IsAwaken(long jarg1, CSFoneActivityMonitor jarg1_, long jarg2);
  /**
   * Terminate acts on the native monitor. The Java proxy still holds the address afterwards.
   */
  public final static native void CSFoneActivityMonitor_Terminate(long jarg1, CSFoneActivityMonitor jarg1_);
  public final static native void CSFoneActivityMonitor_WakeUp(long jarg1, CSFoneActivityMonitor jarg1_);
  /**
   * Methods returning long without a primitive meaning hand back a native address. The Java proxy
   * that wraps it decides whether it owns and later frees that object, so wrapping the same
   * address twice with ownership would free it twice.
   */
  public final static native long CSFoneBuddyId_Copy(long jarg1, CSFoneBuddyId jarg1_);
  public final static native long CSFoneBuddyId_GetDisplayName(long jarg1, CSFoneBuddyId jarg1_);
  public final static native long CSFoneBuddyId_GetPhoneNumber(long jarg1, CSFoneBuddyId jarg1_);
  /**
   * GetPhoneNumberOrUsername is split the same way as SetRtpPorts. SWIG_1 omits the boolean and
   * uses the native default.
   */
  public final static native long CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_0(long jarg1, CSFoneBuddyId jarg1_, boolean jarg2);
  public final static native long CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_1(long jarg1, CSFoneBuddyId jarg1_);
  public final static native long CSFoneBuddyId_GetUsername(long jarg1, CSFoneBuddyId jarg1_);
  public final static native boolean CSFoneBuddyId_IsEquivalentEntity(long jarg1, CSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  /**
   * Parse reports success as a boolean. The Java caller has to check it, because nothing else here
   * signals a parse failure.
   */
  public final static native boolean CSFoneBuddyId_Parse(long jarg1, CSFoneBuddyId jarg1_, String jarg2);
  public final static native long CSFoneBuddyId_SerializeForFilesystem(long jarg1, CSFoneBuddyId jarg1_);
  /**
   * Serialize is split the same way, and SWIG_1 uses the native default for the flag.
   */
  public final static native long CSFoneBuddyId_Serialize__SWIG_0(long jarg1, CSFoneBuddyId jarg1_, boolean jarg2);
  public final static native long CSFoneBuddyId_Serialize__SWIG_1(long jarg1, CSFoneBuddyId jarg1_);
  public final static native void CSFoneBuddyId_SetDisplayName(long jarg1, CSFoneBuddyId jarg1_, long jarg2, CString jarg2_);
  /**
   * Both operands are passed as address-and-proxy pairs, so neither may be a null Java proxy with
   * a stale address.
   */
  public final static native boolean CSFoneBuddyId_equals(long jarg1, CSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void CSFoneBuddy_AddAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2, long jarg3, CString jarg3_);
  /**
   * Attribute-origin values cross the boundary as Java short in both directions, here, in
   * GetAttributesOrigin, SetAttributesOrigin and IsMatchingAttributesOrigin.
   */
  public final static native void CSFoneBuddy_AddAttributesOrigin(long jarg1, CSFoneBuddy jarg1_, short jarg2);
  public final static native void CSFoneBuddy_AddUserIdentity(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void CSFoneBuddy_ClearAll(long jarg1, CSFoneBuddy jarg1_);
  public final static native void CSFoneBuddy_ClearAttributes(long jarg1, CSFoneBuddy jarg1_);
  public final static native void CSFoneBuddy_ClearAttributesOrigin(long jarg1, CSFoneBuddy jarg1_);
  public final static native void CSFoneBuddy_ClearCache(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_Copy(long jarg1, CSFoneBuddy jarg1_);
  public final static native void CSFoneBuddy_CopyAttributesFrom(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void CSFoneBuddy_EnableChangeHistory(long jarg1, CSFoneBuddy jarg1_, boolean jarg2);
  public final static native long CSFoneBuddy_GetAttributeSize(long jarg1, CSFoneBuddy jarg1_);
  /**
   * The int selects an attribute, and the returned long is a native address for the value.
   */
  public final static native long CSFoneBuddy_GetAttributeValue(long jarg1, CSFoneBuddy jarg1_, int jarg2);
  public final static native int CSFoneBuddy_GetAttributeViewType(long jarg1, CSFoneBuddy jarg1_, int jarg2);
  public final static native long CSFoneBuddy_GetAttributes(long jarg1, CSFoneBuddy jarg1_);
  public final static native short CSFoneBuddy_GetAttributesOrigin(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetDisplayName(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetDisplayPhoneNumber(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetFirstName(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetKey__SWIG_0(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetLastName(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetLocation(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetMood(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetNameAddr(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetPhoneNumber(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetPrivateMood(long jarg1, CSFoneBuddy jarg1_);
  public final static native long CSFoneBuddy_GetPublicMood(long jarg1, CSFoneBuddy jarg1_);
  public final static native int CSFoneBuddy_GetRcsAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2);
  public final static native long CSFoneBuddy_GetRcsAttributes(long jarg1, CSFoneBuddy jarg1_);
  public final static native boolean CSFoneBuddy_IsAllAttributesSameThan(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native boolean CSFoneBuddy_IsMatchingAttributesOrigin(long jarg1, CSFoneBuddy jarg1_, short jarg2);
  /**
   * This is a static native method. It has no object address or proxy, just two int values
   * compared on the native side.
   */
  public final static native boolean CSFoneBuddy_IsViewTypeEnumMatching(int jarg1, int jarg2);
  /**
   * Three buddies take part in the merge, and each is passed as its own address and proxy.
   */
  public final static native void CSFoneBuddy_MergeDynamicWithStatic(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_, long jarg3, CSFoneBuddy jarg3_);
  /**
   * MoveAndReplaceChangeHistoryFrom names a move, so the source buddy's history may not survive
   * the call.
   */
  public final static native void CSFoneBuddy_MoveAndReplaceChangeHistoryFrom(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void CSFoneBuddy_RemoveAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2);
  public final static native void CSFoneBuddy_RemoveRcsAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2);
  public final static native void CSFoneBuddy_ResetChangeHistory(long jarg1, CSFoneBuddy jarg1_);
  public final static native void CSFoneBuddy_SetAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2, long jarg3, CString jarg3_);
  public final static native void CSFoneBuddy_SetAttributeViewType(long jarg1, CSFoneBuddy jarg1_, int jarg2, int jarg3);
  /**
   * The attributes arrive as a native vector, passed by address and proxy.
   */
  public final static native void CSFoneBuddy_SetAttributes(long jarg1, CSFoneBuddy jarg1_, long jarg2, CVectorSFoneBuddyAttribute jarg2_);
  public final static native void CSFoneBuddy_SetAttributesOrigin(long jarg1, CSFoneBuddy jarg1_, short jarg2);

/**
 * Native JNI entry points for the buddy, client manager, RCS settings and settings wrappers.
 * Instance methods take the native pointer of their wrapper object, followed by the wrapper itself.
 */
    /**
     * JNI binds each of these declarations to a native symbol built from the package, this class
     * name and the method name, with every underscore in the method name written as "_1". Renaming
     * or moving any of them still compiles, but fails on first call with an UnsatisfiedLinkError.
     * The same error follows if the library defining the symbols has not been loaded before that
     * call.
     */
    public final static native void CSFoneBuddy_SetFirstName(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneBuddy_SetLastName(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneBuddy_SetLocation(long jarg1, CSFoneBuddy jarg1_, long jarg2, SPccLocation jarg2_);
    public final static native void CSFoneBuddy_SetMood(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneBuddy_SetPrivateMood(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneBuddy_SetPublicMood(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneBuddy_SetRcsAttribute(long jarg1, CSFoneBuddy jarg1_, int jarg2, int jarg3);
    public final static native void CSFoneBuddy_SetRcsAttributes(long jarg1, CSFoneBuddy jarg1_, long jarg2, CMapEAttributeTypeEAttributeRcs jarg2_);
    /**
     * The wrapper passed after each pointer keeps that Java object reachable until the call
     * returns, so its finalizer cannot free the native object while native code is still using the
     * pointer. Here both the target buddy and the source buddy are kept alive this way.
     */
    public final static native void CSFoneBuddy_SetWithDeltaChangeHistory(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
    public final static native void CSFoneBuddy_Trace(long jarg1, CSFoneBuddy jarg1_, int jarg2);
    /**
     * Returns a raw native address rather than a new wrapper. Whoever wraps it must decide whether
     * that wrapper owns and frees the memory, and the wrong choice frees an object twice or never.
     */
    public final static native long CSFoneBuddy_copyFrom(long jarg1, CSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
    public final static native void CSFoneClientManager_AcceptImSessionA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_AddBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_, long jarg4, CVectorUint jarg4_);
    public final static native boolean CSFoneClientManager_AddBuddyToGroup(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_, long jarg3);
    public final static native void CSFoneClientManager_AddToBlackListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    public final static native void CSFoneClientManager_AddToForwardListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    public final static native void CSFoneClientManager_AddToWhiteListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_, long jarg4, CVectorUint jarg4_);
    public final static native void CSFoneClientManager_AllowRegistration(long jarg1, CSFoneClientManager jarg1_, boolean jarg2);
    public final static native boolean CSFoneClientManager_CancelDirectorySearch(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native boolean CSFoneClientManager_CancelThirdPartyProvisioning(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_ClearHttpTraces(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_ClearSipTraces(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_CreateBuddyGroup(long jarg1, CSFoneClientManager jarg1_, long jarg2, SSFoneBuddyGroupInformations jarg2_);
    /**
     * The four DiscoverRcsCapsForContactNumberA variants differ only in how many trailing
     * arguments they pass. SWIG_0 passes three booleans and an int, SWIG_1 drops the int, and
     * SWIG_2 and SWIG_3 each drop one more boolean. The numbered suffixes give each argument list
     * its own native symbol, so a suffix paired with the wrong argument list reaches a native
     * function expecting different arguments.
     */
    public final static native void CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_0(long jarg1, CSFoneClientManager jarg1_, long jarg2, SContactId jarg2_, long jarg3, CVectorCString jarg3_, boolean jarg4, boolean jarg5, boolean jarg6, int jarg7);
  public final static native void CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_1(long jarg1, CSFoneClientManager jarg1_, long jarg2, SContactId jarg2_, long jarg3, CVectorCString jarg3_, boolean jarg4, boolean jarg5, boolean jarg6);
  public final static native void CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_2(long jarg1, CSFoneClientManager jarg1_, long jarg2, SContactId jarg2_, long jarg3, CVectorCString jarg3_, boolean jarg4, boolean jarg5);
  public final static native void CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_3(long jarg1, CSFoneClientManager jarg1_, long jarg2, SContactId jarg2_, long jarg3, CVectorCString jarg3_, boolean jarg4);
    public final static native void CSFoneClientManager_EvOnUiApplicationTerminating(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_Finalize(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_GenerateFileFilename(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native boolean CSFoneClientManager_GetAccountPersistencePath(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneAccountSettings jarg2_, long jarg3, CString jarg3_);
    public final static native void CSFoneClientManager_GetActiveBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    /**
     * GetActivityLog, GetSettings, GetRcsSettings and the other long-returning getters yield
     * native addresses rather than Java objects. A wrapper built around one is only as valid as
     * the native object behind it.
     */
    public final static native long CSFoneClientManager_GetActivityLog(long jarg1, CSFoneClientManager jarg1_);
    public final static native long CSFoneClientManager_GetApplicationId(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_GetBuddyGroupIdListA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_GetBuddyGroupInformationsA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3);
    public final static native void CSFoneClientManager_GetBuddyGroupMembersA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3);
    public final static native void CSFoneClientManager_GetBuddyProfilePictureS(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_, long jarg3, CBlob jarg3_);
    public final static native int CSFoneClientManager_GetCaptureDeviceCount(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_GetCaptureDeviceInfo(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, SCaptureDeviceInfo jarg3_);
    public final static native boolean CSFoneClientManager_GetCdgGlobalUserStateA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CString jarg3_);
    public final static native boolean CSFoneClientManager_GetCdgListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CString jarg3_);
    public final static native void CSFoneClientManager_GetFileTransferPath(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneClientManager_GetForwardListA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_GetImGroupSessionPeerFromContributionId(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CVListSImRecord jarg3_);
    public final static native void CSFoneClientManager_GetImSessionConversationFromContributionId(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CVListSImRecord jarg3_);
    public final static native void CSFoneClientManager_GetImSessionConversationFromPeer(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CVListSImRecord jarg3_);
    public final static native void CSFoneClientManager_GetImSessionPeerAddedFromContributionId(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CVListSImRecord jarg3_);
    public final static native void CSFoneClientManager_GetImSessionTerminatedFromContributionId(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CVListSImRecord jarg3_);
    public final static native long CSFoneClientManager_GetLocalBlackList(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_GetLocalBuddyListA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_GetLocalIpAddress(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneClientManager_GetLocalPresenceAuthorizationListsA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_GetLocalPresenceAuthorizationListsS(long jarg1, CSFoneClientManager jarg1_, long jarg2, CVectorConstPtrSFoneBuddyId jarg2_, long jarg3, CVectorConstPtrSFoneBuddyId jarg3_);
    public final static native long CSFoneClientManager_GetMacAddress(long jarg1, CSFoneClientManager jarg1_);
    public final static native long CSFoneClientManager_GetMimeTypeFromExtension(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native long CSFoneClientManager_GetNetworkDiagnosticReader(long jarg1, CSFoneClientManager jarg1_);
    public final static native int CSFoneClientManager_GetPlayoutDeviceCount(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_GetPlayoutDeviceName(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CString jarg3_);
    public final static native long CSFoneClientManager_GetRcsSettings(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_GetRcsSignInCountryName(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
    public final static native void CSFoneClientManager_GetRcsSignInOperatorName(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CString jarg4_);
    public final static native int CSFoneClientManager_GetRecordingDeviceCount(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_GetRecordingDeviceName(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CString jarg3_);
    public final static native int CSFoneClientManager_GetSelectedCaptureDevice(long jarg1, CSFoneClientManager jarg1_);
    public final static native int CSFoneClientManager_GetSelectedPlayoutDevice(long jarg1, CSFoneClientManager jarg1_);
    public final static native int CSFoneClientManager_GetSelectedRecordingDevice(long jarg1, CSFoneClientManager jarg1_);
    public final static native long CSFoneClientManager_GetSettings(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_GetSupportedMimeType(long jarg1, CSFoneClientManager jarg1_, long jarg2, CVectorCString jarg2_);
    public final static native int CSFoneClientManager_GetTelephonyNetworkType(long jarg1, CSFoneClientManager jarg1_);
    public final static native long CSFoneClientManager_GetTimEngine(long jarg1, CSFoneClientManager jarg1_);
    /**
     * Takes neither a receiver pointer nor a wrapper, unlike every other entry here, because it is
     * not called on an existing object. The result is a bare native address that the caller has to
     * wrap.
     */
    public final static native long CSFoneClientManager_Instance();
    public final static native boolean CSFoneClientManager_IsRegistrationAllowed(long jarg1, CSFoneClientManager jarg1_);
    /**
     * The extension crosses as a Java String that JNI converts on the native side. How an empty or
     * null string is treated is decided there, not by this declaration.
     */
    public final static native boolean CSFoneClientManager_IsSupportedFileExtension(long jarg1, CSFoneClientManager jarg1_, String jarg2);
    public final static native void CSFoneClientManager_LoadAllGlobalCapabilitiesA(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_LoadAllRcsCapsA(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_LoadGlobalCapabilitiesForBuddyIdA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_);
    public final static native void CSFoneClientManager_PublishActiveBuddyLocationAndTimezoneA(long jarg1, CSFoneClientManager jarg1_, long jarg2, SPidfLocation jarg2_, int jarg3);
    public final static native void CSFoneClientManager_PublishActiveBuddyOccupationsA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_);
    public final static native void CSFoneClientManager_PublishPresencePrivateMessageA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneClientManager_PublishPresencePublicMessageA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneClientManager_PublishPresenceStateA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_RefreshBuddyGroupPresenceA(long jarg1, CSFoneClientManager jarg1_, long jarg2);
    public final static native void CSFoneClientManager_RefreshBuddyPresenceA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3);
    public final static native void CSFoneClientManager_RefreshMediaDeviceList(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_RefreshRegistration(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_ReleaseVolatileBuddyPresenceDataA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_);
    public final static native void CSFoneClientManager_RemoveBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    public final static native boolean CSFoneClientManager_RemoveBuddyFromGroup(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_, long jarg3);
    public final static native boolean CSFoneClientManager_RemoveBuddyGroup(long jarg1, CSFoneClientManager jarg1_, long jarg2);
    public final static native void CSFoneClientManager_RemoveFromBlackListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    public final static native void CSFoneClientManager_RemoveFromForwardListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    public final static native void CSFoneClientManager_RemoveFromWhiteListA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_);
    /**
     * Java passes arrays by reference, so unlike a plain int, an int array lets native code write
     * a value that the caller can read after the call returns. A null or zero-length array gives
     * it no element to write into.
     */
    public final static native boolean CSFoneClientManager_RequestDirectorySearch(long jarg1, CSFoneClientManager jarg1_, String jarg2, int[] jarg3);
    public final static native boolean CSFoneClientManager_RequestDirectorySearchBceDssLookup(long jarg1, CSFoneClientManager jarg1_, String jarg2, int[] jarg3);
    /**
     * Both string maps travel as a pointer plus wrapper, so both stay reachable during the call.
     * The trailing int array is the same by-reference slot the directory searches use, into which
     * native code can write.
     */
    public final static native boolean CSFoneClientManager_RequestThirdPartyProvisioning(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CMapCStringCString jarg3_, long jarg4, CMapCStringCString jarg4_, int[] jarg5);
    public final static native void CSFoneClientManager_ResetPresenceDocument(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_ResetRegistration(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_RotateLocalStreamA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_RotateRemoteStreamA(long jarg1, CSFoneClientManager jarg1_, int jarg2, int jarg3);
    public final static native void CSFoneClientManager_SelectCaptureDeviceA(long jarg1, CSFoneClientManager jarg1_, int jarg2, boolean jarg3);
    public final static native boolean CSFoneClientManager_SelectPlayoutDevice(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native boolean CSFoneClientManager_SelectRecordingDevice(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_SendMpsProvisioningRequestA(long jarg1, CSFoneClientManager jarg1_, long jarg2, SProvisioningRequestParams jarg2_, long jarg3, CString jarg3_);
    public final static native void CSFoneClientManager_SendRcsOTPRequestA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CString jarg4_);
    public final static native void CSFoneClientManager_SendRcsProvisioningRequestA(long jarg1, CSFoneClientManager jarg1_, long jarg2, SProvisioningRequestParams jarg2_, long jarg3, CString jarg3_, long jarg4, CString jarg4_);
    public final static native void CSFoneClientManager_SetActiveBuddyProfilePictureA(long jarg1, CSFoneClientManager jarg1_, long jarg2, CBlob jarg2_);
    public final static native boolean CSFoneClientManager_SetBuddyGroupMembership(long jarg1, CSFoneClientManager jarg1_, long jarg2, CSFoneBuddyId jarg2_, long jarg3, CVectorUint jarg3_);
    /**
     * The rendering surface is typed as plain Object, so the compiler accepts any reference here.
     * A type the native side cannot use only shows up at run time.
     */
    public final static native boolean CSFoneClientManager_SetCapturedStreamRenderingSurface(long jarg1, CSFoneClientManager jarg1_, Object jarg2);
    public final static native boolean CSFoneClientManager_SetCdgUserStateA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CString jarg3_, long jarg4, CString jarg4_, int jarg5);
    public final static native void CSFoneClientManager_SetConnectionStateA(long jarg1, CSFoneClientManager jarg1_, int jarg2, int jarg3);
    public final static native boolean CSFoneClientManager_SetSystemTimeZone(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_SetTelephonyNetworkTypeA(long jarg1, CSFoneClientManager jarg1_, int jarg2);
    public final static native void CSFoneClientManager_StartCaptureDeviceA(long jarg1, CSFoneClientManager jarg1_);
  /**
   * StartEngine__SWIG_1 is the same call without the trailing boolean. The suffixes exist so both
   * argument lists bind to separate native symbols.
   */
  public final static native boolean CSFoneClientManager_StartEngine__SWIG_0(long jarg1, CSFoneClientManager jarg1_, boolean jarg2);
  public final static native boolean CSFoneClientManager_StartEngine__SWIG_1(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_StopCaptureDeviceA(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_StopEngine(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_StopPeriodicDiscoveryA(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_SynchronizeNodeSettings(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_TerminateMpsProvisioningA(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_TerminateRcsProvisioningA(long jarg1, CSFoneClientManager jarg1_);
    public final static native boolean CSFoneClientManager_Unregister(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_UpdateActiveBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddy jarg3_);
    public final static native void CSFoneClientManager_UpdateBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddy jarg3_);
    public final static native void CSFoneClientManager_UpdateMediaConfigurationA(long jarg1, CSFoneClientManager jarg1_);
    public final static native void CSFoneClientManager_UpdateRcsCapsForNumberA(long jarg1, CSFoneClientManager jarg1_, long jarg2, SRcsContactCaps jarg2_);
    public final static native void CSFoneClientManager_UpdateStaticBuddyA(long jarg1, CSFoneClientManager jarg1_, int jarg2, long jarg3, CSFoneBuddy jarg3_);
    public final static native void CSFoneRcsSettings_FinalizeSettings(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native void CSFoneRcsSettings_GetMessage(long jarg1, CSFoneRcsSettings jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneRcsSettings_GetTitle(long jarg1, CSFoneRcsSettings jarg1_, long jarg2, CString jarg2_);
    public final static native void CSFoneRcsSettings_GetToken(long jarg1, CSFoneRcsSettings jarg1_, long jarg2, CString jarg2_);
    public final static native int CSFoneRcsSettings_GetTokenValidityS(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native int CSFoneRcsSettings_GetVersion(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native int CSFoneRcsSettings_GetVersionValidityS(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native boolean CSFoneRcsSettings_InitializeSettings(long jarg1, CSFoneRcsSettings jarg1_, long jarg2, CString jarg2_);
    public final static native boolean CSFoneRcsSettings_IsAcceptBtnVisible(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native boolean CSFoneRcsSettings_IsRejectBtnVisible(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native boolean CSFoneRcsSettings_LoadRcsFoneSettings(long jarg1, CSFoneRcsSettings jarg1_);
    /**
     * The byte array and the long after it cross JNI as two independent values. Nothing in this
     * declaration ties the long to the array's actual length, so the two are only consistent if
     * the caller makes them so.
     */
    public final static native boolean CSFoneRcsSettings_ParseProvisionedApplicationSettings(long jarg1, CSFoneRcsSettings jarg1_, byte[] jarg2, long jarg3);
    public final static native boolean CSFoneRcsSettings_ParseProvisionedHeaderSettings(long jarg1, CSFoneRcsSettings jarg1_, byte[] jarg2, long jarg3);
    public final static native boolean CSFoneRcsSettings_SaveRcsFoneSettings(long jarg1, CSFoneRcsSettings jarg1_);
    public final static native long CSFoneSettings_AddAndCommitAccount(long jarg1, CSFoneSettings jarg1_);
  /**
   * AddTempAccount__SWIG_1 is the form without an account settings argument. Both forms return a
   * native address as a long, not a wrapper.
   */
  public final static native long CSFoneSettings_AddTempAccount__SWIG_0(long jarg1, CSFoneSettings jarg1_, long jarg2, CSFoneAccountSettings jarg2_);
  public final static native long CSFoneSettings_AddTempAccount__SWIG_1(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_ApplyProvisionedSettings(long jarg1, CSFoneSettings jarg1_, byte[] jarg2, long jarg3, boolean jarg4);
    public final static native boolean CSFoneSettings_ApplyUnlockFreeVersionOnUpgrade(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanDoActivityVisibilityBehavior(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanDoNotificationDivertedCall(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanEditPresenceOwnAccessRightPermissionEditable(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanEditPresenceOwnAvatar(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanEditPresenceOwnPcc(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanEditPresencePresRulesEditable(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanEstablishConferenceSipCalls(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanHandleMultipleSipCalls(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanMakeVideoCalls(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanShowActivityVisibilityUserSetting(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanTransferSipCalls(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanUseActivityVisibilityFeature(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanUsePresenceFeature(long jarg1, CSFoneSettings jarg1_);
    public final static native boolean CSFoneSettings_CanUseTlsSipTransport(long jarg1, CSFoneSettings jarg1_);

// JNI binding class; declares native entry points for settings, UI endpoint, UI helper and UI state manager calls.
	  /**
	   * Each CSFoneSettings entry takes the native object's address in the long and the Java
	   * wrapper that owns it right after. The wrapper argument is there only so the wrapper stays
	   * reachable, and is not finalized, while native code runs. Pass the matching pair, never an
	   * address taken from a different object. Nothing here checks either argument, so a zero
	   * address goes straight to native code.
	   */
	  public final static native void CSFoneSettings_CommitTempAccount(long jarg1, CSFoneSettings jarg1_);
	  /**
	   * The long after the wrapper is a plain value, not a second object address, because no
	   * wrapper follows it.
	   */
	  public final static native void CSFoneSettings_CommitTempAccountAt(long jarg1, CSFoneSettings jarg1_, long jarg2);
	  public final static native void CSFoneSettings_EnableActivityVisibility(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  /**
	   * __SWIG_1 omits the boolean, so the native default decides the value. Only __SWIG_0 passes
	   * it explicitly.
	   */
	  public final static native void CSFoneSettings_EnableAutomaticMicGainControl__SWIG_0(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableAutomaticMicGainControl__SWIG_1(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_EnableCallWaiting(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableEchoCancellation__SWIG_0(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableEchoCancellation__SWIG_1(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_EnableIMEmoticons(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableIMForceCapabilityOn(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableIMSendReadNotifications(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnablePresence(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableServerUnreachableWarning(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_EnableUnsecureIncomingCallWarning(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native boolean CSFoneSettings_GetAbortCallOnWifiLost(long jarg1, CSFoneSettings jarg1_);
	  /**
	   * A long return here is a native address, not a number. The caller has to wrap it before
	   * use, and a zero result has to be handled there because no check happens in this class.
	   */
	  public final static native long CSFoneSettings_GetAccountByIndex(long jarg1, CSFoneSettings jarg1_, long jarg2);
	  public final static native long CSFoneSettings_GetAccountByName(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native long CSFoneSettings_GetAccountsCount(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_GetAccountsList__SWIG_0(long jarg1, CSFoneSettings jarg1_, long jarg2, CVectorCSFoneAccountSettings jarg2_);
	  public final static native void CSFoneSettings_GetAccountsList__SWIG_1(long jarg1, CSFoneSettings jarg1_, long jarg2, CVectorCSFoneAccountSettings jarg2_, long jarg3, CVectorCSFoneAccountSettings jarg3_);
	  public final static native long CSFoneSettings_GetActiveAccount(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetAllow3GConnection(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetAllowRoaming(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetAllowSlowNetworksForVoice(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetBackgroundAllowed(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetBool(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native int CSFoneSettings_GetCallModeType(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetCallQualityBadConditionThreshold(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetDefaultAccountSettings(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetDefaultOutgoingCallMode(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetDndMode(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetDtmfSounds(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetExtraOptionsVisible(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetGreyListingMaxDurationS(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetGreyListingMinDurationS(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetGsmCallCallerIdLookupEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetInCallMode(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetJitterBufferSizeMs(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetJoynMasterSwitch(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetMuteRingtoneOnVolumeChange(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetNoiseSuppressionMode(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetNotificationDivertedCall(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationMissedCallEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationNewMessageEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationNewMessageSoundEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationNewVersionAvailabilityEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationRegistrationEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetNotificationVoicemailEnable(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetPrivacyPolicyUrl(long jarg1, CSFoneSettings jarg1_);
	  /**
	   * This getter returns nothing. The value can only come back through the CString whose
	   * address and wrapper are passed, so that object must exist before the call.
	   */
	  public final static native void CSFoneSettings_GetProviderDefaultImagesBaseUrl(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_GetProviderListFileUrl(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native boolean CSFoneSettings_GetQoSAllowed(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_GetQoSSettingVisibility(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetSelectedCaptureDeviceName(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetSelectedPlayoutDeviceName(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetSelectedRecordingDeviceName(long jarg1, CSFoneSettings jarg1_);
	  public final static native int CSFoneSettings_GetStartupScreen(long jarg1, CSFoneSettings jarg1_);
	  /**
	   * GetStr, GetUInt and GetBool look up a value by the int key. Getter and setter must use the
	   * same key for the same setting.
	   */
	  public final static native long CSFoneSettings_GetStr(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native boolean CSFoneSettings_GetTermsAndConditionsLinkVisibility(long jarg1, CSFoneSettings jarg1_);
	  public final static native long CSFoneSettings_GetThirdPartyInfoUrl(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_GetTraceNodes(long jarg1, CSFoneSettings jarg1_, long jarg2, CVectorSTraceNodeSetting jarg2_);
	  /**
	   * The value travels as a long rather than an int, so an unsigned 32-bit value such as
	   * 4294967295 can pass without turning negative.
	   */
	  public final static native long CSFoneSettings_GetUInt(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native boolean CSFoneSettings_GetUsePartialWakeLock(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsActivityVisibilityEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsAnonymousCall(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsAutomaticMicGainControlEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsCallWaitingEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsCodecUnlocked(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native boolean CSFoneSettings_IsEchoCancellationEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsFileTransferAutoAcceptHomeEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsFileTransferAutoAcceptRoamingEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsFreeVersionLocked(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsIMEmoticonsEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsIMForceCapabilityOn(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsIMSendReadNotificationsEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsPresenceEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsServerUnreachableWarningEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsUnsecureIncomingCallWarningEnabled(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_IsVpnPreferred(long jarg1, CSFoneSettings jarg1_);
	  public final static native boolean CSFoneSettings_LoadSettings(long jarg1, CSFoneSettings jarg1_);
	  /**
	   * The account to remove is passed as its own address and wrapper pair. It should be an
	   * object obtained from this settings instance.
	   */
	  public final static native void CSFoneSettings_RemoveAccount(long jarg1, CSFoneSettings jarg1_, long jarg2, CSFoneAccountSettings jarg2_);
	  public final static native void CSFoneSettings_RemoveAllAccounts(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_RemoveTempAccount(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_SaveSettings(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_SaveSoftFoneSettings(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_SaveTracesSettings(long jarg1, CSFoneSettings jarg1_);
	  public final static native void CSFoneSettings_SetAbortCallOnWifiLost(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetAllow3GConnection(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetAllowRoaming(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetAllowSlowNetworksForVoice(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetAnonymousCall(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetBackgroundAllowed(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetBool(long jarg1, CSFoneSettings jarg1_, int jarg2, boolean jarg3);
	  public final static native void CSFoneSettings_SetCallModeType(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetCallQualityBadConditionThreshold(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetCanEstablishConferenceSipCalls(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetCanHandleMultipleSipCalls(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetCanMakeVideoCalls(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetCanTransferSipCalls(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetCanUseTlsSipTransport(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetDefaultOutgoingCallMode(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetDndMode(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetDtmfSounds(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetExtraOptionsVisible(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetFileTransferAutoAcceptHome(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetFileTransferAutoAcceptRoaming(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetGreyListingMaxDurationS(long jarg1, CSFoneSettings jarg1_, long jarg2);
	  public final static native void CSFoneSettings_SetGreyListingMinDurationS(long jarg1, CSFoneSettings jarg1_, long jarg2);
	  public final static native void CSFoneSettings_SetGsmCallCallerIdLookupEnabled(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetInCallMode(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetJitterBufferSize(long jarg1, CSFoneSettings jarg1_, long jarg2);
	  public final static native void CSFoneSettings_SetJoynMasterSwitch(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetMuteRingtoneOnVolumeChange(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNoiseSuppressionMode(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetNotificationDivertedCall(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetNotificationMissedCallEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNotificationNewMessageEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNotificationNewMessageSoundEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNotificationNewVersionAvailabilityEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNotificationRegistrationEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetNotificationVoicemailEnable(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  /**
	   * This setter takes a plain Java String, which is converted at the boundary. The URL setters
	   * further down take a CString address and wrapper pair instead, so the two forms are not
	   * interchangeable.
	   */
	  public final static native void CSFoneSettings_SetPrivacyPolicyUrl(long jarg1, CSFoneSettings jarg1_, String jarg2);
	  public final static native void CSFoneSettings_SetProviderDefaultImagesBaseUrl(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_SetProviderListFileUrl(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_SetQoSAllowed(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetQoSSettingVisibility(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetSelectedCaptureDeviceName(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_SetSelectedPlayoutDeviceName(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_SetSelectedRecordingDeviceName(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_);
	  public final static native void CSFoneSettings_SetStartupScreen(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_SetStr(long jarg1, CSFoneSettings jarg1_, int jarg2, String jarg3);
	  public final static native void CSFoneSettings_SetThirdPartyInfoUrl(long jarg1, CSFoneSettings jarg1_, String jarg2);
	  /**
	   * The boolean result is the only sign of whether the level was applied. Ignoring it hides a
	   * failed change.
	   */
	  public final static native boolean CSFoneSettings_SetTraceNodeLevel(long jarg1, CSFoneSettings jarg1_, long jarg2, CString jarg2_, int jarg3);
	  public final static native void CSFoneSettings_SetUInt(long jarg1, CSFoneSettings jarg1_, int jarg2, long jarg3);
	  public final static native void CSFoneSettings_SetUsePartialWakeLock(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_SetVpnPreferred(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  /**
	   * ToggleBool returns a boolean, so the caller can learn the outcome from this same call
	   * rather than reading it back with GetBool.
	   */
	  public final static native boolean CSFoneSettings_ToggleBool(long jarg1, CSFoneSettings jarg1_, int jarg2);
	  public final static native void CSFoneSettings_UnlockCodec(long jarg1, CSFoneSettings jarg1_, int jarg2, boolean jarg3);
	  public final static native void CSFoneSettings_UnlockFreeVersion(long jarg1, CSFoneSettings jarg1_, boolean jarg2);
	  public final static native void CSFoneSettings_UpdateActiveAccount(long jarg1, CSFoneSettings jarg1_);

	  /**
	   * The observer's Java wrapper is kept reachable only for the length of this call. Nothing in
	   * this class holds it afterwards, so the caller must keep its own reference until
	   * RemoveObserver is called with the same pair.
	   */
	  public final static native void CSFoneUiEndpoint_AddObserver(long jarg1, CSFoneUiEndpoint jarg1_, long jarg2, ISFoneUiEndpointObserver jarg2_);
	  public final static native boolean CSFoneUiEndpoint_GetCameraMuted(long jarg1, CSFoneUiEndpoint jarg1_);
	  public final static native boolean CSFoneUiEndpoint_GetLoudSpeakerActivated(long jarg1, CSFoneUiEndpoint jarg1_);
	  public final static native boolean CSFoneUiEndpoint_GetMicrophoneMuted(long jarg1, CSFoneUiEndpoint jarg1_);
	  /**
	   * This takes no object pointer and returns a bare native address. The caller wraps it, and
	   * the result carries no Java reference that keeps anything alive.
	   */
	  public final static native long CSFoneUiEndpoint_Instance();
	  public final static native void CSFoneUiEndpoint_RemoveObserver(long jarg1, CSFoneUiEndpoint jarg1_, long jarg2, ISFoneUiEndpointObserver jarg2_);
	  public final static native void CSFoneUiEndpoint_SetCameraMuted(long jarg1, CSFoneUiEndpoint jarg1_, boolean jarg2);
	  public final static native void CSFoneUiEndpoint_SetLoudSpeakerActivated(long jarg1, CSFoneUiEndpoint jarg1_, boolean jarg2);
	  public final static native void CSFoneUiEndpoint_SetMicrophoneMuted(long jarg1, CSFoneUiEndpoint jarg1_, boolean jarg2);
	  /**
	   * The scale factor is passed as a long, so a value beyond the int range is not cut off on
	   * the Java side.
	   */
	  public final static native void CSFoneUiEndpoint_SetVolumeScaleFactor(long jarg1, CSFoneUiEndpoint jarg1_, long jarg2);
	  public final static native void CSFoneUiEndpoint_ToggleActivateLoudSpeaker(long jarg1, CSFoneUiEndpoint jarg1_);
	  public final static native void CSFoneUiEndpoint_ToggleMuteCamera(long jarg1, CSFoneUiEndpoint jarg1_);
	  public final static native void CSFoneUiEndpoint_ToggleMuteMicrophone(long jarg1, CSFoneUiEndpoint jarg1_);

	  /**
	   * __SWIG_1 leaves out the CVectorUint argument, so nothing can be read back through it.
	   */
	  public final static native boolean CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_0(String jarg1, long jarg2, CVectorUint jarg2_);
	  public final static native boolean CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_1(String jarg1);
	  public final static native boolean CSFoneUiHelper_CreateBuddyGroup(String jarg1, boolean jarg2);
	  public final static native boolean CSFoneUiHelper_CreateDataCollaborationUri__SWIG_0(long jarg1, CSFoneBuddy jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
	  /**
	   * Unlike __SWIG_0, which takes a CString as its second argument, this overload takes an
	   * SImRecord. Which native function runs depends on which wrapper type is passed.
	   */
	  public final static native boolean CSFoneUiHelper_CreateDataCollaborationUri__SWIG_1(long jarg1, CSFoneBuddy jarg1_, long jarg2, SImRecord jarg2_, long jarg3, CString jarg3_);
	  public final static native long CSFoneUiHelper_GenerateStaticPccKey();
	  /**
	   * These three differ only in how many trailing booleans are given: two, one or none.
	   */
	  public final static native long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_0(String jarg1, boolean jarg2, boolean jarg3);
	  public final static native long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_1(String jarg1, boolean jarg2);
	  public final static native long CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_2(String jarg1);
	  /**
	   * In the __SWIG_n overloads, n counts the trailing arguments left to the native defaults.
	   * __SWIG_0 passes all four booleans, __SWIG_2 passes the first two, and __SWIG_4 passes only
	   * the string. Adding or removing a default on the native side changes this set of entries.
	   */
	  public final static native long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_0(String jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5);
	  public final static native long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(String jarg1, boolean jarg2, boolean jarg3, boolean jarg4);
	  public final static native long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_2(String jarg1, boolean jarg2, boolean jarg3);
	  public final static native long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_3(String jarg1, boolean jarg2);
	  public final static native long CSFoneUiHelper_GetCleanPhoneNumber__SWIG_4(String jarg1);
	  public final static native long CSFoneUiHelper_GetDisplayPhoneNumber(String jarg1);
	  public final static native long CSFoneUiHelper_GetHttpCallbackUrl(String jarg1);
	  public final static native long CSFoneUiHelper_GetPeerKey(long jarg1, CString jarg1_);
	  public final static native boolean CSFoneUiHelper_IsHdAudioEncoding(int jarg1);
	  public final static native boolean CSFoneUiHelper_IsPhoneNumber(long jarg1, CString jarg1_);
	  public final static native boolean CSFoneUiHelper_IsValidPeerUri(String jarg1);
	  public final static native boolean CSFoneUiHelper_IsValidStaticPccKey(long jarg1, CString jarg1_);
	  /**
	   * The int and the String cross as plain values, with no object pointer involved. The boolean
	   * result is the only feedback the caller gets.
	   */
	  public final static native boolean CSFoneUiHelper_MxTrace(int jarg1, String jarg2);
	  public final static native long CSFoneUiHelper_TransformMsnNumber(long jarg1, CString jarg1_, long jarg2, CString jarg2_);
	  public final static native long CSFoneUiHelper_TransformPhoneNumber(long jarg1, CString jarg1_, boolean jarg2, long jarg3, CSFoneAccountSettings jarg3_);
	  public final static native long CSFoneUiHelper_TransformPrivacyNumber(long jarg1, CString jarg1_);
	  public final static native long CSFoneUiHelper_TrimUtf8UnicodeSpacesFromString(long jarg1, CString jarg1_);
	  public final static native long CSFoneUiHelper_UpdateInlineUsernameAndPasswordIntoUrl(long jarg1, CString jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);

	  /**
	   * The byte array goes across as a Java array alongside a separate long. The three CString
	   * pairs after it carry results back, and the boolean reports whether parsing succeeded.
	   * Check it before reading those strings.
	   */
	  public final static native boolean CSFoneUiParserHelper_ParseAccountBalance(byte[] jarg1, long jarg2, long jarg3, CString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_);
	  /**
	   * As with ParseAccountBalance, the two CString pairs are meant to be read only when this
	   * returns true.
	   */
	  public final static native boolean CSFoneUiParserHelper_ParseSignInError(byte[] jarg1, long jarg2, long jarg3, CString jarg3_, long jarg4, CString jarg4_);

	  		/**
	  		 * This also takes no object pointer and returns a bare address for the caller to wrap.
	  		 * The handler setters below pass the same address/wrapper pair as the observer calls,
	  		 * so the same rule applies: keep the handler referenced yourself.
	  		 */
	  		public final static native long CSFoneUiStateManager_Instance();
	  		public final static native void CSFoneUiStateManager_SetBceLookupHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiBceLookupHandler jarg2_);
	  		public final static native void CSFoneUiStateManager_SetCdgEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiCdgEventHandler jarg2_);

/**
 * Each method is bound by JNI to a native symbol built from the package path, this class name and
 * the method name, so renaming, moving or changing the parameter types of any declaration makes
 * the binding fail at call time with UnsatisfiedLinkError. Because underscores are escaped in JNI
 * symbol names, the underscores in these method names are part of the native symbol and must stay
 * as written. The native library has to be loaded before the first call, or every method here
 * throws UnsatisfiedLinkError.
 */
  /**
   * Each object argument comes as a pair: a long holding the native address and the Java proxy it
   * belongs to. Passing the proxy keeps it reachable for the length of the native call, so the
   * garbage collector cannot finalize it and release the native object while native code still
   * uses that address. Callers must pass the address that belongs to that same proxy in every
   * pair.
   */
  public final static native void CSFoneUiStateManager_SetDirectorySearchEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiDirectorySearchEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetForwardListEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiForwardListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetMmtelSipMessageHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiMmtelSipMessageEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceActiveBuddyHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceActiveBuddyEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceAuthorizationListHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceAuthorizationListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceBuddyGroupHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceBuddyGroupEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceBuddyListHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceBuddyListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetRcsSipOptionsHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiRcsSipOptionsEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetThirdPartyProvisioningEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiThirdPartyProvisioningEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetTimHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiTimEventHandler jarg2_);
  /**
   * Returns a new Java byte array instead of a Java String, so turning the bytes into text, and
   * choosing the charset for it, is left to the caller.
   */
  public final static native byte[] CString_CStrByteArray(long jarg1, CString jarg1_);
  public final static native boolean CString_IsEmpty(long jarg1, CString jarg1_);
  /**
   * Takes no receiver pair, unlike the other members, and returns only a native address. The
   * caller must wrap it in a CSupportedCodecHelper proxy before passing it to IsCodecSupported.
   */
  public final static native long CSupportedCodecHelper_Instance();
  /**
   * The codec is passed as a plain int, so a Java-side codec constant has to be converted to its
   * int value before the call.
   */
  public final static native boolean CSupportedCodecHelper_IsCodecSupported(long jarg1, CSupportedCodecHelper jarg1_, int jarg2);
  /**
   * The CVList and CVector families share one shape: the receiver pair comes first, and object
   * elements are passed as an address plus proxy pair. The Append and Insert return types are not
   * the same across families, so check each declaration before treating a result as a status.
   */
  public final static native int CVListIActivityContactPtr_Append(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2, IActivityContact jarg2_);
  public final static native void CVListIActivityContactPtr_Erase(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2);
  public final static native void CVListIActivityContactPtr_EraseAll(long jarg1, CVListIActivityContactPtr jarg1_);
  /**
   * Returns a native address, not a Java object. The caller wraps it in the matching element
   * proxy, and this declaration says nothing about who then owns that native element.
   */
  public final static native long CVListIActivityContactPtr_GetAt(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2);
  /**
   * The size comes back as a Java long. A caller that indexes with int has to narrow it
   * explicitly.
   */
  public final static native long CVListIActivityContactPtr_GetSize(long jarg1, CVListIActivityContactPtr jarg1_);
  /**
   * Takes two plain longs before the element pair. The element is always the last address plus
   * proxy pair, so adding or reordering parameters changes the native symbol signature.
   */
  public final static native int CVListIActivityContactPtr_Insert(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2, long jarg3, long jarg4, IActivityContact jarg4_);
  public final static native int CVListSActivityLogEvent_Append(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2, SActivityLogEvent jarg2_);
  public final static native void CVListSActivityLogEvent_Erase(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2);
  public final static native void CVListSActivityLogEvent_EraseAll(long jarg1, CVListSActivityLogEvent jarg1_);
  public final static native long CVListSActivityLogEvent_GetAt(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2);
  public final static native long CVListSActivityLogEvent_GetSize(long jarg1, CVListSActivityLogEvent jarg1_);
  public final static native int CVListSActivityLogEvent_Insert(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2, long jarg3, long jarg4, SActivityLogEvent jarg4_);
  public final static native int CVListSFileTransferInfo_Append(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2, SFileTransferInfo jarg2_);
  public final static native void CVListSFileTransferInfo_Erase(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2);
  public final static native void CVListSFileTransferInfo_EraseAll(long jarg1, CVListSFileTransferInfo jarg1_);
  public final static native long CVListSFileTransferInfo_GetAt(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2);
  public final static native long CVListSFileTransferInfo_GetSize(long jarg1, CVListSFileTransferInfo jarg1_);
  public final static native int CVListSFileTransferInfo_Insert(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2, long jarg3, long jarg4, SFileTransferInfo jarg4_);
  /**
   * Append and Insert for this list return boolean, where most other lists here return int. A
   * caller copying code from another list must not compare this result with an int.
   */
  public final static native boolean CVListSFoneBuddyId_Append(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void CVListSFoneBuddyId_Erase(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVListSFoneBuddyId_EraseAll(long jarg1, CVListSFoneBuddyId jarg1_);
  public final static native long CVListSFoneBuddyId_GetAt(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVListSFoneBuddyId_GetSize(long jarg1, CVListSFoneBuddyId jarg1_);
  public final static native boolean CVListSFoneBuddyId_Insert(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native int CVListSImRecord_Append(long jarg1, CVListSImRecord jarg1_, long jarg2, SImRecord jarg2_);
  public final static native void CVListSImRecord_Erase(long jarg1, CVListSImRecord jarg1_, long jarg2);
  public final static native void CVListSImRecord_EraseAll(long jarg1, CVListSImRecord jarg1_);
  public final static native long CVListSImRecord_GetAt(long jarg1, CVListSImRecord jarg1_, long jarg2);
  public final static native long CVListSImRecord_GetSize(long jarg1, CVListSImRecord jarg1_);
  public final static native int CVListSImRecord_Insert(long jarg1, CVListSImRecord jarg1_, long jarg2, long jarg3, long jarg4, SImRecord jarg4_);
  public final static native int CVListSSFoneTimCodeEntry_Append(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void CVListSSFoneTimCodeEntry_Erase(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2);
  public final static native void CVListSSFoneTimCodeEntry_EraseAll(long jarg1, CVListSSFoneTimCodeEntry jarg1_);
  public final static native long CVListSSFoneTimCodeEntry_GetAt(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2);
  public final static native long CVListSSFoneTimCodeEntry_GetSize(long jarg1, CVListSSFoneTimCodeEntry jarg1_);
  public final static native int CVListSSFoneTimCodeEntry_Insert(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2, long jarg3, long jarg4, SSFoneTimCodeEntry jarg4_);
  public final static native int CVListSSFoneTimStorePackage_Append(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2, SSFoneTimStorePackage jarg2_);
  public final static native void CVListSSFoneTimStorePackage_Erase(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2);
  public final static native void CVListSSFoneTimStorePackage_EraseAll(long jarg1, CVListSSFoneTimStorePackage jarg1_);
  public final static native long CVListSSFoneTimStorePackage_GetAt(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2);
  public final static native long CVListSSFoneTimStorePackage_GetSize(long jarg1, CVListSSFoneTimStorePackage jarg1_);
  public final static native int CVListSSFoneTimStorePackage_Insert(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2, long jarg3, long jarg4, SSFoneTimStorePackage jarg4_);
  /**
   * Unlike the CVList families, the CVector families also declare CopyFrom and IsEmpty. Code
   * written against a CVList cannot assume those exist.
   */
  public final static native int CVectorCActivityPtr_Append(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, CActivity jarg2_);
  /**
   * The source vector is passed as a second address plus proxy pair, so both proxies stay
   * reachable during the copy. The long return value is a native address and has to be wrapped
   * before use.
   */
  public final static native long CVectorCActivityPtr_CopyFrom(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, CVectorCActivityPtr jarg2_);
  public final static native void CVectorCActivityPtr_Erase(long jarg1, CVectorCActivityPtr jarg1_, long jarg2);
  public final static native void CVectorCActivityPtr_EraseAll(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native long CVectorCActivityPtr_GetAt(long jarg1, CVectorCActivityPtr jarg1_, long jarg2);
  public final static native long CVectorCActivityPtr_GetSize(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native int CVectorCActivityPtr_Insert(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, long jarg3, long jarg4, CActivity jarg4_);
  public final static native boolean CVectorCActivityPtr_IsEmpty(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native int CVectorCFileTransferActivityPtr_Append(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, CFileTransferActivity jarg2_);
  public final static native long CVectorCFileTransferActivityPtr_CopyFrom(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, CVectorCFileTransferActivityPtr jarg2_);
  public final static native void CVectorCFileTransferActivityPtr_Erase(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2);
  public final static native void CVectorCFileTransferActivityPtr_EraseAll(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native long CVectorCFileTransferActivityPtr_GetAt(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2);
  public final static native long CVectorCFileTransferActivityPtr_GetSize(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native int CVectorCFileTransferActivityPtr_Insert(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, long jarg3, long jarg4, CFileTransferActivity jarg4_);
  public final static native boolean CVectorCFileTransferActivityPtr_IsEmpty(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native int CVectorCNameAddr_Append(long jarg1, CVectorCNameAddr jarg1_, long jarg2, CNameAddr jarg2_);
  public final static native long CVectorCNameAddr_CopyFrom(long jarg1, CVectorCNameAddr jarg1_, long jarg2, CVectorCNameAddr jarg2_);
  public final static native void CVectorCNameAddr_Erase(long jarg1, CVectorCNameAddr jarg1_, long jarg2);
  public final static native void CVectorCNameAddr_EraseAll(long jarg1, CVectorCNameAddr jarg1_);
  public final static native long CVectorCNameAddr_GetAt(long jarg1, CVectorCNameAddr jarg1_, long jarg2);
  public final static native long CVectorCNameAddr_GetSize(long jarg1, CVectorCNameAddr jarg1_);
  public final static native int CVectorCNameAddr_Insert(long jarg1, CVectorCNameAddr jarg1_, long jarg2, long jarg3, long jarg4, CNameAddr jarg4_);
  public final static native boolean CVectorCNameAddr_IsEmpty(long jarg1, CVectorCNameAddr jarg1_);
  public final static native int CVectorCSFoneAccountSettings_Append(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, CSFoneAccountSettings jarg2_);
  public final static native long CVectorCSFoneAccountSettings_CopyFrom(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, CVectorCSFoneAccountSettings jarg2_);
  public final static native void CVectorCSFoneAccountSettings_Erase(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CVectorCSFoneAccountSettings_EraseAll(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native long CVectorCSFoneAccountSettings_GetAt(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2);
  public final static native long CVectorCSFoneAccountSettings_GetSize(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native int CVectorCSFoneAccountSettings_Insert(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, long jarg3, long jarg4, CSFoneAccountSettings jarg4_);
  public final static native boolean CVectorCSFoneAccountSettings_IsEmpty(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native int CVectorCString_Append(long jarg1, CVectorCString jarg1_, long jarg2, CString jarg2_);
  public final static native long CVectorCString_CopyFrom(long jarg1, CVectorCString jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native void CVectorCString_Erase(long jarg1, CVectorCString jarg1_, long jarg2);
  public final static native void CVectorCString_EraseAll(long jarg1, CVectorCString jarg1_);
  public final static native long CVectorCString_GetAt(long jarg1, CVectorCString jarg1_, long jarg2);
  public final static native long CVectorCString_GetSize(long jarg1, CVectorCString jarg1_);
  public final static native int CVectorCString_Insert(long jarg1, CVectorCString jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native boolean CVectorCString_IsEmpty(long jarg1, CVectorCString jarg1_);
  /**
   * Append and Insert return boolean here, as they do for the other buddy-id and buddy vectors.
   */
  public final static native boolean CVectorConstPtrSFoneBuddyId_Append(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native long CVectorConstPtrSFoneBuddyId_CopyFrom(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, CVectorConstPtrSFoneBuddyId jarg2_);
  public final static native void CVectorConstPtrSFoneBuddyId_Erase(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVectorConstPtrSFoneBuddyId_EraseAll(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  public final static native long CVectorConstPtrSFoneBuddyId_GetAt(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVectorConstPtrSFoneBuddyId_GetSize(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorConstPtrSFoneBuddyId_Insert(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native boolean CVectorConstPtrSFoneBuddyId_IsEmpty(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  /**
   * The elements of this vector are passed and returned as plain ints, with no address or proxy.
   * So Append, Insert and GetAt copy values, and no Java object has to be kept alive for them.
   */
  public final static native int CVectorEBuddyOccupation_Append(long jarg1, CVectorEBuddyOccupation jarg1_, int jarg2);
  public final static native long CVectorEBuddyOccupation_CopyFrom(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_);
  public final static native void CVectorEBuddyOccupation_Erase(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2);
  public final static native void CVectorEBuddyOccupation_EraseAll(long jarg1, CVectorEBuddyOccupation jarg1_);
  /**
   * Returns the element value itself, not an address, unlike GetAt on the object vectors.
   */
  public final static native int CVectorEBuddyOccupation_GetAt(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2);
  public final static native long CVectorEBuddyOccupation_GetSize(long jarg1, CVectorEBuddyOccupation jarg1_);
  public final static native int CVectorEBuddyOccupation_Insert(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorEBuddyOccupation_IsEmpty(long jarg1, CVectorEBuddyOccupation jarg1_);
  /**
   * Elements are passed by value as ints, the same as in the occupation vector.
   */
  public final static native int CVectorInt_Append(long jarg1, CVectorInt jarg1_, int jarg2);
  public final static native long CVectorInt_CopyFrom(long jarg1, CVectorInt jarg1_, long jarg2, CVectorInt jarg2_);
  public final static native void CVectorInt_Erase(long jarg1, CVectorInt jarg1_, long jarg2);
  public final static native void CVectorInt_EraseAll(long jarg1, CVectorInt jarg1_);
  public final static native int CVectorInt_GetAt(long jarg1, CVectorInt jarg1_, long jarg2);
  public final static native long CVectorInt_GetSize(long jarg1, CVectorInt jarg1_);
  public final static native int CVectorInt_Insert(long jarg1, CVectorInt jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorInt_IsEmpty(long jarg1, CVectorInt jarg1_);
  /**
   * Append and Insert return boolean, the same as in the other buddy-related vectors.
   */
  public final static native boolean CVectorPtrSFoneBuddyId_Append(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native long CVectorPtrSFoneBuddyId_CopyFrom(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void CVectorPtrSFoneBuddyId_Erase(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVectorPtrSFoneBuddyId_EraseAll(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native long CVectorPtrSFoneBuddyId_GetAt(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVectorPtrSFoneBuddyId_GetSize(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorPtrSFoneBuddyId_Insert(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native boolean CVectorPtrSFoneBuddyId_IsEmpty(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorPtrSFoneBuddy_Append(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native long CVectorPtrSFoneBuddy_CopyFrom(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, CVectorPtrSFoneBuddy jarg2_);
  public final static native void CVectorPtrSFoneBuddy_Erase(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2);
  public final static native void CVectorPtrSFoneBuddy_EraseAll(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native long CVectorPtrSFoneBuddy_GetAt(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2);
  public final static native long CVectorPtrSFoneBuddy_GetSize(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native boolean CVectorPtrSFoneBuddy_Insert(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddy jarg4_);
  public final static native boolean CVectorPtrSFoneBuddy_IsEmpty(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native int CVectorSActivityLogForwarder_Append(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, SActivityLogForwarder jarg2_);
  public final static native long CVectorSActivityLogForwarder_CopyFrom(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, CVectorSActivityLogForwarder jarg2_);
  public final static native void CVectorSActivityLogForwarder_Erase(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2);
  public final static native void CVectorSActivityLogForwarder_EraseAll(long jarg1, CVectorSActivityLogForwarder jarg1_);
  public final static native long CVectorSActivityLogForwarder_GetAt(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2);
  public final static native long CVectorSActivityLogForwarder_GetSize(long jarg1, CVectorSActivityLogForwarder jarg1_);
  public final static native int CVectorSActivityLogForwarder_Insert(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, long jarg3, long jarg4, SActivityLogForwarder jarg4_);
  public final static native boolean CVectorSActivityLogForwarder_IsEmpty(long jarg1, CVectorSActivityLogForwarder jarg1_);
  /**
   * The element type is the nested class CSFoneAccountSettings.SCodecDescriptor. Moving or
   * renaming that nested class changes the type in this signature, even though the method name
   * stays the same.
   */
  public final static native int CVectorSCodecDescriptor_Append(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, CSFoneAccountSettings.SCodecDescriptor jarg2_);
  public final static native long CVectorSCodecDescriptor_CopyFrom(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, CVectorSCodecDescriptor jarg2_);
  public final static native void CVectorSCodecDescriptor_Erase(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2);
  public final static native void CVectorSCodecDescriptor_EraseAll(long jarg1, CVectorSCodecDescriptor jarg1_);
  public final static native long CVectorSCodecDescriptor_GetAt(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2);
  public final static native long CVectorSCodecDescriptor_GetSize(long jarg1, CVectorSCodecDescriptor jarg1_);
  public final static native int CVectorSCodecDescriptor_Insert(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, long jarg3, long jarg4, CSFoneAccountSettings.SCodecDescriptor jarg4_);
  public final static native boolean CVectorSCodecDescriptor_IsEmpty(long jarg1, CVectorSCodecDescriptor jarg1_);
  /**
   * The element proxy here is SSFoneBuddyAttribute, while the vector name leaves out the first S.
   * Append and Insert return boolean.
   */
  public final static native boolean CVectorSFoneBuddyAttribute_Append(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, SSFoneBuddyAttribute jarg2_);
  public final static native long CVectorSFoneBuddyAttribute_CopyFrom(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, CVectorSFoneBuddyAttribute jarg2_);
  public final static native void CVectorSFoneBuddyAttribute_Erase(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2);
  public final static native void CVectorSFoneBuddyAttribute_EraseAll(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  public final static native long CVectorSFoneBuddyAttribute_GetAt(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2);
  public final static native long CVectorSFoneBuddyAttribute_GetSize(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  public final static native boolean CVectorSFoneBuddyAttribute_Insert(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, long jarg3, long jarg4, SSFoneBuddyAttribute jarg4_);
  public final static native boolean CVectorSFoneBuddyAttribute_IsEmpty(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  /**
   * Elements are passed as plain ints by value, so no proxy has to be kept reachable for them.
   */
  public final static native int CVectorSFoneBuddyViewType_Append(long jarg1, CVectorSFoneBuddyViewType jarg1_, int jarg2);
  public final static native long CVectorSFoneBuddyViewType_CopyFrom(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2, CVectorSFoneBuddyViewType jarg2_);
  public final static native void CVectorSFoneBuddyViewType_Erase(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2);
  public final static native void CVectorSFoneBuddyViewType_EraseAll(long jarg1, CVectorSFoneBuddyViewType jarg1_);

/**
 * Holds only native entry points, so every call crosses JNI. The JNI symbol for each method is
 * built from this package, class and method name, so renaming any of them stops the binding from
 * resolving. A method whose symbol is not found throws UnsatisfiedLinkError when first called, not
 * when the class loads.
 */
  /**
   * Each instance call takes the object's native address as a long, plus the Java object that owns
   * it. Pass both from the same object. Keeping the Java object as an argument keeps it reachable
   * for the whole call, so its cleanup cannot free the native memory mid-call. This getter returns
   * its element as an int, while the vectors of structs below return a long address.
   */
  public final static native int CVectorSFoneBuddyViewType_GetAt(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2);
  /**
   * Sizes and indexes cross as Java long, which has no unsigned form. Callers doing arithmetic or
   * casting to int must keep sizes above Integer.MAX_VALUE in range themselves.
   */
  public final static native long CVectorSFoneBuddyViewType_GetSize(long jarg1, CVectorSFoneBuddyViewType jarg1_);
  /**
   * Unlike the other Insert methods, the last argument is a plain int with no paired object. The
   * element is passed by value, not by address.
   */
  public final static native int CVectorSFoneBuddyViewType_Insert(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorSFoneBuddyViewType_IsEmpty(long jarg1, CVectorSFoneBuddyViewType jarg1_);
  /**
   * Struct elements are passed as an address plus the owning Java object, like the vector itself.
   * A null object here still carries an address of 0 to the native side.
   */
  public final static native int CVectorSPersonDevicePresence_Append(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, SPersonDevicePresence jarg2_);
  /**
   * Takes a second vector of the same type as the source. The long result is returned as is, with
   * no wrapper around it.
   */
  public final static native long CVectorSPersonDevicePresence_CopyFrom(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, CVectorSPersonDevicePresence jarg2_);
  public final static native void CVectorSPersonDevicePresence_Erase(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2);
  public final static native void CVectorSPersonDevicePresence_EraseAll(long jarg1, CVectorSPersonDevicePresence jarg1_);
  /**
   * The long result is a native address, not a Java object. It stays valid only as long as the
   * native vector keeps that element, and erasing or inserting may invalidate it.
   */
  public final static native long CVectorSPersonDevicePresence_GetAt(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2);
  public final static native long CVectorSPersonDevicePresence_GetSize(long jarg1, CVectorSPersonDevicePresence jarg1_);
  /**
   * Three longs come before the element pair, and the meaning of each comes from the native side.
   * Keep the argument order exactly as declared, because every long has the same Java type and a
   * swap still compiles.
   */
  public final static native int CVectorSPersonDevicePresence_Insert(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, long jarg3, long jarg4, SPersonDevicePresence jarg4_);
  public final static native boolean CVectorSPersonDevicePresence_IsEmpty(long jarg1, CVectorSPersonDevicePresence jarg1_);
  public final static native int CVectorSSFoneCdgGroupEntry_Append(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, SSFoneCdgGroupEntry jarg2_);
  public final static native long CVectorSSFoneCdgGroupEntry_CopyFrom(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, CVectorSSFoneCdgGroupEntry jarg2_);
  public final static native void CVectorSSFoneCdgGroupEntry_Erase(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2);
  public final static native void CVectorSSFoneCdgGroupEntry_EraseAll(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native long CVectorSSFoneCdgGroupEntry_GetAt(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2);
  public final static native long CVectorSSFoneCdgGroupEntry_GetSize(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native int CVectorSSFoneCdgGroupEntry_Insert(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, long jarg3, long jarg4, SSFoneCdgGroupEntry jarg4_);
  public final static native boolean CVectorSSFoneCdgGroupEntry_IsEmpty(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native int CVectorSTraceNodeSetting_Append(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, STraceNodeSetting jarg2_);
  public final static native long CVectorSTraceNodeSetting_CopyFrom(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, CVectorSTraceNodeSetting jarg2_);
  public final static native void CVectorSTraceNodeSetting_Erase(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2);
  public final static native void CVectorSTraceNodeSetting_EraseAll(long jarg1, CVectorSTraceNodeSetting jarg1_);
  public final static native long CVectorSTraceNodeSetting_GetAt(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2);
  public final static native long CVectorSTraceNodeSetting_GetSize(long jarg1, CVectorSTraceNodeSetting jarg1_);
  public final static native int CVectorSTraceNodeSetting_Insert(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, long jarg3, long jarg4, STraceNodeSetting jarg4_);
  public final static native boolean CVectorSTraceNodeSetting_IsEmpty(long jarg1, CVectorSTraceNodeSetting jarg1_);
  /**
   * The value is passed as a long with no paired object, so it crosses by value.
   */
  public final static native int CVectorUint_Append(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native long CVectorUint_CopyFrom(long jarg1, CVectorUint jarg1_, long jarg2, CVectorUint jarg2_);
  public final static native void CVectorUint_Erase(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native void CVectorUint_EraseAll(long jarg1, CVectorUint jarg1_);
  /**
   * Returns the element value itself as a long, not an address, unlike the struct vectors.
   */
  public final static native long CVectorUint_GetAt(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native long CVectorUint_GetSize(long jarg1, CVectorUint jarg1_);
  /**
   * The last long is the value to store. Mixing it up with the two long arguments before it still
   * compiles.
   */
  public final static native int CVectorUint_Insert(long jarg1, CVectorUint jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native boolean CVectorUint_IsEmpty(long jarg1, CVectorUint jarg1_);
  public final static native int CVectorVideoCodecProfile_Append(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, CVideoCodecProfile jarg2_);
  public final static native long CVectorVideoCodecProfile_CopyFrom(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, CVectorVideoCodecProfile jarg2_);
  public final static native void CVectorVideoCodecProfile_Erase(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2);
  public final static native void CVectorVideoCodecProfile_EraseAll(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native long CVectorVideoCodecProfile_GetAt(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2);
  public final static native long CVectorVideoCodecProfile_GetSize(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native int CVectorVideoCodecProfile_Insert(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, long jarg3, long jarg4, CVideoCodecProfile jarg4_);
  public final static native boolean CVectorVideoCodecProfile_IsEmpty(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native int CVideoCodecProfile_GetCodec(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep the JNI symbols of overloads apart. _0 reads from an
   * instance, and _1 is static and takes an int instead of an object. Renaming a suffix breaks its
   * binding.
   */
  public final static native String CVideoCodecProfile_GetCodecStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetCodecStr__SWIG_1(int jarg1);
  /**
   * Returns nothing, so its only result is what the native side writes into the CString argument.
   * The caller must pass a live CString and read it after the call.
   */
  public final static native void CVideoCodecProfile_GetDetailStr(long jarg1, CVideoCodecProfile jarg1_, long jarg2, CString jarg2_);
  public final static native long CVideoCodecProfile_GetFramerate(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The int selects which constraint to read. Its values must match the native enumeration,
   * because no check exists on the Java side.
   */
  public final static native boolean CVideoCodecProfile_GetH264Constraint(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native int CVideoCodecProfile_GetH264Level(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The raw idc value comes back as a long, separate from the enum-typed getter above, which
   * returns an int.
   */
  public final static native long CVideoCodecProfile_GetH264LevelIdc(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264LevelStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264LevelStr__SWIG_1(int jarg1);
  public final static native long CVideoCodecProfile_GetH264PacketizationMode(long jarg1, CVideoCodecProfile jarg1_);
  public final static native int CVideoCodecProfile_GetH264Profile(long jarg1, CVideoCodecProfile jarg1_);
  public final static native long CVideoCodecProfile_GetH264ProfileIdc(long jarg1, CVideoCodecProfile jarg1_);
  public final static native long CVideoCodecProfile_GetH264ProfileIop(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264ProfileStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264ProfileStr__SWIG_1(int jarg1);
  /**
   * Java booleans are passed by value, so the two boolean arrays are the only way this void method
   * can hand results back. Supply arrays the native side can write into, and read them after the
   * call.
   */
  public final static native void CVideoCodecProfile_GetSupportedConstraintOptionsForCurrentProfile(long jarg1, CVideoCodecProfile jarg1_, int jarg2, boolean[] jarg3, boolean[] jarg4);
  public final static native boolean CVideoCodecProfile_IsH264PacketizationModePresent(long jarg1, CVideoCodecProfile jarg1_);
  public final static native boolean CVideoCodecProfile_IsSupportedH264Profile(long jarg1, CVideoCodecProfile jarg1_);
  public final static native void CVideoCodecProfile_SetCodec(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetFramerate(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  /**
   * The constraint is chosen by int and the new state by boolean. The same int values as the
   * getter apply.
   */
  public final static native void CVideoCodecProfile_SetH264Constraint(long jarg1, CVideoCodecProfile jarg1_, int jarg2, boolean jarg3);
  public final static native void CVideoCodecProfile_SetH264Level(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetH264PacketizationMode(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  /**
   * Sets presence separately from the mode value. Code that reads the mode should check
   * IsH264PacketizationModePresent.
   */
  public final static native void CVideoCodecProfile_SetH264PacketizationModePresent(long jarg1, CVideoCodecProfile jarg1_, boolean jarg2);
  public final static native void CVideoCodecProfile_SetH264Profile(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetH264ProfileIop(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  public final static native void IActivityContact_ActivityTypeChanged(long jarg1, IActivityContact jarg1_, int jarg2, int jarg3);
  public final static native void IActivityContact_AddActivity(long jarg1, IActivityContact jarg1_, long jarg2, CActivity jarg2_);
  public final static native long IActivityContact_Copy(long jarg1, IActivityContact jarg1_);
  public final static native long IActivityContact_GetCallerId(long jarg1, IActivityContact jarg1_);
  public final static native long IActivityContact_GetDestinationNumber(long jarg1, IActivityContact jarg1_);
  public final static native void IActivityContact_MemberAdded(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_MemberRemoved(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_MemberUpdated(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_RemoveActivity(long jarg1, IActivityContact jarg1_, long jarg2, CActivity jarg2_);
  /**
   * Three vector pairs in a fixed order. All are the same Java type, so swapping them still
   * compiles.
   */
  public final static native void IActivityContact_SetTypingParticipants(long jarg1, IActivityContact jarg1_, long jarg2, CVectorCString jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CVectorCString jarg4_);
  /**
   * Switches whether the Java object or the native side is responsible for freeing the native
   * object. take_or_release picks the direction, and cptr must be the address this object wraps.
   */
  public final static native void IActivityContact_change_ownership(IActivityContact obj, long cptr, boolean take_or_release);
  /**
   * Links a Java subclass to its native counterpart so native virtual calls reach the Java
   * overrides. mem_own and weak_global decide whether Java owns the memory and whether the native
   * side holds the Java object weakly. With a weak link, the Java object can be collected while
   * native code still expects callbacks.
   */
  public final static native void IActivityContact_director_connect(IActivityContact obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long IActivityLogEntryHandler_GetLogEntry(long jarg1, IActivityLogEntryHandler jarg1_);
  public final static native void IActivityLogEntryHandler_UpdateCompleteA(long jarg1, IActivityLogEntryHandler jarg1_);
  /**
   * The Ev methods are called from Java into the native implementation. They may run on whatever
   * thread the caller is on; no thread rule is enforced here.
   */
  public final static native void IActivityObserver_EvContactChange(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  public final static native void IActivityObserver_EvDeleteActivity(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  public final static native void IActivityObserver_EvNewActivity(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  /**
   * The two ints follow the activity pair. Their order must match the native parameters, because
   * both are int.
   */
  public final static native void IActivityObserver_EvStatusChange(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_, int jarg3, int jarg4);
  public final static native void IActivityObserver_EvUpdateNoticeCount(long jarg1, IActivityObserver jarg1_);
  public final static native void IActivityObserver_change_ownership(IActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IActivityObserver_director_connect(IActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ICallActivityObserver_EvActivityTypeChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvAdHocConferenceStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvAllCallHeld(long jarg1, ICallActivityObserver jarg1_);
  public final static native void ICallActivityObserver_EvHeldStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvLastAddedPersonChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvLocalConferenceStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvMediaEncodingChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvNewCurrentCall(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvQualityStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvTransfereeTransferStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvTransferorTransferStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  /**
   * Converts a derived-class address to its base-class address. Under multiple inheritance the two
   * can differ, so raw addresses must not be reused across types without this call.
   */
  public final static native long ICallActivityObserver_SWIGUpcast(long jarg1);
  public final static native void ICallActivityObserver_change_ownership(ICallActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void ICallActivityObserver_director_connect(ICallActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IChatActivityObserver_EvAddParticipantsResult(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, boolean jarg3);
  public final static native void IChatActivityObserver_EvChatReady(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatReadyCancelled(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatResumed(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatTerminated(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  /**
   * The vector and string pairs come after the activity pair, in this order only.
   */
  public final static native void IChatActivityObserver_EvGroupChatShouldReCreate(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_);
  public final static native void IChatActivityObserver_EvNewMessage(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, SImRecord jarg3_);
  public final static native void IChatActivityObserver_EvRefreshChatNeeded(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvTypingParticipantsUpdated(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, CVectorCString jarg3_);
  public final static native void IChatActivityObserver_EvUpdateMessage(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, SImRecord jarg3_);
  public final static native long IChatActivityObserver_SWIGUpcast(long jarg1);
  public final static native void IChatActivityObserver_change_ownership(IChatActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IChatActivityObserver_director_connect(IChatActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The progress value crosses as a float. No range is enforced on the Java side.
   */
  public final static native void IFileTransferActivityObserver_EvTransferProgressed(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_, float jarg3);
  public final static native void IFileTransferActivityObserver_EvTransferRejected(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_, boolean jarg3);
  public final static native void IFileTransferActivityObserver_EvTransferTerminated(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_);
  public final static native long IFileTransferActivityObserver_SWIGUpcast(long jarg1);
  public final static native void IFileTransferActivityObserver_change_ownership(IFileTransferActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IFileTransferActivityObserver_director_connect(IFileTransferActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Each object argument is preceded by its own address. All five pairs plus the trailing boolean
   * must stay in this order, because mismatched pairs still compile.
   */
  public final static native void INotificationBarUi_EvFileTransferCompleted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_EvFileTransferDeleted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_);
  public final static native void INotificationBarUi_EvFileTransferError(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_EvFileTransferIncomingDeclined(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_);
  /**
   * The trailing int follows the boolean. No range is checked here.
   */
  public final static native void INotificationBarUi_EvFileTransferProgress(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6, int jarg7);
  public final static native void INotificationBarUi_EvFileTransferStarted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_change_ownership(INotificationBarUi obj, long cptr, boolean take_or_release);
  public final static native void INotificationBarUi_director_connect(INotificationBarUi obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneActivityMonitorManager_EvAwaken(long jarg1, ISFoneActivityMonitorManager jarg1_);
  public final static native void ISFoneActivityMonitorManager_change_ownership(ISFoneActivityMonitorManager obj, long cptr, boolean take_or_release);
  public final static native void ISFoneActivityMonitorManager_director_connect(ISFoneActivityMonitorManager obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The last long is passed by value with no paired object.
   */
  public final static native void ISFoneLocalBlackList_AddNumber(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, long jarg3);
  public final static native long ISFoneLocalBlackList_GetBlockedActivities(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneLocalBlackList_GetNumbers(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CVectorCString jarg2_);
  /**
   * The int selects an activity kind and must match the native enumeration.
   */
  public final static native boolean ISFoneLocalBlackList_IsNumberBlacklistedForActivity(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, int jarg3);
  public final static native void ISFoneLocalBlackList_RemoveNumber(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneLocalBlackList_UpdateBlockedActivities(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, long jarg3);
  public final static native long ISFoneNetworkDiagnosticReader_GetCount(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  /**
   * Takes an index as a long and returns a native address, not a Java string.
   */
  public final static native long ISFoneNetworkDiagnosticReader_GetDetails(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  /**
   * The state comes back as an int for the index given. Indexes should stay below GetCount.
   */
  public final static native int ISFoneNetworkDiagnosticReader_GetState(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  public final static native long ISFoneNetworkDiagnosticReader_GetTitle(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  public final static native void ISFoneNetworkDiagnosticReader_Refresh(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  /**
   * After this call, the reader's address should not be passed to any method here.
   */
  public final static native void ISFoneNetworkDiagnosticReader_Release(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  public final static native void ISFoneProvisioningMgr_EvAppUpdateNotificationRefresh(long jarg1, ISFoneProvisioningMgr jarg1_);
  public final static native void ISFoneProvisioningMgr_EvForceProvisioning(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * Failure details arrive as a struct pair; success and failure use different parameter types.
   */
  public final static native void ISFoneProvisioningMgr_EvProvisioningFailure(long jarg1, ISFoneProvisioningMgr jarg1_, long jarg2, SProvisioningFailureParams jarg2_);
  public final static native void ISFoneProvisioningMgr_EvProvisioningResetToken(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * The boolean comes before the params pair, matching the native parameter order.
   */
  public final static native void ISFoneProvisioningMgr_EvProvisioningResponse(long jarg1, ISFoneProvisioningMgr jarg1_, boolean jarg2, long jarg3, SProvisioningResponseParams jarg3_);
  public final static native void ISFoneProvisioningMgr_EvProvisioningSeizeOTP(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * The methods ending in A take only request data and return void. Any result must come back
   * later through another path, not from the call itself.
   */
  public final static native void ISFoneTimEngine_ActivateCodeA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimActivateCodeRequest jarg2_);
  public final static native void ISFoneTimEngine_CheckTotemA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_DeletePurchasedCode(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneTimEngine_DeleteStoreReceipt(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneTimEngine_GetActiveCodeA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetCodeBalanceA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimGetBalanceRequest jarg2_);
  public final static native void ISFoneTimEngine_GetCodePurchaseHistoryA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetPackageListA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetUnvalidatedEntryA(long jarg1, ISFoneTimEngine jarg1_);
  /**
   * Takes the number as a CString pair. A null object still passes address 0.
   */
  public final static native void ISFoneTimEngine_PrepareCallA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, CString jarg2_);

/**
 * JNI binds each native method here by the mangled name of package, class and method, with an
 * underscore inside a name encoded as "_1". Renaming the package, the class or any method breaks
 * that binding, and the first call then throws UnsatisfiedLinkError. The native library must be
 * loaded before any method here is called.
 */
  /**
   * A long parameter followed by a proxy parameter of the same number (jarg1 and jarg1_) is the
   * address of the native object plus its Java proxy. The proxy is passed only so the Java object
   * stays reachable, and is not collected, until the native call returns. Both must refer to the
   * same object, and the address must not belong to an object that is already deleted.
   */
  public final static native void ISFoneTimEngine_ValidatePurchasedCodeA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimValidateCodeRequest jarg2_);
  public final static native long ISFoneUiBceLookupHandler_EvGetActivityContactFromBuddy(long jarg1, ISFoneUiBceLookupHandler jarg1_, long jarg2, CActivity jarg2_, long jarg3, CSFoneBuddy jarg3_);
  public final static native boolean ISFoneUiBceLookupHandler_EvIsLookupRequired(long jarg1, ISFoneUiBceLookupHandler jarg1_, long jarg2, CActivity jarg2_);
  /**
   * Moves ownership of the native half of a director object. take_or_release true gives the Java
   * side ownership, so the native object is deleted with the proxy. false leaves deletion to
   * native code. Calling it twice with the same flag changes nothing more.
   */
  public final static native void ISFoneUiBceLookupHandler_change_ownership(ISFoneUiBceLookupHandler obj, long cptr, boolean take_or_release);
  /**
   * Links a native director object to its Java subclass instance so native virtual calls reach the
   * Java overrides. This must happen before native code raises any event on cptr. mem_own says
   * whether Java owns the native memory. weak_global true makes the native side hold only a weak
   * global reference, so the Java object can still be collected while native code keeps a pointer
   * to it.
   */
  public final static native void ISFoneUiBceLookupHandler_director_connect(ISFoneUiBceLookupHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The int arguments in these event methods are plain values passed by value and have no proxy.
   * Only a long that is followed by a proxy is a native address.
   */
  public final static native void ISFoneUiCdgEventHandler_EvGetCdgGlobalUserStateResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_, int jarg4);
  public final static native void ISFoneUiCdgEventHandler_EvGetCdgListResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_, long jarg4, CVectorSSFoneCdgGroupEntry jarg4_);
  public final static native void ISFoneUiCdgEventHandler_EvSetCdgUserStateResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_);
  /**
   * The same ownership and director contract as the lookup handler pair applies to every handler
   * below.
   */
  public final static native void ISFoneUiCdgEventHandler_change_ownership(ISFoneUiCdgEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiCdgEventHandler_director_connect(ISFoneUiCdgEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCancelled(long jarg1, ISFoneUiDirectorySearchEventHandler jarg1_, int jarg2);
  /**
   * jarg4, jarg5 and jarg7 have no proxy, so they are plain numbers and not native addresses.
   * Passing an object address in their place is not caught on the Java side.
   */
  public final static native void ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCompleted(long jarg1, ISFoneUiDirectorySearchEventHandler jarg1_, int jarg2, long jarg3, CVectorPtrSFoneBuddy jarg3_, long jarg4, long jarg5, long jarg6, CString jarg6_, long jarg7);
  public final static native void ISFoneUiDirectorySearchEventHandler_change_ownership(ISFoneUiDirectorySearchEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiDirectorySearchEventHandler_director_connect(ISFoneUiDirectorySearchEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiEndpointObserver_EvCameraMuted(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_EvLoudSpeakerActivated(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_EvMicrophoneMuted(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_change_ownership(ISFoneUiEndpointObserver obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiEndpointObserver_director_connect(ISFoneUiEndpointObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiForwardListEventHandler_EvAddToForwardListResult(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_EvGetForwardList(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_EvRemoveFromForwardListResult(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_change_ownership(ISFoneUiForwardListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiForwardListEventHandler_director_connect(ISFoneUiForwardListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_EvNewMmtelSipMessage(long jarg1, ISFoneUiMmtelSipMessageEventHandler jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_change_ownership(ISFoneUiMmtelSipMessageEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_director_connect(ISFoneUiMmtelSipMessageEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvGetActiveBuddy(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvPublicUserIdentityListUpdate(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CVectorCNameAddr jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUnhandledPresenceError(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUpdateActiveBuddyResult(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUpdatePresenceStateStatus(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_change_ownership(ISFoneUiPresenceActiveBuddyEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_director_connect(ISFoneUiPresenceActiveBuddyEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAddToBlackListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAddToWhiteListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAuthorizationRequired(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvGetLocalPresenceAuthorizationLists(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_, long jarg3, CVectorPtrSFoneBuddyId jarg3_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromBlackListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromWhiteListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_change_ownership(ISFoneUiPresenceAuthorizationListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_director_connect(ISFoneUiPresenceAuthorizationListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvBuddyChangedGroupMembership(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_, long jarg4, CVectorUint jarg4_);
  /**
   * jarg3 is a plain number with no proxy. jarg4 is the only native structure here.
   */
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupInformationsResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, long jarg4, SSFoneBuddyGroupInformations jarg4_);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupListResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, CVectorUint jarg3_, long jarg4, SSFoneBuddyGroupInfoResult jarg4_);
  /**
   * jarg3 is a plain number. jarg4 is the native list of buddy ids.
   */
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupMembersResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, long jarg4, CVListSFoneBuddyId jarg4_);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_change_ownership(ISFoneUiPresenceBuddyGroupEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_director_connect(ISFoneUiPresenceBuddyGroupEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceMessageUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, boolean jarg4, boolean jarg5);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceStateUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2, boolean jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvAddBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyDevicePresenceChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorSPersonDevicePresence jarg2_, long jarg3, CSFoneBuddyId jarg3_, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyLocationChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, SPidfLocation jarg2_, int jarg3, long jarg4, CSFoneBuddyId jarg4_, int jarg5);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyOccupationsUpdated(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_, long jarg3, CSFoneBuddyId jarg3_, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyProfilePictureChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvGetLocalBuddyList(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvRemoveBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  /**
   * jarg4 has no proxy, so it is a plain number and not a pointer.
   */
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceCapabilitiesUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, long jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceMessageUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, long jarg4, CString jarg4_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceStateUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscriptionStatus(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvUpdateBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_, int jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvUpdateStaticBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2, long jarg3, CSFoneBuddy jarg3_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvWinfoSubscriptionStatus(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_change_ownership(ISFoneUiPresenceBuddyListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_director_connect(ISFoneUiPresenceBuddyListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsCapabilitiesUpdated(long jarg1, ISFoneUiRcsSipOptionsEventHandler jarg1_, long jarg2, SRcsContactCaps jarg2_);
  /**
   * Carries only the handler and no contact data. Whatever contact comes next is produced by the
   * handler's own state.
   */
  public final static native void ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsPeriodicDiscoveryGetNextContact(long jarg1, ISFoneUiRcsSipOptionsEventHandler jarg1_);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_change_ownership(ISFoneUiRcsSipOptionsEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_director_connect(ISFoneUiRcsSipOptionsEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCancelled(long jarg1, ISFoneUiThirdPartyProvisioningEventHandler jarg1_, int jarg2, long jarg3, CMapCStringCString jarg3_);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCompleted(long jarg1, ISFoneUiThirdPartyProvisioningEventHandler jarg1_, int jarg2, long jarg3, CMapCStringCString jarg3_);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_change_ownership(ISFoneUiThirdPartyProvisioningEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_director_connect(ISFoneUiThirdPartyProvisioningEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiTimEventHandler_EvActivateCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_, long jarg3, SSFoneTimActivateCodeRequest jarg3_);
  public final static native void ISFoneUiTimEventHandler_EvActivateCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvCheckTotemFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvCheckTotemSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCheckTotemSuccessResult jarg2_);
  /**
   * The failure variants with no payload report only that the request failed, with no failure
   * structure to inspect.
   */
  public final static native void ISFoneUiTimEventHandler_EvGetActiveCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetActiveCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodeBalanceFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodeBalanceSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodePurchaseHistoryFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodePurchaseHistorySuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, CVListSSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetPackageListFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetPackageListSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, CVListSSFoneTimStorePackage jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetUnvalidatedEntryFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetUnvalidatedEntrySuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvPrepareCallFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvPrepareCallSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimPrepareCallSuccessResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvValidatePurchasedCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_, long jarg3, SSFoneTimValidateCodeRequest jarg3_);
  public final static native void ISFoneUiTimEventHandler_EvValidatePurchasedCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_change_ownership(ISFoneUiTimEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiTimEventHandler_director_connect(ISFoneUiTimEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Adds one forwarder from two native strings. Each forwarder added this way raises
   * GetForwarderCount by one, as far as GetForwarderAt is concerned.
   */
  public final static native void SActivityLogEvent_AddForwarder(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
  public final static native void SActivityLogEvent_AddParticipant(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  /**
   * A getter for a string field returns a native address, not a Java string. The caller wraps it,
   * and that address is only usable while the owning event object is alive.
   */
  public final static native long SActivityLogEvent_Caption_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Caption_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_ContactId_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_ContactId_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_EventType_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * EventType, Id and Length travel as plain longs with no proxy, so getter and setter exchange
   * numbers directly.
   */
  public final static native void SActivityLogEvent_EventType_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_Extra_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Extra_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_FreeText_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_FreeText_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  /**
   * Returns the address of a native object. It is only valid as long as this event is alive.
   */
  public final static native long SActivityLogEvent_GetCallbackPeer(long jarg1, SActivityLogEvent jarg1_);
  /**
   * jarg2 is an index and has no Java-side range check. Keep it between zero and one less than
   * GetForwarderCount, so an event with no forwarders accepts no index.
   */
  public final static native long SActivityLogEvent_GetForwarderAt(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_GetForwarderCount(long jarg1, SActivityLogEvent jarg1_);
  public final static native long SActivityLogEvent_Id_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Id_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  /**
   * jarg2 uses the same numbers as EventType_get and EventType_set.
   */
  public final static native boolean SActivityLogEvent_IsEventType(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native boolean SActivityLogEvent_IsGroup_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Written separately from Participants. Setting one does not change the other from Java.
   */
  public final static native void SActivityLogEvent_IsGroup_set(long jarg1, SActivityLogEvent jarg1_, boolean jarg2);
  public final static native boolean SActivityLogEvent_IsMissedCallEvent(long jarg1, SActivityLogEvent jarg1_);
  public final static native long SActivityLogEvent_Length_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Length_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_Participants_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Replaces the whole participant vector, while AddParticipant appends one entry.
   */
  public final static native void SActivityLogEvent_Participants_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native long SActivityLogEvent_PeerCallbackOverride_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Set as its own field, separate from what GetCallbackPeer returns. Any priority between the two
   * is decided in native code.
   */
  public final static native void SActivityLogEvent_PeerCallbackOverride_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);

/**
 * Each entry point is bound by the standard JNI naming rule, so the native symbol is
 * "Java_com_garderix_m5f_Common_Library_Swig_SFoneEngineJNI_" plus the method name with every
 * "_" written as "_1". For example, SContactId_IsValid binds to
 * "...SFoneEngineJNI_SContactId_1IsValid". Renaming a method, the class or the package therefore
 * breaks linking at the first call. That failure is an UnsatisfiedLinkError, and the same error is
 * raised if the native library has not been loaded before the first call. Every method is static
 * and keeps no Java state, so every field shown lives in native memory.
 */
  /**
   * In every method, jarg1 is the native address of the object and jarg1_ is its Java proxy. SWIG
   * passes the proxy so that it stays reachable until the native call returns. Without that, the
   * collector could finalize the proxy mid-call and free the memory at jarg1 while native code is
   * still using it. Keep the address and the proxy paired, and take both from the same object.
   */
  public final static native long SActivityLogEvent_Peer_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * A setter for a CString, SDateTime, SGpsCoord or other struct field takes the value as an
   * address plus its proxy (jarg2, jarg2_), just like the receiver. The proxy again keeps the
   * source alive for the duration of the call.
   */
  public final static native void SActivityLogEvent_Peer_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  /**
   * A getter for a struct-typed field returns a long that is a native address, not a numeric
   * value. It points into the object at jarg1, so it is only meaningful while that object is
   * alive.
   */
  public final static native long SActivityLogEvent_StartTime_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_StartTime_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, SDateTime jarg2_);
  /**
   * No proxy argument comes with this long, so here it is a plain number, not an address. The same
   * rule tells numeric fields from addresses everywhere in this class: a setter that takes a proxy
   * after its long receives an address, and one without a proxy receives a value.
   */
  public final static native long SActivityLogEvent_UnreadCount_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_UnreadCount_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogForwarder_DisplayName_get(long jarg1, SActivityLogForwarder jarg1_);
  public final static native void SActivityLogForwarder_DisplayName_set(long jarg1, SActivityLogForwarder jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogForwarder_Peer_get(long jarg1, SActivityLogForwarder jarg1_);
  public final static native void SActivityLogForwarder_Peer_set(long jarg1, SActivityLogForwarder jarg1_, long jarg2, CString jarg2_);
  public final static native long SCaptureDeviceInfo_DeviceId_get(long jarg1, SCaptureDeviceInfo jarg1_);
  public final static native void SCaptureDeviceInfo_DeviceId_set(long jarg1, SCaptureDeviceInfo jarg1_, long jarg2, CString jarg2_);
  public final static native int SCaptureDeviceInfo_Position_get(long jarg1, SCaptureDeviceInfo jarg1_);
  public final static native void SCaptureDeviceInfo_Position_set(long jarg1, SCaptureDeviceInfo jarg1_, int jarg2);
  /**
   * CopyFrom reads the second object and writes into the first. Its argument pairs follow the same
   * address-plus-proxy order as the getters.
   */
  public final static native void SConfMember_CopyFrom(long jarg1, SConfMember jarg1_, long jarg2, SConfMember jarg2_);
  public final static native long SConfMember_Entity_get(long jarg1, SConfMember jarg1_);
  public final static native void SConfMember_Entity_set(long jarg1, SConfMember jarg1_, long jarg2, CString jarg2_);
  public final static native boolean SConfMember_IsEntityEqual(long jarg1, SConfMember jarg1_, long jarg2, SConfMember jarg2_);
  public final static native boolean SConfMember_IsEqual(long jarg1, SConfMember jarg1_, long jarg2, SConfMember jarg2_);
  public final static native boolean SConfMember_IsEquivalentPeer(long jarg1, SConfMember jarg1_, long jarg2, SConfMember jarg2_);
  public final static native boolean SConfMember_IsPeerEqual(long jarg1, SConfMember jarg1_, long jarg2, SConfMember jarg2_);
  public final static native long SConfMember_Name_get(long jarg1, SConfMember jarg1_);
  public final static native void SConfMember_Name_set(long jarg1, SConfMember jarg1_, long jarg2, CString jarg2_);
  public final static native long SConfMember_Peer_get(long jarg1, SConfMember jarg1_);
  public final static native void SConfMember_Peer_set(long jarg1, SConfMember jarg1_, long jarg2, CString jarg2_);
  public final static native int SConfMember_Status_get(long jarg1, SConfMember jarg1_);
  public final static native void SConfMember_Status_set(long jarg1, SConfMember jarg1_, int jarg2);
  public final static native long SContactId_Id_get(long jarg1, SContactId jarg1_);
  public final static native void SContactId_Id_set(long jarg1, SContactId jarg1_, long jarg2);
  public final static native boolean SContactId_IsValid(long jarg1, SContactId jarg1_);
  public final static native void SContactId_Reset(long jarg1, SContactId jarg1_);
  public final static native int SContactId_Type_get(long jarg1, SContactId jarg1_);
  public final static native void SContactId_Type_set(long jarg1, SContactId jarg1_, int jarg2);
  public final static native boolean SContactId_equals(long jarg1, SContactId jarg1_, long jarg2, SContactId jarg2_);
  /**
   * The offset is a Java int, so it is limited to plus or minus 2,147,483,647 seconds. The boolean
   * is forwarded untouched to native code.
   */
  public final static native void SDateTime_ApplyOffsetInSec(long jarg1, SDateTime jarg1_, int jarg2, boolean jarg3);
  public final static native void SDateTime_ConvertToLocal(long jarg1, SDateTime jarg1_, long jarg2, SDateTime jarg2_);
  public final static native void SDateTime_ConvertToUtc(long jarg1, SDateTime jarg1_, long jarg2, SDateTime jarg2_);
  public final static native void SDateTime_CopyFrom(long jarg1, SDateTime jarg1_, long jarg2, SDateTime jarg2_);
  public final static native int SDateTime_Day_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Day_set(long jarg1, SDateTime jarg1_, int jarg2);
  /**
   * This method is void, so the formatted text can only come back through the CString passed as
   * jarg2. The caller must supply a live CString there.
   */
  public final static native void SDateTime_FormatToSqlLiteDateTimeString(long jarg1, SDateTime jarg1_, long jarg2, CString jarg2_);
  /**
   * The count comes back as a long and is a number, not an address, because no proxy type is tied
   * to this return value.
   */
  public final static native long SDateTime_GetRemainingSeconds(long jarg1, SDateTime jarg1_, boolean jarg2);
  public final static native int SDateTime_Hour_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Hour_set(long jarg1, SDateTime jarg1_, int jarg2);
  public final static native boolean SDateTime_IsEqual(long jarg1, SDateTime jarg1_, long jarg2, SDateTime jarg2_);
  public final static native int SDateTime_Min_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Min_set(long jarg1, SDateTime jarg1_, int jarg2);
  public final static native int SDateTime_Month_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Month_set(long jarg1, SDateTime jarg1_, int jarg2);
  public final static native int SDateTime_Sec_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Sec_set(long jarg1, SDateTime jarg1_, int jarg2);
  /**
   * The boolean selects behaviour on the native side. Java does nothing with it beyond passing it
   * through.
   */
  public final static native void SDateTime_SetNowTime(long jarg1, SDateTime jarg1_, boolean jarg2);
  public final static native int SDateTime_Year_get(long jarg1, SDateTime jarg1_);
  public final static native void SDateTime_Year_set(long jarg1, SDateTime jarg1_, int jarg2);
  public final static native long SFileTransferInfo_FileName_get(long jarg1, SFileTransferInfo jarg1_);
  public final static native void SFileTransferInfo_FileName_set(long jarg1, SFileTransferInfo jarg1_, long jarg2, CString jarg2_);
  public final static native long SFileTransferInfo_MimeType_get(long jarg1, SFileTransferInfo jarg1_);
  public final static native void SFileTransferInfo_MimeType_set(long jarg1, SFileTransferInfo jarg1_, long jarg2, CString jarg2_);
  /**
   * Size crosses JNI as a 32-bit Java int. The largest value it can hold is 2,147,483,647, which
   * is just under 2 GiB.
   */
  public final static native int SFileTransferInfo_Size_get(long jarg1, SFileTransferInfo jarg1_);
  public final static native void SFileTransferInfo_Size_set(long jarg1, SFileTransferInfo jarg1_, int jarg2);
  public final static native long SFileTransferInfo_ThumbnailFileName_get(long jarg1, SFileTransferInfo jarg1_);
  public final static native void SFileTransferInfo_ThumbnailFileName_set(long jarg1, SFileTransferInfo jarg1_, long jarg2, CString jarg2_);
  /**
   * Degrees, minutes and seconds are numeric longs, while Sign is held in its own int field. The
   * sign is therefore not carried by Degrees alone.
   */
  public final static native long SGpsCoord_Degrees_get(long jarg1, SGpsCoord jarg1_);
  public final static native void SGpsCoord_Degrees_set(long jarg1, SGpsCoord jarg1_, long jarg2);
  public final static native long SGpsCoord_Minutes_get(long jarg1, SGpsCoord jarg1_);
  public final static native void SGpsCoord_Minutes_set(long jarg1, SGpsCoord jarg1_, long jarg2);
  public final static native long SGpsCoord_Seconds_get(long jarg1, SGpsCoord jarg1_);
  public final static native void SGpsCoord_Seconds_set(long jarg1, SGpsCoord jarg1_, long jarg2);
  public final static native int SGpsCoord_Sign_get(long jarg1, SGpsCoord jarg1_);
  public final static native void SGpsCoord_Sign_set(long jarg1, SGpsCoord jarg1_, int jarg2);
  /**
   * Like every copyFrom here, this one returns a long that is an address, not a status code. Only
   * SConfMember, SDateTime and SImRecord expose a CopyFrom that returns nothing.
   */
  public final static native long SGpsCoord_copyFrom(long jarg1, SGpsCoord jarg1_, long jarg2, SGpsCoord jarg2_);
  public final static native long SImRecord_ContributionId_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_ContributionId_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native void SImRecord_CopyFrom(long jarg1, SImRecord jarg1_, long jarg2, SImRecord jarg2_);
  public final static native int SImRecord_Direction_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Direction_set(long jarg1, SImRecord jarg1_, int jarg2);
  public final static native long SImRecord_Id_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Id_set(long jarg1, SImRecord jarg1_, long jarg2);
  public final static native long SImRecord_MessageId_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_MessageId_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native long SImRecord_Notification_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Notification_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native long SImRecord_Path_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Path_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native long SImRecord_PeerKey_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_PeerKey_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native long SImRecord_Peer_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Peer_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native int SImRecord_SessionId_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_SessionId_set(long jarg1, SImRecord jarg1_, int jarg2);
  public final static native long SImRecord_StartTime_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_StartTime_set(long jarg1, SImRecord jarg1_, long jarg2, SDateTime jarg2_);
  public final static native int SImRecord_Status_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Status_set(long jarg1, SImRecord jarg1_, int jarg2);
  public final static native long SImRecord_Text_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Text_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native long SImRecord_Tid_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Tid_set(long jarg1, SImRecord jarg1_, long jarg2, CString jarg2_);
  public final static native int SImRecord_Type_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_Type_set(long jarg1, SImRecord jarg1_, int jarg2);
  public final static native int SImRecord_opq_get(long jarg1, SImRecord jarg1_);
  public final static native void SImRecord_opq_set(long jarg1, SImRecord jarg1_, int jarg2);
  public final static native void SLocalContactCaps_Reset(long jarg1, SLocalContactCaps jarg1_);
  public final static native long SLocalContactCaps_m_stTimestamp_get(long jarg1, SLocalContactCaps jarg1_);
  public final static native void SLocalContactCaps_m_stTimestamp_set(long jarg1, SLocalContactCaps jarg1_, long jarg2, SDateTime jarg2_);
  public final static native long SLocalContactCaps_m_strPeerKey_get(long jarg1, SLocalContactCaps jarg1_);
  public final static native void SLocalContactCaps_m_strPeerKey_set(long jarg1, SLocalContactCaps jarg1_, long jarg2, CString jarg2_);
  public final static native long SLocalContactCaps_m_uCapabilities_get(long jarg1, SLocalContactCaps jarg1_);
  public final static native void SLocalContactCaps_m_uCapabilities_set(long jarg1, SLocalContactCaps jarg1_, long jarg2);
  public final static native long SLocalContactCaps_m_uLastCapabilities_get(long jarg1, SLocalContactCaps jarg1_);
  public final static native void SLocalContactCaps_m_uLastCapabilities_set(long jarg1, SLocalContactCaps jarg1_, long jarg2);
  public final static native long SLocalContactCaps_m_uOrigin_get(long jarg1, SLocalContactCaps jarg1_);
  public final static native void SLocalContactCaps_m_uOrigin_set(long jarg1, SLocalContactCaps jarg1_, long jarg2);
  public final static native float SPccLocation_Altitude_get(long jarg1, SPccLocation jarg1_);
  public final static native void SPccLocation_Altitude_set(long jarg1, SPccLocation jarg1_, float jarg2);
  public final static native long SPccLocation_Description_get(long jarg1, SPccLocation jarg1_);
  public final static native void SPccLocation_Description_set(long jarg1, SPccLocation jarg1_, long jarg2, CString jarg2_);
  public final static native long SPccLocation_Latitude_get(long jarg1, SPccLocation jarg1_);
  /**
   * SPccLocation stores latitude and longitude as SGpsCoord structs, passed by address.
   * SPidfLocation stores them as 32-bit floats. The two location types are not interchangeable at
   * this boundary.
   */
  public final static native void SPccLocation_Latitude_set(long jarg1, SPccLocation jarg1_, long jarg2, SGpsCoord jarg2_);
  public final static native long SPccLocation_Longitude_get(long jarg1, SPccLocation jarg1_);
  public final static native void SPccLocation_Longitude_set(long jarg1, SPccLocation jarg1_, long jarg2, SGpsCoord jarg2_);
  public final static native long SPccLocation_Timezone_get(long jarg1, SPccLocation jarg1_);
  public final static native void SPccLocation_Timezone_set(long jarg1, SPccLocation jarg1_, long jarg2, STimezone jarg2_);
  public final static native long SPccLocation_copyFrom(long jarg1, SPccLocation jarg1_, long jarg2, SPccLocation jarg2_);
  public final static native long SPersonDeviceClass_Displayable_get(long jarg1, SPersonDeviceClass jarg1_);
  public final static native void SPersonDeviceClass_Displayable_set(long jarg1, SPersonDeviceClass jarg1_, long jarg2, CString jarg2_);
  public final static native long SPersonDeviceClass_Identifier_get(long jarg1, SPersonDeviceClass jarg1_);
  public final static native void SPersonDeviceClass_Identifier_set(long jarg1, SPersonDeviceClass jarg1_, long jarg2, CString jarg2_);
  /**
   * Equality, equivalence and the four ordering tests are each a separate native call. None of
   * them is derived on the Java side from another.
   */
  public final static native boolean SPersonDeviceClass_IsEqual(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDeviceClass_IsEquivalent(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDeviceClass_IsGreaterOrEqualThan(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDeviceClass_IsGreaterThan(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDeviceClass_IsLessOrEqualThan(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDeviceClass_IsLessThan(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native long SPersonDeviceClass_copyFrom(long jarg1, SPersonDeviceClass jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native long SPersonDevicePresence_DeviceClass_get(long jarg1, SPersonDevicePresence jarg1_);
  public final static native void SPersonDevicePresence_DeviceClass_set(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPersonDeviceClass jarg2_);
  public final static native boolean SPersonDevicePresence_IsEqual(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPersonDevicePresence jarg2_);
  public final static native boolean SPersonDevicePresence_IsEquivalent(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPersonDevicePresence jarg2_);
  /**
   * The validity of the time zone offset is decided natively by this call, not by a Java range
   * check. A raw value read from TimeZoneOffsetM_get is just an int, in minutes according to its
   * name.
   */
  public final static native boolean SPersonDevicePresence_IsTimeZoneOffsetValid(long jarg1, SPersonDevicePresence jarg1_);
  public final static native long SPersonDevicePresence_Location_get(long jarg1, SPersonDevicePresence jarg1_);
  public final static native void SPersonDevicePresence_Location_set(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPidfLocation jarg2_);
  /**
   * Occupations is a whole CVectorEBuddyOccupation container, passed by address like the other
   * struct fields.
   */
  public final static native long SPersonDevicePresence_Occupations_get(long jarg1, SPersonDevicePresence jarg1_);
  public final static native void SPersonDevicePresence_Occupations_set(long jarg1, SPersonDevicePresence jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_);
  public final static native long SPersonDevicePresence_ServerTimestampTime_get(long jarg1, SPersonDevicePresence jarg1_);
  public final static native void SPersonDevicePresence_ServerTimestampTime_set(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native int SPersonDevicePresence_TimeZoneOffsetM_get(long jarg1, SPersonDevicePresence jarg1_);
  public final static native void SPersonDevicePresence_TimeZoneOffsetM_set(long jarg1, SPersonDevicePresence jarg1_, int jarg2);
  public final static native long SPersonDevicePresence_copyFrom(long jarg1, SPersonDevicePresence jarg1_, long jarg2, SPersonDevicePresence jarg2_);
  public final static native float SPidfLocation_Altitude_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_Altitude_set(long jarg1, SPidfLocation jarg1_, float jarg2);
  public final static native long SPidfLocation_DescriptionCity_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_DescriptionCity_set(long jarg1, SPidfLocation jarg1_, long jarg2, CString jarg2_);
  public final static native long SPidfLocation_DescriptionCountry_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_DescriptionCountry_set(long jarg1, SPidfLocation jarg1_, long jarg2, CString jarg2_);
  public final static native long SPidfLocation_DescriptionRegion_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_DescriptionRegion_set(long jarg1, SPidfLocation jarg1_, long jarg2, CString jarg2_);
  /**
   * EraseAll takes only the receiver and returns nothing, so all of its effect is on the native
   * object at jarg1.
   */
  public final static native void SPidfLocation_EraseAll(long jarg1, SPidfLocation jarg1_);
  public final static native boolean SPidfLocation_IsEqual(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  public final static native boolean SPidfLocation_IsGreaterOrEqualThan(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  public final static native boolean SPidfLocation_IsGreaterThan(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  /**
   * IsLabelEmpty and IsValid are separate native checks. One does not stand in for the other.
   */
  public final static native boolean SPidfLocation_IsLabelEmpty(long jarg1, SPidfLocation jarg1_);
  public final static native boolean SPidfLocation_IsLessOrEqualThan(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  public final static native boolean SPidfLocation_IsLessThan(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  public final static native boolean SPidfLocation_IsValid(long jarg1, SPidfLocation jarg1_);
  /**
   * A float keeps about 24 bits of precision. Near 45 degrees, its step is 2^-18, about 3.8e-6
   * degrees, which is roughly 0.42 m of latitude. Values set through this method cannot be finer
   * than that.
   */
  public final static native float SPidfLocation_Latitude_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_Latitude_set(long jarg1, SPidfLocation jarg1_, float jarg2);
  public final static native float SPidfLocation_Longitude_get(long jarg1, SPidfLocation jarg1_);
  public final static native void SPidfLocation_Longitude_set(long jarg1, SPidfLocation jarg1_, float jarg2);
  public final static native long SPidfLocation_copyFrom(long jarg1, SPidfLocation jarg1_, long jarg2, SPidfLocation jarg2_);
  /**
   * SPresenceTime offers ordering as well as equality, while SDateTime above offers only IsEqual.
   * Sorting by time needs SPresenceTime, or separate fields compared one by one.
   */
  public final static native boolean SPresenceTime_IsEqual(long jarg1, SPresenceTime jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native boolean SPresenceTime_IsGreaterOrEqualThan(long jarg1, SPresenceTime jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native boolean SPresenceTime_IsGreaterThan(long jarg1, SPresenceTime jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native boolean SPresenceTime_IsLessOrEqualThan(long jarg1, SPresenceTime jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native boolean SPresenceTime_IsLessThan(long jarg1, SPresenceTime jarg1_, long jarg2, SPresenceTime jarg2_);
  public final static native int SProvisioningFailureParams_DocumentType_get(long jarg1, SProvisioningFailureParams jarg1_);
  public final static native void SProvisioningFailureParams_DocumentType_set(long jarg1, SProvisioningFailureParams jarg1_, int jarg2);
  public final static native int SProvisioningFailureParams_ErrorCode_get(long jarg1, SProvisioningFailureParams jarg1_);
  public final static native void SProvisioningFailureParams_ErrorCode_set(long jarg1, SProvisioningFailureParams jarg1_, int jarg2);
  public final static native int SProvisioningFailureParams_ErrorType_get(long jarg1, SProvisioningFailureParams jarg1_);
  public final static native void SProvisioningFailureParams_ErrorType_set(long jarg1, SProvisioningFailureParams jarg1_, int jarg2);
  public final static native long SProvisioningFailureParams_Message_get(long jarg1, SProvisioningFailureParams jarg1_);
  public final static native void SProvisioningFailureParams_Message_set(long jarg1, SProvisioningFailureParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningFailureParams_Title_get(long jarg1, SProvisioningFailureParams jarg1_);
  public final static native void SProvisioningFailureParams_Title_set(long jarg1, SProvisioningFailureParams jarg1_, long jarg2, CString jarg2_);
  /**
   * A plain boolean crosses JNI directly, with no address or proxy involved.
   */
  public final static native boolean SProvisioningRequestParams_AuthenticateServer_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_AuthenticateServer_set(long jarg1, SProvisioningRequestParams jarg1_, boolean jarg2);
  public final static native long SProvisioningRequestParams_ClientAppName_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_ClientAppName_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_ClientAppVersion_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_ClientAppVersion_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_ClientVendor_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_ClientVendor_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native int SProvisioningRequestParams_DocumentType_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_DocumentType_set(long jarg1, SProvisioningRequestParams jarg1_, int jarg2);
  public final static native long SProvisioningRequestParams_ETag_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_ETag_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_Locale_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_Locale_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_MsIsdn_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_MsIsdn_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  /**
   * Like every CString field here, the password is read back as the address of native storage
   * inside this object. It does not come back as a Java String.
   */
  public final static native long SProvisioningRequestParams_Password_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_Password_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  /**
   * The certificates travel as one CString field, with the same address-plus-proxy passing as the
   * other text fields.
   */
  public final static native long SProvisioningRequestParams_PemTrustedCerts_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_PemTrustedCerts_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalId_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_TerminalId_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalModel_get(long jarg1, SProvisioningRequestParams jarg1_);
  public final static native void SProvisioningRequestParams_TerminalModel_set(long jarg1, SProvisioningRequestParams jarg1_, long jarg2, CString jarg2_);

/**
 * Static bridge to the native engine. Every member is declared native, so each call crosses into
 * C/C++ through JNI, and the class holds no state of its own. JNI resolves each method by a symbol
 * built from the package, class and method name. Renaming any of them breaks linking at the first
 * call unless the native side is renamed to match. A call made before the native library is loaded
 * throws UnsatisfiedLinkError.
 */
  /**
   * In every member below, jCPtr is the native address of the struct and jarg1 is the Java wrapper
   * for it, and both must describe the same object. Passing the wrapper as an argument keeps it
   * reachable until the call returns. A wrapper that releases its native memory when collected
   * therefore cannot do so in the middle of the call. A string field comes back as a raw long
   * handle to a CString, not as a Java String, and the caller must wrap it as CString before
   * reading it.
   */
  public final static native long SProvisioningRequestParams_TerminalOS_get(long jCPtr, SProvisioningRequestParams jarg1);
  /**
   * String setters take the new value twice: as the handle jarg2 and as its wrapper jarg2_. The
   * same rule applies as for jCPtr and jarg1: the pair must match, and the wrapper stays reachable
   * for the duration of the call.
   */
  public final static native void SProvisioningRequestParams_TerminalOS_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalSwVersion_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_TerminalSwVersion_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalVendor_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_TerminalVendor_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_Token_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_Token_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  /**
   * This Version is a plain int. The Version of SProvisioningResponseAppUpdateNotifParams is a
   * string reached through a CString handle, so the two cannot be exchanged.
   */
  public final static native int SProvisioningRequestParams_Version_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_Version_set(long jCPtr, SProvisioningRequestParams jarg1, int jarg2);
  public final static native boolean SProvisioningResponseAppUpdateNotifParams_Mandatory_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Mandatory_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Message_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Message_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Url_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Url_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Version_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Version_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  /**
   * The long returned here is a handle, and only the matching setter shows its type,
   * SProvisioningResponseAppUpdateNotifParams. Wrap it in that type and no other.
   */
  public final static native long SProvisioningResponseParams_AppUpdateNotifParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_AppUpdateNotifParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseAppUpdateNotifParams jarg2_);
  public final static native int SProvisioningResponseParams_DocumentType_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_DocumentType_set(long jCPtr, SProvisioningResponseParams jarg1, int jarg2);
  public final static native long SProvisioningResponseParams_ETag_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_ETag_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseParams_RcsSettingParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  /**
   * The struct types differ between the member name and its type: RcsSettingParams is paired with
   * SProvisioningResponseRcsSettingsParams. The setter's second argument names the type a handle
   * must be wrapped in.
   */
  public final static native void SProvisioningResponseParams_RcsSettingParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseRcsSettingsParams jarg2_);
  public final static native long SProvisioningResponseParams_TAndCParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_TAndCParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseTAndCParams jarg2_);
  public final static native boolean SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseRcsSettingsParams_Message_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Message_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native boolean SProvisioningResponseRcsSettingsParams_RejectButtonVisible_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_RejectButtonVisible_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseRcsSettingsParams_Title_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Title_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseRcsSettingsParams_Token_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Token_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native int SProvisioningResponseRcsSettingsParams_Version_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Version_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, int jarg2);
  public final static native long SProvisioningResponseTAndCParams_Message_get(long jCPtr, SProvisioningResponseTAndCParams jarg1);
  public final static native void SProvisioningResponseTAndCParams_Message_set(long jCPtr, SProvisioningResponseTAndCParams jarg1, long jarg2, CString jarg2_);
  /**
   * A long result is not always a handle. Capabilities is a plain value, because its setter takes
   * a bare long with no wrapper beside it. Wrapping such a value as an object would treat a number
   * as a native address. CompanyUserGroupsNbr, ResultCode, ErrorCode and CallDurationS follow the
   * same value pattern.
   */
  public final static native long SRcsContactCaps_Capabilities_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_Capabilities_set(long jCPtr, SRcsContactCaps jarg1, long jarg2);
  public final static native long SRcsContactCaps_ContactId_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_ContactId_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, SContactId jarg2_);
  public final static native long SRcsContactCaps_PeerKey_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_PeerKey_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, CString jarg2_);
  public final static native long SRcsContactCaps_PhoneNumber_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_PhoneNumber_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, CString jarg2_);
  public final static native void SRcsContactCaps_Reset(long jCPtr, SRcsContactCaps jarg1);
  public final static native int SRcsContactCaps_Result_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_Result_set(long jCPtr, SRcsContactCaps jarg1, int jarg2);
  public final static native long SRcsContactCaps_Timestamp_get(long jCPtr, SRcsContactCaps jarg1);
  /**
   * A date field follows the same handle-and-wrapper pairing as the string fields, with SDateTime
   * in place of CString.
   */
  public final static native void SRcsContactCaps_Timestamp_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, SDateTime jarg2_);
  public final static native boolean SRegistrationCapabilities_CanInvite_get(long jCPtr, SRegistrationCapabilities jarg1);
  public final static native void SRegistrationCapabilities_CanInvite_set(long jCPtr, SRegistrationCapabilities jarg1, boolean jarg2);
  /**
   * CopyFrom here and copyFrom on SSFoneBuddyGroupInfoResult differ in case. Because case is part
   * of the native symbol, neither name can be changed to match the other from this side alone.
   */
  public final static native void SRegistrationCapabilities_CopyFrom(long jCPtr, SRegistrationCapabilities jarg1, long jarg2, SRegistrationCapabilities jarg2_);
  /**
   * IsEqual reads two structs, so both pairs must match: jCPtr with jarg1 and jarg2 with jarg2_.
   */
  public final static native boolean SRegistrationCapabilities_IsEqual(long jCPtr, SRegistrationCapabilities jarg1, long jarg2, SRegistrationCapabilities jarg2_);
  public final static native int SSFoneBuddyAttribute_Type_get(long jCPtr, SSFoneBuddyAttribute jarg1);
  public final static native void SSFoneBuddyAttribute_Type_set(long jCPtr, SSFoneBuddyAttribute jarg1, int jarg2);
  public final static native long SSFoneBuddyAttribute_Value_get(long jCPtr, SSFoneBuddyAttribute jarg1);
  public final static native void SSFoneBuddyAttribute_Value_set(long jCPtr, SSFoneBuddyAttribute jarg1, long jarg2, CString jarg2_);
  public final static native boolean SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_get(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  public final static native void SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_set(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, boolean jarg2);
  public final static native long SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_get(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  public final static native void SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_set(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, long jarg2);
  public final static native void SSFoneBuddyGroupInfoResult_Reset(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  /**
   * Unlike the void CopyFrom on SRegistrationCapabilities, this copyFrom returns a long. The
   * declaration does not give that result a type, so it is not wrapped here.
   */
  public final static native long SSFoneBuddyGroupInfoResult_copyFrom(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, long jarg2, SSFoneBuddyGroupInfoResult jarg2_);
  public final static native int SSFoneBuddyGroupInformations_Access_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Access_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native long SSFoneBuddyGroupInformations_Name_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Name_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneBuddyGroupInformations_Presence_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Presence_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native int SSFoneBuddyGroupInformations_Type_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Type_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native void SSFoneBuddyGroupInformations_init(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native long SSFoneCdgGroupEntry_GroupDisplayName_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_GroupDisplayName_set(long jCPtr, SSFoneCdgGroupEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneCdgGroupEntry_GroupId_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_GroupId_set(long jCPtr, SSFoneCdgGroupEntry jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneCdgGroupEntry_UserState_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_UserState_set(long jCPtr, SSFoneCdgGroupEntry jarg1, int jarg2);
  /**
   * IsError is a query on the struct rather than a stored field, so it has no setter.
   */
  public final static native boolean SSFoneCdgOperationResult_IsError(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native long SSFoneCdgOperationResult_ResultCode_get(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native void SSFoneCdgOperationResult_ResultCode_set(long jCPtr, SSFoneCdgOperationResult jarg1, long jarg2);
  public final static native long SSFoneCdgOperationResult_ResultDescription_get(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native void SSFoneCdgOperationResult_ResultDescription_set(long jCPtr, SSFoneCdgOperationResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_CodePin_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_CodePin_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_LastCodeSerialNumber_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_LastCodeSerialNumber_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_FreeUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_FreeUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_Password_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_Password_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_RatesUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_RatesUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimCheckTotemSuccessResult_TotemId_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_TotemId_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, int jarg2);
  public final static native long SSFoneTimCheckTotemSuccessResult_Username_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_Username_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_WelcomeUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_WelcomeUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_BalanceCurrency_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_BalanceCurrency_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  /**
   * CodeBalance is a double, so a decimal amount such as 0.10 is held only approximately. Round it
   * to the currency's precision before display or before comparing two balances. CallTariff, the
   * CodeBalance of SSFoneTimStoreCode and PackagePrice are doubles as well.
   */
  public final static native double SSFoneTimCodeEntry_CodeBalance_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeBalance_set(long jCPtr, SSFoneTimCodeEntry jarg1, double jarg2);
  /**
   * CodeExpireDate and PurchaseDate are SDateTime handles, not epoch numbers, even though the
   * getter's result type is long.
   */
  public final static native long SSFoneTimCodeEntry_CodeExpireDate_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeExpireDate_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimCodeEntry_CodePin_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodePin_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_CodeSerialNumber_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeSerialNumber_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimCodeEntry_CodeStatus_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeStatus_set(long jCPtr, SSFoneTimCodeEntry jarg1, int jarg2);
  public final static native long SSFoneTimCodeEntry_IapReceipt_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_IapReceipt_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_IapSignature_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_IapSignature_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_PackageStoreId_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_PackageStoreId_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_PurchaseDate_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_PurchaseDate_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimCodeEntry_TransactionId_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_TransactionId_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimFailureResult_Description_get(long jCPtr, SSFoneTimFailureResult jarg1);
  public final static native void SSFoneTimFailureResult_Description_set(long jCPtr, SSFoneTimFailureResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimFailureResult_ErrorCode_get(long jCPtr, SSFoneTimFailureResult jarg1);
  public final static native void SSFoneTimFailureResult_ErrorCode_set(long jCPtr, SSFoneTimFailureResult jarg1, long jarg2);
  public final static native long SSFoneTimGetBalanceRequest_CodeSerialNumber_get(long jCPtr, SSFoneTimGetBalanceRequest jarg1);
  public final static native void SSFoneTimGetBalanceRequest_CodeSerialNumber_set(long jCPtr, SSFoneTimGetBalanceRequest jarg1, long jarg2, CString jarg2_);
  /**
   * CallDurationS is a plain value, because its setter takes a bare long with no wrapper.
   */
  public final static native long SSFoneTimPrepareCallSuccessResult_CallDurationS_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallDurationS_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, long jarg2);
  /**
   * The tariff's currency is a separate CString from the double at 144. The two setters are
   * independent, so a caller that changes one must keep the other consistent with it.
   */
  public final static native long SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimPrepareCallSuccessResult_CallTariff_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallTariff_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, double jarg2);
  /**
   * SSFoneTimStoreCode repeats the balance, currency, expiry, PIN, serial number and status fields
   * of SSFoneTimCodeEntry under the same names and types. Each field still binds to its own native
   * symbol, so calls cannot be shared between the two types.
   */
  public final static native long SSFoneTimStoreCode_BalanceCurrency_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_BalanceCurrency_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimStoreCode_CodeBalance_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeBalance_set(long jCPtr, SSFoneTimStoreCode jarg1, double jarg2);
  public final static native long SSFoneTimStoreCode_CodeExpireDate_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeExpireDate_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimStoreCode_CodePin_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodePin_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimStoreCode_CodeSerialNumber_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeSerialNumber_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimStoreCode_CodeStatus_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeStatus_set(long jCPtr, SSFoneTimStoreCode jarg1, int jarg2);
  public final static native long SSFoneTimStorePackage_PackageDesc_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageDesc_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimStorePackage_PackageName_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageName_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimStorePackage_PackagePrice_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackagePrice_set(long jCPtr, SSFoneTimStorePackage jarg1, double jarg2);
  public final static native long SSFoneTimStorePackage_PackageStoreId_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageStoreId_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);

// This file shows part of the class SFoneEngineJNI. This part holds the native accessors,
// copy helpers, deleters, constructors and constants for the later group of types.
        /**
         * Each accessor takes a native address as a long and, next to it, the Java proxy object
         * that holds that address. SWIG passes the proxy only to keep it reachable until the
         * native call returns. Otherwise the garbage collector could release the native object
         * while the address is still in use. Always pass the proxy that matches the address.
         */
        public final static native long SSFoneTimStorePackage_PriceCurrency_get(long jarg1, SSFoneTimStorePackage jarg1_);
        /**
         * Setters take the new value the same way, as the CString address plus its proxy. Both
         * pairs must refer to live objects for the length of the call.
         */
        public final static native void SSFoneTimStorePackage_PriceCurrency_set(long jarg1, SSFoneTimStorePackage jarg1_, long jarg2, CString jarg2_);
        public final static native long SSFoneTimValidateCodeRequest_IapReceipt_get(long jarg1, SSFoneTimValidateCodeRequest jarg1_);
        public final static native void SSFoneTimValidateCodeRequest_IapReceipt_set(long jarg1, SSFoneTimValidateCodeRequest jarg1_, long jarg2, CString jarg2_);
        public final static native long SSFoneTimValidateCodeRequest_IapSignature_get(long jarg1, SSFoneTimValidateCodeRequest jarg1_);
        public final static native void SSFoneTimValidateCodeRequest_IapSignature_set(long jarg1, SSFoneTimValidateCodeRequest jarg1_, long jarg2, CString jarg2_);
        public final static native long SSFoneTimValidateCodeRequest_PackageStoreId_get(long jarg1, SSFoneTimValidateCodeRequest jarg1_);
        public final static native void SSFoneTimValidateCodeRequest_PackageStoreId_set(long jarg1, SSFoneTimValidateCodeRequest jarg1_, long jarg2, CString jarg2_);
        public final static native long SSFoneTimValidateCodeRequest_TransactionId_get(long jarg1, SSFoneTimValidateCodeRequest jarg1_);
        public final static native void SSFoneTimValidateCodeRequest_TransactionId_set(long jarg1, SSFoneTimValidateCodeRequest jarg1_, long jarg2, CString jarg2_);
        public final static native long SSessionInfos_GroupSubject_get(long jarg1, SSessionInfos jarg1_);
        public final static native void SSessionInfos_GroupSubject_set(long jarg1, SSessionInfos jarg1_, long jarg2, CString jarg2_);
        /**
         * Plain boolean and int members cross JNI as Java primitives, so no proxy argument
         * accompanies the value.
         */
        public final static native boolean SSessionInfos_Group_get(long jarg1, SSessionInfos jarg1_);
        public final static native void SSessionInfos_Group_set(long jarg1, SSessionInfos jarg1_, boolean jarg2);
        public final static native long STimezone_Label_get(long jarg1, STimezone jarg1_);
        public final static native void STimezone_Label_set(long jarg1, STimezone jarg1_, long jarg2, CString jarg2_);
        public final static native int STimezone_UtcOffsetH_get(long jarg1, STimezone jarg1_);
        public final static native void STimezone_UtcOffsetH_set(long jarg1, STimezone jarg1_, int jarg2);
        /**
         * copyFrom takes two STimezone address-and-proxy pairs and returns a native address as a
         * long. Both objects must be live for the call.
         */
        public final static native long STimezone_copyFrom(long jarg1, STimezone jarg1_, long jarg2, STimezone jarg2_);
        public final static native boolean STraceNodeSetting_ApplyRecursively_get(long jarg1, STraceNodeSetting jarg1_);
        public final static native void STraceNodeSetting_ApplyRecursively_set(long jarg1, STraceNodeSetting jarg1_, boolean jarg2);
        public final static native int STraceNodeSetting_TraceLevel_get(long jarg1, STraceNodeSetting jarg1_);
        public final static native void STraceNodeSetting_TraceLevel_set(long jarg1, STraceNodeSetting jarg1_, int jarg2);
        public final static native long STraceNodeSetting_TraceNode_get(long jarg1, STraceNodeSetting jarg1_);
        public final static native void STraceNodeSetting_TraceNode_set(long jarg1, STraceNodeSetting jarg1_, long jarg2, CString jarg2_);
        /**
         * Each delete_ frees the native object at the given address. Call it at most once per
         * address, and never use that address again afterwards. A second delete or a later
         * accessor call would touch freed native memory, which the JVM cannot detect and which can
         * crash the process. The address must point to an object of the type named in the method,
         * since the native side destroys it as that type.
         */
        public final static native void delete_CAd(long jarg1);
        public final static native void delete_CAdManager(long jarg1);
        public final static native void delete_CAdProvider(long jarg1);
        public final static native void delete_CBlob(long jarg1);
        public final static native void delete_CChatActivity(long jarg1);
        public final static native void delete_CFileTransferActivity(long jarg1);
        public final static native void delete_CMapCStringCString(long jarg1);
        public final static native void delete_CMapEAttributeTypeEAttributeRcs(long jarg1);
        public final static native void delete_CNameAddr(long jarg1);
        public final static native void delete_CPreconfiguredProviders(long jarg1);
        public final static native void delete_CSFoneAccountSettings(long jarg1);
        public final static native void delete_CSFoneAccountSettings_SCodecDescriptor(long jarg1);
        public final static native void delete_CSFoneActivityMonitor(long jarg1);
        public final static native void delete_CSFoneBuddy(long jarg1);
        public final static native void delete_CSFoneBuddyId(long jarg1);
        public final static native void delete_CSFoneRcsSettings(long jarg1);
        public final static native void delete_CSFoneSettings(long jarg1);
        public final static native void delete_CSFoneUiHelper(long jarg1);
        public final static native void delete_CSFoneUiStateManager(long jarg1);
        public final static native void delete_CString(long jarg1);
        public final static native void delete_CVListIActivityContactPtr(long jarg1);
        public final static native void delete_CVListSActivityLogEvent(long jarg1);
        public final static native void delete_CVListSFileTransferInfo(long jarg1);
        public final static native void delete_CVListSFoneBuddyId(long jarg1);
        public final static native void delete_CVListSImRecord(long jarg1);
        public final static native void delete_CVListSSFoneTimCodeEntry(long jarg1);
        public final static native void delete_CVListSSFoneTimStorePackage(long jarg1);
        public final static native void delete_CVectorCActivityPtr(long jarg1);
        public final static native void delete_CVectorCFileTransferActivityPtr(long jarg1);
        public final static native void delete_CVectorCNameAddr(long jarg1);
        public final static native void delete_CVectorCSFoneAccountSettings(long jarg1);
        public final static native void delete_CVectorCString(long jarg1);
        public final static native void delete_CVectorConstPtrSFoneBuddyId(long jarg1);
        public final static native void delete_CVectorEBuddyOccupation(long jarg1);
        public final static native void delete_CVectorInt(long jarg1);
        public final static native void delete_CVectorPtrSFoneBuddy(long jarg1);
        public final static native void delete_CVectorPtrSFoneBuddyId(long jarg1);
        public final static native void delete_CVectorSActivityLogForwarder(long jarg1);
        public final static native void delete_CVectorSCodecDescriptor(long jarg1);
        public final static native void delete_CVectorSFoneBuddyAttribute(long jarg1);
        public final static native void delete_CVectorSFoneBuddyViewType(long jarg1);
        public final static native void delete_CVectorSPersonDevicePresence(long jarg1);
        public final static native void delete_CVectorSSFoneCdgGroupEntry(long jarg1);
        public final static native void delete_CVectorSTraceNodeSetting(long jarg1);
        public final static native void delete_CVectorUint(long jarg1);
        public final static native void delete_CVectorVideoCodecProfile(long jarg1);
        public final static native void delete_CVideoCodecProfile(long jarg1);
        public final static native void delete_IActivityContact(long jarg1);
        public final static native void delete_ISFoneActivityMonitorManager(long jarg1);
        public final static native void delete_ISFoneUiBceLookupHandler(long jarg1);
        public final static native void delete_ISFoneUiCdgEventHandler(long jarg1);
        public final static native void delete_ISFoneUiDirectorySearchEventHandler(long jarg1);
        public final static native void delete_ISFoneUiEndpointObserver(long jarg1);
        public final static native void delete_ISFoneUiForwardListEventHandler(long jarg1);
        public final static native void delete_ISFoneUiMmtelSipMessageEventHandler(long jarg1);
        public final static native void delete_ISFoneUiPresenceActiveBuddyEventHandler(long jarg1);
        public final static native void delete_ISFoneUiPresenceAuthorizationListEventHandler(long jarg1);
        public final static native void delete_ISFoneUiPresenceBuddyGroupEventHandler(long jarg1);
        public final static native void delete_ISFoneUiPresenceBuddyListEventHandler(long jarg1);
        public final static native void delete_ISFoneUiRcsSipOptionsEventHandler(long jarg1);
        public final static native void delete_ISFoneUiThirdPartyProvisioningEventHandler(long jarg1);
        public final static native void delete_ISFoneUiTimEventHandler(long jarg1);
        public final static native void delete_SActivityLogEvent(long jarg1);
        public final static native void delete_SActivityLogForwarder(long jarg1);
        public final static native void delete_SCaptureDeviceInfo(long jarg1);
        public final static native void delete_SConfMember(long jarg1);
        public final static native void delete_SContactId(long jarg1);
        public final static native void delete_SDateTime(long jarg1);
        public final static native void delete_SFileTransferInfo(long jarg1);
        public final static native void delete_SGpsCoord(long jarg1);
        public final static native void delete_SImRecord(long jarg1);
        public final static native void delete_SLocalContactCaps(long jarg1);
        public final static native void delete_SPccLocation(long jarg1);
        public final static native void delete_SPersonDeviceClass(long jarg1);
        public final static native void delete_SPersonDevicePresence(long jarg1);
        public final static native void delete_SPidfLocation(long jarg1);
        public final static native void delete_SPresenceTime(long jarg1);
        public final static native void delete_SProvisioningFailureParams(long jarg1);
        public final static native void delete_SProvisioningRequestParams(long jarg1);
        public final static native void delete_SProvisioningResponseAppUpdateNotifParams(long jarg1);
        public final static native void delete_SProvisioningResponseParams(long jarg1);
        public final static native void delete_SProvisioningResponseRcsSettingsParams(long jarg1);
        public final static native void delete_SProvisioningResponseTAndCParams(long jarg1);
        public final static native void delete_SRcsContactCaps(long jarg1);
        public final static native void delete_SRegistrationCapabilities(long jarg1);
        public final static native void delete_SSFoneBuddyAttribute(long jarg1);
        public final static native void delete_SSFoneBuddyGroupInfoResult(long jarg1);
        public final static native void delete_SSFoneBuddyGroupInformations(long jarg1);
        public final static native void delete_SSFoneCdgGroupEntry(long jarg1);
        public final static native void delete_SSFoneCdgOperationResult(long jarg1);
        public final static native void delete_SSFoneTimActivateCodeRequest(long jarg1);
        public final static native void delete_SSFoneTimCheckTotemSuccessResult(long jarg1);
        public final static native void delete_SSFoneTimCodeEntry(long jarg1);
        public final static native void delete_SSFoneTimFailureResult(long jarg1);
        public final static native void delete_SSFoneTimGetBalanceRequest(long jarg1);
        public final static native void delete_SSFoneTimPrepareCallSuccessResult(long jarg1);
        public final static native void delete_SSFoneTimStoreCode(long jarg1);
        public final static native void delete_SSFoneTimStorePackage(long jarg1);
        public final static native void delete_SSFoneTimValidateCodeRequest(long jarg1);
        public final static native void delete_SSessionInfos(long jarg1);
        public final static native void delete_STimezone(long jarg1);
        public final static native void delete_STraceNodeSetting(long jarg1);
        /**
         * These getters read native values on every call rather than Java constants. Like every
         * native method in this class, calling one before the native library is loaded throws
         * UnsatisfiedLinkError.
         */
        public final static native int g_nINVALID_TIME_ZONE_OFFSET_MINUTES_get();
        /**
         * The port values come back as int while the activity-log and contact-id values come back
         * as long. Keep each getter's declared type when storing or comparing results.
         */
        public final static native int g_uRTP_PORTS_END_DEFAULT_get();
        public final static native int g_uRTP_PORTS_START_DEFAULT_get();
        public final static native int g_uRTP_PORT_UNCHANGED_get();
        /**
         * Each new_ returns the address of a native object it creates, held on the Java side as a
         * plain long. Drop that long without calling the delete_ of the same type and the native
         * object leaks. Delete it and keep using the long and the next call reads freed memory.
         */
        public final static native long new_CAd();
        /**
         * The CString argument is an address-and-proxy pair and must be live during construction.
         */
        public final static native long new_CAdManager(long jarg1, CString jarg1_);
        public final static native long new_CAdProvider();
        /**
         * The __SWIG_n suffix marks one of several native constructor overloads. The suffix, not
         * Java overload resolution, picks which native overload runs, so a caller must keep the
         * suffix and its argument list together.
         */
        public final static native long new_CBlob__SWIG_0();
        /**
         * The bytes cross as a Java array, so no proxy is paired with them. The two longs travel
         * as plain values.
         */
        public final static native long new_CBlob__SWIG_1(byte[] jarg1, long jarg2, long jarg3);
        public final static native long new_CChatActivity__SWIG_0(boolean jarg1, boolean jarg2, long jarg3, CString jarg3_);
        public final static native long new_CChatActivity__SWIG_1(boolean jarg1, boolean jarg2);
        public final static native long new_CFileTransferActivity();
        public final static native long new_CMapCStringCString();
        public final static native long new_CMapEAttributeTypeEAttributeRcs();
        public final static native long new_CNameAddr();
        /**
         * These take Java Strings rather than CString address pairs, so the JNI layer converts the
         * text during the call.
         */
        public final static native long new_CPreconfiguredProviders(String jarg1, String jarg2);
        /**
         * The manager argument is an address-and-proxy pair of ISFoneActivityMonitorManager and
         * must be live during construction.
         */
        public final static native long new_CSFoneActivityMonitor(long jarg1, ISFoneActivityMonitorManager jarg1_);
        public final static native long new_CSFoneBuddyId__SWIG_0();
        public final static native long new_CSFoneBuddyId__SWIG_1(String jarg1);
        /**
         * Overloads that take an address of their own type build a new native object from an
         * existing one. The source proxy is passed so the source stays alive until construction
         * finishes.
         */
        public final static native long new_CSFoneBuddyId__SWIG_2(long jarg1, CSFoneBuddyId jarg1_);
        public final static native long new_CSFoneBuddy__SWIG_0();
        public final static native long new_CSFoneBuddy__SWIG_1(long jarg1, CSFoneBuddyId jarg1_);
        public final static native long new_CSFoneBuddy__SWIG_2(long jarg1, CSFoneBuddy jarg1_);
        public final static native long new_CSFoneRcsSettings();
        public final static native long new_CSFoneUiStateManager();
        /**
         * The byte array is paired with a long passed as a plain value rather than as an address.
         */
        public final static native long new_CString(byte[] jarg1, long jarg2);
        public final static native long new_CVListIActivityContactPtr();
        public final static native long new_CVListSActivityLogEvent();
        public final static native long new_CVListSFileTransferInfo();
        public final static native long new_CVListSFoneBuddyId();
        public final static native long new_CVListSImRecord();
        public final static native long new_CVListSSFoneTimCodeEntry();
        public final static native long new_CVListSSFoneTimStorePackage();
        public final static native long new_CVectorCActivityPtr();
        public final static native long new_CVectorCFileTransferActivityPtr();
        public final static native long new_CVectorCNameAddr();
        public final static native long new_CVectorCSFoneAccountSettings();
        public final static native long new_CVectorCString();
        public final static native long new_CVectorConstPtrSFoneBuddyId();
        public final static native long new_CVectorEBuddyOccupation();
        public final static native long new_CVectorInt();
        public final static native long new_CVectorPtrSFoneBuddy();
        public final static native long new_CVectorPtrSFoneBuddyId();
        public final static native long new_CVectorSActivityLogForwarder();
        public final static native long new_CVectorSCodecDescriptor();
        public final static native long new_CVectorSFoneBuddyAttribute();
        public final static native long new_CVectorSFoneBuddyViewType();
        public final static native long new_CVectorSPersonDevicePresence();
        public final static native long new_CVectorSSFoneCdgGroupEntry();
        public final static native long new_CVectorSTraceNodeSetting();
        public final static native long new_CVectorUint();
        public final static native long new_CVectorVideoCodecProfile();
        public final static native long new_CVideoCodecProfile__SWIG_0(int jarg1);
        public final static native long new_CVideoCodecProfile__SWIG_1();
        public final static native long new_IActivityContact();
        public final static native long new_IActivityObserver();
        public final static native long new_ICallActivityObserver();
        public final static native long new_IChatActivityObserver();
        public final static native long new_IFileTransferActivityObserver();
        public final static native long new_INotificationBarUi();
        public final static native long new_ISFoneActivityMonitorManager();
        public final static native long new_ISFoneUiBceLookupHandler();
        public final static native long new_ISFoneUiCdgEventHandler();
        public final static native long new_ISFoneUiDirectorySearchEventHandler();
        public final static native long new_ISFoneUiEndpointObserver();
        public final static native long new_ISFoneUiForwardListEventHandler();
        public final static native long new_ISFoneUiMmtelSipMessageEventHandler();
        public final static native long new_ISFoneUiPresenceActiveBuddyEventHandler();
        public final static native long new_ISFoneUiPresenceAuthorizationListEventHandler();
        public final static native long new_ISFoneUiPresenceBuddyGroupEventHandler();
        public final static native long new_ISFoneUiPresenceBuddyListEventHandler();
        public final static native long new_ISFoneUiRcsSipOptionsEventHandler();
        public final static native long new_ISFoneUiThirdPartyProvisioningEventHandler();
        public final static native long new_ISFoneUiTimEventHandler();
        public final static native long new_SActivityLogEvent__SWIG_0();
        public final static native long new_SActivityLogEvent__SWIG_1(long jarg1, SActivityLogEvent jarg1_);
        public final static native long new_SActivityLogForwarder__SWIG_0();
        public final static native long new_SActivityLogForwarder__SWIG_1(long jarg1, CString jarg1_, long jarg2, CString jarg2_);
        public final static native long new_SCaptureDeviceInfo__SWIG_0();
        public final static native long new_SCaptureDeviceInfo__SWIG_1(long jarg1, SCaptureDeviceInfo jarg1_);
        public final static native long new_SConfMember__SWIG_0();
        public final static native long new_SConfMember__SWIG_1(long jarg1, SConfMember jarg1_);
        public final static native long new_SContactId__SWIG_0();
        public final static native long new_SContactId__SWIG_1(int jarg1, long jarg2);
        public final static native long new_SDateTime__SWIG_0();
        public final static native long new_SDateTime__SWIG_1(long jarg1, SDateTime jarg1_);
        public final static native long new_SDateTime__SWIG_2(boolean jarg1);
        public final static native long new_SFileTransferInfo();
        /**
         * The SGpsCoord variants drop one trailing argument at a time, from four to none. This is
         * the shape SWIG produces for a constructor with trailing default arguments, and the
         * omitted ones take their native defaults.
         */
        public final static native long new_SGpsCoord__SWIG_0(long jarg1, long jarg2, long jarg3, int jarg4);
        public final static native long new_SGpsCoord__SWIG_1(long jarg1, long jarg2, long jarg3);
        public final static native long new_SGpsCoord__SWIG_2(long jarg1, long jarg2);
        public final static native long new_SGpsCoord__SWIG_3(long jarg1);
        public final static native long new_SGpsCoord__SWIG_4();
        public final static native long new_SImRecord__SWIG_0();
        public final static native long new_SImRecord__SWIG_1(long jarg1, SImRecord jarg1_);
        public final static native long new_SLocalContactCaps();
        /**
         * SPccLocation follows the same trailing-argument pattern, from nine JNI arguments down to
         * none. Each object argument, the CString, both SGpsCoord values and the STimezone, is an
         * address-and-proxy pair, so all of them must be live during the call.
         */
        public final static native long new_SPccLocation__SWIG_0(long jarg1, CString jarg1_, long jarg2, SGpsCoord jarg2_, long jarg3, SGpsCoord jarg3_, float jarg4, long jarg5, STimezone jarg5_);
        public final static native long new_SPccLocation__SWIG_1(long jarg1, CString jarg1_, long jarg2, SGpsCoord jarg2_, long jarg3, SGpsCoord jarg3_, float jarg4);
        public final static native long new_SPccLocation__SWIG_2(long jarg1, CString jarg1_, long jarg2, SGpsCoord jarg2_, long jarg3, SGpsCoord jarg3_);
        public final static native long new_SPccLocation__SWIG_3(long jarg1, CString jarg1_, long jarg2, SGpsCoord jarg2_);
        public final static native long new_SPccLocation__SWIG_4(long jarg1, CString jarg1_);
        public final static native long new_SPccLocation__SWIG_5();
        public final static native long new_SPersonDeviceClass__SWIG_0(long jarg1, SPersonDeviceClass jarg1_);
        /**
         * SPersonDeviceClass shortens from two CString pairs to one and then to none. SWIG_0 is
         * the overload taking another SPersonDeviceClass.
         */
        public final static native long new_SPersonDeviceClass__SWIG_1(long jarg1, CString jarg1_, long jarg2, CString jarg2_);
        public final static native long new_SPersonDeviceClass__SWIG_2(long jarg1, CString jarg1_);
        public final static native long new_SPersonDeviceClass__SWIG_3();
        public final static native long new_SPersonDevicePresence__SWIG_0();
        public final static native long new_SPersonDevicePresence__SWIG_1(long jarg1, SPersonDevicePresence jarg1_);
        /**
         * Four of the arguments are address-and-proxy pairs and one is a plain int. Every pair
         * must belong to a live object, or the native constructor reads freed memory.
         */
        public final static native long new_SPersonDevicePresence__SWIG_2(long jarg1, SPersonDeviceClass jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_, long jarg3, SPidfLocation jarg3_, int jarg4, long jarg5, SPresenceTime jarg5_);
        /**
         * SPidfLocation shortens the same way, from three floats and three CString pairs down to
         * nothing. SWIG_7 is the separate overload built from another SPidfLocation.
         */
        public final static native long new_SPidfLocation__SWIG_0(float jarg1, float jarg2, float jarg3, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_);
        public final static native long new_SPidfLocation__SWIG_1(float jarg1, float jarg2, float jarg3, long jarg4, CString jarg4_, long jarg5, CString jarg5_);
        public final static native long new_SPidfLocation__SWIG_2(float jarg1, float jarg2, float jarg3, long jarg4, CString jarg4_);
        public final static native long new_SPidfLocation__SWIG_3(float jarg1, float jarg2, float jarg3);
        public final static native long new_SPidfLocation__SWIG_4(float jarg1, float jarg2);
        public final static native long new_SPidfLocation__SWIG_5(float jarg1);
        public final static native long new_SPidfLocation__SWIG_6();
        public final static native long new_SPidfLocation__SWIG_7(long jarg1, SPidfLocation jarg1_);
        public final static native long new_SPresenceTime__SWIG_0();
        public final static native long new_SPresenceTime__SWIG_1(long jarg1, SPresenceTime jarg1_);
        public final static native long new_SProvisioningFailureParams();
        public final static native long new_SProvisioningRequestParams();
        public final static native long new_SProvisioningResponseAppUpdateNotifParams();
        /**
         * This constructor requires its int argument; the native side receives it as a plain
         * value.
         */
        public final static native long new_SProvisioningResponseParams(int jarg1);
        public final static native long new_SProvisioningResponseRcsSettingsParams();
        public final static native long new_SProvisioningResponseTAndCParams();
        public final static native long new_SRcsContactCaps();
        public final static native long new_SRegistrationCapabilities__SWIG_0();
        public final static native long new_SRegistrationCapabilities__SWIG_1(boolean jarg1);
        public final static native long new_SRegistrationCapabilities__SWIG_2(long jarg1, SRegistrationCapabilities jarg1_);
        public final static native long new_SSFoneBuddyAttribute();
        public final static native long new_SSFoneBuddyGroupInfoResult__SWIG_0();
        public final static native long new_SSFoneBuddyGroupInfoResult__SWIG_1(long jarg1, SSFoneBuddyGroupInfoResult jarg1_);
        public final static native long new_SSFoneBuddyGroupInformations__SWIG_0();
        public final static native long new_SSFoneBuddyGroupInformations__SWIG_1(long jarg1, CString jarg1_);
        public final static native long new_SSFoneBuddyGroupInformations__SWIG_2(long jarg1, SSFoneBuddyGroupInformations jarg1_);
        public final static native long new_SSFoneCdgGroupEntry__SWIG_0();
        public final static native long new_SSFoneCdgGroupEntry__SWIG_1(long jarg1, SSFoneCdgGroupEntry jarg1_);
        public final static native long new_SSFoneCdgOperationResult__SWIG_0();
        public final static native long new_SSFoneCdgOperationResult__SWIG_1(long jarg1, SSFoneCdgOperationResult jarg1_);
        public final static native long new_SSFoneTimActivateCodeRequest();
        public final static native long new_SSFoneTimCheckTotemSuccessResult();
        public final static native long new_SSFoneTimCodeEntry__SWIG_0();
        public final static native long new_SSFoneTimCodeEntry__SWIG_1(long jarg1, SSFoneTimCodeEntry jarg1_);
        public final static native long new_SSFoneTimFailureResult();
        public final static native long new_SSFoneTimGetBalanceRequest();
        public final static native long new_SSFoneTimPrepareCallSuccessResult();
        public final static native long new_SSFoneTimStoreCode();
        public final static native long new_SSFoneTimStorePackage__SWIG_0();
        public final static native long new_SSFoneTimStorePackage__SWIG_1(long jarg1, SSFoneTimStorePackage jarg1_);
        public final static native long new_SSFoneTimValidateCodeRequest();
        public final static native long new_SSessionInfos();
        /**
         * STimezone shortens from a CString pair plus an int, to the CString pair alone, to
         * nothing, following the trailing-argument pattern.
         */
        public final static native long new_STimezone__SWIG_0(long jarg1, CString jarg1_, int jarg2);
        public final static native long new_STimezone__SWIG_1(long jarg1, CString jarg1_);
        public final static native long new_STimezone__SWIG_2();
        public final static native long new_STraceNodeSetting();
        /**
         * Being private, only code inside this class can run this module set-up. Being native, it
         * also throws UnsatisfiedLinkError until the library is loaded.
         */
        private final static native void swig_module_init();
        /**
         * This returns a Java String directly, unlike the CString members, which come back as
         * native addresses.
         */
        public final static native String szNOTIFICATION_BAR_UI_TYPE_FILE_TRANSFER_get();
        /**
         * This long is a value, not a native address, even though it shares the type used for
         * addresses elsewhere here. Never hand it to an accessor or a delete_ as if it were a
         * pointer.
         */
        public final static native long uALL_ACTIVITY_LOG_get();
        public final static native long uBLOCKED_ACTIVITY_LOG_get();
        public final static native long uCHAT_ACTIVITY_LOG_get();
        public final static native long uDECLINED_ACTIVITY_LOG_get();
        public final static native long uFAILED_ACTIVITY_LOG_get();
        public final static native long uFILE_TRANSFER_ACTIVITY_LOG_get();
        public final static native long uGSM_ACTIVITY_LOG_get();
        public final static native long uINBOUND_ACTIVITY_LOG_get();
        public final static native long uINVALID_CONTACT_ID_get();
        public final static native long uLIVE_VIDEO_ACTIVITY_LOG_get();
        public final static native long uMISSED_ACTIVITY_LOG_get();
        public final static native long uOUTBOUND_ACTIVITY_LOG_get();
        public final static native long uSMS_ACTIVITY_LOG_get();
        public final static native long uVIDEO_CALL_ACTIVITY_LOG_get();
        public final static native long uVOICE_CALL_ACTIVITY_LOG_get();
}
