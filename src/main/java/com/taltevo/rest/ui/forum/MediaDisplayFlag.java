package com.taltevo.rest.ui.forum;

public enum MediaDisplayFlag {
    NO((byte) 0),
    YES((byte) 1);

    private Byte code;

    MediaDisplayFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code: fromCode((byte) 1) gives YES, fromCode((byte) 2)
     * gives null.
     */
    public static MediaDisplayFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MediaDisplayFlag value : values()) {
            // Compares by value; == on two Byte objects would compare references.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
