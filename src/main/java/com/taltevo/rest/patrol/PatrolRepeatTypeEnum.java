/*
 * Ties each way a plan can repeat (by month or day, by week, by holiday) to a byte code and a
 * Chinese label, with lookup from either.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolRepeatTypeEnum {
    
    /**
     * Codes run from 1 to 3, and no constant uses 0.
     */
    MONTH_DAY((byte)1,"按月/日"),WEEK((byte)2,"按周"),HOLIDAY((byte)3,"按节假日");
    
    private byte code;
    
    private String value;
    
    private PatrolRepeatTypeEnum(byte code, String value) {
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
     * Compares the unboxed code with each constant in declaration order. Null input or codes such
     * as 0 or 4 return null.
     */
    public static PatrolRepeatTypeEnum fromCode(Byte code){
        if(code != null){
            for(PatrolRepeatTypeEnum prte : PatrolRepeatTypeEnum.values()){
                if(prte.getCode() == code){
                    return prte;
                }
            }
        }
        return null;
    }
    
    /**
     * Only an exact match of the whole label succeeds. Null, empty and blank input return null
     * before the loop starts.
     */
    public static PatrolRepeatTypeEnum fromValue(String value){
        if(StringUtils.isNotBlank(value))
        {
            for(PatrolRepeatTypeEnum prte : PatrolRepeatTypeEnum.values())
            {
                if(prte.value.equals(value))
                {
                    return prte;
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
