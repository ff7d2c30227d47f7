/*
 * Maps byte status codes to valid and invalid authorization states. fromCode returns null for a
 * null code or for any value other than 0 or 1, so callers must check the result.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthStatus {
    INVALID((byte)0), // 已扼杀或者是已经过期的
    VALID((byte)1); // 有效的
    
    private byte code;
    
    DoorAuthStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static DoorAuthStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code.byteValue()) {
        case 0:
            return INVALID;
        case 1:
            return VALID;
        default:
            return null;
        }
    }

}
