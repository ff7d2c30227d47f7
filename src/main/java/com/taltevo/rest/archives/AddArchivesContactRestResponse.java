package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class AddArchivesContactRestResponse extends RestResponseBase {
    /**
     * Payload is a single ArchivesContactDTO, not a list.
     */
    private ArchivesContactDTO response;

    public ArchivesContactDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesContactDTO response) {
        this.response = response;
    }
}
