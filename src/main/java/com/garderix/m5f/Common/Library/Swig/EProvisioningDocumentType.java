/*
 * Numbers three document-type constants and converts between those numbers and the constants. Each
 * constant declared without arguments takes the next value of a counter that starts at 0,
 * swigValue() returns that value, and swigToEnum maps a number back to its constant.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EProvisioningDocumentType {
    ePROVISIONING_DOCUMENT_TYPE_SETTINGS,
    ePROVISIONING_DOCUMENT_TYPE_TERMS_AND_CONDITIONS,
    ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION;

    public final int swigValue() {
        return swigValue;
    }

    public static EProvisioningDocumentType swigToEnum(int swigValue) {
        EProvisioningDocumentType[] swigValues = EProvisioningDocumentType.class.getEnumConstants();
        // Values here equal declaration positions, so any valid number is found by this direct
        // index; 2, for instance, returns ePROVISIONING_DOCUMENT_TYPE_APP_UPDATE_NOTIFICATION
        // without a scan.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (EProvisioningDocumentType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + EProvisioningDocumentType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EProvisioningDocumentType() {
        // The post-increment hands out 0, 1 and 2 in declaration order.
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EProvisioningDocumentType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EProvisioningDocumentType(EProvisioningDocumentType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
