package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBizActivitiesCommand;
import com.taltevo.rest.launchpadbase.ListBizActivitiesRestResponse;

/**
 * The flash-sale card's activities (/launchpadbase/listBizActivities).
 */
public class ListBizActivitiesRequest extends RestRequestBase {

    public ListBizActivitiesRequest(Context context, ListBizActivitiesCommand command) {
        super(context, command);
        // The path and the response class go together: a reply from this path is parsed as
        // ListBizActivitiesRestResponse.
        setApi("/launchpadbase/listBizActivities");
        setResponseClazz(ListBizActivitiesRestResponse.class);
    }
}
