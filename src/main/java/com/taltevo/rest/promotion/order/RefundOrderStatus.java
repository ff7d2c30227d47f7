package com.taltevo.rest.promotion.order;

public enum RefundOrderStatus {
    INACTIVE((byte) 0),
    NEW_CREATED((byte) 1),
    COMPLETED((byte) 2);

    private byte code;

    RefundOrderStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or any code outside 0 to 2; 0 maps to INACTIVE.
     */
    public static RefundOrderStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RefundOrderStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
