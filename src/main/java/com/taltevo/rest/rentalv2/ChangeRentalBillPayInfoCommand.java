package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * amount is a Long, so it holds whole numbers only and may be null.
 */
public class ChangeRentalBillPayInfoCommand {
    private Long id;
    private Long amount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
