package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The Boolean is boxed, so test it for null before unboxing it in a condition.
 */
public class CheckMonitorPrivilegeRestResponse extends RestResponseBase {
    private Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
