/*
 * Login states keyed by byte code: 0 LOGGED_OFF, 1 LOGGED_IN, 2 KICKED_OFF.
 */
package com.taltevo.rest.user;

public enum UserLoginStatus {
    LOGGED_OFF((byte)0), LOGGED_IN((byte)1),KICKED_OFF((byte)2);
    
    private byte code;
    
    private UserLoginStatus(byte code) {
        this.code = code;
        
    }

    public byte getCode() {
        return code;
    }
    
    /**
     * 通过状态码，找到所对应的状态
     * @param flag 状态码
     * @return 返回状态，没找到时为null
     */
    public static UserLoginStatus fromCode(Byte flag) {
        // The early return keeps the switch below from unboxing a null Byte.
        if(flag == null)
            return null;
        
        // Uses explicit cases rather than a loop over values(), so a new constant also needs a new
        // case here, or fromCode returns null for it.
        switch(flag) {
        case 0:
            return LOGGED_OFF;
        case 1:
            return LOGGED_IN;
        case 2:
            return KICKED_OFF;
            
        default:
            return null;
        }
    }
    
}
