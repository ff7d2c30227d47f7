/*
 * Returns the result of a face-photo sync: the photo list, an overall system sync status, an error
 * message and upload guidance text. systemSyncResult holds a raw Byte, so readers turn it into an
 * enum with PhotoSyncOperateCode.fromCode, which gives null for values it does not know.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetPhotoSyncResultNewResponse {
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * getListPhoto.
     */
    private List<FaceRecognitionPhotoDTO> listPhoto;

    /**
     * @see com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
     */
    private Byte systemSyncResult;

    private String errorMsg;

    private String uploadIntro;


    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    public void setSystemSyncResult(Byte systemSyncResult) {
        this.systemSyncResult = systemSyncResult;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
