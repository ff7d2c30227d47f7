/*
 * Lists navigation-bar client types, each pairing a byte code with a name string, and maps a
 * stored code back to its constant.
 */
package com.taltevo.rest.portal;

public enum PortalNavigationBarClientType {

    APP((byte)1, "index.flag"),

    WX_MINIPROGRAM((byte)2, "index.flag.wx"),

    WX((byte)3, "index.flag.wx_office"),

    ;

    private byte code;

    private String name;

    PortalNavigationBarClientType(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares each constant's byte with the unboxed code; a null code or one with no match, such
     * as 4, yields APP rather than null.
     */
    public static PortalNavigationBarClientType fromCode(Byte code) {
        if (code != null) {
            for (PortalNavigationBarClientType value : PortalNavigationBarClientType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return APP;
    }
}
