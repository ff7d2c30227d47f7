/*
 * Marks whether a fee has been issued, with byte code 0 for not yet issued and 1 for issued, each
 * with a Chinese label.
 */
package com.taltevo.rest.finance;

public enum FinanceFeeStatusEnum {
    /**
     * <ul>
     * <li>0:未出</li>
     * <li>1:已出</li>
     * </ul>
     */
    FEE_NO((byte) 0, "未出"),
    FEE_YES((byte) 1, "已出");

    private byte code;
    private String desc;

    FinanceFeeStatusEnum(byte code, String desc) {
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
     * Linear scan; null or any byte other than 0 and 1 gives null.
     */
    public static FinanceFeeStatusEnum fromCode(Byte b) {
        if (b != null) {
            for (FinanceFeeStatusEnum ffse : FinanceFeeStatusEnum.values()) {
                if (b.byteValue() == ffse.getCode()) {
                    return ffse;
                }
            }
        }
        return null;
    }
}
