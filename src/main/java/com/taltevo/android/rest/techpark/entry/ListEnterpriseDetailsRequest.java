package com.taltevo.android.rest.techpark.entry;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;

/**
 * Request: list enterprise details (/techpark/entry/listEnterpriseDetails); the reply carries no payload the callers read.
 */
public class ListEnterpriseDetailsRequest extends RestRequestBase {

    public ListEnterpriseDetailsRequest(Context context, ListEnterpriseDetailCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set; with no reply class, this request gives callers no typed payload to
     * read.
     */
    private void init() {
        setApi("/techpark/entry/listEnterpriseDetails");
    }
}
