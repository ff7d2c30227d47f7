/*
 * Wraps one ArchivesContactDTO as the payload of a REST response, on top of whatever
 * RestResponseBase already carries.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;

public class FindArchivesContactRestResponse extends RestResponseBase {
    private ArchivesContactDTO response;

    public ArchivesContactDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesContactDTO response) {
        this.response = response;
    }
}
