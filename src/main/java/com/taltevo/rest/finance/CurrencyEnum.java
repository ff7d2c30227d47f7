/*
 * Maps the single supported currency, RMB with code 1, to its byte code, a short name and a
 * Chinese display name.
 */
package com.taltevo.rest.finance;

public enum CurrencyEnum {
    /**
     * <ul>
     * <li>1:人民币</li>
     * </ul>
     */
    RMB((byte) 1, "RMB", "人民币");

    private byte code;
    private String name;
    private String nameCN;

    CurrencyEnum(byte code, String name, String nameCN) {
        this.code = code;
        this.name = name;
        this.nameCN = nameCN;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNameCN() {
        return nameCN;
    }

    /**
     * Scans values() in order and returns null for a null argument or any code other than 1, so
     * callers must handle a missing currency.
     */
    public static CurrencyEnum fromCode(Byte b) {
        if (b != null) {
            for (CurrencyEnum ce : CurrencyEnum.values()) {
                if (b.byteValue() == ce.getCode()) {
                    return ce;
                }
            }
        }
        return null;
    }
}
