/*
 * Wraps a GetBillGroupsDTO as the payload on top of whatever RestResponseBase carries; the empty
 * constructor leaves it null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetBillGroupsDTO;

public class GetBillGroupRestResponse extends RestResponseBase {

    private GetBillGroupsDTO response;

    public GetBillGroupRestResponse() {

    }

    public GetBillGroupsDTO getResponse() {
        return response;
    }

    public void setResponse(GetBillGroupsDTO response) {
        this.response = response;
    }
}
