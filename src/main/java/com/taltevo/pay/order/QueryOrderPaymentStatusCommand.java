package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

/**
 * Carries the commit token, nonce and timestamp fields also found in PayOrderCommand, with
 * querySignature in place of commitSignature.
 */
public class QueryOrderPaymentStatusCommand {
    private String orderCommitToken;
    private String orderCommitNonce;
    /**
     * Boxed Long; unboxing an unset value throws NullPointerException.
     */
    private Long orderCommitTimestamp;
    private String querySignature;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getOrderCommitNonce() {
        return orderCommitNonce;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public Long getOrderCommitTimestamp() {
        return orderCommitTimestamp;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public String getQuerySignature() {
        return querySignature;
    }

    public void setQuerySignature(String querySignature) {
        this.querySignature = querySignature;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
