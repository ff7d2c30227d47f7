package com.taltevo.android.rest.category;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.category.ListCategoryCommand;
import com.taltevo.rest.category.ListChildrenRestResponse;

/**
 * Request: list children (/category/listChildren); the reply is a ListChildrenRestResponse.
 */
public class ListChildrenRequest extends RestRequestBase {

    public ListChildrenRequest(Context context, ListCategoryCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/category/listChildren");
        // Takes the general ListCategoryCommand; the reply is parsed into
        // ListChildrenRestResponse.
        setResponseClazz(ListChildrenRestResponse.class);
    }
}
