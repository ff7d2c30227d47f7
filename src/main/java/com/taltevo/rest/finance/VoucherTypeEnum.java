/*
 * Uses the same three names and byte codes as the form-type enum but carries no label; fromCode
 * maps a Byte to its constant or to null.
 */
package com.taltevo.rest.finance;

public enum VoucherTypeEnum {
    RECEIVABLE((byte)1), RECEIPT((byte)2), VERIFICATION((byte)3);

    private byte code;

    VoucherTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static VoucherTypeEnum fromCode(Byte code) {
        if (null != code) {
            for (VoucherTypeEnum vte : values()) {

                if (code == vte.getCode())
                    return vte;
            }
        }

        return null;
    }
}
