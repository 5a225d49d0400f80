package com.garderix.m5f.Common.Library.Swig;

/**
 * Native bridge methods that query and update the settings of a
 * CSFoneAccountSettings object.
 */
public class SFoneEngineJNI {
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
}
