package com.taltevo.rest.organization;

public enum OfficialFlag {
    NO((byte) 0),
    YES((byte) 1);

    private Byte code;

    OfficialFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null code, or any value other than 0 or 1, yields null rather than NO.
     */
    public static OfficialFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OfficialFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
