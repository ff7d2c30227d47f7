/*
 * Edits an existing topic by sending a scene-style topic command to the forum update endpoint.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.UpdateTopicRestResponse;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateTopicRequest extends RestRequestBase {

    public UpdateTopicRequest(Context context, NewTopicBySceneCommand command) {
        super(context, command);

        setApi("/forum/updateTopic");
        setResponseClazz(UpdateTopicRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // Posts the same new-post event that topic creation uses, so subscribers react to an edit
        // exactly as they do to a new topic.
        EventBus.getDefault().post(new NewPostEvent());
    }

}
