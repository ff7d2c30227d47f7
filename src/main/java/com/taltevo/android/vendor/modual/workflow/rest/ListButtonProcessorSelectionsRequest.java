package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsCommand;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsRestResponse;

/**
 * The processor selections (people, managers, positions) the next step of a button can go to.
 */
public class ListButtonProcessorSelectionsRequest extends RestRequestBase {

    /**
     * The command goes to RestRequestBase as given; the path and response class below decide what
     * the server call is.
     */
    public ListButtonProcessorSelectionsRequest(Context context, ListButtonProcessorSelectionsCommand command) {
        super(context, command);
        // Path and response class go together: a reply from this path is parsed as
        // ListButtonProcessorSelectionsRestResponse, so change both together.
        setApi("/flow/listButtonProcessorSelections");
        setResponseClazz(ListButtonProcessorSelectionsRestResponse.class);
    }
}
