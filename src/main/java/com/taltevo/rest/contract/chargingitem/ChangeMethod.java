package com.taltevo.rest.contract.chargingitem;

public enum ChangeMethod {
    /**
     * Codes must stay distinct, because fromCode returns the first constant whose code matches.
     */
    DECREASE_BY_AMOUNT((byte) 0, "按金额递减"), INCREASE_BY_AMOUNT((byte) 1, "按金额递增");

    private byte code;

    private String description;

    ChangeMethod(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null or unmatched code yields null. Switching on that null result throws
     * NullPointerException, so check it first.
     */
    public static ChangeMethod fromCode(Byte code) {
        if (code != null) {
            for (ChangeMethod c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public static ChangeMethod fromStatus(Byte status) {
        return fromCode(status);
    }
}
