package com.taltevo.rest.group;

public enum TouristPostPolicyFlag {
    HIDE((byte) 0), INTERACT((byte) 1);

    private byte code;

    TouristPostPolicyFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns HIDE for 0, INTERACT for 1, and null for null or any other code.
     */
    public static TouristPostPolicyFlag fromCode(Byte code) {
        if (code != null) {
            for (TouristPostPolicyFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
