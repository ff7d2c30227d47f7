package com.taltevo.rest.organization;

public enum TxType {
    OFFLINE((byte) 0),
    ONLINE((byte) 1);

    private Byte code;

    TxType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null code or one outside 0 and 1 returns null, never OFFLINE.
     */
    public static TxType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TxType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
