/*
 * Pairs each invoice source with a byte code. fromCode scans the constants and returns null for a
 * null or unknown code such as 0 or 3.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceSourceType {
    INVOICE_SYSTEM((byte)1),
    MANUALLY_ADD((byte)2);

    private Byte code;

    private InvoiceSourceType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static InvoiceSourceType fromCode(Byte code) {
        for (InvoiceSourceType arg : InvoiceSourceType.values()) {
            if(arg.getCode().equals(code))
                return arg;
        }
        return null;
    }
}
