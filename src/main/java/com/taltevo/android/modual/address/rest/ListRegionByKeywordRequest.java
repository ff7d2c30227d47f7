/*
 * Builds the REST request for the listRegionByKeyword endpoint from a ListRegionByKeywordCommand.
 * The constructor sets the API path and the response class, and keeps the command's keyword so a
 * caller can check it before sending.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.user.user_auth.ListRegionByKeywordRestResponse;

public class ListRegionByKeywordRequest extends RestRequestBase {

    /**
     * Stays null when the command passed in is null.
     */
    private String  searchKeyword;

    public ListRegionByKeywordRequest(Context context, ListRegionByKeywordCommand command) {
        super(context, command);
        if (command != null) {
            this.searchKeyword = command.getKeyword();
        }
        setApi("/userAuth/listRegionByKeyword");
        setResponseClazz(ListRegionByKeywordRestResponse.class);
    }

    public boolean isNullSearchKeyword() {
        // A blank keyword counts as missing: three spaces trim to an empty string, so this returns
        // true.
        return searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim());
    }

}
