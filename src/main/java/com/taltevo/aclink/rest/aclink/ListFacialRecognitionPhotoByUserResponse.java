/*
 * Gives a user's face-recognition photo state: whether face authorization exists, an error
 * category and message, upload guidance text, the photo list and the system sync status.
 * systemSyncResult is a raw Byte that PhotoSyncOperateCode.fromCode turns into an enum, and that
 * method returns null for unknown values.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {

    /**
     * Byte flag that stays null when not set; this class gives no meaning to its numeric values.
     */
    private Byte hasFaceAuth;
    private Byte errorType;
    private String errorMsg;
    private String uploadIntro;

    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * getListPhoto.
     */
    private List<FaceRecognitionPhotoDTO> listPhoto;
    /**
     * @see PhotoSyncOperateCode
     */
    private Byte systemSyncResult;

    public Byte getErrorType() {
        return errorType;
    }

    public void setErrorType(Byte errorType) {
        this.errorType = errorType;
    }

    public Byte getHasFaceAuth() {
        return hasFaceAuth;
    }
    public void setHasFaceAuth(Byte hasFaceAuth) {
        this.hasFaceAuth = hasFaceAuth;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public String getUploadIntro() {
        return uploadIntro;
    }
    public void setUploadIntro(String uploadIntro) {
        this.uploadIntro = uploadIntro;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    public void setSystemSyncResult(Byte systemSyncResult) {
        this.systemSyncResult = systemSyncResult;
    }

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
