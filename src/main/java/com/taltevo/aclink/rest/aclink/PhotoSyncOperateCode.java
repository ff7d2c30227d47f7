/*
 * Sync states of a face photo as byte codes from -2 to 2.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * <ul>
 * <li>-2: 下发中</li>
 * <li>-1: 下发失败需要重发</li>
 * <li>0： 需要重新拍照</li>
 * <li>1: 下发成功</li>
 * <li>2:  等待上传中</li>
 * </ul>
 */
public enum PhotoSyncOperateCode {
    SYNCING((byte)-2),RESYNC((byte)-1),REPHOTO((byte)0),SUCCESS((byte)1),WAITING((byte)2);

    private  Byte code;

    private PhotoSyncOperateCode(Byte value) {
        this.code = value;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with equals on the stored Byte, so a null argument matches nothing and the method
     * returns null; for example, fromCode((byte)-1) gives RESYNC.
     */
    public static PhotoSyncOperateCode fromCode(Byte value) {
        for (PhotoSyncOperateCode e : PhotoSyncOperateCode.values()) {
            if (e.code.equals(value)) {
                return e;
            }
        }
        return null;
    }

}
