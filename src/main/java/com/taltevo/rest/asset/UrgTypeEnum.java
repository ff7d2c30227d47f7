/*
 * Maps the byte codes 0 and 1 to AUTO and MANUAL.
 */
package com.taltevo.rest.asset;

public enum  UrgTypeEnum {
    AUTO((byte) 0),
    MANUAL((byte) 1);

    private byte code;

    UrgTypeEnum(byte code){
        this.code = code;
    }

    public byte getCode(){
        return code;
    }

    /**
     * Takes a primitive byte, so no null check is needed; any other code, such as 2, returns null.
     */
    public static UrgTypeEnum fromCode(byte code){
        for(UrgTypeEnum ute : UrgTypeEnum.values()){
            if(ute.getCode() == code){
                return ute;
            }
        }
        return null;
    }
}
