package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A page of RentalBriefOrderDTO. It is named rentalBills like the bills response, but its elements
 * are the brief order type. A null list differs from an empty page.
 */
public class ListRentalOrdersResponse {
    @ItemType(RentalBriefOrderDTO.class)
    private List<RentalBriefOrderDTO> rentalBills;
    private Long nextPageAnchor;

    public List<RentalBriefOrderDTO> getRentalBills() {
        return rentalBills;
    }

    public void setRentalBills(List<RentalBriefOrderDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
