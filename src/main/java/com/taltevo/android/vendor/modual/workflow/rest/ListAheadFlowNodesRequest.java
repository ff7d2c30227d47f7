package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;

/**
 * Lists the nodes of a flow case that lie before its current node, the targets a reject can go back to.
 */
public class ListAheadFlowNodesRequest extends RestRequestBase {

    /**
     * ChooseAheadFlowNodeFragment casts the response to ListAheadFlowNodesRestResponse, so it must
     * match the class set here.
     */
    public ListAheadFlowNodesRequest(Context context, ListAheadFlowNodesCommand command) {
        super(context, command);
        setApi("/flow/listAheadFlowNodes");
        setResponseClazz(ListAheadFlowNodesRestResponse.class);
    }
}
