package com.taltevo.rest.general_approval;

public enum GeneralFormSourceType {
    GENERAL_APPROVE((byte) 0);

    private byte code;

    GeneralFormSourceType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only 0 maps (to GENERAL_APPROVE). Null or any other byte returns null.
     */
    public static GeneralFormSourceType fromCode(Byte code) {
        if (code != null) {
            for (GeneralFormSourceType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
