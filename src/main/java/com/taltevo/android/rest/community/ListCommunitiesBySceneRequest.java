package com.taltevo.android.rest.community;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

/**
 * Request: list communities by scene (/ui/community/listCommunitiesByScene); the reply is a CommunityListCommunitiesBySceneRestResponse.
 */
public class ListCommunitiesBySceneRequest extends RestRequestBase {

    public ListCommunitiesBySceneRequest(Context context, ListCommunitiesBySceneCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/ui/community/listCommunitiesByScene");
        // The path carries the /ui prefix; the reply is parsed into the ui community response
        // class.
        setResponseClazz(CommunityListCommunitiesBySceneRestResponse.class);
    }
}
