package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

/**
 * Single-field attachment. contentUrl is stored as given, with no format check.
 */
public class AttachmentDTO {
    private String contentUrl;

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
