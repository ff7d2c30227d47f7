package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesCommand;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesRestResponse;

/**
 * Request: the search types of the community map (/community_map/listCommunityMapSearchTypes).
 */
public class ListCommunityMapSearchTypesRequest extends RestRequestBase {

    /**
     * Posts the command to the search types API. The reply is read as
     * ListCommunityMapSearchTypesRestResponse. Callers set the callback and run call().
     */
    public ListCommunityMapSearchTypesRequest(Context context, ListCommunityMapSearchTypesCommand command) {
        super(context, command);
        setApi("/community_map/listCommunityMapSearchTypes");
        setResponseClazz(ListCommunityMapSearchTypesRestResponse.class);
    }
}
