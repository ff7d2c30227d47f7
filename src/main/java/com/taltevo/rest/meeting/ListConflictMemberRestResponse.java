/*
 * Carries a ListConflictMemberResponse payload, so callers receive both member lists from one
 * getResponse call on this RestResponseBase subclass.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListConflictMemberRestResponse extends RestResponseBase {
    private ListConflictMemberResponse response;

    public ListConflictMemberResponse getResponse() {
        return response;
    }

    public void setResponse(ListConflictMemberResponse response) {
        this.response = response;
    }
}
