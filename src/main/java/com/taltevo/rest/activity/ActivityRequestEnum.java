/*
 * Single-constant enum mapping the string code "community" to COMMUNITY, with a reverse lookup.
 */
package com.taltevo.rest.activity;

public enum ActivityRequestEnum {
    COMMUNITY("community");
    private String code;

    ActivityRequestEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Match is exact and case-sensitive through String.equals, so "Community" or null returns
     * null.
     */
    public static ActivityRequestEnum fromCode(String code) {
        if (code != null) {
            for (ActivityRequestEnum are : values()) {
                if (code.equals(are.code)) {
                    return are;
                }
            }
        }
        return null;
    }
}
