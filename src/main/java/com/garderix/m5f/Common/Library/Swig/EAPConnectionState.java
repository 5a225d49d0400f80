/*
 * Maps EAPConnectionState constants to and from the native ints used by the JNI layer; ACTIVE is
 * 0, LOOSING 1, LOST 2 and eAP_LAST_CONNECTION_STATE 3, all by declaration order.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EAPConnectionState {
  eAP_CONNECTION_ACTIVE,
  eAP_CONNECTION_LOOSING,
  eAP_CONNECTION_LOST,
  eAP_LAST_CONNECTION_STATE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 to 3 hit their constant directly by index, so 2 gives eAP_CONNECTION_LOST; any other
   * value also fails the scan and throws IllegalArgumentException.
   */
  public static EAPConnectionState swigToEnum(int swigValue) {
    EAPConnectionState[] swigValues = EAPConnectionState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EAPConnectionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EAPConnectionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EAPConnectionState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EAPConnectionState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EAPConnectionState(EAPConnectionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum because enum constructors cannot read the enum's own static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
