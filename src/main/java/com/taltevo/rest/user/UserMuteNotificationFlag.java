package com.taltevo.rest.user;

public enum UserMuteNotificationFlag {
    NONE((byte) 0),
    MUTE((byte) 1);

    private Byte code;

    UserMuteNotificationFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte.equals compares by value, so any Byte 0 maps to NONE and any Byte 1 maps to MUTE. Null
     * or any other value gives null.
     */
    public static UserMuteNotificationFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (UserMuteNotificationFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
