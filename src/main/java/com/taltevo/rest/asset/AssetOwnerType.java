/*
 * Owner kinds keyed by lowercase strings. fromCode matches exactly with equals, so "Organization"
 * and null both return null.
 */
package com.taltevo.rest.asset;

public enum AssetOwnerType {
    ORGANIZATION("organization"), COMMUNITY("community");

    private String code;

    private AssetOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AssetOwnerType fromCode(String code) {
        AssetOwnerType[] array = AssetOwnerType.values();
        for(AssetOwnerType value: array) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
