/*
 * Maps notification states to the fixed integer codes 0 to 3 and back, and also reads textual
 * status words. toName gives Chinese display labels for the integer codes. Unknown or null input
 * gives null from the lookups and an empty string from toName, never an exception.
 */
package com.taltevo.pay.order;

public enum OrderNotifyStatus {
    RAW(0), SUCCESS(1), PENDING(2), ERROR(3);
    
    private int code;
    
    private OrderNotifyStatus(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * Switches on the constant's own code, so the default branch cannot be reached from the four
     * constants.
     */
    public String getStringCode() {
        switch (code) {
        case 0:
            return "raw";
        case 1:
            return "success";
        case 2:
            return "pending";
        case 3:
            return "error";
        default:
            return "invalid";
        }
    }
    
    
    public static OrderNotifyStatus fromCode(Integer code) {
        if(code == null)
            return null;
        
        // Linear scan over values(): for example, 2 returns PENDING and 7 returns null.
        for(OrderNotifyStatus value : OrderNotifyStatus.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }
    
    public static OrderNotifyStatus fromCode(String code) {
        if(code == null)
            return null;
        // Matching ignores case, and both "OK" and "success" map to SUCCESS. No word maps to RAW,
        // so "raw" returns null.
        if("OK".equalsIgnoreCase(code))
            return SUCCESS;
        if("success".equalsIgnoreCase(code))
            return SUCCESS;
        if("error".equalsIgnoreCase(code))
            return ERROR;
        if("pending".equalsIgnoreCase(code))
            return PENDING;
        
        return null;
    }

    public static String toName(Integer notifyStatus) {
		String value = "";
		if(notifyStatus == null){
			return "";
		}else{
			// A code outside 0 to 3, such as 9, leaves value empty and returns "", the same as for
			// null.
			switch(notifyStatus){
				case 0:
					value="未支付";
					break;
				case 1:
					value="支付完成";
					break;
				case 2:
					value="处理中";
					break;
				case 3:
					value="错误";
					break;
			}
		}
		return value;
	}
}
