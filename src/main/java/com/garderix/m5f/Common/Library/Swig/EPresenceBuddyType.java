/*
 * Maps the two presence buddy type constants to codes 0 and 1 by declaration order and converts a
 * code back, throwing IllegalArgumentException for any other value.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EPresenceBuddyType {
  ePRESENCE_BUDDY_TYPE_NAB,
  ePRESENCE_BUDDY_TYPE_VOLATILE;

  public final int swigValue() {
    return swigValue;
  }

  public static EPresenceBuddyType swigToEnum(int swigValue) {
    EPresenceBuddyType[] swigValues = EPresenceBuddyType.class.getEnumConstants();
    // Both codes match their positions, so swigToEnum(1) returns here, while swigToEnum(2) fails
    // the bound check, finds no match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EPresenceBuddyType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EPresenceBuddyType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EPresenceBuddyType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EPresenceBuddyType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EPresenceBuddyType(EPresenceBuddyType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum, whose constructors may not use its static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
