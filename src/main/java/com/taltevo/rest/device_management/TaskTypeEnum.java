/*
 * Maps three task kinds to the byte codes 1, 2 and 3, and looks a kind up from its code.
 */
package com.taltevo.rest.device_management;

public enum TaskTypeEnum {
    INSPECTION((byte)1),
    MAINTENANCE((byte)2),
    REPAIR((byte)3)
    ;

    private Byte code;

    TaskTypeEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the values linearly using equals; for example, code 2 yields MAINTENANCE, while null
     * or 4 yields null.
     */
    public static TaskTypeEnum fromCode(Byte code){
        if (code != null){
            for (TaskTypeEnum item : TaskTypeEnum.values()) {
                if (code.equals(item.code)){
                    return item;
                }
            }
        }

        return null;
    }
}
