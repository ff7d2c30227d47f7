/*
 * Maps two push channels to Byte codes 1 and 2; fromCode compares with equals, so null or any
 * other code returns null.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum OnePunchPushType {
    MESSAGE((byte)1),SMS((byte)2);

    private Byte code;
    public Byte getCode(){return code;}
    OnePunchPushType(Byte code){this.code = code;}

    public static OnePunchPushType fromCode(Byte code){
        if (code != null) {
            for (OnePunchPushType value : OnePunchPushType.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
