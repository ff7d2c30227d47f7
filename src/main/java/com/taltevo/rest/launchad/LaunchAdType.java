package com.taltevo.rest.launchad;

public enum LaunchAdType {
    IMAGE((byte) 0), VIDEO((byte) 1);

    private byte code;

    LaunchAdType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only 0 and 1 map to a constant. Any other code, or null, returns null.
     */
    public static LaunchAdType fromCode(Byte code) {
        if (code != null) {
            for (LaunchAdType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
