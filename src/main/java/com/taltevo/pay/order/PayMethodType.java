/*
 * Two payment methods with codes 1 and 2. fromCode resolves a code to its constant, or null if the
 * code is missing or unknown. toName gives a Chinese label for the same codes.
 */
package com.taltevo.pay.order;

public enum PayMethodType {
    APP_PAY(1),
    OTHER_PAY(2);


    private int code;

    private PayMethodType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PayMethodType fromCode(Integer code) {
        if(code == null)
            return null;

        for(PayMethodType value : PayMethodType.values()) {
            if(value.getCode() == code.intValue())
                return value;
        }

        return null;
    }

    /**
     * Takes the raw code rather than the enum. Codes other than 1 and 2 fall through the switch
     * and return an empty string.
     */
    public static String toName(Integer currentPMId) {
        String value = "";
        if(currentPMId == null){
            return "";
        }else{
            switch(currentPMId){
                case 1:
                    value="微信APP支付";
                    break;
                case 2:
                    value="网关支付";
                    break;
            }
        }
        return value;
    }
}
