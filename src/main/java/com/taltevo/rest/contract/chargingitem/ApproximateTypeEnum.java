/*
 * Maps the byte codes 1 and 2 to two constants, each carrying a display description, and finds a
 * constant from its code.
 */
package com.taltevo.rest.contract.chargingitem;

public enum ApproximateTypeEnum {
    AT_LAST((byte)1,"最后一次性精确"),EACH((byte)2,"逐次精确");

    private byte code;
    private String description;

    private ApproximateTypeEnum(byte code,String description){
        this.code=code;
        this.description=description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans every constant in declaration order and returns the first whose code equals the value;
     * any other code, such as 0 or 3, gives null, so callers must handle a null result.
     */
    public static ApproximateTypeEnum fromStatus(byte value){
        for(ApproximateTypeEnum ate : ApproximateTypeEnum.values()){
            if(ate.getCode()==value){
                return ate;
            }
        }
        return null;
    }
}
