/*
 * Converts activity kinds between the enum and the integers the native side uses; the no-argument
 * constructor numbers them through the shared counter, giving eAT_CALL 0 and eAT_FILE_TRANSFER 4.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Kind of an activity in the activity list. Values follow declaration order from 0.
 */
public enum EActivityType {
  eAT_CALL,
  eAT_VIDEO_CALL,
  eAT_LIVE_VIDEO_STREAM,
  eAT_CHAT,
  eAT_FILE_TRANSFER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(3) passes the bounds check and finds eAT_CHAT at index 3; swigToEnum(5) fails it,
   * the loop matches nothing, and the call throws.
   */
  public static EActivityType swigToEnum(int swigValue) {
    EActivityType[] swigValues = EActivityType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EActivityType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EActivityType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EActivityType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * An explicit value also moves the counter, so a constant declared after it would continue from
   * that value plus one.
   */
  @SuppressWarnings("unused")
  private EActivityType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EActivityType(EActivityType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
