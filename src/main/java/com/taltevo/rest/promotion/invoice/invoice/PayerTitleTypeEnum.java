/*
 * Maps the Byte title-type codes 1 and 2 to enum constants with display text, and maps codes back
 * to constants through fromKey.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum PayerTitleTypeEnum {
    PERSONAL((byte)1,"个人抬头"),
    ENTERPRISE((byte)2,"企业抬头");


    private Byte key;
    private String message;

    PayerTitleTypeEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    /**
     * Each constant is a single JVM-wide instance, so changing a key here changes what fromKey
     * matches for every caller.
     */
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
     * Scans values() in declaration order and returns the first key match. Null input or an
     * unknown code gives null; for example, fromKey((byte)2) returns ENTERPRISE.
     */
    public static PayerTitleTypeEnum fromKey(Byte b) {
        if (b == null) {
            return null;
        }
        for (PayerTitleTypeEnum ptte : PayerTitleTypeEnum.values()) {
            if (ptte.getKey().byteValue() == b.byteValue()) {
                return ptte;
            }
        }
        return null;
    }
}
