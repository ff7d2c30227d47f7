/*
 * Request holding one rental order id, whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetActivityByRentalOrderIdCommand {

    private Long RentalOrderId;


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getRentalOrderId() {
        return RentalOrderId;
    }

    /**
     * The field name starts with a capital letter, so the assignment needs no this qualifier to
     * tell it from the lowercase parameter.
     */
    public void setRentalOrderId(Long rentalOrderId) {
        RentalOrderId = rentalOrderId;
    }
}
