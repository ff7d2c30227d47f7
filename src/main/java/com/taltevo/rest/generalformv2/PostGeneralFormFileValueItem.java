package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Describes one uploaded file. url and uri are separate fields.
 */
public class PostGeneralFormFileValueItem {
    private String fileName;
    private Long uploadTime;
    /**
     * As an Integer, fileSize tops out at 2,147,483,647 in whatever unit is used, so larger values
     * cannot be held.
     */
    private Integer fileSize;
    private String url;
    private String uri;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
