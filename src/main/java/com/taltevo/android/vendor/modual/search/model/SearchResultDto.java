package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * One row of the search result lists, flattened from a content brief (dataType 0), a shop
 * (dataType 1) or a launch-pad item (dataType 2); showHeader / showFooter mark the first and the
 * last row of a run of one content type.
 */
public class SearchResultDto {
    /**
     * A primitive int, so a row that never had it set reads as 0, the content-brief type.
     */
    private int dataType;
    /**
     * Ids are boxed and stay null when the source has none.
     */
    private Long id;
    private Long searchTypeId;
    private String searchTypeName;
    private String contentType;
    private String iconUrl;
    private String subject;
    private String content;
    /**
     * JSON of one of the footnote classes (ActivityFoot, NewsFoot, PollFoot, TopicFoot). It is
     * stored unparsed and read later by whoever shows the row.
     */
    private String footnoteJson;
    private String newsToken;
    private Long forumId;
    private String shopUrl;
    /**
     * gotoDetail opens the router whenever it is non-empty and uses shopUrl only when it is not. A
     * row with neither opens nothing.
     */
    private String router;
    /**
     * Both flags default to false. A run of one row has both set, being its own first and last
     * row.
     */
    private boolean showHeader;
    private boolean showFooter;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public String toString() {
        // The JSON uses these field names.
        return StringHelper.toJsonString(this);
    }
}
