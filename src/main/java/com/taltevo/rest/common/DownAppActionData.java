package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Separate Android and iOS urls. Each is set on its own, and either may be null.
 */
public class DownAppActionData {
    private String androidUrl;
    private String iosUrl;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
