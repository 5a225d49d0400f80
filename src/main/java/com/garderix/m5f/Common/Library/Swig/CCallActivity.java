/*
 * Java proxy over a native call object: each instance holds the raw address of that object, and
 * every instance method forwards that address to a matching static function in SFoneEngineJNI.
 * Native integer codes are turned back into Java enums through swigToEnum. The constructor hands
 * an upcast address to CActivity and keeps the derived address here, so base-class calls and these
 * calls each use the pointer their native side expects. Call-valued arguments go through getCPtr,
 * so a null proxy reaches native code as address 0.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CCallActivity extends CActivity {
	/**
	 * Native address of the call object as this derived type; delete() sets it to 0 only when the
	 * proxy does not own the object.
	 */
	private transient long swigCPtr;

	/**
	 * cMemoryOwn tells whether this proxy is responsible for the native object; the base class
	 * keeps it in swigCMemOwn, which delete() reads. The base receives the address converted by
	 * CCallActivity_SWIGUpcast because in native code a derived pointer need not equal its base
	 * pointer.
	 */
	public CCallActivity(long cPtr, boolean cMemoryOwn) {
		super(SFoneEngineJNI.CCallActivity_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so methods taking an optional call, such as Resume(null), pass a null
	 * native pointer instead of throwing in Java.
	 */
	public static long getCPtr(CCallActivity obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * An owning proxy cannot run the native destructor from Java: the first call clears
	 * swigCMemOwn and throws UnsupportedOperationException, leaving swigCPtr set and skipping
	 * super.delete(). A second call then takes the non-owning path, which forgets the address and
	 * calls super.delete().
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
		super.delete();
	}

  /**
   * Mirror of native add-person outcome codes; the no-argument constructor numbers the constants
   * 0, 1 and 2 in declaration order.
   */
  public enum EAddPersonResult {
    eADD_PERSON_NONE,
    eADD_PERSON_SUCCEEDED,
    eADD_PERSON_FAILED;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first, which hits whenever values match positions, so
     * 1 gives eADD_PERSON_SUCCEEDED at once. Otherwise it scans every constant. A code with no
     * constant, such as 3 or -1, throws IllegalArgumentException.
     */
    public static EAddPersonResult swigToEnum(int swigValue) {
      EAddPersonResult[] swigValues = EAddPersonResult.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EAddPersonResult swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EAddPersonResult.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EAddPersonResult() {
      // The counter lives in SwigNext because an enum constructor may not read the enum's own
      // non-constant static fields; each constant takes the current value and then increments it.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EAddPersonResult(int swigValue) {
      // An explicit value resets the counter, so any later constant without a value continues from
      // value+1.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EAddPersonResult(EAddPersonResult swigEnum) {
      // Gives this constant the same code as an existing constant; constants declared after it
      // continue from that code plus one.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Call-kind codes decoded by GetCallType; the five constants get 0 to 4 in order, so
   * swigToEnum(4) returns eOUTGOING_3PTY_CONF_CALL through the index fast path.
   */
  public enum ECallType {
    eUNDEFINED_CALL,
    eINCOMING_CALL,
    eOUTGOING_CALL,
    eOUTGOING_VM_CALL,
    eOUTGOING_3PTY_CONF_CALL;

    public final int swigValue() {
      return swigValue;
    }

    public static ECallType swigToEnum(int swigValue) {
      ECallType[] swigValues = ECallType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ECallType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ECallType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ECallType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ECallType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ECallType(ECallType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

/**
 * The native side returns a plain int; swigToEnum throws IllegalArgumentException if that code has
 * no ETransferResult constant.
 */
public ETransferResult GetTransferStatus() {
    return ETransferResult.swigToEnum(SFoneEngineJNI.CCallActivity_GetTransferStatus(swigCPtr, this));
  }

  /**
   * uDelayS is passed to native code unchanged, and the comparison is made there, not in Java.
   */
  public boolean IsTransferStatusRecent(long uDelayS) {
    return SFoneEngineJNI.CCallActivity_IsTransferStatusRecent(swigCPtr, this, uDelayS);
  }

  public EAddPersonResult GetLastAddPersonResult() {
    return EAddPersonResult.swigToEnum(SFoneEngineJNI.CCallActivity_GetLastAddPersonResult(swigCPtr, this));
  }

  public boolean IsLastAddPersonResultRecent(long uDelayS) {
    return SFoneEngineJNI.CCallActivity_IsLastAddPersonResultRecent(swigCPtr, this, uDelayS);
  }

  public boolean IsPerformingAttendedTransfer() {
    return SFoneEngineJNI.CCallActivity_IsPerformingAttendedTransfer(swigCPtr, this);
  }

  public ECallType GetCallType() {
    return ECallType.swigToEnum(SFoneEngineJNI.CCallActivity_GetCallType(swigCPtr, this));
  }

  public void SetCamera(boolean bFrontCamera) {
    SFoneEngineJNI.CCallActivity_SetCamera(swigCPtr, this, bFrontCamera);
  }

  public void SetShowKeypad(boolean bShowKeypad) {
    SFoneEngineJNI.CCallActivity_SetShowKeypad(swigCPtr, this, bShowKeypad);
  }

  public boolean IsHeld() {
    return SFoneEngineJNI.CCallActivity_IsHeld(swigCPtr, this);
  }

  public boolean IsLocalConference() {
    return SFoneEngineJNI.CCallActivity_IsLocalConference(swigCPtr, this);
  }

  public boolean IsAdHocConference() {
    return SFoneEngineJNI.CCallActivity_IsAdHocConference(swigCPtr, this);
  }

  public boolean IsAdHocConferenceMaster() {
    return SFoneEngineJNI.CCallActivity_IsAdHocConferenceMaster(swigCPtr, this);
  }

  public boolean IsSendVideo() {
    return SFoneEngineJNI.CCallActivity_IsSendVideo(swigCPtr, this);
  }

  public boolean IsReceiveVideo() {
    return SFoneEngineJNI.CCallActivity_IsReceiveVideo(swigCPtr, this);
  }

  public boolean IsSendAudio() {
    return SFoneEngineJNI.CCallActivity_IsSendAudio(swigCPtr, this);
  }

  public boolean IsReceiveAudio() {
    return SFoneEngineJNI.CCallActivity_IsReceiveAudio(swigCPtr, this);
  }

  public boolean IsFullDuplexVideo() {
    return SFoneEngineJNI.CCallActivity_IsFullDuplexVideo(swigCPtr, this);
  }

  public boolean IsFrontCamera() {
    return SFoneEngineJNI.CCallActivity_IsFrontCamera(swigCPtr, this);
  }

  public boolean IsShowKeypad() {
    return SFoneEngineJNI.CCallActivity_IsShowKeypad(swigCPtr, this);
  }

  public boolean IsUnanswered() {
    return SFoneEngineJNI.CCallActivity_IsUnanswered(swigCPtr, this);
  }

  public int GetVideoChannelId() {
    return SFoneEngineJNI.CCallActivity_GetVideoChannelId(swigCPtr, this);
  }

  /**
   * As with every enum getter here, an unknown native code surfaces as IllegalArgumentException
   * from swigToEnum.
   */
  public ECallQuality GetCallQuality() {
    return ECallQuality.swigToEnum(SFoneEngineJNI.CCallActivity_GetCallQuality(swigCPtr, this));
  }

  public EMediaEncoding GetAudioEncoding() {
    return EMediaEncoding.swigToEnum(SFoneEngineJNI.CCallActivity_GetAudioEncoding(swigCPtr, this));
  }

  public EMediaEncoding GetVideoEncoding() {
    return EMediaEncoding.swigToEnum(SFoneEngineJNI.CCallActivity_GetVideoEncoding(swigCPtr, this));
  }

  public ECallTerminatedReason GetTerminationReason() {
    return ECallTerminatedReason.swigToEnum(SFoneEngineJNI.CCallActivity_GetTerminationReason(swigCPtr, this));
  }

  /**
   * swigValue() is read before the native call, so a null reason throws NullPointerException in
   * Java and nothing reaches native code.
   */
  public void SetTerminationReason(ECallTerminatedReason eCallTerminatedReason) {
    SFoneEngineJNI.CCallActivity_SetTerminationReason(swigCPtr, this, eCallTerminatedReason.swigValue());
  }

  public long GetReceiveVideoTimeElapsedS() {
    return SFoneEngineJNI.CCallActivity_GetReceiveVideoTimeElapsedS(swigCPtr, this);
  }

  public long GetForwardHistoryCount() {
    return SFoneEngineJNI.CCallActivity_GetForwardHistoryCount(swigCPtr, this);
  }

  /**
   * The forward-history getters all take the same uIndex and hand it to native code unchecked; no
   * range test is made in Java.
   */
  public String GetForwardHistoryPeer(long uIndex) {
    return SFoneEngineJNI.CCallActivity_GetForwardHistoryPeer(swigCPtr, this, uIndex);
  }

  public String GetForwardHistoryName(long uIndex) {
    return SFoneEngineJNI.CCallActivity_GetForwardHistoryName(swigCPtr, this, uIndex);
  }

  public String GetForwardHistoryIndex(long uIndex) {
    return SFoneEngineJNI.CCallActivity_GetForwardHistoryIndex(swigCPtr, this, uIndex);
  }

  public boolean IsBasicForwardingAtForwardHistoryIndex(long uIndex) {
    return SFoneEngineJNI.CCallActivity_IsBasicForwardingAtForwardHistoryIndex(swigCPtr, this, uIndex);
  }

  public void SetBeingForwarded(boolean bIsBeingForwarded) {
    SFoneEngineJNI.CCallActivity_SetBeingForwarded(swigCPtr, this, bIsBeingForwarded);
  }

  public boolean IsBeingForwarded() {
    return SFoneEngineJNI.CCallActivity_IsBeingForwarded(swigCPtr, this);
  }

  public boolean CanShowCallId() {
    return SFoneEngineJNI.CCallActivity_CanShowCallId(swigCPtr, this);
  }

  /**
   * Each Hold overload reaches its own native entry point (__SWIG_0 or __SWIG_1), so how Hold()
   * behaves without bForce is decided natively.
   */
  public void Hold(boolean bForce) {
    SFoneEngineJNI.CCallActivity_Hold__SWIG_0(swigCPtr, this, bForce);
  }

  public void Hold() {
    SFoneEngineJNI.CCallActivity_Hold__SWIG_1(swigCPtr, this);
  }

  /**
   * pCallWaitHold may be null; getCPtr turns it into address 0.
   */
  public void Resume(CCallActivity pCallWaitHold) {
    SFoneEngineJNI.CCallActivity_Resume(swigCPtr, this, CCallActivity.getCPtr(pCallWaitHold), pCallWaitHold);
  }

  /**
   * Both call arguments are optional in the same way. Each is sent as its native address and as
   * the proxy object.
   */
  public void Answer(CCallActivity pCallWaitHold, CCallActivity pCallWaitTerminate, boolean bWithVideo, int opqVideoSurfaceHandle) {
    SFoneEngineJNI.CCallActivity_Answer__SWIG_0(swigCPtr, this, CCallActivity.getCPtr(pCallWaitHold), pCallWaitHold, CCallActivity.getCPtr(pCallWaitTerminate), pCallWaitTerminate, bWithVideo, opqVideoSurfaceHandle);
  }

  /**
   * Same as the overload above but without opqVideoSurfaceHandle, mapped to the separate entry
   * point __SWIG_1.
   */
  public void Answer(CCallActivity pCallWaitHold, CCallActivity pCallWaitTerminate, boolean bWithVideo) {
    SFoneEngineJNI.CCallActivity_Answer__SWIG_1(swigCPtr, this, CCallActivity.getCPtr(pCallWaitHold), pCallWaitHold, CCallActivity.getCPtr(pCallWaitTerminate), pCallWaitTerminate, bWithVideo);
  }

  /**
   * Three Terminate overloads map to three native entry points. Where a reason is given, a null
   * one throws NullPointerException before the call.
   */
  public void Terminate(ECallTerminatedReason eTerminateReason, CCallActivity pCallWaitResume) {
    SFoneEngineJNI.CCallActivity_Terminate__SWIG_0(swigCPtr, this, eTerminateReason.swigValue(), CCallActivity.getCPtr(pCallWaitResume), pCallWaitResume);
  }

  public void Terminate(ECallTerminatedReason eTerminateReason) {
    SFoneEngineJNI.CCallActivity_Terminate__SWIG_1(swigCPtr, this, eTerminateReason.swigValue());
  }

  public void Terminate() {
    SFoneEngineJNI.CCallActivity_Terminate__SWIG_2(swigCPtr, this);
  }

  /**
   * CString arguments are passed as their native address from CString.getCPtr together with the
   * proxy itself.
   */
  public void Forward(CString rstrNumber) {
    SFoneEngineJNI.CCallActivity_Forward(swigCPtr, this, CString.getCPtr(rstrNumber), rstrNumber);
  }

  public void Transfer(CString rstrNumber) {
    SFoneEngineJNI.CCallActivity_Transfer(swigCPtr, this, CString.getCPtr(rstrNumber), rstrNumber);
  }

  /**
   * The other call is sent by address; a null pCall becomes 0.
   */
  public void AttendedTransfer(CCallActivity pCall) {
    SFoneEngineJNI.CCallActivity_AttendedTransfer(swigCPtr, this, CCallActivity.getCPtr(pCall), pCall);
  }

  public void TransferToOtherDevices() {
    SFoneEngineJNI.CCallActivity_TransferToOtherDevices(swigCPtr, this);
  }

  public void ActivateVideo() {
    SFoneEngineJNI.CCallActivity_ActivateVideo(swigCPtr, this);
  }

  public void SendDTMF(CString rstrDTMFSequence) {
    SFoneEngineJNI.CCallActivity_SendDTMF(swigCPtr, this, CString.getCPtr(rstrDTMFSequence), rstrDTMFSequence);
  }

  /**
   * The rendering surface crosses as an untyped Object; what type it must be is decided on the
   * native side.
   */
  public void SetRemoteRenderingSurface(Object opqRenderingSurface) {
    SFoneEngineJNI.CCallActivity_SetRemoteRenderingSurface(swigCPtr, this, opqRenderingSurface);
  }

  public void LocalConferenceStart() {
    SFoneEngineJNI.CCallActivity_LocalConferenceStart(swigCPtr, this);
  }

  public void LocalConferenceStop() {
    SFoneEngineJNI.CCallActivity_LocalConferenceStop(swigCPtr, this);
  }

  /**
   * The three AddPerson overloads each reach a separate native entry point: one takes a number
   * string, the other two take an existing call, with or without bRequireHold.
   */
  public void AddPerson(CString rstrNumber) {
    SFoneEngineJNI.CCallActivity_AddPerson__SWIG_0(swigCPtr, this, CString.getCPtr(rstrNumber), rstrNumber);
  }

  public void AddPerson(CCallActivity pCallActivity, boolean bRequireHold) {
    SFoneEngineJNI.CCallActivity_AddPerson__SWIG_1(swigCPtr, this, CCallActivity.getCPtr(pCallActivity), pCallActivity, bRequireHold);
  }

  public void AddPerson(CCallActivity pCallActivity) {
    SFoneEngineJNI.CCallActivity_AddPerson__SWIG_2(swigCPtr, this, CCallActivity.getCPtr(pCallActivity), pCallActivity);
  }

  public void ChangePeerNameInLog(CString rstrName) {
    SFoneEngineJNI.CCallActivity_ChangePeerNameInLog(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  public long GetTimeElapsed() {
    return SFoneEngineJNI.CCallActivity_GetTimeElapsed(swigCPtr, this);
  }

  public boolean CanAskToStartVideo() {
    return SFoneEngineJNI.CCallActivity_CanAskToStartVideo(swigCPtr, this);
  }

  public void VideoStartedLocally() {
    SFoneEngineJNI.CCallActivity_VideoStartedLocally(swigCPtr, this);
  }

  /**
   * Static: no instance address is used. Only eType's integer code is sent, and the returned code
   * becomes an EActivityType. A null eType throws NullPointerException.
   */
  public static EActivityType CallTypeToActivityType(ECallActivityType eType) {
    return EActivityType.swigToEnum(SFoneEngineJNI.CCallActivity_CallTypeToActivityType(eType.swigValue()));
  }

}
