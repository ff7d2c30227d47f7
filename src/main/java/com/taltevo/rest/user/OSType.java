package com.taltevo.rest.user;

public enum OSType {
    Android("Android"),
    IOS("iOS");

    private String code;

    OSType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive match on the code, not the constant name: "iOS" maps to IOS but "IOS" gives
     * null, as does a null code.
     */
    public static OSType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (OSType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
