/*
 * Maps three publication-status constants to the ints 0, 1 and 2 and back. swigValue() reads a
 * constant's number, and swigToEnum resolves a number first by direct index and then by scanning.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EPublicationStatus {
    ePUBLICATION_ACTIVE,
    ePUBLICATION_INACTIVE,
    ePUBLICATION_INACTIVE_FAILED;

    public final int swigValue() {
        return swigValue;
    }

    public static EPublicationStatus swigToEnum(int swigValue) {
        EPublicationStatus[] swigValues = EPublicationStatus.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (EPublicationStatus swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + EPublicationStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EPublicationStatus() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EPublicationStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EPublicationStatus(EPublicationStatus swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields; the class is initialised on first use, so next is 0 before the
     * first constant is built.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
