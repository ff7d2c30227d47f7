/*
 * Two verification kinds with byte codes 1 and 2; fromCode maps a stored code back to its
 * constant.
 */
package com.taltevo.rest.finance;

public enum VerificationTypeEnum {
    ACCOUNT_RECEIVABLE((byte)1),
    ACCOUNT_ADVANCE((byte)2);
    private byte code;
    private VerificationTypeEnum(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    /**
     * A null argument or any code other than 1 or 2, such as 0, yields null.
     */
    public static VerificationTypeEnum fromCode(Byte b){
        if(b != null){
            for(VerificationTypeEnum vte : VerificationTypeEnum.values()){
                if(b.byteValue() == vte.getCode()){
                    return vte;
                }
            }
        }
        return null;
    }
}
