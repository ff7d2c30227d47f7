/*
 * Creates a topic through the scene-based forum endpoint. Once the background result arrives, it
 * posts a new-post event on the default bus.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.NewTopicRestResponse;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.EventBus;

public class NewTopicRequest extends RestRequestBase {

    public NewTopicRequest(Context context, NewTopicBySceneCommand command) {
        super(context, command);

        setApi("/ui/forum/newTopicByScene");
        setResponseClazz(NewTopicRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The event carries no data; subscribers learn only that a post changed, not which one.
        EventBus.getDefault().post(new NewPostEvent());

    }

}
