/*
 * Gives each of five provisioning-error constants an int from 0 to 4 in declaration order and
 * converts such ints back to constants through swigToEnum, with swigValue() returning a constant's
 * number.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EProvisioningError {
    ePROVISIONING_ERROR_UNKNOWN,
    ePROVISIONING_ERROR_HOST_UNREACHABLE,
    ePROVISIONING_ERROR_USER_FORBIDDEN,
    ePROVISIONING_ERROR_XML_INVALID,
    ePROVISIONING_ERROR_USER_INACTIVE;

    public final int swigValue() {
        return swigValue;
    }

    public static EProvisioningError swigToEnum(int swigValue) {
        EProvisioningError[] swigValues = EProvisioningError.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (EProvisioningError swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Reached for any number outside 0 to 4: -1 and 7 both fail the bounds test and match
        // nothing in the scan, so the caller gets an IllegalArgumentException naming the class and
        // the value.
        throw new IllegalArgumentException("No enum " + EProvisioningError.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EProvisioningError() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EProvisioningError(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EProvisioningError(EProvisioningError swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
