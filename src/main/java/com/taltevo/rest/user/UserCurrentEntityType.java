package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    COMMUNITY("community"),
    FAMILY("family"),
    ENTERPRISE("enterprise");

    private String code;

    UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the lower-case code, so "Community" gives null, as do a null
     * or unknown code.
     */
    public static UserCurrentEntityType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (UserCurrentEntityType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
