/*
 * Maps the byte codes 0, 1 and 2 to upgrade states, and fromCode does the reverse lookup.
 */
package com.taltevo.rest.flow;

public enum FlowUpgradeType {
    WAITING((byte) 0), DONE((byte) 1), NO_NEED((byte) 2);
    private Byte code;

    public Byte getCode() {
        return this.code;
    }

    FlowUpgradeType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for a null code or an unmatched one such as 3; the boxed Bytes are compared
     * with equals, not ==.
     */
    public static FlowUpgradeType fromCode(Byte code) {
        if (code != null) {
            for (FlowUpgradeType val : FlowUpgradeType.values()) {
                if (val.getCode().equals(code)) {
                    return val;
                }
            }
        }
        return null;
    }
}
