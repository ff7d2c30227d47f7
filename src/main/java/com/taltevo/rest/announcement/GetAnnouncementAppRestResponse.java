/*
 * Response wrapper that carries one ServiceModuleAppDTO on top of RestResponseBase; the response
 * field stays null until setResponse is called.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.ServiceModuleAppDTO;

public class GetAnnouncementAppRestResponse extends RestResponseBase {
    private ServiceModuleAppDTO response;

    public GetAnnouncementAppRestResponse() {
    }

    public ServiceModuleAppDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
