/*
 * Marks whether a phone is bound, with BIND as 1 and NOT_BIND as 0, and finds a constant by name
 * or by code.
 */
package com.taltevo.rest.user.user;

/**
 * 未绑定:0; 已绑定:1;
 */
public enum WxAuthBindPhoneType {
    /**
     * 已绑定
     **/
    BIND((byte) 1),
    /**
     * 未绑定
     **/
    NOT_BIND((byte) 0);

    private Byte code;

    WxAuthBindPhoneType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /** 根据字符串找到匹配的枚举 */
    public static WxAuthBindPhoneType fromString(String str) {
        // Name matching ignores case, so "bind" returns BIND; null never matches and yields null.
        for (WxAuthBindPhoneType c : values()) {
            if (c.name().equalsIgnoreCase(str)) {
                return c;
            }
        }
        return null;
    }

    /** 根据CODE找到匹配的枚举 */
    public static WxAuthBindPhoneType fromCode(Byte code) {
        // The stored Byte's equals is called with the argument, so a null argument matches nothing
        // and returns null rather than throwing.
        for (WxAuthBindPhoneType c : values()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }
}
