package com.taltevo.rest.ui.user;

public enum SceneType {
    FAMILY("family"),
    ENTERPRISE("enterprise"),
    PM_ADMIN("pm_admin"),
    PARK_TOURIST("park_tourist"),
    ENTERPRISE_NOAUTH("enterprise_noauth");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches case-sensitively and returns null for null or unknown codes: "family" gives FAMILY,
     * while "Family" gives null.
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
