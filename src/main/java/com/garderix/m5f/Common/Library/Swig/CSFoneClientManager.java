/*
 * Wraps one native client-manager object for Java callers. Each instance holds a raw native
 * address, and each method passes that address, the wrapper itself and the converted arguments to
 * a static entry in SFoneEngineJNI. It then returns the native result or a new wrapper around a
 * returned address. Callers obtain the object through the static Instance method, which hands back
 * a non-owning wrapper. Strings, lists, vectors, maps and structs cross as wrapper objects by
 * address, and void getters fill a caller-supplied wrapper. Two nested enums map their constants
 * to the integer codes exchanged with native code.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneClientManager {
  /**
   * Address of the native object; 0 means no object. Marked transient, so default Java
   * serialization skips it, because the address is meaningless in another process.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper answers for the native object's lifetime; delete reads and clears it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address as given, without copying the object behind it. cMemoryOwn
   * decides which branch delete takes later.
   */
  public CSFoneClientManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper for a JNI call. A null wrapper yields 0 instead of throwing, so native code
   * receives a null address and decides what that means.
   */
  public static long getCPtr(CSFoneClientManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so two delete calls on the same wrapper cannot interleave. For a non-owning
   * wrapper, such as one from Instance, it only sets the address to 0. After that, every method
   * passes 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The flag is cleared before throwing, so an owning wrapper throws only once and keeps its
        // address. A second delete call takes the non-owning path and zeroes the address.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * Capitalized, so it does not override Object.finalize and the JVM never calls it on collection.
   * It runs only when code calls it explicitly.
   */
  public void Finalize() {
    SFoneEngineJNI.CSFoneClientManager_Finalize(swigCPtr, this);
  }

  /**
   * This overload and the no-argument one reach separate native entry points. The behaviour when
   * bDoRegister is omitted is decided on the native side.
   */
  public boolean StartEngine(boolean bDoRegister) {
    return SFoneEngineJNI.CSFoneClientManager_StartEngine__SWIG_0(swigCPtr, this, bDoRegister);
  }

  public boolean StartEngine() {
    return SFoneEngineJNI.CSFoneClientManager_StartEngine__SWIG_1(swigCPtr, this);
  }

  public void StopEngine() {
    SFoneEngineJNI.CSFoneClientManager_StopEngine(swigCPtr, this);
  }

  /**
   * The returned CString is marked as owning, so this Java wrapper answers for that native string.
   * GetMacAddress below returns a non-owning one instead.
   */
  public CString GetApplicationId() {
    return new CString(SFoneEngineJNI.CSFoneClientManager_GetApplicationId(swigCPtr, this), true);
  }

  /**
   * Returns null when native code yields address 0. Otherwise it returns a non-owning wrapper, so
   * the settings object is not released through the Java side.
   */
  public CSFoneSettings GetSettings() {
    long cPtr = SFoneEngineJNI.CSFoneClientManager_GetSettings(swigCPtr, this);
    return (cPtr == 0) ? null : new CSFoneSettings(cPtr, false);
  }

  /**
   * Same null-or-non-owning rule as GetSettings.
   */
  public CSFoneRcsSettings GetRcsSettings() {
    long cPtr = SFoneEngineJNI.CSFoneClientManager_GetRcsSettings(swigCPtr, this);
    return (cPtr == 0) ? null : new CSFoneRcsSettings(cPtr, false);
  }

  /**
   * There is no zero check here, unlike GetSettings. A 0 address comes back as a wrapper holding 0
   * rather than as null.
   */
  public ISFoneLocalBlackList GetLocalBlackList() {
    return new ISFoneLocalBlackList(SFoneEngineJNI.CSFoneClientManager_GetLocalBlackList(swigCPtr, this), false);
  }

  /**
   * Like GetLocalBlackList, it always returns a non-null, non-owning wrapper, whatever address
   * native code gives.
   */
  public CActivityLog GetActivityLog() {
    return new CActivityLog(SFoneEngineJNI.CSFoneClientManager_GetActivityLog(swigCPtr, this), false);
  }

  /**
   * Returns null for a 0 address, so callers must check before use.
   */
  public ISFoneTimEngine GetTimEngine() {
    long cPtr = SFoneEngineJNI.CSFoneClientManager_GetTimEngine(swigCPtr, this);
    return (cPtr == 0) ? null : new ISFoneTimEngine(cPtr, false);
  }

  /**
   * Non-owning, in contrast with GetApplicationId and GetMimeTypeFromExtension, which hand
   * ownership to the returned wrapper.
   */
  public CString GetMacAddress() {
    return new CString(SFoneEngineJNI.CSFoneClientManager_GetMacAddress(swigCPtr, this), false);
  }

  /**
   * The result goes into the CString the caller supplies and keeps. A null argument becomes
   * address 0 through CString.getCPtr.
   */
  public void GetLocalIpAddress(CString rstrLocalIpAddress) {
    SFoneEngineJNI.CSFoneClientManager_GetLocalIpAddress(swigCPtr, this, CString.getCPtr(rstrLocalIpAddress), rstrLocalIpAddress);
  }

  /**
   * The offset passes unchanged; there is no range check on the Java side, and the boolean is the
   * native result.
   */
  public boolean SetSystemTimeZone(int nOffsetM) {
    return SFoneEngineJNI.CSFoneClientManager_SetSystemTimeZone(swigCPtr, this, nOffsetM);
  }

  /**
   * Both strings go by address together with their wrappers, so each wrapper stays referenced for
   * the length of the native call.
   */
  public void GetRcsSignInCountryName(CString rstrMcc, CString rstrCountryName) {
    SFoneEngineJNI.CSFoneClientManager_GetRcsSignInCountryName(swigCPtr, this, CString.getCPtr(rstrMcc), rstrMcc, CString.getCPtr(rstrCountryName), rstrCountryName);
  }

  public void GetRcsSignInOperatorName(CString rstrMcc, CString rstrMnc, CString rstrOperatorName) {
    SFoneEngineJNI.CSFoneClientManager_GetRcsSignInOperatorName(swigCPtr, this, CString.getCPtr(rstrMcc), rstrMcc, CString.getCPtr(rstrMnc), rstrMnc, CString.getCPtr(rstrOperatorName), rstrOperatorName);
  }

  /**
   * Each enum crosses as its swigValue int. A null eState or eApType throws NullPointerException
   * here, before any native call.
   */
  public void SetConnectionStateA(EAPConnectionState eState, EAPType eApType) {
    SFoneEngineJNI.CSFoneClientManager_SetConnectionStateA(swigCPtr, this, eState.swigValue(), eApType.swigValue());
  }

  public void SetTelephonyNetworkTypeA(ETelephonyNetworkType eType) {
    SFoneEngineJNI.CSFoneClientManager_SetTelephonyNetworkTypeA(swigCPtr, this, eType.swigValue());
  }

  /**
   * Converts the native int back through swigToEnum. That throws IllegalArgumentException for a
   * code that matches no ETelephonyNetworkType constant.
   */
  public ETelephonyNetworkType GetTelephonyNetworkType() {
    return ETelephonyNetworkType.swigToEnum(SFoneEngineJNI.CSFoneClientManager_GetTelephonyNetworkType(swigCPtr, this));
  }

  /**
   * The struct and the URL cross by address. The caller keeps ownership of both wrappers and must
   * not delete them during the call.
   */
  public void SendMpsProvisioningRequestA(SProvisioningRequestParams rstParams, CString rstrBaseUrl) {
    SFoneEngineJNI.CSFoneClientManager_SendMpsProvisioningRequestA(swigCPtr, this, SProvisioningRequestParams.getCPtr(rstParams), rstParams, CString.getCPtr(rstrBaseUrl), rstrBaseUrl);
  }

  public void TerminateMpsProvisioningA() {
    SFoneEngineJNI.CSFoneClientManager_TerminateMpsProvisioningA(swigCPtr, this);
  }

  /**
   * Same passing rules as SendMpsProvisioningRequestA, with two strings in place of the URL.
   */
  public void SendRcsProvisioningRequestA(SProvisioningRequestParams rstParams, CString rstrMcc, CString rstrMnc) {
    SFoneEngineJNI.CSFoneClientManager_SendRcsProvisioningRequestA(swigCPtr, this, SProvisioningRequestParams.getCPtr(rstParams), rstParams, CString.getCPtr(rstrMcc), rstrMcc, CString.getCPtr(rstrMnc), rstrMnc);
  }

  public void SendRcsOTPRequestA(CString rstrOtp, CString rstrMcc, CString rstrMnc) {
    SFoneEngineJNI.CSFoneClientManager_SendRcsOTPRequestA(swigCPtr, this, CString.getCPtr(rstrOtp), rstrOtp, CString.getCPtr(rstrMcc), rstrMcc, CString.getCPtr(rstrMnc), rstrMnc);
  }

  public void TerminateRcsProvisioningA() {
    SFoneEngineJNI.CSFoneClientManager_TerminateRcsProvisioningA(swigCPtr, this);
  }

  /**
   * Reports through the boolean whether native code produced a path, which it writes into
   * rstrPath.
   */
  public boolean GetAccountPersistencePath(CSFoneAccountSettings pAccountSettings, CString rstrPath) {
    return SFoneEngineJNI.CSFoneClientManager_GetAccountPersistencePath(swigCPtr, this, CSFoneAccountSettings.getCPtr(pAccountSettings), pAccountSettings, CString.getCPtr(rstrPath), rstrPath);
  }

  public boolean ResetRegistration() {
    return SFoneEngineJNI.CSFoneClientManager_ResetRegistration(swigCPtr, this);
  }

  public void RefreshRegistration() {
    SFoneEngineJNI.CSFoneClientManager_RefreshRegistration(swigCPtr, this);
  }

  public boolean Unregister() {
    return SFoneEngineJNI.CSFoneClientManager_Unregister(swigCPtr, this);
  }

  public void AllowRegistration(boolean bAllowed) {
    SFoneEngineJNI.CSFoneClientManager_AllowRegistration(swigCPtr, this, bAllowed);
  }

  public boolean IsRegistrationAllowed() {
    return SFoneEngineJNI.CSFoneClientManager_IsRegistrationAllowed(swigCPtr, this);
  }

  public void RefreshMediaDeviceList() {
    SFoneEngineJNI.CSFoneClientManager_RefreshMediaDeviceList(swigCPtr, this);
  }

  /**
   * Device counts and indexes are plain ints. Nothing here checks an index against this count;
   * GetRecordingDeviceName and SelectRecordingDevice report success through their boolean.
   */
  public int GetRecordingDeviceCount() {
    return SFoneEngineJNI.CSFoneClientManager_GetRecordingDeviceCount(swigCPtr, this);
  }

  public boolean GetRecordingDeviceName(int uDeviceIndex, CString rstrDeviceName) {
    return SFoneEngineJNI.CSFoneClientManager_GetRecordingDeviceName(swigCPtr, this, uDeviceIndex, CString.getCPtr(rstrDeviceName), rstrDeviceName);
  }

  public int GetSelectedRecordingDevice() {
    return SFoneEngineJNI.CSFoneClientManager_GetSelectedRecordingDevice(swigCPtr, this);
  }

  public boolean SelectRecordingDevice(int uDeviceIndex) {
    return SFoneEngineJNI.CSFoneClientManager_SelectRecordingDevice(swigCPtr, this, uDeviceIndex);
  }

  /**
   * The playout methods follow the recording pattern: count, name by index, selected index, select
   * by index.
   */
  public int GetPlayoutDeviceCount() {
    return SFoneEngineJNI.CSFoneClientManager_GetPlayoutDeviceCount(swigCPtr, this);
  }

  public boolean GetPlayoutDeviceName(int nDeviceIndex, CString rstrDeviceName) {
    return SFoneEngineJNI.CSFoneClientManager_GetPlayoutDeviceName(swigCPtr, this, nDeviceIndex, CString.getCPtr(rstrDeviceName), rstrDeviceName);
  }

  public int GetSelectedPlayoutDevice() {
    return SFoneEngineJNI.CSFoneClientManager_GetSelectedPlayoutDevice(swigCPtr, this);
  }

  public boolean SelectPlayoutDevice(int nDeviceIndex) {
    return SFoneEngineJNI.CSFoneClientManager_SelectPlayoutDevice(swigCPtr, this, nDeviceIndex);
  }

  /**
   * Takes IVideoSessionControl's ERotation, while RotateLocalStreamA takes
   * IEndpointVideoControl's. They are distinct Java types and cannot be swapped, even when their
   * ints agree.
   */
  public void RotateRemoteStreamA(int opqCallId, IVideoSessionControl.ERotation eRotation) {
    SFoneEngineJNI.CSFoneClientManager_RotateRemoteStreamA(swigCPtr, this, opqCallId, eRotation.swigValue());
  }

  public void RotateLocalStreamA(IEndpointVideoControl.ERotation eRotation) {
    SFoneEngineJNI.CSFoneClientManager_RotateLocalStreamA(swigCPtr, this, eRotation.swigValue());
  }

  public int GetCaptureDeviceCount() {
    return SFoneEngineJNI.CSFoneClientManager_GetCaptureDeviceCount(swigCPtr, this);
  }

  /**
   * Fills the caller's SCaptureDeviceInfo for the given index; the boolean tells whether native
   * code did so.
   */
  public boolean GetCaptureDeviceInfo(int nDeviceIndex, SCaptureDeviceInfo rstInfo) {
    return SFoneEngineJNI.CSFoneClientManager_GetCaptureDeviceInfo(swigCPtr, this, nDeviceIndex, SCaptureDeviceInfo.getCPtr(rstInfo), rstInfo);
  }

  public int GetSelectedCaptureDevice() {
    return SFoneEngineJNI.CSFoneClientManager_GetSelectedCaptureDevice(swigCPtr, this);
  }

  public void SelectCaptureDeviceA(int nDeviceIndex, boolean bMirrorPreview) {
    SFoneEngineJNI.CSFoneClientManager_SelectCaptureDeviceA(swigCPtr, this, nDeviceIndex, bMirrorPreview);
  }

  /**
   * The surface goes to JNI as a plain Object reference; its type is not checked on the Java side.
   */
  public boolean SetCapturedStreamRenderingSurface(Object opqRenderingSurface) {
    return SFoneEngineJNI.CSFoneClientManager_SetCapturedStreamRenderingSurface(swigCPtr, this, opqRenderingSurface);
  }

  /**
   * Capture start and stop are separate native calls with no state kept in this wrapper.
   */
  public void StartCaptureDeviceA() {
    SFoneEngineJNI.CSFoneClientManager_StartCaptureDeviceA(swigCPtr, this);
  }

  public void StopCaptureDeviceA() {
    SFoneEngineJNI.CSFoneClientManager_StopCaptureDeviceA(swigCPtr, this);
  }

  public void AcceptImSessionA(int opqImSessionId) {
    SFoneEngineJNI.CSFoneClientManager_AcceptImSessionA(swigCPtr, this, opqImSessionId);
  }

  /**
   * Results land in the caller's CVListSImRecord. The four ContributionId variants below use the
   * same output pattern, keyed by a contribution id instead of a peer.
   */
  public void GetImSessionConversationFromPeer(CString rstrPeer, CVListSImRecord rvlststImRecord) {
    SFoneEngineJNI.CSFoneClientManager_GetImSessionConversationFromPeer(swigCPtr, this, CString.getCPtr(rstrPeer), rstrPeer, CVListSImRecord.getCPtr(rvlststImRecord), rvlststImRecord);
  }

  public void GetImSessionConversationFromContributionId(CString rstrContributionId, CVListSImRecord rvlststImRecord) {
    SFoneEngineJNI.CSFoneClientManager_GetImSessionConversationFromContributionId(swigCPtr, this, CString.getCPtr(rstrContributionId), rstrContributionId, CVListSImRecord.getCPtr(rvlststImRecord), rvlststImRecord);
  }

  public void GetImSessionTerminatedFromContributionId(CString rstrContributionId, CVListSImRecord rvlststImRecord) {
    SFoneEngineJNI.CSFoneClientManager_GetImSessionTerminatedFromContributionId(swigCPtr, this, CString.getCPtr(rstrContributionId), rstrContributionId, CVListSImRecord.getCPtr(rvlststImRecord), rvlststImRecord);
  }

  public void GetImSessionPeerAddedFromContributionId(CString rstrContributionId, CVListSImRecord rvlststImRecord) {
    SFoneEngineJNI.CSFoneClientManager_GetImSessionPeerAddedFromContributionId(swigCPtr, this, CString.getCPtr(rstrContributionId), rstrContributionId, CVListSImRecord.getCPtr(rvlststImRecord), rvlststImRecord);
  }

  public void GetImGroupSessionPeerFromContributionId(CString rstrContributionId, CVListSImRecord rvlststImRecord) {
    SFoneEngineJNI.CSFoneClientManager_GetImGroupSessionPeerFromContributionId(swigCPtr, this, CString.getCPtr(rstrContributionId), rstrContributionId, CVListSImRecord.getCPtr(rvlststImRecord), rvlststImRecord);
  }

  public void GetFileTransferPath(CString rstrFilePath) {
    SFoneEngineJNI.CSFoneClientManager_GetFileTransferPath(swigCPtr, this, CString.getCPtr(rstrFilePath), rstrFilePath);
  }

  public void GenerateFileFilename(CString rstrFileName) {
    SFoneEngineJNI.CSFoneClientManager_GenerateFileFilename(swigCPtr, this, CString.getCPtr(rstrFileName), rstrFileName);
  }

  /**
   * Fills the caller's vector instead of returning one, so the caller controls that vector's
   * lifetime.
   */
  public void GetSupportedMimeType(CVectorCString rvecstrMimeTypes) {
    SFoneEngineJNI.CSFoneClientManager_GetSupportedMimeType(swigCPtr, this, CVectorCString.getCPtr(rvecstrMimeTypes), rvecstrMimeTypes);
  }

  /**
   * Takes a Java String, which the JNI layer converts. GetMimeTypeFromExtension takes a CString
   * wrapper instead.
   */
  public boolean IsSupportedFileExtension(String szExtension) {
    return SFoneEngineJNI.CSFoneClientManager_IsSupportedFileExtension(swigCPtr, this, szExtension);
  }

  /**
   * The returned CString owns its native string, as with GetApplicationId.
   */
  public CString GetMimeTypeFromExtension(CString rstrFileExtension) {
    return new CString(SFoneEngineJNI.CSFoneClientManager_GetMimeTypeFromExtension(swigCPtr, this, CString.getCPtr(rstrFileExtension), rstrFileExtension), true);
  }

  /**
   * A null state throws NullPointerException from swigValue before reaching native code.
   */
  public void PublishPresenceStateA(EPresenceState ePresenceState) {
    SFoneEngineJNI.CSFoneClientManager_PublishPresenceStateA(swigCPtr, this, ePresenceState.swigValue());
  }

  public void PublishPresencePrivateMessageA(CString rstrPrivateMessage) {
    SFoneEngineJNI.CSFoneClientManager_PublishPresencePrivateMessageA(swigCPtr, this, CString.getCPtr(rstrPrivateMessage), rstrPrivateMessage);
  }

  public void PublishPresencePublicMessageA(CString rstrPublicMessage) {
    SFoneEngineJNI.CSFoneClientManager_PublishPresencePublicMessageA(swigCPtr, this, CString.getCPtr(rstrPublicMessage), rstrPublicMessage);
  }

  /**
   * opq is passed through untouched. The buddy and the group-id vector cross by address, and null
   * wrappers become 0.
   */
  public void AddBuddyA(int opq, CSFoneBuddyId pBuddy, CVectorUint pvecBuddyGroupIds) {
    SFoneEngineJNI.CSFoneClientManager_AddBuddyA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy, CVectorUint.getCPtr(pvecBuddyGroupIds), pvecBuddyGroupIds);
  }

  public void RemoveBuddyA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_RemoveBuddyA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void UpdateBuddyA(int opq, CSFoneBuddy pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_UpdateBuddyA(swigCPtr, this, opq, CSFoneBuddy.getCPtr(pBuddy), pBuddy);
  }

  public void GetLocalBuddyListA(int opq) {
    SFoneEngineJNI.CSFoneClientManager_GetLocalBuddyListA(swigCPtr, this, opq);
  }

  public void GetActiveBuddyA(int opq) {
    SFoneEngineJNI.CSFoneClientManager_GetActiveBuddyA(swigCPtr, this, opq);
  }

  public void UpdateActiveBuddyA(int opq, CSFoneBuddy pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_UpdateActiveBuddyA(swigCPtr, this, opq, CSFoneBuddy.getCPtr(pBuddy), pBuddy);
  }

  public void UpdateStaticBuddyA(int opq, CSFoneBuddy pStaticBuddy) {
    SFoneEngineJNI.CSFoneClientManager_UpdateStaticBuddyA(swigCPtr, this, opq, CSFoneBuddy.getCPtr(pStaticBuddy), pStaticBuddy);
  }

  /**
   * The picture blob crosses by address; this wrapper keeps no reference to it after the call.
   */
  public void SetActiveBuddyProfilePictureA(CBlob pBlobPicture) {
    SFoneEngineJNI.CSFoneClientManager_SetActiveBuddyProfilePictureA(swigCPtr, this, CBlob.getCPtr(pBlobPicture), pBlobPicture);
  }

  /**
   * Native code writes the picture into the caller's CBlob.
   */
  public void GetBuddyProfilePictureS(CSFoneBuddyId rBuddyId, CBlob rBlob) {
    SFoneEngineJNI.CSFoneClientManager_GetBuddyProfilePictureS(swigCPtr, this, CSFoneBuddyId.getCPtr(rBuddyId), rBuddyId, CBlob.getCPtr(rBlob), rBlob);
  }

  public void AddToWhiteListA(int opq, CSFoneBuddyId pBuddy, CVectorUint pvecBuddyGroupIds) {
    SFoneEngineJNI.CSFoneClientManager_AddToWhiteListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy, CVectorUint.getCPtr(pvecBuddyGroupIds), pvecBuddyGroupIds);
  }

  public void RemoveFromWhiteListA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_RemoveFromWhiteListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void AddToBlackListA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_AddToBlackListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void RemoveFromBlackListA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_RemoveFromBlackListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void GetLocalPresenceAuthorizationListsA(int opq) {
    SFoneEngineJNI.CSFoneClientManager_GetLocalPresenceAuthorizationListsA(swigCPtr, this, opq);
  }

  /**
   * Both vectors are outputs filled by native code. The asynchronous variant above takes only opq.
   */
  public void GetLocalPresenceAuthorizationListsS(CVectorConstPtrSFoneBuddyId rvecpWhiteListBuddy, CVectorConstPtrSFoneBuddyId rvecpBlackListBuddy) {
    SFoneEngineJNI.CSFoneClientManager_GetLocalPresenceAuthorizationListsS(swigCPtr, this, CVectorConstPtrSFoneBuddyId.getCPtr(rvecpWhiteListBuddy), rvecpWhiteListBuddy, CVectorConstPtrSFoneBuddyId.getCPtr(rvecpBlackListBuddy), rvecpBlackListBuddy);
  }

  public void AddToForwardListA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_AddToForwardListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void RemoveFromForwardListA(int opq, CSFoneBuddyId pBuddy) {
    SFoneEngineJNI.CSFoneClientManager_RemoveFromForwardListA(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddy), pBuddy);
  }

  public void GetForwardListA(int opq) {
    SFoneEngineJNI.CSFoneClientManager_GetForwardListA(swigCPtr, this, opq);
  }

  public void LoadAllRcsCapsA() {
    SFoneEngineJNI.CSFoneClientManager_LoadAllRcsCapsA(swigCPtr, this);
  }

  public void LoadGlobalCapabilitiesForBuddyIdA(CSFoneBuddyId pBuddyId) {
    SFoneEngineJNI.CSFoneClientManager_LoadGlobalCapabilitiesForBuddyIdA(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
  }

  public void LoadAllGlobalCapabilitiesA() {
    SFoneEngineJNI.CSFoneClientManager_LoadAllGlobalCapabilitiesA(swigCPtr, this);
  }

  /**
   * Four overloads drop trailing arguments one by one, each reaching its own native entry. Any
   * value for an omitted argument is chosen natively, not here.
   */
  public void DiscoverRcsCapsForContactNumberA(SContactId rstContactId, CVectorCString pvecPhoneNumber, boolean bPeriodicDiscovery, boolean bUsePresence, boolean bCanUseFallback, int opqId) {
    SFoneEngineJNI.CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_0(swigCPtr, this, SContactId.getCPtr(rstContactId), rstContactId, CVectorCString.getCPtr(pvecPhoneNumber), pvecPhoneNumber, bPeriodicDiscovery, bUsePresence, bCanUseFallback, opqId);
  }

  public void DiscoverRcsCapsForContactNumberA(SContactId rstContactId, CVectorCString pvecPhoneNumber, boolean bPeriodicDiscovery, boolean bUsePresence, boolean bCanUseFallback) {
    SFoneEngineJNI.CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_1(swigCPtr, this, SContactId.getCPtr(rstContactId), rstContactId, CVectorCString.getCPtr(pvecPhoneNumber), pvecPhoneNumber, bPeriodicDiscovery, bUsePresence, bCanUseFallback);
  }

  public void DiscoverRcsCapsForContactNumberA(SContactId rstContactId, CVectorCString pvecPhoneNumber, boolean bPeriodicDiscovery, boolean bUsePresence) {
    SFoneEngineJNI.CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_2(swigCPtr, this, SContactId.getCPtr(rstContactId), rstContactId, CVectorCString.getCPtr(pvecPhoneNumber), pvecPhoneNumber, bPeriodicDiscovery, bUsePresence);
  }

  public void DiscoverRcsCapsForContactNumberA(SContactId rstContactId, CVectorCString pvecPhoneNumber, boolean bPeriodicDiscovery) {
    SFoneEngineJNI.CSFoneClientManager_DiscoverRcsCapsForContactNumberA__SWIG_3(swigCPtr, this, SContactId.getCPtr(rstContactId), rstContactId, CVectorCString.getCPtr(pvecPhoneNumber), pvecPhoneNumber, bPeriodicDiscovery);
  }

  public void UpdateRcsCapsForNumberA(SRcsContactCaps pstContactCaps) {
    SFoneEngineJNI.CSFoneClientManager_UpdateRcsCapsForNumberA(swigCPtr, this, SRcsContactCaps.getCPtr(pstContactCaps), pstContactCaps);
  }

  public void StopPeriodicDiscoveryA() {
    SFoneEngineJNI.CSFoneClientManager_StopPeriodicDiscoveryA(swigCPtr, this);
  }

  public void GetBuddyGroupIdListA(int opq) {
    SFoneEngineJNI.CSFoneClientManager_GetBuddyGroupIdListA(swigCPtr, this, opq);
  }

  /**
   * Group ids are Java longs in this and the following group methods, passed unchanged to native
   * code.
   */
  public boolean CreateBuddyGroup(SSFoneBuddyGroupInformations rstGroupInformation) {
    return SFoneEngineJNI.CSFoneClientManager_CreateBuddyGroup(swigCPtr, this, SSFoneBuddyGroupInformations.getCPtr(rstGroupInformation), rstGroupInformation);
  }

  public boolean RemoveBuddyGroup(long rGroupId) {
    return SFoneEngineJNI.CSFoneClientManager_RemoveBuddyGroup(swigCPtr, this, rGroupId);
  }

  public void GetBuddyGroupInformationsA(int opq, long rGroupId) {
    SFoneEngineJNI.CSFoneClientManager_GetBuddyGroupInformationsA(swigCPtr, this, opq, rGroupId);
  }

  public void GetBuddyGroupMembersA(int opq, long groupId) {
    SFoneEngineJNI.CSFoneClientManager_GetBuddyGroupMembersA(swigCPtr, this, opq, groupId);
  }

  public boolean AddBuddyToGroup(CSFoneBuddyId pBuddyToAdd, long rGroupId) {
    return SFoneEngineJNI.CSFoneClientManager_AddBuddyToGroup(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyToAdd), pBuddyToAdd, rGroupId);
  }

  public boolean RemoveBuddyFromGroup(CSFoneBuddyId pBuddyToRemove, long rGroupId) {
    return SFoneEngineJNI.CSFoneClientManager_RemoveBuddyFromGroup(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyToRemove), pBuddyToRemove, rGroupId);
  }

  /**
   * Passes the whole membership vector at once; the boolean reports the native outcome.
   */
  public boolean SetBuddyGroupMembership(CSFoneBuddyId pBuddyId, CVectorUint rvecBuddyGroupIds) {
    return SFoneEngineJNI.CSFoneClientManager_SetBuddyGroupMembership(swigCPtr, this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, CVectorUint.getCPtr(rvecBuddyGroupIds), rvecBuddyGroupIds);
  }

  public void RefreshBuddyGroupPresenceA(long rGroupId) {
    SFoneEngineJNI.CSFoneClientManager_RefreshBuddyGroupPresenceA(swigCPtr, this, rGroupId);
  }

  /**
   * eBuddyType crosses as its int through swigValue.
   */
  public void RefreshBuddyPresenceA(CSFoneBuddyId rBuddyId, EPresenceBuddyType eBuddyType) {
    SFoneEngineJNI.CSFoneClientManager_RefreshBuddyPresenceA(swigCPtr, this, CSFoneBuddyId.getCPtr(rBuddyId), rBuddyId, eBuddyType.swigValue());
  }

  public void ReleaseVolatileBuddyPresenceDataA(CSFoneBuddyId rBuddyId) {
    SFoneEngineJNI.CSFoneClientManager_ReleaseVolatileBuddyPresenceDataA(swigCPtr, this, CSFoneBuddyId.getCPtr(rBuddyId), rBuddyId);
  }

  public void PublishActiveBuddyOccupationsA(CVectorEBuddyOccupation rvecOccupations) {
    SFoneEngineJNI.CSFoneClientManager_PublishActiveBuddyOccupationsA(swigCPtr, this, CVectorEBuddyOccupation.getCPtr(rvecOccupations), rvecOccupations);
  }

  public void PublishActiveBuddyLocationAndTimezoneA(SPidfLocation rstLocation, int nTimeOffsetM) {
    SFoneEngineJNI.CSFoneClientManager_PublishActiveBuddyLocationAndTimezoneA(swigCPtr, this, SPidfLocation.getCPtr(rstLocation), rstLocation, nTimeOffsetM);
  }

  public void ResetPresenceDocument() {
    SFoneEngineJNI.CSFoneClientManager_ResetPresenceDocument(swigCPtr, this);
  }

  /**
   * The opaque value, user number and result all pass straight through. The boolean is the native
   * result of issuing the request.
   */
  public boolean GetCdgListA(int opqOpaque, CString rstrUserMsisdn) {
    return SFoneEngineJNI.CSFoneClientManager_GetCdgListA(swigCPtr, this, opqOpaque, CString.getCPtr(rstrUserMsisdn), rstrUserMsisdn);
  }

  public boolean GetCdgGlobalUserStateA(int opqOpaque, CString rstrUserMsisdn) {
    return SFoneEngineJNI.CSFoneClientManager_GetCdgGlobalUserStateA(swigCPtr, this, opqOpaque, CString.getCPtr(rstrUserMsisdn), rstrUserMsisdn);
  }

  /**
   * A null eUserState throws NullPointerException before the call.
   */
  public boolean SetCdgUserStateA(int opqOpaque, CString rstrUserMsisdn, CString rstrGroupMsisdn, ESFoneCdgUserState eUserState) {
    return SFoneEngineJNI.CSFoneClientManager_SetCdgUserStateA(swigCPtr, this, opqOpaque, CString.getCPtr(rstrUserMsisdn), rstrUserMsisdn, CString.getCPtr(rstrGroupMsisdn), rstrGroupMsisdn, eUserState.swigValue());
  }

  /**
   * The int array lets native code hand back the search id through the caller's array. That id is
   * what CancelDirectorySearch takes later.
   */
  public boolean RequestDirectorySearch(String pszSearchQuery, int[] ropqSearchId) {
    return SFoneEngineJNI.CSFoneClientManager_RequestDirectorySearch(swigCPtr, this, pszSearchQuery, ropqSearchId);
  }

  public boolean RequestDirectorySearchBceDssLookup(String pszUserLookup, int[] ropqSearchId) {
    return SFoneEngineJNI.CSFoneClientManager_RequestDirectorySearchBceDssLookup(swigCPtr, this, pszUserLookup, ropqSearchId);
  }

  public boolean CancelDirectorySearch(int opqSearchId) {
    return SFoneEngineJNI.CSFoneClientManager_CancelDirectorySearch(swigCPtr, this, opqSearchId);
  }

  /**
   * Both maps cross by address, and the request id comes back through the caller's int array, for
   * use with CancelThirdPartyProvisioning.
   */
  public boolean RequestThirdPartyProvisioning(int nThirdPartyId, CMapCStringCString pmapConfigurations, CMapCStringCString pmapUserParameters, int[] ropqRequestId) {
    return SFoneEngineJNI.CSFoneClientManager_RequestThirdPartyProvisioning(swigCPtr, this, nThirdPartyId, CMapCStringCString.getCPtr(pmapConfigurations), pmapConfigurations, CMapCStringCString.getCPtr(pmapUserParameters), pmapUserParameters, ropqRequestId);
  }

  public boolean CancelThirdPartyProvisioning(int opqRequestId) {
    return SFoneEngineJNI.CSFoneClientManager_CancelThirdPartyProvisioning(swigCPtr, this, opqRequestId);
  }

  public boolean SynchronizeNodeSettings() {
    return SFoneEngineJNI.CSFoneClientManager_SynchronizeNodeSettings(swigCPtr, this);
  }

  /**
   * Returns null for a 0 address, like GetTimEngine.
   */
  public ISFoneNetworkDiagnosticReader GetNetworkDiagnosticReader() {
    long cPtr = SFoneEngineJNI.CSFoneClientManager_GetNetworkDiagnosticReader(swigCPtr, this);
    return (cPtr == 0) ? null : new ISFoneNetworkDiagnosticReader(cPtr, false);
  }

  public void ClearSipTraces() {
    SFoneEngineJNI.CSFoneClientManager_ClearSipTraces(swigCPtr, this);
  }

  public void ClearHttpTraces() {
    SFoneEngineJNI.CSFoneClientManager_ClearHttpTraces(swigCPtr, this);
  }

  public void UpdateMediaConfigurationA() {
    SFoneEngineJNI.CSFoneClientManager_UpdateMediaConfigurationA(swigCPtr, this);
  }

  /**
   * Each call builds a new non-owning wrapper, so two results may differ by identity while sharing
   * an address. Calling delete on one only zeroes that wrapper.
   */
  public static CSFoneClientManager Instance() {
    long cPtr = SFoneEngineJNI.CSFoneClientManager_Instance();
    return (cPtr == 0) ? null : new CSFoneClientManager(cPtr, false);
  }

  public void EvOnUiApplicationTerminating() {
    SFoneEngineJNI.CSFoneClientManager_EvOnUiApplicationTerminating(swigCPtr, this);
  }

  /**
   * Both constants use the no-argument constructor, so their codes follow declaration order:
   * eWHITE_LABEL_DEFAULT is 0 and eWHITE_LABEL_TELECOM_ITALIA_MOBILE is 1. Reordering them changes
   * the ints exchanged with native code.
   */
  public enum EWhiteLabel {
    eWHITE_LABEL_DEFAULT,
    eWHITE_LABEL_TELECOM_ITALIA_MOBILE;

    /**
     * Integer code sent to or received from native code. It is fixed when each constant is built.
     */
    private final int swigValue;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the fast path first: when the code is a valid index and the constant there carries
     * that same code, it returns that constant. Here code 1 gives index 1,
     * eWHITE_LABEL_TELECOM_ITALIA_MOBILE. Otherwise it scans every constant, which covers
     * explicitly numbered constants whose codes and positions differ.
     */
    public static EWhiteLabel swigToEnum(int swigValue) {
      EWhiteLabel[] swigValues = EWhiteLabel.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
          return swigValues[swigValue];
      for (EWhiteLabel swigEnum : swigValues)
          if (swigEnum.swigValue == swigValue)
              return swigEnum;
      // Reached only when no constant carries the code. With two constants, code 2 or -1 ends
      // here.
      throw new IllegalArgumentException("No enum " + EWhiteLabel.class + " with value " + swigValue);
    }

    /**
     * Takes the next counter value and then advances it. Constants built this way are numbered in
     * declaration order, starting at 0 or just after the last explicit code.
     */
    private EWhiteLabel() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets an explicit code and moves the counter past it, so the next no-argument constant
     * continues from swigValue+1.
     */
    private EWhiteLabel(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's code, making an alias. Numbering then continues after that code.
     */
    private EWhiteLabel(EWhiteLabel swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * The counter lives in a nested class because Java forbids enum constructors from touching the
     * enum's own static fields. The nested class is initialized on first use, so the counter
     * exists when the constants are built.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * All constants use the no-argument constructor, so codes follow declaration order.
   * eNEW_ENTERPRISE_CALL is 0, eNEW_PRIVATE_GSM_CALL is 1, and so on through eLAST_EVENT.
   * Inserting or moving a constant shifts the ints of every later one.
   */
  public enum ESignalID {
    eNEW_ENTERPRISE_CALL,
    eNEW_PRIVATE_GSM_CALL,
    eCALL_ANSWERED,
    eCALL_FAILED,
    eCALL_PROGRESS,
    eCALL_ESTABLISHED,
    eCALL_TERMINATED,
    eGSM_CALL_TERMINATED,
    eREGISTRATION_STATUS,
    eRINGTONE_START,
    eRINGTONE_STOP,
    eCALLWAITINGTONE_START,
    eCALLWAITINGTONE_STOP,
    eSIP_NETWORK_READY,
    eSIP_NETWORK_NOT_READY,
    eAP_CONNECTED,
    eAP_DISCONNECTED,
    eNETWORK_DIAGNOSTIC_FAILURE_CHANGE,
    eMWI_NOTIFY_RECEIVED,
    eNEW_LOG_ENTRY,
    eLOG_ENTRIES_UPDATED,
    eREMOTE_PARTY_UPDATE,
    eSOFTFONE_ENGINE_INITIALIZED,
    eREGISTER_RESPONSE_RECEIVED,
    eINVITE_FINAL_RESPONSE_RECEIVED,
    eUPDATE_PRESENCE_STATEA_STATUS,
    eSUBSCRIPTION_STATUS,
    eWINFO_SUBSCRIPTION_STATUS,
    eACTIVE_BUDDY_PRESENCE_STATE_UPDATE,
    eSUBSCRIBED_PRESENCE_STATE_UPDATE,
    eACTIVE_BUDDY_PRESENCE_MESSAGE_UPDATE,
    eSUBSCRIBED_PRESENCE_MESSAGE_UPDATE,
    eSUBSCRIBED_PRESENCE_CAPABILITIES_UPDATE,
    eRCS_SIP_OPTIONS_CAPABILITIES_UPDATED,
    eRCS_SIP_OPTIONS_CAPABILITIES_UPDATED_WITH_NUMBER,
    eRCS_SIP_SUBSCRIBE_CAPABILITIES_UPDATED,
    eRCS_SIP_OPTIONS_PERIODIC_DISCOVERY_GET_NEXT_CONTACT,
    eADD_BUDDY_RESULT,
    eREMOVE_BUDDY_RESULT,
    eUPDATE_BUDDY_RESULT,
    eGET_LOCAL_BUDDY_LIST,
    eGET_ACTIVE_BUDDY,
    eUPDATE_ACTIVE_BUDDY_RESULT,
    eUPDATE_STATIC_BUDDY_RESULT,
    eBUDDY_CHANGED_GROUP_MEMBERSHIP,
    eGET_BUDDY_GROUP_LIST_RESULT,
    eGET_BUDDY_GROUP_MEMBERS_RESULT,
    eGET_BUDDY_GROUP_INFORMATIONS_RESULT,
    eADD_TO_WHITE_LIST_RESULT,
    eREMOVE_FROM_WHITE_LIST_RESULT,
    eADD_TO_BLACK_LIST_RESULT,
    eREMOVE_FROM_BLACK_LIST_RESULT,
    eGET_LOCAL_PRESENCE_AUTHORIZATION_LISTS,
    eADD_TO_FORWARD_LIST_RESULT,
    eREMOVE_FROM_FORWARD_LIST_RESULT,
    eGET_FORWARD_LIST,
    eAUTHORIZATION_REQUIRED,
    eBUDDY_PROFILE_PICTURE_CHANGED,
    eUNHANDLED_PRESENCE_ERROR,
    eVOLUME_CHANGED,
    eAUDIO_ROUTING_CHANGED,
    eACCESSORY_CONNECTED,
    eACCESSORY_DISCONNECTED,
    eMEDIA_ESTABLISHMENT_IN_PROGRESS,
    eALL_MEDIA_STREAMS_TERMINATED,
    eNEW_OUTGOING_GSM_CALL,
    eSOFTFONE_ENGINE_FINALIZED,
    eAUDIO_NO_INPUT_DEVICE_DETECTED,
    eTRANSFEREE_TRANSFER_RESULT,
    eTRANSFEROR_TRANSFER_RESULT,
    eCALL_MEDIA_UPDATE,
    eMEDIA_QUALITY_STATUS_CHANGED,
    eNEW_IM_SESSION,
    eIM_SESSION_READY,
    eIM_SESSION_READY_CANCELLED,
    eIM_SESSION_TERMINATED,
    eIM_SESSION_TERMINATED_LOCALLY,
    eIM_SESSION_RESUMED,
    eNEW_IM_MESSAGE,
    eUPDATE_IM_MESSAGE,
    eREFRESH_IM_NEEDED,
    eIS_COMPOSING_UPDATE,
    eGROUP_MEMBER_ADDED,
    eGROUP_MEMBER_REMOVED,
    eGROUP_MEMBER_UPDATED,
    eADD_PARTICIPANTS_RESULT,
    eGROUP_CHAT_SHOULD_RECREATE,
    eNEW_INCOMING_FILE_TRANSFER,
    eFILE_TRANSFER_TERMINATED,
    eFILE_TRANSFER_PROGRESS,
    ePUBLIC_USER_IDENTITY_LIST_UPDATE,
    eADHOC_CONFERENCE_ESTABLISHED,
    eADHOC_CONFERENCE_ADD_RESULT,
    eADHOC_CONFERENCE_STATUS_CHANGED,
    eSELECT_CAPTURE_DEVICE_RESULT,
    eCAMERA_MUTED,
    eMICROPHONE_MUTED,
    eVIDEO_NEON_LIMITATION_DETECTED,
    eHTTP_PROVISIONING_RESPONSE,
    eHTTP_PROVISIONING_FAILURE,
    eHTTP_APP_UPDATE_NOTIFICATION_REFRESH,
    eHTTP_FORCE_PROVISIONING,
    eHTTP_PROVISIONING_SEIZE_OTP,
    eHTTP_PROVISIONING_RESET_TOKEN,
    eBUDDY_OCCUPATIONS_UPDATED,
    eEV_ON_UI_REFRESH_HANDLE_DESTROYED,
    eEV_DIRECTORY_SEARCH_COMPLETED,
    eEV_DIRECTORY_SEARCH_CANCELLED,
    eBUDDY_LOCATION_CHANGED,
    eEV_THIRD_PARTY_PROVISIONING_COMPLETED,
    eEV_THIRD_PARTY_PROVISIONING_CANCELLED,
    eGET_CDG_LIST_RESULT,
    eGET_CDG_GLOBAL_USER_STATE_RESULT,
    eSET_CDG_USER_STATE_RESULT,
    eNEW_MMTEL_MESSAGE,
    eBUDDY_DEVICE_PRESENCE_CHANGED,
    eTIM_CHECK_TOTEM_SUCCESS_RESULT,
    eTIM_CHECK_TOTEM_FAILURE_RESULT,
    eTIM_PREPARE_CALL_SUCCESS_RESULT,
    eTIM_PREPARE_CALL_FAILURE_RESULT,
    eTIM_GET_PACKAGE_LIST_SUCCESS_RESULT,
    eTIM_GET_PACKAGE_LIST_FAILURE_RESULT,
    eTIM_VALIDATE_PURCHASED_CODE_SUCCESS_RESULT,
    eTIM_VALIDATE_PURCHASED_CODE_FAILURE_RESULT,
    eTIM_GET_CODE_BALANCE_SUCCESS_RESULT,
    eTIM_GET_CODE_BALANCE_FAILURE_RESULT,
    eTIM_ACTIVATE_CODE_SUCCESS_RESULT,
    eTIM_ACTIVATE_CODE_FAILURE_RESULT,
    eTIM_GET_CODE_HISTORY_SUCCESS_RESULT,
    eTIM_GET_CODE_HISTORY_FAILURE_RESULT,
    eTIM_GET_ACTIVE_CODE_SUCCESS_RESULT,
    eTIM_GET_ACTIVE_CODE_FAILURE_RESULT,
    eTIM_GET_UNVALIDATED_ENTRY_SUCCESS_RESULT,
    eTIM_GET_UNVALIDATED_ENTRY_FAILURE_RESULT,
    /**
     * With 134 constants before it, eLAST_EVENT gets code 134, which equals the number of real
     * signal codes. New signals placed before it keep that count true.
     */
    eLAST_EVENT;

    /**
     * Native integer code for the signal, set once in a constructor.
     */
    private final int swigValue;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Same two-step lookup as EWhiteLabel.swigToEnum. For example, code 5 hits the fast path at
     * index 5, eCALL_ESTABLISHED, since every code equals its position.
     */
    public static ESignalID swigToEnum(int swigValue) {
      ESignalID[] swigValues = ESignalID.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
          return swigValues[swigValue];
      for (ESignalID swigEnum : swigValues)
          if (swigEnum.swigValue == swigValue)
              return swigEnum;
      // Thrown for codes outside 0 to 134, since no constant carries them.
      throw new IllegalArgumentException("No enum " + ESignalID.class + " with value " + swigValue);
    }

    /**
     * Each no-argument constant takes the current counter value and increments it. That is what
     * numbers the list from 0 upward.
     */
    private ESignalID() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Explicit code; numbering resumes at swigValue+1 for following constants.
     */
    private ESignalID(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Alias constructor: reuses another constant's code and resumes numbering after it.
     */
    private ESignalID(ESignalID swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Separate counter from EWhiteLabel's, so the two enums number independently from 0.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
