package com.taltevo.rest.community;

/**
 * Only the code 0 exists. fromCode returns null for any other value and for null.
 */
public enum CommunityFetchType {
    ONLY_COMMUNITY((byte) 0);

    private byte code;

    CommunityFetchType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static CommunityFetchType fromCode(Byte code) {
        if (code != null) {
            for (CommunityFetchType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
