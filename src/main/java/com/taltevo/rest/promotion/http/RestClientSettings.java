package com.taltevo.rest.promotion.http;

import com.taltevo.util.StringHelper;

/**
 * Connection settings for a REST client. All four fields are plain strings with no defaults, so
 * each stays null until it is set.
 */
public class RestClientSettings {
    private String appKey;
    private String appSecret;
    private String systemTag;
    private String connectUrl;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
