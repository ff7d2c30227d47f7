package com.taltevo.android.rest.category;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.category.ListCategoryV2Command;
import com.taltevo.rest.category.ListInterestCategoriesRestResponse;

/**
 * Request: list interest categories (/category/listInterestCategories); the reply is a ListInterestCategoriesRestResponse.
 */
public class ListInterestCategoriesRequest extends RestRequestBase {

    public ListInterestCategoriesRequest(Context context, ListCategoryV2Command command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/category/listInterestCategories");
        // This endpoint takes the V2 category command; the reply is parsed into
        // ListInterestCategoriesRestResponse.
        setResponseClazz(ListInterestCategoriesRestResponse.class);
    }
}
