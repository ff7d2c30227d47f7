package com.taltevo.android.rest.address;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;

/**
 * Request: list nearby communities (/address/listNearbyCommunities); the reply is a ListNearbyCommunitiesRestResponse.
 */
public class ListNearbyCommunitiesRequest extends RestRequestBase {

    public ListNearbyCommunitiesRequest(Context context, ListNearbyCommunityCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/address/listNearbyCommunities");
        // Plural response name against a singular command name; the reply is parsed into this
        // class.
        setResponseClazz(ListNearbyCommunitiesRestResponse.class);
    }
}
