package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Pairs an identifier token with the new password; this class checks neither value.
 */
public class ResetPasswordCommand {
    private String identifierToken;
    private String newPassword;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
