package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class SearchFilesResponse {
    @ItemType(FileCatalogDTO.class)
    private List<FileCatalogDTO> catalogs;
    @ItemType(FileContentDTO.class)
    private List<FileContentDTO> contents;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<FileCatalogDTO> catalogs) {
        this.catalogs = catalogs;
    }

    public List<FileContentDTO> getContents() {
        return contents;
    }

    public void setContents(List<FileContentDTO> contents) {
        this.contents = contents;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
