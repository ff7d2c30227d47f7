package com.taltevo.rest.messaging;

public enum BadgeType {
    NUMBER_TYPE(1),
    SPOT_TYPE(2);

    private Integer code;

    BadgeType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code; for example, fromCode(3) gives null.
     */
    public static BadgeType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (BadgeType value : values()) {
            // equals compares values, whereas == on boxed Integers would compare references.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
