package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSearchTypesBySceneReponse {
    /**
     * SearchTypeDTO is named explicitly since the List's element type is erased at runtime.
     */
    @ItemType(SearchTypeDTO.class)
    private List<SearchTypeDTO> searchTypes;

    public List<SearchTypeDTO> getSearchTypes() {
        return searchTypes;
    }

    public void setSearchTypes(List<SearchTypeDTO> searchTypes) {
        this.searchTypes = searchTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
