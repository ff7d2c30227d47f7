/*
 * Pairs one RegionListModel with one RegionDTO as a plain holder that has getters and setters and
 * no other logic.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.region.RegionDTO;

public class AuthCityMode {
    /**
     * Both fields stay null after the no-argument constructor until the setters fill them.
     */
    private RegionListModel regionListModel;
    private RegionDTO regionDTO;

    public AuthCityMode() {
    }

    public AuthCityMode(RegionListModel regionListModel, RegionDTO regionDTO) {
        this.regionListModel = regionListModel;
        this.regionDTO = regionDTO;
    }

    public RegionListModel getRegionListModel() {
        return regionListModel;
    }

    public void setRegionListModel(RegionListModel regionListModel) {
        this.regionListModel = regionListModel;
    }

    public RegionDTO getRegionDTO() {
        return regionDTO;
    }

    public void setRegionDTO(RegionDTO regionDTO) {
        this.regionDTO = regionDTO;
    }
}
