/*
 * Numbers three subscription-status constants 0, 1 and 2 in declaration order and maps such
 * numbers back to constants, throwing IllegalArgumentException for any other int.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ESubscriptionStatus {
    eSUBSCRIPTION_ACTIVE,
    eSUBSCRIPTION_INACTIVE,
    eSUBSCRIPTION_INACTIVE_FAILED;

    public final int swigValue() {
        return swigValue;
    }

    public static ESubscriptionStatus swigToEnum(int swigValue) {
        ESubscriptionStatus[] swigValues = ESubscriptionStatus.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        // Linear fallback that covers constants whose value differs from their position; with
        // values equal to positions here, a valid number never needs it.
        for (ESubscriptionStatus swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ESubscriptionStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESubscriptionStatus() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ESubscriptionStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESubscriptionStatus(ESubscriptionStatus swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    /**
     * Read by both swigValue() and swigToEnum, and set once per constant during class
     * initialisation.
     */
    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
