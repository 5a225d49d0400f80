package com.garderix.m5f.Common.Library.Swig;

/**
 * Declares the JNI entry points into the engine library and the director callbacks the native side
 * invokes. Each name and signature must match the native symbol exactly, or linking fails at run
 * time with UnsatisfiedLinkError.
 */
public class SFoneEngineJNI {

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

}
