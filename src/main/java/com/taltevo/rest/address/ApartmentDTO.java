package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Pairs an apartment name with its address id. Either may be null.
 */
public class ApartmentDTO {
    private String apartmentName;
    private Long addressId;

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
