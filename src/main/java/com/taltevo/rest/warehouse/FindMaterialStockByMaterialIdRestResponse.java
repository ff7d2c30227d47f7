package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a single WarehouseStockDTO in response, which is null until set.
 */
public class FindMaterialStockByMaterialIdRestResponse extends RestResponseBase {
    private WarehouseStockDTO response;

    public WarehouseStockDTO getResponse() {
        return response;
    }

    public void setResponse(WarehouseStockDTO response) {
        this.response = response;
    }
}
