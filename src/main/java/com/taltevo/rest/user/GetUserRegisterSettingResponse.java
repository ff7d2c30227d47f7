/*
 * Returns registration password settings as two plain strings, a pattern and a notice message,
 * with no validation in this class; toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserRegisterSettingResponse {
    /**
     * Held as text only; nothing here compiles it or checks that it is a valid pattern.
     */
    private String passwordRegex;

    private String passwordNoticeMsg;

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

    public String getPasswordRegex() {
        return passwordRegex;
    }

    public void setPasswordRegex(String passwordRegex) {
        this.passwordRegex = passwordRegex;
    }

    public String getPasswordNoticeMsg() {
        return passwordNoticeMsg;
    }

    public void setPasswordNoticeMsg(String passwordNoticeMsg) {
        this.passwordNoticeMsg = passwordNoticeMsg;
    }
}
