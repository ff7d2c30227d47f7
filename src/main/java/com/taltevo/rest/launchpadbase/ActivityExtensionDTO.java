package com.taltevo.rest.launchpadbase;

import java.math.BigDecimal;

import com.taltevo.util.StringHelper;

/**
 * One activity entry, listed in the body of ListBizActivitiesResponse.
 */
public class ActivityExtensionDTO {
    private String subject;
    private String imgUrl;
    private String commoName;
    private Integer limitCount;
    /**
     * Prices are BigDecimal so amounts stay exact. Compare them with compareTo, because equals
     * also compares scale, so 2.0 and 2.00 differ.
     */
    private BigDecimal price;
    private BigDecimal comparePrice;
    private String iconContent;
    private String iconUrl;
    /**
     * A boxed Byte, so null means unset rather than zero.
     */
    private Byte activityStatus;
    /**
     * Start and end times are plain strings. Nothing here enforces a format or checks that start
     * precedes end.
     */
    private String startTime;
    private String endTime;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCommoName() {
        return commoName;
    }

    public void setCommoName(String commoName) {
        this.commoName = commoName;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(BigDecimal comparePrice) {
        this.comparePrice = comparePrice;
    }

    public String getIconContent() {
        return iconContent;
    }

    public void setIconContent(String iconContent) {
        this.iconContent = iconContent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Byte activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
