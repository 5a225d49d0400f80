package com.garderix.m5f.Common.Library.Swig;

// This file shows part of the class SFoneEngineJNI. This part holds the native accessors,
// copy helpers, deleters, constructors and constants for the later group of types.
public class SFoneEngineJNI {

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
