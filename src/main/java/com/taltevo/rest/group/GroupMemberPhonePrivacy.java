/*
 * Byte-coded phone visibility for group members, with PUBLIC as 0 and PRIVATE as 1.
 */
package com.taltevo.rest.group;

public enum GroupMemberPhonePrivacy {
    PUBLIC((byte)0), PRIVATE((byte)1);
    
    
    private byte code;
    
    private GroupMemberPhonePrivacy(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Null is checked first because switching on a null Byte throws. Codes other than 0 and 1 map
     * to null.
     */
    public static GroupMemberPhonePrivacy fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 0:
            return PUBLIC;
        case 1:
            return PRIVATE;
        default:
            return null;
        }
    }
}
