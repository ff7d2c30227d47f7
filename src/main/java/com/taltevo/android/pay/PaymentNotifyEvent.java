package com.taltevo.android.pay;

/**
 * Posted on EventBus when a pay screen closes: the order, and its status (0 paid; negative codes
 * for failed, cancelled or unknown) with the error code and text when it failed.
 */
public class PaymentNotifyEvent {
    /**
     * All fields are final, so a subscriber cannot change what later subscribers see, on any
     * thread.
     */
    private final String orderNo;
    private final int status;
    private final int errorCode;
    private final String errorDesc;

    public PaymentNotifyEvent(String orderNo, int status, int errorCode, String errorDesc) {
        this.orderNo = orderNo;
        this.status = status;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
