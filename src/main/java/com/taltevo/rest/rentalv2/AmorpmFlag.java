package com.taltevo.rest.rentalv2;

public enum AmorpmFlag {
    AM((byte) 0),
    PM((byte) 1),
    NIGHT((byte) 2);

    private Byte code;

    AmorpmFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches by Byte value via equals. Null or an unlisted code such as 3 yields null.
     */
    public static AmorpmFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AmorpmFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
