package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * One identifier of a user: a Byte type code with no enum in this class, the token itself, and
 * free-form extraInfo.
 */
public class UserIdentifierDetailInfo {
    private Byte identifierType;
    private String identifierToken;
    private String extraInfo;

    public Byte getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(Byte identifierType) {
        this.identifierType = identifierType;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
