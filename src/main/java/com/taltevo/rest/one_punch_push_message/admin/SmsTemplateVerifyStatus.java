/*
 * Maps three verification states to Byte codes 0, 1 and 2; fromCode checks each constant with
 * equals and returns null when the code is null or matches none of them.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateVerifyStatus {
    WAITING_FOR_VERIFY((byte)0),VERIFIED((byte)1),UN_VERIFY((byte)2);

    private Byte code;
    public Byte getCode(){return code;}
    SmsTemplateVerifyStatus(Byte code){this.code = code;}

    public static SmsTemplateVerifyStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateVerifyStatus value : SmsTemplateVerifyStatus.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
