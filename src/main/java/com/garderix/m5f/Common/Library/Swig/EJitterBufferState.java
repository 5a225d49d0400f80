/*
 * Maps four jitter buffer state constants to integer codes 0 to 3 and converts codes back,
 * throwing IllegalArgumentException for values outside that set.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EJitterBufferState {
  eJITTER_BUFFER_STATE_UNKNOWN(0),
  eJITTER_BUFFER_STATE_RESERVED(1),
  eJITTER_BUFFER_STATE_STATIC(2),
  eJITTER_BUFFER_STATE_ADAPTATIVE(3);

  public final int swigValue() {
    return swigValue;
  }

  public static EJitterBufferState swigToEnum(int swigValue) {
    EJitterBufferState[] swigValues = EJitterBufferState.class.getEnumConstants();
    // Tries the code as an array position first; since codes here equal positions, the scan below
    // only runs for codes that then throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EJitterBufferState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EJitterBufferState.class + " with value " + swigValue);
  }

  /**
   * No constant here uses it: it would take the counter's value and then increment it.
   */
  @SuppressWarnings("unused")
  private EJitterBufferState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EJitterBufferState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EJitterBufferState(EJitterBufferState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
