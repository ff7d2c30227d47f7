package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * Carries only name, nickname and token, a subset of SceneContactDTO's fields, with no ids or
 * flags.
 */
public class SceneContactV2DTO {
    private String contactName;
    private String nickName;
    private String contactToken;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
