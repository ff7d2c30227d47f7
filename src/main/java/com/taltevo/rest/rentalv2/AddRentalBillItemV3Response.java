package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Carries only payUrl, a String left null until the setter runs.
 */
public class AddRentalBillItemV3Response {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
