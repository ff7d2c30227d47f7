/*
 * Encodes three order invoicing states as byte keys 0x00, 0x01 and 0x02, each with a display
 * label, and fromKey maps a stored byte back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum OrderVatStatusEnum {

    WAITINGISSUED((byte)0x00, "待开票"), ISSUING((byte)0x01, "开票中"),
    ISSUED((byte)0x02, "已开票");

    private Byte key;

    private String message;

    OrderVatStatusEnum(Byte key, String message) {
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
     * Null or unknown keys return null; 0x00 is a valid key and yields WAITINGISSUED, so a zero
     * byte is not treated as missing.
     */
    public static OrderVatStatusEnum fromKey(Byte key) {
        if (key == null) {
            return null;
        }

        for (OrderVatStatusEnum ovse : OrderVatStatusEnum.values()) {
            if (ovse.getKey().intValue() == key.intValue()) {
                return ovse;
            }
        }
        return null;
    }
}
