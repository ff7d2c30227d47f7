/*
 * Declares the REST call for searching contents by scene, binding the request command to the
 * searchContentsBySceneV2 endpoint and its response type.
 */
package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneV2RestResponse;

public class SearchContentsBySceneV2Request extends RestRequestBase {

    public SearchContentsBySceneV2Request(Context context, SearchContentsBySceneCommand command) {
        super(context, command);
        setApi("/ui/user/searchContentsBySceneV2");
        setResponseClazz(UserSearchContentsBySceneV2RestResponse.class);
    }

}
