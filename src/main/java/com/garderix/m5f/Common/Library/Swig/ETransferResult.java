/*
 * Numbers five transfer outcomes in declaration order, from eTRANSFER_PROGRESS as 0 to
 * eTRANSFER_NO_TRANSFER as 4. swigToEnum maps an integer back to its constant.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ETransferResult {
  eTRANSFER_PROGRESS,
  eTRANSFER_ATTENDED_PROGRESS,
  eTRANSFER_FAILED,
  eTRANSFER_SUCCESS,
  eTRANSFER_NO_TRANSFER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index lookup succeeds whenever a constant's number equals its position; otherwise the scan
   * runs. An input of 5 throws IllegalArgumentException.
   */
  public static ETransferResult swigToEnum(int swigValue) {
    ETransferResult[] swigValues = ETransferResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ETransferResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ETransferResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ETransferResult() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets an explicit number and moves the counter to value+1, so a following default constant
   * continues from there.
   */
  @SuppressWarnings("unused")
  private ETransferResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ETransferResult(ETransferResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
