/*
 * Settlement states with codes 0 and 1. fromCode returns the matching constant, or null for null
 * or an unknown code. toName gives a Chinese label.
 */
package com.taltevo.pay.order;

public enum SettlementStatus {
    NOT_SETTLED(0), SETTLED(1);
    
    private int code;
    
    private SettlementStatus(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
    
    public static SettlementStatus fromCode(Integer code) {
        if(code == null)
            return null;
        
        for(SettlementStatus value : SettlementStatus.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }
    
    public static String toName(Integer settlementStatus){
    	 if(settlementStatus == null) {
         	return "";
         }

         switch(settlementStatus) {
             case 0:
                 return "未结算";
             case 1:
                 return "已结算";
         }
         // Any code other than 0 or 1, such as 5, gets the not-settled label rather than an empty
         // string, while fromCode(5) returns null.
         return "未结算";
    }
}
