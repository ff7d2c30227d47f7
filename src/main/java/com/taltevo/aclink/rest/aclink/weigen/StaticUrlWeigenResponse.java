package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class StaticUrlWeigenResponse {
    /**
     * A plain String; nothing here checks that it parses as a URL.
     */
    private String activeNoticeUrl;

    public String getActiveNoticeUrl() {
        return activeNoticeUrl;
    }

    public void setActiveNoticeUrl(String activeNoticeUrl) {
        this.activeNoticeUrl = activeNoticeUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
