/*
 * Maps each gender to a fixed one-byte code (SECRET 0, MALE 1, FEMALE 2) and back.
 */
package com.taltevo.android.user.profile;

public enum Gender {
    SECRET((byte)0),
    MALE((byte)1),
    FEMALE((byte)2);
    
    private byte code;
    private Gender(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
    
    /**
     * A null code, or one outside 0–2, yields null rather than throwing.
     */
    public static Gender fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return SECRET;
        case 1:
            return MALE;
        case 2:
            return FEMALE;
            default :
                return null;
        }
    }
}
