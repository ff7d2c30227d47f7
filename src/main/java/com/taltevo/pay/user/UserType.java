/*
 * Maps account categories to fixed integer codes, with a lookup from a code back to its constant
 * and a separate code-to-label table used for display text.
 */
package com.taltevo.pay.user;

public enum UserType {
    MANAGEMENT(0),//系统管理员
    PERSONAL(1),//个人账户
    BUSINESS(2), //企业收款账户
    ENTERPRISEWALLET(3), //企业钱包-提现帐户
	ACCOUNTMANAGEMENT(4), //电子钱包账户管理员
	MARKETINGACCOUNT(5), //营销账号
	SYSTEM(8),//系统钱包
	PAYMENT_CARD(9);//聚合支付，三方支付记录
    private int code;
    private UserType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
    
    /**
     * A linear scan over values(); it returns null for a null code or one that matches no
     * constant, so fromCode(6) gives null.
     */
    public static UserType fromCode(Integer code) {
        if(code == null){
        	return null;
        }
    	for(UserType r : UserType.values()) {
    		if(r.code == code.intValue()) {
    			return r;
    		}
    	}
        return null;
    }

    /**
     * Labels come from their own switch, not from the constants; codes 3 and 9, any unknown code,
     * and null all give an empty string.
     */
    public static String toName(Integer i) {
        if (i == null) {
        	return "";
        }
        String resultStr = "";
        switch ((int)i) {
            case 0:
            	resultStr = "示例系统管理员";
                break;
            case 1:
            	resultStr = "个人账户";
                break;
            case 2:
            	resultStr = "企业收款账户";
                break;
            case 4:
            	resultStr = "企业钱包付款账户";
            	break;
            case 5:
            	resultStr = "account管理员";
            	break;
            case 8:
            	resultStr = "系统管理员";
            	break;
            default:
            	break;
        }
        return resultStr;
    }
}
