package com.taltevo.rest.workReport;

public enum WorkReportReadStatus {
    UNREAD((byte) 0),
    READ((byte) 1);

    private Byte code;

    WorkReportReadStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Matches on code, not ordinal, so constants may be reordered. Null or an unknown code returns
     * null, and callers must check for it.
     */
    public static WorkReportReadStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (WorkReportReadStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
