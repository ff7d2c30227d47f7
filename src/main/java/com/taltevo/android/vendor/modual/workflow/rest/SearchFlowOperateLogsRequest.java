package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

/**
 * One page of operate logs, the entries of the done list.
 */
public class SearchFlowOperateLogsRequest extends RestRequestBase {

    public SearchFlowOperateLogsRequest(Context context, SearchFlowOperateLogsCommand command) {
        super(context, command);
        // A reply from this path is parsed as SearchFlowOperateLogsRestResponse; change the path
        // and the response class together.
        setApi("/flow/searchFlowOperateLogs");
        setResponseClazz(SearchFlowOperateLogsRestResponse.class);
    }
}
