package com.taltevo.aclink.rest.aclink;

public enum CardSyncStatusEnum {
    FAIL((byte) 0),
    SUCCESS((byte) 1);

    private byte code;

    private CardSyncStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * 0 gives FAIL and 1 gives SUCCESS. Null or any other code gives null, not FAIL.
     */
    public static CardSyncStatusEnum fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (CardSyncStatusEnum t : CardSyncStatusEnum.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
