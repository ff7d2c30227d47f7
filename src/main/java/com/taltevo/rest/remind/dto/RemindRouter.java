/*
 * Holds two strings for routing a reminder, a router value and a route URL, each set independently
 * of the other.
 */
package com.taltevo.rest.remind.dto;

public class RemindRouter {
    private String remindRouter;
    private String routeUrl;

    public String getRouteUrl() { return routeUrl; }
    public void setRouteUrl(String routeUrl) { this.routeUrl = routeUrl; }

    public String getRemindRouter() { return remindRouter; }
    public void setRemindRouter(String remindRouter) { this.remindRouter = remindRouter; }
}
