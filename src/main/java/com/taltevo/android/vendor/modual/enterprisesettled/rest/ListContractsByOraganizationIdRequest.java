package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;

/**
 * Request: the contracts of an organization (/contract/listContractsByOraganizationId); the reply
 * is a ListContractsByOraganizationIdRestResponse.
 */
public class ListContractsByOraganizationIdRequest extends RestRequestBase {

    public ListContractsByOraganizationIdRequest(Context context, ListContractsByOraganizationIdCommand command) {
        super(context, command);
        // The path must match the server endpoint letter for letter, so it is spelled as in the
        // command and response class names.
        setApi("/contract/listContractsByOraganizationId");
        setResponseClazz(ListContractsByOraganizationIdRestResponse.class);
    }
}
