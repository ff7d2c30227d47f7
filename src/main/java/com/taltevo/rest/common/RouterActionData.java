package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data holding only a URL, kept as plain text with no validation here.
 */
public class RouterActionData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
