package com.taltevo.rest.community_map;

/**
 * Coordinate system of the community map data; the code is sent as the commands' geoType text.
 */
public enum CommunityMapGeoType {
    GAO_DE("GAO_DE");

    private String code;

    CommunityMapGeoType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Requires an exact, case-sensitive match on the code. Null or any other text gives null.
     */
    public static CommunityMapGeoType fromCode(String code) {
        if (code != null) {
            for (CommunityMapGeoType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
