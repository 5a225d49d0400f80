/*
 * Maps record type constants to integer codes with a gap, 0 to 3 and then 9 to 13; swigToEnum
 * converts a code back or throws.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EImRecordType {
  eIM_TYPE_UNKNOWN(0),
  eIM_TYPE_TEXT(1),
  eIM_TYPE_FILE(2),
  eIM_TYPE_DATA_COLLABORATION(3),
  eIM_TYPE_CHAT_TERMINATED(9),
  eIM_TYPE_PEER_ADDED(10),
  eIM_TYPE_PEER_REMOVED(11),
  eIM_TYPE_GROUP_SESSION_PEER(12),
  eIM_TYPE_CHAT_FAILED(13);

  public final int swigValue() {
    return swigValue;
  }

  public static EImRecordType swigToEnum(int swigValue) {
    EImRecordType[] swigValues = EImRecordType.class.getEnumConstants();
    // Positions match codes only for 0 to 3: swigToEnum(9) fails the bound because there are nine
    // constants, and the scan returns eIM_TYPE_CHAT_TERMINATED, while swigToEnum(5) sees code 10
    // at index 5, scans, finds nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EImRecordType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EImRecordType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EImRecordType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EImRecordType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EImRecordType(EImRecordType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
