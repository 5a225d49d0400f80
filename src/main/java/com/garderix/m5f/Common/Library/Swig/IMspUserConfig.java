/*
 * Wraps a native user configuration object by its raw address and defines three mode enums for
 * hold and resume handling, each mapping Java constants to native integer codes. Each enum keeps
 * its own SwigNext counter, so the numbering in one never shifts another. The wrapper stores only
 * the address and the ownership flag, and other wrappers read the address through getCPtr.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 *	User configuration provided by the applicative engine
 *	
 */
public class IMspUserConfig {
  /**
   * Native address; 0 means no object is attached, either because it was built with 0 or because
   * delete has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * cMemoryOwn records whether this wrapper is responsible for the native object, and it decides
   * which branch delete takes.
   */
  public IMspUserConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMspUserConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * With ownership set, the first call clears the flag and throws with the address still stored;
   * only a later call, or a call on a non-owning wrapper, zeroes it.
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
   * No explicit codes are given, so NO_CHANGE is 0 and RFC2543 is 1.
   */
  public enum EHoldConnectionAddressMode {
    eHOLD_CONNECTION_ADDRESS_NO_CHANGE,
    eHOLD_CONNECTION_ADDRESS_RFC2543;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * A code of 2 fails the bounds check and matches nothing in the scan, so it throws
     * IllegalArgumentException.
     */
    public static EHoldConnectionAddressMode swigToEnum(int swigValue) {
      EHoldConnectionAddressMode[] swigValues = EHoldConnectionAddressMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EHoldConnectionAddressMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EHoldConnectionAddressMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EHoldConnectionAddressMode() {
      // Each constant without an argument takes the current counter value and then moves the
      // counter up by one.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EHoldConnectionAddressMode(int swigValue) {
      // Sets the next implicit code to one past the explicit value, so later constants carry on
      // the sequence.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EHoldConnectionAddressMode(EHoldConnectionAddressMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Codes run 0, 1 and 2 in declaration order.
   */
  public enum EResumeDirectionMode {
    eRESUME_DIRECTION_NO_CHANGE,
    eRESUME_DIRECTION_RFC3264,
    eRESUME_DIRECTION_WITH_REMOTE_HOLD_STATUS;

    public final int swigValue() {
      return swigValue;
    }

    public static EResumeDirectionMode swigToEnum(int swigValue) {
      EResumeDirectionMode[] swigValues = EResumeDirectionMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EResumeDirectionMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EResumeDirectionMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EResumeDirectionMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EResumeDirectionMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EResumeDirectionMode(EResumeDirectionMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Codes run 0 to 3, so INACTIVE is 2 and WITH_REMOTE_HOLD_STATUS is 3.
   */
  public enum EHoldDirectionMode {
    eHOLD_DIRECTION_NO_CHANGE,
    eHOLD_DIRECTION_RFC3264,
    eHOLD_DIRECTION_INACTIVE,
    eHOLD_DIRECTION_WITH_REMOTE_HOLD_STATUS;

    public final int swigValue() {
      return swigValue;
    }

    public static EHoldDirectionMode swigToEnum(int swigValue) {
      EHoldDirectionMode[] swigValues = EHoldDirectionMode.class.getEnumConstants();
      // Codes equal positions here, so any code from 0 to 3 returns straight from the array.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EHoldDirectionMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EHoldDirectionMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EHoldDirectionMode() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EHoldDirectionMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EHoldDirectionMode(EHoldDirectionMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
