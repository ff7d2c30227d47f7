package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds a typed payload to RestResponseBase; null until setResponse is called.
 */
public class ListEnterpriseNoticeByUserIdRestResponse extends RestResponseBase {
    private ListEnterpriseNoticeResponse response;

    public ListEnterpriseNoticeResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseNoticeResponse response) {
        this.response = response;
    }
}
