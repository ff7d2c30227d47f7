/*
 * Three selection states coded 0, 1 and 2, with fromCode mapping a stored byte back to its
 * constant.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceFieldSelectedEnum {
    UNSELECTED((byte)0),
    PART_SELECT((byte)1),
    SELECTED((byte)2);
    
    private Byte code;
    
    private DeviceFieldSelectedEnum(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Null, or an unmatched byte such as 3, yields null. The match uses Byte.equals, so value
     * equality decides, not identity.
     */
    public static DeviceFieldSelectedEnum fromCode(Byte code) {
        if (code != null) {
            for (DeviceFieldSelectedEnum dfse : DeviceFieldSelectedEnum.values()) {
                if (code.equals(dfse.code)) {
                    return dfse;
                }
            }
        }
        return null;
    }
}
