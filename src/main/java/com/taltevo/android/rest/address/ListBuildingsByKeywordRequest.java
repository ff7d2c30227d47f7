/*
 * Builds the REST request for the buildings-by-keyword endpoint. It keeps the command's keyword so
 * callers can check whether a search term was actually given.
 */
package com.taltevo.android.rest.address;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

public class ListBuildingsByKeywordRequest extends RestRequestBase {

    private String searchKeyword;

    public ListBuildingsByKeywordRequest(Context context, ListBuildingByKeywordCommand command) {
        super(context, command);

        // A null command leaves searchKeyword null, and isNullSearchKeyword then reports it as
        // empty.
        if (command != null) {
            searchKeyword = command.getKeyword();
        }

        setApi("/address/listBuildingsByKeyword");
        setResponseClazz(ListBuildingsByKeywordRestResponse.class);
    }

    public boolean isNullSearchKeyword() {
        // A keyword of only whitespace counts as empty: "  " trims to "", so the method returns
        // true.
        return (searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim()));
    }
}
