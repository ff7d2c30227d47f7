/*
 * Five tree node kinds with consecutive byte codes 0 through 4: three category levels, then brand,
 * then series.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceManagementTreeNodeTypeEnum {
    FIRST_CATEGORY((byte)0), SECOND_CATEGORY((byte)1), THIRD_CATEGORY((byte)2), BRAND((byte)3), SERIES((byte)4);
    
    private Byte code;
    
    private DeviceManagementTreeNodeTypeEnum(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Finds the constant by a linear scan over the stored codes. Codes outside 0 to 4, and null,
     * return null. Ordinals happen to equal the codes here, but the lookup compares the code
     * field, not ordinal().
     */
    public static DeviceManagementTreeNodeTypeEnum fromCode(Byte code) {
        if (null != code) {
            for (DeviceManagementTreeNodeTypeEnum enums : DeviceManagementTreeNodeTypeEnum.values()) {
                if (code.equals(enums.code)) {
                    return enums;
                }
            }
        }
        return null;
    }
}
