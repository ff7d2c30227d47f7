/*
 * Lists time units from second to year with byte codes 0 to 5 and Chinese labels, and converts a
 * code back into a unit.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolTimeUnitEnum {
    
    /**
     * Codes rise with unit size, from SECOND at 0 to YEAR at 5. Only lookup by code exists; there
     * is no lookup by label.
     */
    SECOND((byte)0,"秒"),MINUTE((byte)1,"分"),HOUR((byte)2,"小时"),DAY((byte)3,"天"),MONTH((byte)4,"月"),YEAR((byte)5,"年");
    
    private byte code;
    
    private String value;

    private PatrolTimeUnitEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * Unboxes the argument and scans in order. Null input or a code above 5 returns null.
     */
    public static PatrolTimeUnitEnum fromCode(Byte code){
        if(code != null){
            for(PatrolTimeUnitEnum ptue : PatrolTimeUnitEnum.values()){
                if(ptue.getCode() == code){
                    return ptue;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
