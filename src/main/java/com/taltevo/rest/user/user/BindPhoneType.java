/*
 * Ties three phone binding outcomes to byte codes 0 to 2, with a reverse lookup.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public enum BindPhoneType {

    WECHATTOPHONE((byte) 0),
    PHONETOWECHAT((byte) 1),
    ALREADYBIND((byte) 2);

    private byte code;

    private BindPhoneType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Takes a primitive byte, so there is no null case; a code such as 3 finds no match and
     * returns null.
     */
    public static BindPhoneType fromStatus(byte code) {
        for (BindPhoneType s : BindPhoneType.values()) {
            if (s.getCode() == code) {
                return s;
            }
        }
        return null;
    }

    /**
     * String conversion goes through StringHelper.toJsonString instead of the constant name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
