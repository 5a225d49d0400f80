/*
 * Maps GPS coordinate sign constants to integer codes and back; eGCS_INVALID takes 0 from the
 * counter and each other constant takes the char code of the letter passed in, widened to int.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EGpsCoordSigns {
  eGCS_INVALID,
  eGCS_NORTH('N'),
  eGCS_EAST('E'),
  eGCS_SOUTH('S'),
  eGCS_WEST('W');

  public final int swigValue() {
    return swigValue;
  }

  public static EGpsCoordSigns swigToEnum(int swigValue) {
    EGpsCoordSigns[] swigValues = EGpsCoordSigns.class.getEnumConstants();
    // Letter codes exceed the five-slot array, so only 0 is found at this index; swigToEnum('S')
    // reaches the scan and returns eGCS_SOUTH, and an unlisted letter throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EGpsCoordSigns swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EGpsCoordSigns.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EGpsCoordSigns() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EGpsCoordSigns(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EGpsCoordSigns(EGpsCoordSigns swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
