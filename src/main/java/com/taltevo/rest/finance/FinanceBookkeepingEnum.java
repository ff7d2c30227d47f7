/*
 * Encodes a yes/no bookkeeping choice as byte code 0 for no and 1 for yes, each with a Chinese
 * label.
 */
package com.taltevo.rest.finance;

public enum FinanceBookkeepingEnum {
    /**
     * <ul>
     * <li>0:否</li>
     * <li>1:是</li>
     * </ul>
     */
    BOOKKEEPING_NO((byte) 0, "否"),
    BOOKKEEPING_YES((byte) 1, "是");

    private Byte code;
    private String desc;

    FinanceBookkeepingEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static FinanceBookkeepingEnum fromCode(Byte b) {
        if (b != null) {
            for (FinanceBookkeepingEnum fbe : FinanceBookkeepingEnum.values()) {
                // getCode returns a boxed Byte, which is unboxed for the == comparison, so values
                // are compared rather than references.
                if (b.byteValue() == fbe.getCode()) {
                    return fbe;
                }
            }
        }
        return null;
    }
}
