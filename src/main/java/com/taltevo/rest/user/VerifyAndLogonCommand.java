package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Carries both a verification code and a password alongside the identifier and region. This class
 * does not require either of them to be set.
 */
public class VerifyAndLogonCommand {
    private Integer regionCode;
    private String identifier;
    private String verifyCode;
    private String password;

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
