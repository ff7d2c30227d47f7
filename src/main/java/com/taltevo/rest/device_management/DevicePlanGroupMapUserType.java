/*
 * Gives each plan role a Byte code starting at 0: EXECUTOR 0, DISPATCHER 1, REVIEWER 2. Because
 * the codes start at 0, a stored 0 is a valid executor code and not an unset marker. fromCode
 * returns null only for null or codes outside 0 to 2.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DevicePlanGroupMapUserType {

    // 维度  0，执行者  1，派单者  2，审核者

    EXECUTOR((byte) 0)
    , DISPATCHER((byte) 1)
    , REVIEWER((byte) 2);


    private Byte code;

    DevicePlanGroupMapUserType(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    public static DevicePlanGroupMapUserType fromCode(Byte code) {
        if (code != null) {
            for (DevicePlanGroupMapUserType t : DevicePlanGroupMapUserType.values()) {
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
