package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Payload of FindCommunityBizForAppRestResponse: a business URL and a logo URL.
 */
public class CommunityBizDTO {
    private String bizUrl;
    private String logoUrl;

    public String getBizUrl() {
        return bizUrl;
    }

    public void setBizUrl(String bizUrl) {
        this.bizUrl = bizUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
