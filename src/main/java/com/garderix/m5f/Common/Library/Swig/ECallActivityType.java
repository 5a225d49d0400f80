/*
 * Maps call media kinds to native integers and back; the counter numbers them in declaration
 * order: voice 0, video 1, live stream 2.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Media kind of a call activity. Values follow declaration order from 0.
 */
public enum ECallActivityType {
  eCAT_VOICE_CALL,
  eCAT_VIDEO_CALL,
  eCAT_LIVE_VIDEO_STREAM;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(1) gives eCAT_VIDEO_CALL from the array; a value of 3 or more, or below 0, is
   * looked for in the loop, not found, and rejected with IllegalArgumentException.
   */
  public static ECallActivityType swigToEnum(int swigValue) {
    ECallActivityType[] swigValues = ECallActivityType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ECallActivityType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECallActivityType.class + " with value " + swigValue);
  }

  /**
   * Takes SwigNext.next and then increments it, so three argument-free constants leave the counter
   * at 3.
   */
  @SuppressWarnings("unused")
  private ECallActivityType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ECallActivityType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ECallActivityType(ECallActivityType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
