/*
 * Wraps a native settings object for Java callers: each instance holds a raw native address and an
 * ownership flag, and every accessor passes that address, the wrapper itself and any arguments to
 * a static native method in SFoneEngineJNI. Nested enums carry explicit integer values that cross
 * the native boundary through swigValue() going out and swigToEnum() coming back, so the native
 * side receives those integers rather than ordinals. Native strings that come back are wrapped as
 * owned CString objects, while account objects that come back are wrapped with ownership false.
 * The native object is released through delete(), called explicitly or from finalize(), after
 * which the stored address is 0.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * The constructor does not build settings from Java data; it adopts an existing native address.
 * All state a getter reads lives on the native side, because the only instance fields are the
 * address and the ownership flag.
 */
public class CSFoneSettings {

  /**
   * True when this wrapper must free the native object. delete() clears it before freeing, so the
   * native release runs at most once per wrapper. It is transient, so Java serialization leaves it
   * out.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts the given address without checking it. Passing true makes delete() free the native
   * object; passing false means delete() only forgets the address. A cPtr of 0 gives a wrapper
   * whose delete() does nothing.
   */
  public CSFoneSettings(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Static and null-tolerant, so callers can turn a possibly null wrapper into a native argument:
   * null gives 0, otherwise the stored address is returned, which is also 0 after delete().
   */
  public static long getCPtr(CSFoneSettings obj) { return (obj == null) ? 0 : obj.swigCPtr; }

  /**
   * Lets the garbage collector release an owned native object that no caller deleted. Because
   * delete() zeroes the address, a finalize() that follows an explicit delete() does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete() and the finalizer, or two threads, cannot both pass
   * the checks and free the same object. Worked case: an owned wrapper at address A frees A and
   * stores 0 on the first call; a second call sees 0 and returns. A non-owning wrapper skips the
   * free but still stores 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so if that call throws, a later delete()
        // still cannot free the same address again; it only zeroes the pointer.
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneSettings(swigCPtr);
      }
      // Zeroed whether or not this wrapper owned the object, so accessors called afterwards send 0
      // instead of a stale address.
      swigCPtr = 0;
    }
  }

  /**
   * Keys for the generic GetUInt, GetBool, SetUInt, SetBool and ToggleBool accessors. No constant
   * here has an explicit value, so values run from 0 in declaration order:
   * eSETTINGUINT_CALLS_CALL_WAITING is 0 and eSETTINGUINT_COUNT is 26, which equals the number of
   * keys declared before it.
   */
  public enum ESettingUInt {
    eSETTINGUINT_CALLS_CALL_WAITING,
    eSETTINGUINT_CALLS_ANONYMOUS,
    eSETTINGUINT_CALLS_CALL_MODE_TYPE,
    eSETTINGUINT_PRESENCE_AUTOSTATUS_INCALL,
    eSETTINGUINT_PRESENCE_AUTOSTATUS_DND,
    eSETTINGUINT_FILE_TRANSFER_AUTO_ACCEPT_HOME,
    eSETTINGUINT_FILE_TRANSFER_AUTO_ACCEPT_ROAMING,
    eSETTINGUINT_IM_SEND_READ_NOTIFICATIONS,
    eSETTINGUINT_IM_ENABLE_EMOTICONS,
    eSETTINGUINT_IM_FORCE_CAPABILITY_ON,
    eSETTINGUINT_JOYN_MASTER_SWITCH,
    eSETTINGUINT_USE_PARTIAL_WAKE_LOCK,
    eSETTINGUINT_ENABLE_QOS,
    eSETTINGUINT_SETTING_QOS_VISIBILITY,
    eSETTINGUINT_TERMS_AND_CONDITIONS_LINK_VISIBILITY,
    eSETTINGUINT_ACTIVITY_VISIBILITY_ENABLED,
    eSETTINGUINT_NOTIFICATION_VOICEMAIL_ENABLED,
    eSETTINGUINT_NOTIFICATION_NEW_MESSAGE_ENABLED,
    eSETTINGUINT_NOTIFICATION_REGISTRATION_ENABLED,
    eSETTINGUINT_NOTIFICATION_MISSED_CALL_ENABLED,
    eSETTINGUINT_NOTIFICATION_NEW_MESSAGE_SOUND_ENABLED,
    eSETTINGUINT_NOTIFICATION_NEW_VERSION_AVAILABILITY_ENABLED,
    eSETTINGUINT_NOTIFICATION_DIVERTED_CALL,
    eSETTINGUINT_GSM_CALL_CALLER_ID_LOOKUP_ENABLED,
    eSETTINGUINT_ALLOW_SLOW_NETWORKS_FOR_VOICE_MODE,
    eSETTINGUINT_MUTE_RINGTONE_ON_VOLUME_CHANGE,
    /**
     * Takes value 26, one past the last real key. Nothing in Java rejects it as an accessor
     * argument, so passing it sends 26 to native code.
     */
    eSETTINGUINT_COUNT;

    /**
     * Returns the integer that native code receives for this constant. Every accessor in the class
     * sends this value rather than ordinal().
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Maps a native integer back to a constant in two steps. First it checks the array slot at
     * that index, which succeeds whenever a constant's value equals its position; then it scans
     * every constant. Example: 3 hits slot 3, eSETTINGUINT_PRESENCE_AUTOSTATUS_INCALL, whose value
     * is 3. An input of -1 fails the bounds test, matches nothing in the scan, and throws. The
     * bounds tests come before the array index, so out-of-range input never raises an array
     * exception.
     */
    public static ESettingUInt swigToEnum(int swigValue) {
      ESettingUInt[] swigValues = ESettingUInt.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback for values that do not sit at their own position, which can happen once explicit
      // or aliased values break sequential numbering. It is linear in the number of constants.
      for (ESettingUInt swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // An unknown value is not mapped to a default. The caller gets an unchecked exception naming
      // the enum class and the value.
      throw new IllegalArgumentException("No enum " + ESettingUInt.class + " with value " + swigValue);
    }

    /**
     * Used by each constant declared without an argument. It takes the shared counter's current
     * value and then advances it, so consecutive plain constants get consecutive values.
     */
    private ESettingUInt() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Explicit-value form. It stores the given value and restarts numbering just after it, so a
     * plain constant that follows gets swigValue + 1.
     */
    private ESettingUInt(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Alias form. It copies another constant's value so that both constants share it, then
     * continues numbering after it. With a shared value, swigToEnum can return only one of the two
     * constants.
     */
    private ESettingUInt(ESettingUInt swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Fixed at construction; this is the only number exchanged with native code for the constant.
     */
    private final int swigValue;

    /**
     * Holds the counter outside the enum, because Java forbids an enum constructor from reading
     * the enum's own non-constant static fields. A nested class's static field is initialized on
     * first access, which happens inside the first constant's constructor.
     */
    private static class SwigNext {
      /**
       * Starts at 0, so the first plain constant gets 0. Each enum declares its own SwigNext, so
       * numbering in one enum never shifts another.
       */
      private static int next = 0;
    }
  }


  /**
   * Three-way value for SetAllowSlowNetworksForVoice and GetAllowSlowNetworksForVoice. DISABLED is
   * 0, ENABLED is 1 and DEFAULT is 2, using the same numbering and lookup scheme as ESettingUInt.
   */
  public enum ENetworkSettingsAllowSlowNetwork {
    eNETWORK_SETTING_ALLOW_SLOW_NETWORK_DISABLED,
    eNETWORK_SETTING_ALLOW_SLOW_NETWORK_ENABLED,
    eNETWORK_SETTING_ALLOW_SLOW_NETWORK_DEFAULT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Values 0 to 2 resolve through the direct slot check; any other value falls through the scan
     * and throws.
     */
    public static ENetworkSettingsAllowSlowNetwork swigToEnum(int swigValue) {
      ENetworkSettingsAllowSlowNetwork[] swigValues = ENetworkSettingsAllowSlowNetwork.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ENetworkSettingsAllowSlowNetwork swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ENetworkSettingsAllowSlowNetwork.class + " with value " + swigValue);
    }

    private ENetworkSettingsAllowSlowNetwork() {
      this.swigValue = SwigNext.next++;
    }

    private ENetworkSettingsAllowSlowNetwork(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ENetworkSettingsAllowSlowNetwork(ENetworkSettingsAllowSlowNetwork swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Taken by SetDefaultOutgoingCallMode and returned by GetDefaultOutgoingCallMode:
   * eOCM_VOICE_CALL is 0, eOCM_VIDEO_CALL is 1 and eOCM_CALLBACK_CALL is 2.
   */
  public enum EOutgoingCallMode {
    eOCM_VOICE_CALL,
    eOCM_VIDEO_CALL,
    eOCM_CALLBACK_CALL;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Example: a native result of 2 gives eOCM_CALLBACK_CALL through the slot check. A result of 3
     * is past the array, matches nothing in the scan, and throws; that exception propagates out of
     * GetDefaultOutgoingCallMode.
     */
    public static EOutgoingCallMode swigToEnum(int swigValue) {
      EOutgoingCallMode[] swigValues = EOutgoingCallMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EOutgoingCallMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EOutgoingCallMode.class + " with value " + swigValue);
    }

    private EOutgoingCallMode() {
      this.swigValue = SwigNext.next++;
    }

    private EOutgoingCallMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EOutgoingCallMode(EOutgoingCallMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Used by the GSM caller-id lookup getter and setter. DISABLED is 0, ENABLED is 1 and DEFAULT is
   * 2, the same layout as the slow-network enum but a separate type, so the two cannot be swapped.
   */
  public enum EGsmCallCallerIdLookup {
    eGSM_CALL_CALLER_ID_LOOKUP_DISABLED,
    eGSM_CALL_CALLER_ID_LOOKUP_ENABLED,
    eGSM_CALL_CALLER_ID_LOOKUP_DEFAULT;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Resolves 0 to 2 directly; the getter that calls this throws for anything else.
     */
    public static EGsmCallCallerIdLookup swigToEnum(int swigValue) {
      EGsmCallCallerIdLookup[] swigValues = EGsmCallCallerIdLookup.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EGsmCallCallerIdLookup swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EGsmCallCallerIdLookup.class + " with value " + swigValue);
    }

    private EGsmCallCallerIdLookup() {
      this.swigValue = SwigNext.next++;
    }

    private EGsmCallCallerIdLookup(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EGsmCallCallerIdLookup(EGsmCallCallerIdLookup swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Carries the diverted-call notification choice through GetNotificationDivertedCall and
   * SetNotificationDivertedCall, with values 0, 1 and 2 in declaration order.
   */
  public enum EUserSettingsActionType {
    eUS_ACTION_DISABLED,
    eUS_ACTION_ENABLED,
    eUS_ACTION_DEFAULT;

    public final int swigValue() {
      return swigValue;
    }

    public static EUserSettingsActionType swigToEnum(int swigValue) {
      EUserSettingsActionType[] swigValues = EUserSettingsActionType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EUserSettingsActionType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EUserSettingsActionType.class + " with value " + swigValue);
    }

    private EUserSettingsActionType() {
      this.swigValue = SwigNext.next++;
    }

    private EUserSettingsActionType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EUserSettingsActionType(EUserSettingsActionType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Values for GetDndMode and SetDndMode: eDND_MODE_NOTHING is 0, eDND_MODE_SILENT is 1 and
   * eDND_MODE_REJECT is 2.
   */
  public enum EDndMode {
    eDND_MODE_NOTHING,
    eDND_MODE_SILENT,
    eDND_MODE_REJECT;

    public final int swigValue() {
      return swigValue;
    }

    public static EDndMode swigToEnum(int swigValue) {
      EDndMode[] swigValues = EDndMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EDndMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EDndMode.class + " with value " + swigValue);
    }

    private EDndMode() {
      this.swigValue = SwigNext.next++;
    }

    private EDndMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EDndMode(EDndMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * The only enum in this class with an explicit value. eINCALL_MODE_UNCHANGED(0) goes through the
   * int constructor, which sets the counter to 1, so eINCALL_MODE_BUSY becomes 1. The result
   * matches plain numbering, so swigToEnum still resolves both constants through the slot check.
   */
  public enum EInCallMode {
    /**
     * Changing this 0 also moves BUSY, which takes the next value. For example, 5 would make BUSY
     * 6, and both lookups would then fall back to the scan.
     */
    eINCALL_MODE_UNCHANGED(0),
    eINCALL_MODE_BUSY;

    public final int swigValue() {
      return swigValue;
    }

    public static EInCallMode swigToEnum(int swigValue) {
      EInCallMode[] swigValues = EInCallMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EInCallMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EInCallMode.class + " with value " + swigValue);
    }

    private EInCallMode() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * In this enum, only eINCALL_MODE_UNCHANGED reaches this constructor.
     */
    private EInCallMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EInCallMode(EInCallMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Values for GetCallModeType and SetCallModeType: DEFAULT is 0, VOIP is 1 and NATIVE is 2.
   */
  public enum ECallModeType {
    eCALL_MODE_TYPE_DEFAULT,
    eCALL_MODE_TYPE_VOIP,
    eCALL_MODE_TYPE_NATIVE;

    public final int swigValue() {
      return swigValue;
    }

    public static ECallModeType swigToEnum(int swigValue) {
      ECallModeType[] swigValues = ECallModeType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ECallModeType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ECallModeType.class + " with value " + swigValue);
    }

    private ECallModeType() {
      this.swigValue = SwigNext.next++;
    }

    private ECallModeType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ECallModeType(ECallModeType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Values for the noise-suppression getter and setter, from eNSM_DISABLED at 0 to eNSM_VERY_HIGH
   * at 4. eNSM_LAST takes 5, and both swigToEnum and SetNoiseSuppressionMode accept it like any
   * other constant.
   */
  public enum ENoiseSuppressionMode {
    eNSM_DISABLED,
    eNSM_LOW,
    eNSM_MEDIUM,
    eNSM_HIGH,
    eNSM_VERY_HIGH,
    eNSM_LAST;

    public final int swigValue() {
      return swigValue;
    }

    public static ENoiseSuppressionMode swigToEnum(int swigValue) {
      ENoiseSuppressionMode[] swigValues = ENoiseSuppressionMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ENoiseSuppressionMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ENoiseSuppressionMode.class + " with value " + swigValue);
    }

    private ENoiseSuppressionMode() {
      this.swigValue = SwigNext.next++;
    }

    private ENoiseSuppressionMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ENoiseSuppressionMode(ENoiseSuppressionMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Values for SetDtmfSounds and GetDtmfSounds: eDISABLED is 0, eENABLED is 1 and eUSE_SYSTEM is
   * 2. The constant names carry no prefix, so only the enum type tells them apart from similar
   * names elsewhere.
   */
  public enum EDtmfSounds {
    eDISABLED,
    eENABLED,
    eUSE_SYSTEM;

    public final int swigValue() {
      return swigValue;
    }

    public static EDtmfSounds swigToEnum(int swigValue) {
      EDtmfSounds[] swigValues = EDtmfSounds.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EDtmfSounds swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EDtmfSounds.class + " with value " + swigValue);
    }

    private EDtmfSounds() {
      this.swigValue = SwigNext.next++;
    }

    private EDtmfSounds(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EDtmfSounds(EDtmfSounds swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Two screens for the startup setter and getter: eDIALER is 0 and eCONTACTS is 1. A native value
   * of 2 or more throws in swigToEnum.
   */
  public enum EStartupScreen {
    eDIALER,
    eCONTACTS;

    public final int swigValue() {
      return swigValue;
    }

    public static EStartupScreen swigToEnum(int swigValue) {
      EStartupScreen[] swigValues = EStartupScreen.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EStartupScreen swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EStartupScreen.class + " with value " + swigValue);
    }

    private EStartupScreen() {
      this.swigValue = SwigNext.next++;
    }

    private EStartupScreen(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private EStartupScreen(EStartupScreen swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Keys for GetStr and SetStr. They are a separate type from ESettingUInt, so a string key cannot
   * be passed to a numeric accessor. eSETTINGSTR_PRIVACY_POLICY_URL is 0,
   * eSETTINGSTR_THIRD_PARTY_INFO_URL is 1, and eSETTINGSTR_COUNT is 2.
   */
  public enum ESettingStr {
    eSETTINGSTR_PRIVACY_POLICY_URL,
    eSETTINGSTR_THIRD_PARTY_INFO_URL,
    eSETTINGSTR_COUNT;

    public final int swigValue() {
      return swigValue;
    }

    public static ESettingStr swigToEnum(int swigValue) {
      ESettingStr[] swigValues = ESettingStr.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ESettingStr swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ESettingStr.class + " with value " + swigValue);
    }

    private ESettingStr() {
      this.swigValue = SwigNext.next++;
    }

    private ESettingStr(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ESettingStr(ESettingStr swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }


  /**
   * Reads a numeric setting by key. Passing this along with the address keeps the wrapper
   * reachable for the whole native call, so finalize() cannot free the object mid-call. A null key
   * throws NullPointerException at swigValue() before any native code runs, and the same holds for
   * every enum-taking method below.
   */
  public long GetUInt(CSFoneSettings.ESettingUInt eSetting) {
    return SFoneEngineJNI.CSFoneSettings_GetUInt(swigCPtr, this, eSetting.swigValue());
  }

  /**
   * Shares GetUInt's key space. The boolean comes straight from native code, and Java does no
   * conversion from the numeric form.
   */
  public boolean GetBool(CSFoneSettings.ESettingUInt eSetting) {
    return SFoneEngineJNI.CSFoneSettings_GetBool(swigCPtr, this, eSetting.swigValue());
  }

  /**
   * Sends the long unchanged. There is no range check in Java, so any narrowing or rejection of
   * the value happens natively.
   */
  public void SetUInt(CSFoneSettings.ESettingUInt eSetting, long uValue) {
    SFoneEngineJNI.CSFoneSettings_SetUInt(swigCPtr, this, eSetting.swigValue(), uValue);
  }

  public void SetBool(CSFoneSettings.ESettingUInt eSetting, boolean bValue) {
    SFoneEngineJNI.CSFoneSettings_SetBool(swigCPtr, this, eSetting.swigValue(), bValue);
  }

  /**
   * Flips the flag in one native call instead of a GetBool and SetBool round trip from Java. The
   * returned boolean is the native result.
   */
  public boolean ToggleBool(CSFoneSettings.ESettingUInt eSetting) {
    return SFoneEngineJNI.CSFoneSettings_ToggleBool(swigCPtr, this, eSetting.swigValue());
  }

  /**
   * Each call wraps the returned native string with ownership true, so every call yields a
   * separate CString that is responsible for its own native memory, independent of this settings
   * object.
   */
  public CString GetStr(CSFoneSettings.ESettingStr eSetting) {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetStr(swigCPtr, this, eSetting.swigValue()), true);
  }

  /**
   * Takes a plain Java String, unlike the device-name setters, which take a CString wrapper.
   */
  public void SetStr(CSFoneSettings.ESettingStr eSetting, String szValue) {
    SFoneEngineJNI.CSFoneSettings_SetStr(swigCPtr, this, eSetting.swigValue(), szValue);
  }

  /**
   * Its boolean is the native load's result. Since no settings are cached in Java, getters called
   * afterwards read whatever the native side then holds.
   */
  public boolean LoadSettings() {
    return SFoneEngineJNI.CSFoneSettings_LoadSettings(swigCPtr, this);
  }

  /**
   * Returns no value, so unlike LoadSettings this call reports no outcome to the caller.
   */
  public void SaveSettings() {
    SFoneEngineJNI.CSFoneSettings_SaveSettings(swigCPtr, this);
  }

  public boolean IsAutomaticMicGainControlEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsAutomaticMicGainControlEnabled(swigCPtr, this);
  }

  /**
   * The one-argument and no-argument forms go to distinct native entry points; the no-argument
   * form's effect is decided entirely in native code.
   */
  public void EnableAutomaticMicGainControl(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableAutomaticMicGainControl__SWIG_0(swigCPtr, this, bEnabled);
  }

  public void EnableAutomaticMicGainControl() {
    SFoneEngineJNI.CSFoneSettings_EnableAutomaticMicGainControl__SWIG_1(swigCPtr, this);
  }

  public boolean IsEchoCancellationEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsEchoCancellationEnabled(swigCPtr, this);
  }

  /**
   * Same pairing as the mic-gain methods: an explicit flag here, and a separate native entry point
   * for the no-argument form.
   */
  public void EnableEchoCancellation(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableEchoCancellation__SWIG_0(swigCPtr, this, bEnabled);
  }

  public void EnableEchoCancellation() {
    SFoneEngineJNI.CSFoneSettings_EnableEchoCancellation__SWIG_1(swigCPtr, this);
  }

  /**
   * Converts the native integer through swigToEnum, so a value outside 0 to 5 throws
   * IllegalArgumentException here instead of returning.
   */
  public CSFoneSettings.ENoiseSuppressionMode GetNoiseSuppressionMode() {
    return CSFoneSettings.ENoiseSuppressionMode.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetNoiseSuppressionMode(swigCPtr, this));
  }

  /**
   * Sends swigValue(); for example, eNSM_HIGH sends 3.
   */
  public void SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode eNSMode) {
    SFoneEngineJNI.CSFoneSettings_SetNoiseSuppressionMode(swigCPtr, this, eNSMode.swigValue());
  }

  /**
   * A native save entry point separate from SaveSettings and SaveSoftFoneSettings; calling one
   * does not call the others from Java.
   */
  public void SaveTracesSettings() {
    SFoneEngineJNI.CSFoneSettings_SaveTracesSettings(swigCPtr, this);
  }

  /**
   * Passes both the CString's native address and the CString object. The object reference keeps it
   * reachable, so its native string stays alive for the call. A null trace level throws before
   * native code runs.
   */
  public boolean SetTraceNodeLevel(CString rstrTraceNode, EMxTraceLevel eTraceLevel) {
    return SFoneEngineJNI.CSFoneSettings_SetTraceNodeLevel(swigCPtr, this, CString.getCPtr(rstrTraceNode), rstrTraceNode, eTraceLevel.swigValue());
  }

  /**
   * Returns void, so anything handed back can only arrive through the vector the caller supplies
   * and reads afterwards.
   */
  public void GetTraceNodes(CVectorSTraceNodeSetting rvecTraceNodes) {
    SFoneEngineJNI.CSFoneSettings_GetTraceNodes(swigCPtr, this, CVectorSTraceNodeSetting.getCPtr(rvecTraceNodes), rvecTraceNodes);
  }

  /**
   * The buffer and its length travel separately, and Java does not compare uBufferSize with
   * puXmlBuffer.length, so the caller keeps the two consistent. The flag is forwarded unchanged,
   * and the boolean result comes from native code.
   */
  public boolean ApplyProvisionedSettings(byte[] puXmlBuffer, long uBufferSize, boolean bProvisioningMustContainValidAccount) {
    return SFoneEngineJNI.CSFoneSettings_ApplyProvisionedSettings(swigCPtr, this, puXmlBuffer, uBufferSize, bProvisioningMustContainValidAccount);
  }

  public void SaveSoftFoneSettings() {
    SFoneEngineJNI.CSFoneSettings_SaveSoftFoneSettings(swigCPtr, this);
  }

  /**
   * Milliseconds returned as a long.
   */
  public long GetJitterBufferSizeMs() {
    return SFoneEngineJNI.CSFoneSettings_GetJitterBufferSizeMs(swigCPtr, this);
  }

  /**
   * Takes milliseconds as a long, with no range check on the Java side.
   */
  public void SetJitterBufferSize(long uSizeMs) {
    SFoneEngineJNI.CSFoneSettings_SetJitterBufferSize(swigCPtr, this, uSizeMs);
  }

  /**
   * Like GetStr, each call returns a new CString that owns its native string.
   */
  public CString GetSelectedPlayoutDeviceName() {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetSelectedPlayoutDeviceName(swigCPtr, this), true);
  }

  /**
   * Takes a CString rather than a String. The object travels with its address so that it stays
   * reachable during the call.
   */
  public void SetSelectedPlayoutDeviceName(CString rstrName) {
    SFoneEngineJNI.CSFoneSettings_SetSelectedPlayoutDeviceName(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  /**
   * Another owned-CString getter; a new wrapper comes back on every call.
   */
  public CString GetSelectedRecordingDeviceName() {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetSelectedRecordingDeviceName(swigCPtr, this), true);
  }

  public void SetSelectedRecordingDeviceName(CString rstrName) {
    SFoneEngineJNI.CSFoneSettings_SetSelectedRecordingDeviceName(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  /**
   * Same owned-CString pattern as the playout and recording device names.
   */
  public CString GetSelectedCaptureDeviceName() {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetSelectedCaptureDeviceName(swigCPtr, this), true);
  }

  public void SetSelectedCaptureDeviceName(CString rstrName) {
    SFoneEngineJNI.CSFoneSettings_SetSelectedCaptureDeviceName(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  /**
   * The minimum and maximum durations are separate native values, in seconds by name. Nothing in
   * Java keeps the minimum at or below the maximum when the setters are called.
   */
  public long GetGreyListingMinDurationS() {
    return SFoneEngineJNI.CSFoneSettings_GetGreyListingMinDurationS(swigCPtr, this);
  }

  public long GetGreyListingMaxDurationS() {
    return SFoneEngineJNI.CSFoneSettings_GetGreyListingMaxDurationS(swigCPtr, this);
  }

  public void SetGreyListingMinDurationS(long uMinDurationS) {
    SFoneEngineJNI.CSFoneSettings_SetGreyListingMinDurationS(swigCPtr, this, uMinDurationS);
  }

  public void SetGreyListingMaxDurationS(long uMaxDurationS) {
    SFoneEngineJNI.CSFoneSettings_SetGreyListingMaxDurationS(swigCPtr, this, uMaxDurationS);
  }

  public void SetAllow3GConnection(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_SetAllow3GConnection(swigCPtr, this, bAllow);
  }

  public boolean GetAllow3GConnection() {
    return SFoneEngineJNI.CSFoneSettings_GetAllow3GConnection(swigCPtr, this);
  }

  /**
   * Three-state setting; for example, eNETWORK_SETTING_ALLOW_SLOW_NETWORK_DEFAULT sends 2.
   */
  public void SetAllowSlowNetworksForVoice(CSFoneSettings.ENetworkSettingsAllowSlowNetwork eMode) {
    SFoneEngineJNI.CSFoneSettings_SetAllowSlowNetworksForVoice(swigCPtr, this, eMode.swigValue());
  }

  /**
   * Converts through swigToEnum, so a native value outside 0 to 2 throws instead of returning.
   */
  public CSFoneSettings.ENetworkSettingsAllowSlowNetwork GetAllowSlowNetworksForVoice() {
    return CSFoneSettings.ENetworkSettingsAllowSlowNetwork.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetAllowSlowNetworksForVoice(swigCPtr, this));
  }

  public boolean IsFreeVersionLocked() {
    return SFoneEngineJNI.CSFoneSettings_IsFreeVersionLocked(swigCPtr, this);
  }

  public void UnlockFreeVersion(boolean bUnlocked) {
    SFoneEngineJNI.CSFoneSettings_UnlockFreeVersion(swigCPtr, this, bUnlocked);
  }

  /**
   * The boolean result comes from native code; Java changes no state here.
   */
  public boolean ApplyUnlockFreeVersionOnUpgrade() {
    return SFoneEngineJNI.CSFoneSettings_ApplyUnlockFreeVersionOnUpgrade(swigCPtr, this);
  }

  public boolean CanHandleMultipleSipCalls() {
    return SFoneEngineJNI.CSFoneSettings_CanHandleMultipleSipCalls(swigCPtr, this);
  }

  public void SetCanHandleMultipleSipCalls(boolean bAllowed) {
    SFoneEngineJNI.CSFoneSettings_SetCanHandleMultipleSipCalls(swigCPtr, this, bAllowed);
  }

  public boolean CanEstablishConferenceSipCalls() {
    return SFoneEngineJNI.CSFoneSettings_CanEstablishConferenceSipCalls(swigCPtr, this);
  }

  public void SetCanEstablishConferenceSipCalls(boolean bAllowed) {
    SFoneEngineJNI.CSFoneSettings_SetCanEstablishConferenceSipCalls(swigCPtr, this, bAllowed);
  }

  public boolean CanTransferSipCalls() {
    return SFoneEngineJNI.CSFoneSettings_CanTransferSipCalls(swigCPtr, this);
  }

  public void SetCanTransferSipCalls(boolean bAllowed) {
    SFoneEngineJNI.CSFoneSettings_SetCanTransferSipCalls(swigCPtr, this, bAllowed);
  }

  /**
   * The codec enum belongs to CSFoneAccountSettings, but its swigValue() is sent to this settings
   * object's native side.
   */
  public boolean IsCodecUnlocked(CSFoneAccountSettings.ECodec eCodec) {
    return SFoneEngineJNI.CSFoneSettings_IsCodecUnlocked(swigCPtr, this, eCodec.swigValue());
  }

  public void UnlockCodec(CSFoneAccountSettings.ECodec eCodec, boolean bUnlock) {
    SFoneEngineJNI.CSFoneSettings_UnlockCodec(swigCPtr, this, eCodec.swigValue(), bUnlock);
  }

  /**
   * Native values 0 to 2 map to DEFAULT, VOIP and NATIVE; anything else throws.
   */
  public CSFoneSettings.ECallModeType GetCallModeType() {
    return CSFoneSettings.ECallModeType.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetCallModeType(swigCPtr, this));
  }

  public void SetCallModeType(CSFoneSettings.ECallModeType eMode) {
    SFoneEngineJNI.CSFoneSettings_SetCallModeType(swigCPtr, this, eMode.swigValue());
  }

  public boolean IsPresenceEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsPresenceEnabled(swigCPtr, this);
  }

  public void EnablePresence(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnablePresence(swigCPtr, this, bEnabled);
  }

  public boolean CanUseTlsSipTransport() {
    return SFoneEngineJNI.CSFoneSettings_CanUseTlsSipTransport(swigCPtr, this);
  }

  public void SetCanUseTlsSipTransport(boolean bAllowed) {
    SFoneEngineJNI.CSFoneSettings_SetCanUseTlsSipTransport(swigCPtr, this, bAllowed);
  }

  public boolean CanMakeVideoCalls() {
    return SFoneEngineJNI.CSFoneSettings_CanMakeVideoCalls(swigCPtr, this);
  }

  public void SetCanMakeVideoCalls(boolean bAllowed) {
    SFoneEngineJNI.CSFoneSettings_SetCanMakeVideoCalls(swigCPtr, this, bAllowed);
  }

  public void SetAllowRoaming(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_SetAllowRoaming(swigCPtr, this, bAllow);
  }

  public boolean GetAllowRoaming() {
    return SFoneEngineJNI.CSFoneSettings_GetAllowRoaming(swigCPtr, this);
  }

  public void SetAbortCallOnWifiLost(boolean bAbortCallOnWifiLost) {
    SFoneEngineJNI.CSFoneSettings_SetAbortCallOnWifiLost(swigCPtr, this, bAbortCallOnWifiLost);
  }

  public boolean GetAbortCallOnWifiLost() {
    return SFoneEngineJNI.CSFoneSettings_GetAbortCallOnWifiLost(swigCPtr, this);
  }

  public void SetJoynMasterSwitch(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_SetJoynMasterSwitch(swigCPtr, this, bAllow);
  }

  public boolean GetJoynMasterSwitch() {
    return SFoneEngineJNI.CSFoneSettings_GetJoynMasterSwitch(swigCPtr, this);
  }

  public void SetQoSAllowed(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_SetQoSAllowed(swigCPtr, this, bAllow);
  }

  public boolean GetQoSAllowed() {
    return SFoneEngineJNI.CSFoneSettings_GetQoSAllowed(swigCPtr, this);
  }

  public void SetQoSSettingVisibility(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_SetQoSSettingVisibility(swigCPtr, this, bAllow);
  }

  public boolean GetQoSSettingVisibility() {
    return SFoneEngineJNI.CSFoneSettings_GetQoSSettingVisibility(swigCPtr, this);
  }

  public boolean GetTermsAndConditionsLinkVisibility() {
    return SFoneEngineJNI.CSFoneSettings_GetTermsAndConditionsLinkVisibility(swigCPtr, this);
  }

  public void SetStartupScreen(CSFoneSettings.EStartupScreen eScreen) {
    SFoneEngineJNI.CSFoneSettings_SetStartupScreen(swigCPtr, this, eScreen.swigValue());
  }

  /**
   * Returns eDIALER for 0 and eCONTACTS for 1 through the slot check.
   */
  public CSFoneSettings.EStartupScreen GetStartupScreen() {
    return CSFoneSettings.EStartupScreen.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetStartupScreen(swigCPtr, this));
  }

  public void SetBackgroundAllowed(boolean bBackgroundEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetBackgroundAllowed(swigCPtr, this, bBackgroundEnabled);
  }

  public boolean GetBackgroundAllowed() {
    return SFoneEngineJNI.CSFoneSettings_GetBackgroundAllowed(swigCPtr, this);
  }

  public void SetUsePartialWakeLock(boolean bAlwaysUsePartialWakeLock) {
    SFoneEngineJNI.CSFoneSettings_SetUsePartialWakeLock(swigCPtr, this, bAlwaysUsePartialWakeLock);
  }

  public boolean GetUsePartialWakeLock() {
    return SFoneEngineJNI.CSFoneSettings_GetUsePartialWakeLock(swigCPtr, this);
  }

  public boolean GetNotificationVoicemailEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationVoicemailEnable(swigCPtr, this);
  }

  public void SetNotificationVoicemailEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationVoicemailEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean GetNotificationNewMessageEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationNewMessageEnable(swigCPtr, this);
  }

  public void SetNotificationNewMessageEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationNewMessageEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean GetNotificationRegistrationEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationRegistrationEnable(swigCPtr, this);
  }

  public void SetNotificationRegistrationEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationRegistrationEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean GetNotificationMissedCallEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationMissedCallEnable(swigCPtr, this);
  }

  public void SetNotificationMissedCallEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationMissedCallEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean GetNotificationNewMessageSoundEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationNewMessageSoundEnable(swigCPtr, this);
  }

  public void SetNotificationNewMessageSoundEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationNewMessageSoundEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean GetNotificationNewVersionAvailabilityEnable() {
    return SFoneEngineJNI.CSFoneSettings_GetNotificationNewVersionAvailabilityEnable(swigCPtr, this);
  }

  public void SetNotificationNewVersionAvailabilityEnable(boolean bNotificationEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationNewVersionAvailabilityEnable(swigCPtr, this, bNotificationEnabled);
  }

  public boolean CanDoNotificationDivertedCall() {
    return SFoneEngineJNI.CSFoneSettings_CanDoNotificationDivertedCall(swigCPtr, this);
  }

  /**
   * Maps 0, 1 and 2 to DISABLED, ENABLED and DEFAULT; other values throw.
   */
  public CSFoneSettings.EUserSettingsActionType GetNotificationDivertedCall() {
    return CSFoneSettings.EUserSettingsActionType.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetNotificationDivertedCall(swigCPtr, this));
  }

  /**
   * Sends 0, 1 or 2 according to the chosen constant.
   */
  public void SetNotificationDivertedCall(CSFoneSettings.EUserSettingsActionType eNotification) {
    SFoneEngineJNI.CSFoneSettings_SetNotificationDivertedCall(swigCPtr, this, eNotification.swigValue());
  }

  public void SetDtmfSounds(CSFoneSettings.EDtmfSounds eDtmf) {
    SFoneEngineJNI.CSFoneSettings_SetDtmfSounds(swigCPtr, this, eDtmf.swigValue());
  }

  /**
   * Returns eUSE_SYSTEM when the native side reports 2.
   */
  public CSFoneSettings.EDtmfSounds GetDtmfSounds() {
    return CSFoneSettings.EDtmfSounds.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetDtmfSounds(swigCPtr, this));
  }

  public void SetMuteRingtoneOnVolumeChange(boolean bMuteRingtoneOnVolumeChange) {
    SFoneEngineJNI.CSFoneSettings_SetMuteRingtoneOnVolumeChange(swigCPtr, this, bMuteRingtoneOnVolumeChange);
  }

  public boolean GetMuteRingtoneOnVolumeChange() {
    return SFoneEngineJNI.CSFoneSettings_GetMuteRingtoneOnVolumeChange(swigCPtr, this);
  }

  /**
   * Takes a Java String, while the matching getter returns an owned CString, so the two directions
   * use different string types.
   */
  public void SetPrivacyPolicyUrl(String pszPrivacyPolicyUrl) {
    SFoneEngineJNI.CSFoneSettings_SetPrivacyPolicyUrl(swigCPtr, this, pszPrivacyPolicyUrl);
  }

  /**
   * A fresh CString with ownership true is returned on every call.
   */
  public CString GetPrivacyPolicyUrl() {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetPrivacyPolicyUrl(swigCPtr, this), true);
  }

  public void SetThirdPartyInfoUrl(String pszThirdPartyInfoUrl) {
    SFoneEngineJNI.CSFoneSettings_SetThirdPartyInfoUrl(swigCPtr, this, pszThirdPartyInfoUrl);
  }

  /**
   * A new owning CString on every call, as with GetPrivacyPolicyUrl.
   */
  public CString GetThirdPartyInfoUrl() {
    return new CString(SFoneEngineJNI.CSFoneSettings_GetThirdPartyInfoUrl(swigCPtr, this), true);
  }

  public boolean IsUnsecureIncomingCallWarningEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsUnsecureIncomingCallWarningEnabled(swigCPtr, this);
  }

  public void EnableUnsecureIncomingCallWarning(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableUnsecureIncomingCallWarning(swigCPtr, this, bEnabled);
  }

  public void SetVpnPreferred(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetVpnPreferred(swigCPtr, this, bEnabled);
  }

  public boolean IsVpnPreferred() {
    return SFoneEngineJNI.CSFoneSettings_IsVpnPreferred(swigCPtr, this);
  }

  public boolean IsServerUnreachableWarningEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsServerUnreachableWarningEnabled(swigCPtr, this);
  }

  public void EnableServerUnreachableWarning(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableServerUnreachableWarning(swigCPtr, this, bEnabled);
  }

  public void SetDefaultOutgoingCallMode(CSFoneSettings.EOutgoingCallMode eOutgoingCallMode) {
    SFoneEngineJNI.CSFoneSettings_SetDefaultOutgoingCallMode(swigCPtr, this, eOutgoingCallMode.swigValue());
  }

  /**
   * Converts the native integer with EOutgoingCallMode.swigToEnum, so 0 gives voice, 1 video and 2
   * callback.
   */
  public CSFoneSettings.EOutgoingCallMode GetDefaultOutgoingCallMode() {
    return CSFoneSettings.EOutgoingCallMode.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetDefaultOutgoingCallMode(swigCPtr, this));
  }

  /**
   * 0 gives eINCALL_MODE_UNCHANGED and 1 gives eINCALL_MODE_BUSY; other values throw.
   */
  public CSFoneSettings.EInCallMode GetInCallMode() {
    return CSFoneSettings.EInCallMode.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetInCallMode(swigCPtr, this));
  }

  public void SetInCallMode(CSFoneSettings.EInCallMode eMode) {
    SFoneEngineJNI.CSFoneSettings_SetInCallMode(swigCPtr, this, eMode.swigValue());
  }

  /**
   * Decodes 0, 1 or 2 into a DND constant; any other value raises IllegalArgumentException.
   */
  public CSFoneSettings.EDndMode GetDndMode() {
    return CSFoneSettings.EDndMode.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetDndMode(swigCPtr, this));
  }

