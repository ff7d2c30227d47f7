package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

public class UploadFileInfo {
    private String uri;
    private String fileName;
    private Integer size;
    private String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * This is overloaded with setSize(Long), so a bare setSize(null) is ambiguous and does not
     * compile without a cast.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    /** Some callers hold the size as a long; it is kept as Integer like the other setter. */
    public void setSize(Long size) {
        // intValue keeps only the low 32 bits, so 2,147,483,648L becomes -2,147,483,648. Null
        // stays null.
        this.size = size == null ? null : size.intValue();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
