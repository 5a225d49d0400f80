/*
 * Maps seven orientation constants to integer codes 0 to 6 by declaration order, using the
 * no-argument constructor and the shared counter, and converts codes back with swigToEnum.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EOrientation {
  eORIENTATION_UNKNOWN,
  eORIENTATION_0,
  eORIENTATION_90,
  eORIENTATION_180,
  eORIENTATION_270,
  eORIENTATION_FACEUP,
  eORIENTATION_FACEDOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static EOrientation swigToEnum(int swigValue) {
    EOrientation[] swigValues = EOrientation.class.getEnumConstants();
    // Codes equal positions here, so every valid code returns at this check and any other value
    // falls through the scan to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EOrientation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EOrientation.class + " with value " + swigValue);
  }

  /**
   * Moving a constant changes its code and the codes of all constants after it.
   */
  @SuppressWarnings("unused")
  private EOrientation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EOrientation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EOrientation(EOrientation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
