package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

/**
 * Request: search the buildings, enterprises and shops of the community map (/community_map/searchCommunityMapContents).
 */
public class SearchCommunityMapContentsRequest extends RestRequestBase {

    /**
     * Posts the command to the map search API. The reply is read as
     * SearchCommunityMapContentsRestResponse. Callers set the callback and run call().
     */
    public SearchCommunityMapContentsRequest(Context context, SearchCommunityMapContentsCommand command) {
        super(context, command);
        setApi("/community_map/searchCommunityMapContents");
        setResponseClazz(SearchCommunityMapContentsRestResponse.class);
    }
}
