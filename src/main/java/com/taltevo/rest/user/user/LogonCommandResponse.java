package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Login result. Every field is a reference type, so each stays null until its setter runs.
 */
public class LogonCommandResponse {
    /**
     * The element class is named here because the list's type argument is erased at runtime. Keep
     * the two in step.
     */
    @ItemType(String.class)
    private List<String> accessPoints;
    private Long uid;
    private String loginToken;
    private String contentServer;
    /**
     * Cookies are typed only as Object, so readers must check each element's type before use.
     */
    @ItemType(Object.class)
    private List<Object> cookies;

    /**
     * Getters return the stored list itself, so a caller's changes show up here.
     */
    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public List<Object> getCookies() {
        return cookies;
    }

    public void setCookies(List<Object> cookies) {
        this.cookies = cookies;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
