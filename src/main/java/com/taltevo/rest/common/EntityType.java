package com.taltevo.rest.common;

public enum EntityType {
    ORGANIZATIONS("organizations"), PARKING_CAR_VERIFICATION("parking_car_verification");

    private String code;

    EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the code string. Returns null for a null or unknown code.
     */
    public static EntityType fromCode(String code) {
        if (code != null) {
            for (EntityType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
