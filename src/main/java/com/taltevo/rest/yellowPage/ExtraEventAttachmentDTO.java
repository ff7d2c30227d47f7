package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * One uploaded file of an ExtraAllianceEventDTO. fileUri and fileUrl are distinct fields.
 */
public class ExtraEventAttachmentDTO {
    private String fileName;
    private String fileType;
    private String fileUri;
    private String fileUrl;
    /**
     * An Integer, so sizes above 2,147,483,647 cannot be held.
     */
    private Integer fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
