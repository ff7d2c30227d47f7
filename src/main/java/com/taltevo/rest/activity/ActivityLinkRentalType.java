/*
 * Two-state flag, NOT_LINK or LINKED, stored as a byte code with a lenient reverse lookup.
 */
package com.taltevo.rest.activity;

public enum ActivityLinkRentalType {

    NOT_LINK((byte) 0), LINKED((byte) 1);

    private byte code;

    private ActivityLinkRentalType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null or unrecognized code falls back to NOT_LINK, e.g. fromCode((byte)5) gives NOT_LINK,
     * so the result is never null.
     */
    public static ActivityLinkRentalType fromCode(Byte code) {
        if (code != null) {
            for (ActivityLinkRentalType template : values()) {
                if (template.getCode() == code.byteValue()) {
                    return template;
                }
            }
        }
        return NOT_LINK;
    }
}
