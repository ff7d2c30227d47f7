package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Fields start null and setters store values as given; the class itself checks none of them.
 */
public class RequestConfrimPwdPaymentCommand {
    private String orderCommitToken;
    /**
     * A String, unlike the Long orderCommitTimestamp of PayOrderCommand; no conversion happens in
     * this class.
     */
    private String timestamp;
    private String userCommitToken;
    private String pwd;
    private String commitSignature;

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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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
