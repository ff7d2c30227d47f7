/*
 * Two-way lookup between a check item value type, its byte code and its display name. fromCode and
 * fromName each scan values() in declaration order and return the first match. Each returns null
 * when the input is null or matches nothing.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
 * <ul>检查项给值类型
 * <li>RADIO("单选"):(0, "单选"), INPUT("填空"):(1, "填空");
 * </ul>
 */
public enum DeviceCheckItemValueType {
    RADIO((byte) 0, "单选"), INPUT((byte) 1, "填空");

    private Byte    code;
    private String name;

    DeviceCheckItemValueType(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static DeviceCheckItemValueType fromCode(Byte code) {
        if (code != null) {
            for (DeviceCheckItemValueType value : DeviceCheckItemValueType.values()) {
                // Byte.equals compares content, so fromCode with a new Byte of 1 still matches
                // INPUT.
                if (code.equals(values()[value.ordinal()].getCode())) {
                    return values()[value.ordinal()];
                }
            }
        }
        return null;
    }

    public static DeviceCheckItemValueType fromName(String name) {
        if (name != null) {
            for (DeviceCheckItemValueType value : DeviceCheckItemValueType.values()) {
                // Names are compared with String.equals, which is exact and case-sensitive: the
                // text stored for RADIO returns RADIO, and any other string returns null.
                if (name.equals(values()[value.ordinal()].getName())) {
                    return values()[value.ordinal()];
                }
            }
        }
        return null;
    }

    /**
     * toString returns JSON, so use getName for the display text and name() for the constant
     * identifier.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
