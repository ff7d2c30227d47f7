package com.taltevo.rest.workReport;

public enum WorkReportType {
    DAY((byte) 0),
    WEEK((byte) 1),
    MONTH((byte) 2);

    private Byte code;

    WorkReportType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches on code, not ordinal. Null or an unknown code such as 3 returns null.
     */
    public static WorkReportType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (WorkReportType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
