/*
 * Converts buddy group presence classes to native integers and back; VIP receives 0, NON_VIP 1 and
 * LAST 2 from the shared counter.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Presence class of a buddy group; VIP groups are the favorites. eBUDDY_GROUP_PRES_LAST ends the
 * range.
 */
public enum EBuddyGroupPresence {
  eBUDDY_GROUP_PRES_VIP,
  eBUDDY_GROUP_PRES_NON_VIP,
  eBUDDY_GROUP_PRES_LAST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 to 2 are resolved by direct index; any other, such as 3, falls through the loop to an
   * IllegalArgumentException naming the class and the value.
   */
  public static EBuddyGroupPresence swigToEnum(int swigValue) {
    EBuddyGroupPresence[] swigValues = EBuddyGroupPresence.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EBuddyGroupPresence swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EBuddyGroupPresence.class + " with value " + swigValue);
  }

  /**
   * Runs once per constant during class initialisation, so the counter advances in declaration
   * order.
   */
  @SuppressWarnings("unused")
  private EBuddyGroupPresence() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EBuddyGroupPresence(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EBuddyGroupPresence(EBuddyGroupPresence swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Sits outside the enum body because an enum constructor cannot refer to the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
