/*
 * Sends the command to the user endpoint that lists community info for the user's posts, with the
 * reply parsed as the matching response; no result handling is added.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserPostCommunityInfoCommand;
import com.taltevo.rest.user.ListUserPostCommunityInfoRestResponse;

public class ListUserPostCommunityInfoRequest extends RestRequestBase {

    public ListUserPostCommunityInfoRequest(Context context, ListUserPostCommunityInfoCommand command) {
        super(context, command);

        setApi("/user/listUserPostCommunityInfo");
        setResponseClazz(ListUserPostCommunityInfoRestResponse.class);
    }

}
