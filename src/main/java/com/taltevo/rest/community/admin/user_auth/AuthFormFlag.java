/*
 * Two-state auth form flag stored as a Byte code, CLOSE as 0 and OPEN as 1, with a lookup that
 * never returns null.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormFlag {
    CLOSE((byte)0), OPEN((byte)1);
    private Byte code;
    AuthFormFlag(Byte code){
        this.code = code;
    }
    public Byte getCode() {
        return code;
    }
    /**
     * The method is not static, so it is called through any constant. A null code or one with no
     * match, such as 7, falls back to CLOSE.
     */
    public AuthFormFlag fromCode(Byte code){
        if(code != null){
            for (AuthFormFlag item: AuthFormFlag.values()){
                if(item.getCode().compareTo(code) == 0){
                    return item;
                }
            }
        }
        return CLOSE;
    }
}
