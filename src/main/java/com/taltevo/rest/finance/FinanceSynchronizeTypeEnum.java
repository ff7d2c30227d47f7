/*
 * Lists the two synchronization modes, codes 1 and 2, each with a label; fromCode turns a nullable
 * Byte back into a constant.
 */
package com.taltevo.rest.finance;

public enum FinanceSynchronizeTypeEnum {
    AUTO((byte)1, "自动同步"), MANUAL((byte)2, "手动同步");

    private byte code;
    private String desc;

    private FinanceSynchronizeTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static FinanceSynchronizeTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceSynchronizeTypeEnum v : FinanceSynchronizeTypeEnum.values()) {
                // The Byte is unboxed here and compared numerically; null is screened out first
                // because unboxing it would throw, and any code other than 1 or 2 falls through to
                // null.
                if (code == v.getCode()) {
                    return v;
                }
            }
        }
        return null;
    }
}
