/*
 * Maps a received flag between its byte code, its label and an enum constant. Each lookup scans
 * values() in declaration order and returns null when nothing matches.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceReceivedFlag {
    NOT_RECEIVED((byte)0, "待领"),
    RECEIVED((byte)1, "已领"),
    NULL_STATE((byte)3, "空");

    private Byte code;
    private String desc;

    private InvoiceReceivedFlag(Byte code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A null or unmatched code gives null; for example fromCode((byte)2) finds nothing, because
     * the codes are 0, 1 and 3.
     */
    public static InvoiceReceivedFlag fromCode(Byte code) {
        for (InvoiceReceivedFlag arg : InvoiceReceivedFlag.values()) {
            if(arg.getCode().equals(code))
                return arg;
        }
        return null;
    }

    public static InvoiceReceivedFlag fromDesc(String desc) {
        for (InvoiceReceivedFlag arg : InvoiceReceivedFlag.values()) {
            if(arg.getDesc().equals(desc))
                return arg;
        }
        return null;
    }
}
