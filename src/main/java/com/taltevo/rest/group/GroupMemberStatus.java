package com.taltevo.rest.group;

public enum GroupMemberStatus {
    ACTIVE((byte) 3),
    INACTIVE((byte) 0),
    WAITING_FOR_ACCEPTANCE((byte) 2),
    WAITING_FOR_APPROVAL((byte) 1),
    REJECT((byte) 4);

    private byte code;

    GroupMemberStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matching is by code, not by declaration order. Null, or any code outside 0 to 4, returns
     * null.
     */
    public static GroupMemberStatus fromCode(Byte code) {
        if (code != null) {
            for (GroupMemberStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
