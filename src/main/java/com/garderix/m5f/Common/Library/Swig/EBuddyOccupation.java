/*
 * Converts buddy occupations to native integers and back; eBO_ON_THE_PHONE draws 0 and
 * eBO_IN_MEETING 1 from the shared counter.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * What a buddy is busy with. Values follow declaration order from 0.
 */
public enum EBuddyOccupation {
  eBO_ON_THE_PHONE,
  eBO_IN_MEETING;

  /**
   * The integer handed to native code, which for these two constants equals ordinal().
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Only 0 and 1 resolve, each at its own index; 2 fails the bounds check, the loop finds no
   * match, and IllegalArgumentException follows.
   */
  public static EBuddyOccupation swigToEnum(int swigValue) {
    EBuddyOccupation[] swigValues = EBuddyOccupation.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EBuddyOccupation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EBuddyOccupation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EBuddyOccupation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EBuddyOccupation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EBuddyOccupation(EBuddyOccupation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Final, assigned once by whichever constructor builds the constant.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
