/*
 * Maps conference member states to native integers and back; ACTIVE is 0, INACTIVE 1 and
 * DISCONNECTED 2, in the order the counter assigns them.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * State of one member of a conference. Values follow declaration order from 0.
 */
public enum EConfMemberStatus {
  eCONF_MEMBER_STATUS_ACTIVE,
  eCONF_MEMBER_STATUS_INACTIVE,
  eCONF_MEMBER_STATUS_DISCONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Value 2 maps to eCONF_MEMBER_STATUS_DISCONNECTED at index 2; a value such as 5 fails the
   * bounds check and the loop, ending in IllegalArgumentException.
   */
  public static EConfMemberStatus swigToEnum(int swigValue) {
    EConfMemberStatus[] swigValues = EConfMemberStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EConfMemberStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EConfMemberStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EConfMemberStatus() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Gives a constant a chosen value and numbers the following ones on from it.
   */
  @SuppressWarnings("unused")
  private EConfMemberStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EConfMemberStatus(EConfMemberStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
