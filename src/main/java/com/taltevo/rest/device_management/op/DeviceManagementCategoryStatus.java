/*
 * Category status as a byte code of 0, 1 or 2, with fromCode reversing the mapping from byte to
 * constant.
 */
package com.taltevo.rest.device_management.op;

public enum DeviceManagementCategoryStatus {
    INACTIVE((byte) 0), ACTIVE((byte)1), STOP((byte)2);

    private Byte code;

    DeviceManagementCategoryStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares each constant's code to the argument with equals. A null argument skips the loop
     * and returns null, as does an unknown code such as 9.
     */
    public static DeviceManagementCategoryStatus fromCode(Byte status) {
        DeviceManagementCategoryStatus[] statuss = DeviceManagementCategoryStatus.values();
        if (status != null) {
            for (DeviceManagementCategoryStatus categoryStatus : statuss) {
                if (categoryStatus.getCode().equals(status)) {
                    return categoryStatus;
                }
            }
        }
        return null;
    }
}
