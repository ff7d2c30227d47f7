/*
 * Byte codes for two admin-role operations. The codes start at 1 rather than 0.
 */
package com.taltevo.rest.group;

public enum GroupOpType {
    REQUEST_ADMIN_ROLE((byte)1), INVITE_ADMIN_ROLE((byte)2);
    
    private byte code;
    
    private GroupOpType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }
    
    /**
     * A code of 0 finds no case and returns null, as do null and any value above 2.
     */
    public static GroupOpType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 1:
            return REQUEST_ADMIN_ROLE;
        case 2:
            return INVITE_ADMIN_ROLE;
        default:
            return null;
        }
    }
}
