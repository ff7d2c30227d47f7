package com.taltevo.android.rest.activity;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivityCategoryRestResponse;
import com.taltevo.rest.ui.activity.ListActivityCategoryCommand;

/**
 * Request: list activity category (/activity/listActivityCategory); the reply is a ListActivityCategoryRestResponse.
 */
public class ListActivityCategoryRequest extends RestRequestBase {

    public ListActivityCategoryRequest(Context context, ListActivityCategoryCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/activity/listActivityCategory");
        // The reply is parsed into this class; if the endpoint's shape changes, this class must
        // change with it.
        setResponseClazz(ListActivityCategoryRestResponse.class);
    }
}
