package com.taltevo.android.modual.activity.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Publishes a new activity post (/ui/forum/newTopicByScene, the path new posts use).
 */
public class NewActivityTopicRequest extends RestRequestBase {

    public NewActivityTopicRequest(Context context, NewActivityTopicCommand cmd) {
        super(context, cmd);
        // Posts go through the forum scene path, not through an activity path.
        setApi("/ui/forum/newTopicByScene");
        setResponseClazz(RestResponseBase.class);
    }
}
