package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Holds a single router string, which is stored and returned unchanged.
 */
public class CardExtension {
    private String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
