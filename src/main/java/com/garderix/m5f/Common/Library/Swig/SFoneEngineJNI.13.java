package com.garderix.m5f.Common.Library.Swig;

/**
 * Each entry point is bound by the standard JNI naming rule, so the native symbol is
 * "Java_com_garderix_m5f_Common_Library_Swig_SFoneEngineJNI_" plus the method name with every
 * "_" written as "_1". For example, SContactId_IsValid binds to
 * "...SFoneEngineJNI_SContactId_1IsValid". Renaming a method, the class or the package therefore
 * breaks linking at the first call. That failure is an UnsatisfiedLinkError, and the same error is
 * raised if the native library has not been loaded before the first call. Every method is static
 * and keeps no Java state, so every field shown lives in native memory.
 */
public class SFoneEngineJNI {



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

}
