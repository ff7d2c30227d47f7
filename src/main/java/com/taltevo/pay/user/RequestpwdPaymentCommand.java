package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Carries the order token, the user token and a signature. Nothing here checks the signature
 * against the tokens; each field is stored exactly as set and is null when absent.
 */
public class RequestpwdPaymentCommand {
    private String orderCommitToken;
    private String userCommitToken;
    private String commitSignature;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getCommitSignature() {
        return commitSignature;
    }

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
