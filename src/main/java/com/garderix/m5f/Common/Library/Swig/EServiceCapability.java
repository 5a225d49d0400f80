/*
 * Pairs capability constants with explicit bit values: one bit per capability from 0x1 to 0x200,
 * plus 0x0 for none and -1 for all. swigToEnum converts a single such int back to its constant.
 */
package com.garderix.m5f.Common.Library.Swig;

public enum EServiceCapability {
    eCAPABILITY_NONE(0x0),
    eCAPABILITY_CS_VOICE_CALL(0x1),
    eCAPABILITY_CS_VIDEO_CALL(0x2),
    eCAPABILITY_VIDEO_SHARE(0x4),
    eCAPABILITY_IMAGE_SHARE(0x8),
    eCAPABILITY_IM_SESSION(0x10),
    eCAPABILITY_FILE_TRANSFER(0x20),
    eCAPABILITY_BUSINESS(0x40),
    eCAPABILITY_DISCOVER_PRESENCE(0x80),
    eCAPABILITY_SOCIAL_PRESENCE(0x100),
    eCAPABILITY_MMTEL(0x200),
    eCAPABILITY_ALL(-1);

    public final int swigValue() {
        return swigValue;
    }

    public static EServiceCapability swigToEnum(int swigValue) {
        EServiceCapability[] swigValues = EServiceCapability.class.getEnumConstants();
        // Only values matching their position take this path. 0, 1 and 2 do, but 4 finds
        // eCAPABILITY_IMAGE_SHARE (8) at index 4, and -1 fails the bounds test, so both go to the
        // scan.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (EServiceCapability swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // A combined mask such as 0x3 matches no single constant and ends here.
        throw new IllegalArgumentException("No enum " + EServiceCapability.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EServiceCapability() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EServiceCapability(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EServiceCapability(EServiceCapability swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
        private static int next = 0;
    }
}
