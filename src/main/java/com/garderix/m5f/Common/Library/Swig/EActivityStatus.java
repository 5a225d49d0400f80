/*
 * Maps the activity states to the integers exchanged with native code and back. Each constant is
 * declared without arguments, so it takes the next value of the SwigNext counter as the class
 * initialises, from eAS_CALLING at 0 to eAS_TERMINATED at 4.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Life cycle state of an activity, in the order it passes through them. Values follow
 * declaration order from 0.
 */
public enum EActivityStatus {
  eAS_CALLING,
  eAS_RINGING,
  eAS_ESTABLISHED,
  eAS_TERMINATING,
  eAS_TERMINATED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Position and value agree here, so 2 returns eAS_ESTABLISHED straight from the array; 7 or -1
   * fail that test, the scan finds no match and IllegalArgumentException is thrown.
   */
  public static EActivityStatus swigToEnum(int swigValue) {
    EActivityStatus[] swigValues = EActivityStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EActivityStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EActivityStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EActivityStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EActivityStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EActivityStatus(EActivityStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum, whose constructors may not read the enum's own static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
