package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Stock entries found by SearchWarehouseStocksCommand.
 */
public class SearchWarehouseStocksResponse {
    /**
     * Keep this class in step with the list's type argument, which is erased at runtime.
     */
    @ItemType(WarehouseStockDTO.class)
    private List<WarehouseStockDTO> stockDTOs;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<WarehouseStockDTO> getStockDTOs() {
        return stockDTOs;
    }

    public void setStockDTOs(List<WarehouseStockDTO> stockDTOs) {
        this.stockDTOs = stockDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
