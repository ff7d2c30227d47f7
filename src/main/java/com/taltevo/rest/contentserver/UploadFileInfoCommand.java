package com.taltevo.rest.contentserver;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Upload request with per-file entries in infos. The limits and readOnly are boxed, so null means
 * unset and must be checked before unboxing.
 */
public class UploadFileInfoCommand {
    private String uploadId;
    private String userToken;
    private String contentServer;
    private String title;
    @ItemType(UploadFileInfo.class)
    private List<UploadFileInfo> infos;
    private String fileExtension;
    private Integer limitCount;
    /**
     * An Integer like UploadFileInfo.size, so both share the same 2,147,483,647 ceiling.
     */
    private Integer limitPerSize;
    private Byte readOnly;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public Byte getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
