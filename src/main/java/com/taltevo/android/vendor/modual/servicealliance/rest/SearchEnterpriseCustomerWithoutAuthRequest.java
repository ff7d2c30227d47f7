/*
 * Builds the request for the searchEnterpriseCustomerWithoutAuth endpoint from a search command.
 * It sets the response type to parse into and keeps the command's keyword so callers can read it
 * back.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.customer.SearchEnterpriseCustomerCommand;
import com.taltevo.rest.customer.SearchEnterpriseCustomerRestResponse;

public class SearchEnterpriseCustomerWithoutAuthRequest extends RestRequestBase {

    private String mKeyWord;

    public SearchEnterpriseCustomerWithoutAuthRequest(Context context, SearchEnterpriseCustomerCommand cmd) {
        super(context, cmd);

        setApi("/customer/searchEnterpriseCustomerWithoutAuth");
        setResponseClazz(SearchEnterpriseCustomerRestResponse.class);

        // A null command leaves the keyword null.
        if (cmd != null){
            mKeyWord = cmd.getKeyword();
        }
    }

    public String getKeyWord() {
        return mKeyWord;
    }
}
