package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Pairs free content with a url; neither is validated, so both may be null.
 */
public class MessageMetaContent {
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
