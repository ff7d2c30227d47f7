/*
 * Wraps a WelfareIsAdminResponse payload in a RestResponseBase subclass; the payload stays null
 * until setResponse is called.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class IsAdminRestResponse extends RestResponseBase {
    private WelfareIsAdminResponse response;

    public IsAdminRestResponse() {
    }

    public WelfareIsAdminResponse getResponse() {
        return response;
    }

    public void setResponse(WelfareIsAdminResponse response) {
        this.response = response;
    }
}
