package com.taltevo.rest.link;

import com.taltevo.util.StringHelper;

/**
 * Title, content, action URL and cover URL for a rich link. The strings are stored as given, and
 * no URL format is checked.
 */
public class RichLinkDTO {
    private String title;
    private String content;
    private String actionUrl;
    private String coverUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
