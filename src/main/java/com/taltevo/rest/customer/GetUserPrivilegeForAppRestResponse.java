/*
 * Wraps the per-user customer privilege flags as the response payload of a class extending the
 * common REST response base.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class GetUserPrivilegeForAppRestResponse extends RestResponseBase {

    private GetUserPrivilegeForAppResponseCustomer response;

    public GetUserPrivilegeForAppRestResponse() {
    }

    public GetUserPrivilegeForAppResponseCustomer getResponse() {
        return response;
    }

    public void setResponse(GetUserPrivilegeForAppResponseCustomer response) {
        this.response = response;
    }


}
