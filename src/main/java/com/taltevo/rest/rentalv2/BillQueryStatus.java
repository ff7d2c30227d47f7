package com.taltevo.rest.rentalv2;

public enum BillQueryStatus {
    OWNFEE((byte) 0),
    UNPAY((byte) 1),
    VALID((byte) 2),
    FINISHED((byte) 3),
    CANCELED((byte) 4);

    private Byte code;

    BillQueryStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte codes 0 to 4 map in declaration order. Null or any other code returns null rather than
     * throwing.
     */
    public static BillQueryStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (BillQueryStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
