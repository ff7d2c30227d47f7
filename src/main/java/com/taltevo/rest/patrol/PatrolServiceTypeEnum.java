/*
 * Lists seven service categories for patrols, each with a byte code and a Chinese label, and
 * converts codes or labels back to constants.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolServiceTypeEnum {
    
    /**
     * Codes 1 to 7 follow declaration order, ending with OTHER at 7. Nothing maps to 0.
     */
    SECURITY((byte)1, "安保"),CUSTOMER_SERVICE((byte)2,"客服"),CLEANING((byte)3,"保洁"),ENVIRONMENT((byte)4,"环境"),MONITORING((byte)5,"监察"),QUALITY((byte)6,"品质"),OTHER((byte)7,"其他");
    
    private byte code;
    
    private String value;
    
    private PatrolServiceTypeEnum(byte code, String value) {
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
     * Unboxes the argument and scans all seven constants. Null input returns null, as does a code
     * such as 8; 3, for example, yields CLEANING.
     */
    public static PatrolServiceTypeEnum fromCode(Byte code){
        if(code != null){
            for(PatrolServiceTypeEnum prte : PatrolServiceTypeEnum.values()){
                if(prte.getCode() == code){
                    return prte;
                }
            }
        }
        return null;
    }
    
    /**
     * Requires the exact label text. Null, empty or whitespace-only input returns null before any
     * comparison is made.
     */
    public static PatrolServiceTypeEnum fromValue(String value){
        if(StringUtils.isNotBlank(value))
        {
            for(PatrolServiceTypeEnum prte : PatrolServiceTypeEnum.values())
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
