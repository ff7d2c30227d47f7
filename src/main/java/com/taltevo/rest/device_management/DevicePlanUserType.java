/*
 * Classifies a plan participant entry by kind with codes 0 to 2: USER 0, POSITION 1, GROUP 2.
 * fromCode((byte) 2) returns GROUP, while null or an unlisted code returns null. A switch on that
 * null result throws, so check it first.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DevicePlanUserType {

    // 0.用户 1.岗位 2.分组

    USER((byte) 0)
    , POSITION((byte) 1)
    , GROUP((byte) 2);


    private Byte code;

    DevicePlanUserType(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    public static DevicePlanUserType fromCode(Byte code) {
        if (code != null) {
            for (DevicePlanUserType t : DevicePlanUserType.values()) {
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
