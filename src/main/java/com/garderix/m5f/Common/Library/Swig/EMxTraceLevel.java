/*
 * Maps trace level constants to integer codes that are single bits from 1 to 512, with 0 for none
 * and -1 for all, and converts a code back only when it equals one constant's code.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EMxTraceLevel {
  eLEVEL_NONE(0),
  eLEVEL0(1),
  eLEVEL1(2),
  eLEVEL2(4),
  eLEVEL3(8),
  eLEVEL4(16),
  eLEVEL5(32),
  eLEVEL6(64),
  eLEVEL7(128),
  eLEVEL8(256),
  eLEVEL9(512),
  eLEVEL_ALL(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static EMxTraceLevel swigToEnum(int swigValue) {
    EMxTraceLevel[] swigValues = EMxTraceLevel.class.getEnumConstants();
    // Only codes 0 to 2 sit at their own position: swigToEnum(4) finds 8 at index 4 and scans to
    // eLEVEL2, -1 skips straight to the scan, and a combined mask such as 3 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EMxTraceLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EMxTraceLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EMxTraceLevel() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EMxTraceLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EMxTraceLevel(EMxTraceLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
