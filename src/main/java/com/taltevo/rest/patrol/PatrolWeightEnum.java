/*
 * Marks patrol items as ordinary or important using byte codes 0 and 1 with Chinese labels, and
 * converts either a code or a label back into a constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolWeightEnum {
    
    //0-普通，1-重要
    ORDINARY((byte)0,"普通"),IMPORTANCE((byte)1,"重要");
    
    /**
     * A code of 0 is a real value (ORDINARY) and does not mean absent, so callers need null to
     * express "not set".
     */
    private byte code;
    
    private String value;

    private PatrolWeightEnum(byte code, String value) {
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
     * Null input returns null, and so does any code other than 0 or 1; for example, 1 yields
     * IMPORTANCE.
     */
    public static PatrolWeightEnum fromCode(Byte code){
        if(code != null){
            for(PatrolWeightEnum pwe : PatrolWeightEnum.values()){
                if(pwe.getCode() == code){
                    return pwe;
                }
            }
        }
        return null;
    }
    
    /**
     * Only the exact label text matches. Null, empty or whitespace-only input returns null before
     * the loop.
     */
    public static PatrolWeightEnum fromValue(String value){
        if(StringUtils.isNotBlank(value))
        {
            for(PatrolWeightEnum pwe : PatrolWeightEnum.values())
            {
                if(pwe.value.equals(value))
                {
                    return pwe;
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
