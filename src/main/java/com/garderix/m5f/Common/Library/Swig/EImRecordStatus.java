/*
 * Maps ten record status constants to integer codes 0 to 9 and back; swigValue gives the code, and
 * swigToEnum turns a code into a constant and throws for any other value.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EImRecordStatus {
  eIM_STATUS_UNKNOWN(0),
  eIM_STATUS_NOT_SENT(1),
  eIM_STATUS_SENT(2),
  eIM_STATUS_DELIVERED(3),
  eIM_STATUS_READ(4),
  eIM_STATUS_ERROR(5),
  eIM_STATUS_CANCEL(6),
  eIM_STATUS_DECLINE(7),
  eIM_STATUS_SENDING_IN_INVITE(8),
  eIM_STATUS_BLOCKED(9);

  public final int swigValue() {
    return swigValue;
  }

  public static EImRecordStatus swigToEnum(int swigValue) {
    EImRecordStatus[] swigValues = EImRecordStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EImRecordStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EImRecordStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EImRecordStatus() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets this constant's code and moves the shared counter one past it, so a later constant
   * declared without an argument would take the next code.
   */
  @SuppressWarnings("unused")
  private EImRecordStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EImRecordStatus(EImRecordStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class because an enum constructor may not read its own enum's
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
