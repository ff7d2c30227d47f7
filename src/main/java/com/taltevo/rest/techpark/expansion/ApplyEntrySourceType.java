package com.taltevo.rest.techpark.expansion;

public enum ApplyEntrySourceType {
    BUILDING("building"),
    MARKET_ZONE("market_zone"),
    RENEW("renew");

    private String code;

    ApplyEntrySourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive exact match: "market_zone" maps, but "MARKET_ZONE" and null both return null.
     */
    public static ApplyEntrySourceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ApplyEntrySourceType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
