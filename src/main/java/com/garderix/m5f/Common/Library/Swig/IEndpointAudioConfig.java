/*
 * Wraps a native endpoint audio config pointer, on which only getCPtr and delete act. It also
 * defines EIlbcMode, whose two constants are numbered 0 and 1 in declaration order.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IEndpointAudioConfig {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public IEndpointAudioConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IEndpointAudioConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper clears its flag and throws UnsupportedOperationException. A non-owning one
   * zeroes swigCPtr, and repeat calls then do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public enum EIlbcMode {
    eILBC_MODE_30,
    eILBC_MODE_20;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * 0 returns eILBC_MODE_30 and 1 returns eILBC_MODE_20 through the index check. Any other
     * integer throws IllegalArgumentException.
     */
    public static EIlbcMode swigToEnum(int swigValue) {
      EIlbcMode[] swigValues = EIlbcMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EIlbcMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EIlbcMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EIlbcMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EIlbcMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EIlbcMode(EIlbcMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor cannot read the enum's own
     * non-constant statics.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
