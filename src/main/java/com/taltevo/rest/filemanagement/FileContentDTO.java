package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

public class FileContentDTO {
    /**
     * FileContentType.fromCode maps 0 and 1 and returns null otherwise, so 0 is a real value, not
     * a default.
     */
    private Byte contentType;
    private Long catalogId;
    private Long id;
    private String name;
    /**
     * contentUrl and contentUri are separate fields set independently. Neither is derived from the
     * other.
     */
    private String contentUrl;
    private String contentUri;
    /**
     * Boxed Long with no unit fixed by this class. It is null when unknown.
     */
    private Long contentSize;
    private Long createTime;
    private String iconUrl;

    public Byte getContentType() {
        return contentType;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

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

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public Long getContentSize() {
        return contentSize;
    }

    public void setContentSize(Long contentSize) {
        this.contentSize = contentSize;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
