package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Checks verifyCode against identifierToken and sets newPassword in one request.
 */
public class CheckVerifyCodeAndResetPasswordCommand {
    private String identifierToken;
    private String verifyCode;
    private String newPassword;
    /**
     * regionCode is boxed, so it is null when omitted. Unboxing it then throws
     * NullPointerException.
     */
    private Integer regionCode;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
