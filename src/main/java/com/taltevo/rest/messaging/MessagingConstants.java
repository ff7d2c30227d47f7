package com.taltevo.rest.messaging;

public enum MessagingConstants {
    MSG_FLAG_STORED(1),
    MSG_FLAG_PUSH(2),
    MSG_FLAG_STORED_PUSH(3);

    private Integer code;

    MessagingConstants(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Matches whole codes only: 3 returns MSG_FLAG_STORED_PUSH and is not split into 1 and 2;
     * unknown codes give null.
     */
    public static MessagingConstants fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (MessagingConstants value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
