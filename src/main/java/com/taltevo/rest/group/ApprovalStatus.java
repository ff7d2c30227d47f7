package com.taltevo.rest.group;

public enum ApprovalStatus {
    /**
     * 0 is AGREEMENT and 1 is WAITING_FOR_APPROVING; fromCode yields null for any other byte.
     */
    AGREEMENT((byte) 0), WAITING_FOR_APPROVING((byte) 1);

    private byte code;

    ApprovalStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ApprovalStatus fromCode(Byte code) {
        if (code != null) {
            for (ApprovalStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
