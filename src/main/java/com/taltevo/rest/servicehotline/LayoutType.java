package com.taltevo.rest.servicehotline;

public enum LayoutType {
    DEFAULT((byte) 0),
    ZHUANSHU_SERVICE((byte) 1);

    private Byte code;

    LayoutType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null, or any code other than 0 and 1, returns null, so callers must handle a missing layout.
     */
    public static LayoutType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (LayoutType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
