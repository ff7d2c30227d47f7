package com.taltevo.rest.techpark.expansion;

public enum ApplyEntryStatus {
    PROCESSING((byte) 1),
    RESIDED_IN((byte) 2),
    INVALID((byte) 3);

    private Byte code;

    ApplyEntryStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Named fromType, not fromCode; returns null for null or codes outside 1 to 3.
     */
    public static ApplyEntryStatus fromType(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApplyEntryStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
