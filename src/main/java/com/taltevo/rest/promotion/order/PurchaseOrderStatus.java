package com.taltevo.rest.promotion.order;

public enum PurchaseOrderStatus {
    NEW_CREATED((byte) 1),
    UNDERWAY((byte) 2),
    COMPLETED((byte) 3),
    CANCELED((byte) 4);

    private byte code;

    PurchaseOrderStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PurchaseOrderStatus fromCode(Byte code) {
        // This null check must stay first: the byte comparison below unboxes code and would throw
        // on null.
        if (code == null) {
            return null;
        }
        for (PurchaseOrderStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
