/*
 * Order kinds with codes 1 to 4. fromCode returns the matching constant, or null for null or an
 * unknown code such as 0. toName gives a Chinese label, or an empty string for null or any code
 * outside 1 to 4.
 */
package com.taltevo.pay.order;

public enum OrderType {
	RECHARGE(1), WITHDRAW(2), PURCHACE(3),REFUND(4);
    
    private int code;
    
    private OrderType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
    
    public static OrderType fromCode(Integer code) {
        if(code == null)
            return null;
        
        for(OrderType value : OrderType.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }

	/**
	 * Takes the raw Integer code rather than an OrderType, so callers can label stored codes
	 * without converting them first.
	 */
	public static String toName(Integer orderType) {
		String value = "";
		if(orderType == null){
			return "";
		}else{
			switch(orderType){
				case 1:
					value="充值";
					break;
				case 2:
					value="提现";
					break;
				case 3:
					value="交易";
					break;
				case 4:
					value="退款";
					break;
			}
		}
		return value;
	}
}
