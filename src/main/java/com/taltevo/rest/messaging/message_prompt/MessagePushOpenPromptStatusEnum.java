/*
 * Defines three prompt status values with byte codes 0, 1 and 2, each with a Chinese description,
 * plus a lookup from code to constant.
 */
package com.taltevo.rest.messaging.message_prompt;

public enum MessagePushOpenPromptStatusEnum {
    DEFAULT((byte)0,"默认状态为0"),
    IN_ACTIVE((byte)1,"无效状态为1"),
    ACTIVE((byte)2,"生效状态为2");
    private Byte code;
    private String text;

    MessagePushOpenPromptStatusEnum(Byte code,String text){
        this.code=code;
        this.text=text;
    }
    public static MessagePushOpenPromptStatusEnum fromCode(Byte code){
        if(code!=null){
            for(MessagePushOpenPromptStatusEnum mpopse:values()){
                // The Byte from getCode is unboxed and compared by value with a primitive byte. A
                // null argument skips the loop entirely and returns null, as an unknown code such
                // as 3 also does.
                if(mpopse.getCode()==code.byteValue()){
                    return mpopse;
                }
            }
        }
        return null;
    }
    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
