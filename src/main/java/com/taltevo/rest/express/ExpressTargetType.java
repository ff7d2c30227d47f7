package com.taltevo.rest.express;

public enum ExpressTargetType {
    OTHER_CITIES((byte) 1, "异地"), THE_SAME_CITY((byte) 2, "同城");

    private byte code;

    private String description;

    ExpressTargetType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null both for a null code and for any code other than 1 or 2, so callers must
     * null-check.
     */
    public static ExpressTargetType fromCode(Byte code) {
        if (code != null) {
            for (ExpressTargetType c : values()) {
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
}
