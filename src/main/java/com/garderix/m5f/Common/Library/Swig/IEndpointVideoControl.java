/*
 * Wraps a native video-control object by its raw address and defines the ERotation enum, which
 * maps Java constants to native integer codes. Other wrappers read the address through getCPtr,
 * and delete only clears it.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 *	The interface for Video inside activity
 *
 */
public class IEndpointVideoControl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public IEndpointVideoControl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IEndpointVideoControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper has its flag cleared and throws, and the address stays set; a later call
   * finds the flag false and zeroes the address, after which getCPtr returns 0.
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

  /**
   * Constants take codes from this enum's own counter, so eROTATION_0 through eROTATION_270 get 0
   * to 3, and swigToEnum(2) returns eROTATION_180 straight from the array.
   */
  public enum ERotation {
    eROTATION_0,
    eROTATION_90,
    eROTATION_180,
    eROTATION_270;

    public final int swigValue() {
      return swigValue;
    }

    public static ERotation swigToEnum(int swigValue) {
      ERotation[] swigValues = ERotation.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ERotation swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ERotation.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ERotation() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ERotation(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ERotation(ERotation swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
