/*
 * Five address types, each with a string code. fromCode finds the constant whose code equals the
 * given string.
 */
package com.taltevo.rest.address;

public enum NamespaceAddressType {

    JINDIE("jindie"),
    SHENZHOU("shenzhou"),
    EBEI("ebei"),
    RUIAN_CM("ruian_cm"),
    TAIHONG("TaiHong");

    NamespaceAddressType(String code){
        this.code = code;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public static NamespaceAddressType fromCode(String code){
        if (code != null) {

            for (NamespaceAddressType type : values()) {
                // The match is exact and case-sensitive. TAIHONG's code is mixed-case "TaiHong",
                // so "taihong" returns null, as do null and unknown codes.
                if (code.equals(type.code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
