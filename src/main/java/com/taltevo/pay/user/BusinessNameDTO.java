package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Two string fields, null until set; the setters apply no format check, phone included.
 */
public class BusinessNameDTO {
    private String userCommitToken;
    private String phone;

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
