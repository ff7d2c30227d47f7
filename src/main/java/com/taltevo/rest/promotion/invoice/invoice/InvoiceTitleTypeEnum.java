/*
 * Encodes the two invoice title types as byte keys, PERSON as 0x01 and ENTERPRISE as 0x02, each
 * with a display label.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceTitleTypeEnum {

    ENTERPRISE((byte)0x02, "企业"), PERSON((byte)0x01, "个人");

    private Byte key;

    private String message;

    InvoiceTitleTypeEnum(Byte key, String message) {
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
     * Null or unmatched keys give null; for 0x01 the loop first tests ENTERPRISE (0x02), fails,
     * then returns PERSON, because values() follows declaration order.
     */
    public static InvoiceTitleTypeEnum fromKey(Byte key) {
        if (key == null) {
            return null;
        }
        for (InvoiceTitleTypeEnum value : InvoiceTitleTypeEnum.values()) {
            if (value.getKey().intValue() == key.intValue()) {
                return value;
            }
        }
        return null;
    }

}
