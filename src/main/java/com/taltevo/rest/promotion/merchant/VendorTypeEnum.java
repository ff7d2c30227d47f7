/*
 * Lists the payment vendors with byte codes 1 to 5 and display names, and resolves a code back to
 * its constant.
 */
package com.taltevo.rest.promotion.merchant;

public enum  VendorTypeEnum {
    TONG_LIAN((byte)0x01, "TongLian"), CMB((byte)0x02, "CMB"), PAYMENT_CARD((byte)0x03, "PaymentCard"), PAB((byte)0x04, "PAB"),ONE_CARD_PAY((byte)0x05, "OneCard");
    private Byte code;
    private String name;

    private VendorTypeEnum(Byte code, String name){
        this.code = code;
        this.name = name;
    }

    public Byte getCode(){
        return this.code;
    }

    /**
     * Compares byte values rather than Byte references, so equal codes boxed separately still
     * match. Null or an unmatched code such as 6 returns null.
     */
    public static VendorTypeEnum fromCode(Byte code){
        if(code==null)
            return null;
        for(VendorTypeEnum se : VendorTypeEnum.values()){
            if(se.getCode().byteValue() == code.byteValue())
                return se;
        }
        return null;
    }
}
