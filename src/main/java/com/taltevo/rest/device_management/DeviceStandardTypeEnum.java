/*
 * Two standard kinds with the codes 0 and 1, the values that the standardType comment in
 * DeviceStandardCycleDTO lists. fromCode returns INSPECTION for 0 and MAINTENANCE for 1. It
 * returns null for anything else, including null.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum  DeviceStandardTypeEnum {
    INSPECTION((byte) 0)
    , MAINTENANCE((byte) 1);

    private Byte code;

    DeviceStandardTypeEnum(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DeviceStandardTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DeviceStandardTypeEnum t : DeviceStandardTypeEnum.values()) {
                if (code.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
