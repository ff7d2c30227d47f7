package com.taltevo.rest.user;

public enum MessageChannelType {
    USER("user"),
    GROUP("group");

    private String code;

    MessageChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the lower-case code; null or any unknown code gives null
     * rather than an exception.
     */
    public static MessageChannelType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (MessageChannelType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
