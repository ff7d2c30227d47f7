/*
 * Tracks repair work-order states with codes starting at 0, unlike DeviceManagementTaskStatus,
 * which starts at 1. It does not override toString, so its constants print as their identifiers.
 * fromCode returns null for null or codes other than 0 to 2.
 */
package com.taltevo.rest.device_management;

public enum DeviceRepairTaskStatus {

    //工单状态：0-待维修 1-维修中 2-已完成

    WAIT_REPAIRED((byte) 0)
    , BEING_REPAIRED((byte) 1)
    , REPAIRED((byte) 2);

    private Byte code;

    DeviceRepairTaskStatus(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    public static DeviceRepairTaskStatus fromCode(Byte code) {
        if (code != null) {
            for (DeviceRepairTaskStatus t : DeviceRepairTaskStatus.values()) {
                if (code.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return null;
    }

}
