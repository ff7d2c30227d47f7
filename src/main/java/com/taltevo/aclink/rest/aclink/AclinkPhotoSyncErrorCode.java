package com.taltevo.aclink.rest.aclink;

/**
 * Code is the sync result, zero or negative for photo checks and positive for other outcomes;
 * errorType groups them, 0 for success, 1 for photo problems, 2 and 3 for other failures.
 */
public enum AclinkPhotoSyncErrorCode {
    SUCCESS((byte)0, "照片合格", (byte) 0),
    IMAGE_NOT_EXIST((byte)-1, "照片未找到或字节数据损坏", (byte) 1),
    DETECT_FACE_ERROR((byte)-2, "未检测到人脸", (byte) 1),
    POSITION_FACE_ERROR((byte)-3, "人脸朝向不正", (byte) 1),
    BLUR_FACE_ERROR((byte)-4, "人脸模糊", (byte) 1),
    GET_FRATURE_POINT_ERROR((byte)-5, "提取人脸特征点失败", (byte) 1),
    BIN_PATH_ERROR((byte)-6, "特征值文件未找到", (byte) 1),
    SHELTER_FACE_ERROR((byte)-7, "人脸有遮挡", (byte) 1),
    ALG_INITIALISE_ERROR((byte)-8, "服务器初始化未完成", (byte) 2),
    TINY_FACE_ERROR((byte)-9, "人脸过小", (byte) 1),
    NODE_SYSTEM_ERROR((byte)-10, "同步协议不支持", (byte) 3),
    LOW_LIGHT_ERROR((byte)-11, "人脸亮度过低", (byte) 1),
    HIGH_LIGHT_ERROR((byte)-12, "人脸亮度过高", (byte) 1),
    INHOMOGENEOUS_LIGHT_ERROR((byte)-13, "人脸亮度不均匀", (byte) 1),
    PHOTO_FORMAT_ERROR((byte)-14, "图片格式不正确", (byte) 3),
    PHOTO_COMPRESS_ERROR((byte)-15, "图片压缩失败", (byte) 1),
    PHOTO_NAME_ERROR((byte)-16, "图片关联用户名称有错", (byte) 3),
    NO_COLORFUL_PHOTO((byte)-17, "非彩色人脸图片", (byte) 1),
    REQUEST_PRAM_ERROR((byte)-18, "上传照片请求参数错误", (byte) 3),
    UNKONW_FACE_ERROR((byte)1, "其他情形", (byte) 3),
    TIMEOUT((byte)2, "服务器同步超时", (byte)2),
    NOSYNCRESULT((byte)3, "无同步结果返回", (byte)2);
    private byte code;
    private String msg;
    private byte errorType;
    AclinkPhotoSyncErrorCode(byte code, String msg, byte errorType) {
        this.code = code;
        this.msg = msg;
        this.errorType = errorType;
    }
    /**
     * Getters box the byte fields, so fromCode compares Byte objects with equals.
     */
    public Byte getCode() {
        return this.code;
    }
    
    public String getMsg() {
        return this.msg;
    }
    
    public Byte getErrorType() {
        return this.errorType;
    }
    /**
     * Null returns null, as does any code not declared, for example -19 or 4.
     */
    public static AclinkPhotoSyncErrorCode fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        AclinkPhotoSyncErrorCode[] values = AclinkPhotoSyncErrorCode.values();
        for(AclinkPhotoSyncErrorCode value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
