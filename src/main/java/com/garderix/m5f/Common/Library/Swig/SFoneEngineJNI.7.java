package com.garderix.m5f.Common.Library.Swig;

// Native entry points into the SFone engine for account settings, the activity monitor and buddy data.
public class SFoneEngineJNI {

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
}
