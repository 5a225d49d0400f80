/*
 * Proxy over a native provisioning object whose destructor is not reachable from Java, plus an
 * enum that mirrors the native provisioning types by integer value. No finalizer is defined, and a
 * wrapper that owns its pointer makes delete throw.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneThirdPartyProvisioning {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CSFoneThirdPartyProvisioning(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneThirdPartyProvisioning obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before throwing and the address is kept, so a second delete skips
        // this branch and just zeroes the address.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public enum EThirdPartyProvisioningType {
    eTHIRDPARTYPROVISIONING_INVALID(0),
    eTHIRDPARTYPROVISIONING_REST(1),
    eTHIRDPARTYPROVISIONING_LAST;

    public final int swigValue() {
      return swigValue;
    }

    public static EThirdPartyProvisioningType swigToEnum(int swigValue) {
      EThirdPartyProvisioningType[] swigValues = EThirdPartyProvisioningType.class.getEnumConstants();
      // Fast path: when the value equals a constant's position, that constant is taken directly;
      // for example, 1 finds REST at index 1. Otherwise a linear scan runs, and a value such as 7
      // ends in IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EThirdPartyProvisioningType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EThirdPartyProvisioningType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EThirdPartyProvisioningType() {
      // Takes the counter left by the previous constant: REST(1) sets it to 2, so LAST gets 2.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EThirdPartyProvisioningType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EThirdPartyProvisioningType(EThirdPartyProvisioningType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * A holder class is used because an enum constructor may not read the enum's own non-constant
     * static fields, but it may read a field of a nested class.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
