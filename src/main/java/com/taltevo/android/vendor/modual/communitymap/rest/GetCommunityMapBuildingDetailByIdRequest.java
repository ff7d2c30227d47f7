package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;

/**
 * Request: one building of the community map (/community_map/getCommunityMapBuildingDetailById).
 */
public class GetCommunityMapBuildingDetailByIdRequest extends RestRequestBase {

    /**
     * Posts the command to the building detail API. The reply is read as
     * GetCommunityMapBuildingDetailByIdRestResponse. Callers set the callback and run call().
     */
    public GetCommunityMapBuildingDetailByIdRequest(Context context, GetCommunityMapBuildingDetailByIdCommand command) {
        super(context, command);
        setApi("/community_map/getCommunityMapBuildingDetailById");
        setResponseClazz(GetCommunityMapBuildingDetailByIdRestResponse.class);
    }
}
