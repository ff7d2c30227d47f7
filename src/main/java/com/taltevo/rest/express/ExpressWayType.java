package com.taltevo.rest.express;

public enum ExpressWayType {
    AIR_TRANSPORTATION((byte) 1, "空运"), LAND_CARRIAGE((byte) 2, "陆运");

    private byte code;

    private String description;

    ExpressWayType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan of values(). Null input or a code other than 1 or 2 returns null instead of
     * throwing.
     */
    public static ExpressWayType fromCode(Byte code) {
        if (code != null) {
            for (ExpressWayType c : values()) {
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
