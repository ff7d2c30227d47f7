/*
 * Valid or invalid flag, 0 or 1, for a reminder category.
 */
package com.taltevo.rest.remind.constants;

public enum RemindCategoryStatus {
    INVALID((byte) 0),
    VALID((byte) 1);
    private byte code;

    RemindCategoryStatus(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null returns null before the unboxing comparison; any byte other than 0 or 1 also gives
     * null.
     */
    public static RemindCategoryStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (RemindCategoryStatus status : RemindCategoryStatus.values()) {
            if (status.getCode() == code )
                return status;
        }
        return null;
    }
}
