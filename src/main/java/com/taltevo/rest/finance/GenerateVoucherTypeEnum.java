/*
 * Two voucher generation modes, SINGLE with code 1 and COMBINE with code 2; fromCode returns null
 * for a null or unlisted code such as 0.
 */
package com.taltevo.rest.finance;

public enum GenerateVoucherTypeEnum {
    SINGLE((byte)1), COMBINE((byte)2);

    private byte code;

    private GenerateVoucherTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GenerateVoucherTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (GenerateVoucherTypeEnum r : GenerateVoucherTypeEnum.values()) {
                if (code == r.getCode()) {
                    return r;
                }
            }
        }
        return null;
    }
}
