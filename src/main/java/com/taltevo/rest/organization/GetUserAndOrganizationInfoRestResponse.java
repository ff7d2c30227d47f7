package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

public class GetUserAndOrganizationInfoRestResponse extends RestResponseBase {
    /**
     * The payload type comes from com.taltevo.rest.user, not from this package.
     */
    private UserAndOrganizationInfoDTO response;

    public UserAndOrganizationInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserAndOrganizationInfoDTO response) {
        this.response = response;
    }
}
