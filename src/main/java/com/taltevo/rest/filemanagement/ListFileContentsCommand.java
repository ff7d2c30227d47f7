package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

/**
 * Both ids are boxed and may be null independently of each other.
 */
public class ListFileContentsCommand {
    private Long catalogId;
    private Long folderId;

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
