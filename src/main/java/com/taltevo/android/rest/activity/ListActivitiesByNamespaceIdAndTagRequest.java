package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivitiesByNamespaceIdAndTagCommand;
import com.taltevo.rest.activity.ListActivitiesByTagRestResponse;

/**
 * Request: list activities by namespace id and tag (/activity/listActivitiesByNamespaceIdAndTag); the reply is a ListActivitiesByTagRestResponse.
 */
public class ListActivitiesByNamespaceIdAndTagRequest extends RestRequestBase {

    public ListActivitiesByNamespaceIdAndTagRequest(Context context, ListActivitiesByNamespaceIdAndTagCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/activity/listActivitiesByNamespaceIdAndTag");
        // The reply class is named ListActivitiesByTag rather than after this request; the reply
        // is parsed into it.
        setResponseClazz(ListActivitiesByTagRestResponse.class);
    }
}
