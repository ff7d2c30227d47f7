/*
 * Pairs each owner kind with a string code and a byte code, and looks a constant up from its
 * string code.
 */
package com.taltevo.rest.visitorsys;

public enum VisitorsysOwnerType {
    COMMUNITY("community", (byte) 0),
    ENTERPRISE("enterprise", (byte) 1);

    private String code;
    private Byte byteCode;

    VisitorsysOwnerType(String code, Byte byteCode) {
        this.code = code;
        this.byteCode = byteCode;
    }

    public String getCode() {
        return code;
    }

    public Byte getByteCode() {
        return byteCode;
    }

    /**
     * Matching is case-sensitive on the string code only, so "enterprise" gives ENTERPRISE, while
     * "Enterprise" or null gives null; byteCode plays no part in the lookup.
     */
    public static VisitorsysOwnerType fromCode(String code) {
        if (code != null) {
            for (VisitorsysOwnerType ownerType : VisitorsysOwnerType.values()) {
                if (code.equals(ownerType.code)) {
                    return ownerType;
                }
            }
        }
        return null;
    }
}
