/*
 * Gives four transport constants the explicit ints 0, 1, 2 and 4 and converts between those ints
 * and the constants through swigValue() and swigToEnum.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ESipTransport {
    eINVALID(0),
    eUDP(1),
    eTCP(2),
    eTLS(4);

    public final int swigValue() {
        return swigValue;
    }

    public static ESipTransport swigToEnum(int swigValue) {
        ESipTransport[] swigValues = ESipTransport.class.getEnumConstants();
        // 0 to 2 are found by direct index, but 4 fails the test 4 < 4 and is found by the scan as
        // eTLS; 3 matches nothing and throws.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ESipTransport swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ESipTransport.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESipTransport() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * Used by every constant here, leaving the counter at 5 after eTLS.
     */
    @SuppressWarnings("unused")
    private ESipTransport(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESipTransport(ESipTransport swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
