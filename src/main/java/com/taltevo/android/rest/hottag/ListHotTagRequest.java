package com.taltevo.android.rest.hottag;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;

/**
 * Request: list hot tag (/hotTag/listHotTag); the reply is a ListHotTagRestResponse.
 */
public class ListHotTagRequest extends RestRequestBase {

    public ListHotTagRequest(Context context, ListHotTagCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path segment is "hotTag" in camel case, unlike the lower-case hottag package name;
        // keep it as written.
        setApi("/hotTag/listHotTag");
        setResponseClazz(ListHotTagRestResponse.class);
    }
}
