/*
 * Maps three record direction constants to integer codes 0 to 2 and back, using a counter that the
 * constructors advance so a constant declared without a code would follow the last one.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EImRecordDirection {
  eIM_DIRECTION_UNKNOWN(0),
  eIM_DIRECTION_OUTGOING(1),
  eIM_DIRECTION_INCOMING(2);

  public final int swigValue() {
    return swigValue;
  }

  public static EImRecordDirection swigToEnum(int swigValue) {
    EImRecordDirection[] swigValues = EImRecordDirection.class.getEnumConstants();
    // Each code here equals its constant's position, so any valid code returns here; swigToEnum(3)
    // fails the bound check, finds no match in the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EImRecordDirection swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EImRecordDirection.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EImRecordDirection() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EImRecordDirection(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EImRecordDirection(EImRecordDirection swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
