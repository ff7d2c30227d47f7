/*
 * Enum pairing the two rental requirement kinds, LEASE and BUY, with byte codes 0 and 1 and a
 * Chinese display text from getText. toString returns StringHelper JSON, not the constant name.
 */
package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

public enum RequirementRentalType {
    LEASE((byte)0, "租赁"),BUY((byte)1, "购买");
    
    private byte code;
    
    private String text;
    
    private RequirementRentalType(byte code, String text){
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return code;
    }
    
    public String getText() {
        return text;
    }
    
    /**
     * Null skips the loop and falls through to null. The == comparison unboxes code, and unmatched
     * values such as 2 also return null.
     */
    public static RequirementRentalType fromCode(Byte code) {
        if(code != null) {
            for(RequirementRentalType v : RequirementRentalType.values()) {
                if(v.getCode() == code)
                    return v;
            }
        }
        
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
