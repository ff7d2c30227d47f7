/*
 * Pairs each link source kind with a one-byte code; getCode exposes the code and fromCode reverses
 * the mapping.
 */
package com.taltevo.rest.link;

public enum LinkSourceType {

    NONE((byte)0),
    POST((byte)1);

    private byte code;

    LinkSourceType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static LinkSourceType fromCode(Byte code) {
        if(code == null) return null;

        switch (code) {
            case 0: return NONE;
            case 1: return POST;
            // Codes other than 0 and 1, such as 5, yield null rather than an exception.
            default : return null;
        }
    }
}
