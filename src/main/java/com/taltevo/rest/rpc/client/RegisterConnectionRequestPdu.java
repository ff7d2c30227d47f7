package com.taltevo.rest.rpc.client;

import com.taltevo.util.StringHelper;

/**
 * Request carrying a login token; nothing here checks it, so a null or empty token passes through.
 */
public class RegisterConnectionRequestPdu {
    private String loginToken;

    /**
     * Leaves loginToken null until setLoginToken is called.
     */
    public RegisterConnectionRequestPdu() {
    }

    public RegisterConnectionRequestPdu(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
