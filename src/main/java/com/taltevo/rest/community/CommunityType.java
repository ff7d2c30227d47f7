package com.taltevo.rest.community;

public enum CommunityType {
    COMMERCIAL((byte) 0), RESIDENTIAL((byte) 1);

    private byte code;

    CommunityType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Maps 0 and 1 back to their constants. Any other code, or null, yields null.
     */
    public static CommunityType fromCode(Byte code) {
        if (code != null) {
            for (CommunityType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
