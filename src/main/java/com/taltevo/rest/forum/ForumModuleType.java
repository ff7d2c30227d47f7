package com.taltevo.rest.forum;

public enum ForumModuleType {
    ACTIVITY((byte) 0),
    ANNOUNCEMENT((byte) 1),
    CLUB((byte) 2),
    FEEDBACK((byte) 3),
    FORUM((byte) 4),
    GUILD((byte) 5);

    private byte code;

    ForumModuleType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares byte values, not Byte identity; null or any code outside 0 to 5 returns null
     * instead of throwing.
     */
    public static ForumModuleType fromCode(Byte code) {
        if (code != null) {
            for (ForumModuleType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
