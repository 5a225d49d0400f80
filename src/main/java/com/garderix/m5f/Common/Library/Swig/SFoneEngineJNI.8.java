package com.garderix.m5f.Common.Library.Swig;

/**
 * Native JNI entry points for the buddy, client manager, RCS settings and settings wrappers.
 * Instance methods take the native pointer of their wrapper object, followed by the wrapper itself.
 */
public class SFoneEngineJNI {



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

}
