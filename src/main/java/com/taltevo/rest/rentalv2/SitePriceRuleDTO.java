package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Groups price packages under one priceType and rentalType. Both are raw Bytes with no mapping
 * applied here.
 */
public class SitePriceRuleDTO {
    @ItemType(SitePricePackageDTO.class)
    private List<SitePricePackageDTO> pricePackages;
    private Byte priceType;
    private Byte rentalType;

    public List<SitePricePackageDTO> getPricePackages() {
        return pricePackages;
    }

    public void setPricePackages(List<SitePricePackageDTO> pricePackages) {
        this.pricePackages = pricePackages;
    }

    public Byte getPriceType() {
        return priceType;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
