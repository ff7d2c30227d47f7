package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Warehouses found by SearchWarehousesCommand.
 */
public class SearchWarehousesResponse {
    /**
     * The annotated class must match the list's element type, because erasure leaves nothing else
     * recording it.
     */
    @ItemType(WarehouseDTO.class)
    private List<WarehouseDTO> warehouseDTOs;

    /**
     * Returns the stored list, so a caller's edits change this response.
     */
    public List<WarehouseDTO> getWarehouseDTOs() {
        return warehouseDTOs;
    }

    public void setWarehouseDTOs(List<WarehouseDTO> warehouseDTOs) {
        this.warehouseDTOs = warehouseDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
