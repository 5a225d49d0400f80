/*
 * Converts call quality grades to native integers and back; numbered from eCQ_VERY_POOR at 0 to
 * eCQ_VERY_HIGH at 4, the value rises with quality.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Measured call quality, from worst to best. Callers compare ordinals against the bad
 * condition threshold, so the order must stay.
 */
public enum ECallQuality {
  eCQ_VERY_POOR,
  eCQ_POOR,
  eCQ_ACCEPTABLE,
  eCQ_HIGH,
  eCQ_VERY_HIGH;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(4) returns eCQ_VERY_HIGH by index; a value outside 0 to 4 fails the bounds check,
   * the loop finds nothing, and an exception is thrown.
   */
  public static ECallQuality swigToEnum(int swigValue) {
    ECallQuality[] swigValues = ECallQuality.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ECallQuality swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECallQuality.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ECallQuality() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Assigns a fixed value and moves the counter past it, so the next constant continues from
   * there.
   */
  @SuppressWarnings("unused")
  private ECallQuality(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ECallQuality(ECallQuality swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
