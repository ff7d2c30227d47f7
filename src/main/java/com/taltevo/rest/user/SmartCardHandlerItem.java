package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Pairs a display title with a routerUrl; both are plain Strings that may be null.
 */
public class SmartCardHandlerItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String routerUrl;

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
