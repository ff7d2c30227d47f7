/*
 * Maps byte codes to the two authorization rule kinds. fromCode never returns null: a null or
 * unknown code falls back to DURATION, so fromCode(5) yields DURATION.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthRuleType {

    DURATION((byte)0), // 开始时间
    COUNT((byte)1); // 开门次数
    
    private byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    DoorAuthRuleType(byte code) {
        this.code = code;
    }
    
    public static DoorAuthRuleType fromCode(Byte code) {
        if(code == null)  {
            return DURATION;
        }
        
        switch(code.byteValue()) {
        case 0:
            return DURATION;
        case 1:
            return COUNT;
        default:
            return DURATION;
        }
    }
}
