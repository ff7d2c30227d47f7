package com.taltevo.rest.community_map;

public enum CommunityMapOwnerType {
    COMMUNITY("community");

    private String code;

    CommunityMapOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches "community" exactly and case-sensitively. Anything else, including null, returns
     * null.
     */
    public static CommunityMapOwnerType fromCode(String code) {
        if (code != null) {
            for (CommunityMapOwnerType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
