package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class SearchFilesCommand {
    private Long organizationId;
    private String keyword;
    /**
     * The element class is given as Long because List<Long> is erased at runtime. The list itself
     * may still be null.
     */
    @ItemType(Long.class)
    private List<Long> catalogIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Long> getCatalogIds() {
        return catalogIds;
    }

    public void setCatalogIds(List<Long> catalogIds) {
        this.catalogIds = catalogIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
