package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * Every field is nullable and none is required, so a single hit may carry any subset of them.
 */
public class ContentBriefDTO {
    private Long id;
    /**
     * searchTypeId and searchTypeName are stored separately; nothing here checks that they match.
     */
    private Long searchTypeId;
    private String searchTypeName;
    private String contentType;
    private String postUrl;
    private String subject;
    private String content;
    /**
     * footnoteJson is kept as a raw string, so malformed JSON is not detected in this class.
     */
    private String footnoteJson;
    private String newsToken;
    private Long forumId;
    private String router;
    /**
     * A Long wrapper, so a missing count is null rather than 0.
     */
    private Long viewCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFootnoteJson() {
        return footnoteJson;
    }

    public void setFootnoteJson(String footnoteJson) {
        this.footnoteJson = footnoteJson;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
