/*
 * Maps a QR code's fetched or pending state to byte codes 1 and 0 with Chinese labels. Lookups run
 * from either the code or the label, and the two lookups treat a missing match differently.
 */
package com.taltevo.rest.miniProgram;

import org.apache.commons.lang.StringUtils;

/**
 * <ul>
 *     <li>TRUE(1), "已获取"</li>
 *     <li>FALSE(0), "待获取"</li>
 * </ul>
 */
public enum MiniProgramQRCodeStatus {

    TRUE((byte)1 , "已获取"),
    FALSE((byte)0 , "待获取");

    private Byte code;
    private String text;

    MiniProgramQRCodeStatus(byte code , String text){
        this.code = code;
        this.text = text;
    }

    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public static MiniProgramQRCodeStatus fromCode(Byte code) {
        if(code != null){
            for(MiniProgramQRCodeStatus status : values()){
                // Matching uses equals on boxed Bytes. A null code skips the loop and returns
                // null, and so does an unknown code.
                if(status.getCode().equals(code)){
                    return status;
                }
            }
        }

        return null;
    }

    public static MiniProgramQRCodeStatus fromText(String text){
        if(!StringUtils.isBlank(text)){
            for(MiniProgramQRCodeStatus status : values()){
                if(status.getText().equals(text)){
                    return status;
                }
            }
        }
        // Unlike fromCode, this lookup never returns null. A blank, null or unmatched label falls
        // back to TRUE, so for example fromText("x") yields TRUE.
        return MiniProgramQRCodeStatus.TRUE;
    }
}
