package com.taltevo.rest.hotTag;

public enum HotTagServiceType {
    ACTIVITY("activity"), POLL("poll"), TOPIC("topic");

    private String code;

    HotTagServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the lowercase code. Null or unknown input returns null.
     */
    public static HotTagServiceType fromCode(String code) {
        if (code != null) {
            for (HotTagServiceType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
