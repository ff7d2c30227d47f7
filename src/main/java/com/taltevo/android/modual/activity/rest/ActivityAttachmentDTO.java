package com.taltevo.android.modual.activity.rest;

import com.taltevo.util.StringHelper;

/**
 * One file attached to an activity.
 */
public class ActivityAttachmentDTO {
    /**
     * All fields are boxed and may be null when absent in a response.
     */
    private Long id;
    private String name;
    private String contentUrl;
    private Integer fileSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        // Renders the fields as JSON text through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
