package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationOperationQuickNotesRestResponse extends RestResponseBase {
    /**
     * Payload is a ListOrganizationOperationQuickNotesResponse, which stays null until set.
     */
    private ListOrganizationOperationQuickNotesResponse response;

    public ListOrganizationOperationQuickNotesResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationOperationQuickNotesResponse response) {
        this.response = response;
    }
}
