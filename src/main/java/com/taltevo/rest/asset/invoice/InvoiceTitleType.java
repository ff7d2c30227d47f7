/*
 * Pairs each invoice title kind with a byte code from 0 to 2. fromCode returns the matching
 * constant, or null for a null or other code, which is not the same as UNKNOWN.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceTitleType {
    UNKNOWN((byte)0),
    USER((byte)1),
    ORGANIZATION((byte)2);

    private Byte code;

    private InvoiceTitleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static InvoiceTitleType fromCode(Byte code) {
        for (InvoiceTitleType arg : InvoiceTitleType.values()) {
            if(arg.getCode().equals(code))
                return arg;
        }
        return null;
    }
}
