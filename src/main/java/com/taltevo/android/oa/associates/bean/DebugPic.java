package com.taltevo.android.oa.associates.bean;

/**
 * A record of a slow or failed picture load of the colleague circle, kept for the debug screen.
 */
public class DebugPic {

    /**
     * Every field starts null and is filled only through its setter, so readers must expect null
     * for anything never set.
     */
    private Long times;
    private String orgUrl;
    private String url;
    private String cacheKey;
    private String dateStr;
    private String message;

    /** How long the load took, in milliseconds; null for a failed load. */
    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
