package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

/**
 * Request: search the contents of the current scene (/ui/user/searchContentsByScene); the reply is
 * a UserSearchContentsBySceneRestResponse.
 */
public class SearchContentsBySceneRequest extends RestRequestBase {

    public SearchContentsBySceneRequest(Context context, SearchContentsBySceneCommand command) {
        // The path and reply class are fixed per request type. The caller supplies only the
        // command, and the reply can be cast to the reply class.
        super(context, command);
        setApi("/ui/user/searchContentsByScene");
        setResponseClazz(UserSearchContentsBySceneRestResponse.class);
    }
}
