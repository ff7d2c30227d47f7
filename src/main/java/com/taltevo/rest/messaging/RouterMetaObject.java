package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Pairs a router string with a url; both are stored as given and may be null.
 */
public class RouterMetaObject {
    private String router;
    private String url;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
