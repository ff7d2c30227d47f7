/*
 * Lists three default business types, receipt, receivable and advance-against-receivable, each
 * with a byte code and a Chinese label.
 */
package com.taltevo.rest.finance;

public enum DefaultBusinessTypeEnum {
    /**
     * <ul>
     * <li>1:收款</li>
     * <li>2:应收</li>
     * <li>3:预收冲应收</li>
     * </ul>
     */
    RECEIPT((byte) 1, "收款"),
    RECEIVABLE((byte) 2, "应收"),
    VERIFICATION((byte) 3, "预收冲应收");

    private byte code;
    private String desc;

    DefaultBusinessTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() for a matching byte; a null argument or a code outside 1 to 3 yields null,
     * e.g. fromCode((byte) 4) returns null.
     */
    public static DefaultBusinessTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (DefaultBusinessTypeEnum dbte : DefaultBusinessTypeEnum.values()) {
                if (b.byteValue() == dbte.getCode()) {
                    return dbte;
                }
            }
        }
        return null;
    }
}
