package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;

/**
 * Wraps a GetUserAuthFormInfoDTO from the admin user_auth package as this response's payload.
 */
public class GetUserAuthFormInfoRestResponse extends RestResponseBase {
    private GetUserAuthFormInfoDTO response;

    public GetUserAuthFormInfoDTO getResponse() {
        return response;
    }

    public void setResponse(GetUserAuthFormInfoDTO response) {
        this.response = response;
    }
}
