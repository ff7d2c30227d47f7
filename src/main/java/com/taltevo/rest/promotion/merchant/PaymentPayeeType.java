/*
 * Maps the two payee kinds, personal (1) and business (2), to int codes and to display labels.
 */
package com.taltevo.rest.promotion.merchant;

public enum PaymentPayeeType {
    //个人
    PERSONAL(1),
    //企业
    BUSINESS(2);

    private int code;

    private PaymentPayeeType(int code) {

        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Returns null for null or for any code other than 1 or 2. For example, fromCode(2) gives
     * BUSINESS.
     */
    public static PaymentPayeeType fromCode(Integer code){
        if(code==null)
            return null;
        for(PaymentPayeeType mt : PaymentPayeeType.values()){
            if(mt.getCode() == code)
                return mt;
        }
        return null;
    }

    /**
     * Yields an empty string rather than null for null or unknown codes, so the result can be
     * shown directly.
     */
    public static String toName(Integer code){
        if(code==null)
            return "";
        switch(code){
            case 1: return "个人";
            case 2: return "企业";
        }
        return "";
    }
}
