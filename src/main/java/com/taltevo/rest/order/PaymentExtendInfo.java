package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

public class PaymentExtendInfo {
    /**
     * The field name starts with "get", so the bean getter becomes getGetOrderInfoUrl. Renaming
     * one without the other breaks the property pairing.
     */
    private String getOrderInfoUrl;

    public String getGetOrderInfoUrl() {
        return getOrderInfoUrl;
    }

    public void setGetOrderInfoUrl(String getOrderInfoUrl) {
        this.getOrderInfoUrl = getOrderInfoUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
