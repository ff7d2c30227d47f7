/*
 * Names the two WeChat message template choices, default or customer-supplied, by byte code 0 and
 * 1. A lookup maps a code back to its constant.
 */
package com.taltevo.rest.messaging.message;

/**
 * <pre>
 * 消息模板类型 
 * <ul>
 * <li>DEFAULT_TEMPLATE(0), 使用默认模板</li>
 * <li>CUSTOM_TEMPLATE(1): 使用客户提供消息模板</li>
 * </ul>
 * </pre>
 */
public enum CustomWechatMessageTemplateType {
    DEFAULT_TEMPLATE((byte)0),
    CUSTOM_TEMPLATE((byte)1);
    
    private Byte code;
    
    private CustomWechatMessageTemplateType(Byte code){
        this.code = code;
    }
    
    public Byte getCode(){
        return this.code;
    }
    
    public static CustomWechatMessageTemplateType fromCode(Byte code){
        for(CustomWechatMessageTemplateType type: CustomWechatMessageTemplateType.values()){
            // The constant's code is compared with equals, so a null argument matches nothing. The
            // method then returns null, the same as it does for an unknown code such as 2.
            if(type.code.equals(code)){
                return type;
            }
        }
        return null;
    }
    
}