  public void SetDndMode(CSFoneSettings.EDndMode eMode) {
    SFoneEngineJNI.CSFoneSettings_SetDndMode(swigCPtr, this, eMode.swigValue());
  }

  /**
   * A dedicated accessor, alongside the generic key eSETTINGUINT_CALLS_CALL_WAITING. Java does not
   * link the two paths, so any shared storage is a native matter.
   */
  public boolean IsCallWaitingEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsCallWaitingEnabled(swigCPtr, this);
  }

  public void EnableCallWaiting(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableCallWaiting(swigCPtr, this, bEnabled);
  }

  public void SetAnonymousCall(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetAnonymousCall(swigCPtr, this, bEnabled);
  }

  public boolean IsAnonymousCall() {
    return SFoneEngineJNI.CSFoneSettings_IsAnonymousCall(swigCPtr, this);
  }

  public void SetFileTransferAutoAcceptHome(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetFileTransferAutoAcceptHome(swigCPtr, this, bEnabled);
  }

  public boolean IsFileTransferAutoAcceptHomeEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsFileTransferAutoAcceptHomeEnabled(swigCPtr, this);
  }

  public void SetFileTransferAutoAcceptRoaming(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_SetFileTransferAutoAcceptRoaming(swigCPtr, this, bEnabled);
  }

  public boolean IsFileTransferAutoAcceptRoamingEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsFileTransferAutoAcceptRoamingEnabled(swigCPtr, this);
  }

  public void EnableIMSendReadNotifications(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableIMSendReadNotifications(swigCPtr, this, bEnabled);
  }

  public boolean IsIMSendReadNotificationsEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsIMSendReadNotificationsEnabled(swigCPtr, this);
  }

  public void EnableIMEmoticons(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableIMEmoticons(swigCPtr, this, bEnabled);
  }

  public boolean IsIMEmoticonsEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsIMEmoticonsEnabled(swigCPtr, this);
  }

  public void EnableIMForceCapabilityOn(boolean bEnabled) {
    SFoneEngineJNI.CSFoneSettings_EnableIMForceCapabilityOn(swigCPtr, this, bEnabled);
  }

  public boolean IsIMForceCapabilityOn() {
    return SFoneEngineJNI.CSFoneSettings_IsIMForceCapabilityOn(swigCPtr, this);
  }

  public void EnableActivityVisibility(boolean bAllow) {
    SFoneEngineJNI.CSFoneSettings_EnableActivityVisibility(swigCPtr, this, bAllow);
  }

  public boolean IsActivityVisibilityEnabled() {
    return SFoneEngineJNI.CSFoneSettings_IsActivityVisibilityEnabled(swigCPtr, this);
  }

  public boolean CanUsePresenceFeature() {
    return SFoneEngineJNI.CSFoneSettings_CanUsePresenceFeature(swigCPtr, this);
  }

  public boolean CanUseActivityVisibilityFeature() {
    return SFoneEngineJNI.CSFoneSettings_CanUseActivityVisibilityFeature(swigCPtr, this);
  }

  public boolean CanDoActivityVisibilityBehavior() {
    return SFoneEngineJNI.CSFoneSettings_CanDoActivityVisibilityBehavior(swigCPtr, this);
  }

  public boolean CanShowActivityVisibilityUserSetting() {
    return SFoneEngineJNI.CSFoneSettings_CanShowActivityVisibilityUserSetting(swigCPtr, this);
  }

  public boolean CanEditPresenceOwnPcc() {
    return SFoneEngineJNI.CSFoneSettings_CanEditPresenceOwnPcc(swigCPtr, this);
  }

  public boolean CanEditPresenceOwnAvatar() {
    return SFoneEngineJNI.CSFoneSettings_CanEditPresenceOwnAvatar(swigCPtr, this);
  }

  public boolean CanEditPresenceOwnAccessRightPermissionEditable() {
    return SFoneEngineJNI.CSFoneSettings_CanEditPresenceOwnAccessRightPermissionEditable(swigCPtr, this);
  }

  public boolean CanEditPresencePresRulesEditable() {
    return SFoneEngineJNI.CSFoneSettings_CanEditPresencePresRulesEditable(swigCPtr, this);
  }

  public boolean GetExtraOptionsVisible() {
    return SFoneEngineJNI.CSFoneSettings_GetExtraOptionsVisible(swigCPtr, this);
  }

  public void SetExtraOptionsVisible(boolean bVisible) {
    SFoneEngineJNI.CSFoneSettings_SetExtraOptionsVisible(swigCPtr, this, bVisible);
  }

  /**
   * Returns void, so the only value handed over is whatever ends up in the caller's CString. That
   * object is passed with its address to keep it reachable.
   */
  public void GetProviderListFileUrl(CString rstrUrl) {
    SFoneEngineJNI.CSFoneSettings_GetProviderListFileUrl(swigCPtr, this, CString.getCPtr(rstrUrl), rstrUrl);
  }

  public void SetProviderListFileUrl(CString rstrUrl) {
    SFoneEngineJNI.CSFoneSettings_SetProviderListFileUrl(swigCPtr, this, CString.getCPtr(rstrUrl), rstrUrl);
  }

  /**
   * Same out-parameter pattern as GetProviderListFileUrl.
   */
  public void GetProviderDefaultImagesBaseUrl(CString rstrBaseUrl) {
    SFoneEngineJNI.CSFoneSettings_GetProviderDefaultImagesBaseUrl(swigCPtr, this, CString.getCPtr(rstrBaseUrl), rstrBaseUrl);
  }

  public void SetProviderDefaultImagesBaseUrl(CString rstrUrl) {
    SFoneEngineJNI.CSFoneSettings_SetProviderDefaultImagesBaseUrl(swigCPtr, this, CString.getCPtr(rstrUrl), rstrUrl);
  }

  /**
   * Converts the native integer with ECallQuality.swigToEnum; this class holds no mapping of its
   * own.
   */
  public ECallQuality GetCallQualityBadConditionThreshold() {
    return ECallQuality.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetCallQualityBadConditionThreshold(swigCPtr, this));
  }

  public void SetCallQualityBadConditionThreshold(ECallQuality eCallQualityThreshold) {
    SFoneEngineJNI.CSFoneSettings_SetCallQualityBadConditionThreshold(swigCPtr, this, eCallQualityThreshold.swigValue());
  }

  /**
   * Native 0, 1 and 2 decode to DISABLED, ENABLED and DEFAULT.
   */
  public CSFoneSettings.EGsmCallCallerIdLookup GetGsmCallCallerIdLookupEnabled() {
    return CSFoneSettings.EGsmCallCallerIdLookup.swigToEnum(SFoneEngineJNI.CSFoneSettings_GetGsmCallCallerIdLookupEnabled(swigCPtr, this));
  }

  public void SetGsmCallCallerIdLookupEnabled(CSFoneSettings.EGsmCallCallerIdLookup eGsmCallCallerIdLookup) {
    SFoneEngineJNI.CSFoneSettings_SetGsmCallCallerIdLookupEnabled(swigCPtr, this, eGsmCallCallerIdLookup.swigValue());
  }

  /**
   * Fills a vector the caller supplies, and the vector object travels with its address.
   */
  public void GetAccountsList(CVectorCSFoneAccountSettings rvecAllAccounts) {
    SFoneEngineJNI.CSFoneSettings_GetAccountsList__SWIG_0(swigCPtr, this, CVectorCSFoneAccountSettings.getCPtr(rvecAllAccounts), rvecAllAccounts);
  }

  /**
   * A separate native entry point from the one-vector form. It takes two caller-supplied vectors,
   * passed in the order shown.
   */
  public void GetAccountsList(CVectorCSFoneAccountSettings rvecActiveAccounts, CVectorCSFoneAccountSettings rvecInactiveAccounts) {
    SFoneEngineJNI.CSFoneSettings_GetAccountsList__SWIG_1(swigCPtr, this, CVectorCSFoneAccountSettings.getCPtr(rvecActiveAccounts), rvecActiveAccounts, CVectorCSFoneAccountSettings.getCPtr(rvecInactiveAccounts), rvecInactiveAccounts);
  }

  /**
   * Returned as a long, the same type GetAccountByIndex takes as its index.
   */
  public long GetAccountsCount() {
    return SFoneEngineJNI.CSFoneSettings_GetAccountsCount(swigCPtr, this);
  }

  /**
   * A native result of 0 becomes null, so callers check for null. Otherwise the wrapper is built
   * with ownership false, unlike the CString getters, which pass true.
   */
  public CSFoneAccountSettings GetAccountByIndex(long uIndex) {
    long cPtr = SFoneEngineJNI.CSFoneSettings_GetAccountByIndex(swigCPtr, this, uIndex);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  /**
   * Same null-for-0 and non-owning wrapping as GetAccountByIndex, with the name's CString passed
   * alongside its address.
   */
  public CSFoneAccountSettings GetAccountByName(CString strName) {
    long cPtr = SFoneEngineJNI.CSFoneSettings_GetAccountByName(swigCPtr, this, CString.getCPtr(strName), strName);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  /**
   * Returns null when the native side returns 0; otherwise it returns a non-owning wrapper.
   */
  public CSFoneAccountSettings AddAndCommitAccount() {
    long cPtr = SFoneEngineJNI.CSFoneSettings_AddAndCommitAccount(swigCPtr, this);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  public void RemoveAllAccounts() {
    SFoneEngineJNI.CSFoneSettings_RemoveAllAccounts(swigCPtr, this);
  }

  public void UpdateActiveAccount() {
    SFoneEngineJNI.CSFoneSettings_UpdateActiveAccount(swigCPtr, this);
  }

  public void CommitTempAccount() {
    SFoneEngineJNI.CSFoneSettings_CommitTempAccount(swigCPtr, this);
  }

  /**
   * Only the account's address and object are passed. Nothing here clears the stored address
   * inside the caller's wrapper, so that wrapper still holds it afterwards.
   */
  public void RemoveAccount(CSFoneAccountSettings pAccount) {
    SFoneEngineJNI.CSFoneSettings_RemoveAccount(swigCPtr, this, CSFoneAccountSettings.getCPtr(pAccount), pAccount);
  }

  /**
   * The one-argument form sends the given account, with its address, to a separate native entry
   * point from the no-argument form below. Both return null for a native 0.
   */
  public CSFoneAccountSettings AddTempAccount(CSFoneAccountSettings pAccountToCopy) {
    long cPtr = SFoneEngineJNI.CSFoneSettings_AddTempAccount__SWIG_0(swigCPtr, this, CSFoneAccountSettings.getCPtr(pAccountToCopy), pAccountToCopy);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  /**
   * The no-argument native entry point, wrapped with the same null-for-0 rule.
   */
  public CSFoneAccountSettings AddTempAccount() {
    long cPtr = SFoneEngineJNI.CSFoneSettings_AddTempAccount__SWIG_1(swigCPtr, this);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  /**
   * The index is sent as a long, unchecked in Java.
   */
  public void CommitTempAccountAt(long uIndex) {
    SFoneEngineJNI.CSFoneSettings_CommitTempAccountAt(swigCPtr, this, uIndex);
  }

  public void RemoveTempAccount() {
    SFoneEngineJNI.CSFoneSettings_RemoveTempAccount(swigCPtr, this);
  }

  /**
   * A native 0 gives null, so callers check for null before use.
   */
  public CSFoneAccountSettings GetActiveAccount() {
    long cPtr = SFoneEngineJNI.CSFoneSettings_GetActiveAccount(swigCPtr, this);
    return (cPtr == 0) ? null : new CSFoneAccountSettings(cPtr, false);
  }

  /**
   * Unlike the other account getters, this wraps the native result directly without mapping 0 to
   * null, so it always returns a non-null, non-owning wrapper.
   */
  public CSFoneAccountSettings GetDefaultAccountSettings() {
    return new CSFoneAccountSettings(SFoneEngineJNI.CSFoneSettings_GetDefaultAccountSettings(swigCPtr, this), false);
  }

  /**
   * Native address of the wrapped object, or 0 when there is none or after delete(). Every
   * accessor reads it, and it is transient, so Java serialization skips it.
   */
  private transient long swigCPtr;

}
