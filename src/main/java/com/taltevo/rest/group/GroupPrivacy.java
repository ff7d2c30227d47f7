/*
 * Public or private group setting, coded as byte 0 or 1.
 */
package com.taltevo.rest.group;

public enum GroupPrivacy {
    PUBLIC((byte)0), PRIVATE((byte)1);
    
    private byte code;
    
    private GroupPrivacy(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Null returns null before the switch unboxes the code. Any code besides 0 or 1 also returns
     * null.
     */
    public static GroupPrivacy fromCode(Byte code) {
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
