package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Describes one attachment: its information and content types as byte codes, plus a content URI
 * and URL. Boxed fields stay null when unset; toString gives StringHelper's JSON form.
 */
public class AttachmentDescriptor {
    private Byte informationType;
    private Byte contentType;
    private String contentUri;
    private String contentUrl;

    public Byte getInformationType() {
        return informationType;
    }

    public void setInformationType(Byte informationType) {
        this.informationType = informationType;
    }

    public Byte getContentType() {
        return contentType;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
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
