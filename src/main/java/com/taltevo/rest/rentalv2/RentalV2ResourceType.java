package com.taltevo.rest.rentalv2;

public enum RentalV2ResourceType {
    DEFAULT("default"),
    CONFERENCE("conference");

    private String code;

    RentalV2ResourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match: "default" gives DEFAULT, but "Default" gives null.
     */
    public static RentalV2ResourceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (RentalV2ResourceType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
