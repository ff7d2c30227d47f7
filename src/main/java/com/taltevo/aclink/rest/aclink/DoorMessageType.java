/*
 * Maps byte message codes to door message types. Only code 0 is defined, so fromCode returns
 * NORMAL for 0 and null for null or any other value.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorMessageType {
    NORMAL((byte)0); // 普通消息
    
    private byte code;
    
    DoorMessageType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static DoorMessageType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code.byteValue()) {
        case 0:
            return NORMAL;
        default:
            return null;
        }
    }

}
