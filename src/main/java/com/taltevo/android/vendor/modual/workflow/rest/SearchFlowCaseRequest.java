package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

/**
 * One page of flow cases matching the search command (to-do, done, applied and so on).
 */
public class SearchFlowCaseRequest extends RestRequestBase {

    public SearchFlowCaseRequest(Context context, SearchFlowCaseCommand command) {
        super(context, command);
        // A reply from this path is parsed as SearchFlowCasesRestResponse; change the path and the
        // response class together.
        setApi("/flow/searchFlowCases");
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }
}
