package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

public class FileCatalogDTO {
    private Long id;
    private String name;
    /**
     * Boxed Byte kept unresolved. It may be null, and no enum here limits its values.
     */
    private Byte downloadPermission;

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

    public Byte getDownloadPermission() {
        return downloadPermission;
    }

    public void setDownloadPermission(Byte downloadPermission) {
        this.downloadPermission = downloadPermission;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
