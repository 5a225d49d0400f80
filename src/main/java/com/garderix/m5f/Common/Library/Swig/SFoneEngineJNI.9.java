package com.garderix.m5f.Common.Library.Swig;

// JNI binding class; declares native entry points for settings, UI endpoint, UI helper and UI state manager calls.
public class SFoneEngineJNI {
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
}
