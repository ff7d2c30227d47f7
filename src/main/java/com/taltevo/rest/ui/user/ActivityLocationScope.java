package com.taltevo.rest.ui.user;

public enum ActivityLocationScope {
    NEARBY(0),
    SAME_CITY(1);

    private int code;

    ActivityLocationScope(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ActivityLocationScope fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ActivityLocationScope value : values()) {
            // code is unboxed here, so the null check above is what prevents a
            // NullPointerException. Example: fromCode(1) gives SAME_CITY, fromCode(5) gives null.
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
