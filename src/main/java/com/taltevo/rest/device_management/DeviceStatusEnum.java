/*
 * Device lifecycle states with codes 0 to 3 and a display name each. getName returns that display
 * text, while the built-in name() still gives identifiers such as SHUTDOWN. fromCode maps 2 to
 * SHUTDOWN and returns null for null or unknown codes.
 */
package com.taltevo.rest.device_management;

public enum DeviceStatusEnum {

    //设备状态： 0-删除 1-运行 2-停机 3=报废

    DELETE((byte) 0, "删除")
    , ACTIVE((byte) 1, "运行")
    , SHUTDOWN((byte) 2, "停机")
    , OBSOLETE((byte) 3, "报废");

    private String name;
    private Byte code;

    DeviceStatusEnum(Byte code, String name){
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }

    public static DeviceStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (DeviceStatusEnum t : DeviceStatusEnum.values()) {
                if (code.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return null;
    }
}
