package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Response holding both commit tokens and a status. The timestamp is a plain string that is never
 * parsed, so whatever format the sender uses passes through unchanged.
 */
public class RequestPwdPaymentCommandResponse {
    private String orderCommitToken;
    private String timestamp;
    private String userCommitToken;
    private String status;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
