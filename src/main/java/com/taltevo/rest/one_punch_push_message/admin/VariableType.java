/*
 * Maps STATIONARY and UNSTATIONARY to Byte codes 1 and 2; here the lookup is named
 * getVariableType, and it returns null for a null or unmatched code.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum VariableType {
    STATIONARY((byte)1),UNSTATIONARY((byte)2);

    private Byte code;
    public Byte getCode(){return code;}
    VariableType(Byte code){this.code = code;}

    public static VariableType getVariableType(Byte code){
        if (code != null) {
            for (VariableType value : VariableType.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }

}
