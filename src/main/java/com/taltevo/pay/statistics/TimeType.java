/*
 * Lists the selectable statistics periods with codes 0 to 5. fromCode returns the constant with
 * the given code, or null for a null or unknown code such as 6.
 */
package com.taltevo.pay.statistics;

public enum TimeType {

    RANDOM_TIME(0), ONE_DAY(1), ONE_WEEK(2), ONE_MONTH(3), ONE_YEAR(4), ALL(5);

    private int code;

    private TimeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static TimeType fromCode(Integer integer) {
        if (null == integer) {
            return null;
        }
        for (TimeType supportType : TimeType.values()) {
            if (supportType.getCode() == integer) {
                return supportType;
            }
        }
        return null;
    }

}
