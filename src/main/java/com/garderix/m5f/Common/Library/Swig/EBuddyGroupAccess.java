/*
 * Turns group access rights into native integers and back. The counter in SwigNext hands out READ
 * 0, MODIFY 1, FULL 2 and LAST 3 as the constants are built in declaration order.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Rights the user has on a buddy group, from least to most. eBUDDY_GROUP_ACCESS_LAST ends the
 * range and stands for no access.
 */
public enum EBuddyGroupAccess {
  eBUDDY_GROUP_ACCESS_READ,
  eBUDDY_GROUP_ACCESS_MODIFY,
  eBUDDY_GROUP_ACCESS_FULL,
  eBUDDY_GROUP_ACCESS_LAST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(3) yields eBUDDY_GROUP_ACCESS_LAST directly; a negative value skips the index
   * shortcut, matches nothing in the loop and ends in IllegalArgumentException.
   */
  public static EBuddyGroupAccess swigToEnum(int swigValue) {
    EBuddyGroupAccess[] swigValues = EBuddyGroupAccess.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EBuddyGroupAccess swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EBuddyGroupAccess.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EBuddyGroupAccess() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EBuddyGroupAccess(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Takes the value of another constant, then sets the counter just past it.
   */
  @SuppressWarnings("unused")
  private EBuddyGroupAccess(EBuddyGroupAccess swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
