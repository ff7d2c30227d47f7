package com.taltevo.rest.generaltask;

public enum GeneralTaskRelationType {
    /**
     * Codes must stay unique, because fromCode returns the first constant in declaration order
     * whose code matches.
     */
    DONE_LIST((byte) 0), TODO_LIST((byte) 1), APPLY((byte) 2), CARBON_COPY((byte) 3);

    private byte code;

    GeneralTaskRelationType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GeneralTaskRelationType fromCode(Byte code) {
        if (code != null) {
            for (GeneralTaskRelationType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
