/*
 * Names three event record types by a string code and description, with a case-insensitive lookup
 * from code to constant.
 */
package com.taltevo.aclink.rest.aclink.dahua;

public enum DaHuaEventEnum {
    //类型
    EVENT_FACE_RECOGNITION_RECORD("EVENT_FACE_RECOGNITION_RECORD", "人脸识别记录"),
    EVENT_CAR_FEATURE_RECORD("EVENT_CAR_FEATURE_RECORD", "机动车特征记录"),
    EVENT_DEVICE_ALARM_RECORD("EVENT_DEVICE_ALARM_RECORD", "设备报警");

    String code;
    String desc;

    DaHuaEventEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * equalsIgnoreCase lets "event_device_alarm_record" match EVENT_DEVICE_ALARM_RECORD; an
     * unknown code or null returns null, since equalsIgnoreCase(null) is false.
     */
    public static DaHuaEventEnum fromCode(String s) {
        for (DaHuaEventEnum dhee : DaHuaEventEnum.values()) {
            if (dhee.code.equalsIgnoreCase(s)) {
                return dhee;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
