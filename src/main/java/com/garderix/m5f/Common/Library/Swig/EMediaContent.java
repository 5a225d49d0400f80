/*
 * Maps six media content constants to integer codes and back; none passes a code, so the
 * no-argument constructor numbers them 0 to 5 in declaration order from the shared counter.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EMediaContent {
  eCONTENT_AUDIO,
  eCONTENT_VIDEO,
  eCONTENT_APPLICATION,
  eCONTENT_VOICE_BAND_DATA,
  eCONTENT_T38,
  eCONTENT_LAST;

  public final int swigValue() {
    return swigValue;
  }

  public static EMediaContent swigToEnum(int swigValue) {
    EMediaContent[] swigValues = EMediaContent.class.getEnumConstants();
    // Codes equal positions, so valid codes return here.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EMediaContent swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EMediaContent.class + " with value " + swigValue);
  }

  /**
   * Because codes come from declaration order, inserting or reordering a constant shifts the code
   * of every constant after it.
   */
  @SuppressWarnings("unused")
  private EMediaContent() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EMediaContent(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EMediaContent(EMediaContent swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
