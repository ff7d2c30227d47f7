package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Summary of one news item. All fields are boxed or references, so counts and flags read as null
 * when unset, not 0.
 */
public class BriefNewsDTO {
    private String newsToken;
    private String title;
    /**
     * java.sql.Timestamp is mutable and stored as given. The getter returns the same instance, so
     * changing it alters this DTO.
     */
    private Timestamp publishTime;
    private String author;
    private String sourceDesc;
    private String sourceUrl;
    private String contentUrl;
    /**
     * content, contentUrl and contentAbstract are separate fields; none is derived from another
     * here.
     */
    private String content;
    private Long likeCount;
    /**
     * Counts are Long, so null-check them before unboxing or adding.
     */
    private Long childCount;
    private Long viewCount;
    private String coverUri;
    private String contentAbstract;
    /**
     * likeFlag and commentFlag are Byte codes with no enum in this class.
     */
    private Byte likeFlag;
    /**
     * Can be read with NewsTopFlag.fromCode: 0 is NONE, 1 is TOP, and anything else gives null.
     */
    private Byte topFlag;
    private Byte commentFlag;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }

    public Byte getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(Byte commentFlag) {
        this.commentFlag = commentFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
