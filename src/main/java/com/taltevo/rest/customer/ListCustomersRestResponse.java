/*
 * Carries one CrmCustomerDTO, not a list, as the payload of a response extending the common REST
 * response base.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class ListCustomersRestResponse extends RestResponseBase {

    private CrmCustomerDTO response;

    public ListCustomersRestResponse() {
    }

    public CrmCustomerDTO getResponse() {
        return response;
    }

    public void setResponse(CrmCustomerDTO response) {
        this.response = response;
    }

}
