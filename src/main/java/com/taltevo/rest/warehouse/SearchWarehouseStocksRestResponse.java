package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps SearchWarehouseStocksResponse. The stock list sits one level deeper, in stockDTOs.
 */
public class SearchWarehouseStocksRestResponse extends RestResponseBase {
    private SearchWarehouseStocksResponse response;

    public SearchWarehouseStocksResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehouseStocksResponse response) {
        this.response = response;
    }
}
