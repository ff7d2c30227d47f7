package com.taltevo.rest.rentalv2;

public enum NormalFlag {
    NONEED((byte) 0),
    NEED((byte) 1);

    private Byte code;

    NormalFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null and any byte other than 0 or 1 give null, so callers must handle a null result.
     */
    public static NormalFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (NormalFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
