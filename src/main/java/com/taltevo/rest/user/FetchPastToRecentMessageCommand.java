package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Fetches messages for appId within namespaceId, paging from anchor.
 */
public class FetchPastToRecentMessageCommand {
    private Long appId;
    /**
     * count, anchor and namespaceId are boxed, so an omitted value is null rather than 0.
     */
    private Integer count;
    private Long anchor;
    /**
     * removeOld is a Byte, not a boolean, so it may be null or any value from -128 to 127.
     */
    private Byte removeOld;
    private Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public Byte getRemoveOld() {
        return removeOld;
    }

    public void setRemoveOld(Byte removeOld) {
        this.removeOld = removeOld;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
