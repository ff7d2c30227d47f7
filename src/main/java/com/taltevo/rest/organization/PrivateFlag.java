package com.taltevo.rest.organization;

public enum PrivateFlag {
    PUBLIC((byte) 0),
    PRIVATE((byte) 1);

    private Byte code;

    PrivateFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only 0 and 1 map to a constant; other codes and null give null, so there is no implicit
     * PUBLIC default.
     */
    public static PrivateFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PrivateFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
