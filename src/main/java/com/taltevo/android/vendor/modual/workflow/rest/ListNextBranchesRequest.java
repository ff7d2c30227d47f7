package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListNextBranchesCommand;
import com.taltevo.rest.flow.ListNextBranchesRestResponse;

/**
 * The branches a condition node of a flow case can continue with.
 */
public class ListNextBranchesRequest extends RestRequestBase {

    public ListNextBranchesRequest(Context context, ListNextBranchesCommand command) {
        super(context, command);
        // A reply from this path is parsed as ListNextBranchesRestResponse; change the path and
        // the response class together.
        setApi("/flow/listNextBranches");
        setResponseClazz(ListNextBranchesRestResponse.class);
    }
}
