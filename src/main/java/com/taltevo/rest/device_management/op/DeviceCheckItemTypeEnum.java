/*
 * Two check-item types keyed by the byte codes 0 and 1, with fromCode turning a stored byte back
 * into a constant.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceCheckItemTypeEnum {
    DEFAULT((byte)0),BRAND((byte)1),;
    
    private Byte code;
    
    private DeviceCheckItemTypeEnum(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Returns null for a null code or for any value other than 0 or 1.
     */
    public static DeviceCheckItemTypeEnum fromCode(Byte code){
        if (code != null) {
            for (DeviceCheckItemTypeEnum item : DeviceCheckItemTypeEnum.values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }
}
