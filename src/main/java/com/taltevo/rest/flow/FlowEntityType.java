package com.taltevo.rest.flow;

/**
 * Only codes 0 and 1 exist. Any other byte decodes to null.
 */
public enum FlowEntityType {
    FLOW_SELECTION((byte) 0), FLOW_USER((byte) 1);

    private byte code;

    FlowEntityType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null argument as well as for an unknown code.
     */
    public static FlowEntityType fromCode(Byte code) {
        if (code != null) {
            for (FlowEntityType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
