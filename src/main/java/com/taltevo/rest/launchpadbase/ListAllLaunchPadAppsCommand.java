package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Request carrying only an AppContext. The context is null until set.
 */
public class ListAllLaunchPadAppsCommand {
    private AppContext context;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
