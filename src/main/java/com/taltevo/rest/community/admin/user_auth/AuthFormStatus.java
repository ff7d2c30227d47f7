/*
 * Two-state auth form status stored as a Byte code, INACTIVE as 0 and ACTIVE as 1; the lookup
 * defaults to INACTIVE.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormStatus {
    INACTIVE((byte)0), ACTIVE((byte)1);
    private Byte code;
    AuthFormStatus(Byte code){
        this.code = code;
    }
    public Byte getCode() {
        return code;
    }
    /**
     * Byte compareTo compares numerically, so a code of 1 returns ACTIVE. Null or unmatched codes
     * return INACTIVE, and the method is called through a constant.
     */
    public AuthFormStatus fromCode(Byte code){
        if(code != null){
            for (AuthFormStatus item: AuthFormStatus.values()){
                if(item.getCode().compareTo(code) == 0){
                    return item;
                }
            }
        }
        return INACTIVE;
    }
}
