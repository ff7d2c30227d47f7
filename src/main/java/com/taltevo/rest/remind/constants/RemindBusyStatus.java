/*
 * Kinds of busy status as byte codes 0 to 4, each with a Chinese label for busy, meeting, leave,
 * business trip or out.
 */
package com.taltevo.rest.remind.constants;

public enum RemindBusyStatus {
    DEFAULT_BUSY((byte)0, "忙碌"),
    ON_MEETING((byte)1, "会议"),
    ON_LEAVING((byte)2, "请假"),
    ON_BUSINESS_TRIP((byte)3, "出差"),
    ON_OUTING((byte)4, "外出");
    private byte code;
    private String text;
    private RemindBusyStatus(byte code, String text) {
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
     * Null returns early because the == comparison unboxes the argument; any code outside 0 to 4
     * gives null, and 3 gives ON_BUSINESS_TRIP.
     */
    public static RemindBusyStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (RemindBusyStatus status : RemindBusyStatus.values()) {
            if (status.getCode() == code )
                return status;
        }
        return null;
    }
}
