package com.taltevo.rest.link;

import com.taltevo.util.StringHelper;

/**
 * content, richContent and contentAbstract are independent fields. Nothing here keeps them
 * consistent with each other or with contentType.
 */
public class LinkDTO {
    private String contentType;
    private String contentAbstract;
    private String richContent;
    private String content;
    private String title;
    /**
     * This field is named coverUri, while RichLinkDTO uses coverUrl. Code mapping one class to the
     * other must rename the property.
     */
    private String coverUri;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getRichContent() {
        return richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
