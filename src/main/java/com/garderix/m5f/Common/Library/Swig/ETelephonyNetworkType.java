/*
 * Numbers twelve network-type constants 0 to 11 in declaration order, from
 * eTELEPHONY_NETWORK_TYPE_UNSUPPORTED at 0 through eTELEPHONY_NETWORK_TYPE_OTHER at 11, and
 * converts between those ints and the constants.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum ETelephonyNetworkType {
    eTELEPHONY_NETWORK_TYPE_UNSUPPORTED,
    eTELEPHONY_NETWORK_TYPE_DISCONNECTED,
    eTELEPHONY_NETWORK_TYPE_GPRS,
    eTELEPHONY_NETWORK_TYPE_EDGE,
    eTELEPHONY_NETWORK_TYPE_UMTS,
    eTELEPHONY_NETWORK_TYPE_HSPA,
    eTELEPHONY_NETWORK_TYPE_CDMA,
    eTELEPHONY_NETWORK_TYPE_CDMA_EVDO,
    eTELEPHONY_NETWORK_TYPE_EHRPD,
    eTELEPHONY_NETWORK_TYPE_IDEN,
    eTELEPHONY_NETWORK_TYPE_LTE,
    eTELEPHONY_NETWORK_TYPE_OTHER;

    public final int swigValue() {
        return swigValue;
    }

    public static ETelephonyNetworkType swigToEnum(int swigValue) {
        ETelephonyNetworkType[] swigValues = ETelephonyNetworkType.class.getEnumConstants();
        // With sequential values, any number from 0 to 11 is answered by index; 10, for instance,
        // gives eTELEPHONY_NETWORK_TYPE_LTE at once.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ETelephonyNetworkType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Any int outside 0 to 11, such as 12, fails both lookups and reaches this throw, so
        // callers must handle unknown values themselves.
        throw new IllegalArgumentException("No enum " + ETelephonyNetworkType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ETelephonyNetworkType() {
        // Inserting a constant in the middle shifts the number of every constant after it.
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ETelephonyNetworkType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ETelephonyNetworkType(ETelephonyNetworkType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
