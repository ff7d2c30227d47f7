/*
 * Two-state status for finance records: 0 for inactive or voided and 2 for active, with code 1
 * unused.
 */
package com.taltevo.rest.finance;

public enum FinanceCommonStatusEnum {
    /**
     * <ul>
     * <li>0:失效/作废</li>
     * <li>2:生效</li>
     * </ul>
     */
    INACTIVE((byte) 0),
    ACTIVE((byte) 2);

    private byte code;

    FinanceCommonStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null, 1 or any other undefined code returns null.
     */
    public static FinanceCommonStatusEnum fromCode(Byte b) {
        if (b != null) {
            for (FinanceCommonStatusEnum fcse : FinanceCommonStatusEnum.values()) {
                if (b.byteValue() == fcse.getCode()) {
                    return fcse;
                }
            }
        }
        return null;
    }
}
