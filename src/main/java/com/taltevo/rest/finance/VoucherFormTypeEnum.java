/*
 * Pairs three voucher form kinds with byte codes and Chinese labels; fromCode turns a stored code
 * back into its constant.
 */
package com.taltevo.rest.finance;

public enum VoucherFormTypeEnum {
    RECEIVABLE((byte)1, "应收"), RECEIPT((byte)2, "收款"), VERIFICATION((byte)3, "核销");

    private byte code;
    private String name;

    VoucherFormTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static VoucherFormTypeEnum fromCode(Byte code) {
        if (null != code) {
            for (VoucherFormTypeEnum vfte : values()) {

                // The Byte is unboxed here, so values are compared; a null or unmatched code gives
                // null.
                if (code == vfte.getCode())
                    return vfte;
            }
        }

        return null;
    }
}
