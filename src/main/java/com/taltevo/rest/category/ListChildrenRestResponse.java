package com.taltevo.rest.category;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListChildrenRestResponse extends RestResponseBase {
    /**
     * ItemType repeats the list's element class, so keep it equal to the generic argument.
     */
    @ItemType(CategoryDTO.class)
    private List<CategoryDTO> response;

    public List<CategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CategoryDTO> response) {
        this.response = response;
    }
}
