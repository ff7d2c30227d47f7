/*
 * Maps the inactive and active template states to Byte codes 0 and 1; fromCode returns null for a
 * null code or any other value.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateStatus {
    INACTIVE((byte)0),ACTIVE((byte)1);

    private Byte code;
    public Byte getCode(){return code;}
    SmsTemplateStatus(Byte code){this.code = code;}

    public static SmsTemplateStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateStatus value : SmsTemplateStatus.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
