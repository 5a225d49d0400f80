/*
 * Maps media call type constants to integer codes and back; eMCT_NORMAL fixes 0, and the two
 * constants after it number themselves from the shared counter.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EMediaCallType {
  eMCT_NORMAL(0),
  eMCT_EMERGENCY,
  eMCT_LAST;

  public final int swigValue() {
    return swigValue;
  }

  public static EMediaCallType swigToEnum(int swigValue) {
    EMediaCallType[] swigValues = EMediaCallType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EMediaCallType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EMediaCallType.class + " with value " + swigValue);
  }

  /**
   * Takes the current counter value, then increments it: after eMCT_NORMAL(0) sets the counter to
   * 1, eMCT_EMERGENCY gets 1 and eMCT_LAST gets 2.
   */
  @SuppressWarnings("unused")
  private EMediaCallType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EMediaCallType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EMediaCallType(EMediaCallType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
