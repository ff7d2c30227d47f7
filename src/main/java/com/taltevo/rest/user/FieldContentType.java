package com.taltevo.rest.user;

public enum FieldContentType {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    FILE("file");

    private String code;

    FieldContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Codes match exactly with String.equals, so "Image" or " image" returns null, as does null.
     */
    public static FieldContentType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (FieldContentType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
