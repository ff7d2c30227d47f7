package com.taltevo.rest.enterpriseApproval;

public enum GeneralApprovalFormFlagType {
    TWO_POINT_ZERO((byte) 0);

    private byte code;

    GeneralApprovalFormFlagType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GeneralApprovalFormFlagType fromCode(Byte code) {
        if (code != null) {
            for (GeneralApprovalFormFlagType c : values()) {
                // Compares primitive bytes, so fromCode((byte) 0) returns TWO_POINT_ZERO. Any
                // other code, or null, gives null.
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
