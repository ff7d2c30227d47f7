package com.taltevo.rest.namespace;

public enum NamespaceCommunityType {
    COMMUNITY_MIX("community_mix"),
    COMMUNITY_RESIDENTIAL("community_residential"),
    COMMUNITY_COMMERCIAL("community_commercial");

    private String code;

    NamespaceCommunityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Codes are lowercase with underscores: "community_mix" gives COMMUNITY_MIX, while
     * "COMMUNITY_MIX" or null gives null.
     */
    public static NamespaceCommunityType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (NamespaceCommunityType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
