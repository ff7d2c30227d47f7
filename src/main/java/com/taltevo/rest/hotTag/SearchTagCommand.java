package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

/**
 * Paged by pageAnchor rather than pageSize, unlike ListHotTagCommand. serviceType and moduleType
 * are unvalidated String and Byte codes.
 */
public class SearchTagCommand {
    private String keyword;
    private Long pageAnchor;
    private String serviceType;
    private Byte moduleType;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
