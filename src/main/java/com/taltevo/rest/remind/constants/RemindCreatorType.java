package com.taltevo.rest.remind.constants;

public enum RemindCreatorType {
    MYSELF("myself"),
    SHARES("shares"),
    TRUSTEE("trustee");

    private String code;

    RemindCreatorType(String code) {
        this.code = code;
    }

    public String getType() {
        return code;
    }

    /**
     * Returns null for a null or unknown code instead of throwing. Matching is exact and
     * case-sensitive.
     */
    public static RemindCreatorType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (RemindCreatorType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
