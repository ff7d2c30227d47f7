/*
 * Ties three verification code states to byte codes starting at 1, with a reverse lookup and
 * string output from StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public enum VerificationCodeStatus {

    ACTIVE((byte)1),
    ERROR((byte)2),
    EXPIRE((byte)3);

    private byte code;

    private VerificationCodeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * No constant uses 0, so fromStatus((byte) 0) returns null, as does any code above 3.
     */
    public static VerificationCodeStatus fromStatus(byte code) {
        for(VerificationCodeStatus s : VerificationCodeStatus.values()) {
            if(s.getCode() == code) {
                return s;
            }
        }
        
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
