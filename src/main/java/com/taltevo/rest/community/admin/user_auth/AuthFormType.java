/*
 * Auth form kinds keyed by Byte codes 0 to 2, with an instance lookup that maps each code back to
 * its constant.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormType {
    DEFAULT((byte)0), ORGANIZATION((byte)1), FAMILY((byte)2);
    private Byte code;
    AuthFormType(Byte code){
        this.code = code;
    }
    public Byte getCode() {
        return code;
    }
    /**
     * Code 2 returns FAMILY, while null or an unmatched value such as 5 returns DEFAULT rather
     * than null.
     */
    public AuthFormType fromCode(Byte code){
        if(code != null){
            for (AuthFormType item: AuthFormType.values()){
                if(item.getCode().compareTo(code) == 0){
                    return item;
                }
            }
        }
        return DEFAULT;
    }
}
