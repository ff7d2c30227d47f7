/*
 * Maps the byte codes for door authorization rights to enum constants and back. fromCode compares
 * each constant's boxed code against the argument, so a null or unmatched code yields null.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthRightType {
    
    RIGHT_OPEN((byte)1), // 开门权限
    RIGHT_VISITOR((byte)2), // 访客授权
    RIGHT_REMOTE((byte)3); // 远程开门
    
    private Byte code;
    
    public byte getCode() {
        return this.code;
    }
    
    DoorAuthRightType(byte code) {
        this.code = code;
    }
    
    public static DoorAuthRightType fromCode(Byte code) {
        for(DoorAuthRightType dart : DoorAuthRightType.values()) {
            if(dart.code.equals(code)) {
                return dart;
            }
        }
        return null;
    }
}
