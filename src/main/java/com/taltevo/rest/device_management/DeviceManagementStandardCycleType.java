/*
 * Maps the frequency codes 1 to 7 to cycle constants, each carrying a fixed int num and a display
 * name. num is 0 for MONTH_DAY, WEEK and CUSTOM, and positive for the other four. fromCode scans
 * values() in declaration order and returns the first constant whose code equals the argument. It
 * returns null for null or an unknown code, and fromCode((byte) 4) yields QUARTER.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

public enum DeviceManagementStandardCycleType {

    // 频率， 1：日， 2：周， 3：月度， 4：季度， 5：半年度， 6：年度， 7：自定义

    MONTH_DAY((byte) 1, 0, "按月/日")
    , WEEK((byte) 2, 0, "按周")
    , MONTH((byte) 3, 30, "月度")
    , QUARTER((byte) 4, 90, "季度")
    , SEMIANNUAL((byte) 5, 182, "半年度")
    , YEAR((byte) 6, 365, "年度")
    , CUSTOM((byte) 7, 0, "自定义");

    private Byte code;
    private int num;
    private String name;


    DeviceManagementStandardCycleType(Byte code, int num, String name){
        this.code = code;
        this.num = num;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public static DeviceManagementStandardCycleType fromCode(Byte code) {
        if (code != null) {
            for (DeviceManagementStandardCycleType t : DeviceManagementStandardCycleType.values()) {
                if (code.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Overrides the default enum text, so string concatenation goes through
        // StringHelper.toJsonString. name() and valueOf still use the constant identifier.
        return StringHelper.toJsonString(this);
    }

}
