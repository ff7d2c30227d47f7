package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Attachment data; unlike AttachmentDescriptor, contentType here is a String, and this class adds
 * fileName and metadata.
 */
public class AttachmentDTO {
    private String contentType;
    /**
     * contentUrl and contentUri are separate fields; neither is filled from the other in this
     * class.
     */
    private String contentUrl;
    private String contentUri;
    private String fileName;
    private String metadata;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
