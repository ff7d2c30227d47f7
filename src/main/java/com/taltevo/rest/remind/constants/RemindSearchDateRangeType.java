/*
 * Chooses between past and future reminders in a search, as byte 0 or 1, each with a Chinese
 * label.
 */
package com.taltevo.rest.remind.constants;

public enum RemindSearchDateRangeType {
    PAST_REMINDS((byte) 0, "历史日程"),
    FEATURE_REMINDS((byte) 1, "未来日程");

    private byte code;
    private String text;

    private RemindSearchDateRangeType(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The code must not be null, because Byte.compare unboxes it and would throw
     * NullPointerException; 1 gives FEATURE_REMINDS, and any code besides 0 or 1 gives null.
     */
    public static RemindSearchDateRangeType fromCode(Byte code) {
        for (RemindSearchDateRangeType status : RemindSearchDateRangeType.values()) {
            if (Byte.compare(status.getCode(), code) == 0) {
                return status;
            }
        }
        return null;
    }
}
