package com.taltevo.rest.rentalv2;

public enum SceneType {
    PARK_TOURIST("park_tourist"),
    ENTERPRISE("enterprise"),
    ENTERPRISE_NOAUTH("enterprise_noauth"),
    PM_ADMIN("pm_admin");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Only the lowercase codes match. Passing the constant name "PARK_TOURIST" gives null.
     */
    public static SceneType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (SceneType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
