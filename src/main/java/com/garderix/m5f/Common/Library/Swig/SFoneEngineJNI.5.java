package com.garderix.m5f.Common.Library.Swig;

/**
 * Excerpt of the SWIG-generated JNI bridge class. This part declares native
 * accessors and predicates that read account settings from the native
 * CSFoneAccountSettings object, covering file transfer through video and
 * XCAP/XSI directory options. The remaining members of the class are declared elsewhere.
 */
public class SFoneEngineJNI {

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
}
