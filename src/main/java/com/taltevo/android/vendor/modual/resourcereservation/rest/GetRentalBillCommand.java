package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /rental/getRentalBill: one rental bill (order) of the user by id.
 */
public class GetRentalBillCommand {
    /**
     * billId is boxed and stays null until set; nothing here checks it before sending.
     */
    private Long billId;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
