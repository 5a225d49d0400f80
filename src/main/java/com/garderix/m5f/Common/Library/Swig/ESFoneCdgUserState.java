/*
 * Assigns three user-state constants the ints 0, 1 and 2 in declaration order and converts between
 * ints and constants, so eCDG_USER_STATE_ONLINE round-trips as 2.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ESFoneCdgUserState {
    eCDG_USER_STATE_UNKNOWN,
    eCDG_USER_STATE_OFFLINE,
    eCDG_USER_STATE_ONLINE;

    public final int swigValue() {
        return swigValue;
    }

    public static ESFoneCdgUserState swigToEnum(int swigValue) {
        ESFoneCdgUserState[] swigValues = ESFoneCdgUserState.class.getEnumConstants();
        // The bounds test comes first so that a negative or too-large number cannot index past the
        // array; 3, for example, skips the lookup and drops to the scan.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ESFoneCdgUserState swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ESFoneCdgUserState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ESFoneCdgUserState() {
        // Each constant built without arguments takes the current counter and advances it.
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ESFoneCdgUserState(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ESFoneCdgUserState(ESFoneCdgUserState swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
