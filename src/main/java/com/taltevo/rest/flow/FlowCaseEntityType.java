package com.taltevo.rest.flow;

/**
 * Codes 0 to 6 travel as raw bytes. Renumbering or reordering constants changes what existing
 * values decode to.
 */
public enum FlowCaseEntityType {
    ENTITY_GROUP((byte) 0),
    FILE((byte) 1),
    IMAGE((byte) 2),
    LIST((byte) 3),
    MULTI_LINE((byte) 4),
    SUB_ENTITY_GROUP((byte) 5),
    TEXT((byte) 6);

    private byte code;

    FlowCaseEntityType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over values(). Returns null both for a null argument and for an unknown code, so
     * callers must handle null.
     */
    public static FlowCaseEntityType fromCode(Byte code) {
        if (code != null) {
            for (FlowCaseEntityType c : values()) {
                // Compares primitives after unboxing. Using == on two Byte objects would compare
                // references.
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
