/*
 * Outcome of setting a photo: invalid, valid or no authorization, coded 0 to 2.
 */
package com.taltevo.aclink.rest.aclink;

public enum SetPhotoStatus{

    INVALID((byte)0),VALID((byte)1),NOAUTH((byte)2);
    private byte code;
    SetPhotoStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null is checked first because switching on a null Byte throws NullPointerException when it
     * is unboxed; codes outside 0 to 2 give null.
     */
    public static SetPhotoStatus fromCode(Byte value) {
        if (value == null){
            return null;
        }else {
            switch (value){
                case 0 : return INVALID;
                case 1 : return VALID;
                case 2 : return NOAUTH;
                default: return null;
            }
        }
    }
}
