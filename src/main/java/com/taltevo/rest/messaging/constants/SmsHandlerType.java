/*
 * Maps SMS handler names to enum constants. The lookup returns null for the default entry's name,
 * so only the named handlers can be found by name.
 */
package com.taltevo.rest.messaging.constants;

public enum SmsHandlerType {
    DEFAULT("BaseSmsHandler"),
    YZX("YZX"),
    YunPian("YunPian"),
    YouXunTong("YouXunTong"),
    JianMi("JianMi"),
	HuaweiA("HuaweiA"),
	HuaweiB("HuaweiB");

    private String handlerName;

    SmsHandlerType(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public static SmsHandlerType fromCode(String handlerName){
        // The default name is checked before the loop so that it returns null. A null or unknown
        // name also ends at the final null, because equals never matches null.
        if(DEFAULT.getHandlerName().equals(handlerName)){
            return null;
        }
        for (SmsHandlerType smsHandlerType:SmsHandlerType.values()) {
            if(smsHandlerType.getHandlerName().equals(handlerName)){
                return smsHandlerType;
            }
        }
        return null;
    }

}
