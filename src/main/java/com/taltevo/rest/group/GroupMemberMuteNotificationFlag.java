/*
 * Two-state mute flag for group members, stored as byte code 0 or 1.
 */
package com.taltevo.rest.group;

public enum GroupMemberMuteNotificationFlag {
    NONE((byte)0), MUTE((byte)1);
    
    
    private byte code;
    
    private GroupMemberMuteNotificationFlag(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Null returns early, because switching on a null Byte would throw NullPointerException. Any
     * other code, such as 2, also returns null.
     */
    public static GroupMemberMuteNotificationFlag fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 0:
            return NONE;
        case 1:
            return MUTE;
        default:
            return null;
        }
    }
}
