package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBuildingsForAppResponse {
    /**
     * Declares BuildingStatisticsForAppDTO as the element type, which erasure hides at runtime.
     * The list is kept as given.
     */
    @ItemType(BuildingStatisticsForAppDTO.class)
    private List<BuildingStatisticsForAppDTO> results;

    public List<BuildingStatisticsForAppDTO> getResults() {
        return results;
    }

    public void setResults(List<BuildingStatisticsForAppDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
