package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

/**
 * Request: one shop of the community map (/community_map/getCommunityMapShopDetailById).
 */
public class GetCommunityMapShopDetailByIdRequest extends RestRequestBase {

    /**
     * Posts the command to the shop detail API. The reply is read as
     * GetCommunityMapShopDetailByIdRestResponse. Callers set the callback and run call().
     */
    public GetCommunityMapShopDetailByIdRequest(Context context, GetCommunityMapShopDetailByIdCommand command) {
        super(context, command);
        setApi("/community_map/getCommunityMapShopDetailById");
        setResponseClazz(GetCommunityMapShopDetailByIdRestResponse.class);
    }
}
