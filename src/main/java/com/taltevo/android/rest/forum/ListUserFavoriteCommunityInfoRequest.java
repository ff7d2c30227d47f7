/*
 * Requests the user's favorite community info from the user endpoint. It reuses the post-community
 * command type and has the reply parsed as a favorite-community response.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserFavoriteCommunityInfoRestResponse;
import com.taltevo.rest.user.ListUserPostCommunityInfoCommand;

public class ListUserFavoriteCommunityInfoRequest extends RestRequestBase {

    public ListUserFavoriteCommunityInfoRequest(Context context, ListUserPostCommunityInfoCommand command) {
        super(context, command);

        setApi("/user/listUserFavoriteCommunityInfo");
        setResponseClazz(ListUserFavoriteCommunityInfoRestResponse.class);
    }

}
