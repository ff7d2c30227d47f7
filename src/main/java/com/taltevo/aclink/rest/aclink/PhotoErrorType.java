/*
 * Classifies a photo operation as a success or as a failure caused by the photo, the device or
 * something else, each with a byte code.
 */
package com.taltevo.aclink.rest.aclink;

public enum  PhotoErrorType{
    SUCCESS((byte)0, "成功"),
    PHOTO((byte)1, "图片原因"),
    DOOR((byte)2, "设备原因"),
    OTHERS((byte)3, "其他原因");

    private byte code;
    private String description;
    PhotoErrorType(byte code, String description) {
        this.code = code;
        this.description = description;
    }
    public byte getCode() {
        return code;
    }
    public String getDescription() {
        return description;
    }

    /**
     * Null input returns null. Otherwise the Byte is unboxed for the == comparison, so
     * fromCode((byte)2) gives DOOR and an unlisted value such as 7 gives null.
     */
    public static  PhotoErrorType fromCode(Byte code){
        if(code != null){
            for (PhotoErrorType er : values()){
                if (er.getCode() == code){
                    return er;
                }
            }
        }
        return null;
    }
}
