package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /techpark/entry/listLeaseIssuerApartments: the apartments a lease issuer offers in a building.
 */
public class ListLeaseIssuerApartmentsCommand {
    /**
     * Both ids are boxed, so an id that is not set stays null rather than 0.
     */
    private Long buildingId;
    private Long categoryId;

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
