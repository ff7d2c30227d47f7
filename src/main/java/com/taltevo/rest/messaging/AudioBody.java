package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Describes an audio file with both a url and a uri field. Nothing here keeps the two consistent.
 */
public class AudioBody {
    private String url;
    /**
     * duration is a String, unlike the Long fileSize, so it is neither parsed nor range-checked
     * here.
     */
    private String duration;
    private String format;
    private Long fileSize;
    private String filename;
    private String uri;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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
