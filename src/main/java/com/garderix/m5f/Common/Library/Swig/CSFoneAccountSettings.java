/*
 * Connects one native account object to Java. The wrapper holds only an address and an ownership
 * flag, and each instance getter or setter passes that address and the wrapper itself to a static
 * SFoneEngineJNI function, so no value is cached on the Java side. Enum values cross the boundary
 * as ints: swigValue converts them on the way out and swigToEnum on the way back, so the
 * declaration order of each nested enum decides the numbers the native side sees. Strings come
 * back in new CString wrappers, while vectors, CString objects and int arrays passed in give the
 * native code somewhere to write results. delete ends the handle's use, whether it is called
 * directly or from finalize.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Java handle for one native account (SIP identity, servers, codecs, presence and service options).
 * Each method forwards to SFoneEngineJNI with the stored pointer; the values live in the native
 * object. Accounts come from CSFoneSettings, which keeps ownership of them.
 */
public class CSFoneAccountSettings {
  /**
   * Address of the native account. It is 0 once delete has run, or when the wrapper was built from
   * 0. Instance methods pass it on without checking it, so a handle must not be used after delete.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object. delete clears it
   * before freeing, so ownership is given up at most once. It is protected so that subclasses can
   * read it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address and neither allocates nor validates anything. Pass cMemoryOwn
   * as true only when the caller hands the native object over, because delete then frees it. A
   * wrapper built with false never frees anything and only loses its address on delete.
   */
  public CSFoneAccountSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static, so it also accepts null: a null wrapper gives address 0, and any other wrapper gives
   * its stored address, which is 0 after delete. This is how an account handle becomes a raw
   * address for a JNI call.
   */
  public static long getCPtr(CSFoneAccountSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the garbage collector reclaims the wrapper, at a time Java does not fix. It frees
   * the native object only if this wrapper still owns it. Because delete has no effect the second
   * time, an earlier explicit delete makes this call do nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once and then detaches the wrapper. Example: an owning handle
   * with address A clears its flag, calls delete_CSFoneAccountSettings(A) and sets the address to
   * 0. A second call, from code or from finalize, sees 0 and returns. A non-owning handle only has
   * its address zeroed. synchronized stops an explicit call and finalization on different threads
   * from both reaching the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is dropped before the native call. If that call throws, a later delete finds
        // the flag false and cannot free the same object a second time.
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneAccountSettings(swigCPtr);
      }
      // Zeroed for owned and borrowed objects alike, so after delete every instance method passes
      // 0 to the native side.
      swigCPtr = 0;
    }
  }

  /**
   * Audio codecs. The settings screens index their label table by ordinal, so the order is fixed:
   * G.711 u-law, G.711 a-law, iLBC, G.722, iSAC, G.729, AMR-WB, Opus.
   */
  public enum ECodec {
    /**
     * Every constant uses the no-argument constructor, so each takes the next counter value:
     * eG711_ULAW is 0, eG711_ALAW is 1, and so on up to eOPUS at 7. Inserting or moving a constant
     * changes the numbers sent to and accepted from native code, and also the ordinal-indexed
     * labels the enum comment mentions.
     */
    eG711_ULAW,
    eG711_ALAW,
    eILBC,
    eG722,
    eISAC,
    eG729,
    eAMR_WB,
    /**
     * eOPUS ends the list at 7. A native codec id of 8 or more has no constant, and swigToEnum
     * throws for it.
     */
    eOPUS;

    /**
     * Returns the number exchanged with native code. Here it equals ordinal(), because every
     * constant is numbered by the counter, but calls across the JNI boundary use this value and
     * not the ordinal.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Maps a native number back to a constant. The fast path indexes the constants array directly
     * and accepts the result only if that constant's stored number matches, which holds when
     * numbering runs densely from 0. Otherwise a linear scan searches for a match. Example: 5
     * passes the range test, swigValues[5] is eG729 with value 5, and it is returned at once. For
     * -1 the range test fails, the scan finds nothing, and the method throws.
     */
    public static ECodec swigToEnum(int swigValue) {
      // getEnumConstants lists the constants in declaration order, so the array index lines up
      // with the counter numbering.
      ECodec[] swigValues = ECodec.class.getEnumConstants();
      // The bounds test comes before the array access. An out-of-range number therefore goes on to
      // the scan and never raises ArrayIndexOutOfBoundsException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // The scan serves enums whose numbers were set explicitly and so differ from their position.
      // With the counter numbering used here it only runs for numbers that have no constant.
      for (ECodec swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached when the native side reports a number that no constant carries. Each getter that
      // converts a native value, such as getId of SCodecDescriptor, lets this unchecked exception
      // pass to its caller.
      throw new IllegalArgumentException("No enum " + ECodec.class + " with value " + swigValue);
    }

    /**
     * Constructor used by all eight constants. It reads the shared counter and advances it, which
     * numbers the constants 0, 1, 2 and onward in declaration order. The annotation suppresses
     * warnings about the constructors that no constant uses.
     */
    @SuppressWarnings("unused")
    private ECodec() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Would fix a constant at an explicit number and restart the counter after it, so the default
     * constants that follow continue from there. For example, a constant given 10 would make the
     * next one 11. No constant of this enum calls it.
     */
    @SuppressWarnings("unused")
    private ECodec(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Would give a constant the same number as an earlier constant and continue counting after it.
     * With two constants sharing a number, swigToEnum could return only one of them. Unused here.
     */
    @SuppressWarnings("unused")
    private ECodec(ECodec swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Native number of the constant, set when the constant is built. Being final, it cannot change
     * after class initialization.
     */
    private final int swigValue;

    /**
     * Keeps the counter outside the enum because Java does not let an enum constructor read the
     * enum's own non-constant static fields. Reading SwigNext.next initializes this nested class
     * first, so the counter is 0 when the first constant is built. Each enum here has its own
     * SwigNext, so each one counts from 0.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Network group a codec list applies to.
   */
  public enum ECodecGroup {
    /**
     * eCG_WIFI is 0 and eCG_PACKET_DATA is 1. GetCodecs and SetCodecs send this number to pick
     * which codec list of the account they read or replace.
     */
    eCG_WIFI,
    eCG_PACKET_DATA;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Same lookup as in ECodec: 0 and 1 hit the fast path, and any other number throws
     * IllegalArgumentException.
     */
    public static ECodecGroup swigToEnum(int swigValue) {
      ECodecGroup[] swigValues = ECodecGroup.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ECodecGroup swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ECodecGroup.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ECodecGroup() {
      // Counter numbering, as in ECodec. The first constant gets 0 and leaves the counter at 1 for
      // the second.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ECodecGroup(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ECodecGroup(ECodecGroup swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * AMR-WB payload format.
   */
  public enum EAmrWbCodecMode {
    /**
     * eAMRWB_CODEC_MODE_OCTET_ALIGN is 0 and eAMRWB_CODEC_MODE_BANDWITDH_EFFICIENT is 1.
     * GetAmrWbCodecMode and SetAmrWbCodecMode exchange exactly these numbers with native code.
     */
    eAMRWB_CODEC_MODE_OCTET_ALIGN,
    eAMRWB_CODEC_MODE_BANDWITDH_EFFICIENT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * A native mode of 2 or more, or a negative one, makes GetAmrWbCodecMode throw through this
     * method instead of returning a wrong constant.
     */
    public static EAmrWbCodecMode swigToEnum(int swigValue) {
      EAmrWbCodecMode[] swigValues = EAmrWbCodecMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EAmrWbCodecMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EAmrWbCodecMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EAmrWbCodecMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EAmrWbCodecMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EAmrWbCodecMode(EAmrWbCodecMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Account default for outgoing calls; numbered like CSFoneSettings.ECallModeType.
   */
  public enum ECallModeTypeDefault {
    /**
     * Counter values are eCALL_MODE_TYPE_DEFAULT 0, eCALL_MODE_TYPE_VOIP 1 and
     * eCALL_MODE_TYPE_NATIVE 2. Adding or moving a constant here without the same change in
     * CSFoneSettings.ECallModeType breaks the shared numbering the enum comment relies on.
     */
    eCALL_MODE_TYPE_DEFAULT,
    eCALL_MODE_TYPE_VOIP,
    eCALL_MODE_TYPE_NATIVE;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * GetCallModeTypeDefault passes its native int through here. The numbers 0 to 2 are found
     * directly in the array, and any other number throws.
     */
    public static ECallModeTypeDefault swigToEnum(int swigValue) {
      ECallModeTypeDefault[] swigValues = ECallModeTypeDefault.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ECallModeTypeDefault swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ECallModeTypeDefault.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ECallModeTypeDefault() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ECallModeTypeDefault(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ECallModeTypeDefault(ECallModeTypeDefault swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * How a session refresh builds its offer.
   */
  public enum ECallSessionRefreshMode {
    /**
     * Values 0, 1 and 2 in declaration order. SetCallSessionRefreshMode sends them, and
     * GetCallSessionRefreshMode reads them back.
     */
    eCSRM_TRY_TO_REUSE_PREVIOUS_SDP,
    eCSRM_ALWAYS_REUSE_PREVIOUS_SDP,
    eCSRM_TREAT_AS_NEW_OFFER;

    public final int swigValue() {
      return swigValue;
    }

    public static ECallSessionRefreshMode swigToEnum(int swigValue) {
      ECallSessionRefreshMode[] swigValues = ECallSessionRefreshMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ECallSessionRefreshMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ECallSessionRefreshMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ECallSessionRefreshMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ECallSessionRefreshMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ECallSessionRefreshMode(ECallSessionRefreshMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Network an emergency call is placed on.
   */
  public enum EEmergencyCallMode {
    /**
     * The only constant, so its value is 0. swigToEnum accepts 0 and nothing else, so any other
     * number from GetEmergencyCallMode throws IllegalArgumentException.
     */
    eEMERGENCY_CALL_ON_AVAILABLE_NETWORK;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * With one constant, the fast path only succeeds for 0. The scan then finds nothing for other
     * numbers and the method throws.
     */
    public static EEmergencyCallMode swigToEnum(int swigValue) {
      EEmergencyCallMode[] swigValues = EEmergencyCallMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EEmergencyCallMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EEmergencyCallMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EEmergencyCallMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EEmergencyCallMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EEmergencyCallMode(EEmergencyCallMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * SIP request used to put a call on hold.
   */
  public enum EHoldMethod {
    /**
     * eHOLD_METHOD_INVITE is 0 and eHOLD_METHOD_UPDATE is 1. These are the numbers SetHoldMethod
     * and GetHoldMethod exchange with native code.
     */
    eHOLD_METHOD_INVITE,
    eHOLD_METHOD_UPDATE;

    public final int swigValue() {
      return swigValue;
    }

    public static EHoldMethod swigToEnum(int swigValue) {
      EHoldMethod[] swigValues = EHoldMethod.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EHoldMethod swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EHoldMethod.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EHoldMethod() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EHoldMethod(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EHoldMethod(EHoldMethod swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * What happens when someone asks to watch the user's presence.
   */
  public enum EPresenceAuthorizationMode {
    /**
     * ePRESENCE_AUTHORIZATION_ACCEPT_ALL is 0 and ePRESENCE_AUTHORIZATION_PROMPT is 1. They are
     * read by GetPresenceAuthorizationMode and written by SetPresenceAuthorizationMode.
     */
    ePRESENCE_AUTHORIZATION_ACCEPT_ALL,
    ePRESENCE_AUTHORIZATION_PROMPT;

    public final int swigValue() {
      return swigValue;
    }

    public static EPresenceAuthorizationMode swigToEnum(int swigValue) {
      EPresenceAuthorizationMode[] swigValues = EPresenceAuthorizationMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EPresenceAuthorizationMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EPresenceAuthorizationMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EPresenceAuthorizationMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EPresenceAuthorizationMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EPresenceAuthorizationMode(EPresenceAuthorizationMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Whether a deleted buddy is also blacklisted, or the user is asked.
   */
  public enum EPresenceBlacklistBuddyOnDelete {
    /**
     * ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_ENABLED is 0 and
     * ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_PROMPT is 1. In this class only
     * GetBlacklistBuddyOnDelete uses it, and there is no matching setter.
     */
    ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_ENABLED,
    ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_PROMPT;

    public final int swigValue() {
      return swigValue;
    }

    public static EPresenceBlacklistBuddyOnDelete swigToEnum(int swigValue) {
      EPresenceBlacklistBuddyOnDelete[] swigValues = EPresenceBlacklistBuddyOnDelete.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EPresenceBlacklistBuddyOnDelete swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EPresenceBlacklistBuddyOnDelete.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EPresenceBlacklistBuddyOnDelete() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EPresenceBlacklistBuddyOnDelete(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EPresenceBlacklistBuddyOnDelete(EPresenceBlacklistBuddyOnDelete swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Use of the Service-Route header learnt at registration.
   */
  public enum EServiceRouteDiscovery {
    /**
     * eSR_DISABLED is 0, eSR_REPLACE is 1 and eSR_APPEND is 2. GetServiceRouteDiscovery and
     * SetServiceRouteDiscovery use these numbers.
     */
    eSR_DISABLED,
    eSR_REPLACE,
    eSR_APPEND;

    public final int swigValue() {
      return swigValue;
    }

    public static EServiceRouteDiscovery swigToEnum(int swigValue) {
      EServiceRouteDiscovery[] swigValues = EServiceRouteDiscovery.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EServiceRouteDiscovery swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EServiceRouteDiscovery.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EServiceRouteDiscovery() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EServiceRouteDiscovery(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EServiceRouteDiscovery(EServiceRouteDiscovery swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * How a call transfer is carried out.
   */
  public enum ESipTransferMethod {
    /**
     * Values 0, 1 and 2 in declaration order. Besides GetSipTransferMethod and
     * SetSipTransferMethod, the boolean queries IsSipTransferMethodHoldRefer,
     * IsSipTransferMethodRefer and IsSipTransferMethodBye ask native code about the same choices
     * by name.
     */
    eSIP_TRANSFER_METHOD_HOLD_REFER,
    eSIP_TRANSFER_METHOD_REFER,
    eSIP_TRANSFER_METHOD_BYE;

    public final int swigValue() {
      return swigValue;
    }

    public static ESipTransferMethod swigToEnum(int swigValue) {
      ESipTransferMethod[] swigValues = ESipTransferMethod.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ESipTransferMethod swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ESipTransferMethod.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESipTransferMethod() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ESipTransferMethod(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESipTransferMethod(ESipTransferMethod swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Media encryption of the account.
   */
  public enum ESrtpMode {
    /**
     * eSRTP_DISABLED is 0 and eSRTP_ENABLED_WITH_SDES is 1. GetSrtpMode and SetSrtpMode exchange
     * these numbers, and EnableSrtpMki is a separate switch.
     */
    eSRTP_DISABLED,
    eSRTP_ENABLED_WITH_SDES;

    public final int swigValue() {
      return swigValue;
    }

    public static ESrtpMode swigToEnum(int swigValue) {
      ESrtpMode[] swigValues = ESrtpMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ESrtpMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ESrtpMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESrtpMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ESrtpMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESrtpMode(ESrtpMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Video capture resolutions, smallest first. eRESOLUTION_COUNT ends the range and stands for
   * no resolution.
   */
  public enum EVideoResolution {
    /**
     * Counter values run from 0 for QCIF to 3 for VGA, so eRESOLUTION_COUNT gets 4, the number of
     * real resolutions, and can bound a loop over them. Moving it away from the end would break
     * that.
     */
    eRESOLUTION_QCIF,
    eRESOLUTION_CIF,
    eRESOLUTION_QVGA,
    eRESOLUTION_VGA,
    eRESOLUTION_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * A native value of 4 maps to eRESOLUTION_COUNT like any other constant. Only numbers below 0
     * or from 5 upward throw.
     */
    public static EVideoResolution swigToEnum(int swigValue) {
      EVideoResolution[] swigValues = EVideoResolution.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EVideoResolution swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EVideoResolution.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EVideoResolution() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EVideoResolution(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EVideoResolution(EVideoResolution swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * How the account web view page is opened.
   */
  public enum EWebViewMode {
    /**
     * The only constant, so its value is 0. GetWebViewMode can return nothing else, and any other
     * native number makes it throw.
     */
    eWEBVIEW_WITH_AUTHENTICATION;

    public final int swigValue() {
      return swigValue;
    }

    public static EWebViewMode swigToEnum(int swigValue) {
      EWebViewMode[] swigValues = EWebViewMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EWebViewMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EWebViewMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EWebViewMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EWebViewMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EWebViewMode(EWebViewMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * One codec entry of an account codec list: its id, its priority (higher first) and whether it is
   * used.
   */
  public static class SCodecDescriptor {
    /**
     * Address of one native codec entry. delete zeroes it in the same way as the account's own
     * pointer.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    /**
     * Wraps an address that comes from native code. cMemoryOwn decides whether delete frees the
     * entry. With false, the wrapper is only a view on an entry owned elsewhere.
     */
    public SCodecDescriptor(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null gives 0, as in the account class. This lets a descriptor handle be passed to JNI calls
     * as a raw address.
     */
    public static long getCPtr(SCodecDescriptor obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Frees an owned entry when the wrapper is collected. Because delete has no effect the second
     * time, an explicit delete made earlier is not repeated.
     */
    protected void finalize() {
      delete();
    }

    /**
     * Same release-once scheme as the account's delete, but through the descriptor's own native
     * delete function. It is synchronized for the same reason, so finalization and an explicit
     * call cannot both free the entry.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SFoneEngineJNI.delete_CSFoneAccountSettings_SCodecDescriptor(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Writes the priority straight into the native entry. The class comment says higher means
     * first, so to move a codec ahead, give it a larger number than the others in the list before
     * handing the list to SetCodecs.
     */
    public void setPriority(long value) {
      SFoneEngineJNI.CSFoneAccountSettings_SCodecDescriptor_Priority_set(swigCPtr, this, value);
    }

    /**
     * Reads the current priority back from native memory, so a value written by setPriority is
     * visible here at once.
     */
    public long getPriority() {
      return SFoneEngineJNI.CSFoneAccountSettings_SCodecDescriptor_Priority_get(swigCPtr, this);
    }

    /**
     * The id is read-only from Java: there is no setter, so a descriptor keeps the codec it was
     * created with. An id outside 0 to 7 makes ECodec.swigToEnum throw.
     */
    public ECodec getId() {
      return ECodec.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_SCodecDescriptor_Id_get(swigCPtr, this));
    }

    /**
     * Switches the codec on or off in the native entry. A changed list reaches the account through
     * SetCodecs.
     */
    public void setEnabled(boolean value) {
      SFoneEngineJNI.CSFoneAccountSettings_SCodecDescriptor_Enabled_set(swigCPtr, this, value);
    }

    public boolean getEnabled() {
      return SFoneEngineJNI.CSFoneAccountSettings_SCodecDescriptor_Enabled_get(swigCPtr, this);
    }
  }

  /**
   * Like every instance method of this class, it runs entirely in native code on this handle's
   * address. Nothing is cached in Java, so any later getter reads whatever the native object
   * holds.
   */
  public void AddTransportTcpToContact(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_AddTransportTcpToContact(swigCPtr, this, bEnable);
  }

  /**
   * Reports the send-through-domain option in native code. It is set through the two
   * EnableProxySendThroughDomain overloads.
   */
  public boolean DoesProxyUseSendThroughDomain() {
    return SFoneEngineJNI.CSFoneAccountSettings_DoesProxyUseSendThroughDomain(swigCPtr, this);
  }

  public void Enable3GKeepAlive(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_Enable3GKeepAlive(swigCPtr, this, bEnable);
  }

  public void EnableAmrWbCodecVad(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableAmrWbCodecVad(swigCPtr, this, bEnable);
  }

  public void EnableFileTransferHttp(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableFileTransferHttp(swigCPtr, this, bEnable);
  }

  public void EnableG729CodecVad(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableG729CodecVad(swigCPtr, this, bEnable);
  }

  public void EnableMwi(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableMwi(swigCPtr, this, bEnable);
  }

  public void EnablePAssociatedProcessing(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnablePAssociatedProcessing(swigCPtr, this, bEnable);
  }

  public void EnablePrack(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnablePrack(swigCPtr, this, bEnable);
  }

  /**
   * This overload and the next are two entry points for one option. With an argument it passes the
   * flag; without one it calls a separate native function that gets no value, so what it stores is
   * decided in native code.
   */
  public void EnableProxySendThroughDomain(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableProxySendThroughDomain__SWIG_0(swigCPtr, this, bEnable);
  }

  public void EnableProxySendThroughDomain() {
    SFoneEngineJNI.CSFoneAccountSettings_EnableProxySendThroughDomain__SWIG_1(swigCPtr, this);
  }

  /**
   * As with EnableProxySendThroughDomain, the flag version passes bEnable and the no-argument
   * version reaches its own native function. IsProxyEnabled reads the result back.
   */
  public void EnableProxy(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableProxy__SWIG_0(swigCPtr, this, bEnable);
  }

  public void EnableProxy() {
    SFoneEngineJNI.CSFoneAccountSettings_EnableProxy__SWIG_1(swigCPtr, this);
  }

  /**
   * Overload pair: an explicit flag, or a second native function called without one.
   * IsRportEnabled reports the current value.
   */
  public void EnableRport(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableRport__SWIG_0(swigCPtr, this, bEnable);
  }

  public void EnableRport() {
    SFoneEngineJNI.CSFoneAccountSettings_EnableRport__SWIG_1(swigCPtr, this);
  }

  public void EnableSecondCallHold(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableSecondCallHold(swigCPtr, this, bEnable);
  }

  public void EnableSrtpMki(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableSrtpMki(swigCPtr, this, bEnable);
  }

  public void EnableUnattendedTransfer(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableUnattendedTransfer(swigCPtr, this, bEnable);
  }

  public void EnableVideo(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableVideo(swigCPtr, this, bEnable);
  }

  public void EnableWiFiKeepAlive(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_EnableWiFiKeepAlive(swigCPtr, this, bEnable);
  }

  /**
   * Three overloads reach three separate native functions that take two flags, one flag or none.
   * What the second flag does, and what the shorter forms store, is decided in native code.
   * IsEnabled reads the account's state.
   */
  public void Enable(boolean bEnable, boolean bValue) {
    SFoneEngineJNI.CSFoneAccountSettings_Enable__SWIG_0(swigCPtr, this, bEnable, bValue);
  }

  public void Enable(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_Enable__SWIG_1(swigCPtr, this, bEnable);
  }

  public void Enable() {
    SFoneEngineJNI.CSFoneAccountSettings_Enable__SWIG_2(swigCPtr, this);
  }

  /**
   * Flag and no-flag overloads, as with EnableProxy. IsSipSchemeForced reads the result.
   */
  public void ForceSipScheme(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_ForceSipScheme__SWIG_0(swigCPtr, this, bEnable);
  }

  public void ForceSipScheme() {
    SFoneEngineJNI.CSFoneAccountSettings_ForceSipScheme__SWIG_1(swigCPtr, this);
  }

  /**
   * Each call builds a new CString around the address the native getter returns, and passes false
   * as the ownership argument, following the (pointer, ownership) pattern of this class's
   * constructor. Two calls therefore give two distinct Java objects for the native string.
   */
  public CString GetAccountName() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAccountName(swigCPtr, this), false);
  }

  /**
   * The ad hoc conference factories come in three address and username pairs, for audio, IM and
   * video. Each getter here has a String setter further down, such as
   * SetAdHocConferenceFactoryAddress.
   */
  public CString GetAdHocConferenceFactoryAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocConferenceFactoryAddress(swigCPtr, this), false);
  }

  public CString GetAdHocConferenceFactoryUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocConferenceFactoryUsername(swigCPtr, this), false);
  }

  public CString GetAdHocImConferenceFactoryAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocImConferenceFactoryAddress(swigCPtr, this), false);
  }

  public CString GetAdHocImConferenceFactoryUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocImConferenceFactoryUsername(swigCPtr, this), false);
  }

  public CString GetAdHocVideoConferenceFactoryAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocVideoConferenceFactoryAddress(swigCPtr, this), false);
  }

  public CString GetAdHocVideoConferenceFactoryUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAdHocVideoConferenceFactoryUsername(swigCPtr, this), false);
  }

  /**
   * The native int goes through EAmrWbCodecMode.swigToEnum. An unknown value therefore shows up
   * here as IllegalArgumentException and not as a wrong mode.
   */
  public EAmrWbCodecMode GetAmrWbCodecMode() {
    return EAmrWbCodecMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetAmrWbCodecMode(swigCPtr, this));
  }

  /**
   * Two overloads with separate native entries. The one that takes a flag passes bEnable, and
   * native code decides how that affects the name returned.
   */
  public CString GetAuthenticationUsername(boolean bEnable) {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAuthenticationUsername__SWIG_0(swigCPtr, this, bEnable), false);
  }

  public CString GetAuthenticationUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetAuthenticationUsername__SWIG_1(swigCPtr, this), false);
  }

  public EPresenceBlacklistBuddyOnDelete GetBlacklistBuddyOnDelete() {
    return EPresenceBlacklistBuddyOnDelete.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetBlacklistBuddyOnDelete(swigCPtr, this));
  }

  public boolean GetCallDivertedNotificationDefault() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetCallDivertedNotificationDefault(swigCPtr, this);
  }

  /**
   * Converts the native int through ECallModeTypeDefault.swigToEnum, so only the values 0 to 2
   * come back and any other throws.
   */
  public ECallModeTypeDefault GetCallModeTypeDefault() {
    return ECallModeTypeDefault.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetCallModeTypeDefault(swigCPtr, this));
  }

  public CString GetCallPullNumber() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetCallPullNumber(swigCPtr, this), false);
  }

  /**
   * Seconds as a Java int. SetCallSessionExpirationTimerSec writes the same int type back.
   */
  public int GetCallSessionExpirationTimerSec() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetCallSessionExpirationTimerSec(swigCPtr, this);
  }

  public ECallSessionRefreshMode GetCallSessionRefreshMode() {
    return ECallSessionRefreshMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetCallSessionRefreshMode(swigCPtr, this));
  }

  /**
   * The callback HTTP credentials are read as CString and boolean.
   * GetCallbackHttpUseVoipCredentials tells whether the account's own credentials are meant
   * instead of this pair.
   */
  public CString GetCallbackHttpPassword() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetCallbackHttpPassword(swigCPtr, this), false);
  }

  public boolean GetCallbackHttpUseVoipCredentials() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetCallbackHttpUseVoipCredentials(swigCPtr, this);
  }

  public CString GetCallbackHttpUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetCallbackHttpUsername(swigCPtr, this), false);
  }

  /**
   * Fills two caller-supplied vectors instead of returning a value. The group's int picks the
   * list, and each vector goes over as its native address plus its Java object. A null group
   * throws NullPointerException at swigValue() before any native call is made.
   */
  public void GetCodecs(ECodecGroup eCodecGroup, CVectorSCodecDescriptor rvecActiveCodecs, CVectorSCodecDescriptor rvecInactiveCodecs) {
    SFoneEngineJNI.CSFoneAccountSettings_GetCodecs(swigCPtr, this, eCodecGroup.swigValue(), CVectorSCodecDescriptor.getCPtr(rvecActiveCodecs), rvecActiveCodecs, CVectorSCodecDescriptor.getCPtr(rvecInactiveCodecs), rvecInactiveCodecs);
  }

  /**
   * GetDialPlusAs, GetDialPrefixToAppend and GetDialPrefixToRemove each have a String setter
   * below. Any rewriting of dialled numbers using them happens in native code.
   */
  public CString GetDialPlusAs() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetDialPlusAs(swigCPtr, this), false);
  }

  public CString GetDialPrefixToAppend() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetDialPrefixToAppend(swigCPtr, this), false);
  }

  public CString GetDialPrefixToRemove() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetDialPrefixToRemove(swigCPtr, this), false);
  }

  public CString GetDisplayName() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetDisplayName(swigCPtr, this), false);
  }

  /**
   * Returned as a long. SetDtmfNtePayloadNumber takes a long as well, so a value read here can be
   * written back unchanged.
   */
  public long GetDtmfNtePayloadNumber() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetDtmfNtePayloadNumber(swigCPtr, this);
  }

  /**
   * EEventTransport is a package enum declared outside this class. Its swigToEnum converts the
   * native value here, and swigValue converts it back in SetDtmfTransportMethod.
   */
  public EEventTransport GetDtmfTransportMethod() {
    return EEventTransport.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetDtmfTransportMethod(swigCPtr, this));
  }

  public EEmergencyCallMode GetEmergencyCallMode() {
    return EEmergencyCallMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetEmergencyCallMode(swigCPtr, this));
  }

  public CString GetEmergencyDefaultNumber() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetEmergencyDefaultNumber(swigCPtr, this), false);
  }

  public CString GetEmptyAuthorizationHeaderName() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetEmptyAuthorizationHeaderName(swigCPtr, this), false);
  }

  /**
   * Sizes in kilobytes as long. GetFileTransferWarnSizeKb further down is the second limit of the
   * same kind.
   */
  public long GetFileTransferMaxSizeKb() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetFileTransferMaxSizeKb(swigCPtr, this);
  }

  /**
   * Username, password and registrar settings have String and int setters further down. Setting
   * them changes only the native object, and this class has no separate save step.
   */
  public CString GetUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetUsername(swigCPtr, this), false);
  }

  public CString GetPassword() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPassword(swigCPtr, this), false);
  }

  public CString GetRegistrarAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetRegistrarAddress(swigCPtr, this), false);
  }

  /**
   * Ports come back as Java int, and SetRegistrarPort takes an int.
   */
  public int GetRegistrarPort() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetRegistrarPort(swigCPtr, this);
  }

  /**
   * ESipTransport is declared elsewhere in the package. It is converted with its own swigToEnum
   * here and sent back with swigValue in SetSipTransport.
   */
  public ESipTransport GetSipTransport() {
    return ESipTransport.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetSipTransport(swigCPtr, this));
  }

  public int GetProxyPort() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetProxyPort(swigCPtr, this);
  }

  public CString GetProxyAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetProxyAddress(swigCPtr, this), false);
  }

  public EServiceRouteDiscovery GetServiceRouteDiscovery() {
    return EServiceRouteDiscovery.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetServiceRouteDiscovery(swigCPtr, this));
  }

  public CString GetVoicemailNumber() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetVoicemailNumber(swigCPtr, this), false);
  }

  /**
   * Seconds as long, named with an S suffix. The matching setter SetRegistrationTimer takes a long
   * with no suffix in its name.
   */
  public long GetRegistrationTimerS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetRegistrationTimerS(swigCPtr, this);
  }

  /**
   * Output parameter: the caller supplies the vector, and the native function fills it through its
   * address. SetVideoProfiles sends a vector of the same type back.
   */
  public void GetVideoProfiles(CVectorVideoCodecProfile rvecProfiles) {
    SFoneEngineJNI.CSFoneAccountSettings_GetVideoProfiles(swigCPtr, this, CVectorVideoCodecProfile.getCPtr(rvecProfiles), rvecProfiles);
  }

  /**
   * Instance form: describes the account's current resolution. The static overloads below take any
   * EVideoResolution and need no account, since they pass only the enum's number.
   */
  public String GetVideoResolutionStr() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetVideoResolutionStr__SWIG_0(swigCPtr, this);
  }

  /**
   * Static, so no handle is involved and it works even after delete. A null argument throws
   * NullPointerException at swigValue().
   */
  public static String GetVideoResolutionStr(EVideoResolution eVideoResolution) {
    return SFoneEngineJNI.CSFoneAccountSettings_GetVideoResolutionStr__SWIG_1(eVideoResolution.swigValue());
  }

  /**
   * Static like the previous method and keyed only by the enum's number. Passing eRESOLUTION_COUNT
   * sends 4, and the result for it is up to native code.
   */
  public static String GetVideoResolutionPixelsStr(EVideoResolution eVideoResolution) {
    return SFoneEngineJNI.CSFoneAccountSettings_GetVideoResolutionPixelsStr__SWIG_1(eVideoResolution.swigValue());
  }

  /**
   * Width and height of the current resolution come as separate long calls, each its own native
   * round trip.
   */
  public long GetVideoResolutionWidth() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetVideoResolutionWidth(swigCPtr, this);
  }

  public long GetVideoResolutionHeight() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetVideoResolutionHeight(swigCPtr, this);
  }

  /**
   * Java has no way to pass an int by reference, so the native function receives the two arrays
   * and writes the start and end of the range into them. Read the arrays after the call.
   */
  public void GetLocalSipPortRange(int[] rnStart, int[] rnEnd) {
    SFoneEngineJNI.CSFoneAccountSettings_GetLocalSipPortRange(swigCPtr, this, rnStart, rnEnd);
  }

  /**
   * Same array out-parameter scheme as GetLocalSipPortRange. SetRtpPorts is the write side, with
   * three overloads.
   */
  public void GetRtpPorts(int[] rnStart, int[] rnEnd) {
    SFoneEngineJNI.CSFoneAccountSettings_GetRtpPorts(swigCPtr, this, rnStart, rnEnd);
  }

  public CString GetSupportEmailAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetSupportEmailAddress(swigCPtr, this), false);
  }

  /**
   * RTP keep-alive in seconds as long. SetRtpKeepAliveS writes it.
   */
  public long GetRtpKeepAliveS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetRtpKeepAliveS(swigCPtr, this);
  }

  public ESipTransferMethod GetSipTransferMethod() {
    return ESipTransferMethod.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetSipTransferMethod(swigCPtr, this));
  }

  public ESrtpMode GetSrtpMode() {
    return ESrtpMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetSrtpMode(swigCPtr, this));
  }

  /**
   * The payload-type limit is read here and written by SetMaxNegotiatedPayloadTypes.
   * GetUpdateSessionWithMaxNegotiatedPayloadTypes is a separate flag about applying it on session
   * updates.
   */
  public long GetMaxNegotiatedPayloadTypes() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetMaxNegotiatedPayloadTypes(swigCPtr, this);
  }

  /**
   * Presence server address, port, username and password each have a setter below.
   * PresenceUseVoipCredentials and IsPresenceUsingVoipCredentials handle the choice of using the
   * account's own credentials.
   */
  public CString GetPresenceServerAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceServerAddress(swigCPtr, this), false);
  }

  public int GetPresenceServerPort() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetPresenceServerPort(swigCPtr, this);
  }

  public CString GetPresenceUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceUsername(swigCPtr, this), false);
  }

  /**
   * Seconds as long. SetPresencePublicationTimer takes a long.
   */
  public long GetPresencePublicationTimerS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetPresencePublicationTimerS(swigCPtr, this);
  }

  /**
   * There are four keep-alive intervals, one for each pair of TCP/TLS or UDP with Wi-Fi or 3G,
   * each in seconds as a long. Their setters are the Set...KeepAliveInterval methods, while
   * Enable3GKeepAlive and EnableWiFiKeepAlive are separate switches.
   */
  public long GetTcpTlsWiFiKeepAliveIntervalS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetTcpTlsWiFiKeepAliveIntervalS(swigCPtr, this);
  }

  public long GetTcpTls3GKeepAliveIntervalS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetTcpTls3GKeepAliveIntervalS(swigCPtr, this);
  }

  public long GetUdpWiFiKeepAliveIntervalS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetUdpWiFiKeepAliveIntervalS(swigCPtr, this);
  }

  public long GetUdp3GKeepAliveIntervalS() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetUdp3GKeepAliveIntervalS(swigCPtr, this);
  }

  /**
   * Returns nothing. Both CString objects go to native code as addresses, so the result comes back
   * through the objects passed in. The caller creates both before the call.
   */
  public void GetWebViewTabName(CString rstrLanguage, CString rstrTabName) {
    SFoneEngineJNI.CSFoneAccountSettings_GetWebViewTabName(swigCPtr, this, CString.getCPtr(rstrLanguage), rstrLanguage, CString.getCPtr(rstrTabName), rstrTabName);
  }

  public CString GetWebViewUrl() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetWebViewUrl(swigCPtr, this), false);
  }

  /**
   * One constant exists, so this returns eWEBVIEW_WITH_AUTHENTICATION, or throws if native code
   * reports another number.
   */
  public EWebViewMode GetWebViewMode() {
    return EWebViewMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetWebViewMode(swigCPtr, this));
  }

  public long GetFileTransferWarnSizeKb() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetFileTransferWarnSizeKb(swigCPtr, this);
  }

  public CString GetPresencePassword() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresencePassword(swigCPtr, this), false);
  }

  public EPresenceAuthorizationMode GetPresenceAuthorizationMode() {
    return EPresenceAuthorizationMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceAuthorizationMode(swigCPtr, this));
  }

  /**
   * XCAP server settings parallel the presence ones: address, port, username, password, URL root
   * and scheme each have a setter. PresenceXcapUseVoipCredentials is the credentials switch.
   */
  public CString GetPresenceXcapServerAddress() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapServerAddress(swigCPtr, this), false);
  }

  public int GetPresenceXcapServerPort() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapServerPort(swigCPtr, this);
  }

  public CString GetPresenceXcapUsername() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapUsername(swigCPtr, this), false);
  }

  public CString GetPresenceXcapPassword() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapPassword(swigCPtr, this), false);
  }

  public CString GetPresenceXcapUrlRoot() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapUrlRoot(swigCPtr, this), false);
  }

  public CString GetPresenceXcapScheme() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetPresenceXcapScheme(swigCPtr, this), false);
  }

  public boolean GetGsmCallCallerIdLookupEnabledDefault() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetGsmCallCallerIdLookupEnabledDefault(swigCPtr, this);
  }

  public boolean GetUseCompleteCapsInOffers() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetUseCompleteCapsInOffers(swigCPtr, this);
  }

  public boolean GetUpdateSessionWithMaxNegotiatedPayloadTypes() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetUpdateSessionWithMaxNegotiatedPayloadTypes(swigCPtr, this);
  }

  /**
   * The hold and resume modes use enums declared in IMspUserConfig. Each goes through that type's
   * swigToEnum here and through swigValue in the matching setter.
   */
  public IMspUserConfig.EHoldDirectionMode GetHoldDirectionMode() {
    return IMspUserConfig.EHoldDirectionMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetHoldDirectionMode(swigCPtr, this));
  }

  public EHoldMethod GetHoldMethod() {
    return EHoldMethod.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetHoldMethod(swigCPtr, this));
  }

  public IMspUserConfig.EHoldConnectionAddressMode GetHoldConnectionAddressMode() {
    return IMspUserConfig.EHoldConnectionAddressMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetHoldConnectionAddressMode(swigCPtr, this));
  }

  public IMspUserConfig.EResumeDirectionMode GetResumeDirectionMode() {
    return IMspUserConfig.EResumeDirectionMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetResumeDirectionMode(swigCPtr, this));
  }

  /**
   * The Is... queries below each make one native call and return its boolean unchanged. None of
   * them keeps a copy in Java.
   */
  public boolean IsDefaultToSipUriEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsDefaultToSipUriEnabled(swigCPtr, this);
  }

  public boolean IsG729CodecVadEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsG729CodecVadEnabled(swigCPtr, this);
  }

  public boolean IsAmrWbCodecVadEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsAmrWbCodecVadEnabled(swigCPtr, this);
  }

  public boolean IsBandwidthModifierASEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBandwidthModifierASEnabled(swigCPtr, this);
  }

  public boolean IsBandwidthModifierMaxPRateEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBandwidthModifierMaxPRateEnabled(swigCPtr, this);
  }

  public boolean IsBandwidthModifierTIASEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBandwidthModifierTIASEnabled(swigCPtr, this);
  }

  public boolean IsConvertTelUriToSipUriEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsConvertTelUriToSipUriEnabled(swigCPtr, this);
  }

  public boolean IsCallForwardEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCallForwardEnabled(swigCPtr, this);
  }

  public boolean IsCallDivertedNotificationUserSettings() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCallDivertedNotificationUserSettings(swigCPtr, this);
  }

  public boolean IsForwardersIdentityPresentationEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsForwardersIdentityPresentationEnabled(swigCPtr, this);
  }

  public boolean IsDisplayNetworkWarningIconEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsDisplayNetworkWarningIconEnabled(swigCPtr, this);
  }

  public boolean IsFileTransferHttpEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsFileTransferHttpEnabled(swigCPtr, this);
  }

  public boolean IsFileTransferAutoAcceptanceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsFileTransferAutoAcceptanceEnabled(swigCPtr, this);
  }

  public boolean IsCallbackHttpEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCallbackHttpEnabled(swigCPtr, this);
  }

  public boolean IsNetworkGroupEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsNetworkGroupEnabled(swigCPtr, this);
  }

  public boolean IsFileTransferSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsFileTransferSupported(swigCPtr, this);
  }

  public boolean IsGSMAImageSharingSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsGSMAImageSharingSupported(swigCPtr, this);
  }

  public boolean IsGSMAVideoSharingSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsGSMAVideoSharingSupported(swigCPtr, this);
  }

  public boolean IsDataCollaborationSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsDataCollaborationSupported(swigCPtr, this);
  }

  public boolean IsCdgEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCdgEnabled(swigCPtr, this);
  }

  public boolean IsBusinessGroupEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBusinessGroupEnabled(swigCPtr, this);
  }

  public boolean IsBusinessNoteEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBusinessNoteEnabled(swigCPtr, this);
  }

  public boolean IsCompanyViewTypeExist() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCompanyViewTypeExist(swigCPtr, this);
  }

  public boolean IsDirectorySearchServiceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsDirectorySearchServiceEnabled(swigCPtr, this);
  }

  public boolean IsMwiEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsMwiEnabled(swigCPtr, this);
  }

  public boolean IsIMAutoAcceptEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsIMAutoAcceptEnabled(swigCPtr, this);
  }

  public boolean IsIMCapAlwaysOnEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsIMCapAlwaysOnEnabled(swigCPtr, this);
  }

  public boolean IsPAssociatedProcessingEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPAssociatedProcessingEnabled(swigCPtr, this);
  }

  /**
   * Count as long, read-only from this class.
   */
  public long GetNetworkContactListMaxSizeAllowed() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetNetworkContactListMaxSizeAllowed(swigCPtr, this);
  }

  public boolean IsMsnServiceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsMsnServiceEnabled(swigCPtr, this);
  }

  public CString GetMsnServiceSsc() {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetMsnServiceSsc(swigCPtr, this), false);
  }

  /**
   * The MSN entries are read one by one: the count comes from here, and GetMsnServiceMsnId and
   * GetMsnServiceMsnDisplayName take a long that native code uses to pick an entry.
   */
  public long GetMsnServiceMsnCount() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetMsnServiceMsnCount(swigCPtr, this);
  }

  public CString GetMsnServiceMsnId(long uValue) {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetMsnServiceMsnId(swigCPtr, this, uValue), false);
  }

  /**
   * Overloaded on the argument type. A long goes to one native entry and a String to another, and
   * Java picks the overload at compile time from the argument's declared type.
   */
  public CString GetMsnServiceMsnDisplayName(long uValue) {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetMsnServiceMsnDisplayName__SWIG_0(swigCPtr, this, uValue), false);
  }

  public CString GetMsnServiceMsnDisplayName(String strValue) {
    return new CString(SFoneEngineJNI.CSFoneAccountSettings_GetMsnServiceMsnDisplayName__SWIG_1(swigCPtr, this, strValue), false);
  }

  public long GetRegistrationNotificationFilter() {
    return SFoneEngineJNI.CSFoneAccountSettings_GetRegistrationNotificationFilter(swigCPtr, this);
  }

  /**
   * IEndpointAudioConfig.EIlbcMode is declared elsewhere. It is converted with its swigToEnum here
   * and with swigValue in SetIlbcPreferredMode.
   */
  public IEndpointAudioConfig.EIlbcMode GetIlbcPreferredMode() {
    return IEndpointAudioConfig.EIlbcMode.swigToEnum(SFoneEngineJNI.CSFoneAccountSettings_GetIlbcPreferredMode(swigCPtr, this));
  }

  public boolean IsBceDirectorySearchLookupSipEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsBceDirectorySearchLookupSipEnabled(swigCPtr, this);
  }

  public boolean Is3GKeepAliveEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_Is3GKeepAliveEnabled(swigCPtr, this);
  }

  public boolean IsMMTelSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsMMTelSupported(swigCPtr, this);
  }

  public boolean IsEmergencyCallServiceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsEmergencyCallServiceEnabled(swigCPtr, this);
  }

  public boolean IsEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsEnabled(swigCPtr, this);
  }

  public boolean IsIMWarnSFEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsIMWarnSFEnabled(swigCPtr, this);
  }

  /**
   * The number is checked in native code against the account's settings. Nothing is matched in
   * Java.
   */
  public boolean IsEmergencyCallNumber(String strValue) {
    return SFoneEngineJNI.CSFoneAccountSettings_IsEmergencyCallNumber(swigCPtr, this, strValue);
  }

  public boolean IsCdgShowGlobalStateEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCdgShowGlobalStateEnabled(swigCPtr, this);
  }

  public boolean IsCapabilityDiscoveryEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsCapabilityDiscoveryEnabled(swigCPtr, this);
  }

  public boolean IsAdHocConferenceCreateWithResourceListsEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsAdHocConferenceCreateWithResourceListsEnabled(swigCPtr, this);
  }

  public void SetGSMAImageSharingSupported(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetGSMAImageSharingSupported(swigCPtr, this, bEnable);
  }

  public void SetGSMAVideoSharingSupported(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetGSMAVideoSharingSupported(swigCPtr, this, bEnable);
  }

  /**
   * String setters pass the Java string straight to the native function. Any trimming or
   * validation happens there.
   */
  public void SetAuthenticationUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAuthenticationUsername(swigCPtr, this, strValue);
  }

  public void SetBandwidthModifierTIASEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetBandwidthModifierTIASEnabled(swigCPtr, this, bEnable);
  }

  public void SetBandwidthModifierMaxPRateEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetBandwidthModifierMaxPRateEnabled(swigCPtr, this, bEnable);
  }

  public void SetBandwidthModifierASEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetBandwidthModifierASEnabled(swigCPtr, this, bEnable);
  }

  public void SetDialPlusAs(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDialPlusAs(swigCPtr, this, strValue);
  }

  public void SetDialPrefixToAppend(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDialPrefixToAppend(swigCPtr, this, strValue);
  }

  public void SetDialPrefixToRemove(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDialPrefixToRemove(swigCPtr, this, strValue);
  }

  public boolean IsPccViewTypeEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPccViewTypeEnabled(swigCPtr, this);
  }

  /**
   * Flag and no-flag overloads on separate native entries. IsPresenceUsingVoipCredentials reports
   * the outcome.
   */
  public void PresenceUseVoipCredentials(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_PresenceUseVoipCredentials__SWIG_0(swigCPtr, this, bEnable);
  }

  public void PresenceUseVoipCredentials() {
    SFoneEngineJNI.CSFoneAccountSettings_PresenceUseVoipCredentials__SWIG_1(swigCPtr, this);
  }

  public boolean IsPresenceUsingVoipCredentials() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPresenceUsingVoipCredentials(swigCPtr, this);
  }

  /**
   * Same overload pair for the XCAP credentials. IsPresenceXcapUsingVoipCredentials reads it back.
   */
  public void PresenceXcapUseVoipCredentials(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_PresenceXcapUseVoipCredentials__SWIG_0(swigCPtr, this, bEnable);
  }

  public void PresenceXcapUseVoipCredentials() {
    SFoneEngineJNI.CSFoneAccountSettings_PresenceXcapUseVoipCredentials__SWIG_1(swigCPtr, this);
  }

  public boolean IsPresenceXcapUsingVoipCredentials() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPresenceXcapUsingVoipCredentials(swigCPtr, this);
  }

  public boolean IsSipInstanceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipInstanceEnabled(swigCPtr, this);
  }

  /**
   * Replaces the list of the chosen group with the vector passed in, which is typically one filled
   * by GetCodecs and edited through SCodecDescriptor setters. A null group throws
   * NullPointerException at swigValue().
   */
  public void SetCodecs(ECodecGroup eCodecGroup, CVectorSCodecDescriptor rvecCodecs) {
    SFoneEngineJNI.CSFoneAccountSettings_SetCodecs(swigCPtr, this, eCodecGroup.swigValue(), CVectorSCodecDescriptor.getCPtr(rvecCodecs), rvecCodecs);
  }

  /**
   * Two overloads with separate native entries. The one with a flag passes bEnable, and the short
   * form leaves that choice to native code.
   */
  public void SetAccountName(String strValue, boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAccountName__SWIG_0(swigCPtr, this, strValue, bEnable);
  }

  public void SetAccountName(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAccountName__SWIG_1(swigCPtr, this, strValue);
  }

  public void SetDisplayName(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDisplayName(swigCPtr, this, strValue);
  }

  public void SetConvertTelUriToSipUriEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetConvertTelUriToSipUriEnabled(swigCPtr, this, bEnable);
  }

  public void SetDefaultToSipUriEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDefaultToSipUriEnabled(swigCPtr, this, bEnable);
  }

  /**
   * Each enum setter sends swigValue() of its argument. A null argument throws
   * NullPointerException in Java before the native call.
   */
  public void SetAmrWbCodecMode(EAmrWbCodecMode eAmrWbCodecMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAmrWbCodecMode(swigCPtr, this, eAmrWbCodecMode.swigValue());
  }

  /**
   * Takes the package-level EEventTransport, the same type GetDtmfTransportMethod returns.
   */
  public void SetDtmfTransportMethod(EEventTransport eEventTransport) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDtmfTransportMethod(swigCPtr, this, eEventTransport.swigValue());
  }

  public void SetDtmfNtePayloadNumber(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetDtmfNtePayloadNumber(swigCPtr, this, uValue);
  }

  public boolean IsPrivacyEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPrivacyEnabled(swigCPtr, this);
  }

  public boolean IsRportEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsRportEnabled(swigCPtr, this);
  }

  public boolean IsPrackEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPrackEnabled(swigCPtr, this);
  }

  /**
   * Takes an int, matching what GetCallSessionExpirationTimerSec returns.
   */
  public void SetCallSessionExpirationTimerSec(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetCallSessionExpirationTimerSec(swigCPtr, this, nValue);
  }

  public void SetCallSessionRefreshMode(ECallSessionRefreshMode eCallSessionRefreshMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetCallSessionRefreshMode(swigCPtr, this, eCallSessionRefreshMode.swigValue());
  }

  public boolean IsVideoEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsVideoEnabled(swigCPtr, this);
  }

  public boolean IsVideoUseFastUpdate() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsVideoUseFastUpdate(swigCPtr, this);
  }

  public boolean IsVideoOfferAvpf() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsVideoOfferAvpf(swigCPtr, this);
  }

  public void SetFileTransfer(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetFileTransfer(swigCPtr, this, bEnable);
  }

  /**
   * Unlike the String setters, this takes a CString and passes its native address together with
   * the object. The caller must build the CString first.
   */
  public void SetEmptyAuthorizationHeaderName(CString rstrValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetEmptyAuthorizationHeaderName(swigCPtr, this, CString.getCPtr(rstrValue), rstrValue);
  }

  public boolean IsPhoneContextEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPhoneContextEnabled(swigCPtr, this);
  }

  public boolean IsSipSchemeForced() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipSchemeForced(swigCPtr, this);
  }

  public boolean IsRemoveHostPortFromPeerSipUriEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsRemoveHostPortFromPeerSipUriEnabled(swigCPtr, this);
  }

  public boolean IsProxyEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsProxyEnabled(swigCPtr, this);
  }

  public boolean IsSipPageIMSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipPageIMSupported(swigCPtr, this);
  }

  public boolean IsSipIMSupported() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipIMSupported(swigCPtr, this);
  }

  public boolean IsStaticPccEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsStaticPccEnabled(swigCPtr, this);
  }

  public boolean IsStaticPccImportExportEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsStaticPccImportExportEnabled(swigCPtr, this);
  }

  public boolean IsSrtpMkiEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSrtpMkiEnabled(swigCPtr, this);
  }

  public void SetCapabilityDiscoveryEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetCapabilityDiscoveryEnabled(swigCPtr, this, bEnable);
  }

  public boolean IsUnregisteredNativeCallFallbackEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsUnregisteredNativeCallFallbackEnabled(swigCPtr, this);
  }

  public boolean IsUnattendedTransferEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsUnattendedTransferEnabled(swigCPtr, this);
  }

  public boolean IsSemiAttendedTransferEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSemiAttendedTransferEnabled(swigCPtr, this);
  }

  public boolean IsTransferToOtherDeviceAvailable() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsTransferToOtherDeviceAvailable(swigCPtr, this);
  }

  public boolean IsSipTransferMethodRefer() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipTransferMethodRefer(swigCPtr, this);
  }

  public boolean IsSipTransferMethodBye() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipTransferMethodBye(swigCPtr, this);
  }

  public boolean IsSipTransferMethodHoldRefer() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSipTransferMethodHoldRefer(swigCPtr, this);
  }

  public void SetAdHocConferenceFactoryAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocConferenceFactoryAddress(swigCPtr, this, strValue);
  }

  public void SetAdHocConferenceFactoryUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocConferenceFactoryUsername(swigCPtr, this, strValue);
  }

  public void SetAdHocVideoConferenceFactoryAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocVideoConferenceFactoryAddress(swigCPtr, this, strValue);
  }

  public void SetAdHocVideoConferenceFactoryUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocVideoConferenceFactoryUsername(swigCPtr, this, strValue);
  }

  public void SetAdHocImConferenceFactoryAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocImConferenceFactoryAddress(swigCPtr, this, strValue);
  }

  public void SetAdHocImConferenceFactoryUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetAdHocImConferenceFactoryUsername(swigCPtr, this, strValue);
  }

  public boolean IsUserSelectGsmCallCallerIdLookupEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsUserSelectGsmCallCallerIdLookupEnabled(swigCPtr, this);
  }

  public boolean IsUserSelectOutgoingCallModeTypeEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsUserSelectOutgoingCallModeTypeEnabled(swigCPtr, this);
  }

  public boolean IsSecondCallHoldEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSecondCallHoldEnabled(swigCPtr, this);
  }

  public boolean IsTransportTcpAddedToContact() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsTransportTcpAddedToContact(swigCPtr, this);
  }

  public boolean IsPresenceUnhandledPopupErrorEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPresenceUnhandledPopupErrorEnabled(swigCPtr, this);
  }

  public boolean IsPresenceEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsPresenceEnabled(swigCPtr, this);
  }

  /**
   * Reports a flag held by the native object. This class keeps no Java-side record of which
   * setters were called.
   */
  public boolean IsSettingsModified() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsSettingsModified(swigCPtr, this);
  }

  public boolean IsUserLocationEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsUserLocationEnabled(swigCPtr, this);
  }

  public boolean IsWiFiKeepAliveEnabled() {
    return SFoneEngineJNI.CSFoneAccountSettings_IsWiFiKeepAliveEnabled(swigCPtr, this);
  }

  /**
   * These three hold and resume setters take the IMspUserConfig enums returned by the getters
   * above, so a value read can be written back as is.
   */
  public void SetHoldConnectionAddressMode(IMspUserConfig.EHoldConnectionAddressMode eHoldConnectionAddressMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetHoldConnectionAddressMode(swigCPtr, this, eHoldConnectionAddressMode.swigValue());
  }

  public void SetHoldDirectionMode(IMspUserConfig.EHoldDirectionMode eHoldDirectionMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetHoldDirectionMode(swigCPtr, this, eHoldDirectionMode.swigValue());
  }

  public void SetHoldMethod(EHoldMethod eHoldMethod) {
    SFoneEngineJNI.CSFoneAccountSettings_SetHoldMethod(swigCPtr, this, eHoldMethod.swigValue());
  }

  public void SetIlbcPreferredMode(IEndpointAudioConfig.EIlbcMode eIlbcMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetIlbcPreferredMode(swigCPtr, this, eIlbcMode.swigValue());
  }

  /**
   * The local SIP port range is written with two separate calls, one for the end and one for the
   * start. GetLocalSipPortRange reads both ends through its arrays.
   */
  public void SetLocalSipPortRangeEnd(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetLocalSipPortRangeEnd(swigCPtr, this, nValue);
  }

  public void SetLocalSipPortRangeStart(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetLocalSipPortRangeStart(swigCPtr, this, nValue);
  }

  public void SetMMTelSupported(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetMMTelSupported(swigCPtr, this, bEnable);
  }

  public void SetMaxNegotiatedPayloadTypes(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetMaxNegotiatedPayloadTypes(swigCPtr, this, uValue);
  }

  public void SetPassword(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPassword(swigCPtr, this, strValue);
  }

  public void SetPhoneContextEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPhoneContextEnabled(swigCPtr, this, bEnable);
  }

  public void SetPresenceAuthorizationMode(EPresenceAuthorizationMode ePresenceAuthorizationMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceAuthorizationMode(swigCPtr, this, ePresenceAuthorizationMode.swigValue());
  }

  public void SetPresencePassword(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresencePassword(swigCPtr, this, strValue);
  }

  public void SetPresencePublicationTimer(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresencePublicationTimer(swigCPtr, this, uValue);
  }

  public void SetPresenceServerAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceServerAddress(swigCPtr, this, strValue);
  }

  public void SetPresenceServerPort(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceServerPort(swigCPtr, this, nValue);
  }

  public void SetPresenceUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceUsername(swigCPtr, this, strValue);
  }

  public void SetPresenceXcapPassword(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapPassword(swigCPtr, this, strValue);
  }

  public void SetPresenceXcapScheme(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapScheme(swigCPtr, this, strValue);
  }

  public void SetPresenceXcapServerAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapServerAddress(swigCPtr, this, strValue);
  }

  public void SetPresenceXcapServerPort(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapServerPort(swigCPtr, this, nValue);
  }

  public void SetPresenceXcapUrlRoot(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapUrlRoot(swigCPtr, this, strValue);
  }

  public void SetPresenceXcapUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetPresenceXcapUsername(swigCPtr, this, strValue);
  }

  public void SetProxyAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetProxyAddress(swigCPtr, this, strValue);
  }

  public void SetProxyPort(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetProxyPort(swigCPtr, this, nValue);
  }

  public void SetRegistrarAddress(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRegistrarAddress(swigCPtr, this, strValue);
  }

  public void SetRegistrarPort(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRegistrarPort(swigCPtr, this, nValue);
  }

  public void SetRegistrationTimer(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRegistrationTimer(swigCPtr, this, uValue);
  }

  public void SetRemoveHostPortFromPeerSipUriEnabled(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRemoveHostPortFromPeerSipUriEnabled(swigCPtr, this, bEnable);
  }

  public void SetResumeDirectionMode(IMspUserConfig.EResumeDirectionMode eResumeDirectionMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetResumeDirectionMode(swigCPtr, this, eResumeDirectionMode.swigValue());
  }

  public void SetReuseTcpConnection(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetReuseTcpConnection(swigCPtr, this, bEnable);
  }

  public void SetRtpKeepAliveS(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRtpKeepAliveS(swigCPtr, this, uValue);
  }

  /**
   * Three overloads for two ints, one int or none, each on its own native function. What the
   * shorter forms store is decided in native code, and GetRtpPorts reads the result.
   */
  public void SetRtpPorts(int nValue, int nValue2) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRtpPorts__SWIG_0(swigCPtr, this, nValue, nValue2);
  }

  public void SetRtpPorts(int nValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetRtpPorts__SWIG_1(swigCPtr, this, nValue);
  }

  public void SetRtpPorts() {
    SFoneEngineJNI.CSFoneAccountSettings_SetRtpPorts__SWIG_2(swigCPtr, this);
  }

  public void SetServiceRouteDiscovery(EServiceRouteDiscovery eServiceRouteDiscovery) {
    SFoneEngineJNI.CSFoneAccountSettings_SetServiceRouteDiscovery(swigCPtr, this, eServiceRouteDiscovery.swigValue());
  }

  public void SetSipIMSupported(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetSipIMSupported(swigCPtr, this, bEnable);
  }

  public void SetSipInstance(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetSipInstance(swigCPtr, this, bEnable);
  }

  public void SetSipTransferMethod(ESipTransferMethod eSipTransferMethod) {
    SFoneEngineJNI.CSFoneAccountSettings_SetSipTransferMethod(swigCPtr, this, eSipTransferMethod.swigValue());
  }

  /**
   * Takes ESipTransport, the same type GetSipTransport returns.
   */
  public void SetSipTransport(ESipTransport eSipTransport) {
    SFoneEngineJNI.CSFoneAccountSettings_SetSipTransport(swigCPtr, this, eSipTransport.swigValue());
  }

  public void SetSrtpMode(ESrtpMode eSrtpMode) {
    SFoneEngineJNI.CSFoneAccountSettings_SetSrtpMode(swigCPtr, this, eSrtpMode.swigValue());
  }

  public void SetTcpTls3GKeepAliveInterval(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetTcpTls3GKeepAliveInterval(swigCPtr, this, uValue);
  }

  public void SetTcpTlsWiFiKeepAliveInterval(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetTcpTlsWiFiKeepAliveInterval(swigCPtr, this, uValue);
  }

  public void SetUdp3GKeepAliveInterval(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetUdp3GKeepAliveInterval(swigCPtr, this, uValue);
  }

  public void SetUdpWiFiKeepAliveInterval(long uValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetUdpWiFiKeepAliveInterval(swigCPtr, this, uValue);
  }

  public void SetUpdateSessionWithMaxNegotiatedPayloadTypes(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetUpdateSessionWithMaxNegotiatedPayloadTypes(swigCPtr, this, bEnable);
  }

  public void SetUseCompleteCapsInOffers(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetUseCompleteCapsInOffers(swigCPtr, this, bEnable);
  }

  public void SetUsername(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetUsername(swigCPtr, this, strValue);
  }

  public void SetVideoOfferAvpf(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetVideoOfferAvpf(swigCPtr, this, bEnable);
  }

  /**
   * Sends the caller's vector by address. A vector filled earlier by GetVideoProfiles can be
   * edited and passed back here.
   */
  public void SetVideoProfiles(CVectorVideoCodecProfile rvecProfiles) {
    SFoneEngineJNI.CSFoneAccountSettings_SetVideoProfiles(swigCPtr, this, CVectorVideoCodecProfile.getCPtr(rvecProfiles), rvecProfiles);
  }

  /**
   * Sends the constant's number. eRESOLUTION_COUNT is a constant like the others and would be sent
   * as 4.
   */
  public void SetVideoResolution(EVideoResolution eVideoResolution) {
    SFoneEngineJNI.CSFoneAccountSettings_SetVideoResolution(swigCPtr, this, eVideoResolution.swigValue());
  }

  public void SetVideoUseFastUpdate(boolean bEnable) {
    SFoneEngineJNI.CSFoneAccountSettings_SetVideoUseFastUpdate(swigCPtr, this, bEnable);
  }

  public void SetVoicemailNumber(String strValue) {
    SFoneEngineJNI.CSFoneAccountSettings_SetVoicemailNumber(swigCPtr, this, strValue);
  }

  /**
   * Read side of SetReuseTcpConnection. Unlike most queries here, its name starts with Should and
   * not Is.
   */
  public boolean ShouldReuseTcpConnection() {
    return SFoneEngineJNI.CSFoneAccountSettings_ShouldReuseTcpConnection(swigCPtr, this);
  }

}
