/*
 * Two network constants, eSIP_NETWORK numbered 0 and eGSM_NETWORK numbered 1. swigValue() gives
 * the number, and swigToEnum turns 0 or 1 back into a constant and throws for anything else.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ERequestedNetwork {
    eSIP_NETWORK,
    eGSM_NETWORK;

    public final int swigValue() {
        return swigValue;
    }

    public static ERequestedNetwork swigToEnum(int swigValue) {
        ERequestedNetwork[] swigValues = ERequestedNetwork.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ERequestedNetwork swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // For 2, the test 2 < 2 fails, the scan matches neither constant, and this exception
        // results.
        throw new IllegalArgumentException("No enum " + ERequestedNetwork.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ERequestedNetwork() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ERequestedNetwork(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ERequestedNetwork(ERequestedNetwork swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    /**
     * Final and set once by a constructor, so a constant's number does not change after class
     * initialisation.
     */
    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
