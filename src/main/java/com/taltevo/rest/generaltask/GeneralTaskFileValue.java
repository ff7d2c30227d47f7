package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * url and uri are independent fields; nothing here derives one from the other.
 */
public class GeneralTaskFileValue {
    private String url;
    private String uri;
    private String fileName;
    /**
     * Integer, so this is null until set and at most 2,147,483,647.
     */
    private Integer fileSize;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
