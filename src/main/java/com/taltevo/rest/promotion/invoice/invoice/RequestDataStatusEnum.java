/*
 * Maps the Byte request-data status codes 0, 1 and 2 to enum constants with display text, and
 * looks them up by code through fromKey.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RequestDataStatusEnum {
    SOLVED((byte)2,"已解决"),//已解决，已开票
    AUDITING((byte)1,"待审核"), //待审核，待开票
    INVALID((byte)0,"无效"); //无效,暂停


    private Byte key;
    private String message;

    RequestDataStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    public Byte getKey() {
        return key;
    }

    /**
     * Each constant is a single shared instance, so a new key changes fromKey's matching
     * everywhere. The key must stay non-null, because fromKey unboxes it.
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
     * Checks constants in declaration order (SOLVED, AUDITING, INVALID), so fromKey((byte)1) skips
     * SOLVED and returns AUDITING. Null or any other code returns null.
     */
    public static RequestDataStatusEnum fromKey(Byte b) {
        if (b == null) {
            return null;
        }
        for (RequestDataStatusEnum rdse : RequestDataStatusEnum.values()) {
            if (rdse.getKey().intValue() == b.intValue()) {
                return rdse;
            }
        }
        return null;
    }
}
