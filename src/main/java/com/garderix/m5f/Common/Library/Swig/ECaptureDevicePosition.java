/*
 * Turns camera facings into native integers and back; eCAPTURE_DEVICE_POSITION_FRONT is numbered 0
 * and eCAPTURE_DEVICE_POSITION_BACK 1 by the counter.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Which side of the device a camera faces. Values follow declaration order from 0.
 */
public enum ECaptureDevicePosition {
  eCAPTURE_DEVICE_POSITION_FRONT,
  eCAPTURE_DEVICE_POSITION_BACK;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(1) returns the back camera by index; any value other than 0 or 1 misses both the
   * shortcut and the loop and throws.
   */
  public static ECaptureDevicePosition swigToEnum(int swigValue) {
    ECaptureDevicePosition[] swigValues = ECaptureDevicePosition.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ECaptureDevicePosition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECaptureDevicePosition.class + " with value " + swigValue);
  }

  /**
   * Each argument-free constant takes the counter's current value and advances it by one.
   */
  @SuppressWarnings("unused")
  private ECaptureDevicePosition() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ECaptureDevicePosition(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ECaptureDevicePosition(ECaptureDevicePosition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a separate class since an enum's constructors cannot use the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
