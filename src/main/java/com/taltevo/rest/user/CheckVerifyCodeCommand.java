package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Checks verifyCode against identifierToken without changing anything else. Both fields belong
 * together.
 */
public class CheckVerifyCodeCommand {
    private String identifierToken;
    private String verifyCode;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
