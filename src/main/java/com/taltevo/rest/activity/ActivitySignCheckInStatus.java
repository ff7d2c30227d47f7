/*
 * Check-in flag stored as a byte code, with a lookup that defaults instead of returning null.
 */
package com.taltevo.rest.activity;

/**
 * 活动是否签到
 */
public enum ActivitySignCheckInStatus {

    NOT_CHECKIN((byte)0), CHECKIN((byte)1);

    private byte code;

    private ActivitySignCheckInStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null or unknown code resolves to NOT_CHECKIN, e.g. fromCode(null) and fromCode((byte)3)
     * both give NOT_CHECKIN, so callers never receive null.
     */
    public static ActivitySignCheckInStatus fromCode(Byte code) {
        if (code != null) {
            for (ActivitySignCheckInStatus template : values()) {
                if (template.getCode() == code.byteValue()) {
                    return template;
                }
            }
        }
        return NOT_CHECKIN;
    }
}
