/*
 * Sort direction as a byte code, with ASC as 0 and DESC as 1, and fromCode resolving a request
 * byte back to a constant. A null or other code returns null, so a caller has to choose its own
 * default direction.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ASC("升序"):(0,"升序"),</li>
 * <li>DESC("降序"):(1,"降序");</li>
 * </ul>
 */
public enum DeviceCommonOrderEnum {

    ASC((byte)0), DESC((byte)1);

    private Byte code;

    private DeviceCommonOrderEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DeviceCommonOrderEnum fromCode(Byte code) {
        if (code != null) {
            for (DeviceCommonOrderEnum dcoe : DeviceCommonOrderEnum.values()) {
                if (code.equals(values()[dcoe.ordinal()].getCode())) {
                    return values()[dcoe.ordinal()];
                }
            }
        }
        return null;
    }

    /**
     * toString gives JSON from StringHelper rather than ASC or DESC; use name() for the bare
     * identifier.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
