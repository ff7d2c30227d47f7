package com.taltevo.rest.user.user;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a CheckWxAuthIsBindPhoneResponse payload in response, which stays null until set.
 */
public class CheckWxAuthIsBindPhoneRestResponse extends RestResponseBase {
    private CheckWxAuthIsBindPhoneResponse response;

    public CheckWxAuthIsBindPhoneResponse getResponse() {
        return response;
    }

    public void setResponse(CheckWxAuthIsBindPhoneResponse response) {
        this.response = response;
    }
}
