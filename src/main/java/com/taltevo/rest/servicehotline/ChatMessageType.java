package com.taltevo.rest.servicehotline;

public enum ChatMessageType {
    TEXT((byte) 1),
    IMAGE((byte) 2);

    private Byte code;

    ChatMessageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for null or unmatched codes. equals compares Byte values, so any Byte holding 2
     * maps to IMAGE.
     */
    public static ChatMessageType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ChatMessageType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
