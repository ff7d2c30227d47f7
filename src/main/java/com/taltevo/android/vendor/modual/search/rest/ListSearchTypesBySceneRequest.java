package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneCommand;
import com.taltevo.rest.ui.user.UserListSearchTypesBySceneRestResponse;

/**
 * Request: the search types configured for the current scene (/ui/user/listSearchTypesByScene);
 * the reply is a UserListSearchTypesBySceneRestResponse.
 */
public class ListSearchTypesBySceneRequest extends RestRequestBase {

    public ListSearchTypesBySceneRequest(Context context, ListSearchTypesBySceneCommand command) {
        // The path and reply class are fixed per request type. The caller supplies only the
        // command, and the reply can be cast to the reply class.
        super(context, command);
        setApi("/ui/user/listSearchTypesByScene");
        setResponseClazz(UserListSearchTypesBySceneRestResponse.class);
    }
}
