/*
 * Extends RestResponseBase with a ListPatrolTasksResponse payload. Its shape matches
 * ListPatrolOneselfTaskRestResponse field for field.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolUnAssignTaskRestResponse extends RestResponseBase {
    private ListPatrolTasksResponse response;

    public ListPatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolTasksResponse response) {
        this.response = response;
    }
}
