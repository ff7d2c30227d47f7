/*
 * A two-state status coded 0 and 1: the same codes as the category status, but without code 2.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceManagementCommonStatus {
    INACTIVE((byte) 0), ACTIVE((byte)1);

    private Byte code;

    DeviceManagementCommonStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Any code other than 0 or 1, including 2, maps to null, as does null itself. A byte that is
     * valid as a category status can therefore fail here.
     */
    public static DeviceManagementCommonStatus fromCode(Byte status) {
        DeviceManagementCommonStatus[] statuss = DeviceManagementCommonStatus.values();
        if (status != null) {
            for (DeviceManagementCommonStatus categoryStatus : statuss) {
                if (categoryStatus.getCode().equals(status)) {
                    return categoryStatus;
                }
            }
        }
        return null;
    }
}
