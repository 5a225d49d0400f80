/*
 * Maps termination reasons to the integers passed to and from native code: NORMALLY 0, DECLINED 1,
 * USER_BUSY 2, WIFI_LOST 3, as the counter hands them out.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Why a call ended, or how the local side ends it. Values follow declaration order from 0.
 */
public enum ECallTerminatedReason {
  eCALL_TERMINATED_NORMALLY,
  eCALL_TERMINATED_DECLINED,
  eCALL_TERMINATED_USER_BUSY,
  eCALL_TERMINATED_WIFI_LOST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A known code such as 2 yields eCALL_TERMINATED_USER_BUSY by index; an unknown code does not
   * fall back to NORMALLY but throws IllegalArgumentException.
   */
  public static ECallTerminatedReason swigToEnum(int swigValue) {
    ECallTerminatedReason[] swigValues = ECallTerminatedReason.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ECallTerminatedReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ECallTerminatedReason.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ECallTerminatedReason() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ECallTerminatedReason(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Reuses another constant's value and sets the counter one past it, so two constants can share a
   * value, in which case the loop returns the first declared.
   */
  @SuppressWarnings("unused")
  private ECallTerminatedReason(ECallTerminatedReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
