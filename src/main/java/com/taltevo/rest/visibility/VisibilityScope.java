package com.taltevo.rest.visibility;

public enum VisibilityScope {
    ALL((byte) 0),
    COMMUNITY((byte) 1);

    private Byte code;

    VisibilityScope(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any code other than 0 or 1, so callers must check the
     * result.
     */
    public static VisibilityScope fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (VisibilityScope value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
