/*
 * Static call-control and query helpers that forward to SFoneEngineJNI. Each call argument is
 * converted through CCallActivity.getCPtr, so a null call reaches native code as address 0. The
 * swigCPtr, swigCMemOwn and delete() members only manage a wrapper's native address; no operation
 * reads them. Results come back as booleans, an int, an EConferenceType decoded with swigToEnum,
 * or, for GetOtherCall, a new non-owning CCallActivity proxy.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CCallServices {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public CCallServices(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(CCallServices obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Same pattern as CCallActivity.delete() but with no base class. An owning wrapper clears its
	 * flag and throws UnsupportedOperationException while keeping its address; a non-owning
	 * wrapper only sets the address to 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

  /**
   * Counter used by EConferenceType, which declares no holder of its own and so resolves SwigNext
   * to this class. It numbers eCONFERENCE_LOCAL, eCONFERENCE_ADHOC and eCONFERENCE_3PTY as 0, 1
   * and 2.
   */
  private static class SwigNext {
    private static int next = 0;
  }

  /**
   * Decoded from GetVoiceConferenceType's native int. swigToEnum(2) returns eCONFERENCE_3PTY via
   * the index fast path, and any code outside 0 to 2 throws IllegalArgumentException.
   */
  public enum EConferenceType {
    eCONFERENCE_LOCAL,
    eCONFERENCE_ADHOC,
    eCONFERENCE_3PTY;

    public final int swigValue() {
      return swigValue;
    }

    public static EConferenceType swigToEnum(int swigValue) {
      EConferenceType[] swigValues = EConferenceType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EConferenceType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EConferenceType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EConferenceType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EConferenceType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EConferenceType(EConferenceType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

  }

/**
 * From here on every method is static and keeps no Java state. Each call argument travels as its
 * address plus the proxy itself.
 */
public static void ToggleHold(CCallActivity pCallActivity, boolean bSwap) {
    SFoneEngineJNI.CCallServices_ToggleHold(CCallActivity.getCPtr(pCallActivity), pCallActivity, bSwap);
  }

  public static void ToggleVideo(CCallActivity pCallActivity) {
    SFoneEngineJNI.CCallServices_ToggleVideo(CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  /**
   * The two Answer overloads reach separate native entry points; the shorter one passes no
   * rendering surface at all.
   */
  public static void Answer(CCallActivity pCallActivity, boolean bWithVideo, boolean bSecondCall, Object opqRenderingSurface) {
    SFoneEngineJNI.CCallServices_Answer__SWIG_0(CCallActivity.getCPtr(pCallActivity), pCallActivity, bWithVideo, bSecondCall, opqRenderingSurface);
  }

  public static void Answer(CCallActivity pCallActivity, boolean bWithVideo, boolean bSecondCall) {
    SFoneEngineJNI.CCallServices_Answer__SWIG_1(CCallActivity.getCPtr(pCallActivity), pCallActivity, bWithVideo, bSecondCall);
  }

  public static void SelectCall(CCallActivity pCallActivity) {
    SFoneEngineJNI.CCallServices_SelectCall(CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  public static void HoldAllCalls(boolean bAllowCallRinging) {
    SFoneEngineJNI.CCallServices_HoldAllCalls(bAllowCallRinging);
  }

  public static void TransferToOtherCall(CCallActivity pCallActivity) {
    SFoneEngineJNI.CCallServices_TransferToOtherCall(CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  public static void Merge(CCallActivity pCallActivity) {
    SFoneEngineJNI.CCallServices_Merge(CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  /**
   * The contact is converted with IActivityContact.getCPtr. The int array is handed to native code
   * as the same array object, and the boolean result is returned as native code gives it.
   */
  public static boolean MergeAdHoc3Pty(CCallActivity pCallActivity, IActivityContact pActivityContact, Object opqRenderingSurface, boolean bAnonymous, int[] ropqCallId) {
    return SFoneEngineJNI.CCallServices_MergeAdHoc3Pty(CCallActivity.getCPtr(pCallActivity), pCallActivity, IActivityContact.getCPtr(pActivityContact), pActivityContact, opqRenderingSurface, bAnonymous, ropqCallId);
  }

  public static void Split(CCallActivity pCurrentCallActivity) {
    SFoneEngineJNI.CCallServices_Split(CCallActivity.getCPtr(pCurrentCallActivity), pCurrentCallActivity);
  }

  /**
   * Takes no call argument; it acts only on state held natively.
   */
  public static void TerminateAllCalls() {
    SFoneEngineJNI.CCallServices_TerminateAllCalls();
  }

  public static boolean IsMaxCallReached() {
    return SFoneEngineJNI.CCallServices_IsMaxCallReached();
  }

  public static boolean IsCallNotEstablished() {
    return SFoneEngineJNI.CCallServices_IsCallNotEstablished();
  }

  public static boolean IsSingleCall() {
    return SFoneEngineJNI.CCallServices_IsSingleCall();
  }

  public static boolean IsMergeAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsMergeAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsMergeAdHoc3PtyAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsMergeAdHoc3PtyAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsSplitAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsSplitAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsInLocalConference() {
    return SFoneEngineJNI.CCallServices_IsInLocalConference();
  }

  public static boolean IsInAdHoc3PtyConference() {
    return SFoneEngineJNI.CCallServices_IsInAdHoc3PtyConference();
  }

  public static boolean IsInSecondCall() {
    return SFoneEngineJNI.CCallServices_IsInSecondCall();
  }

  public static boolean IsCalling() {
    return SFoneEngineJNI.CCallServices_IsCalling();
  }

  public static boolean IsActiveCallPresent() {
    return SFoneEngineJNI.CCallServices_IsActiveCallPresent();
  }

  /**
   * The int comes straight from native code with no range check or mapping in Java.
   */
  public static int GetCallNumber(CCallActivity pCallActivity) {
    return SFoneEngineJNI.CCallServices_GetCallNumber(CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  public static boolean IsCameraCaptureAvailable() {
    return SFoneEngineJNI.CCallServices_IsCameraCaptureAvailable();
  }

  public static boolean IsAdHocConferenceAddContactAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsAdHocConferenceAddContactAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsAdHocConferenceAddOtherCallAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsAdHocConferenceAddOtherCallAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsAdHocConferenceAddToConferenceAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsAdHocConferenceAddToConferenceAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static boolean IsAdHocConferenceAddWithIncomingCallAvailable(CCallActivity pCall) {
    return SFoneEngineJNI.CCallServices_IsAdHocConferenceAddWithIncomingCallAvailable(CCallActivity.getCPtr(pCall), pCall);
  }

  public static void AddIncomingCallToConference(CCallActivity pCall) {
    SFoneEngineJNI.CCallServices_AddIncomingCallToConference(CCallActivity.getCPtr(pCall), pCall);
  }

  /**
   * Takes no argument; an unknown native code throws IllegalArgumentException from swigToEnum.
   */
  public static EConferenceType GetVoiceConferenceType() {
    return EConferenceType.swigToEnum(SFoneEngineJNI.CCallServices_GetVoiceConferenceType());
  }

  /**
   * A native result of 0 becomes null. Otherwise a new proxy is built with cMemoryOwn false, so
   * its delete() takes the non-owning path and does not throw. Because every call builds a new
   * wrapper, compare results with CCallActivity.getCPtr rather than with ==.
   */
  public static CCallActivity GetOtherCall(CCallActivity pCallActivity) {
    long cPtr = SFoneEngineJNI.CCallServices_GetOtherCall(CCallActivity.getCPtr(pCallActivity), pCallActivity);
    return (cPtr == 0) ? null : new CCallActivity(cPtr, false);
  }

}
