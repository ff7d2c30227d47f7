package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps SearchWarehousesResponse. The warehouses are one level deeper, in warehouseDTOs.
 */
public class SearchWarehousesRestResponse extends RestResponseBase {
    private SearchWarehousesResponse response;

    public SearchWarehousesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehousesResponse response) {
        this.response = response;
    }
}
