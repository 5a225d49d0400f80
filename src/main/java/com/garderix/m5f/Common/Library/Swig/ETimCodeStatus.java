/*
 * Numbers the eight code status constants 0 through 7 in declaration order, so
 * eTIM_CODE_STATUS_COUNT gets 7, the count of constants before it. swigValue returns a constant's
 * number, and swigToEnum turns a number back into its constant.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ETimCodeStatus {
  eTIM_CODE_STATUS_INVALID,
  eTIM_CODE_STATUS_ACTIVE,
  eTIM_CODE_STATUS_NEW,
  eTIM_CODE_STATUS_INACTIVE,
  eTIM_CODE_STATUS_EXPIRED,
  eTIM_CODE_STATUS_MERGED,
  eTIM_CODE_STATUS_DEPLETED,
  eTIM_CODE_STATUS_COUNT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first and falls back to a scan. For example, 2 returns
   * eTIM_CODE_STATUS_NEW, while 8 or -1 throws IllegalArgumentException.
   */
  public static ETimCodeStatus swigToEnum(int swigValue) {
    ETimCodeStatus[] swigValues = ETimCodeStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ETimCodeStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ETimCodeStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ETimCodeStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ETimCodeStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ETimCodeStatus(ETimCodeStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
