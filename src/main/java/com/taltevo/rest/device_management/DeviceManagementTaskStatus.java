/*
 * Pairs task statuses with the codes 1 to 5 in declaration order, so at present ordinal() equals
 * the code minus one. The two diverge if a constant is inserted, so store getCode rather than the
 * ordinal. fromCode returns the matching constant, and null for null or any code outside 1 to 5,
 * such as 0.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DeviceManagementTaskStatus {

    // 		状态,1:待指派  2:待执行 3:执行中 4:已逾期 5:已完成

    UNASSIGNED((byte) 1)
    , PENDING((byte) 2)
    , RUNNING((byte) 3)
    , UNFINISHED((byte) 4)
    , FINISHED((byte) 5);


    private Byte code;

    DeviceManagementTaskStatus(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    /**
     * Uses Byte.equals, so a separately boxed Byte of equal value still matches.
     */
    public static DeviceManagementTaskStatus fromCode(Byte code) {
        if (code != null) {
            for (DeviceManagementTaskStatus t : DeviceManagementTaskStatus.values()) {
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
