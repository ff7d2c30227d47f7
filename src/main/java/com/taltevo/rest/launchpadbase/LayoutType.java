package com.taltevo.rest.launchpadbase;

public enum LayoutType {
    WORKPLATFORM((byte) 0);

    private byte code;

    LayoutType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * WORKPLATFORM (0) is the only constant. Any other Byte, or null, returns null.
     */
    public static LayoutType fromCode(Byte code) {
        if (code != null) {
            for (LayoutType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
