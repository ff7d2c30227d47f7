/*
 * Extends RestResponseBase with the PatrolTaskDTO itself as the response payload, not a
 * FindPatrolTaskResponse wrapper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolTaskRestResponse extends RestResponseBase {
    private PatrolTaskDTO response;

    public PatrolTaskDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolTaskDTO response) {
        this.response = response;
    }
}
