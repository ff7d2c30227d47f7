package com.taltevo.rest.generaltask;

public enum GeneralTaskOperationRecordType {
    COMMENT((byte) 0);

    private byte code;

    GeneralTaskOperationRecordType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code instead of throwing. It compares primitive bytes, so
     * boxed Byte identity never matters.
     */
    public static GeneralTaskOperationRecordType fromCode(Byte code) {
        if (code != null) {
            for (GeneralTaskOperationRecordType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
