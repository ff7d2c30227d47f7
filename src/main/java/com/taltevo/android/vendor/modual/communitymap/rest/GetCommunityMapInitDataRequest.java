package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;

/**
 * Request: the start data of the community map (its buildings and map settings) (/community_map/getCommunityMapInitData).
 */
public class GetCommunityMapInitDataRequest extends RestRequestBase {

    /**
     * Posts the command to the start data API. Callers set the callback and run call().
     */
    public GetCommunityMapInitDataRequest(Context context, GetCommunityMapInitDataCommand command) {
        super(context, command);
        setApi("/community_map/getCommunityMapInitData");
        // The reply class is the one in this package, whose response holds
        // CommunityMapInitDataDTO.
        setResponseClazz(GetCommunityMapInitDataRestResponse.class);
    }
}
