/*
 * Wraps a CachePatrolTasksResponse as the response payload, on top of the shared fields inherited
 * from RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class CachePatrolTasksRestResponse extends RestResponseBase {
    private CachePatrolTasksResponse response;

    public CachePatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CachePatrolTasksResponse response) {
        this.response = response;
    }
}
