/*
 * Distinguishes two QR code modes by byte code 1 and 2. The lookup from code never returns null.
 */
package com.taltevo.rest.miniProgram;

/**
 * <ul>
 *     <li>COMMUNITY((byte)1), 项目模式</li>
 *     <li>SERVICE_MODULE_APP((byte)2) , 服务市场模式</li>
 * </ul>
 */
public enum MiniProgramQRCodeType {

    COMMUNITY((byte)1),
    SERVICE_MODULE_APP((byte)2);

    private Byte code;

    MiniProgramQRCodeType(byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static MiniProgramQRCodeType fromCode(Byte code) {
        if(code != null){
            for(MiniProgramQRCodeType type : values()){
                if(type.getCode().equals(code)){
                    return type;
                }
            }
        }

        // A null code and an unknown code both fall back to COMMUNITY. For example,
        // fromCode((byte)5) finds no match in the loop and returns COMMUNITY.
        return MiniProgramQRCodeType.COMMUNITY;
    }
}
