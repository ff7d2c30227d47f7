/*
 * Declares the request that searches the current user's own reminds at
 * "/remind/searchSelfReminds", sending a SearchRemindsCommand and parsing the reply as a
 * SearchSelfRemindsRestResponse.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.SearchSelfRemindsRestResponse;
import com.taltevo.rest.remind.command.SearchRemindsCommand;

public class SearchSelfRemindsRequest extends RestRequestBase {

    public SearchSelfRemindsRequest(Context context, SearchRemindsCommand command) {
        super(context, command);
        setApi("/remind/searchSelfReminds");
        setResponseClazz(SearchSelfRemindsRestResponse.class);
    }

}
