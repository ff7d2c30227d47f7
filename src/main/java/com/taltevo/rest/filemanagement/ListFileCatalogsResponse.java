package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListFileCatalogsResponse {
    /**
     * The element class is named for the runtime because List generics are erased. Update it along
     * with the field type.
     */
    @ItemType(FileCatalogDTO.class)
    private List<FileCatalogDTO> catalogs;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<FileCatalogDTO> catalogs) {
        this.catalogs = catalogs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
