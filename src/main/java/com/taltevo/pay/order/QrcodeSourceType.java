/*
 * Two QR code sources with codes 1 and 2. fromCode resolves a code to its constant, or null when
 * the code is missing or unknown. toName gives a Chinese display label for the same codes.
 */
package com.taltevo.pay.order;

public enum QrcodeSourceType {
	ALI(1), WECHAT(2);
    
    private int code;
    
    private QrcodeSourceType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
    
    public static QrcodeSourceType fromCode(Integer code) {
        if(code == null)
            return null;
        
        for(QrcodeSourceType value : QrcodeSourceType.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }
        
        return null;
    }
    
    public static String toName(Integer value){
    	String result = "";
    	if(value == null){
    		return "";
    	}
    	// Unboxes value only after the null check above. Codes other than 1 and 2 leave result as
    	// the empty string.
    	switch(value){
    		case 1:
    			result = "支付宝";
    			break;
    		case 2:
    			result = "微信";
    			break;
    	}
    	return result;
    }
}
