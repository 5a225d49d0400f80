/*
 * Numbers four contact-response constants 0 to 3 by declaration order and converts between those
 * numbers and the constants, with swigToEnum accepting only those four values.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ERcsContactResponseType {
    eRCS_USER_OK,
    eRCS_USER_NOT_AVAILABLE,
    eRCS_USER_NOT_FOUND,
    eRCS_USER_OTHER;

    public final int swigValue() {
        return swigValue;
    }

    public static ERcsContactResponseType swigToEnum(int swigValue) {
        ERcsContactResponseType[] swigValues = ERcsContactResponseType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ERcsContactResponseType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ERcsContactResponseType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ERcsContactResponseType() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * An explicit value sets this constant's number and moves the counter to value + 1, so a
     * following argument-less constant continues from there; given 10, the next one would get 11.
     */
    @SuppressWarnings("unused")
    private ERcsContactResponseType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    /**
     * Copies the number of an existing constant so both share one value, and resumes the counter
     * after it.
     */
    @SuppressWarnings("unused")
    private ERcsContactResponseType(ERcsContactResponseType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
