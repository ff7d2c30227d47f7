/*
 * Lists plan states with codes 0 to 3, where 0 is DELETE, so a code of 0 resolves to a real
 * constant. For null or codes above 3, fromCode returns null. Like the other lookups, fromCode
 * loops over values() and stops at the first equal code.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DevicePlanStatus {

    // 0 删除 1有效  2失效 (已关闭) 3无效（无法操作当前的计划）

    DELETE((byte) 0)
    , ACTIVE((byte) 1)
    , CLOSE((byte) 2)
    , DISABLED((byte) 3);


    private Byte code;

    DevicePlanStatus(Byte code){
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    public static DevicePlanStatus fromCode(Byte code) {
        if (code != null) {
            for (DevicePlanStatus t : DevicePlanStatus.values()) {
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
