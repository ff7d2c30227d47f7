package com.taltevo.rest.community_map;

/**
 * The codes are lower-case words, and fromCode needs an exact match, so "Shop" returns null.
 */
public enum CommunityMapSearchContentType {
    BUILDING("building"), ORGANIZATION("organization"), SHOP("shop");

    private String code;

    CommunityMapSearchContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static CommunityMapSearchContentType fromCode(String code) {
        if (code != null) {
            for (CommunityMapSearchContentType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
