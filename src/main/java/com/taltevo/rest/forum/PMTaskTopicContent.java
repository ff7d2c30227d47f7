package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Two free-text strings stored as given. Nothing here checks them for null or emptiness.
 */
public class PMTaskTopicContent {
    private String serviceLocation;
    private String serviceContent;

    public String getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
