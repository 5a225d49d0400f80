/*
 * Wraps a native SRTP session configuration object by its raw address and defines the
 * replay-protection modes as Java constants carrying native integer codes. Other wrappers read the
 * address through getCPtr, and delete only clears it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IMspMediaEngineSessionSrtpCfg {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public IMspMediaEngineSessionSrtpCfg(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMspMediaEngineSessionSrtpCfg obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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
	 * Enumeration values for srtp replay protection mode.
	 */
  public enum ESrtpReplayProtectionMode {
    /**
     * The explicit 0 sets the counter to 1, so SEQ_ONLY gets 1 and FULL gets 2.
     */
    eREPLAY_PROTECTION_DISABLED(0),
    eREPLAY_PROTECTION_SEQ_ONLY,
    eREPLAY_PROTECTION_FULL;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Looks up by index first, since each constant's position here equals its code; a code that
     * misses, such as 5 or -1, falls to the linear scan and then to the exception.
     */
    public static ESrtpReplayProtectionMode swigToEnum(int swigValue) {
      ESrtpReplayProtectionMode[] swigValues = ESrtpReplayProtectionMode.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ESrtpReplayProtectionMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ESrtpReplayProtectionMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESrtpReplayProtectionMode() {
      // Enum constructors may not read the enum's own non-constant static fields, so the counter
      // lives in the nested SwigNext class.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ESrtpReplayProtectionMode(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESrtpReplayProtectionMode(ESrtpReplayProtectionMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
