/*
 * Returns one page of SearchMaterialsByCategoryDTO entries together with a nextPageAnchor value.
 */
package com.taltevo.rest.warehouse;

import java.util.List;

public class SearchMaterialsByCategoryResponse {
    /**
     * Package-private, unlike nextPageAnchor, so same-package code can reach it without the
     * accessor; the setter stores the given list reference as is.
     */
    List<SearchMaterialsByCategoryDTO> materials;
    private Long nextPageAnchor;

    public SearchMaterialsByCategoryResponse() {

    }

    public List<SearchMaterialsByCategoryDTO> getMaterials() {
        return materials;
    }

    public void setMaterials(List<SearchMaterialsByCategoryDTO> materials) {
        this.materials = materials;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
