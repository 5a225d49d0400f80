/*
 * Converts enterprise call kinds to and from native integers; eUNKNOWN_CALL takes 0 and
 * eSIP_CALL_WITH_SECURE_MEDIA 1 from the shared counter.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Kind of an enterprise call reported by the engine. Values follow declaration order from 0.
 */
public enum ECallType {
  eUNKNOWN_CALL,
  eSIP_CALL_WITH_SECURE_MEDIA;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * An out-of-range value is not mapped to eUNKNOWN_CALL: swigToEnum(2) scans both constants,
   * finds no match and throws IllegalArgumentException.
   */
  public static ECallType swigToEnum(int swigValue) {
    ECallType[] swigValues = ECallType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ECallType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECallType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ECallType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ECallType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ECallType(ECallType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Final, set once by whichever constructor builds the constant.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
