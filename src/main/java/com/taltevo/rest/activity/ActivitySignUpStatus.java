/*
 * Six sign-up states for the app, each with a byte code 0 to 5, and a lookup that falls back to
 * NOT_CONFIRMED.
 */
package com.taltevo.rest.activity;

/**
 * 活动是否报名,给app端相关信息
 */
public enum ActivitySignUpStatus {

    // 未确认
    NOT_CONFIRMED((byte) 0),
    // 未付款
    NOT_CHARGE((byte) 1),
    // 未签到
    NOT_CHECKIN((byte) 2),
    // 已报名 不需签到
    ALREADY_SIGN_UP_NOT_NEED_CHECKIN((byte) 3),
    // 已报名 已签到
    ALREADY_SIGN_UP_NEED_CHECKIN((byte) 4),
    // 已满
    ALREADY_OVER_TIME((byte) 5)
    ;

    private byte code;

    private ActivitySignUpStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares the unboxed codes; a null or out-of-range input such as 9 returns NOT_CONFIRMED, so
     * an unknown status cannot be told apart from code 0 in the result.
     */
    public static ActivitySignUpStatus fromCode(Byte code) {
        if (code != null) {
            for (ActivitySignUpStatus template : values()) {
                if (template.getCode() == code.byteValue()) {
                    return template;
                }
            }
        }
        return NOT_CONFIRMED;
    }
}
