/*
 * Wraps an AppListWelfaresResponse payload in a RestResponseBase subclass; the payload stays null
 * until setResponse is called.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class AppListWelfareRestResponse extends RestResponseBase {
    private AppListWelfaresResponse response;

    public AppListWelfareRestResponse() {
    }
    public AppListWelfaresResponse getResponse() {
        return response;
    }
    public void setResponse(AppListWelfaresResponse response) {
        this.response = response;
    }
}
