package com.taltevo.rest.general.order;

public enum GorderPayType {
    ENTERPRISE_PAY("enterprise_pay"), PERSON_PAY("person_pay");

    private String code;

    GorderPayType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the lower-case code. "PERSON_PAY" or null returns null.
     */
    public static GorderPayType fromCode(String code) {
        if (code != null) {
            for (GorderPayType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
