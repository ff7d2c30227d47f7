package com.taltevo.rest.payment;

public enum PaidTypeStatus {
    ALIPAY((byte) 0),
    WECHATPAY((byte) 1);

    private Byte code;

    PaidTypeStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Maps a code back to its constant by a linear scan. A null input or an unknown code, such as
     * 2, returns null.
     */
    public static PaidTypeStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PaidTypeStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
