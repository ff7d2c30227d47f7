package com.taltevo.rest.portal;

public enum TitleSize {
    SMALL((byte) 0),
    MEDIUM((byte) 1),
    LARGE((byte) 2);

    private Byte code;

    TitleSize(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any code outside 0 to 2.
     */
    public static TitleSize fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TitleSize value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
