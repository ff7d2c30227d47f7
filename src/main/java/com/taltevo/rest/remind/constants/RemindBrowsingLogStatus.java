/*
 * Valid or invalid flag, 0 or 1, for a reminder browsing log entry.
 */
package com.taltevo.rest.remind.constants;

public enum RemindBrowsingLogStatus {
    INVALID((byte) 0),
    VALID((byte) 1);
    private byte code;

    RemindBrowsingLogStatus(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null is caught first because the comparison unboxes the argument; an unknown code such as 2
     * returns null.
     */
    public static RemindBrowsingLogStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (RemindBrowsingLogStatus status : RemindBrowsingLogStatus.values()) {
            if (status.getCode() == code )
                return status;
        }
        return null;
    }
}
