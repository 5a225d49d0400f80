/*
 * Wraps a native buddy record: each instance holds a raw native pointer and an ownership flag, and
 * every method forwards to a matching SFoneEngineJNI call with that pointer. The Java object is
 * passed along with its pointer, so it stays reachable while the native call runs. Only the three
 * public constructors produce wrappers that own their native object. Accessors that return objects
 * build non-owning wrappers, so releasing those wrappers frees nothing. The nested enums translate
 * between Java constants and the integers the native side uses. The origin constants are single
 * bits that can be combined into masks.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneBuddy {
  /**
   * Holds the address of the native object, or 0 once delete has run. The null case of getCPtr
   * also yields 0, so native code sees 0 for both a missing and a released buddy.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object. Every constructor taking a pointer gets this flag
   * from its caller.
   */
  protected transient boolean swigCMemOwn;

  public CSFoneBuddy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this buddy to native calls. A null argument becomes pointer 0 instead
   * of throwing, so the native side receives 0.
   */
  public static long getCPtr(CSFoneBuddy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both pass the nonzero
   * check and free the same native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so this wrapper never frees again even if it
        // is reused.
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneBuddy(swigCPtr);
      }
      // The pointer is zeroed even for a non-owning wrapper. Later calls through this wrapper then
      // pass 0 instead of an address whose owner may already have freed it.
      swigCPtr = 0;
    }
  }

  /**
   * After this, delete and finalize only drop the pointer. Freeing the native object becomes the
   * job of whichever code took ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public CSFoneBuddy() {
    // true marks the newly created native object as owned by this wrapper, so delete frees it.
    this(SFoneEngineJNI.new_CSFoneBuddy__SWIG_0(), true);
  }

  public CSFoneBuddy(CSFoneBuddyId rKey) {
    this(SFoneEngineJNI.new_CSFoneBuddy__SWIG_1(CSFoneBuddyId.getCPtr(rKey), rKey), true);
  }

  public CSFoneBuddy(CSFoneBuddy rSrc) {
    this(SFoneEngineJNI.new_CSFoneBuddy__SWIG_2(CSFoneBuddy.getCPtr(rSrc), rSrc), true);
  }

  public CSFoneBuddy copyFrom(CSFoneBuddy rSrc) {
    // The returned wrapper is built with ownership false. Calling delete on it frees nothing, and
    // it is not an owning copy.
    return new CSFoneBuddy(SFoneEngineJNI.CSFoneBuddy_copyFrom(swigCPtr, this, CSFoneBuddy.getCPtr(rSrc), rSrc), false);
  }

  public void EnableChangeHistory(boolean bEnable) {
    SFoneEngineJNI.CSFoneBuddy_EnableChangeHistory(swigCPtr, this, bEnable);
  }

  public void ResetChangeHistory() {
    SFoneEngineJNI.CSFoneBuddy_ResetChangeHistory(swigCPtr, this);
  }

  public void MoveAndReplaceChangeHistoryFrom(CSFoneBuddy rBuddy) {
    SFoneEngineJNI.CSFoneBuddy_MoveAndReplaceChangeHistoryFrom(swigCPtr, this, CSFoneBuddy.getCPtr(rBuddy), rBuddy);
  }

  public CSFoneBuddy Copy() {
    long cPtr = SFoneEngineJNI.CSFoneBuddy_Copy(swigCPtr, this);
    // A 0 from native is mapped to null, so callers must null-check. A nonzero result is wrapped
    // without ownership.
    return (cPtr == 0) ? null : new CSFoneBuddy(cPtr, false);
  }

  public CSFoneBuddyId GetKey() {
    // Wrapped without ownership, so deleting the returned key does not free native memory.
    return new CSFoneBuddyId(SFoneEngineJNI.CSFoneBuddy_GetKey__SWIG_0(swigCPtr, this), false);
  }

  public void AddUserIdentity(CSFoneBuddyId rId) {
    SFoneEngineJNI.CSFoneBuddy_AddUserIdentity(swigCPtr, this, CSFoneBuddyId.getCPtr(rId), rId);
  }

  public void AddAttribute(EAttributeType eAttribute, CString rstrValue) {
    // The enum crosses to native as its integer from swigValue(), not its ordinal. For
    // EAttributeType the two are equal because no constant has an explicit value.
    SFoneEngineJNI.CSFoneBuddy_AddAttribute(swigCPtr, this, eAttribute.swigValue(), CString.getCPtr(rstrValue), rstrValue);
  }

  public void SetAttribute(EAttributeType eAttribute, CString rstrValue) {
    SFoneEngineJNI.CSFoneBuddy_SetAttribute(swigCPtr, this, eAttribute.swigValue(), CString.getCPtr(rstrValue), rstrValue);
  }

  public void RemoveAttribute(EAttributeType eAttribute) {
    SFoneEngineJNI.CSFoneBuddy_RemoveAttribute(swigCPtr, this, eAttribute.swigValue());
  }

  public CVectorSFoneBuddyAttribute GetAttributes() {
    return new CVectorSFoneBuddyAttribute(SFoneEngineJNI.CSFoneBuddy_GetAttributes(swigCPtr, this), false);
  }

  public void SetAttributes(CVectorSFoneBuddyAttribute rvecAttributes) {
    SFoneEngineJNI.CSFoneBuddy_SetAttributes(swigCPtr, this, CVectorSFoneBuddyAttribute.getCPtr(rvecAttributes), rvecAttributes);
  }

  public CString GetAttributeValue(EAttributeType eAttribute) {
    long cPtr = SFoneEngineJNI.CSFoneBuddy_GetAttributeValue(swigCPtr, this, eAttribute.swigValue());
    // Unlike GetFirstName and the other string getters, this one returns null when native reports
    // 0. The two kinds of getter need different null handling.
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public long GetAttributeSize() {
    return SFoneEngineJNI.CSFoneBuddy_GetAttributeSize(swigCPtr, this);
  }

  public void SetRcsAttribute(EAttributeType eAttributeType, EAttributeRcs eAttributeRcs) {
    SFoneEngineJNI.CSFoneBuddy_SetRcsAttribute(swigCPtr, this, eAttributeType.swigValue(), eAttributeRcs.swigValue());
  }

  public EAttributeRcs GetRcsAttribute(EAttributeType eAttributeType) {
    // Converts the native integer back to a constant. An integer outside 0..3 makes swigToEnum
    // throw IllegalArgumentException.
    return EAttributeRcs.swigToEnum(SFoneEngineJNI.CSFoneBuddy_GetRcsAttribute(swigCPtr, this, eAttributeType.swigValue()));
  }

  public CMapEAttributeTypeEAttributeRcs GetRcsAttributes() {
    return new CMapEAttributeTypeEAttributeRcs(SFoneEngineJNI.CSFoneBuddy_GetRcsAttributes(swigCPtr, this), false);
  }

  public void RemoveRcsAttribute(EAttributeType eAttributeType) {
    SFoneEngineJNI.CSFoneBuddy_RemoveRcsAttribute(swigCPtr, this, eAttributeType.swigValue());
  }

  public void SetRcsAttributes(CMapEAttributeTypeEAttributeRcs rmapAttributes) {
    SFoneEngineJNI.CSFoneBuddy_SetRcsAttributes(swigCPtr, this, CMapEAttributeTypeEAttributeRcs.getCPtr(rmapAttributes), rmapAttributes);
  }

  public void ClearAttributes() {
    SFoneEngineJNI.CSFoneBuddy_ClearAttributes(swigCPtr, this);
  }

  public void ClearAll() {
    SFoneEngineJNI.CSFoneBuddy_ClearAll(swigCPtr, this);
  }

  public void ClearCache() {
    SFoneEngineJNI.CSFoneBuddy_ClearCache(swigCPtr, this);
  }

  public CString GetFirstName() {
    // Always returns a non-null, non-owning wrapper. No 0 check is done here, unlike
    // GetAttributeValue.
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetFirstName(swigCPtr, this), false);
  }

  public void SetFirstName(CString rstrName) {
    SFoneEngineJNI.CSFoneBuddy_SetFirstName(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  public CString GetLastName() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetLastName(swigCPtr, this), false);
  }

  public void SetLastName(CString rstrName) {
    SFoneEngineJNI.CSFoneBuddy_SetLastName(swigCPtr, this, CString.getCPtr(rstrName), rstrName);
  }

  public void SetAttributeViewType(EAttributeType eAttribute, int nMergedViewType) {
    // The view type is a plain int, so a merged mask of EViewType values can be passed. For
    // example, PERSONAL|BUSINESS is 1|4 = 5, which is not itself an enum constant.
    SFoneEngineJNI.CSFoneBuddy_SetAttributeViewType(swigCPtr, this, eAttribute.swigValue(), nMergedViewType);
  }

  public int GetAttributeViewType(EAttributeType eAttribute) {
    return SFoneEngineJNI.CSFoneBuddy_GetAttributeViewType(swigCPtr, this, eAttribute.swigValue());
  }

  public void CopyAttributesFrom(CSFoneBuddy rSrc) {
    SFoneEngineJNI.CSFoneBuddy_CopyAttributesFrom(swigCPtr, this, CSFoneBuddy.getCPtr(rSrc), rSrc);
  }

  public boolean IsAllAttributesSameThan(CSFoneBuddy rOther) {
    return SFoneEngineJNI.CSFoneBuddy_IsAllAttributesSameThan(swigCPtr, this, CSFoneBuddy.getCPtr(rOther), rOther);
  }

  public CString GetDisplayName() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetDisplayName(swigCPtr, this), false);
  }

  public CString GetDisplayPhoneNumber() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetDisplayPhoneNumber(swigCPtr, this), false);
  }

  public CString GetPhoneNumber() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetPhoneNumber(swigCPtr, this), false);
  }

  public CString GetNameAddr() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetNameAddr(swigCPtr, this), false);
  }

  public CString GetMood() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetMood(swigCPtr, this), false);
  }

  public CString GetPrivateMood() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetPrivateMood(swigCPtr, this), false);
  }

  public CString GetPublicMood() {
    return new CString(SFoneEngineJNI.CSFoneBuddy_GetPublicMood(swigCPtr, this), false);
  }

  public void SetMood(CString rstrMood) {
    SFoneEngineJNI.CSFoneBuddy_SetMood(swigCPtr, this, CString.getCPtr(rstrMood), rstrMood);
  }

  public void SetPrivateMood(CString rstrMood) {
    SFoneEngineJNI.CSFoneBuddy_SetPrivateMood(swigCPtr, this, CString.getCPtr(rstrMood), rstrMood);
  }

  public void SetPublicMood(CString rstrMood) {
    SFoneEngineJNI.CSFoneBuddy_SetPublicMood(swigCPtr, this, CString.getCPtr(rstrMood), rstrMood);
  }

  public void SetAttributesOrigin(short nOrigin) {
    // Origin values are short, so a combined mask built with | on the ms_uORIGIN constants is an
    // int and needs a cast. For example, (short)(ms_uORIGIN_TYPE_DYNAMIC | ms_uORIGIN_TYPE_STATIC)
    // is 12.
    SFoneEngineJNI.CSFoneBuddy_SetAttributesOrigin(swigCPtr, this, nOrigin);
  }

  public short GetAttributesOrigin() {
    return SFoneEngineJNI.CSFoneBuddy_GetAttributesOrigin(swigCPtr, this);
  }

  public void AddAttributesOrigin(short nOrigin) {
    SFoneEngineJNI.CSFoneBuddy_AddAttributesOrigin(swigCPtr, this, nOrigin);
  }

  public void ClearAttributesOrigin() {
    SFoneEngineJNI.CSFoneBuddy_ClearAttributesOrigin(swigCPtr, this);
  }

  public boolean IsMatchingAttributesOrigin(short nOrigin) {
    return SFoneEngineJNI.CSFoneBuddy_IsMatchingAttributesOrigin(swigCPtr, this, nOrigin);
  }

  public SPccLocation GetLocation() {
    return new SPccLocation(SFoneEngineJNI.CSFoneBuddy_GetLocation(swigCPtr, this), false);
  }

  public void SetLocation(SPccLocation rFrom) {
    SFoneEngineJNI.CSFoneBuddy_SetLocation(swigCPtr, this, SPccLocation.getCPtr(rFrom), rFrom);
  }

  public static void MergeDynamicWithStatic(CSFoneBuddy rSrcDynamic, CSFoneBuddy rSrcStatic, CSFoneBuddy rDstResult) {
    // All three buddies go through getCPtr, so a null argument reaches native as pointer 0. No
    // Java-side check stops that.
    SFoneEngineJNI.CSFoneBuddy_MergeDynamicWithStatic(CSFoneBuddy.getCPtr(rSrcDynamic), rSrcDynamic, CSFoneBuddy.getCPtr(rSrcStatic), rSrcStatic, CSFoneBuddy.getCPtr(rDstResult), rDstResult);
  }

  public static boolean IsViewTypeEnumMatching(int eMergedViewTypes, int eViewTypeToMatch) {
    // Both arguments are raw ints, so masks can be tested. For example, a merged value of 5 and
    // the BUSINESS value 4 are both passed as is.
    return SFoneEngineJNI.CSFoneBuddy_IsViewTypeEnumMatching(eMergedViewTypes, eViewTypeToMatch);
  }

  public static void SetWithDeltaChangeHistory(CSFoneBuddy rSrc, CSFoneBuddy rDst) {
    SFoneEngineJNI.CSFoneBuddy_SetWithDeltaChangeHistory(CSFoneBuddy.getCPtr(rSrc), rSrc, CSFoneBuddy.getCPtr(rDst), rDst);
  }

  public void Trace(EMxTraceLevel eLevel) {
    // The level is passed as its swigValue integer.
    SFoneEngineJNI.CSFoneBuddy_Trace(swigCPtr, this, eLevel.swigValue());
  }

  public enum EAttributeRcs {
    /**
     * These constants use the no-argument constructor, so they take 0, 1, 2 and 3 in declaration
     * order from the SwigNext counter.
     */
    eATTR_RCS_NONE,
    eATTR_RCS_PRESENCE,
    eATTR_RCS_OPTIONS,
    eATTR_RCS_LAST;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first, which hits whenever values equal ordinals.
     * Otherwise it scans all constants, and throws if none matches.
     */
    public static EAttributeRcs swigToEnum(int swigValue) {
      EAttributeRcs[] swigValues = EAttributeRcs.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EAttributeRcs swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EAttributeRcs.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EAttributeRcs() {
      // Takes the next counter value and advances it, so each implicitly numbered constant is one
      // more than the one before.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EAttributeRcs(int swigValue) {
      this.swigValue = swigValue;
      // Moves the counter past an explicit value, so a following implicit constant continues from
      // swigValue+1.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EAttributeRcs(EAttributeRcs swigEnum) {
      this.swigValue = swigEnum.swigValue;
      // Copies another constant's value, then moves the counter past it as the int constructor
      // does.
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because the language forbids enum constructors from
     * reading the enum's own static fields. It starts at 0, so the first implicit constant gets
     * value 0.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum EViewType {
    /**
     * The explicit values are separate bits, with LAST = 127 covering the seven low bits. Because
     * values differ from ordinals, swigToEnum often scans.
     */
    eVIEW_TYPE_NONE(0),
    eVIEW_TYPE_PERSONAL(1),
    eVIEW_TYPE_COMPANY(2),
    eVIEW_TYPE_BUSINESS(4),
    eVIEW_TYPE_PUBLIC(8),
    eVIEW_TYPE_LAST(127);

    public final int swigValue() {
      return swigValue;
    }

    public static EViewType swigToEnum(int swigValue) {
      EViewType[] swigValues = EViewType.class.getEnumConstants();
      // Example: swigToEnum(4) checks index 4, finds PUBLIC with value 8, and falls to the scan,
      // which returns BUSINESS. swigToEnum(8) skips the index check because 8 is not below 6.
      // swigToEnum(3) finds no match and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EViewType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EViewType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EViewType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EViewType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EViewType(EViewType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum EAttributeType {
    /**
     * Every constant here is implicitly numbered, so the values equal the ordinals, from 0 up to
     * eATTRIBUTE_LAST at 55.
     */
    eATTRIBUTE_NAME_FIRST,
    eATTRIBUTE_NAME_LAST,
    eATTRIBUTE_NAME_DISPLAY,
    eATTRIBUTE_ADDRESS_HOME_STRING,
    eATTRIBUTE_ADDRESS_HOME_STREET,
    eATTRIBUTE_ADDRESS_HOME_CITY,
    eATTRIBUTE_ADDRESS_HOME_STATE,
    eATTRIBUTE_ADDRESS_HOME_POSTCODE,
    eATTRIBUTE_ADDRESS_HOME_COUNTRY,
    eATTRIBUTE_ADDRESS_WORK_STRING,
    eATTRIBUTE_ADDRESS_WORK_STREET,
    eATTRIBUTE_ADDRESS_WORK_CITY,
    eATTRIBUTE_ADDRESS_WORK_STATE,
    eATTRIBUTE_ADDRESS_WORK_POSTCODE,
    eATTRIBUTE_ADDRESS_WORK_COUNTRY,
    eATTRIBUTE_ADDRESS_OTHER_STRING,
    eATTRIBUTE_ADDRESS_OTHER_STREET,
    eATTRIBUTE_ADDRESS_OTHER_CITY,
    eATTRIBUTE_ADDRESS_OTHER_STATE,
    eATTRIBUTE_ADDRESS_OTHER_POSTCODE,
    eATTRIBUTE_ADDRESS_OTHER_COUNTRY,
    eATTRIBUTE_ADDRESS_BUSINESS_STRING,
    eATTRIBUTE_ADDRESS_BUSINESS_STREET,
    eATTRIBUTE_ADDRESS_BUSINESS_CITY,
    eATTRIBUTE_ADDRESS_BUSINESS_STATE,
    eATTRIBUTE_ADDRESS_BUSINESS_POSTCODE,
    eATTRIBUTE_ADDRESS_BUSINESS_COUNTRY,
    eATTRIBUTE_ADDRESS_TRAVEL_STRING,
    eATTRIBUTE_ADDRESS_TRAVEL_STREET,
    eATTRIBUTE_ADDRESS_TRAVEL_CITY,
    eATTRIBUTE_ADDRESS_TRAVEL_STATE,
    eATTRIBUTE_ADDRESS_TRAVEL_POSTCODE,
    eATTRIBUTE_ADDRESS_TRAVEL_COUNTRY,
    eATTRIBUTE_PHONE_MOBILE,
    eATTRIBUTE_PHONE_HOME,
    eATTRIBUTE_PHONE_WORK,
    eATTRIBUTE_PHONE_FAX,
    eATTRIBUTE_PHONE_FIXED,
    eATTRIBUTE_PHONE_PAGER,
    eATTRIBUTE_PHONE_VIDEO,
    eATTRIBUTE_PHONE_OTHER,
    eATTRIBUTE_URI_EMAIL,
    eATTRIBUTE_URI_SIP,
    eATTRIBUTE_URI_FAX,
    eATTRIBUTE_URI_FIXED,
    eATTRIBUTE_URI_HOME,
    eATTRIBUTE_URI_IM,
    eATTRIBUTE_URI_MOBILE,
    eATTRIBUTE_URI_OTHER,
    eATTRIBUTE_URI_PAGER,
    eATTRIBUTE_URI_PRES,
    eATTRIBUTE_URI_VIDEO,
    eATTRIBUTE_URI_WORK,
    eATTRIBUTE_URI_EMAIL_HOME,
    eATTRIBUTE_URI_EMAIL_WORK,
    eATTRIBUTE_LAST;

    public final int swigValue() {
      return swigValue;
    }

    public static EAttributeType swigToEnum(int swigValue) {
      EAttributeType[] swigValues = EAttributeType.class.getEnumConstants();
      // Because values equal ordinals in this enum, any valid value returns from this index check.
      // Only out-of-range input reaches the scan, which then throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EAttributeType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EAttributeType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EAttributeType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EAttributeType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EAttributeType(EAttributeType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * UNKNOWN is 0, so it is not a bit and cannot be told apart from an empty mask.
   */
  public static final short ms_uORIGIN_TYPE_UNKNOWN = 0;
  /**
   * NATIVE through DIRECTORY are the powers of two 1 to 16, so any set of them ORs into a unique
   * mask. For example, OWN|DIRECTORY is 18.
   */
  public static final short ms_uORIGIN_TYPE_NATIVE = 1;
  public static final short ms_uORIGIN_TYPE_OWN = 2;
  public static final short ms_uORIGIN_TYPE_DYNAMIC = 4;
  public static final short ms_uORIGIN_TYPE_STATIC = 8;
  public static final short ms_uORIGIN_TYPE_DIRECTORY = 16;
  /**
   * 127 covers the seven low bits, above every single origin bit defined here.
   */
  public static final short ms_uORIGIN_TYPE_LAST = 127;
}
