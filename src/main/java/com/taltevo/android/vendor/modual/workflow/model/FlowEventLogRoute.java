package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.util.StringHelper;

/**
 * The JSON extra of a flow event log entry that links somewhere: the router URL it opens.
 */
public class FlowEventLogRoute {
    /**
     * The router URL as the log entry gives it; null when there is none.
     */
    private String route;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
