package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * One activity as returned in lists and details. Every field is boxed and starts null, so unboxing
 * one that was never set throws NullPointerException.
 */
public class ActivityDTO {
    private Long postId;
    /**
     * The flag fields mix types: favoriteFlag, status and processStatus are Byte, while
     * checkinFlag and confirmFlag are Integer. Keep each type when copying values across.
     */
    private Byte favoriteFlag;
    private Long activityId;
    private String subject;
    /**
     * Start and stop times are kept as strings. No format is parsed or checked here, so ordering
     * them needs parsing first.
     */
    private String startTime;
    private String stopTime;
    private String location;
    private String posterUrl;
    private Integer checkinFlag;
    private Integer confirmFlag;
    /**
     * The five count fields are set independently. Nothing here keeps them consistent with one
     * another, such as paid plus unpaid equalling enrolled.
     */
    private Integer enrollUserCount;
    private Integer unPayUserCount;
    private Integer unCheckinUserCount;
    private Integer checkinUserCount;
    private Integer payUserCount;
    private Long forumId;
    private Long categoryId;
    private String wechatSignup;
    /**
     * status and processStatus are separate fields, and setting one never changes the other.
     */
    private Byte status;
    private String tag;
    private Byte processStatus;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Byte getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public Integer getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Integer checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Integer getEnrollUserCount() {
        return enrollUserCount;
    }

    public void setEnrollUserCount(Integer enrollUserCount) {
        this.enrollUserCount = enrollUserCount;
    }

    public Integer getUnPayUserCount() {
        return unPayUserCount;
    }

    public void setUnPayUserCount(Integer unPayUserCount) {
        this.unPayUserCount = unPayUserCount;
    }

    public Integer getUnCheckinUserCount() {
        return unCheckinUserCount;
    }

    public void setUnCheckinUserCount(Integer unCheckinUserCount) {
        this.unCheckinUserCount = unCheckinUserCount;
    }

    public Integer getCheckinUserCount() {
        return checkinUserCount;
    }

    public void setCheckinUserCount(Integer checkinUserCount) {
        this.checkinUserCount = checkinUserCount;
    }

    public Integer getPayUserCount() {
        return payUserCount;
    }

    public void setPayUserCount(Integer payUserCount) {
        this.payUserCount = payUserCount;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getWechatSignup() {
        return wechatSignup;
    }

    public void setWechatSignup(String wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Byte processStatus) {
        this.processStatus = processStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
