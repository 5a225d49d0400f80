/*
 * Static helpers for phone numbers, buddy URIs, peer keys, tracing and URL building, each
 * forwarding straight to SFoneEngineJNI. The instance side carries only the usual owned-pointer
 * lifecycle with a finalizer, and no helper needs an instance. CString results are wrapped as
 * owned, so each returned string frees its native memory when deleted or finalized. Wrapper
 * arguments are passed as a native address plus a Java reference, with null sent as address 0.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneUiHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CSFoneUiHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneUiHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded by the ownership flag, so a manual delete followed by finalization
   * releases the native object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneUiHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static CString GetBuddyUriFromPhoneNumber(String pszNumber, boolean bNotOnlyDigits, boolean bFromUser) {
    // Each overload calls its own numbered native entry point instead of delegating to the longest
    // form, so the values of omitted flags are chosen on the native side.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_0(pszNumber, bNotOnlyDigits, bFromUser), true);
  }

  public static CString GetBuddyUriFromPhoneNumber(String pszNumber, boolean bNotOnlyDigits) {
    // Drops bFromUser and calls native entry _SWIG_1.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_1(pszNumber, bNotOnlyDigits), true);
  }

  public static CString GetBuddyUriFromPhoneNumber(String pszNumber) {
    // Passes only the number, through native entry _SWIG_2.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetBuddyUriFromPhoneNumber__SWIG_2(pszNumber), true);
  }

  public static boolean AddBuddyFromPhoneNumber(String szNumber, CVectorUint pvecBuddyGroupIds) {
    // Group ids go across as the address of the CVectorUint; the shorter overload passes no vector
    // at all rather than an empty one.
    return SFoneEngineJNI.CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_0(szNumber, CVectorUint.getCPtr(pvecBuddyGroupIds), pvecBuddyGroupIds);
  }

  public static boolean AddBuddyFromPhoneNumber(String szNumber) {
    return SFoneEngineJNI.CSFoneUiHelper_AddBuddyFromPhoneNumber__SWIG_1(szNumber);
  }

  public static boolean IsValidPeerUri(String pszGivenUri) {
    // Plain String arguments such as pszGivenUri cross JNI as Java strings, not as CString
    // wrappers.
    return SFoneEngineJNI.CSFoneUiHelper_IsValidPeerUri(pszGivenUri);
  }

  public static CString GetDisplayPhoneNumber(String pszPeer) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetDisplayPhoneNumber(pszPeer), true);
  }

  public static CString TrimUtf8UnicodeSpacesFromString(CString rstrOriginal) {
    // Takes a CString wrapper and returns a new owned CString; the caller's wrapper reference is
    // left as it was.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_TrimUtf8UnicodeSpacesFromString(CString.getCPtr(rstrOriginal), rstrOriginal), true);
  }

  public static CString GetCleanPhoneNumber(String pszPeer, boolean bRemovePlusPrefix, boolean bForDisplay, boolean bReturnEmptyIfNotPhoneNumber, boolean bSupportUri) {
    // The five-flag form; the four shorter overloads drop trailing flags one at a time, ending at
    // _SWIG_4 with only pszPeer.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetCleanPhoneNumber__SWIG_0(pszPeer, bRemovePlusPrefix, bForDisplay, bReturnEmptyIfNotPhoneNumber, bSupportUri), true);
  }

  public static CString GetCleanPhoneNumber(String pszPeer, boolean bRemovePlusPrefix, boolean bForDisplay, boolean bReturnEmptyIfNotPhoneNumber) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetCleanPhoneNumber__SWIG_1(pszPeer, bRemovePlusPrefix, bForDisplay, bReturnEmptyIfNotPhoneNumber), true);
  }

  public static CString GetCleanPhoneNumber(String pszPeer, boolean bRemovePlusPrefix, boolean bForDisplay) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetCleanPhoneNumber__SWIG_2(pszPeer, bRemovePlusPrefix, bForDisplay), true);
  }

  public static CString GetCleanPhoneNumber(String pszPeer, boolean bRemovePlusPrefix) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetCleanPhoneNumber__SWIG_3(pszPeer, bRemovePlusPrefix), true);
  }

  public static CString GetCleanPhoneNumber(String pszPeer) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetCleanPhoneNumber__SWIG_4(pszPeer), true);
  }

  public static boolean IsPhoneNumber(CString rstrTarget) {
    return SFoneEngineJNI.CSFoneUiHelper_IsPhoneNumber(CString.getCPtr(rstrTarget), rstrTarget);
  }

  public static CString GetPeerKey(CString rstrPeer) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetPeerKey(CString.getCPtr(rstrPeer), rstrPeer), true);
  }

  public static boolean MxTrace(int nLevel, String szMessage) {
    // nLevel is passed unchanged, and the native boolean result is returned directly.
    return SFoneEngineJNI.CSFoneUiHelper_MxTrace(nLevel, szMessage);
  }

  public static CString GetHttpCallbackUrl(String pszPeer) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GetHttpCallbackUrl(pszPeer), true);
  }

  public static CString TransformMsnNumber(CString rstrTargetNumber, CString rstrMsnId) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_TransformMsnNumber(CString.getCPtr(rstrTargetNumber), rstrTargetNumber, CString.getCPtr(rstrMsnId), rstrMsnId), true);
  }

  public static CString TransformPrivacyNumber(CString rstrTargetNumber) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_TransformPrivacyNumber(CString.getCPtr(rstrTargetNumber), rstrTargetNumber), true);
  }

  public static boolean CreateBuddyGroup(String pszName, boolean bCompany) {
    return SFoneEngineJNI.CSFoneUiHelper_CreateBuddyGroup(pszName, bCompany);
  }

  public static CString GenerateStaticPccKey() {
    // Takes no input, and every call returns a new owned CString.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_GenerateStaticPccKey(), true);
  }

  public static boolean IsValidStaticPccKey(CString rstrStaticPccKey) {
    return SFoneEngineJNI.CSFoneUiHelper_IsValidStaticPccKey(CString.getCPtr(rstrStaticPccKey), rstrStaticPccKey);
  }

  public static boolean CreateDataCollaborationUri(CSFoneBuddy pLoggedInBuddy, CString rstrUri, CString rstrRoomId) {
    // Returns only a boolean, so any strings produced can come back only through the CString
    // arguments, which are passed as native addresses.
    return SFoneEngineJNI.CSFoneUiHelper_CreateDataCollaborationUri__SWIG_0(CSFoneBuddy.getCPtr(pLoggedInBuddy), pLoggedInBuddy, CString.getCPtr(rstrUri), rstrUri, CString.getCPtr(rstrRoomId), rstrRoomId);
  }

  public static boolean CreateDataCollaborationUri(CSFoneBuddy pLoggedInBuddy, SImRecord rstImRecord, CString rstrUri) {
    // Same result path as the overload above, with an SImRecord in place of the room id.
    return SFoneEngineJNI.CSFoneUiHelper_CreateDataCollaborationUri__SWIG_1(CSFoneBuddy.getCPtr(pLoggedInBuddy), pLoggedInBuddy, SImRecord.getCPtr(rstImRecord), rstImRecord, CString.getCPtr(rstrUri), rstrUri);
  }

  public static CString UpdateInlineUsernameAndPasswordIntoUrl(CString rstrUsername, CString rstrPassword, CString rstrUrl) {
    return new CString(SFoneEngineJNI.CSFoneUiHelper_UpdateInlineUsernameAndPasswordIntoUrl(CString.getCPtr(rstrUsername), rstrUsername, CString.getCPtr(rstrPassword), rstrPassword, CString.getCPtr(rstrUrl), rstrUrl), true);
  }

  public static CString TransformPhoneNumber(CString rstrPhoneNumber, boolean bApplyDialRules, CSFoneAccountSettings pAccountSettings) {
    // A null pAccountSettings is passed to native code as address 0.
    return new CString(SFoneEngineJNI.CSFoneUiHelper_TransformPhoneNumber(CString.getCPtr(rstrPhoneNumber), rstrPhoneNumber, bApplyDialRules, CSFoneAccountSettings.getCPtr(pAccountSettings), pAccountSettings), true);
  }

  public static boolean IsHdAudioEncoding(EMediaEncoding eAudioEncoding) {
    // eAudioEncoding is converted with swigValue() before the call, so a null argument throws
    // NullPointerException in Java and never reaches native code.
    return SFoneEngineJNI.CSFoneUiHelper_IsHdAudioEncoding(eAudioEncoding.swigValue());
  }

}
