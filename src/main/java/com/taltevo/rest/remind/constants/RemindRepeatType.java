/*
 * Repeat rules for a reminder, as byte codes from 0 for none to 4 for yearly, each with a Chinese
 * display name; fromCode maps a stored byte back.
 */
package com.taltevo.rest.remind.constants;

public enum RemindRepeatType {
    NONE((byte)0, "无"),
    DAILY((byte)1, "每日"),
    WEEKLY((byte)2, "每周"),
    MONTHLY((byte)3, "每月"),
    YEARLY((byte)4, "每年");
    private byte code;
    private String displayName;
    private RemindRepeatType(Byte code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public byte getCode() {
        return code;
    }

    /**
     * After the null guard the private field is read directly and code is unboxed for ==, so 3
     * gives MONTHLY and 5 gives null.
     */
    public static RemindRepeatType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RemindRepeatType remindRepeatType : RemindRepeatType.values()) {
            if (remindRepeatType.code == code) {
                return remindRepeatType;
            }
        }
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }
}
