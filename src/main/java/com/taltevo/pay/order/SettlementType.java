/*
 * Settlement cycles with codes 0 and 7. fromCode resolves a code to its constant, or null when
 * missing or unknown. toName gives the text labels.
 */
package com.taltevo.pay.order;

public enum SettlementType {
    /**
     * The codes 0 and 7 match the numbers in the labels toName returns, "T+0" and "T+7".
     */
    DAILY(0), WEEKLY(7);
    
    private int code;
    
    private SettlementType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
    
    public static SettlementType fromCode(Integer code) {
        if(code == null)
            return null;
        
        for(SettlementType value : SettlementType.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }
    
    public static String toName(Integer settlementType){
    	if(settlementType == null) {
        	return "";
        }

        switch(settlementType) {
            case 0:
                return "T+0";
            case 7:
                return "T+7";
        }
        // Unknown codes such as 3 fall back to the "T+0" label, while fromCode(3) returns null.
        // Null alone gives an empty string.
        return "T+0";
	}
}
