/*
 * Response holding a third-party token string and a content server string, both null until set;
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationLogonResponse {

    /**
     * Kept as plain text; this class neither builds nor inspects the token.
     */
    private String thirdPartToken;

    private String contentServer;

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
