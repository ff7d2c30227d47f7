package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

/**
 * Two independent URLs; either can be null, since nothing here sets or checks them.
 */
public class GetProtocolUrlResponse {
    private String protocolUrl;
    private String privacyUrl;

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
