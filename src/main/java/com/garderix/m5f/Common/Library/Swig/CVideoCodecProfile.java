/*
 * Wraps one native video codec profile by address and exposes its codec, frame rate and H.264
 * settings through SFoneEngineJNI calls. Enum arguments go down as their int swigValue, and native
 * ints come back through swigToEnum, so the nested enums must keep their values in step with the
 * native side. The static string overloads need no instance; every other method works on this
 * wrapper's address, and the ownership flag decides whether delete frees it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVideoCodecProfile {
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the profile; delete sets it to 0, and later calls then pass 0.
   */
  private transient long swigCPtr;

  public CVideoCodecProfile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVideoCodecProfile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address zeroed after it, so a second call,
   * from user code or from the finalizer, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVideoCodecProfile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both public constructors allocate a native profile and own it; a null codec throws
   * NullPointerException from swigValue before anything is allocated.
   */
  public CVideoCodecProfile(EVideoCodec eCodec) {
    this(SFoneEngineJNI.new_CVideoCodecProfile__SWIG_0(eCodec.swigValue()), true);
  }

  public CVideoCodecProfile() {
    this(SFoneEngineJNI.new_CVideoCodecProfile__SWIG_1(), true);
  }

  public void SetCodec(EVideoCodec eCodec) {
    SFoneEngineJNI.CVideoCodecProfile_SetCodec(swigCPtr, this, eCodec.swigValue());
  }

  /**
   * If the native side returns an int that matches no constant, swigToEnum throws
   * IllegalArgumentException.
   */
  public EVideoCodec GetCodec() {
    return EVideoCodec.swigToEnum(SFoneEngineJNI.CVideoCodecProfile_GetCodec(swigCPtr, this));
  }

  public String GetCodecStr() {
    return SFoneEngineJNI.CVideoCodecProfile_GetCodecStr__SWIG_0(swigCPtr, this);
  }

  /**
   * Static overload that maps any codec to its text without needing a profile instance.
   */
  public static String GetCodecStr(EVideoCodec eCodec) {
    return SFoneEngineJNI.CVideoCodecProfile_GetCodecStr__SWIG_1(eCodec.swigValue());
  }

  /**
   * The result is written into the caller's CString rather than returned; a null argument is sent
   * as address 0.
   */
  public void GetDetailStr(CString rstrDetails) {
    SFoneEngineJNI.CVideoCodecProfile_GetDetailStr(swigCPtr, this, CString.getCPtr(rstrDetails), rstrDetails);
  }

  public void SetFramerate(long uFramerate) {
    SFoneEngineJNI.CVideoCodecProfile_SetFramerate(swigCPtr, this, uFramerate);
  }

  public long GetFramerate() {
    return SFoneEngineJNI.CVideoCodecProfile_GetFramerate(swigCPtr, this);
  }

  public void SetH264Profile(EH264Profile eH264Profile) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264Profile(swigCPtr, this, eH264Profile.swigValue());
  }

  public EH264Profile GetH264Profile() {
    return EH264Profile.swigToEnum(SFoneEngineJNI.CVideoCodecProfile_GetH264Profile(swigCPtr, this));
  }

  public String GetH264ProfileStr() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264ProfileStr__SWIG_0(swigCPtr, this);
  }

  public static String GetH264ProfileStr(EH264Profile eH264Profile) {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264ProfileStr__SWIG_1(eH264Profile.swigValue());
  }

  public void SetH264Level(EH264Level eH264Level) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264Level(swigCPtr, this, eH264Level.swigValue());
  }

  public EH264Level GetH264Level() {
    return EH264Level.swigToEnum(SFoneEngineJNI.CVideoCodecProfile_GetH264Level(swigCPtr, this));
  }

  public String GetH264LevelStr() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264LevelStr__SWIG_0(swigCPtr, this);
  }

  public static String GetH264LevelStr(EH264Level eH264Level) {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264LevelStr__SWIG_1(eH264Level.swigValue());
  }

  /**
   * Each constraint is switched on or off separately, and the constant is sent by its int value.
   */
  public void SetH264Constraint(EH264Constraint eConstraint, boolean bEnable) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264Constraint(swigCPtr, this, eConstraint.swigValue(), bEnable);
  }

  public boolean GetH264Constraint(EH264Constraint eConstraint) {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264Constraint(swigCPtr, this, eConstraint.swigValue());
  }

  public long GetH264ProfileIdc() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264ProfileIdc(swigCPtr, this);
  }

  public long GetH264LevelIdc() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264LevelIdc(swigCPtr, this);
  }

  public void SetH264ProfileIop(long uValue) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264ProfileIop(swigCPtr, this, uValue);
  }

  public long GetH264ProfileIop() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264ProfileIop(swigCPtr, this);
  }

  public void SetH264PacketizationModePresent(boolean bPresent) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264PacketizationModePresent(swigCPtr, this, bPresent);
  }

  public boolean IsH264PacketizationModePresent() {
    return SFoneEngineJNI.CVideoCodecProfile_IsH264PacketizationModePresent(swigCPtr, this);
  }

  public void SetH264PacketizationMode(long nMode) {
    SFoneEngineJNI.CVideoCodecProfile_SetH264PacketizationMode(swigCPtr, this, nMode);
  }

  public long GetH264PacketizationMode() {
    return SFoneEngineJNI.CVideoCodecProfile_GetH264PacketizationMode(swigCPtr, this);
  }

  public boolean IsSupportedH264Profile() {
    return SFoneEngineJNI.CVideoCodecProfile_IsSupportedH264Profile(swigCPtr, this);
  }

  /**
   * The method is void, so any answer has to come back through the two boolean arrays passed to
   * the native call along with the chosen constraint.
   */
  public void GetSupportedConstraintOptionsForCurrentProfile(EH264Constraint eH264Constraint, boolean[] rbEnabledSupported, boolean[] rbDisabledSupported) {
    SFoneEngineJNI.CVideoCodecProfile_GetSupportedConstraintOptionsForCurrentProfile(swigCPtr, this, eH264Constraint.swigValue(), rbEnabledSupported, rbDisabledSupported);
  }

  /**
   * Every constant uses the no-argument constructor, so values follow declaration order: BASE 0,
   * MAIN 1, EXTENDED 2, COUNT 3.
   */
  public enum EH264Constraint {
    eH264_CONSTRAINT_BASE,
    eH264_CONSTRAINT_MAIN,
    eH264_CONSTRAINT_EXTENDED,
    eH264_CONSTRAINT_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first and falls back to a linear scan, so lookups stay
     * correct even if values stop matching positions; for example, 1 hits MAIN directly, while 7
     * fails the bound check, matches nothing in the scan and throws.
     */
    public static EH264Constraint swigToEnum(int swigValue) {
      EH264Constraint[] swigValues = EH264Constraint.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EH264Constraint swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EH264Constraint.class + " with value " + swigValue);
    }

    /**
     * Takes the next counter value and advances the counter, which gives 0, 1, 2 in order.
     */
    @SuppressWarnings("unused")
    private EH264Constraint() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Pins an explicit value and restarts the counter after it, so a later no-argument constant
     * would get that value plus 1.
     */
    @SuppressWarnings("unused")
    private EH264Constraint(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's value and continues the counter from there, which lets two
     * constants share a value.
     */
    @SuppressWarnings("unused")
    private EH264Constraint(EH264Constraint swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Enum constructors may not read the enum's own non-constant static fields, so the running
     * counter lives in this nested class instead.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * The eleven levels take values 0 to 10 in order, with 1_0B at 1, and eH264_LEVEL_COUNT gets 11.
   */
  public enum EH264Level {
    eH264_LEVEL_1_0,
    eH264_LEVEL_1_0B,
    eH264_LEVEL_1_1,
    eH264_LEVEL_1_2,
    eH264_LEVEL_1_3,
    eH264_LEVEL_2_0,
    eH264_LEVEL_2_1,
    eH264_LEVEL_2_2,
    eH264_LEVEL_3_0,
    eH264_LEVEL_3_1,
    eH264_LEVEL_3_2,
    eH264_LEVEL_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Same lookup as in the constraint enum: 10 resolves straight to eH264_LEVEL_3_2, and any
     * value outside 0 to 11 throws.
     */
    public static EH264Level swigToEnum(int swigValue) {
      EH264Level[] swigValues = EH264Level.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EH264Level swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EH264Level.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EH264Level() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EH264Level(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EH264Level(EH264Level swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Values run from 0 to 4 in declaration order, so eH264_PROFILE_HIGH is 3.
   */
  public enum EH264Profile {
    eH264_PROFILE_BASE,
    eH264_PROFILE_MAIN,
    eH264_PROFILE_EXTENDED,
    eH264_PROFILE_HIGH,
    eH264_PROFILE_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    public static EH264Profile swigToEnum(int swigValue) {
      EH264Profile[] swigValues = EH264Profile.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EH264Profile swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EH264Profile.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EH264Profile() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EH264Profile(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EH264Profile(EH264Profile swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * eH264 is 0, eVP8 is 1 and eCODEC_COUNT is 2; swigToEnum(-1) fails the bound check, finds no
   * match in the scan and throws.
   */
  public enum EVideoCodec {
    eH264,
    eVP8,
    eCODEC_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    public static EVideoCodec swigToEnum(int swigValue) {
      EVideoCodec[] swigValues = EVideoCodec.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EVideoCodec swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EVideoCodec.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EVideoCodec() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EVideoCodec(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EVideoCodec(EVideoCodec swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
