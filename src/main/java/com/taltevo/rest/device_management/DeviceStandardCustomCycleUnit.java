/*
 * Units for a custom cycle, each with a code from 1 to 3 and a display name. getName returns that
 * display text, while the built-in name() still gives identifiers such as MONTH. fromCode((byte)
 * 3) gives MONTH, and 0, null or codes above 3 give null.
 */
package com.taltevo.rest.device_management;

public enum DeviceStandardCustomCycleUnit {
    //自定义单位,1=日，2=周，3=月

    DAY((byte) 1, "天")
    , WEEK((byte) 2, "周")
    , MONTH((byte) 3, "月");

    private Byte code;
    private String name;

    DeviceStandardCustomCycleUnit(Byte code, String name){
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static DeviceStandardCustomCycleUnit fromCode(Byte code) {
        if (code != null) {
            for (DeviceStandardCustomCycleUnit t : DeviceStandardCustomCycleUnit.values()) {
                if (code.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return null;
    }
}
