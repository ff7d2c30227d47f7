package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class QueryOrderPaymentStatusCommandResponse {
    /**
     * Boxed Integer, so an unset status is null, not zero.
     */
    private Integer payStatus;

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
