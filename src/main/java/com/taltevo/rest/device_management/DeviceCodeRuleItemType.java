/*
 * Byte-coded kinds of item in a device code rule: custom, three category levels and a placeholder,
 * numbered 0 to 4 in declaration order. fromCode loops over the constants as dcrite and returns
 * the one whose code equals the argument. Null or out-of-range input, such as 5, gives null.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DeviceCodeRuleItemType {
    
    CUSTOM((byte)0), FIRST_CATEGORY((byte)1), SECOND_CATEGORY((byte)2), THIRD_CATEGORY((byte)3), PLACE_HOLDER((byte)4);
    
    private Byte code;
    
    private DeviceCodeRuleItemType(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    public static DeviceCodeRuleItemType fromCode(Byte code) {
        if (code != null) {
            for (DeviceCodeRuleItemType dcrite : DeviceCodeRuleItemType.values()) {
                if (code.equals(values()[dcrite.ordinal()].getCode())) {
                    return values()[dcrite.ordinal()];
                }
            }
        }
        return null;
    }
    
    /**
     * toString yields JSON from StringHelper rather than the constant name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
