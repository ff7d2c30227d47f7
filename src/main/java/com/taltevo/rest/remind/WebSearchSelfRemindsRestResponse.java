/*
 * Wraps a WebSearchSelfRemindsResponse payload in the RestResponseBase envelope; the payload stays
 * null until setResponse is called.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.response.WebSearchSelfRemindsResponse;

public class WebSearchSelfRemindsRestResponse extends RestResponseBase {
    private WebSearchSelfRemindsResponse response;

    public WebSearchSelfRemindsResponse getResponse() {
        return response;
    }

    public void setResponse(WebSearchSelfRemindsResponse response) {
        this.response = response;
    }
}
