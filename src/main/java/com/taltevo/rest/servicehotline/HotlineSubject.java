package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class HotlineSubject {
    /**
     * Byte code; LayoutType.fromCode maps 0 and 1 and returns null for anything else.
     */
    private Byte layoutType;
    private String serviceType;
    private String title;

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
