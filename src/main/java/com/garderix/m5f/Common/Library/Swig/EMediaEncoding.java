/*
 * Maps media encoding constants to integer codes in groups whose FIRST and LAST markers share
 * codes with neighbouring constants; swigToEnum turns a code back into a constant, and IsEqualTo
 * compares codes instead of identity.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EMediaEncoding {
  eME_FIRST(0),
  eME_AUDIO_FIRST(eME_FIRST),
  /**
   * Copies 0 and sets the counter to 1, so eME_PCMA gets 1 and eME_AUDIO_LAST gets 20;
   * eME_VIDEO_FIRST and eME_H263 both repeat 20.
   */
  eME_PCMU(eME_AUDIO_FIRST),
  eME_PCMA,
  eME_G722,
  eME_G723,
  eME_G726_40,
  eME_G726_32,
  eME_G726_24,
  eME_G726_16,
  eME_G728,
  eME_G729,
  eME_G729D,
  eME_G729E,
  eME_ILBC,
  eME_AMR,
  eME_AMR_WB,
  eME_EG711U,
  eME_EG711A,
  eME_ISAC,
  eME_L16,
  eME_OPUS,
  eME_AUDIO_LAST,

  eME_VIDEO_FIRST(eME_AUDIO_LAST),
  eME_H263(eME_VIDEO_FIRST),
  eME_H263_1998,
  eME_H263_2000,
  eME_H264,
  eME_VP8,
  eME_VIDEO_LAST,

  eME_APPLICATION_FIRST(eME_VIDEO_LAST),
  eME_H224(eME_APPLICATION_FIRST),
  eME_ULPFEC,
  eME_APPLICATION_SPECIFIC,
  eME_APPLICATION_LAST,

  eME_NTE(eME_APPLICATION_LAST),
  eME_COMFORT_NOISE,
  eME_T38,
  eME_RED,

  eME_ENCAPRTPLOOPBACK,
  eME_RTPLOOPBACK,

  eME_LAST;

  public final int swigValue() {
    return swigValue;
  }

  public static EMediaEncoding swigToEnum(int swigValue) {
    EMediaEncoding[] swigValues = EMediaEncoding.class.getEnumConstants();
    // For a shared code the first declared constant wins: swigToEnum(0) gives eME_FIRST, not
    // eME_PCMU, so turning a constant into its code and back may return another constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EMediaEncoding swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EMediaEncoding.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EMediaEncoding() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EMediaEncoding(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EMediaEncoding(EMediaEncoding swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
/**
 * eME_PCMU.IsEqualTo(eME_FIRST) is true; a null argument throws NullPointerException.
 */
public boolean IsEqualTo(EMediaEncoding eEncoding)
{ return eEncoding.swigValue() == swigValue(); }
}
