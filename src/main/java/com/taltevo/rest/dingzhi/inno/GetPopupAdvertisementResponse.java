/*
 * Describes one popup advertisement: its id, a content URL and a target URL, and two numeric
 * settings, each paired with a Byte status. The day-show count and the interval are stored apart
 * from their statuses, and this class never checks one against the other. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

public class GetPopupAdvertisementResponse {
    private Long id;
    private String adContentUrl;
    private String targetUrl;
    /**
     * dayShowTimesStatus has the Byte type taken by InnoPopupAdvertisementSwitchEnum.fromCode,
     * which maps 0 to CLOSE, 1 to OPEN, and any other value or null to null.
     */
    private Byte dayShowTimesStatus;
    private Integer dayShowTimes;
    private Byte intervalTimeStatus;
    /**
     * No unit is fixed for intervalTime in this class, and it is stored independently of
     * intervalTimeStatus, so readers must take both together.
     */
    private Integer intervalTime;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdContentUrl() {
        return adContentUrl;
    }

    public void setAdContentUrl(String adContentUrl) {
        this.adContentUrl = adContentUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public Byte getDayShowTimesStatus() {
        return dayShowTimesStatus;
    }

    public void setDayShowTimesStatus(Byte dayShowTimesStatus) {
        this.dayShowTimesStatus = dayShowTimesStatus;
    }

    public Integer getDayShowTimes() {
        return dayShowTimes;
    }

    public void setDayShowTimes(Integer dayShowTimes) {
        this.dayShowTimes = dayShowTimes;
    }

    public Byte getIntervalTimeStatus() {
        return intervalTimeStatus;
    }

    public void setIntervalTimeStatus(Byte intervalTimeStatus) {
        this.intervalTimeStatus = intervalTimeStatus;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }
}
