package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class ListArchivesContactsRestResponse extends RestResponseBase {
    /**
     * Wraps ListArchivesContactsResponse rather than a bare list of contacts.
     */
    private ListArchivesContactsResponse response;

    public ListArchivesContactsResponse getResponse() {
        return response;
    }

    public void setResponse(ListArchivesContactsResponse response) {
        this.response = response;
    }
}
