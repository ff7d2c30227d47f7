/*
 * Reminder timing types; only ON_TIME, with byte 7, is defined, together with a Chinese display
 * name.
 */
package com.taltevo.rest.remind.constants;

public enum RemindType {
    ON_TIME((byte)7, "准时");
    private byte code;
    private String displayName;
    private RemindType(Byte code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public byte getCode() {
        return code;
    }

    /**
     * After the null guard, code is unboxed for ==, so 7 gives ON_TIME and every other byte,
     * including 0, gives null.
     */
    public static RemindType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RemindType remindType : RemindType.values()) {
            if (remindType.code == code) {
                return remindType;
            }
        }
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }
}
