package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListCategoriesByWarehouseIdRestResponse extends RestResponseBase {
    /**
     * Wildcard list: elements can be read back only as Object, and nothing but null can be added.
     */
    private List<?> response;

    public List<?> getResponse() {
        return response;
    }

    public void setResponse(List<?> response) {
        this.response = response;
    }
}
