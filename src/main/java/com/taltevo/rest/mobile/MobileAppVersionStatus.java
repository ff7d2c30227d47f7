/*
 * Maps the byte codes 0, 1 and 2 to version status constants, and back again through getCode and
 * fromCode.
 */
package com.taltevo.rest.mobile;

/**
 * <ul>
 * <li>0-无效</li>
 * <li>1-未发布</li>
 * <li>2-发布</li>
 * </ul>
 */
public enum MobileAppVersionStatus {
	
	INVALID((byte) 0), UNRELEASED((byte) 1), RELEASE((byte) 2);

    private byte code;

    public byte getCode() {
        return this.code;
    }

    /**
     * Takes a boxed Byte, so each (byte) literal above is boxed and then unboxed into the
     * primitive field.
     */
    private MobileAppVersionStatus(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order, so fromCode((byte)1) gives UNRELEASED, and any code outside 0 to 2
     * gives null.
     */
    public static MobileAppVersionStatus fromCode(byte code) {
    	MobileAppVersionStatus[] values = MobileAppVersionStatus.values();
        for (MobileAppVersionStatus value : values) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
	
}
