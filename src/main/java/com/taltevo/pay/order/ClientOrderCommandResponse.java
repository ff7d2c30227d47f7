package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class ClientOrderCommandResponse {
    /**
     * Boxed Integer, so null means unset and must be checked before unboxing; payFailMessage is
     * likewise null until set.
     */
    private Integer payStatus;
    private String payFailMessage;

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayFailMessage() {
        return payFailMessage;
    }

    public void setPayFailMessage(String payFailMessage) {
        this.payFailMessage = payFailMessage;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
