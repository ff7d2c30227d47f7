package com.taltevo.android.pay.event;

import com.taltevo.pay.order.PayOrderCommandResponse;

/**
 * The outcome of paying an order from a business account: the server's order response, or the
 * error text when it failed.
 */
public class OnBusinessAccountOrderPayCallbackEvent {
    /**
     * Exactly one of the two is set, depending on the constructor used. A null response means the
     * payment failed.
     */
    private PayOrderCommandResponse payOrderCommandResponse;
    private String errorDes;

    public OnBusinessAccountOrderPayCallbackEvent(PayOrderCommandResponse payOrderCommandResponse) {
        this.payOrderCommandResponse = payOrderCommandResponse;
    }

    public OnBusinessAccountOrderPayCallbackEvent(String errorDes) {
        this.errorDes = errorDes;
    }

    public PayOrderCommandResponse getPayOrderCommandResponse() {
        return payOrderCommandResponse;
    }

    public String getErrorDes() {
        return errorDes;
    }
}
