/*
 * Converts contact origins to native integers and back; the shared counter numbers the four
 * constants 0 to 3 in declaration order.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * Origin of a contact as the engine knows it. eRCS_CONTACT_INVALID is 0, the type of a reset
 * SContactId.
 */
public enum EContactType {
  eRCS_CONTACT_INVALID,
  eRCS_CONTACT_NATIVE,
  eRCS_CONTACT_NETWORK,
  eRCS_CONTACT_VOLATILE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(0) yields eRCS_CONTACT_INVALID through the index shortcut; a value of 4 fails it,
   * the loop matches nothing, and IllegalArgumentException is thrown.
   */
  public static EContactType swigToEnum(int swigValue) {
    EContactType[] swigValues = EContactType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EContactType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EContactType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EContactType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EContactType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EContactType(EContactType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * The number exchanged with native code, fixed once the constant is built.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
