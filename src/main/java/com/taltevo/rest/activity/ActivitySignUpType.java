/*
 * Two-state sign-up flag keyed by a byte code, with a reverse lookup that defaults rather than
 * returning null.
 */
package com.taltevo.rest.activity;

/**
 * 活动是否报名
 */
public enum ActivitySignUpType {
    NOT_SIGN_UP((byte)0), SIGN_UP((byte)1);

    private byte code;

    private ActivitySignUpType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Never returns null: null or any code other than 1 maps to NOT_SIGN_UP, e.g.
     * fromCode((byte)2) gives NOT_SIGN_UP.
     */
    public static ActivitySignUpType fromCode(Byte code) {
        if (code != null) {
            for (ActivitySignUpType template : values()) {
                if (template.getCode() == code.byteValue()) {
                    return template;
                }
            }
        }
        return NOT_SIGN_UP;
    }
}
