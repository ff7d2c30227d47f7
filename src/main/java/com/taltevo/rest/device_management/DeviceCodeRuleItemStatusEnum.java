/*
 * Byte-coded status of a device code rule item, with a fromCode lookup that compares each
 * constant's code by Byte.equals. For example, fromCode((byte) 1) yields IN_USING, while
 * fromCode((byte) 3) or null yields null.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DeviceCodeRuleItemStatusEnum {
    
    INACTIVE((byte)0), IN_USING((byte)1), UNUSED((byte)2);
    
    private Byte code;
    
    private DeviceCodeRuleItemStatusEnum(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    public static DeviceCodeRuleItemStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (DeviceCodeRuleItemStatusEnum dcrise : DeviceCodeRuleItemStatusEnum.values()) {
                if (code.equals(values()[dcrise.ordinal()].getCode())) {
                    return values()[dcrise.ordinal()];
                }
            }
        }
        return null;
    }
    
    /**
     * toString gives StringHelper's JSON, not the constant name, so use name() where the bare
     * identifier is needed.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
