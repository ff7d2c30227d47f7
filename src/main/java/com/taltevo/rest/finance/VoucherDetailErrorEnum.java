/*
 * Voucher detail error kinds as bit flags: codes 1 and 2, and BOTH as their bitwise OR, 1|2 = 3,
 * which fromCode(3) returns.
 */
package com.taltevo.rest.finance;

public enum VoucherDetailErrorEnum {
    ACCOUNT_CODE_ERROR((byte)1),
    ACCOUNT_AMOUNT_ERROR((byte)2),
    /**
     * Must stay after the two constants it reads, because constants are built in declaration order
     * and would still be null before that.
     */
    BOTH((byte)(ACCOUNT_CODE_ERROR.code|ACCOUNT_AMOUNT_ERROR.code));
    private byte code;
    private VoucherDetailErrorEnum(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    public static VoucherDetailErrorEnum fromCode(Byte b){
        if(b != null){
            for(VoucherDetailErrorEnum vdee : VoucherDetailErrorEnum.values()){
                if(b.byteValue() == vdee.getCode()){
                    return vdee;
                }
            }
        }
        return null;
    }
}
