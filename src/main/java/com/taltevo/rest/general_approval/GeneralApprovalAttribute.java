package com.taltevo.rest.general_approval;

public enum GeneralApprovalAttribute {
    ABNORMAL_PUNCH((byte) 0);

    private byte code;

    GeneralApprovalAttribute(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only code 0 maps (to ABNORMAL_PUNCH). Any other byte, or null, returns null.
     */
    public static GeneralApprovalAttribute fromCode(Byte code) {
        if (code != null) {
            for (GeneralApprovalAttribute c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
