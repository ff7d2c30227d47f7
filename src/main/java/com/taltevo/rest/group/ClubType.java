package com.taltevo.rest.group;

public enum ClubType {
    /**
     * fromCode resolves only 0 (GUILD) and 1 (NORMAL) and returns null for any other byte.
     */
    GUILD((byte) 0), NORMAL((byte) 1);

    private byte code;

    ClubType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ClubType fromCode(Byte code) {
        if (code != null) {
            for (ClubType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
