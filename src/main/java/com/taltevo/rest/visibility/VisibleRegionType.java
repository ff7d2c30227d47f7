package com.taltevo.rest.visibility;

public enum VisibleRegionType {
    /**
     * COMMUNITY is 0 here but 1 in VisibilityScope, so codes from the two enums are not
     * interchangeable.
     */
    COMMUNITY((byte) 0),
    REGION((byte) 1);

    private Byte code;

    VisibleRegionType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or any unmatched code yields null rather than an exception.
     */
    public static VisibleRegionType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (VisibleRegionType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
