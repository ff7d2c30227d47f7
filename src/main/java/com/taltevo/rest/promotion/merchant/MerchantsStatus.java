/*
 * Maps the merchant states to fixed int codes 0 to 4, and turns a code back into a constant or a
 * display label.
 */
package com.taltevo.rest.promotion.merchant;

public enum MerchantsStatus {
    //无效
    INVALID(0),
    //待审核
    UNCONFIRM(1),
    //正常
    NORMAL(2),
    //拒绝
    REFUSE(3),
    //未完善
    UNCOMPLETE(4);
    private int code;

    private MerchantsStatus(int code) {

        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Unboxes the argument for each comparison. It returns null for null or for any code outside 0
     * to 4, so fromCode(7) is null.
     */
    public static MerchantsStatus fromCode(Integer code){
        if(code==null)
            return null;
        for(MerchantsStatus mt : MerchantsStatus.values()){
            if(mt.getCode() == code)
                return mt;
        }
        return null;
    }

    /**
     * Only codes 0, 1 and 2 have labels. Null, 3, 4 and any other value give an empty string, so
     * toName(3) returns "".
     */
    public static String toName(Integer code){
        if(code==null)
            return "";
        switch(code){
            case 0: return "无效";
            case 1: return "待审核";
            case 2: return "正常";
        }
        return "";
    }
}
