/*
 * Names three form business types, each with a byte code and a Chinese label. Here receivable is 1
 * and receipt is 2, the reverse of DefaultBusinessTypeEnum, so codes from the two enums are not
 * interchangeable.
 */
package com.taltevo.rest.finance;

public enum DefaultFormBusinessTypeEnum {

    RECEIVABLE((byte) 1, "应收"),
    RECEIPT((byte) 2, "收款"),
    VERIFICATION((byte) 3, "核销");

    private byte code;
    private String desc;

    DefaultFormBusinessTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static DefaultFormBusinessTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (DefaultFormBusinessTypeEnum dfbte : DefaultFormBusinessTypeEnum.values()) {
                if (b.byteValue() == dfbte.getCode()) {
                    return dfbte;
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact, case-sensitive label match; null or empty input, or any text other
     * than the three labels, returns null.
     */
    public static DefaultFormBusinessTypeEnum fromDesc(String s) {
        if (s != null && !s.isEmpty()) {
            for (DefaultFormBusinessTypeEnum dfbte : DefaultFormBusinessTypeEnum.values()) {
                if (dfbte.desc.equals(s)) {
                    return dfbte;
                }
            }
        }
        return null;
    }
}
