/*
 * Maps the byte codes 1 and 2, as stored in creatingFlag fields, to the constants DRAFT and
 * COMPLETE.
 */
package com.taltevo.rest.mobile;

/**
 * 提交表单的标示,1,草稿,2,创建完成
 */
public enum MobileAppCreatingFlag {

    DRAFT((byte)1),COMPLETE((byte)2);

    private byte code;
    public byte getCode(){
        return this.code;
    }

    private MobileAppCreatingFlag(byte code){
        this.code = code;
    }

    /**
     * Scans the constants in order, so fromCode((byte)2) returns COMPLETE. An unknown code such as
     * 0 returns null, so callers must check the result.
     */
    public static MobileAppCreatingFlag fromCode(byte code){
        for(MobileAppCreatingFlag flag : MobileAppCreatingFlag.values()){
            if(flag.code == code){
                return flag;
            }
        }
        return null;
    }
}
