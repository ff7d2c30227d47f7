package com.taltevo.rest.widget;

public enum AssociactionCategoryStyle {
    TEXT_WITH_BOARD((byte) 0),
    TEXT_WITH_ICON((byte) 1),
    TEXT_WITH_IMAGE((byte) 2);

    private Byte code;

    AssociactionCategoryStyle(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Codes 0 to 2 map to constants. Null or any other byte returns null, so callers must check
     * the result.
     */
    public static AssociactionCategoryStyle fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssociactionCategoryStyle value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
