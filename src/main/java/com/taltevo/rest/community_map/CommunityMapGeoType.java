package com.taltevo.rest.community_map;

public enum CommunityMapGeoType {
    GAO_DE((byte) 0);

    private byte code;

    CommunityMapGeoType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static CommunityMapGeoType fromCode(Byte code) {
        if (code != null) {
            for (CommunityMapGeoType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
