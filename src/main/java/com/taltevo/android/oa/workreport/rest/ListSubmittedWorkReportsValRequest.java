package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;

/**
 * One page of the reports the user wrote.
 */
public class ListSubmittedWorkReportsValRequest extends RestRequestBase {

    /**
     * Uses the same command type as the received list, but sends it to the submitted endpoint.
     */
    public ListSubmittedWorkReportsValRequest(Context context, ListWorkReportsValCommand command) {
        super(context, command);
        setApi("/workReport/listSubmittedWorkReportsVal");
        setResponseClazz(ListSubmittedWorkReportsValRestResponse.class);
    }
}
