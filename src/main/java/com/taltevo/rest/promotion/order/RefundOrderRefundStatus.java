package com.taltevo.rest.promotion.order;

public enum RefundOrderRefundStatus {
    REFUNDING((byte) 1),
    SUCCESS((byte) 2),
    FAILED((byte) 3);

    private byte code;

    RefundOrderRefundStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static RefundOrderRefundStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RefundOrderRefundStatus value : values()) {
            // code is unboxed here, which is why null is rejected above. Only codes 1 to 3 match.
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
