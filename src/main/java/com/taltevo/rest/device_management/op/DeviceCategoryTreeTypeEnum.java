/*
 * Maps the byte codes 0, 1 and 2 to the three category tree types, and back.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceCategoryTreeTypeEnum {
    DEPTH((byte)0),
    DEVICE((byte)1),
    BRAND((byte)2);
    
    private Byte code;
    
    private DeviceCategoryTreeTypeEnum(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Linear scan over values(). A null code, or one outside 0 to 2 such as 5, returns null
     * instead of throwing, so callers must null-check.
     */
    public static DeviceCategoryTreeTypeEnum fromCode(Byte code) {
        if (null != code) {
            for (DeviceCategoryTreeTypeEnum enums : DeviceCategoryTreeTypeEnum.values()) {
                if (code.equals(enums.code)) {
                    return enums;
                }
            }
        }
        return null;
    }
}
