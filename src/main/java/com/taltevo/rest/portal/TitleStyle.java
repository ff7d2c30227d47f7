package com.taltevo.rest.portal;

public enum TitleStyle {
    LEFT_ONE((byte) 101),
    LEFT_TWO((byte) 102),
    LEFT_THREE((byte) 103),
    LEFT_FOUR((byte) 104),
    /**
     * A cast of 201 to byte wraps to -55, so the CENTER codes are stored and matched as -55, -54
     * and -53.
     */
    CENTER_ONE((byte) 201),
    CENTER_TWO((byte) 202),
    CENTER_THREE((byte) 203);

    private Byte code;

    TitleStyle(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static TitleStyle fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TitleStyle value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
