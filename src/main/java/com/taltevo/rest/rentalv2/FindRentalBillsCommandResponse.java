package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of bills for FindRentalBillsCommand. The list is null until set, which differs from an
 * empty page.
 */
public class FindRentalBillsCommandResponse {
    private Long nextPageAnchor;
    @ItemType(RentalBillDTO.class)
    private List<RentalBillDTO> rentalBills;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }

    public void setRentalBills(List<RentalBillDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
