package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Pages by pageAnchor plus pageSize, with no offset. Every field is boxed, so an absent pageSize
 * is null, not zero.
 */
public class SearchMaterialsByCategoryCommand {
    private Long warehouseId;
    private Long categoryId;
    private Integer namespaceId;
    private Long pageAnchor;
    private Integer pageSize;
    /**
     * keyword may be null or empty, and nothing here tells those two cases apart.
     */
    private String keyword;

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
