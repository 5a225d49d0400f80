/*
 * Maps group owner kinds to the integers used by native code, numbered by the shared counter:
 * PERSONAL 0, COMPANY 1, BUSINESS 2, LAST 3.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Owner kind of a buddy group. eBUDDY_GROUP_TYPE_LAST ends the range and stands for no type.
 */
public enum EBuddyGroupType {
  eBUDDY_GROUP_TYPE_PERSONAL,
  eBUDDY_GROUP_TYPE_COMPANY,
  eBUDDY_GROUP_TYPE_BUSINESS,
  eBUDDY_GROUP_TYPE_LAST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index shortcut holds because each value equals its position: swigToEnum(1) returns
   * eBUDDY_GROUP_TYPE_COMPANY, while 4 is searched for, not found, and throws.
   */
  public static EBuddyGroupType swigToEnum(int swigValue) {
    EBuddyGroupType[] swigValues = EBuddyGroupType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EBuddyGroupType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EBuddyGroupType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EBuddyGroupType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets the value explicitly and restarts numbering after it for any constants that follow.
   */
  @SuppressWarnings("unused")
  private EBuddyGroupType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EBuddyGroupType(EBuddyGroupType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
