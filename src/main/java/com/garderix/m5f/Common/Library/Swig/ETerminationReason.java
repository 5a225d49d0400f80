/*
 * Numbers fourteen termination-reason constants 0 to 13 in declaration order, ending with
 * eLAST_TERMINATION_REASON at 13, and converts between those ints and the constants.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ETerminationReason {
    eDISCONNECT_NONE,
    eDISCONNECT_FINALIZE,
    eDISCONNECT_UNREGISTER_BEFORE_SHUTDOWN,
    eDISCONNECT_REGISTER_FAILED,
    eDISCONNECT_REGISTER_TIMEOUT,
    eDISCONNECT_RESET_REGISTRATION,
    eDISCONNECT_RESET_REGISTRATION_REUSE_PERSISTENT_CONNECTION,
    eDISCONNECT_NO_GATEWAY_FOUND,
    eDISCONNECT_WEAK_SIGNAL,
    eDISCONNECT_SERVICE_UNAVAILABLE,
    eDISCONNECT_COULD_NOT_CONNECT,
    eDISCONNECT_CANNOT_ESTABLISH_CONNECTION_WITH_SERVER,
    eDISCONNECT_USER_REQUESTED,
    eLAST_TERMINATION_REASON;

    public final int swigValue() {
        return swigValue;
    }

    public static ETerminationReason swigToEnum(int swigValue) {
        ETerminationReason[] swigValues = ETerminationReason.class.getEnumConstants();
        // A number n from 0 to 13 selects position n and, since values equal positions here, is
        // returned directly; 12 gives eDISCONNECT_USER_REQUESTED.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ETerminationReason swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ETerminationReason.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ETerminationReason() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ETerminationReason(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    /**
     * Makes a constant carry another constant's number and sets the counter to that number plus
     * one for any argument-less constant that follows.
     */
    @SuppressWarnings("unused")
    private ETerminationReason(ETerminationReason swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Counter shared by the constructors during class initialisation; it is nested because an enum
     * constructor may not read its own enum's non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
