/*
 * Maps task types to codes: inspection 1, maintenance 2, repair 3. DeviceStandardTypeEnum uses 0
 * for inspection and 1 for maintenance, so the two code sets must not be mixed. fromCode returns
 * null for null or any other value.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DeviceManagementTaskType {

    // 计划类型  1:巡检，2:维保，3:报修

    INSPECTION((byte) 1)
    , MAINTENANCE((byte) 2)
    , REPAIR((byte) 3);


    private Byte code;

    DeviceManagementTaskType(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    public static DeviceManagementTaskType fromCode(Byte code) {
        if (code != null) {
            for (DeviceManagementTaskType t : DeviceManagementTaskType.values()) {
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
