package com.taltevo.rest.approval;

/**
 * Status of a general approval request.
 */
public enum ApprovalStatus {
    WAITING_FOR_APPROVING((byte) 0),
    AGREEMENT((byte) 1),
    REJECTION((byte) 2);

    private byte code;

    ApprovalStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns a primitive byte, unlike the sibling enums whose getCode returns a boxed Byte.
     */
    public byte getCode() {
        return code;
    }

    /**
     * Null, or any code other than 0, 1 or 2, gives null.
     */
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
