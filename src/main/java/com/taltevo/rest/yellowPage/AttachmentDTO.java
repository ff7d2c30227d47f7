package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * Attachment metadata. contentUri and contentUrl are separate fields that differ by one letter,
 * each with its own accessor.
 */
public class AttachmentDTO {
    private String contentType;
    private String name;
    /**
     * An Integer, so the size cannot exceed 2,147,483,647 in whatever unit it is given.
     */
    private Integer fileSize;
    private String contentUri;
    private String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
