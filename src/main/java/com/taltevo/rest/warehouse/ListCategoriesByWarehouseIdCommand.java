package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Both ids are boxed. A request missing either leaves it null, and unboxing it then throws
 * NullPointerException.
 */
public class ListCategoriesByWarehouseIdCommand {
    private Integer namespaceId;
    private Long warehouseId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
