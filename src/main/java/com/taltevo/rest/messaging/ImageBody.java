package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Plain carrier for image attributes. Every field is boxed, so anything not set reads as null
 * rather than 0, and callers must null-check width, height and fileSize before unboxing.
 */
public class ImageBody {
    private String url;
    private String thumbnail;
    private Long fileSize;
    private String filename;
    private Integer width;
    private Integer height;
    private String format;
    /**
     * url and uri are independent fields; nothing here fills one from the other.
     */
    private String uri;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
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
