package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;

/**
 * One page of the reports others sent to the user, filtered by type, time, reporter and read status.
 */
public class ListReceivedWorkReportsValRequest extends RestRequestBase {

    public ListReceivedWorkReportsValRequest(Context context, ListWorkReportsValCommand command) {
        super(context, command);
        // Uses the same command type as the submitted list; only the endpoint separates received
        // pages from submitted ones.
        setApi("/workReport/listReceivedWorkReportsVal");
        setResponseClazz(ListReceivedWorkReportsValRestResponse.class);
    }
}
