/*
 * Response body for a region code listing: a flag that tells whether overseas phone numbers are
 * supported, plus the list of region code entries.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllRegionCodeResponse {

    //0：不支持 1：支持
    private Byte isSupportOverseasPhone;

    /**
     * Stays null until setRegionCodeDTOS is called, because no default list is created.
     */
    private List<RegionCodeDTO> regionCodeDTOS;

    public Byte getIsSupportOverseasPhone() {
        return isSupportOverseasPhone;
    }

    public void setIsSupportOverseasPhone(Byte isSupportOverseasPhone) {
        this.isSupportOverseasPhone = isSupportOverseasPhone;
    }

    public List<RegionCodeDTO> getRegionCodeDTOS() {
        return regionCodeDTOS;
    }

    public void setRegionCodeDTOS(List<RegionCodeDTO> regionCodeDTOS) {
        this.regionCodeDTOS = regionCodeDTOS;
    }

    /**
     * Printing is handed to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
