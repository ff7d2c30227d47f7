package com.taltevo.rest.flow;

/**
 * Codes 0 to 3 are raw bytes. Changing a number breaks any value already stored or sent.
 */
public enum FlowCaseSearchType {
    APPLIER((byte) 0), DONE_LIST((byte) 1), SUPERVISOR((byte) 2), TODO_LIST((byte) 3);

    private byte code;

    FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null argument and for any code outside 0 to 3.
     */
    public static FlowCaseSearchType fromCode(Byte code) {
        if (code != null) {
            for (FlowCaseSearchType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
