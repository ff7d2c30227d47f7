/*
 * Maps five request statuses to byte keys 0x01 through 0x05, each with a display label, and
 * fromKey turns a stored byte back into its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceRequestStatusEnum {

    RECEIVED((byte)0x01, "已提交"), CLOSED((byte)0x02, "处理结束"),
    REISSUING((byte)0x03, "换开开票中"), PROCESSING((byte)0x04, "处理中"),
    FAILED((byte)0x05, "失败");


    private Byte key;

    private String message;

    InvoiceRequestStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    public void setKey(Byte key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null for a null key or for a byte with no constant, such as 0x00 or 0x06, while 0x03
     * returns REISSUING; comparing intValue means the Byte instances need not be identical.
     */
    public static InvoiceRequestStatusEnum fromKey(Byte key) {
        if (key == null) {
            return null;
        }
        for (InvoiceRequestStatusEnum irse : InvoiceRequestStatusEnum.values()) {
            if (irse.getKey().intValue() ==  key.intValue()) {
                return irse;
            }
        }
        return null;
    }
}
