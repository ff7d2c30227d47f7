/*
 * Groups a list of RegionDTO entries under a label, as a plain holder with no checks.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.region.RegionDTO;

import java.util.List;

public class RegionListModel {
    /**
     * The list is kept by reference, so changes the caller makes after setRegionDTOS show through
     * getRegionDTOS.
     */
    private List<RegionDTO> regionDTOS;
    private String listName;

    public RegionListModel(List<RegionDTO> regionDTOS, String listName) {
        this.regionDTOS = regionDTOS;
        this.listName = listName;
    }

    public RegionListModel() {
    }

    public List<RegionDTO> getRegionDTOS() {
        return regionDTOS;
    }

    public void setRegionDTOS(List<RegionDTO> regionDTOS) {
        this.regionDTOS = regionDTOS;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }
}
