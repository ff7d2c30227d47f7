/*
 * Maps IN_VISIABLE and VISIABLE to Byte codes 0 and 1; fromCode compares by value with equals and
 * returns null for a null or unknown code.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateVisiableStatus {

    IN_VISIABLE((byte)0),VISIABLE((byte)1);


    private Byte code;
    public Byte getCode(){return code;}
    SmsTemplateVisiableStatus(Byte code){this.code = code;}

    public static SmsTemplateVisiableStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateVisiableStatus value : SmsTemplateVisiableStatus.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
