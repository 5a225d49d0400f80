package com.garderix.m5f.Common.Library.Swig;

/**
 * Static bridge to the native engine. Every member is declared native, so each call crosses into
 * C/C++ through JNI, and the class holds no state of its own. JNI resolves each method by a symbol
 * built from the package, class and method name. Renaming any of them breaks linking at the first
 * call unless the native side is renamed to match. A call made before the native library is loaded
 * throws UnsatisfiedLinkError.
 */
public class SFoneEngineJNI {
  /**
   * In every member below, jCPtr is the native address of the struct and jarg1 is the Java wrapper
   * for it, and both must describe the same object. Passing the wrapper as an argument keeps it
   * reachable until the call returns. A wrapper that releases its native memory when collected
   * therefore cannot do so in the middle of the call. A string field comes back as a raw long
   * handle to a CString, not as a Java String, and the caller must wrap it as CString before
   * reading it.
   */
  public final static native long SProvisioningRequestParams_TerminalOS_get(long jCPtr, SProvisioningRequestParams jarg1);
  /**
   * String setters take the new value twice: as the handle jarg2 and as its wrapper jarg2_. The
   * same rule applies as for jCPtr and jarg1: the pair must match, and the wrapper stays reachable
   * for the duration of the call.
   */
  public final static native void SProvisioningRequestParams_TerminalOS_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalSwVersion_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_TerminalSwVersion_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_TerminalVendor_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_TerminalVendor_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningRequestParams_Token_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_Token_set(long jCPtr, SProvisioningRequestParams jarg1, long jarg2, CString jarg2_);
  /**
   * This Version is a plain int. The Version of SProvisioningResponseAppUpdateNotifParams is a
   * string reached through a CString handle, so the two cannot be exchanged.
   */
  public final static native int SProvisioningRequestParams_Version_get(long jCPtr, SProvisioningRequestParams jarg1);
  public final static native void SProvisioningRequestParams_Version_set(long jCPtr, SProvisioningRequestParams jarg1, int jarg2);
  public final static native boolean SProvisioningResponseAppUpdateNotifParams_Mandatory_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Mandatory_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Message_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Message_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Url_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Url_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseAppUpdateNotifParams_Version_get(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1);
  public final static native void SProvisioningResponseAppUpdateNotifParams_Version_set(long jCPtr, SProvisioningResponseAppUpdateNotifParams jarg1, long jarg2, CString jarg2_);
  /**
   * The long returned here is a handle, and only the matching setter shows its type,
   * SProvisioningResponseAppUpdateNotifParams. Wrap it in that type and no other.
   */
  public final static native long SProvisioningResponseParams_AppUpdateNotifParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_AppUpdateNotifParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseAppUpdateNotifParams jarg2_);
  public final static native int SProvisioningResponseParams_DocumentType_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_DocumentType_set(long jCPtr, SProvisioningResponseParams jarg1, int jarg2);
  public final static native long SProvisioningResponseParams_ETag_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_ETag_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseParams_RcsSettingParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  /**
   * The struct types differ between the member name and its type: RcsSettingParams is paired with
   * SProvisioningResponseRcsSettingsParams. The setter's second argument names the type a handle
   * must be wrapped in.
   */
  public final static native void SProvisioningResponseParams_RcsSettingParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseRcsSettingsParams jarg2_);
  public final static native long SProvisioningResponseParams_TAndCParams_get(long jCPtr, SProvisioningResponseParams jarg1);
  public final static native void SProvisioningResponseParams_TAndCParams_set(long jCPtr, SProvisioningResponseParams jarg1, long jarg2, SProvisioningResponseTAndCParams jarg2_);
  public final static native boolean SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseRcsSettingsParams_Message_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Message_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native boolean SProvisioningResponseRcsSettingsParams_RejectButtonVisible_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_RejectButtonVisible_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, boolean jarg2);
  public final static native long SProvisioningResponseRcsSettingsParams_Title_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Title_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native long SProvisioningResponseRcsSettingsParams_Token_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Token_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, long jarg2, CString jarg2_);
  public final static native int SProvisioningResponseRcsSettingsParams_Version_get(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1);
  public final static native void SProvisioningResponseRcsSettingsParams_Version_set(long jCPtr, SProvisioningResponseRcsSettingsParams jarg1, int jarg2);
  public final static native long SProvisioningResponseTAndCParams_Message_get(long jCPtr, SProvisioningResponseTAndCParams jarg1);
  public final static native void SProvisioningResponseTAndCParams_Message_set(long jCPtr, SProvisioningResponseTAndCParams jarg1, long jarg2, CString jarg2_);
  /**
   * A long result is not always a handle. Capabilities is a plain value, because its setter takes
   * a bare long with no wrapper beside it. Wrapping such a value as an object would treat a number
   * as a native address. CompanyUserGroupsNbr, ResultCode, ErrorCode and CallDurationS follow the
   * same value pattern.
   */
  public final static native long SRcsContactCaps_Capabilities_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_Capabilities_set(long jCPtr, SRcsContactCaps jarg1, long jarg2);
  public final static native long SRcsContactCaps_ContactId_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_ContactId_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, SContactId jarg2_);
  public final static native long SRcsContactCaps_PeerKey_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_PeerKey_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, CString jarg2_);
  public final static native long SRcsContactCaps_PhoneNumber_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_PhoneNumber_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, CString jarg2_);
  public final static native void SRcsContactCaps_Reset(long jCPtr, SRcsContactCaps jarg1);
  public final static native int SRcsContactCaps_Result_get(long jCPtr, SRcsContactCaps jarg1);
  public final static native void SRcsContactCaps_Result_set(long jCPtr, SRcsContactCaps jarg1, int jarg2);
  public final static native long SRcsContactCaps_Timestamp_get(long jCPtr, SRcsContactCaps jarg1);
  /**
   * A date field follows the same handle-and-wrapper pairing as the string fields, with SDateTime
   * in place of CString.
   */
  public final static native void SRcsContactCaps_Timestamp_set(long jCPtr, SRcsContactCaps jarg1, long jarg2, SDateTime jarg2_);
  public final static native boolean SRegistrationCapabilities_CanInvite_get(long jCPtr, SRegistrationCapabilities jarg1);
  public final static native void SRegistrationCapabilities_CanInvite_set(long jCPtr, SRegistrationCapabilities jarg1, boolean jarg2);
  /**
   * CopyFrom here and copyFrom on SSFoneBuddyGroupInfoResult differ in case. Because case is part
   * of the native symbol, neither name can be changed to match the other from this side alone.
   */
  public final static native void SRegistrationCapabilities_CopyFrom(long jCPtr, SRegistrationCapabilities jarg1, long jarg2, SRegistrationCapabilities jarg2_);
  /**
   * IsEqual reads two structs, so both pairs must match: jCPtr with jarg1 and jarg2 with jarg2_.
   */
  public final static native boolean SRegistrationCapabilities_IsEqual(long jCPtr, SRegistrationCapabilities jarg1, long jarg2, SRegistrationCapabilities jarg2_);
  public final static native int SSFoneBuddyAttribute_Type_get(long jCPtr, SSFoneBuddyAttribute jarg1);
  public final static native void SSFoneBuddyAttribute_Type_set(long jCPtr, SSFoneBuddyAttribute jarg1, int jarg2);
  public final static native long SSFoneBuddyAttribute_Value_get(long jCPtr, SSFoneBuddyAttribute jarg1);
  public final static native void SSFoneBuddyAttribute_Value_set(long jCPtr, SSFoneBuddyAttribute jarg1, long jarg2, CString jarg2_);
  public final static native boolean SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_get(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  public final static native void SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_set(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, boolean jarg2);
  public final static native long SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_get(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  public final static native void SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_set(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, long jarg2);
  public final static native void SSFoneBuddyGroupInfoResult_Reset(long jCPtr, SSFoneBuddyGroupInfoResult jarg1);
  /**
   * Unlike the void CopyFrom on SRegistrationCapabilities, this copyFrom returns a long. The
   * declaration does not give that result a type, so it is not wrapped here.
   */
  public final static native long SSFoneBuddyGroupInfoResult_copyFrom(long jCPtr, SSFoneBuddyGroupInfoResult jarg1, long jarg2, SSFoneBuddyGroupInfoResult jarg2_);
  public final static native int SSFoneBuddyGroupInformations_Access_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Access_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native long SSFoneBuddyGroupInformations_Name_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Name_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneBuddyGroupInformations_Presence_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Presence_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native int SSFoneBuddyGroupInformations_Type_get(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native void SSFoneBuddyGroupInformations_Type_set(long jCPtr, SSFoneBuddyGroupInformations jarg1, int jarg2);
  public final static native void SSFoneBuddyGroupInformations_init(long jCPtr, SSFoneBuddyGroupInformations jarg1);
  public final static native long SSFoneCdgGroupEntry_GroupDisplayName_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_GroupDisplayName_set(long jCPtr, SSFoneCdgGroupEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneCdgGroupEntry_GroupId_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_GroupId_set(long jCPtr, SSFoneCdgGroupEntry jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneCdgGroupEntry_UserState_get(long jCPtr, SSFoneCdgGroupEntry jarg1);
  public final static native void SSFoneCdgGroupEntry_UserState_set(long jCPtr, SSFoneCdgGroupEntry jarg1, int jarg2);
  /**
   * IsError is a query on the struct rather than a stored field, so it has no setter.
   */
  public final static native boolean SSFoneCdgOperationResult_IsError(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native long SSFoneCdgOperationResult_ResultCode_get(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native void SSFoneCdgOperationResult_ResultCode_set(long jCPtr, SSFoneCdgOperationResult jarg1, long jarg2);
  public final static native long SSFoneCdgOperationResult_ResultDescription_get(long jCPtr, SSFoneCdgOperationResult jarg1);
  public final static native void SSFoneCdgOperationResult_ResultDescription_set(long jCPtr, SSFoneCdgOperationResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_CodePin_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_CodePin_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_CurrentCodeSerialNumber_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimActivateCodeRequest_LastCodeSerialNumber_get(long jCPtr, SSFoneTimActivateCodeRequest jarg1);
  public final static native void SSFoneTimActivateCodeRequest_LastCodeSerialNumber_set(long jCPtr, SSFoneTimActivateCodeRequest jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_FreeUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_FreeUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_Password_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_Password_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_RatesUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_RatesUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimCheckTotemSuccessResult_TotemId_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_TotemId_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, int jarg2);
  public final static native long SSFoneTimCheckTotemSuccessResult_Username_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_Username_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCheckTotemSuccessResult_WelcomeUrl_get(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1);
  public final static native void SSFoneTimCheckTotemSuccessResult_WelcomeUrl_set(long jCPtr, SSFoneTimCheckTotemSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_BalanceCurrency_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_BalanceCurrency_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  /**
   * CodeBalance is a double, so a decimal amount such as 0.10 is held only approximately. Round it
   * to the currency's precision before display or before comparing two balances. CallTariff, the
   * CodeBalance of SSFoneTimStoreCode and PackagePrice are doubles as well.
   */
  public final static native double SSFoneTimCodeEntry_CodeBalance_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeBalance_set(long jCPtr, SSFoneTimCodeEntry jarg1, double jarg2);
  /**
   * CodeExpireDate and PurchaseDate are SDateTime handles, not epoch numbers, even though the
   * getter's result type is long.
   */
  public final static native long SSFoneTimCodeEntry_CodeExpireDate_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeExpireDate_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimCodeEntry_CodePin_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodePin_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_CodeSerialNumber_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeSerialNumber_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimCodeEntry_CodeStatus_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_CodeStatus_set(long jCPtr, SSFoneTimCodeEntry jarg1, int jarg2);
  public final static native long SSFoneTimCodeEntry_IapReceipt_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_IapReceipt_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_IapSignature_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_IapSignature_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_PackageStoreId_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_PackageStoreId_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimCodeEntry_PurchaseDate_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_PurchaseDate_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimCodeEntry_TransactionId_get(long jCPtr, SSFoneTimCodeEntry jarg1);
  public final static native void SSFoneTimCodeEntry_TransactionId_set(long jCPtr, SSFoneTimCodeEntry jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimFailureResult_Description_get(long jCPtr, SSFoneTimFailureResult jarg1);
  public final static native void SSFoneTimFailureResult_Description_set(long jCPtr, SSFoneTimFailureResult jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimFailureResult_ErrorCode_get(long jCPtr, SSFoneTimFailureResult jarg1);
  public final static native void SSFoneTimFailureResult_ErrorCode_set(long jCPtr, SSFoneTimFailureResult jarg1, long jarg2);
  public final static native long SSFoneTimGetBalanceRequest_CodeSerialNumber_get(long jCPtr, SSFoneTimGetBalanceRequest jarg1);
  public final static native void SSFoneTimGetBalanceRequest_CodeSerialNumber_set(long jCPtr, SSFoneTimGetBalanceRequest jarg1, long jarg2, CString jarg2_);
  /**
   * CallDurationS is a plain value, because its setter takes a bare long with no wrapper.
   */
  public final static native long SSFoneTimPrepareCallSuccessResult_CallDurationS_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallDurationS_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, long jarg2);
  /**
   * The tariff's currency is a separate CString from the double at 144. The two setters are
   * independent, so a caller that changes one must keep the other consistent with it.
   */
  public final static native long SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimPrepareCallSuccessResult_CallTariff_get(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1);
  public final static native void SSFoneTimPrepareCallSuccessResult_CallTariff_set(long jCPtr, SSFoneTimPrepareCallSuccessResult jarg1, double jarg2);
  /**
   * SSFoneTimStoreCode repeats the balance, currency, expiry, PIN, serial number and status fields
   * of SSFoneTimCodeEntry under the same names and types. Each field still binds to its own native
   * symbol, so calls cannot be shared between the two types.
   */
  public final static native long SSFoneTimStoreCode_BalanceCurrency_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_BalanceCurrency_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimStoreCode_CodeBalance_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeBalance_set(long jCPtr, SSFoneTimStoreCode jarg1, double jarg2);
  public final static native long SSFoneTimStoreCode_CodeExpireDate_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeExpireDate_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, SDateTime jarg2_);
  public final static native long SSFoneTimStoreCode_CodePin_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodePin_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimStoreCode_CodeSerialNumber_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeSerialNumber_set(long jCPtr, SSFoneTimStoreCode jarg1, long jarg2, CString jarg2_);
  public final static native int SSFoneTimStoreCode_CodeStatus_get(long jCPtr, SSFoneTimStoreCode jarg1);
  public final static native void SSFoneTimStoreCode_CodeStatus_set(long jCPtr, SSFoneTimStoreCode jarg1, int jarg2);
  public final static native long SSFoneTimStorePackage_PackageDesc_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageDesc_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);
  public final static native long SSFoneTimStorePackage_PackageName_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageName_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);
  public final static native double SSFoneTimStorePackage_PackagePrice_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackagePrice_set(long jCPtr, SSFoneTimStorePackage jarg1, double jarg2);
  public final static native long SSFoneTimStorePackage_PackageStoreId_get(long jCPtr, SSFoneTimStorePackage jarg1);
  public final static native void SSFoneTimStorePackage_PackageStoreId_set(long jCPtr, SSFoneTimStorePackage jarg1, long jarg2, CString jarg2_);
}
