package com.taltevo.rest.techpark.expansion;

public enum ApplyEntryApplyType {
    APPLY((byte) 1),
    RENEW((byte) 2),
    MAKER_ZONE((byte) 3);

    private Byte code;

    ApplyEntryApplyType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null, or any code outside 1 to 3, returns null. RENEW here is a Byte code, separate from
     * ApplyEntrySourceType.RENEW.
     */
    public static ApplyEntryApplyType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApplyEntryApplyType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
