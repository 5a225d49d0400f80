package com.garderix.m5f.Common.Library.Swig;

/**
 * Generated JNI binding class declaring the native entry points of the engine.
 */
public class SFoneEngineJNI {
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

}
