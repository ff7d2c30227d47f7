package com.taltevo.rest.messaging;

public enum ChannelType {
    USER("user"),
    GROUP("group");

    private String code;

    ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case-sensitive: "user" gives USER, while "User" and null both give
     * null.
     */
    public static ChannelType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ChannelType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
