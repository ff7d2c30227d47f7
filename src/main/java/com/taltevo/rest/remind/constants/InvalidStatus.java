/*
 * Two byte filter codes, 1 and 2, with a lookup from a stored byte.
 */
package com.taltevo.rest.remind.constants;

public enum InvalidStatus {
    UN_INVALID((byte) 1),
    ALL((byte) 2);
    private byte code;

    InvalidStatus(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The value is compared after unboxing, so null must be caught first; any code other than 1 or
     * 2, including 0, returns null.
     */
    public static InvalidStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (InvalidStatus status : InvalidStatus.values()) {
            if (status.getCode() == code )
                return status;
        }
        return null;
    }
}
