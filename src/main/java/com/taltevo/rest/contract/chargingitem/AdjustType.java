package com.taltevo.rest.contract.chargingitem;

public enum AdjustType {
    /**
     * Codes must stay unique, because fromCode returns the first constant that matches.
     */
    INTERVAL_PERIOD_ADJUST((byte) 0, "按间隔周期调整"), TIME_PERIODS_ADJUST((byte) 1, "按时间段调整");

    private byte code;

    private String description;

    AdjustType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for a code no constant has. It compares primitive bytes, so
     * boxed identity never matters.
     */
    public static AdjustType fromCode(Byte code) {
        if (code != null) {
            for (AdjustType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Same lookup as fromCode under another name.
     */
    public static AdjustType fromStatus(Byte status) {
        return fromCode(status);
    }
}
