/*
 * Builds the REST request for the community search endpoint. It keeps the command's keyword so
 * callers can tell whether a real search term was supplied.
 */
package com.taltevo.android.rest.address;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;

/**
 * 搜索小区
 */
public class SearchCommunitiesRequest extends RestRequestBase {

    private String searchKeyword;

    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);

        // With a null command, searchKeyword stays null and counts as empty.
        if (command != null) {
            searchKeyword = command.getKeyword();
        }

        setApi("/address/searchCommunities");
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }

    public boolean isNullSearchKeyword() {
        // Trimming first means a keyword such as " " returns true, just like null or "".
        return (searchKeyword == null || TextUtils.isEmpty(searchKeyword.trim()));
    }
}
