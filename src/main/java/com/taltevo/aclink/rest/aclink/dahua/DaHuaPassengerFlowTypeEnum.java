/*
 * Lists four statistic granularities, hour, day, month and year, as string codes "1" to "4".
 */
package com.taltevo.aclink.rest.aclink.dahua;

public enum DaHuaPassengerFlowTypeEnum {
    HOUR_DATA("1"),
    DAY_DATA("2"),
    MON_DATA("3"),
    YEAR_DATA("4");

    String code;

    DaHuaPassengerFlowTypeEnum(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive match: fromCode("2") returns DAY_DATA, while "02", " 2" or null return
     * null.
     */
    public static DaHuaPassengerFlowTypeEnum fromCode(String s) {
        for (DaHuaPassengerFlowTypeEnum dhpfte : DaHuaPassengerFlowTypeEnum.values()) {
            if (dhpfte.code.equals(s)) {
                return dhpfte;
            }
        }
        return null;
    }
}
