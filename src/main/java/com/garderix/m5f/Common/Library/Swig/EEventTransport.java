/*
 * Pairs each event transport constant with a fixed integer code (1, 2 or 4) and converts codes
 * back to constants; the constructors record each code and move a shared counter past it, and
 * swigToEnum looks a code up.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EEventTransport {
  eET_RTP_INBAND(1),
  eET_RTP_NTE(2),
  eET_SIP_INFO(4);

  public final int swigValue() {
    return swigValue;
  }

  public static EEventTransport swigToEnum(int swigValue) {
    EEventTransport[] swigValues = EEventTransport.class.getEnumConstants();
    // Codes here differ from positions: swigToEnum(2) finds eET_SIP_INFO (code 4) at index 2, so
    // it falls to the scan and returns eET_RTP_NTE, while 0 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EEventTransport swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EEventTransport.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EEventTransport() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EEventTransport(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EEventTransport(EEventTransport swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
