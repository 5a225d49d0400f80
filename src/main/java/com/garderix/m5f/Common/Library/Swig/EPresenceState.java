/*
 * Maps nine presence state constants to codes 0 to 8 by declaration order through the shared
 * counter, and converts a code back with swigToEnum, throwing for anything else.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EPresenceState {
  eONLINE,
  eOFFLINE,
  eDO_NOT_DISTURB,
  eUNAVAILABLE,
  eAWAY,
  ePENDING,
  eUNKNOWN,
  eTERMINATED,
  eBUSY;

  public final int swigValue() {
    return swigValue;
  }

  public static EPresenceState swigToEnum(int swigValue) {
    EPresenceState[] swigValues = EPresenceState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EPresenceState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EPresenceState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EPresenceState() {
    // Reads then increments the counter, so eONLINE gets 0 and eBUSY, the ninth constant, gets 8;
    // adding a constant before eBUSY shifts its code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EPresenceState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EPresenceState(EPresenceState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
