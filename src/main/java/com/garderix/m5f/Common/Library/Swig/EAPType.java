/*
 * Converts EAPType constants to and from native ints; eAP_UNKNOWN_TYPE is 0, and values rise by
 * one in declaration order up to eAP_LAST_TYPE at 4.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EAPType {
  eAP_UNKNOWN_TYPE,
  eAP_TYPE_WLAN,
  eAP_TYPE_GPRS,
  eAP_TYPE_BOTH,
  eAP_LAST_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(3) returns eAP_TYPE_BOTH by index, while 5 or a negative value matches no constant
   * and throws IllegalArgumentException.
   */
  public static EAPType swigToEnum(int swigValue) {
    EAPType[] swigValues = EAPType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EAPType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EAPType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EAPType() {
    // Each constant here takes its value from this shared counter, starting at 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EAPType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EAPType(EAPType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
